/*
 * Copies the given fragments when it is built, so later changes to the caller's list do not change
 * the pages. It hands them out by position.
 */
package com.ixmerex.fan.app.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixmerex.fan.app.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/** Pages through a fixed list of content fragments (the pages of a PageableFragment). */
public class PagerAdapter extends FragmentStatePagerAdapter {

    private final List<BaseFragment> fragments;

    public PagerAdapter(FragmentManager fragmentManager, List<? extends BaseFragment> fragments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The copy also turns the wildcard list into a List<BaseFragment>, so getItem can return
        // BaseFragment.
        this.fragments = new ArrayList<>(fragments);
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
