/*
 * Declares the presenter side of a federated login entrance screen. setView binds a
 * FederatedEntranceView, unbindView releases it and getView returns it, while the remaining
 * methods are named for the screen's button presses and input.
 */
package com.dranotix.presencesdk.entrance;

public interface FederatedEntrancePresenter {

    void createAccountPressed();

    void forgotPasswordPressed();

    void logInPressed(String username, String event_property);

    void noThanksPressed();

    void termsPressed();

    void linkAccountsPressed(String username);

    void updateSignInButton(String username, String password);

    void setView(FederatedEntranceView view);

    void unbindView(FederatedEntranceView view);

    FederatedEntranceView getView();

    void forgotPasswordArchtics();

    void forgotPasswordHost();

    void createAccountArchtics();

    void createAccountHost();

    void passwordEnterPressed(String username, String password);

}
