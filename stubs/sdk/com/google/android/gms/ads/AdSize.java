/* Stand-in for the Google Mobile Ads SDK, which is not served here: called members only; it draws nothing. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
