// Stand-in for the app's AdMob wrapper (ads are not rebuilt): the callback of an interstitial request.
package com.google.android.ads.admob;

import com.google.android.gms.ads.OooO00o_2;
import com.google.android.gms.ads.OooOo_2;
import com.google.android.gms.ads.interstitial.InterstitialHolder;

public abstract class OooO0O0_2 {
    /** the request failed (no fill) */
    public void OooO00o(OooOo_2 loadAdError) {
    }

    /** an interstitial was loaded */
    public void OooO0O0(InterstitialHolder interstitialAd) {
    }

    /** the interstitial was shown */
    public void OooO0OO() {
    }

    /** the interstitial could not be shown */
    public void OooO0Oo(OooO00o_2 adError) {
    }

    /** the interstitial was dismissed */
    public void OooO0o0() {
    }
}
