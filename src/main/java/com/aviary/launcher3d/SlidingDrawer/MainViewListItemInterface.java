/*
 * Abstract row source for the sliding drawer: subclasses fill arrayList in init and answer size,
 * item, text, icon and fragment per position, while the added flag lives on each stored
 * SlidingMenuItem.
 */
package com.aviary.launcher3d.SlidingDrawer;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public abstract class MainViewListItemInterface {

	public abstract boolean init(Context context);

	public ArrayList<Object> arrayList;

	public abstract int  getSize();
	
	public abstract Object getItem(int pos);

	public abstract String getText(int pos);

	public abstract int getIcon(int pos);

	public abstract Fragment getFragment(int pos);

	public boolean isAdded(int pos) {
		// Casts without a check, so every element of arrayList must be a SlidingMenuItem, and init
		// must have filled the list first.
		return ((SlidingMenuItem)(arrayList.get(pos))).isAdded();
	}

	public void setAdded(int pos) {
		((SlidingMenuItem)(arrayList.get(pos))).setAdded();
	}

}
