/*
 * Wraps one GradientDrawable that it installs as the view's background. Later setters change that
 * same drawable, so the changes show without setting the background again.
 */
package com.it.puzzleapp.roundview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Gives its view a rounded background, filled with the colour the layout set as background, and
 * changes that background's fill and outline. Widths are in dp.
 */
public class RoundViewDelegate {

    private GradientDrawable background = new GradientDrawable();
    private float density;
    private int strokeColor;
    private int strokeWidth;

    public RoundViewDelegate(View view) {
        density = view.getResources().getDisplayMetrics().density;
        // Only a plain colour background carries over; any other background is dropped and the
        // shape starts with no fill.
        if (view.getBackground() instanceof ColorDrawable) {
            background.setColor(((ColorDrawable) view.getBackground()).getColor());
        }
        // 8 dp corners, e.g. 16 px at density 2.
        background.setCornerRadius(8 * density);
        view.setBackground(background);
    }

    public void setBackgroundColor(int backgroundColor) {
        background.setColor(backgroundColor);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        // Both stroke setters apply width and colour together, and the width stays 0 px until set.
        // Example: width 1 at density 3 gives 3 px.
        background.setStroke(Math.round(strokeWidth * density), strokeColor);
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        background.setStroke(Math.round(strokeWidth * density), strokeColor);
    }
}
