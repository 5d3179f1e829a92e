/* Stand-in for the Google Mobile Ads SDK, which is not served here: called members only; it draws nothing. */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
