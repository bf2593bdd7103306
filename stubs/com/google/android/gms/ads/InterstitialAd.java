// Stand-in for Google Mobile Ads (AdMob) interstitial: the app only declares fields of this type.
package com.google.android.gms.ads;

/**
 * No members here, unlike the SDK's InterstitialAd.
 */
public class InterstitialAd {
}
