/*
 * Backs a ViewPager with fragments built from class and argument pairs. addTab appends a pair to
 * two parallel lists and tells the pager the count changed; getItem creates the fragment for a
 * position from the pair at that index. The caller adds the tabs and then sets this adapter on the
 * ViewPager.
 */
package com.garlevik.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager, one per addTab: each page is a new fragment of the given class with the
 * given arguments. The caller sets it on the ViewPager after adding the tabs.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    /**
     * classes and args always grow together in addTab, so the same index in both describes one
     * page.
     */
    private final List<Class<? extends Fragment>> classes = new ArrayList<>();
    private final List<Bundle> args = new ArrayList<>();

    public MyFragmentPagerAdapter(Context context, ViewPager viewPager, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    public void addTab(String title, Class<? extends Fragment> clss, Bundle arg) {
        classes.add(clss);
        args.add(arg);
        // Telling the pager the data changed makes it read the new getCount.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Fragment.instantiate creates the fragment from its class name and passes the arguments
        // Bundle to it; FragmentPagerAdapter calls getItem only when its FragmentManager holds no
        // fragment for that position yet.
        return Fragment.instantiate(context, classes.get(position).getName(), args.get(position));
    }

    @Override
    public int getCount() {
        return classes.size();
    }
}
