/*
 * Builds the drawer menu on top of the ad activity: onCreate fills slider_list from a
 * SlidingMenuList, a tap on an entry hides the list and hands that entry's package string to
 * openMenuItem, and button_nav_menu toggles the list between shown and gone. openMenuItem maps a
 * few fixed keys to in-app screens or the share sheet and sends any other key to its store page.
 * shareUs and generateCustomChooserIntent build share intents, and showToast shows a short
 * message.
 */
package com.aviary.launcher3d;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.aviary.launcher3d.SlidingDrawer.SlidingMenuAdapter;
import com.aviary.launcher3d.SlidingDrawer.SlidingMenuItem;
import com.aviary.launcher3d.SlidingDrawer.SlidingMenuList;
import com.aviary.launcher3d.share.ShareActivity;
import com.base.Activities.ReviewActivity;
import com.base.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adds the drawer menu (slider_list, opened and closed by button_nav_menu) and the share helpers.
 * Subclasses set their layout before calling super.onCreate, so the drawer views exist here.
 */
public class NavigationActivity extends AdvertActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ListView sliderList = (ListView) findViewById(R.id.slider_list);
        // Layouts without the drawer list skip all menu setup, including the button_nav_menu
        // listener, so such a layout needn't have that button either.
        if (sliderList == null) return;

        // The same menuList backs both the adapter and the click handler, so a clicked position
        // maps to the same item in both.
        final SlidingMenuList menuList = new SlidingMenuList();
        menuList.init(this);
        sliderList.setAdapter(new SlidingMenuAdapter(this, menuList));
        sliderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The list is hidden before the entry opens, so on return to this activity the
                // drawer is closed.
                sliderList.setVisibility(View.GONE);
                openMenuItem(((SlidingMenuItem) menuList.getItem(position)).getPackage());
            }
        });
        findViewById(R.id.button_nav_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles: VISIBLE becomes GONE, while GONE or INVISIBLE becomes VISIBLE.
                sliderList.setVisibility(sliderList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * The keys "pro", "support", "community" and "shareusnopack" open the app's own screens; any
     * other entry is a package whose store page opens.
     */
    private void openMenuItem(String packageId) {
        disableNativeAdsStatic();
        if ("pro".equals(packageId)) {
            startActivity(new Intent(this, ProVersionActivity.class));
        } else if ("support".equals(packageId)) {
            startActivity(new Intent(this, ReviewActivity.class));
        } else if ("community".equals(packageId)) {
            startActivity(new Intent(this, ShareActivity.class));
        } else if ("shareusnopack".equals(packageId)) {
            shareUs();
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId)));
        }
    }

    public void shareUs() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Only Config.SHARE_URL is sent as the text, and the chooser lets the user pick the target
        // app.
        intent.putExtra(Intent.EXTRA_TEXT, Config.SHARE_URL);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * A chooser offering only the listed packages among the apps that take the prototype; the
     * plain chooser when none of them is installed.
     */
    public Intent generateCustomChooserIntent(Intent prototype, String[] packages) {
        List<Intent> targets = new ArrayList<Intent>();
        // Every activity that resolves the prototype is checked, so an app with two matching
        // activities yields two targets.
        for (ResolveInfo info : getPackageManager().queryIntentActivities(prototype, 0)) {
            if (Arrays.asList(packages).contains(info.activityInfo.packageName)) {
                Intent target = new Intent(prototype);
                // Pins the copy to that exact activity, so picking it in the chooser needs no
                // further choice.
                target.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                targets.add(target);
            }
        }
        if (targets.isEmpty()) {
            return Intent.createChooser(prototype, "Share");
        }
        // The first target becomes the chooser's main intent and the rest go in as extra initial
        // entries; example: matches a and b give a chooser for a with b added, while a single
        // match gives an empty extra array.
        Intent chooser = Intent.createChooser(targets.remove(0), "Share");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targets.toArray(new Parcelable[targets.size()]));
        return chooser;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
