/*
 * Holds only compile-time string constants; AddOptimization passes BG_INTERSTITIAL as the
 * interstitial's placement id.
 */
package com.calnevia.tvremotecontrol.Utils;

/**
 * Ad placement ids and test device ids used by the banners and the interstitial.
 */
public class CommonUtilities {

    public static final String BG_BANNER_ON_HOME = "BANNER_ON_HOME_PLACEMENT_ID";
    public static final String BG_INTERSTITIAL = "INTERSTITIAL_PLACEMENT_ID";
    public static final String AM_BANNER_ON_HOME = "ca-app-pub-3940256099942544/6300978111";
    public static final String TestDeviceID = "TEST_DEVICE_ID";
    public static final String TestDeviceFB = "TEST_DEVICE_HASH";
}
