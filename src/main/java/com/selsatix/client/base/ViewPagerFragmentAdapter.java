package com.selsatix.client.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selsatix.client.adapter.FragmentViewPagerAdapter;

/**
 * Pager over the given fragments, in the order given.
 */
public class ViewPagerFragmentAdapter extends FragmentViewPagerAdapter {

	public ViewPagerFragmentAdapter(FragmentManager fm, Fragment... fragments) {
		super(fm, fragments);
	}
}
