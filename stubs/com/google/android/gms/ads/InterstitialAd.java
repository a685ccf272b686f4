// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial that never loads: loadAd tells its listener there is no fill. */
public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public void show() {
    }
}
