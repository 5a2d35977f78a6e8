/*
 * Connects each of the seven option views in the fragment's layout to the matching handler on
 * RewardsOptionsFragment. It keeps a reference to every view so that unbind can detach the
 * listeners again. All lookups are required, so a missing id throws at construction with a message
 * naming the handler method.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class RewardsOptionsFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind is detected through this field.
     */
    private RewardsOptionsFragment target;

    /**
     * Kept only so that unbind can remove the click listener set on each view.
     */
    private View editProfileView;
    private View reportProblemView;
    private View giveFeedbackView;
    private View viewRulesAndRegsView;
    private View viewTosView;
    private View viewPrivacyView;
    private View logoutView;

    @UiThread
    public RewardsOptionsFragment_ViewBinding(RewardsOptionsFragment target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.editProfile, "method 'editProfile'");
        editProfileView = view;
        // Butter Knife's DebouncingOnClickListener drops a repeat click that arrives before the
        // earlier one has been handled, so a double tap runs a handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editProfile();
            }
        });

        view = Utils.findRequiredView(source, R.id.report_a_problem, "method 'reportProblem'");
        reportProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reportProblem();
            }
        });

        view = Utils.findRequiredView(source, R.id.give_feedback, "method 'giveFeedback'");
        giveFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.giveFeedback();
            }
        });

        view = Utils.findRequiredView(source, R.id.view_rules_and_regs, "method 'viewRulesAndRegs'");
        viewRulesAndRegsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewRulesAndRegs();
            }
        });

        view = Utils.findRequiredView(source, R.id.view_tos, "method 'viewTos'");
        viewTosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewTos();
            }
        });

        view = Utils.findRequiredView(source, R.id.view_privacy, "method 'viewPrivacy'");
        viewPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewPrivacy();
            }
        });

        view = Utils.findRequiredView(source, R.id.sign_out, "method 'logout'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that calling unbind again throws; each listener is then removed so the
        // views stop holding references to the fragment.
        target = null;

        editProfileView.setOnClickListener(null);
        editProfileView = null;

        reportProblemView.setOnClickListener(null);
        reportProblemView = null;

        giveFeedbackView.setOnClickListener(null);
        giveFeedbackView = null;

        viewRulesAndRegsView.setOnClickListener(null);
        viewRulesAndRegsView = null;

        viewTosView.setOnClickListener(null);
        viewTosView = null;

        viewPrivacyView.setOnClickListener(null);
        viewPrivacyView = null;

        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
