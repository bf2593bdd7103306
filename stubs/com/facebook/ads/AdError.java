// Stand-in for the Facebook Audience Network SDK: the error that a failed load reports.
package com.facebook.ads;

public class AdError {

    /**
     * No error code or message here, unlike the SDK's AdError.
     */
    public static final AdError NETWORK_ERROR = new AdError();
}
