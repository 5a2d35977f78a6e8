/*
 * Shows the detail of one rewards prize. onCreate reads the item id from the intent, styles the
 * toolbar with a close icon and hides the right-hand text, then places a detail fragment carrying
 * that id into rewards_content. The fragment can call startRedeemActivity, which opens the
 * redemption screen for a result; a successful redemption closes this screen as well.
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
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.rewards.RewardsPrizeDetailFragment;
import com.ixmerex.fan.model.rewards.RewardsInventory;

public class RewardsPrizeDetailActivity extends AppCompatActivity {

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Nullable
    @BindView(R.id.toolbar_right_text)
    RobotoTextView toolbarRightText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rewards_activity);
        ButterKnife.bind(this);

        // Read before addDetailFragment, which forwards it; a missing extra is passed on as null.
        itemId = getIntent().getStringExtra("item_id");

        if (toolbar != null){
            setSupportActionBar(toolbar);
            toolbar.setBackgroundColor(getResources().getColor(R.color.navbar_2));
            // The right-hand text is optional in the shared layout, so it is hidden only when
            // present.
            if (toolbarRightText != null){
                toolbarRightText.setVisibility(View.GONE);
            }
            toolbar.setNavigationIcon(R.drawable.ic_x);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_2));
        }


        addDetailFragment();
    }

    private void addDetailFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        RewardsPrizeDetailFragment fragment = RewardsPrizeDetailFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        fragment.setArguments(bundle);

        // replace clears whatever occupied the container, and commit is applied asynchronously
        // after onCreate.
        fragmentManager.beginTransaction().replace(R.id.rewards_content, fragment).commit();
    }

    public void startRedeemActivity(RewardsInventory inventory){
        Intent intent = new Intent(this, RewardsRedemptionActivity.class);
        // The redemption screen receives the inventory id under rewards_prize_id.
        intent.putExtra(REWARDS_PRIZE_ID_EXTRA, inventory.getId());
        startActivityForResult(intent, REDEEM_PRIZE);
    }

    private static final String REWARDS_PRIZE_ID_EXTRA = "rewards_prize_id";
    public static final int REDEEM_PRIZE = 1;

    private String itemId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // For a redemption, any result other than RESULT_OK keeps the detail open; other request
        // codes go to the superclass handling.
        if (requestCode == REDEEM_PRIZE){
            if (resultCode == RESULT_OK){
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
