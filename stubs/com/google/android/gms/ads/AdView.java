// Stand-in for the mobile ads SDK's banner (the SDK is served by no registry here): a plain
// visible placeholder reading "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    /**
     * Shows the fixed text Ad here; the SDK's AdView fetches an ad instead.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
