/*
 * Stand-in for the ticket-presence SDK's sign-in window of the seller's accounts (a sign-in
 * service's web page, not rebuilt here; see PresenceSDK): the screen EntranceView.launchWebView
 * opens for the host backend. The stand-in signs in through PresenceSDK's own form instead.
 */
package com.dranotix.presencesdk.login;

import androidx.appcompat.app.AppCompatActivity;

public class IdentityLoginView extends AppCompatActivity {
}
