/*
 * Sends a password reset through AXSLoginManager and reports the outcome to the attached view.
 * Loading is shown before the request and hidden on either outcome, followed by the success screen
 * or an error message. onAttachView has to be called before resetPassword.
 */
package com.belrelia.sdk.ui.activities.login;

import android.util.Log;

import com.belrelia.sdk.core.events.axsid.OnPasswordResetListener;
import com.belrelia.sdk.core.managers.AXSLoginManager;
import com.belrelia.sdk.ui.activities.mvp.MvpPresenter;

public class ForgotPasswordPresenter implements MvpPresenter<ForgotPasswordMvpView> {

    private ForgotPasswordMvpView view;

    @Override
    public void onAttachView(ForgotPasswordMvpView view) {
        this.view = view;
    }

    public void resetPassword(String email) {
        // Both callbacks below hide it again, so the indicator does not stay up after the request
        // ends.
        view.showLoading();

        AXSLoginManager.getInstance().resetPassword(email, new OnPasswordResetListener() {
            @Override
            public void onSuccess() {
                view.hideLoading();
                view.goSuccessScreen();
            }

            @Override
            public void onFailure(Exception error) {
                Log.e(ForgotPasswordPresenter.class.getName(), "Failed to reset password:", error);
                view.hideLoading();
                // The message can be null for an exception created without one.
                view.displayErrorMessage(error.getMessage());
            }
        });
    }

}
