/*
 * Builds the detail screen for the team held by the host TeamActivity. onCreateView binds the
 * views, receives the service and callback through injection and fills the header. It then adds
 * the season statistic and category leader child fragments in one transaction, loads the
 * description into a WebView and sets up the tickets, general links and news entries. onResume
 * refreshes the following indicator and announces the team name for accessibility. Statistic
 * values come from the team's season stats map, with a JSON string under its "stats" key as a
 * fallback, and some football totals become per-game averages. The ticket link is read from the
 * team or the school, or fetched asynchronously for one particular provider id.
 */
package com.ixmerex.fan.app.fragment.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.activity.DrawerActivity;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.activity.SegmentsActivity;
import com.ixmerex.fan.app.activity.team.TeamActivity;
import com.ixmerex.fan.app.fragment.CategoryLeaderFragment;
import com.ixmerex.fan.app.fragment.StatisticFragment;
import com.ixmerex.fan.app.model.Segment;
import com.ixmerex.fan.app.model.SegmentItem;
import com.ixmerex.fan.app.model.SegmentManager;
import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.AccessibilityUtils;
import com.ixmerex.fan.app.utils.team.TeamActivityUtils;
import com.ixmerex.fan.app.widget.StyledWebViewClient;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.CategoryLeaderStatConfig;
import com.ixmerex.fan.model.realm.GeneralUrl;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.SportStatConfig;
import com.ixmerex.fan.model.realm.StatType;
import com.ixmerex.fan.model.realm.StatisticLeader;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.TicketmasterCallback;
import com.ixmerex.fan.service.TicketmasterService;
import com.google.common.base.Strings;
import com.wefika.flowlayout.FlowLayout;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamDetail extends Fragment {

    /**
     * Compared case-insensitively with the team's ticketing provider id to decide whether the
     * ticket link must be looked up asynchronously.
     */
    private static final String TICKETMASTER = "ticketmaster";

    @BindView (R.id.titleImage)                            ImageView          titleImage;
    @BindView (R.id.image_overlay)                         View               imageOverlay;
    @BindView (R.id.team_name)                             RobotoTextView     teamName;
    @BindView (R.id.sportIcon)                             ImageView          sportIcon;
    @BindView (R.id.titleWinLossRecord)                    RobotoTextView     titleWinLossRecord;

    @BindView (R.id.teamPreferencesFollowingText)          RobotoTextView     teamPreferencesFollowingText;
    @BindView (R.id.teamPreferencesFollowingContainer)     LinearLayout       teamPreferencesFollowingContainer;
    @BindView (R.id.teamPreferencesFollowingIcon)          ImageView          teamPreferencesFollowingIcon;

    @BindView (R.id.details)                               WebView            details;
    @BindView (R.id.goto_tickets)                          RelativeLayout     gotoTicketsContainer;
    @BindView (R.id.generalLinksContainer)                 LinearLayout       generalLinksContainer;
    @BindView (R.id.statsLayout)                           FlowLayout         statsLayout;
    @BindView (R.id.statsContainer)                        LinearLayout       statsContainer;
    @BindView(R.id.categoryLeaderItems)                    LinearLayout       categoryLeaderItems;
    @BindView(R.id.statsLabel)                             RobotoTextView     statsLabel;
    @BindView(R.id.categoryLeadersLabel)                   RobotoTextView     categoryLeadersLabel;
    @BindView(R.id.goto_news)                              RelativeLayout     newsContainer;
    @BindView(R.id.teamPreferences)                        RelativeLayout     teamPreferences;

    /**
     * Taken from the host activity in onCreateView; every method below assumes it is non-null.
     */
    private Team team;
    /**
     * A null or empty value hides the tickets button. It is set either synchronously in
     * setupTeamTickets or later through the public URL handler.
     */
    private String ticketsUrl;
    private TeamActivity parentActivity;
    /**
     * Null when SportEnum.getSport does not recognise the team's sport; addSeasonStats then takes
     * the football path.
     */
    private SportEnum sport;


    /**
     * Assigned by the member injector when onCreateView calls inject; both fields must be set
     * before setupTeamTickets uses them.
     */
    TicketmasterService service;
    TicketmasterCallback callback;
    /**
     * Recomputed by setupTeamPreferences on every resume.
     */
    private boolean following;

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.team_detail, null);

        ButterKnife.bind(this, view);

        // Injection must come before setupTeamTickets below, which uses the injected service and
        // callback.
        MainApplication.component().inject(this);

        parentActivity = (TeamActivity) this.getActivity();
        team = parentActivity.getTeam();
        if (team == null) {
            return view;
        }
        sport = SportEnum.getSport(team.getSport());

        TeamActivityUtils.setupTitleInfo(team, titleImage, teamName, sportIcon);
        TeamActivityUtils.setupWinLossRecord(getActivity(), team, titleWinLossRecord);

        SportStatConfig sportStatConfig = App.dataService().fetchSportSeasonStatConfig(team.getSport());
        CategoryLeaderStatConfig categoryLeaderStatConfig = App.dataService().fetchCategoryLeaderStatConfig(team.getSport());

        // All statistic and leader fragments are queued on one child transaction and committed
        // together, appearing in the order they were added.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        addSeasonStats(ft, sportStatConfig);
        addCategoryLeaders(ft,categoryLeaderStatConfig);
        if (getChildFragmentManager().getFragments().isEmpty()) {
            ft.commit();
        }

        setupDetails();
        setupTeamTickets();
        setupGeneralLinks();
        setupNews();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (team == null) {
            return;
        }
        setupTeamPreferences();
        // Runs on every resume, so coming back from another screen both rereads the following
        // state and repeats the announcement.
        AccessibilityUtils.doAnnoucement(getActivity(), team.getName());
    }

    private void setupDetails() {
        if (details != null) {
            details.getSettings().setDefaultTextEncodingName("utf-8");
            details.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    RemoteLogger.logTeamDetailLinkTap(team.getId(), url);
                    UiUtil.openInternalWebview(getContext(), url);
                    return true;
                }
            });

            if (!Strings.isNullOrEmpty(team.getFormattedDescription())) {
                StyledWebViewClient.wrapWithHTML(getContext(), team.getFormattedDescription());
                details.setBackgroundColor(getResources().getColor(R.color.detail_background));
                details.loadDataWithBaseURL(null, StyledWebViewClient.wrapWithHTML(getContext(), team.getFormattedDescription()), "text/html", "UTF-8", null);
            } else {
                details.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                details.loadData(StyledWebViewClient.wrapWithHTML(getContext(), ""), "text/html; charset=UTF-8", "UTF-8");
            }
        }
    }

    /**
     * Adds one leader fragment for each leader whose category has a label in the config and whose
     * id resolves to a stored player; leaders failing either check are skipped silently. The label
     * is hidden only when there are no leaders or no config, so with leaders in categories A and B
     * but only A labelled, one fragment is added.
     */
    private void addCategoryLeaders( FragmentTransaction ft ,CategoryLeaderStatConfig categoryLeaderStatConfig) {
        if (team.getLeaders() == null || team.getLeaders().isEmpty() || categoryLeaderStatConfig == null) {
            categoryLeadersLabel.setVisibility(View.GONE);
        } else {
            for (StatisticLeader statisticLeader : team.getLeaders()) {
                String label = categoryLeaderStatConfig.getStatsConfigMap().get(statisticLeader.getCategory());

                if (!TextUtils.isEmpty(label)) {
                    if (App.dataService().fetchPlayer(statisticLeader.getId()) != null) {
                        CategoryLeaderFragment catLeaderFrag = CategoryLeaderFragment.newInstance(statisticLeader.getId(), label, statisticLeader.getValue());
                        catLeaderFrag.setContext(getActivity());
                        ft.add(R.id.categoryLeaderItems, catLeaderFrag);
                    }
                }
            }
        }
    }

    /**
     * Hides the statistics label and adds nothing when there is no config, no season stats map, or
     * no TEAM entry in that map. Otherwise football, and any sport SportEnum did not recognise,
     * take the per-game averaging path, and every other sport shows values as stored.
     */
    private void addSeasonStats( FragmentTransaction ft, SportStatConfig sportStatConfig) {
        if (sportStatConfig == null) {
            statsLabel.setVisibility(View.GONE);
            return;
        }

        Map<StatType, Map<String, String>> statsMap = team.getSeasonStatsMap();
        if (statsMap == null) {
            statsLabel.setVisibility(View.GONE);
            return;
        }

        Map<String, String> statsSeason = statsMap.get(StatType.TEAM);
        if (statsSeason == null) {
            statsLabel.setVisibility(View.GONE);
            return;
        }

        if (sport != null && !sport.isFootball()) {
            addSeasonStatsForOtherSports(statsSeason, sportStatConfig, ft);
        } else{
            addSeasonStatsForFootball(statsSeason, sportStatConfig, ft);
        }
    }

    private void addSeasonStatsForFootball(Map<String, String> statsSeason, SportStatConfig sportStatConfig, FragmentTransaction ft) {
        // The stats JSON is only a fallback source, consulted per key when the season map has no
        // value for that key.
        JSONObject overrideStatsJsonObject = ModelUtil.getJson(null, statsSeason.get("stats"));
        // Divisor for the per-game averages. It stays 1 when gamesPlayed is absent, and a
        // gamesPlayed of 0 is also turned into 1, so the divisions below never divide by zero.
        int weeks = 1;

        if (statsSeason.containsKey("gamesPlayed")) {
            int parsed = Integer.parseInt(statsSeason.get("gamesPlayed"));
            weeks = parsed == 0 ? 1 : parsed;
        }

        // Keys listed here are shown under the short label given, as per-game averages, instead of
        // under the config's label as raw totals.
        HashMap<String, String> overriddenMapLabels = new HashMap<>();
        overriddenMapLabels.put("rushingYards", "R YDS/G");
        overriddenMapLabels.put("passingYards", "P YDS/G");
        overriddenMapLabels.put("timeOfPossession", "TOP");

        // loop over the stats displayed for the team:
        for (Map.Entry<String, String> entry : sportStatConfig.getStatsConfigMap().entrySet()) {
            // overridden stats are shown as per-game averages under their own label
            if (!overriddenMapLabels.containsKey(entry.getKey())) {
                String statValue = statsSeason.get(entry.getKey());
                String label = entry.getValue();
                // fall back to the value stored in the stats json
                if (TextUtils.isEmpty(statValue) && overrideStatsJsonObject != null) {
                    try {
                        statValue = overrideStatsJsonObject.getString(entry.getKey());
                    } catch (JSONException e) {
                        // do nothing here
                    }
                }

                // A stat with no value in either source is still shown, as "0", so every
                // configured stat gets a tile.
                if (!TextUtils.isEmpty(statValue)) {
                    ft.add(R.id.statsLayout, StatisticFragment.newInstance(label, statValue));
                } else {
                    ft.add(R.id.statsLayout, StatisticFragment.newInstance(label, "0"));
                }
            } else {
                // key is in overridden map
                String statValue = statsSeason.get(entry.getKey());
                // For these keys the label comes from the map above, and the config's label is
                // ignored.
                String label = overriddenMapLabels.get(entry.getKey());

                if( TextUtils.isEmpty(statValue) && overrideStatsJsonObject != null) {
                    try {
                        statValue = overrideStatsJsonObject.getString(entry.getKey());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if( !TextUtils.isEmpty(statValue) ) {
                    try {
                        // Example: rushingYards "1000" over 3 games gives 333.33…, and
                        // ceil(3333.3) / 10 rounds it up to "333.4". Locale.US keeps the decimal
                        // separator a period.
                        double statDouble = Double.valueOf(statValue);
                        statDouble /= weeks;

                        String displayValue = String.format(Locale.US, "%.1f", Math.ceil(statDouble * 10.0) / 10.0);
                        ft.add( R.id.statsLayout, StatisticFragment.newInstance( label, displayValue ));
                    } catch (NumberFormatException e) {
                        // probably a value with a ':' such as time of possession
                        String[] parts = statValue.split(":");
                        // The value is split at the colon, and the total time is divided by
                        // weeks and rounded to whole seconds, so "31:00" over 2 games shows
                        // "15:30". A value with no colon, or with non-numeric parts, throws
                        // from these lines.
                        double minutes = Double.valueOf(parts[0]);
                        double seconds = Double.valueOf(parts[1]);

                        long totalSeconds = Math.round((minutes * 60.0 + seconds) / weeks);

                        ft.add(R.id.statsLayout, StatisticFragment.newInstance(label, String.format(Locale.US, "%d:%02d", totalSeconds / 60, totalSeconds % 60)));
                    }
                } else {
                    ft.add(R.id.statsLayout, StatisticFragment.newInstance(label, "0"));
                }
            }
        }
    }

    /**
     * Shows every configured stat under the config's label, taking its value from the season map,
     * then from the stats JSON, then "0". Nothing is averaged on this path.
     */
    private void addSeasonStatsForOtherSports(Map<String, String> statsSeason, SportStatConfig sportStatConfig, FragmentTransaction ft) {
        JSONObject overrideStatsJsonObject = ModelUtil.getJson(null, statsSeason.get("stats"));

        for (Map.Entry<String, String> entry : sportStatConfig.getStatsConfigMap().entrySet()) {
            String statValue = statsSeason.get(entry.getKey());
            String label = entry.getValue();

            // fall back to the value stored in the stats json
            if (TextUtils.isEmpty(statValue) && overrideStatsJsonObject != null) {
                try {
                    statValue = overrideStatsJsonObject.getString(entry.getKey());
                } catch (JSONException e) {
                    // do nothing here
                }
            }

            if (!TextUtils.isEmpty(statValue)) {
                ft.add(R.id.statsLayout, StatisticFragment.newInstance(label, statValue));
            } else {
                ft.add(R.id.statsLayout, StatisticFragment.newInstance(label, "0"));
            }
        }
    }

    @OnClick (R.id.goto_schedule)
    public void gotoSchedule() {
        // The events list is opened for this team's id; the pull_in_bottom enter animation is
        // used, with none for this screen's exit.
        AppContext context = new AppContext(ViewType.EVENTS);
        context.setId(team.getId());

        MainActivity.launch(this.getActivity(), context, ContentActivity.class);

        getActivity().overridePendingTransition(R.anim.pull_in_bottom, 0);

        RemoteLogger.logTeamScheduleTap();
    }

    @OnClick (R.id.teamPreferencesFollowingContainer)
    public void gotoTeamPreferences() {
        RemoteLogger.logTeamPreferencesTap(team.getId());
        SegmentManager segmentManager = new SegmentManager(getActivity());
        Segment segment = segmentManager.buildSegmentsFor(UiUtil.SegmentType.EVENT_TYPES,true);

        Bundle extras = new Bundle();
        extras.putParcelable("segment", segment);

        DrawerActivity.launch(getActivity(), SegmentsActivity.class,  extras);
        getActivity().overridePendingTransition(R.anim.pull_in_bottom,0);
    }

    /**
     * Finds the segment item for this team and shows the following indicator only when that item
     * is selected. Item keys carry the team id after the first colon, so "x:abc" yields "abc", and
     * a key without a colon is compared whole because indexOf returns -1. Matching ignores case
     * and stops at the first hit; with no match, following stays false.
     */
    private void setupTeamPreferences() {
        SegmentManager segmentManager = new SegmentManager(getActivity());
        Segment segment = segmentManager.buildSegmentsFor(UiUtil.SegmentType.EVENT_TYPES,true);

        following = false;
        // loop over the segment items until we find the one matching our team id
        for (SegmentItem segmentItem : segment.getSegmentItems()) {
            String teamId = segmentItem.getKey().substring(segmentItem.getKey().indexOf(":") + 1);
            if (teamId.equalsIgnoreCase(team.getId())) {
                following = segmentItem.isSelected();
                break;
            }
        }

        if (following) {
            teamPreferencesFollowingContainer.setVisibility(View.VISIBLE);
        } else {
            teamPreferencesFollowingContainer.setVisibility(View.GONE);
        }
    }

    @OnClick (R.id.goto_tickets)
    public void gotoTeamTickets() {
        RemoteLogger.logTeamTicketsTap(team.getId());
        UiUtil.openInternalWebview(getActivity(),ticketsUrl);
    }

    @OnClick (R.id.goto_news)
    public void gotoTeamNews() {
        AppContext context = new AppContext(ViewType.NEWS);
        context.setId(team.getId());

        MainActivity.launch(this.getActivity(), context, ContentActivity.class);

        getActivity().overridePendingTransition(R.anim.pull_in_bottom, 0);
    }

    private void setupTeamTickets() {
        // When the provider id matches the constant, in any case, the lookup goes to the injected
        // service and the button's visibility stays as laid out until the URL handler below runs.
        // Otherwise the team's own URL is used, falling back to the school default when that is
        // null or empty.
        if (team.getTicketingProviderId() != null && team.getTicketingProviderId().equalsIgnoreCase(TICKETMASTER)) {
            figureOutTicketmasterUrl();
        } else {
            ticketsUrl = team.getTicketsUrl();

            if( Strings.isNullOrEmpty(ticketsUrl) ) {
                School school = App.dataService().fetchSchool();
                ticketsUrl = school.getDefaultTicketsUrlValue();
            }

            setTicketsButtonVisibility();
        }
    }

    private void figureOutTicketmasterUrl() {
        // Repeats the provider check from setupTeamTickets, so a call for any other team does
        // nothing.
        if (team.getTicketingProviderId() != null && team.getTicketingProviderId().equalsIgnoreCase(TICKETMASTER)) {
            // The callback receives this fragment and the team's venue id before the request
            // starts.
            callback.setFragment(this);
            callback.setVenueId(team.getTicketingVenueId());
            service.getEventIdFromEventDetails(callback);
        }
    }

    /**
     * Entry point for the URL found asynchronously; a null or empty URL hides the tickets button.
     */
    public void handleTicketMasterUrl(String url) {
        ticketsUrl = url;
        setTicketsButtonVisibility();
    }

    private void setTicketsButtonVisibility() {
        if (Strings.isNullOrEmpty(ticketsUrl)) {
            gotoTicketsContainer.setVisibility(View.GONE);
        } else {
            gotoTicketsContainer.setVisibility(View.VISIBLE);
        }
    }

    // populate the general links box on this screen with buttons.
    private void setupGeneralLinks() {
        // A null list leaves the container as laid out, while an empty list clears it below and
        // adds nothing.
        final RealmList<GeneralUrl> generalUrls = team.getGeneralUrls();
        if (generalUrls == null) {
            return; // no sense continuing
        }

        // remove any previous views
        generalLinksContainer.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        for (int i = 0; i < generalUrls.size(); i++) {
            // Held in a final local, so each box's click handler logs and opens its own link
            // rather than another one from the list.
            final GeneralUrl eventLink = generalUrls.get(i);

            View container = inflater.inflate(R.layout.general_url_box, null);

            RobotoTextView title = container.findViewById(R.id.title);
            title.setText(eventLink.getTitle());

            container.setOnClickListener(view -> {
                RemoteLogger.logEventGeneralUrlTap(team.getName(), team.getId(), eventLink.getUrl());
                UiUtil.openInternalWebview(getActivity(), eventLink.getUrl());
            });

            generalLinksContainer.addView(container);
        }
    }

    private void setupNews() {
        School school = App.dataService().fetchSchool();
        // getEnableNewsInApp is a Boolean that may be null; a missing school, null or false all
        // hide the news entry.
        if( school != null && school.getEnableNewsInApp() != null && school.getEnableNewsInApp()) {
            newsContainer.setVisibility(View.VISIBLE);
        } else {
            newsContainer.setVisibility(View.GONE);
        }
    }
}
