// Stand-in for Facebook Audience Network (an ad service, not rebuilt here): loads no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner that stays empty: loadAd tells its listener there is no ad. */
public class AdView extends View implements Ad {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null) {
            adListener.onError(this, AdError.NO_FILL);
        }
    }
}
