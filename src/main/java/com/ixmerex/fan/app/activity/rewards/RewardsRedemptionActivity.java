/*
 * Runs a two-step prize redemption screen. It reads the prize id from the launching intent and
 * shows a confirm fragment first, then swaps to a success fragment when gotoFinish is called. Each
 * step is placed into the rewards_content container, with the prize id in its arguments. canceled
 * and redeemed end the activity and report the outcome to the caller through a boolean "result"
 * extra, together with RESULT_CANCELED or RESULT_OK.
 */
package com.ixmerex.fan.app.activity.rewards;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.rewards.RewardsRedemptionConfirmFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsRedemptionSuccessFragment;

public class RewardsRedemptionActivity extends AppCompatActivity {

    /**
     * Intent extra key for the prize id; it is also the argument key handed to both fragments.
     */
    public static final String REWARDS_PRIZE_ID = "rewards_prize_id";

    @BindView(R.id.toolbar) @Nullable Toolbar toolbar;
    @BindView(R.id.toolbar_right_text) @Nullable RobotoTextView toolbarRightText;

    private static final int STATUS_CONFIRM = 0;
    private static final int STATUS_FINISHED = 1;
    private static final String STATE_STATUS = "rewards_status";

    private String itemId;

    /**
     * Holds STATUS_CONFIRM or STATUS_FINISHED and decides which fragment swapFragments shows.
     */
    private int status;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rewards_activity);

        ButterKnife.bind(this);

        // A recreated activity resumes at the step kept in the saved state; otherwise onCreate
        // starts at the confirm step.
        this.status = savedInstanceState != null
                ? savedInstanceState.getInt(STATE_STATUS, STATUS_CONFIRM) : STATUS_CONFIRM;

        // This is null when the extra is absent, and the value is passed on to the fragments
        // unchanged.
        this.itemId = getIntent().getStringExtra(REWARDS_PRIZE_ID);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setBackgroundColor(getResources().getColor(R.color.navbar_2));

            if (toolbarRightText != null) {
                toolbarRightText.setVisibility(View.GONE);
            }

            // The close icon goes through onBackPressed, so leaving this way sets no result here,
            // unlike canceled and redeemed.
            toolbar.setNavigationIcon(R.drawable.ic_x);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RewardsRedemptionActivity.this.onBackPressed();
                }
            });
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_2));
        }

        swapFragments();
    }

    /**
     * Moves to the success step; calling it again replaces the success fragment with a new
     * instance.
     */
    public void gotoFinish() {
        this.status = STATUS_FINISHED;
        swapFragments();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_STATUS, this.status);
    }

    public void canceled() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", false);
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    public void redeemed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", true);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Builds the fragment for the current status and replaces whatever occupies rewards_content.
     * For example, status 1 gives the success fragment; any other value besides 0 and 1 commits
     * nothing.
     */
    private void swapFragments() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = null;

        if (status == STATUS_CONFIRM) {
            fragment = RewardsRedemptionConfirmFragment.newInstance();
        } else if (status == STATUS_FINISHED) {
            fragment = RewardsRedemptionSuccessFragment.newInstance();
        }

        if (fragment != null) {
            Bundle args = new Bundle();
            args.putString(REWARDS_PRIZE_ID, this.itemId);
            fragment.setArguments(args);
            fm.beginTransaction().replace(R.id.rewards_content, fragment).commit();
        }
    }
}
