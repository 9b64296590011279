// Stand-in for Google Mobile Ads (not served): a loaded interstitial. None is ever loaded (see
// com.google.android.ads.admob.AdMobManager), so nothing shows one.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);
}
