/*
 * Serves the caller's list of onboarding fragments to a pager. The list is kept as given rather
 * than copied, so its order is the page order and later changes to it show in getCount.
 */
package com.ixmerex.fan.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/** The pages of the first-start onboarding (event types, demographics, rewards intro). */
public class OnboardingWorkflowAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> pages;

    public OnboardingWorkflowAdapter(FragmentManager fragmentManager, List<Fragment> pages) {
        // Only the current page is resumed; pages that leave may be destroyed and have their state
        // saved.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
