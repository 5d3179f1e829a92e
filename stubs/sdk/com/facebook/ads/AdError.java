/* Stand-in for the Facebook Audience Network SDK, which is not served here: called members only; it draws nothing. */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
