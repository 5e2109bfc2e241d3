// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only what Main calls.
package com.google.android.gms.ads;

/** Told when an ad has loaded or failed to load; Main overrides both. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
