/*
 * Binds the login fragment's own views after the base binding has bound the shared
 * RewardsBaseFragment views, and clears them on unbind. Each lookup uses findRequiredViewAsType,
 * which throws when a view id is missing from the inflated layout or has another type, naming the
 * field in the message. The ids must therefore exist in the layout the fragment combines in its
 * onCreateView.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class RewardsLoginFragment_ViewBinding extends RewardsBaseFragment_ViewBinding {
    private RewardsLoginFragment target;

    @UiThread
    public RewardsLoginFragment_ViewBinding(RewardsLoginFragment target, View source) {
        // The base constructor binds inherited fields such as the buttons before this class binds
        // its own.
        super(target, source);
        this.target = target;

        // The fragment's bound fields have package access, so this class in the same package can
        // assign them directly.
        target.invalidEmail = Utils.findRequiredViewAsType(source, R.id.rewards_invalid_email, "field 'invalidEmail'", RobotoTextView.class);
        target.emailEntry = Utils.findRequiredViewAsType(source, R.id.email_entry, "field 'emailEntry'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", LinearLayout.class);
        target.isAStudentContainer = Utils.findRequiredViewAsType(source, R.id.is_a_student_container, "field 'isAStudentContainer'", RelativeLayout.class);
        target.isAStudentTitle = Utils.findRequiredViewAsType(source, R.id.is_a_student_title, "field 'isAStudentTitle'", RobotoTextView.class);
        target.isAStudentSecondaryTitle = Utils.findRequiredViewAsType(source, R.id.is_a_student_secondary_title, "field 'isAStudentSecondaryTitle'", RobotoTextView.class);
        target.isAStudentSwitch = Utils.findRequiredViewAsType(source, R.id.is_a_student_switch, "field 'isAStudentSwitch'", SwitchCompat.class);
        target.isAStudentError = Utils.findRequiredViewAsType(source, R.id.is_a_student_error, "field 'isAStudentError'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
        RewardsLoginFragment target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.invalidEmail = null;
        target.emailEntry = null;
        target.progressBar = null;
        target.errorContainer = null;
        target.isAStudentContainer = null;
        target.isAStudentTitle = null;
        target.isAStudentSecondaryTitle = null;
        target.isAStudentSwitch = null;
        target.isAStudentError = null;

        // Base fields are cleared last, after this class has released its own references.
        super.unbind();
    }
}
