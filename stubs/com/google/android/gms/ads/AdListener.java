// Stand-in for Google Mobile Ads (AdMob): what a banner tells about its load.
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only callback in this stub; the SDK's AdListener also reports failures.
     */
    public void onAdLoaded() {
    }
}
