/*
 * Supplies a ViewPager with one page per element of a caller-owned list, casting each raw element
 * to Fragment when a page is requested.
 */
package com.example.ailpro.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class FragmentListAdapter extends FragmentPagerAdapter {

	ArrayList fragments;

	public FragmentListAdapter(FragmentManager fm, ArrayList fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// The index is position modulo the list size; with 3 fragments, position 4 would map to
		// index 1.
		return (Fragment) fragments.get(position % fragments.size());
	}
}
