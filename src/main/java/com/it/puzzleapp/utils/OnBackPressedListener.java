/*
 * A single no-argument callback that implementers run for a back press.
 */
package com.it.puzzleapp.utils;

public interface OnBackPressedListener {
    void onBackPressed();
}
