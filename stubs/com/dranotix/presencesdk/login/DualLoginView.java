/*
 * Stand-in for the ticket-presence SDK's dual sign-in window (a sign-in service's web page for
 * both backends, not rebuilt here; see PresenceSDK): the screen EntranceView.launchWebView opens
 * when dual login is on, which it never is here, and the modes it is opened in.
 */
package com.dranotix.presencesdk.login;

import androidx.appcompat.app.AppCompatActivity;

public class DualLoginView extends AppCompatActivity {

    public enum LoginMode {
        dualLogin, hostLogin, archticsLogin
    }
}
