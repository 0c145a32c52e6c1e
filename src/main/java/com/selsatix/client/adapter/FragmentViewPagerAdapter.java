/*
 * Serves view-pager pages from a list of fragments, one page per list entry, with optional page
 * titles held in a parallel array. All constructors end in the four-argument one. That constructor
 * keeps the caller's list itself rather than copying it, so later edits to that list change what
 * getItem and getCount return.
 */
package com.selsatix.client.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pager over a fixed list of fragments. The optional titles are the page titles, one per fragment,
 * which TabLayout.setupWithViewPager shows.
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public FragmentViewPagerAdapter(FragmentManager fm) {
        // With this empty list, getCount is 0.
        this(fm, new ArrayList<Fragment>());
    }

    public FragmentViewPagerAdapter(FragmentManager fm, Fragment... fragments) {
        // The varargs go into a new ArrayList, so the list can grow, unlike the fixed-size view
        // that Arrays.asList returns.
        this(fm, new ArrayList<>(Arrays.asList(fragments)));
    }

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null array gives every page a null title. Otherwise the array needs an entry for each
        // position, and a shorter array throws ArrayIndexOutOfBoundsException.
        return titles == null ? null : titles[position];
    }
}
