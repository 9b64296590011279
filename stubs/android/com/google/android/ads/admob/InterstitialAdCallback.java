// Stand-in for the app's AdMob wrapper (ads are not rebuilt): the callback of an interstitial request.
package com.google.android.ads.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class InterstitialAdCallback {
    /** the request failed (no fill) */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** an interstitial was loaded */
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    /** the interstitial was shown */
    public void onAdShowedFullScreenContent() {
    }

    /** the interstitial could not be shown */
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /** the interstitial was dismissed */
    public void onAdDismissedFullScreenContent() {
    }
}
