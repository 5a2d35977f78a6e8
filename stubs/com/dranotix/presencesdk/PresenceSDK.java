/*
 * Stand-in for the ticket-presence SDK's entry point (a ticket seller's sign-in and ticket
 * screens; the SDK's entry classes are not in the source and no registry serves them; a sign-in
 * service is not rebuilt here). It keeps the configuration the app sets and, started in a
 * screen's container view, shows the SDK's entrance screen there (entrance.EntranceView: team or
 * seller account); each leads to a plain sign-in form (email, "Sign in"); signing in with an
 * email tells the listener and shows the signed-in event list (the member, the experience app it
 * links to, and "Sign out"). It holds no tickets: the list says so.
 */
package com.dranotix.presencesdk;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dranotix.presencesdk.entrance.EntranceView;

import com.dranotix.presencesdk.login.PresenceLoginListener;
import com.dranotix.presencesdk.login.TMLoginApi;
import com.dranotix.presencesdk.login.UserInfoManager;
import com.dranotix.presencesdk.util.PresenceSdkTheme;

import java.util.UUID;

public final class PresenceSDK {

    private static PresenceSDK instance;

    private String consumerKey;
    private String displayName;
    private boolean useNewAccountsManager;
    private int brandingColor = Color.BLUE;
    private PresenceSdkTheme theme = PresenceSdkTheme.LIGHT;
    private ExperienceConfiguration experienceConfiguration;

    private AppCompatActivity activity;
    private int containerId;
    private PresenceLoginListener listener;
    private String memberEmail;
    private TMLoginApi.BackendName memberBackend;

    private PresenceSDK() {
    }

    public static synchronized PresenceSDK getPresenceSDK(Context context) {
        if (instance == null) {
            instance = new PresenceSDK();
        }
        return instance;
    }

    public void setConfig(String consumerKey, String displayName, boolean useNewAccountsManager) {
        this.consumerKey = consumerKey;
        this.displayName = displayName;
        this.useNewAccountsManager = useNewAccountsManager;
    }

    public String getConsumerKey() {
        return consumerKey;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean useNewAccountsManager() {
        return useNewAccountsManager;
    }

    public int getBrandingColor() {
        return brandingColor;
    }

    public PresenceSdkTheme getTheme() {
        return theme;
    }

    public void setBrandingColor(int color) {
        this.brandingColor = color;
    }

    public void setTheme(PresenceSdkTheme theme) {
        this.theme = theme;
    }

    public void setExperienceConfiguration(ExperienceConfiguration configuration) {
        this.experienceConfiguration = configuration;
    }

    /** Shows the entrance screen, or the event list when signed in, in the activity's container view. */
    public void start(AppCompatActivity activity, int containerId, PresenceLoginListener listener) {
        if (consumerKey == null) {
            throw new IllegalStateException("setConfig must be called before start");
        }
        this.activity = activity;
        this.containerId = containerId;
        this.listener = listener;
        if (isLoggedIn()) {
            showEventList();
        } else {
            ((ViewGroup) activity.findViewById(containerId)).removeAllViews();
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(containerId, EntranceView.getInstance(null)).commitNow();
        }
    }

    public boolean isLoggedIn() {
        return memberEmail != null;
    }

    /** Shows the sign-in form of the ticket seller's own accounts. */
    public void loginToHost() {
        logIn(TMLoginApi.BackendName.HOST);
    }

    /** Shows the sign-in form of a backend: the ticket seller's own accounts or the team's. */
    public void logIn(final TMLoginApi.BackendName backend) {
        LinearLayout page = page();
        TextView title = text(page, "Sign in to " + displayName + (backend == TMLoginApi.BackendName.HOST ? "" : " (team account)"));
        title.setTextSize(20);
        final EditText email = new EditText(activity);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        email.setTextColor(textColor());
        page.addView(email);
        Button signIn = button(page, "Sign in");
        signIn.setOnClickListener(view -> {
            String address = email.getText().toString().trim();
            if (!address.contains("@")) {
                listener.onLoginFailed(backend, "Enter your email address");
                email.setError("Enter your email address");
                return;
            }
            memberEmail = address;
            memberBackend = backend;
            listener.onLoginMethodUsed(backend, TMLoginApi.LoginMethod.MANUAL);
            listener.onLoginSuccessful(backend, UUID.randomUUID().toString());
            listener.onMemberUpdated(backend, new UserInfoManager.MemberInfo(memberEmail));
            showEventList();
        });
        listener.onLoginWindowDidDisplay(backend);
    }

    /** Shows the signed-in member's events; this stand-in holds none. */
    public void showEventList() {
        LinearLayout page = page();
        text(page, "My events").setTextSize(20);
        text(page, "Signed in as " + memberEmail);
        text(page, "No upcoming events with tickets.");
        if (experienceConfiguration != null) {
            text(page, "More at " + experienceConfiguration);
        }
        button(page, "Sign out").setOnClickListener(view -> {
            memberEmail = null;
            listener.onLogoutSuccessful(memberBackend);
        });
    }

    private LinearLayout page() {
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment entrance = fragments.findFragmentById(containerId);
        if (entrance != null) {
            fragments.beginTransaction().remove(entrance).commitNow();
        }
        ViewGroup container = activity.findViewById(containerId);
        container.removeAllViews();
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(theme == PresenceSdkTheme.DARK ? Color.BLACK : Color.WHITE);
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    private TextView text(LinearLayout page, String value) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextColor(textColor());
        page.addView(view);
        return view;
    }

    private Button button(LinearLayout page, String label) {
        Button button = new Button(activity);
        button.setText(label);
        button.setBackgroundColor(brandingColor);
        button.setTextColor(theme.getColor());
        page.addView(button);
        return button;
    }

    private int textColor() {
        return theme == PresenceSdkTheme.DARK ? Color.WHITE : Color.BLACK;
    }
}
