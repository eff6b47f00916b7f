// Stand-in for Google Mobile Ads (not served here): a banner view that never fills, so it stays empty
// and takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing, unlike the real AdView, which fetches a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
