/*
 * Renders one prize card and opens the prize detail screen when it is tapped. bind compares the
 * signed-in profile's available points with the prize cost. A prize that is affordable, redeemable
 * and costs under 100000 points is shown unlocked; any other prize gets the lock, the gradient and
 * the inactive background. The same test without the balance check decides whether the cost and
 * message show real numbers or the infinity and unredeemable strings. The bound item is remembered
 * so onClick can pass its id along.
 */
package com.ixmerex.fan.app.adapter.rewards;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.activity.rewards.RewardsPrizeDetailActivity;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.model.rewards.RewardsInventory;

import java.text.DecimalFormat;

public class RewardsProfilePrizesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.prize_image)
    ImageView prizeImage;
    @BindView(R.id.prize_image_placeholder)
    ImageView prizeImagePlaceholder;
    @BindView(R.id.lock)
    ImageView lock;
    @BindView(R.id.gradient)
    View imageGradient;
    @BindView(R.id.prize_point_background)
    View prizePointBackground;
    @BindView(R.id.prize_point_cost)
    RobotoTextView prizePointCost;
    @BindView(R.id.prize_name)
    RobotoTextView prizeName;
    @BindView(R.id.prize_description)
    RobotoTextView prizeDescription;
    @BindView(R.id.prize_redeem_message)
    RobotoTextView prizeRedeemMessage;

    /**
     * Set on every bind and read by onClick, so a tap relies on bind having run first.
     */
    private RewardsInventory itemForCurrentView;

    private Context context;

    public RewardsProfilePrizesViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);

        // The whole row is the click target, with this holder as its listener.
        itemView.setOnClickListener(this);
    }

    /**
     * Binds the item to the view
     */
    public void bind(RewardsInventory data) {
        itemForCurrentView = data;

        // Stays 0 when no profile is signed in, so then only prizes costing 0 or less can appear
        // unlocked.
        long userPoints = 0;

        if (AccountManager.getInstance(context).getProfile() != null) {
            userPoints = AccountManager.getInstance(context).getProfile().getAvailablePoints();
        }

        // Unlocking needs a known cost, enough points, redeemability, and a cost below 100000. For
        // example, 1200 available against a cost of 1000 unlocks, while a prize costing 100000
        // stays locked whatever the balance.
        if (data.getPoints() != null && userPoints >= data.getPoints() && data.isRedeemable() &&
                data.getPoints() < 100000) {
            lock.setVisibility(View.GONE);
            imageGradient.setVisibility(View.GONE);
            prizePointBackground.setBackgroundResource(R.drawable.rewards_prize_active_background);
        } else {
            lock.setVisibility(View.VISIBLE);
            imageGradient.setVisibility(View.VISIBLE);
            prizePointBackground.setBackgroundResource(R.drawable.rewards_prize_inactive_background);
        }

        // An image with media is loaded into prizeImage and the placeholder is hidden; otherwise
        // the placeholder is made visible.
        if (data.getImage() != null && data.getImage().getMedia() != null) {
            prizeImagePlaceholder.setVisibility(View.GONE);
            ImageUriLoaderFactory.configure()
                    .source(data.getImage())
                    .load(prizeImage);
        } else {
            prizeImagePlaceholder.setVisibility(View.VISIBLE);
        }

        prizeName.setText(data.getTitle());
        prizeDescription.setText(data.getShortDescription());

        // Same cutoff as the lock test but without the balance check, so a redeemable prize the
        // user cannot afford still shows its real cost.
        if (data.getPoints() != null && data.isRedeemable() && data.getPoints() < 100000) {
            DecimalFormat formatter = new DecimalFormat("#,###,###");
            // pointsPretty groups thousands for the message, so 12500 becomes 12,500, while the
            // cost label below uses the plain digits 12500.
            String pointsPretty = formatter.format(data.getPoints());
            prizePointCost.setText(Long.toString(data.getPoints()));
            // Both message formats take the grouped cost as their argument; only the balance check
            // chooses between them.
            if (userPoints >= data.getPoints()) {
                prizeRedeemMessage.setText(
                        String.format( context.getString(R.string.redeemable_prize_details_enough_points_message), pointsPretty));
            } else {
                prizeRedeemMessage.setText(String.format( context.getString(R.string.redeemable_prize_details_not_enough_points_message), pointsPretty));
            }
        } else {
            // A prize with no cost, one that is not redeemable, or one costing 100000 or more
            // shows the infinity string and the unredeemable message.
            prizePointCost.setText(R.string.infinity);
            prizeRedeemMessage.setText(R.string.unredeemable_prize_details_message);
        }
    }

    @Override
    public void onClick(View view) {
        // Starts RewardsPrizeDetailActivity from the stored context, passing the remembered prize
        // id under the extra key item_id.
        Intent intent = new Intent(context, RewardsPrizeDetailActivity.class);
        intent.putExtra("item_id", itemForCurrentView.getId());
        context.startActivity(intent);
    }
}
