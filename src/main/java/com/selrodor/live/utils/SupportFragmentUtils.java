/*
 * Helpers for fragments and their hosts: permission checks, finding a callback in the parent
 * fragment or activity, routing back presses into child fragments, replacing fragments and
 * toggling the action bar. The class has no instances, and every method is static.
 */
package com.selrodor.live.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.IdRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrodor.live.fragments.BackPressHandler;

import java.util.ArrayList;
import java.util.List;

@Keep
public class SupportFragmentUtils {

    private SupportFragmentUtils() {
    }

    @Keep
    @Nullable
    public static String[] checkPermissions(@NonNull Context context, @NonNull String[] permissions) {
        List<String> result = new ArrayList<>(permissions.length);
        for (String permission: permissions) {
            int grantResult = context.checkCallingOrSelfPermission(permission);
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                result.add(permission);
            }
        }
        // Returns only the permissions not granted, or null when all are granted, including for an
        // empty array. For example, two requested with one granted gives a one-element array.
        if (result.isEmpty()) {
            return null;
        }
        String[] arrayResult = new String[result.size()];
        result.toArray(arrayResult);
        return arrayResult;
    }

    /**
     * Helper method when a fragment needs to communicate with parent. This allows communication
     * within nested fragments.
     */
    @Keep
    @NonNull
    public static <T> T getListener(@NonNull Fragment fragment, @NonNull Class<T> clazz) {
        T callback = getOptionalListener(fragment, clazz);
        if (callback == null) {
            throw new RuntimeException("Activity must implement the interface");
        }
        return callback;
    }

    @Keep
    @Nullable
    public static <T> T getOptionalListener(@NonNull Fragment fragment, @NonNull Class<T> clazz) {
        // The parent fragment wins over the activity when both implement clazz. requireActivity
        // throws if the fragment is not attached.
        if (fragment.getParentFragment() != null && clazz.isInstance(fragment.getParentFragment())) {
            return clazz.cast(fragment.getParentFragment());
        } else if (clazz.isInstance(fragment.requireActivity())) {
            return clazz.cast(fragment.requireActivity());
        }
        return null;
    }

    @Keep
    public static boolean handleBackPress(@NonNull FragmentManager fragmentManager) {
        // Visible fragments are checked in list order, and the first one that consumes the press
        // stops the loop. Within each, the last child fragment may handle it first; otherwise one
        // child back stack entry is popped. False means nothing handled the press.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (!fragment.isVisible()) {
                continue;
            }
            FragmentManager childFm = fragment.getChildFragmentManager();
            if (childFm.getFragments().size() > 0) {
                Fragment topFragment = childFm.getFragments().get(childFm.getFragments().size() - 1);
                if (topFragment instanceof BackPressHandler &&
                        ((BackPressHandler) topFragment).onBackPressed()) {
                    return true;
                }
            }
            if (childFm.getBackStackEntryCount() > 0) {
                childFm.popBackStackImmediate();
                return true;
            }
        }
        return false;
    }

    @Keep
    public static void replaceFragment(@NonNull FragmentManager fragmentManager,
                                       @IdRes int containerId, @NonNull Fragment fragment,
                                       @Nullable String tag, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // State loss is allowed, so this also commits after the host has saved its state, but the
        // change is lost if that saved state is restored. The tag doubles as the back stack name.
        transaction.commitAllowingStateLoss();
    }

    @Keep
    public static void setActionBarVisible(@NonNull Fragment fragment, boolean visible) {
        if (!fragment.isAdded()) {
            return;
        }
        // The host must be an AppCompatActivity, or the cast throws. A fragment that is not added,
        // or a host without a support action bar, is left alone.
        AppCompatActivity activity = (AppCompatActivity) fragment.getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        if (visible) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }
}
