// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): never fills an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
