/*
 * Shows a pager that walks the user through accepting terms and then one page per group of denied
 * permissions. When nothing is denied and the terms were already accepted, or no pages exist, it
 * goes straight to the host's permissions-accepted callback. Page 0 is the invitation. Child pages
 * report back through the listener interfaces, and each path ends in showNext, which either
 * advances or finishes. The host is resolved in onAttach as a CUEPermissionController.
 */
package com.selrodor.live.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrodor.live.CUEPermissionController;
import com.selrodor.live.R;
import com.selrodor.live.utils.SupportFragmentUtils;
import com.selrodor.live.utils.helpers.PermissionSettings;

@Keep
public class CUEOnboardingFragment extends Fragment implements CUEInvitationFragment.InvitationListener,
        OnboardingPageFragment.OnboardingPageListener {

    private PermissionSettings mSettings;
    private PagerAdapter mPageAdapter;
    private CUEPermissionController mListener;
    private ViewPager mViewPager;

    @Keep
    public static CUEOnboardingFragment newInstance() {
        return new CUEOnboardingFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = SupportFragmentUtils.getListener(this, CUEPermissionController.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cue_fragment_onboarding, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = view.findViewById(R.id.cue_onboarding_pager);
        mSettings = PermissionSettings.getInstance(requireContext());

        String[] permissions = mSettings.getRequiredPermissions(requireContext());
        final String[] denied = SupportFragmentUtils.checkPermissions(requireContext(), permissions);

        // Onboarding is needed when any permission is denied or the terms are not yet accepted,
        // but it is still skipped when there are no pages.
        boolean shouldShowOnboarding = denied != null;

        if (!mSettings.hasAcceptedTerms()) {
            shouldShowOnboarding = true;
        }

        final PermissionSettings.PermissionPage[] pages = mSettings.getPermissionGroups(denied);

        if (shouldShowOnboarding && pages.length > 0) {
            mPageAdapter = new OnboardingPagerAdapter(getChildFragmentManager(), pages);
            mViewPager.setAdapter(mPageAdapter);
        } else {
            mListener.onPermissionsAccepted();
        }
    }

    @Override
    public void onInvitationSubmitClick() {
        mSettings.setAcceptedTerms();
        // Slot 1 is the first permission page.
        mViewPager.setCurrentItem(1, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result, as returned when a request is interrupted, changes nothing.
        if (grantResults.length == 0) {
            return;
        }

        // Only the first result decides. The request code is the page position sent by
        // onPageSubmitClick.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showNext(requestCode);
        } else {
            for (String permission : permissions) {
                if (!shouldShowRequestPermissionRationale(permission)) {
                    break;
                }
            }
        }
    }

    @Override
    public void onPageSkipClick(@NonNull String[] skippablePermission, int position) {
        mSettings.setSkippedPermissions(skippablePermission);
        showNext(position);
    }

    @Override
    public void onPageSubmitClick(@NonNull String[] permissions, int position) {
        for (String permission : permissions) {
            // If any requested permission is in the always-granted set, the page advances without
            // asking.
            if (PermissionSettings.alwaysGrantedKeys.contains(permission)) {
                showNext(position);
                return;
            }
        }

        requestPermissions(permissions, position);
    }

    private void showNext(int currentPosition) {
        // Positions are the indexes handed to each page, one less than their pager slot. For
        // example, with 3 groups the count is 4: index 2 gives 3 == 3 and finishes, while index 0
        // moves to slot 2.
        if (currentPosition + 1 == mPageAdapter.getCount() - 1) {
            mListener.onPermissionsAccepted();
        } else {
            mViewPager.setCurrentItem(currentPosition + 2, true);
        }
    }

    private class OnboardingPagerAdapter extends FragmentStatePagerAdapter {

        @Nullable
        private final PermissionSettings.PermissionPage[] pages;

        OnboardingPagerAdapter(@NonNull FragmentManager fm, @Nullable PermissionSettings.PermissionPage[] pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public int getCount() {
            // One extra slot holds the invitation page, and a null array leaves only that page.
            return pages != null ? pages.length + 1 : 1;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return CUEInvitationFragment.newInstance();
            } else {
                // Each page receives its group index and the total page count.
                return OnboardingPageFragment.newInstance(pages[position - 1], position - 1, pages.length + 1);
            }
        }
    }
}
