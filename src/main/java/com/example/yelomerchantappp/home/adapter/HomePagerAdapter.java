/*
 * Serves a fixed list of fragments to a ViewPager by position; the page count is the list size.
 */
package com.example.yelomerchantappp.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The home screen's pages, in the order HomeActivity lists them.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;

    public HomePagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        // Only the visible page reaches RESUMED and the others stay STARTED, so onResume marks the
        // page the user sees.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
