package com.base;

/**
 * Settings shared by the whole app. The Application sets them in its onCreate, before any
 * activity reads them; the house-ad fields are filled by TrickyServer when an ad arrives.
 */
public class Config {

    public static String AVIARY_SECRET = "YOUR_AVIARY_SECRET";

    /**
     * Every switch starts false, so an ad network is tried only after it has been switched on
     * here.
     */
    public static boolean IS_FREE = false;
    public static boolean IS_SHOW_START_ADD = false;
    public static boolean IS_SHOW_NATIVE_BANNER = false;
    public static boolean IS_SHOW_FACEBOOK_BANNER = false;
    public static boolean IS_SHOW_FACEBOOK_NATIVE = false;
    public static boolean IS_NATIVE_INTERSTITIAL = false;
    public static boolean IS_FACEBOOK_AD = false;
    public static boolean IS_ADMOB_AD = false;
    public static boolean IS_ADMOB_BANNER_AD = false;
    public static boolean IS_APPNEXT = false;
    public static boolean IS_MADNET = false;
    public static boolean IS_MOPUB = false;
    public static boolean IS_AD_COLONY_AD = false;
    public static boolean IS_IN_MOBY_AD = false;
    public static boolean PUSH_WOOSH_ENABLED = false;
    public static boolean hasFacebookId = false;

    /**
     * Chooses how the house ad is shown: 4 shows none, 5 and 6 show it as HTML.
     */
    public static int PROIRITET = 0;

    public static String FACEBOOK_BANNER = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static String FACEBOOK_INTERSTITIAL = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String FACEBOOK_INTERSTITIAL_START = "YOUR_FACEBOOK_INTERSTITIAL_START_PLACEMENT_ID";
    public static String FACEBOOK_NATIVE = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
    public static String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    public static String AppNextLaunchId = "YOUR_APPNEXT_LAUNCH_ID";
    public static String AppNextBannerId = "YOUR_APPNEXT_BANNER_ID";

    /**
     * Text put into every share intent, both from shareUs and from ShareActivity.
     */
    public static String SHARE_URL = "https://play.google.com/store/apps/details?id=com.telrevan.pencil.sketch";

    /**
     * The house-ad and review server; by default the stand-in server on this machine.
     */
    public static String SERVER_URL = "http://localhost:8080/";

    // The house ad last received from the server; empty until one arrives.
    public static String ADD_APP_NAME = "";
    /**
     * An empty ADD_APP_NAME means no ad has arrived; setAdCallback checks it to decide whether to
     * ask the server.
     */
    public static String ADD_APP_DESCRIPTION = "";
    public static String ADD_APP_IMAGE = "";
    /**
     * Set together with the other house-ad fields each time an ad is received.
     */
    public static String ADD_APP_PACAGE = "";
    public static String ADD_APP_LINK_FULL = "";
}
