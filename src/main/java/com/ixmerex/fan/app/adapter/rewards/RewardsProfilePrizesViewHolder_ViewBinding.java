/*
 * Looks up the nine prize card views by id and assigns them to the holder's fields, typed as
 * ImageView, RobotoTextView or plain View as each field declares; unbind clears them all. Any
 * missing or wrongly typed view makes the constructor throw, and unbind can succeed only once per
 * binding object.
 */
package com.ixmerex.fan.app.adapter.rewards;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class RewardsProfilePrizesViewHolder_ViewBinding implements Unbinder {
  private RewardsProfilePrizesViewHolder target;

  @UiThread
  public RewardsProfilePrizesViewHolder_ViewBinding(RewardsProfilePrizesViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names the target field in its description string, which appears in the exception
    // message when the view cannot be found.
    target.prizeImage = Utils.findRequiredViewAsType(source, R.id.prize_image, "field 'prizeImage'", ImageView.class);
    target.prizeImagePlaceholder = Utils.findRequiredViewAsType(source, R.id.prize_image_placeholder, "field 'prizeImagePlaceholder'", ImageView.class);
    target.lock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lock'", ImageView.class);
    // Gradient and point background use findRequiredView without a type check, because the holder
    // declares them as plain Views and only changes their visibility and background.
    target.imageGradient = Utils.findRequiredView(source, R.id.gradient, "field 'imageGradient'");
    target.prizePointBackground = Utils.findRequiredView(source, R.id.prize_point_background, "field 'prizePointBackground'");
    target.prizePointCost = Utils.findRequiredViewAsType(source, R.id.prize_point_cost, "field 'prizePointCost'", RobotoTextView.class);
    target.prizeName = Utils.findRequiredViewAsType(source, R.id.prize_name, "field 'prizeName'", RobotoTextView.class);
    target.prizeDescription = Utils.findRequiredViewAsType(source, R.id.prize_description, "field 'prizeDescription'", RobotoTextView.class);
    target.prizeRedeemMessage = Utils.findRequiredViewAsType(source, R.id.prize_redeem_message, "field 'prizeRedeemMessage'", RobotoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsProfilePrizesViewHolder target = this.target;
    // The first unbind nulls target, so a repeated call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so the holder no longer references the card's views.
    target.prizeImage = null;
    target.prizeImagePlaceholder = null;
    target.lock = null;
    target.imageGradient = null;
    target.prizePointBackground = null;
    target.prizePointCost = null;
    target.prizeName = null;
    target.prizeDescription = null;
    target.prizeRedeemMessage = null;
  }
}
