/*
 * Requests one interstitial ad and shows it from the load callback, so it appears as soon as it
 * has loaded. Only onAdLoaded is overridden, so a failed load shows nothing and reports nothing.
 */
package shimmer.magiceffect.backgroundchanger.AdMobs;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import shimmer.magiceffect.backgroundchanger.R;

/**
 * Loads an interstitial ad and shows it as soon as it has loaded.
 */
public class FullScreenAdMob {
    /**
     * Each call builds a new InterstitialAd and sends a new request; the context also supplies the
     * ad unit id from resources.
     */
    public static void fullScreenAd(Context context) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.admob_interstitial_id));
        // Set before loadAd so that the load result reaches this listener.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
