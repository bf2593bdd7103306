/*
 * The constructor must run before loadADAudience: it stores the Activity in a static field that
 * the static method reads, and the field is passed to InterstitialAd unchecked. Each call builds a
 * new interstitial whose listener shows it once loaded and ignores errors, clicks and impressions.
 */
package com.calnevia.tvremotecontrol.Utils;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;

/**
 * Keeps the activity that is being created and loads a Facebook interstitial for it, shown as
 * soon as it has loaded.
 */
public class AddOptimization {

    /**
     * Static, so the most recently constructed instance decides which Activity every later load
     * uses.
     */
    private static Activity activity;

    public AddOptimization(Activity activity) {
        AddOptimization.activity = activity;
    }

    public static void loadADAudience() {
        final InterstitialAd interstitialAd = new InterstitialAd(activity, CommonUtilities.BG_INTERSTITIAL);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }
}
