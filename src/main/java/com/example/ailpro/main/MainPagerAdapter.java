/*
 * Feeds a ViewPager from a list of fragments, one page per entry, and logs each page as the pager
 * destroys it.
 */
package com.example.ailpro.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class MainPagerAdapter extends FragmentPagerAdapter {
	ArrayList pages;
	
	public MainPagerAdapter(FragmentManager fm, ArrayList pages) {
		super(fm);
		this.pages = pages;
	}

	@Override
	public final Fragment getItem(int position) {
		// Because getCount equals the list size, requested positions stay below the size and the
		// modulo returns them unchanged; for example, 2 % 3 is 2.
		return (Fragment) pages.get(position % pages.size());
	}

	@Override
	public final int getCount() {
		return pages.size();
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		System.out.println("position Destory" + position);
		super.destroyItem(container, position, object);
	}

}
