/*
 * Wires GameDetailBasketballHeaderFragment's foul views to an inflated layout and releases them
 * again. The constructor first lets the parent binding fill the inherited header views, then looks
 * up each foul total, bonus container and bonus icon by id. unbind reverses this, clearing the
 * subclass fields before the parent clears its own.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class GameDetailBasketballHeaderFragment_ViewBinding extends GameDetailBaseHeaderFragment_ViewBinding {
  private GameDetailBasketballHeaderFragment target;

  @UiThread
  public GameDetailBasketballHeaderFragment_ViewBinding(GameDetailBasketballHeaderFragment target,
      View view) {
    super(target, view);

    this.target = target;

    // Every lookup here is required. A layout that lacks one of these ids, or holds a view of
    // another type under it, makes binding fail at once instead of leaving a null field for
    // setupFouls to hit later.
    target.leftTotalFouls = Utils.findRequiredViewAsType(view, R.id.leftTotalFouls, "field 'leftTotalFouls'", RobotoTextView.class);
    target.rightTotalFouls = Utils.findRequiredViewAsType(view, R.id.rightTotalFouls, "field 'rightTotalFouls'", RobotoTextView.class);
    target.leftFoulBonusContainer = Utils.findRequiredViewAsType(view, R.id.leftFoulBonusContainer, "field 'leftFoulBonusContainer'", LinearLayout.class);
    target.rightFoulBonusContainer = Utils.findRequiredViewAsType(view, R.id.rightFoulBonusContainer, "field 'rightFoulBonusContainer'", LinearLayout.class);
    target.rightFoulBonusSingle = Utils.findRequiredViewAsType(view, R.id.rightFoulBonusSingle, "field 'rightFoulBonusSingle'", ImageView.class);
    target.rightFoulBonusDouble = Utils.findRequiredViewAsType(view, R.id.rightFoulBonusDouble, "field 'rightFoulBonusDouble'", ImageView.class);
    target.leftFoulBonusSingle = Utils.findRequiredViewAsType(view, R.id.leftFoulBonusSingle, "field 'leftFoulBonusSingle'", ImageView.class);
    target.leftFoulBonusDouble = Utils.findRequiredViewAsType(view, R.id.leftFoulBonusDouble, "field 'leftFoulBonusDouble'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameDetailBasketballHeaderFragment target = this.target;
    // Clearing target before the fields means a second unbind call throws instead of quietly
    // nulling an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTotalFouls = null;
    target.rightTotalFouls = null;
    target.leftFoulBonusContainer = null;
    target.rightFoulBonusContainer = null;
    target.rightFoulBonusSingle = null;
    target.rightFoulBonusDouble = null;
    target.leftFoulBonusSingle = null;
    target.leftFoulBonusDouble = null;

    super.unbind();
  }
}
