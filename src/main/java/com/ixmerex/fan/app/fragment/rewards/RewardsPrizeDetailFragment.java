/*
 * Shows one rewards inventory item: its image, title, HTML description and point cost, plus a
 * redeem button when the user can redeem it. It adds its own layout to the
 * screen_specific_additional area of the RewardsBaseFragment layout. onViewCreated looks up the
 * item by the ITEM_ID argument and reads the user's available points. The setup steps then read
 * both values, so they must run afterwards. Costs at or above LOCK_OUT_POINT_THRESHOLD are shown
 * as an infinity special prize and never get a redeem button. Each view also logs whether the item
 * counts as viewed.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.activity.rewards.RewardsPrizeDetailActivity;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.widget.StyledWebViewClient;
import com.ixmerex.fan.model.rewards.RewardsInventory;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.base.Strings;

import java.text.DecimalFormat;

/**
 * Rewards inventory Long Description and option to redeem
 */
public class RewardsPrizeDetailFragment extends RewardsBaseFragment {
    /**
     * Argument key for the inventory item id; the fragment's arguments must carry it before
     * onViewCreated runs.
     */
    public static final String ITEM_ID = "item_id";
    /**
     * Costs below 100000 are shown as a number of points and may be redeemed; 100000 or more shows
     * the special-prize text and the lock instead.
     */
    public static final long LOCK_OUT_POINT_THRESHOLD = 100000;

    @BindView(R.id.title)           RobotoTextView title;
    @BindView(R.id.description)     WebView description;
    @BindView(R.id.points)          RobotoTextView points;

    private RewardsInventory item;
    /**
     * Stays 0 until onViewCreated reads the profile.
     */
    private int userPoints = 0;

    public RewardsPrizeDetailFragment() {
        super();
        this.setUseRichText(false);
    }

    public static RewardsPrizeDetailFragment newInstance() {
        return new RewardsPrizeDetailFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View superView = super.onCreateView(inflater, container, savedInstanceState);
        // The base layout is returned, with the detail layout nested in its additional area, so
        // the base views and the @BindView fields share one view tree.
        this.bottomArea = superView.findViewById(R.id.screen_specific_additional);

        View view = inflater.inflate(R.layout.rewards_prize_details_fragment, null);
        this.bottomArea.addView(view);

        return superView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Fill in the top bottom as per normal, but not the additional area yet.
        super.onViewCreated(view, savedInstanceState);

        // Bind the additional area.
        ButterKnife.bind(this, view);

        // Get the inventory item, user profile
        String itemId = getArguments().getString(ITEM_ID);
        // Every setup step below reads item and userPoints, so these two lookups must come first.
        item = App.dataService().fetchRewardsInventoryById(itemId);
        userPoints = AccountManager.getInstance(getActivity()).getProfile().getAvailablePoints();

        setupTopImage();
        setupBodyText();
        setupPrizeValue();
        setupBottomButtons();

        // The bottom lock image acts as the padding
        setBottomPaddingVisibility(false);

        // Logs "true" when the user has enough points, or the item is not redeemable, or its cost
        // is above the threshold. For example, cost 500 with 300 user points on a redeemable item
        // logs "false". Because the check is strictly greater, a cost of exactly 100000 against
        // 50000 points also logs "false".
        if (item.getPoints() != null && userPoints >= item.getPoints()
                || item.isRedeemable() == false
                || (item.getPoints() != null && item.getPoints() > LOCK_OUT_POINT_THRESHOLD)) {
            RemoteLogger.logRewardsInventoryItemViewed(item.getId(), "true");
        } else {
            RemoteLogger.logRewardsInventoryItemViewed(item.getId(), "false");
        }
    }

    private void setupTopImage() {
        if (item != null && item.getImage() != null) {
            ImageUriLoaderFactory.configure()
                    .source(item.getImage())
                    .placeholder(R.drawable.ph_rewards)
                    .load(topImage);
        }
    }

    private void setupPrizeValue() {
        StringBuilder pointsBuilder = new StringBuilder();

        // 2500 gives "2500 " plus the points string, with no digit grouping; a null cost or 100000
        // and up gives the infinity string plus the special-prize text.
        if (item.getPoints() != null && item.getPoints() < LOCK_OUT_POINT_THRESHOLD) {
            pointsBuilder.append(item.getPoints()).append(" ").append(getString(R.string.points));
        } else {
            pointsBuilder.append(getString(R.string.infinity)).append(" ")
                    .append(getString(R.string.special_prize_value));
        }

        points.setText(pointsBuilder.toString());
    }

    private void setupBodyText() {
        final String bodyText;
        // Prefers the formatted description, falls back to the unformatted one, and ends with an
        // empty body when both are null or empty.
        if (!Strings.isNullOrEmpty(item.getFormattedDescription())) {
            bodyText = item.getFormattedDescription();
        } else if (!Strings.isNullOrEmpty(item.getUnformattedDescription())) {
            bodyText = item.getUnformattedDescription();
        } else {
            bodyText = "";
        }

        title.setText(item.getTitle());

        description.setBackgroundColor(getResources().getColor(R.color.general_bg));
        // The body is wrapped in the app's HTML template before it is given to the WebView as
        // UTF-8 text/html.
        description.loadData(StyledWebViewClient.wrapWithHTML(getContext(), bodyText), "text/html; charset=UTF-8", "UTF-8");
        description.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                RemoteLogger.logRewardsPrizeDetailLinkTap(url);
                UiUtil.openInternalWebview(getContext(), url);
                // Returning true stops the WebView from navigating itself; the tapped link opens
                // in the app's internal web view instead.
                return true;
            }
        });
    }

    private void setupBottomButtons() {
        bottomLinkText.setVisibility(View.GONE);

        // Groups thousands with commas, so 12500 becomes "12,500" and 1234567 becomes "1,234,567".
        DecimalFormat formatter = new DecimalFormat("#,###,###");

        // Redeem needs all four conditions: a cost is set, the user has at least that many points,
        // the item is redeemable, and the cost is below the threshold. With 3000 points and a
        // redeemable item costing 2500, the button reads with "2,500".
        if (item.getPoints() != null
                && userPoints >= item.getPoints()
                && item.isRedeemable() == true
                && item.getPoints() < LOCK_OUT_POINT_THRESHOLD) {
            String oneText = String.format(getString(R.string.prize_redeem_for_x_pts),
                    formatter.format(item.getPoints()));
            lock.setVisibility(View.GONE);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(oneText);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_prize_redeem_tap);
                    ((RewardsPrizeDetailActivity) getActivity()).startRedeemActivity(item);
                }
            });
        } else {
            // Otherwise the lock image is shown in place of the button and also serves as the
            // bottom padding hidden above.
            lock.setVisibility(View.VISIBLE);
            positiveButton.setVisibility(View.GONE);
        }

        negativeButton.setText(R.string.close);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_prize_close_tap);
                // Close ends the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

}
