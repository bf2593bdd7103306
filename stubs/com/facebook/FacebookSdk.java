// Stand-in for the Facebook SDK: there is no Facebook service here, so initialising does nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    /**
     * Empty in this stub; the real sdkInitialize sets up the SDK.
     */
    public static void sdkInitialize(Context applicationContext) {
    }
}
