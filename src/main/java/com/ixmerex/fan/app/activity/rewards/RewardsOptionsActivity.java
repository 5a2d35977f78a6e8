/*
 * Reuses the rewards screen's layout and toolbar setup but swaps its phase set for an options list
 * and a profile editor. The starting phase comes from the GOTO_PROFILE extra rather than from
 * stored preferences. Phase changes here are never stored, so the saved rewards phase stays
 * untouched. goHome closes both this screen and a parent registered through the static setter.
 */
package com.ixmerex.fan.app.activity.rewards;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.rewards.RewardsOptionsFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsUserProfileFragment;

public class RewardsOptionsActivity extends RewardsHomeActivity {

    public static final int OPTIONS_LIST = 101;
    public static final int EDIT_PROFILE = 102;

    private static RewardsHomeActivity parent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getInitialState() {
        // Runs inside the parent onCreate, after startOnProfile has already been read from the
        // intent.
        if (startOnProfile){
            return EDIT_PROFILE;
        }
        return OPTIONS_LIST;
    }

    @Override
    public void gotoNextPhase(int nextPhase) {
        currentState = nextPhase;
        showFragmentForPhase();
    }

    @Override
    protected void showFragmentForPhase() {

        Fragment fragment = null;

        if(currentState == OPTIONS_LIST) {
            fragment = RewardsOptionsFragment.newInstance();
        } else if (currentState == EDIT_PROFILE) {
            fragment = RewardsUserProfileFragment.newInstance();
        }

        if(fragment!= null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Uses plain commit, unlike the parent, so calling this after the activity has saved
            // its state throws.
            fragmentManager.beginTransaction().replace(R.id.rewards_content, fragment)
                    .commit();
            fragmentManager.executePendingTransactions();
        }
    }

    public static void setParentActivity(RewardsHomeActivity activity){
        parent = activity;
    }

    public void goHome() {
        // With no parent registered, only this screen closes.
        if (parent != null){
            parent.finish();
        }
        finish();
    }
}
