package com.ixmerex.fan.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.app.widget.StaticAd;

public class RedeemablesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RedeemablesActivity target;

  @UiThread
  public RedeemablesActivity_ViewBinding(RedeemablesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemablesActivity_ViewBinding(RedeemablesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.redeemablesList = Utils.findRequiredViewAsType(source, R.id.redeemablesList, "field 'redeemablesList'", RecyclerView.class);
    target.noOffersTitle = Utils.findRequiredViewAsType(source, R.id.noOffersTitle, "field 'noOffersTitle'", RobotoTextView.class);
    target.noOffersMessage = Utils.findRequiredViewAsType(source, R.id.noOffersMessage, "field 'noOffersMessage'", RobotoTextView.class);
    target.promotionAd = Utils.findRequiredViewAsType(source, R.id.promotionStaticAd, "field 'promotionAd'", StaticAd.class);
    target.promotionDfpAd = Utils.findRequiredViewAsType(source, R.id.promotionDfpAd, "field 'promotionDfpAd'", DFPAd.class);
  }

  @Override
  public void unbind() {
    RedeemablesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redeemablesList = null;
    target.noOffersTitle = null;
    target.noOffersMessage = null;
    target.promotionAd = null;
    target.promotionDfpAd = null;

    super.unbind();
  }
}
