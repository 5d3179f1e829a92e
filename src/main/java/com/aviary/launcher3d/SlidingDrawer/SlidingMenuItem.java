/*
 * One drawer entry: a title, drawable id, fragment and package string set at construction, an
 * added flag that can only be switched on, and an optional nested row source.
 */
package com.aviary.launcher3d.SlidingDrawer;

import android.support.v4.app.Fragment;

public class SlidingMenuItem {
    Fragment fragment;
    private String title;
    private int icon;
    MainViewListItemInterface listInterface;
    private boolean isContainer = false;
    private boolean isAdded = false;
    String packageid;

	public SlidingMenuItem(String title, int icon, Fragment fragment
            , boolean isContainer, String packageName) {
	    packageid = packageName;
        this.title = title;
        this.icon = icon;
		this.fragment = fragment;
        this.isContainer = isContainer;
	}

    public String getPackage() {
        return packageid;
    }

	public String getTitle(){
		return this.title;
	}

    public void setContainer(MainViewListItemInterface listInterface) {
        this.listInterface = listInterface;
        this.isContainer = true;
    }

    public MainViewListItemInterface getContainer()
    {
        // The nested source is returned only while isContainer is true; an item built with
        // isContainer true but never given setContainer also yields null, because listInterface
        // stays unset.
        return !this.isContainer?null:listInterface;
    }

	public void setTitle(String title){
		this.title = title;
	}
	public int getIcon(){
		return this.icon;
	}

    public void setIcon(int icon){
        this.icon = icon;
    }

    /**
     * There is no setter that clears the flag, so once an entry is marked added it stays added for
     * the item's lifetime.
     */
    public void setAdded(){
		this.isAdded = true;
	}

	public boolean isAdded() {
		return this.isAdded;
	}

	public Fragment getFragment() {
		return this.fragment ;
	}
}
