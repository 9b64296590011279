// Stand-in for the app's AdMob wrapper (ads are not rebuilt): initialising it does nothing, and no ad is ever served:
// every interstitial request reports "no fill" to its callback.
package com.google.android.ads.admob;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;

public class AdMobManager {
    private static final AdMobManager INSTANCE = new AdMobManager();

    public static AdMobManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Runnable onInitialized) {
    }

    /** requests an interstitial for the ad unit; the outcome goes to the callback */
    public void loadInterstitial(Activity activity, String adUnitId, InterstitialAdCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
    }
}
