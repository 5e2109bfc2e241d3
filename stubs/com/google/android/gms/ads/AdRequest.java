// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only what Main calls.
package com.google.android.gms.ads;

/** What an ad is asked for with. No ad service is reached, so it holds nothing that is read. */
public final class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
