/*
 * Generated ButterKnife binder for GameDetailBaseballHeaderFragment. It first lets the base binder
 * fill the shared optional header views and then binds the baseball-only views as required. unbind
 * clears the baseball fields first and then delegates to the base unbind, which clears the shared
 * fields.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.widget.BaseballDiamondView;

public class GameDetailBaseballHeaderFragment_ViewBinding extends GameDetailBaseHeaderFragment_ViewBinding {
	/**
	 * Kept apart from the base binder's own target so that each level can check and clear its own
	 * reference.
	 */
	private GameDetailBaseballHeaderFragment target;

	@UiThread
	public GameDetailBaseballHeaderFragment_ViewBinding(GameDetailBaseballHeaderFragment target, View source) {
		// The base constructor runs first, so the shared fields are bound before the baseball
		// fields.
		super(target, source);

		this.target = target;

		// findRequiredViewAsType throws IllegalStateException when the layout lacks this id or the
		// view has the wrong type, so the fragment's baseball fields are never left null by
		// binding.
		target.leftBatterOrPitcher = Utils.findRequiredViewAsType(source, R.id.leftBatterOrPitcher, "field 'leftBatterOrPitcher'", RobotoTextView.class);
		target.inningIcon = Utils.findRequiredViewAsType(source, R.id.inningIcon, "field 'inningIcon'", ImageView.class);
		target.inning = Utils.findRequiredViewAsType(source, R.id.inning, "field 'inning'", RobotoTextView.class);
		target.inningContainer = Utils.findRequiredViewAsType(source, R.id.inningContainer, "field 'inningContainer'", LinearLayout.class);
		target.baseDiamond = Utils.findRequiredViewAsType(source, R.id.baseDiamond, "field 'baseDiamond'", BaseballDiamondView.class);
		target.outsIcons = Utils.findRequiredViewAsType(source, R.id.outsIcons, "field 'outsIcons'", LinearLayout.class);
		target.outsContainer = Utils.findRequiredViewAsType(source, R.id.outsContainer, "field 'outsContainer'", LinearLayout.class);
		target.rightBatterOrPitcher = Utils.findRequiredViewAsType(source, R.id.rightBatterOrPitcher, "field 'rightBatterOrPitcher'", RobotoTextView.class);
		target.ballsStrikesOutContainer = Utils.findRequiredView(source, R.id.ballsStrikesOutContainer, "field 'ballsStrikesOutContainer'");
		// listFilteringNull drops null entries, but every element here comes from a required
		// lookup. The three lists therefore hold exactly 3, 3 and 4 icons, the sizes that the
		// count loops in the fragment cap at.
		target.outs = Utils.listFilteringNull(
				Utils.findRequiredViewAsType(source, R.id.outs1, "field 'outs'", ImageView.class),
				Utils.findRequiredViewAsType(source, R.id.outs2, "field 'outs'", ImageView.class),
				Utils.findRequiredViewAsType(source, R.id.outs3, "field 'outs'", ImageView.class)
		);
		target.strikes = Utils.listFilteringNull(
				Utils.findRequiredViewAsType(source, R.id.strikes1, "field 'strikes'", ImageView.class),
				Utils.findRequiredViewAsType(source, R.id.strikes2, "field 'strikes'", ImageView.class),
				Utils.findRequiredViewAsType(source, R.id.strikes3, "field 'strikes'", ImageView.class)
		);
		target.balls = Utils.listFilteringNull(
				Utils.findRequiredViewAsType(source, R.id.balls1, "field 'balls'", ImageView.class),
				Utils.findRequiredViewAsType(source, R.id.balls2, "field 'balls'", ImageView.class),
				Utils.findRequiredViewAsType(source, R.id.balls3, "field 'balls'", ImageView.class),
				Utils.findRequiredViewAsType(source, R.id.balls4, "field 'balls'", ImageView.class)
		);
	}

	@Override
	public void unbind() {
		GameDetailBaseballHeaderFragment target = this.target;
		// A repeated unbind fails here, before the base binder is reached.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.leftBatterOrPitcher = null;
		target.inningIcon = null;
		target.inning = null;
		target.inningContainer = null;
		target.baseDiamond = null;
		target.outsIcons = null;
		target.outsContainer = null;
		target.rightBatterOrPitcher = null;
		target.ballsStrikesOutContainer = null;
		target.outs = null;
		target.strikes = null;
		target.balls = null;

		// The base binder clears the shared header fields and its own target reference; without
		// this call those fields would keep pointing at the destroyed views.
		super.unbind();
	}
}
