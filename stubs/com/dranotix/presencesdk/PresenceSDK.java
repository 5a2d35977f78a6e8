/*
 * Stand-in for the ticket-presence SDK's entry point (a ticket seller's sign-in and ticket
 * screens; the SDK's entry classes are not in the source and no registry serves them). It keeps
 * the configuration the app sets and, started in a screen's container view, shows the SDK's
 * entrance screen there (entrance.EntranceView: team or seller account); each leads to a plain
 * sign-in form (email, password, "Sign in") checked by the seller's service, here the stand-in
 * server's /presence/ (the presence_sdk_service_url setting); a refusal is shown in an
 * AuroraErrorModalView. Signed in, it tells the listener and lists the member's tickets as the
 * service answers them, handing a listed ticket to TmxEditResaleView and a transferred one's
 * details to TmxTransferDetailsPresenter; a ticket's stub is shared through
 * ShareTicketStubImageUtil; with the app's experience settings, the experience SDK's event API is
 * asked (sal.ExperienceService) which events to offer seat upgrades for. A member is kept per backend; AccountSwitchAdapter's rows
 * switch between the host and the team's related accounts, or sign in to the other backend.
 */
package com.dranotix.presencesdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dranotix.presencesdk.accountswitch.AccountSwitchAdapter;
import com.dranotix.presencesdk.auroramodal.AuroraErrorModalView;
import com.dranotix.presencesdk.common.TmxPrefUtil;
import com.dranotix.presencesdk.customui.TmxTimeHelper;
import com.dranotix.presencesdk.entrance.EntranceView;
import com.dranotix.presencesdk.eventlist.TmxEventListModel;
import com.dranotix.presencesdk.resale.TmxEditResaleView;
import com.dranotix.presencesdk.sal.ExperienceService;
import com.dranotix.presencesdk.transfer.TmxTransferDetailsListener;
import com.dranotix.presencesdk.transfer.TmxTransferDetailsPresenter;
import com.dranotix.presencesdk.transfer.TmxTransferDetailsResponseBody;

