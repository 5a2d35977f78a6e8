/*
 * Hosts a ViewPager of child fragments taken from the app context's fragment list, starting on the
 * page that list chooses. A PageListener handles each selected page. It resets the scroll of the
 * page's neighbours, sets up the page and its options menu, sets the title, logs a page view and
 * triggers accessibility announcements. currentPage is shared: onCreateView sets the start page,
 * the listener keeps it current, and onPageSetup replays the selection for it. When the view is
 * destroyed, the view tree is walked to detach background drawables before the parent cleanup
 * runs.
 */
package com.ixmerex.fan.app.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.adapter.PagerAdapter;
import com.ixmerex.fan.app.model.FragmentList;
import com.ixmerex.fan.app.widget.DepthPageTransformer;

public class PageableFragment extends BaseFragment {

    /**
     * Index of the selected page, updated by the listener and replayed by onPageSetup.
     */
    private int currentPage = 0;

    @BindView(R.id.pager) ViewPager pager;
    private PagerAdapter adapter;
    private PageListener pageListener;

    @Override
    protected void onCreateView(final View view, final Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        // The app context supplies this list for the hosting activity, and the list decides both
        // the pages and the starting index.
        final FragmentList fragmentList = getAppContext().getFragmentList(getBaseActivity());

        pageListener = new PageListener();
        adapter = new PagerAdapter(getChildFragmentManager(), fragmentList.getFragments());
        pager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, instead of the default of
        // one.
        pager.setOffscreenPageLimit(2);
        pager.addOnPageChangeListener(pageListener);

        // The start index is stored before the pager moves, so onPageSetup can replay the
        // selection for the first page shown.
        currentPage = fragmentList.getStartingFragment();
        pager.setCurrentItem(currentPage, true);

        // The depth transformer is applied only above API 18; older versions use the default slide
        // animation.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            pager.setPageTransformer(true, new DepthPageTransformer());
        }
    }

    @Override
    protected void onPageSetup() {
        // Replays the selection for the current page, so setup, title and logging also run for the
        // page shown first.
        pageListener.onPageSelected(currentPage);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pageable;
    }

    @Override
    public void onDestroyView() {
        // Detach background drawables and remove child views while the pager is still bound
        unbindDrawables(pager);
        super.onDestroyView();
    }

    /**
     * Recurses depth-first, clearing each background's callback and emptying every ViewGroup.
     * AdapterView is skipped because it does not support removeAllViews.
     */
    private void unbindDrawables(View view) {
        if (view != null) {
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }
            if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    unbindDrawables(((ViewGroup) view).getChildAt(i));
                }
                ((ViewGroup) view).removeAllViews();
            }
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            // Neighbour indices are checked against the adapter bounds, so the first and last
            // pages skip the neighbour that does not exist.
            final BaseFragment page = adapter.getItem(position);
            currentPage = position;

            // remove current scroll position from page before
            if(position > 0) {
                BaseFragment fragment = adapter.getItem(position - 1);
                if(fragment instanceof ScrollableLeafFragment) {
                    ((ScrollableLeafFragment)fragment).resetScroll();
                }
            }

            // remove current scroll position from page after
            if(position < adapter.getCount() - 1) {
                BaseFragment fragment = adapter.getItem(position + 1);
                if(fragment instanceof ScrollableLeafFragment) {
                    ((ScrollableLeafFragment)fragment).resetScroll();
                }
            }

            setupPage(page);
            // The page's options menu is prepared against the activity's current menu on every
            // selection.
            page.onPrepareOptionsMenu(getBaseActivity().getMenu());

            // Only branch pages change the title, and they use the title from their own app
            // context.
            if (page instanceof BranchFragment) {
                setTitle(page.getAppContext().getTitle());
            }

            /* Logging Stuff */
            if (page instanceof ViewLogger) {
                ((ViewLogger) page).logPageView(page.getAppContext().getId());
            }

            if(page instanceof GuideDetailFragment) {
                ((GuideDetailFragment)page).doAccessibiltiyAnnouncement();
            }

            if(page instanceof MenuFragment) {
                ((MenuFragment)page).doAccessibiltiyAnnouncement();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
