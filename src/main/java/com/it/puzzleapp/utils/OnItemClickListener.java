/*
 * The tagless counterpart of OnClickListener: a position fixed at construction, forwarded with
 * each click to one OnItemClickCallback.
 */
package com.it.puzzleapp.utils;

import android.view.View;

/**
 * A click listener that hands the row position it was made with on to its callback.
 */
public class OnItemClickListener implements View.OnClickListener {

    private int position;
    private OnItemClickCallback onItemClickCallback;

    public OnItemClickListener(int position, OnItemClickCallback onItemClickCallback) {
        this.position = position;
        this.onItemClickCallback = onItemClickCallback;
    }

    @Override
    public void onClick(View view) {
        // The callback must be non-null; a null one throws here on click, not when the listener is
        // made.
        onItemClickCallback.onItemClicked(view, position);
    }

    public interface OnItemClickCallback {
        void onItemClicked(View view, int position);
    }
}
