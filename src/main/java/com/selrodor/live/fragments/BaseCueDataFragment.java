/*
 * Base fragment that forces the host activity into portrait while attached and routes shared cue
 * data into subclass hooks. onAttach stores the activity and its previous orientation, which
 * onDetach restores. onViewCreated installs the layout's toolbar as the action bar, and onResume
 * sets the title from getTitle. onActivityCreated observes an activity-scoped CUEDataViewModel:
 * each non-null cue value goes to onCUEDataUpdate, and a null value shows a generic error
 * snackbar. mActivity is only set between onAttach and onDetach, so the toolbar and resume code
 * must run inside that window.
 */
package com.selrodor.live.fragments;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.selrodor.live.R;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.utils.LiveDataUtils;
import com.selrodor.live.viewmodel.CUEDataViewModel;
import com.google.android.material.snackbar.Snackbar;

public abstract class BaseCueDataFragment extends Fragment implements BackPressHandler {
    public static final String ARG_CUE_ENABLE_NAVIGATION_MENU = "arg:enable_navigation_menu";
    private static final String TAG = "CUEDataFragment";
    private static final boolean DEBUG = false;
    @NonNull
    private final Observer<Boolean> mDownloadDataObserver = LiveDataUtils.createDumbObserver();
    @NonNull
    private final Observer<CUEData> mCueDataObserver = new Observer<CUEData>() {
        @Override
        public void onChanged(@Nullable CUEData data) {
            // A null value is treated as a failure, so subclasses only ever receive non-null data.
            if (data != null) {
                onCUEDataUpdate(data);
            } else {
                displayGenericErrorMessage();
            }

        }
    };
    private AppCompatActivity mActivity;
    /**
     * Orientation in force before onAttach switched to portrait, so onDetach can put it back.
     */
    private int mRequestedOrientation;

    @MainThread
    protected void displayErrorMessage(@NonNull String messege) {
        final View view = getView();
        // Before the view exists or after it is destroyed, the message is dropped, because a
        // Snackbar needs a view to attach to.
        if (view == null) return;
        Snackbar.make(view, messege, Snackbar.LENGTH_SHORT).show();
    }

    @MainThread
    protected void displayGenericErrorMessage() {
        displayErrorMessage(getString(R.string.cue_generic_error_message));
    }

    @StringRes
    protected int getTitle() {
        return R.string.cue_app_name;
    }

    protected boolean hasNavigationMenu() {
        final Bundle args = getArguments();
        // Missing arguments or a missing key both yield false, so the menu is off by default.
        return args != null && args.getBoolean(ARG_CUE_ENABLE_NAVIGATION_MENU, false);
    }

    protected void initToolbar(@NonNull final View view) {
        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        // Runs even when the layout has no toolbar view, in which case null is passed. Without the
        // navigation menu the toolbar is hidden and prepareActionBar is skipped.
        mActivity.setSupportActionBar(toolbar);
        if (!hasNavigationMenu()) {
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
            return;
        }
        final ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null) {
            prepareActionBar(actionBar);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so every fragment in the same activity shares one model
        // instance.
        final CUEDataViewModel model = ViewModelProviders.of(requireActivity()).get(CUEDataViewModel.class);
        // Bound to the view lifecycle owner, so delivery stops when this fragment's view is
        // destroyed.
        LiveDataUtils.reObserve(model.getDownloadDataResult(), getViewLifecycleOwner(), mDownloadDataObserver);
        LiveDataUtils.reObserve(model.getCueData(), getViewLifecycleOwner(), mCueDataObserver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = (AppCompatActivity) context;
        mRequestedOrientation = mActivity.getRequestedOrientation();
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onDetach() {
        // Restore happens before the reference is cleared, since it is needed for the call.
        mActivity.setRequestedOrientation(mRequestedOrientation);
        mActivity = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        final ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getTitle());
        }
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar(view);
    }

    @CallSuper
    protected void prepareActionBar(@NonNull ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // Replaces the up arrow with a menu icon. Overrides must call super because of @CallSuper.
        actionBar.setHomeAsUpIndicator(R.drawable.cue_menu);
    }

    @Override
    public boolean onBackPressed() {
        // Default does not consume the back press; subclasses override it to handle one.
        return false;
    }

    /**
     * Default does nothing. It is called with each non-null value the cue data LiveData emits.
     */
    protected void onCUEDataUpdate(@NonNull CUEData data) {

    }
}
