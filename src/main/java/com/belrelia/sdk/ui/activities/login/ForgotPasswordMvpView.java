/*
 * Callbacks the reset-password presenter drives on its screen: the loading indicator, the error
 * text, and moving on to the success screen.
 */
package com.belrelia.sdk.ui.activities.login;

import com.belrelia.sdk.ui.activities.mvp.MvpView;

public interface ForgotPasswordMvpView extends MvpView {

    void goSuccessScreen();

    void showLoading();

    void hideLoading();

    void displayErrorMessage(String message);

}
