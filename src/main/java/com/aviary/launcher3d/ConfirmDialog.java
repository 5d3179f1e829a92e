/*
 * Dialog fragment that asks the user to open an app's store page. The positive button sends a
 * market link for the package taken from the arguments, the negative button just closes the
 * dialog, and both clicks are logged with the app name.
 */
package com.aviary.launcher3d;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.base.Config;
import com.base.managers.AnalitycsManager;

public class ConfirmDialog extends DialogFragment {

    private String name = "Application";

    private String packageId = Config.ADD_APP_PACAGE;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dialog_confirm, null);

        // When arguments exist but lack "package", getString returns null, and the positive button
        // then falls back to Config.ADD_APP_PACAGE; a missing "name" keeps "Application".
        if ( getArguments() != null ){
            name = getArguments().getString("name", name);
            packageId = getArguments().getString("package");
        }


        content.findViewById(R.id.button_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalitycsManager.get().trackUIEvent("CONFIRM_OPEN", name);
                if (packageId!=null){
                    openMyAd(packageId);
                }else{
                    openMyAd(Config.ADD_APP_PACAGE);
                }
            }
        });

        content.findViewById(R.id.button_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalitycsManager.get().trackUIEvent("CONFIRM_DISSMISS", name);

                ConfirmDialog.this.dismiss();
            }
        });
        // Removes the title bar. requestFeature has to come before the window's content is set, so
        // it runs here, before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return content;
    }

    /**
     * Needs a store app that handles market: links, since startActivity throws if none does.
     */
    public void openMyAd(String packageId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String sLink = "market://details?id=" + packageId;
        intent.setData(Uri.parse(sLink));
        startActivity(intent);

        // Clears the shared native-ad flag, so AdvertActivity.showNativeAdd skips native
        // interstitials under priorities other than 3 and 6 until something sets the flag again.
        AdvertActivity.disableNativeAdsStatic();
        ConfirmDialog.this.dismiss();
    }

}
