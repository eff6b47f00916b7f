/*
 * Keeps its RoundViewDelegate and hands it out through getDelegate, so the fill and outline can
 * change after inflation.
 */
package com.it.puzzleapp.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView with a rounded background that its RoundViewDelegate draws.
 */
public class RoundTextView extends TextView {

    private RoundViewDelegate delegate;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
