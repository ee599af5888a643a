// Stand-in for Google Mobile Ads' banner AdView (ad service, not served): a view that shows no ad; a load completes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadAd(AdRequest request) {
        // The request is ignored; unlike the ads SDK, nothing is fetched or shown and no listener
        // hears of it.
        Log.d("AdView", "banner loaded (stand-in, nothing shown)");
    }
}
