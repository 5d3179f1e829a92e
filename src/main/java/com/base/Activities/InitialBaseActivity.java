package com.base.Activities;

import android.support.v4.app.FragmentActivity;

import com.appnext.appnextsdk.Appnext;

/**
 * Root of the app's activities; holds the Appnext instance that the ad code loads and shows.
 */
public class InitialBaseActivity extends FragmentActivity {

    /**
     * Not assigned in this class; it stays null until the ad code sets it.
     */
    protected Appnext appnext;
}
