/*
 * Builds the fixed list of drawer entries once, on the first init call. The first entry's icon and
 * package string depend on whether the app's own package name contains a given text, and a second
 * entry is added only for one other package. Every accessor checks isInited and returns null or 0
 * before init, rather than touching the list while it is still null.
 */
package com.aviary.launcher3d.SlidingDrawer;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.aviary.launcher3d.EmptyFragment;
import com.aviary.launcher3d.R;

import java.util.ArrayList;

public class SlidingMenuList extends MainViewListItemInterface {

	public boolean isInited = false;

	@Override
	public boolean init(Context context) {

		// Later calls return true without rebuilding, so the existing items keep their added flags
		// and fragments.
		if (!this.isInited) {
			arrayList = new ArrayList<Object>();

			// contains is a substring test, so any package name that includes this text takes this
			// branch.
			if(context.getPackageName().contains("com.momento.cam")){
				arrayList.add(new SlidingMenuItem(context.getString(R.string.telrevan),
						R.drawable.momentcamicon,
						new EmptyFragment()
						, false , "com.manboker.headportrait"));
			}
			else
			{
				arrayList.add(new SlidingMenuItem(context.getString(R.string.telrevan),
						R.drawable.ic_launcher_pmc,
						new EmptyFragment()
						, false , "com.momento.cam&referrer=editor"));
			}

			// This entry is optional, so the list ends up with five entries or, for a matching
			// package, six.
			if(context.getPackageName().contains("com.retro.camera.retrica")){
				arrayList.add(new SlidingMenuItem(context.getString(R.string.retrica),
						R.drawable.retrica,
						new EmptyFragment()
						, false , "com.venticake.retrica"));
			}

			arrayList.add(new SlidingMenuItem(context.getString(R.string.hd),
                    R.drawable.retrikahdicon3,
					new EmptyFragment()
					, false , "pro"));
			arrayList.add(new SlidingMenuItem(context.getString(R.string.support),
                    R.drawable.support,
					new EmptyFragment()
					, false , "support"));
			arrayList.add(new SlidingMenuItem(context.getString(R.string.comunity),
                    R.drawable.comunity_icon
					,new EmptyFragment()
					, false , "community"));
			arrayList.add(new SlidingMenuItem(context.getString(R.string.shareus),
					R.drawable.icon_share,
					new EmptyFragment()
					, false , "shareusnopack"));
			this.isInited = true;
		}

		return this.isInited;
	}

	@Override
	public Object getItem(int pos) {
		// Positions are not range-checked after init; an index past the list size throws from
		// ArrayList.get.
		return !this.isInited ? null : arrayList.get(pos);
	}

	@Override
	public int getSize() {
		return !this.isInited ? 0 : arrayList.size();
	}

	@Override
	public String getText(int pos){
		return !this.isInited ? null : ((SlidingMenuItem)(arrayList.get(pos))).getTitle();
	}

	@Override
	public int getIcon(int pos){
		return !this.isInited ? 0 : ((SlidingMenuItem)(arrayList.get(pos))).getIcon();
	}

	@Override
	public Fragment getFragment(int pos){
		return !this.isInited ? null : ((SlidingMenuItem)(arrayList.get(pos))).getFragment();
	}

}
