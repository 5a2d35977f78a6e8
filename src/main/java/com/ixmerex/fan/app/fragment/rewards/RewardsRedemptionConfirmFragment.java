/*
 * Asks the user to confirm redeeming one rewards prize, named by the rewards_prize_id argument and
 * looked up in the app's data service. The confirm button sends a redeem request through
 * EndpointService. On success it tells the hosting RewardsRedemptionActivity to go to the finish
 * step, and failures show a toast chosen by the error text. The cancel button reports cancellation
 * to the same activity, and a debounce flag blocks further confirm taps while a request is in
 * flight.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.rewards.RewardsRedemptionActivity;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.model.rewards.RedeemPrizeInfo;
import com.ixmerex.fan.model.rewards.RewardsInventory;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallback;
import com.ixmerex.fan.service.aws.AwsResponse;

/**
 * Use the {@link RewardsRedemptionConfirmFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RewardsRedemptionConfirmFragment extends RewardsBaseFragment {
  /**
   * Null when no inventory entry matches the id; the image step then does nothing.
   */
  private RewardsInventory item;
  /**
   * Set on the first confirm tap and cleared in either callback, so only one redeem request runs
   * at a time.
   */
  private boolean debounce = false;

  public RewardsRedemptionConfirmFragment() {
    // Required empty public constructor
    setUseRichText(false);
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment.
   *
   * @return A new instance of fragment RewardsRedemptionConfirmFragment.
   */

  public static RewardsRedemptionConfirmFragment newInstance() {
    RewardsRedemptionConfirmFragment fragment = new RewardsRedemptionConfirmFragment();
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);

    bottomArea = (FrameLayout) rootView.findViewById(R.id.screen_specific_additional);
    View layout = inflater.inflate(R.layout.rewards_redeem_confirm_fragment, null);
    bottomArea.addView(layout);

    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ButterKnife.bind(this, view);

    // Callers must set arguments holding rewards_prize_id, since newInstance sets none and a null
    // bundle throws here.
    Bundle b = getArguments();
    String redemptionId = b.getString("rewards_prize_id");

    item = App.dataService().fetchRewardsInventoryById(redemptionId);

    setupTopImage();
    setupBottomButtons();

    setBottomPaddingVisibility(false);
  }

  private void setupTopImage() {
    if (item != null && item.getImage() != null) {
      ImageUriLoaderFactory.configure()
        .source(item.getImage())
        .placeholder(R.drawable.ph_rewards)
        .load(topImage);
    }
  }

  private void setupBottomButtons() {
    bottomLinkText.setVisibility(View.GONE);

    // The negative slot carries the confirm action and the positive slot the cancel action. The
    // backgrounds set below give confirm the primary color.
    negativeButton.setVisibility(View.VISIBLE);
    negativeButton.setText(R.string.yes_redeem);
    negativeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        if (!debounce) {
          debounce = true;

          RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_prize_confirm_redemption_tap);

          EndpointService endpointService = new EndpointService(getActivity());

          RedeemPrizeInfo info = new RedeemPrizeInfo();
          // item must be non-null here, or the tap throws.
          info.setIdOfPrizeToRedeem(item.getId());

          endpointService.redeemPrize(info, new AwsCallback() {
            @Override
            public void onSuccess(AwsResponse awsResponse) {
              // Null if the fragment was detached before the response came back.
              RewardsRedemptionActivity activity = (RewardsRedemptionActivity) getActivity();

              if (activity != null) {
                activity.gotoFinish();
              }

              debounce = false;
            }

            @Override
            public void onFailure(String exception, String errorResult) {

              // InsufficientPointsException maps to a fixed message. An error that matches the
              // localized recent-redemption text is shown as received, and anything else gets a
              // generic message.
              if (errorResult.equalsIgnoreCase("InsufficientPointsException")) {
                Toast.makeText(getActivity(), R.string.not_enough_points_to_redeem, Toast.LENGTH_LONG).show();
              }
              else if (errorResult.equalsIgnoreCase(getString(R.string.redeemed_error_recent))) {
                Toast.makeText(getActivity(), errorResult, Toast.LENGTH_LONG).show();
              }
              else {
                Toast.makeText(getActivity(), R.string.unable_to_redeem_at_this_time, Toast.LENGTH_LONG).show();
              }

              debounce = false;
            }
          });
        }
      }
    });

    negativeButton.setBackgroundResource(R.color.button_primary_active_fill_color);

    positiveButton.setText(R.string.no_cancel);
    positiveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The cast below assumes a RewardsRedemptionActivity host.
        RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_prize_cancel_tap);

        ((RewardsRedemptionActivity)getActivity()).canceled();
      }
    });

    positiveButton.setBackgroundResource(R.color.button_secondary_active_fill_color);
  }
}
