/* Stand-in for the Facebook Audience Network SDK, which is not served here: called members only; it draws nothing. */
package com.facebook.ads;

public enum AdSize {
    BANNER_320_50
}