import com.dranotix.presencesdk.login.PresenceLoginListener;
import com.dranotix.presencesdk.login.TMLoginApi;
import com.dranotix.presencesdk.login.TmxAccountDetailsResponseBody;
import com.dranotix.presencesdk.login.UserInfoManager;
import com.dranotix.presencesdk.util.Log;
import com.dranotix.presencesdk.util.PresenceSdkTheme;
import com.dranotix.presencesdk.util.ShareTicketStubImageUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.model.TicketSystem;
import com.zenritor.android.model.api.EventInfoResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
    private final Map<TMLoginApi.BackendName, UserInfoManager.MemberInfo> members = new EnumMap<>(TMLoginApi.BackendName.class);
    private final Map<TMLoginApi.BackendName, String> tokens = new EnumMap<>(TMLoginApi.BackendName.class);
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
        TmxPrefUtil.init(activity);
        if (isLoggedIn()) {
            showEventList();
        } else {
            ((ViewGroup) activity.findViewById(containerId)).removeAllViews();
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(containerId, EntranceView.getInstance(null)).commitNow();
        }
    }

    public boolean isLoggedIn() {
        return !members.isEmpty();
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
        final EditText email = field(page, "Email", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        final EditText password = field(page, "Password", InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button signIn = button(page, "Sign in");
        signIn.setOnClickListener(view -> {
            String body;
            try {
                body = new JSONObject().put("backend", backend.name()).put("email", email.getText().toString().trim())
                        .put("password", password.getText().toString()).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            call(activity, "POST", "login", null, body, (code, answer) -> {
                if (code != HttpURLConnection.HTTP_OK) {
                    listener.onLoginFailed(backend, answer.optString("error"));
                    AuroraErrorModalView error = new AuroraErrorModalView(activity);
                    error.setTitle("Sign-in failed");
                    error.setText(answer.optString("error"));
                    error.addButton("OK", AuroraErrorModalView.AuroraButtonStyle.COLOR);
                    error.show();
                    return;
                }
                listener.onLoginMethodUsed(backend, TMLoginApi.LoginMethod.MANUAL);
                listener.onLoginSuccessful(backend, answer.optString("token"));
                signedIn(backend, answer);
                showEventList();
            });
        });
        listener.onLoginWindowDidDisplay(backend);
    }

    /** Keeps the member the service signed in, tells the listener, and shows its tickets. */
    private void signedIn(TMLoginApi.BackendName backend, JSONObject answer) {
        UserInfoManager.MemberInfo member = new UserInfoManager.MemberInfo(answer.optString("email"),
                answer.optString("memberId"), answer.optString("name"));
        members.put(backend, member);
        tokens.put(backend, answer.optString("token"));
        memberBackend = backend;
        listener.onMemberUpdated(backend, member);
        showEventList();
    }

    /**
     * Lists the accounts to switch between (AccountSwitchAdapter): the team member's related
     * accounts, a tap on one showing its tickets, on the host icon the host's; or a row to sign in
     * to the backend that is not signed in.
     */
    private void showAccounts(LinearLayout rows, JSONArray related) {
        List<TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount> accounts = new ArrayList<>();
        for (int i = 0; related != null && i < related.length(); i++) {
            TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount account =
                    new TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount();
            account.mName = related.optJSONObject(i).optString("mName");
            account.mMemberId = related.optJSONObject(i).optString("mMemberId");
            account.mIsCurrent = related.optJSONObject(i).optBoolean("mIsCurrent");
            account.mIsDefault = related.optJSONObject(i).optBoolean("mIsDefault");
            accounts.add(account);
        }
        final UserInfoManager.MemberInfo team = members.get(TMLoginApi.BackendName.ARCHTICS);
        final AccountSwitchAdapter adapter = new AccountSwitchAdapter(activity, accounts,
                memberBackend == TMLoginApi.BackendName.ARCHTICS ? team.memberId : "", team, members.get(TMLoginApi.BackendName.HOST));
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, rows);
            rows.addView(row);
            final String memberId = adapter.getItem(i).mMemberId;
            if (memberId == null) {
                row.setOnClickListener(view -> logIn(adapter.isHostLoggedIn() ? TMLoginApi.BackendName.ARCHTICS : TMLoginApi.BackendName.HOST));
                continue;
            }
            row.setOnClickListener(view -> switchTeamAccount(memberId));
            row.findViewById(R.id.presence_sdk_switch_account_selector_image_host).setOnClickListener(view -> {
                memberBackend = TMLoginApi.BackendName.HOST;
                showEventList();
            });
        }
    }

    /** Shows the team account's tickets, first signing in to that related account at the service. */
    private void switchTeamAccount(String memberId) {
        if (memberId.equals(members.get(TMLoginApi.BackendName.ARCHTICS).memberId)) {
            memberBackend = TMLoginApi.BackendName.ARCHTICS;
            showEventList();
            return;
        }
        call(activity, "POST", "accounts/" + memberId, tokens.get(TMLoginApi.BackendName.ARCHTICS), "", (code, answer) -> {
            if (code == HttpURLConnection.HTTP_OK) {
                signedIn(TMLoginApi.BackendName.ARCHTICS, answer);
            }
        });
    }

    /** Shows the signed-in member's tickets, as the seller's service answers them. */
    public void showEventList() {
        final LinearLayout page = page();
        text(page, "My events").setTextSize(20);
        text(page, "Signed in as " + members.get(memberBackend).email);
        if (experienceConfiguration != null) {
            text(page, "More at " + experienceConfiguration);
        }
        button(page, "Sign out").setOnClickListener(view -> {
            members.remove(memberBackend);
            tokens.remove(memberBackend);
            TMLoginApi.BackendName signedOut = memberBackend;
            memberBackend = members.isEmpty() ? signedOut : members.keySet().iterator().next();
            listener.onLogoutSuccessful(signedOut);
        });
        final LinearLayout accounts = new LinearLayout(activity);
        accounts.setOrientation(LinearLayout.VERTICAL);
        page.addView(accounts);
        if (members.containsKey(TMLoginApi.BackendName.ARCHTICS)) {
            call(activity, "GET", "accounts", tokens.get(TMLoginApi.BackendName.ARCHTICS), null,
                    (code, answer) -> {
                        if (page.getParent().getParent() != null) {
                            showAccounts(accounts, answer.optJSONArray("list"));
                        }
                    });
        } else {
            showAccounts(accounts, null);
        }
        final String token = tokens.get(memberBackend);
        call(activity, "GET", "tickets", token, null, (code, answer) -> {
            if (page.getParent().getParent() == null) {
                return; // an answer for a list that has been replaced
            }
            JSONArray tickets = answer.optJSONArray("list");
            if (tickets == null || tickets.length() == 0) {
                text(page, "No upcoming events with tickets.");
            }
            for (int i = 0; tickets != null && i < tickets.length(); i++) {
                showTicket(page, tickets.optJSONObject(i), token);
            }
            if (experienceConfiguration != null && tickets != null && tickets.length() > 0) {
                showUpsell(page, tickets);
            }
        });
    }

    /**
     * The upsell link: asks the experience SDK's event API (ExperienceService) about the member's
     * events and offers seat upgrades for each event where the member has none yet.
     */
    private void showUpsell(final LinearLayout page, JSONArray tickets) {
        final Map<String, String> events = new LinkedHashMap<>();
        for (int i = 0; i < tickets.length(); i++) {
            events.put(tickets.optJSONObject(i).optString("eventId"), tickets.optJSONObject(i).optString("eventName"));
        }
        ExperienceSDK sdk = ExperienceSDK.sharedExperienceSDK(
                experienceConfiguration.toExpappConfig(activity.getString(R.string.presence_sdk_experience_api_url)));
        UserInfoManager.MemberInfo member = members.get(memberBackend);
        ExperienceService service = new ExperienceService(sdk, member.email, member.memberId);
        final Handler main = new Handler(Looper.getMainLooper());
        service.setListener(new ExperienceService.ExperienceServiceListener() {
            @Override
            public void onEventInfosResult(final List<EventInfoResponse> infos) {
                main.post(() -> {
                    for (EventInfoResponse info : infos) {
                        if (info.getUserInfoResponse() != null && !info.getUserInfoResponse().hasSeatUpgrades()) {
                            text(page, "Seat upgrades for " + events.get(info.getEventId()));
                        }
                    }
                });
            }

            @Override
            public void onExperienceError(String error) {
                Log.e("PresenceSDK", "experience events: " + error);
            }
        });
        service.getEventInfos(new ArrayList<>(events.keySet()), TicketSystem.TICKETMASTER);
    }

    private void showTicket(LinearLayout page, final JSONObject ticket, final String token) {
        final LinearLayout stub = new LinearLayout(activity);
        stub.setOrientation(LinearLayout.VERTICAL);
        page.addView(stub);
        text(stub, ticket.optString("eventName") + ": section " + ticket.optString("section") + ", row "
                + ticket.optString("row") + ", seat " + ticket.optString("seat"));
        LinearLayout state = new LinearLayout(activity);
        state.setId(R.id.presence_sdk_fl_ticket_state);
        stub.addView(state);
        final JSONObject listing = ticket.optJSONObject("listing");
        text(state, listing != null ? String.format(Locale.US, "Listed for resale at $%.2f", listing.optDouble("price"))
                : ticket.has("transfer") ? "Transferred" : "Ready to scan");
        button(page, "Share").setOnClickListener(view -> {
            ShareTicketStubImageUtil.generateBitmap(activity, stub);
            TmxEventListModel.EventInfo event = new TmxEventListModel.EventInfo();
            event.mHostEventId = ticket.optString("eventId");
            event.mEventName = ticket.optString("eventName");
            activity.sendBroadcast(ShareTicketStubImageUtil.getShareAnalyticEventIntent(event));
            activity.startActivity(Intent.createChooser(ShareTicketStubImageUtil.generateTicketStubShareImageIntent(activity), "Share ticket"));
        });
        if (listing != null) {
            button(page, "Edit listing").setOnClickListener(view -> {
                Bundle args = new Bundle();
                args.putString("listing_id", listing.optString("id"));
                args.putString("access_token", token);
                TmxEditResaleView sheet = TmxEditResaleView.newInstance(args);
                sheet.setListener((cancelled, message) -> showEventList());
                sheet.show(activity.getSupportFragmentManager(), "edit_resale");
            });
        }
        if (ticket.has("transfer")) {
            button(page, "Transfer details").setOnClickListener(view -> showTransfer(ticket));
        }
    }

    /** Loads the ticket's transfer through TmxTransferDetailsPresenter and shows its details. */
    private void showTransfer(JSONObject ticket) {
        Bundle args = new Bundle();
        args.putString("host_access_token", tokens.get(TMLoginApi.BackendName.HOST));
        args.putString("archtics_access_token", tokens.get(TMLoginApi.BackendName.ARCHTICS));
        final TmxTransferDetailsPresenter presenter = new TmxTransferDetailsPresenter(activity, args);
        presenter.setListener(new TmxTransferDetailsListener() {
            @Override
            public void onDetailsResponse(List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> items) {
                StringBuilder details = new StringBuilder();
                long now = System.currentTimeMillis();
                for (TmxTransferDetailsResponseBody.TmxTransferDetailItem item : items) {
                    details.append("To ").append(item.mRecipientName).append(" (").append(item.mRecipientEmail).append(")\n")
                            .append("Tickets ").append(TextUtils.join(", ", item.mTicketIds)).append('\n')
                            .append(item.mState).append('\n')
                            .append("Sent ").append(Math.round((now - item.mSentTime) / 3600000.0)).append(" h ago, ")
                            .append(item.mExpiryTime > now ? "expires in " : "expired ")
                            .append(Math.abs(Math.round((item.mExpiryTime - now) / 3600000.0))).append(item.mExpiryTime > now ? " h\n" : " h ago\n")
                            .append("Updated ").append(DateFormat.getTimeFormat(activity).format(
                                    TmxTimeHelper.getLastUpdate("presence_sdk_transfers", item.mTransferId))).append('\n');
                }
                new AlertDialog.Builder(activity).setTitle("Transfer").setMessage(details.toString().trim())
                        .setPositiveButton(android.R.string.ok, null).show();
                presenter.clearState();
            }

            @Override
            public void onDetailsError(int responseCode, String response) {
                AuroraErrorModalView error = new AuroraErrorModalView(activity);
                error.setTitle("Transfer");
                error.setText(response);
                error.addButton("OK", AuroraErrorModalView.AuroraButtonStyle.COLOR);
                error.show();
                presenter.clearState();
            }
        });
        if (memberBackend == TMLoginApi.BackendName.HOST) {
            presenter.getTransferDetailsHost(Collections.singletonList(ticket.optString("id")));
        } else {
            presenter.getTransferDetailsArchtics(ticket.optString("transfer"));
        }
    }

    /** What a call to the seller's service answers: its HTTP status and its JSON (a list as "list"). */
    public interface Answer {
        void onAnswer(int code, JSONObject answer);
    }

    /**
     * Calls the seller's service (the presence_sdk_service_url setting) off the main thread, with
     * the session's token, and hands the answer to the main thread.
     */
    public static void call(Context context, final String method, String path, final String token, final String body, final Answer answer) {
        final String url = context.getString(R.string.presence_sdk_service_url) + path;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int code;
            JSONObject json;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method);
                if (token != null) {
                    connection.setRequestProperty("Authorization", "Bearer " + token);
                }
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
                }
                code = connection.getResponseCode();
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                String text = in == null ? "{}" : new String(readAll(in), StandardCharsets.UTF_8);
                json = text.startsWith("[") ? new JSONObject().put("list", new JSONArray(text)) : new JSONObject(text);
            } catch (IOException | JSONException e) {
                code = -1;
                json = new JSONObject();
                try {
                    json.put("error", "The service could not be reached.");
                } catch (JSONException ignored) {
                }
            }
            final int status = code;
            final JSONObject result = json;
            main.post(() -> answer.onAnswer(status, result));
        }).start();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private EditText field(LinearLayout page, String hint, int variation) {
        EditText field = new EditText(activity);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_TEXT | variation);
        field.setTextColor(textColor());
        page.addView(field);
        return field;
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
        ScrollView scroll = new ScrollView(activity);
        scroll.setFillViewport(true);
        scroll.addView(page);
        container.addView(scroll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
