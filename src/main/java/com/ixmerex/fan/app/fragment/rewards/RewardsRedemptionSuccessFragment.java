/*
 * Shows the final step of a prize redemption. It looks up the redeemed inventory item from the
 * rewards_prize_id argument, loads its image into the base screen's top image and writes how many
 * points were spent. A single close button tells the hosting RewardsRedemptionActivity the
 * redemption is done.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.rewards.RewardsRedemptionActivity;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.model.rewards.RewardsInventory;

/**
 * Use the {@link RewardsRedemptionSuccessFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RewardsRedemptionSuccessFragment extends RewardsBaseFragment {

  /**
   * Filled in onViewCreated; holds the points-spent message.
   */
  @BindView(R.id.points_spent_message)
  RobotoTextView pointsMessage;

  private RewardsInventory item;

  public RewardsRedemptionSuccessFragment() {
    // Required empty public constructor
    setUseRichText(false);
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment.
   *
   * @return A new instance of fragment RewardsRedemptionSuccessFragment.
   */

  public static RewardsRedemptionSuccessFragment newInstance() {
    RewardsRedemptionSuccessFragment fragment = new RewardsRedemptionSuccessFragment();
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);

    bottomArea = (FrameLayout) rootView.findViewById(R.id.screen_specific_additional);
    View layout = inflater.inflate(R.layout.rewards_redeem_final_fragment, null);
    bottomArea.addView(layout);

    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ButterKnife.bind(this, view);

    // Arguments with rewards_prize_id are required; a missing bundle throws here.
    Bundle b = getArguments();
    String redemptionId = b.getString("rewards_prize_id");

    item = App.dataService().fetchRewardsInventoryById(redemptionId);

    setupTopImage();
    setupBodyText();
    setupBottomButtons();

    // Unlike the confirm screen, the bottom padding stays visible here.
    setBottomPaddingVisibility(true);
  }

  private void setupTopImage() {
    if (item != null && item.getImage() != null) {
      ImageUriLoaderFactory.configure()
        .source(item.getImage())
        .placeholder(R.drawable.ph_rewards)
        .load(topImage);
    }
  }

  /**
   * With points, the text is the number, a space and the points_have_been_spent string, e.g. 250
   * gives "250 " followed by that string. A missing item or null points falls back to
   * redeemed_pointsless_item.
   */
  private void setupBodyText() {
    StringBuilder message = new StringBuilder();
    if (item != null && item.getPoints() != null) {
      message.append(item.getPoints());
      message.append(" ");
      message.append(getString(R.string.points_have_been_spent));
    }
    else {
      message.append(getString(R.string.redeemed_pointsless_item));
    }

    pointsMessage.setText(message.toString());
  }

  /**
   * Only the close button stays, and the cast in its listener assumes a RewardsRedemptionActivity
   * host.
   */
  private void setupBottomButtons() {
    bottomLinkText.setVisibility(View.GONE);

    positiveButton.setText(R.string.close);
    positiveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ((RewardsRedemptionActivity)getActivity()).redeemed();
      }
    });

    negativeButton.setVisibility(View.GONE);
  }
}
