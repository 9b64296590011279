// Stand-in for the app's AdMob wrapper (ads are not rebuilt): initialising it does nothing, and no ad is ever served:
// every interstitial request reports "no fill" to its callback.
package com.google.android.ads.admob;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.OooOo_2;

public class OooO00o_2 {
    private static final OooO00o_2 INSTANCE = new OooO00o_2();

    public static OooO00o_2 OooO0O0() {
        return INSTANCE;
    }

    public void OooO0OO(Context context, Runnable onInitialized) {
    }

    /** requests an interstitial for the ad unit; the outcome goes to the callback */
    public void OooO0Oo(Activity activity, String adUnitId, OooO0O0_2 callback) {
        callback.OooO00o(new OooOo_2(3, "No fill."));
    }
}
