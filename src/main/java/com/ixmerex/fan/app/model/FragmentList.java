package com.ixmerex.fan.app.model;

import com.ixmerex.fan.app.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The pages a view type shows for a context, in order, and the one the pager opens on. */
public class FragmentList<T extends BaseFragment> {

    private final List<T> fragments = new ArrayList<>();
    private int startingFragment = 0;

    @SafeVarargs
    public FragmentList(T... fragments) {
        this.fragments.addAll(Arrays.asList(fragments));
    }

    public void add(T fragment) {
        fragments.add(fragment);
    }

    public void addAll(List<T> more) {
        fragments.addAll(more);
    }

    public List<T> getFragments() {
        return fragments;
    }

    public int getStartingFragment() {
        return startingFragment;
    }

    public void setStartingFragment(int startingFragment) {
        this.startingFragment = startingFragment;
    }
}
