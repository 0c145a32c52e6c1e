/*
 * A fragment pager adapter whose constructors pass straight to FragmentViewPagerAdapter. Its only
 * change is an empty destroyItem, so each created page stays in place instead of being torn down
 * when it leaves the offscreen range. Memory then grows with the number of pages visited.
 */
package com.selsatix.client.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import java.util.List;

public class SimpleCacheFragmentPagerAdapter extends FragmentViewPagerAdapter {
    public SimpleCacheFragmentPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    /**
     * Varargs form, for a fixed set of pages given inline.
     */
    public SimpleCacheFragmentPagerAdapter(FragmentManager fm, Fragment... fragment) {
        super(fm, fragment);
    }

    public SimpleCacheFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }

    public SimpleCacheFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }

    // 不销毁页面，保留已创建的Fragment
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
