// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only what Main calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/** The banner that the layout inflates. No ad service is reached: loadAd shows no ad. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "banner requested, no ad shown");
    }
}
