/*
 * Carries a row position and a tag fixed at construction, and forwards every click with them to
 * one OnClickCallback.
 */
package com.it.puzzleapp.utils;

import android.view.View;

/**
 * A click listener that hands the row position and a tag naming the tapped part on to its
 * callback.
 */
public class OnClickListener implements View.OnClickListener {

    private int position;
    private OnClickCallback onClickCallback;
    private String tag;

    /**
     * A listener holds the position it was made with, so it must be made again when its view is
     * bound to another row.
     */
    public OnClickListener(int position, OnClickCallback onClickCallback, String tag) {
        this.position = position;
        this.onClickCallback = onClickCallback;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        onClickCallback.onClicked(view, position, tag);
    }

    public interface OnClickCallback {
        void onClicked(View view, int position, String tag);
    }
}
