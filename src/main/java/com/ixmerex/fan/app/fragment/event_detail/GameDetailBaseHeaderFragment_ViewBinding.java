/*
 * Generated ButterKnife binder for GameDetailBaseHeaderFragment: its constructor looks up each
 * header view in the inflated layout and assigns it to the fragment's package-visible fields, and
 * unbind later sets those fields back to null.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class GameDetailBaseHeaderFragment_ViewBinding implements Unbinder {
	private GameDetailBaseHeaderFragment target;

	@UiThread
	public GameDetailBaseHeaderFragment_ViewBinding(GameDetailBaseHeaderFragment target, View source) {
		this.target = target;

		// findOptionalViewAsType returns null when the layout has no view with this id, which is
		// why every base field is marked @Nullable. It throws only when the view exists but has
		// the wrong type.
		target.leftScore = Utils.findOptionalViewAsType(source, R.id.leftScore, "field 'leftScore'", RobotoTextView.class);
		target.rightScore = Utils.findOptionalViewAsType(source, R.id.rightScore, "field 'rightScore'", RobotoTextView.class);
		target.leftLogo = Utils.findOptionalViewAsType(source, R.id.leftLogo, "field 'leftLogo'", ImageView.class);
		target.rightLogo = Utils.findOptionalViewAsType(source, R.id.rightLogo, "field 'rightLogo'", ImageView.class);
		target.vs = Utils.findOptionalViewAsType(source, R.id.vs, "field 'vs'", RobotoTextView.class);
		target.period = Utils.findOptionalViewAsType(source, R.id.period, "field 'period'", RobotoTextView.class);
		target.clock = Utils.findOptionalViewAsType(source, R.id.clock, "field 'clock'", RobotoTextView.class);
		target.rightTeamName = Utils.findOptionalViewAsType(source, R.id.rightTeamName, "field 'rightTeamName'", RobotoTextView.class);
		target.leftTeamName = Utils.findOptionalViewAsType(source, R.id.leftTeamName, "field 'leftTeamName'", RobotoTextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		GameDetailBaseHeaderFragment target = this.target;
		// Calling unbind a second time fails here, because the first call has already dropped the
		// target reference.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared before the fields are, so this binder holds no link to the
		// fragment once unbinding finishes.
		this.target = null;

		target.leftScore = null;
		target.rightScore = null;
		target.leftLogo = null;
		target.rightLogo = null;
		target.vs = null;
		target.period = null;
		target.clock = null;
		target.rightTeamName = null;
		target.leftTeamName = null;
	}
}
