// Stand-in for Google Mobile Ads (not served): the error of a failed ad load.
package com.google.android.gms.ads;

public class OooOo_2 extends OooO00o_2 {
    public OooOo_2(int code, String message) {
        super(code, message);
    }
}
