// Stand-in for Google Mobile Ads (AdMob) banner: there is no ad network here, so loadAd loads
// nothing and its listener never hears of a loaded ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Requests nothing and never calls a listener; the SDK's loadAd fetches a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
