/*
 * Full-screen page that shows an Appnext bubble ad over a layout with two close controls, covering
 * the wait with a cancelable progress dialog. The dialog is dismissed once the popup opens. The
 * activity finishes when the SDK reports no ads, when the popup closes, or when either close
 * control is tapped.
 */
package com.aviary.launcher3d;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.appnext.appnextsdk.Appnext;
import com.appnext.appnextsdk.NoAdsInterface;
import com.appnext.appnextsdk.PopupClosedInterface;
import com.appnext.appnextsdk.PopupOpenedInterface;
import com.base.Config;

public class AppnextExitActivity extends Activity implements DialogInterface.OnCancelListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appnext);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.close_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final ProgressDialog mProgress =
                new ProgressDialog(this);
        mProgress.setIndeterminate(true);
        mProgress.setCancelable(true);
        mProgress.setMessage("Loading image...");
        mProgress.setOnCancelListener(this);
        mProgress.show();

        Appnext appnext = new Appnext(this);
        appnext.setAppID(Config.AppNextLaunchId);

        appnext.setNoAdsInterface(new NoAdsInterface() {
            @Override
            public void noAds() {
                mProgress.dismiss();
                finish();
            }
        });
        appnext.setPopupOpenedInterface(new PopupOpenedInterface() {
            @Override
            public void popupOpened() {
                // If dismissing the dialog throws, the activity finishes instead of staying stuck
                // behind the dialog.
                try{
                    mProgress.dismiss();
                }catch (Throwable e){
                    finish();
                }
            }
        });

        appnext.setPopupClosedCallback(new PopupClosedInterface() {
            @Override
            public void popupClosed() {
                finish();
            }
        });

        appnext.showBubble();

    }

    /**
     * Cancelling the progress dialog only removes the dialog; the activity and the pending bubble
     * stay.
     */
    @Override
    public void onCancel(final DialogInterface dialogInterface) {

    }
}
