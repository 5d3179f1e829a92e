/* Stand-in for the Facebook Audience Network SDK, which is not served here: called members only; it draws nothing. */
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
