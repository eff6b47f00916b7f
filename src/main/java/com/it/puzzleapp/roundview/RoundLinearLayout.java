/*
 * Has only the (Context, AttributeSet) constructor that layout inflation uses.
 */
package com.it.puzzleapp.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout with a rounded background that its RoundViewDelegate draws.
 */
public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The delegate is not kept, so after this the fill and outline cannot be changed.
        new RoundViewDelegate(this);
    }
}
