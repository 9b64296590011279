// Stand-in for the app's AdMob wrapper (ads are not rebuilt): initialising it does nothing, and no ad is ever served.
package com.google.android.ads.admob;

import android.content.Context;

public class OooO00o_2 {
    private static final OooO00o_2 INSTANCE = new OooO00o_2();

    public static OooO00o_2 OooO0O0() {
        return INSTANCE;
    }

    public void OooO0OO(Context context, Runnable onInitialized) {
    }
}
