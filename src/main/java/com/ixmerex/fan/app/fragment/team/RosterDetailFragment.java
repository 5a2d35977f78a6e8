/*
 * Shows the detail page for one roster member. It resolves an id to a player or, if no player
 * matches, to a coach, then fills a header image, a head shot, name and demographic lines, an HTML
 * bio and, for players, a grid of season statistics. onCreateView only resolves the record and
 * binds the views; all view content is filled in onResume. There setupActionShot must run before
 * setupPlayerInfo or setupCoachInfo, because the two image flags it sets decide what the head shot
 * slot shows. For players, addStats registers a broadcast receiver that rebuilds the stats after a
 * data update, and onPause unregisters that same lazily created receiver. Stats are chosen through
 * per-sport stat configs, and basketball totals can be turned into per-game averages.
 */
package com.ixmerex.fan.app.fragment.team;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.StatisticFragment;
import com.ixmerex.fan.app.fragment.ViewLogger;
import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.app.service.ContextEngine;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.utils.AccessibilityUtils;
import com.ixmerex.fan.app.widget.StyledWebViewClient;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.SportHolder;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Coach;
import com.ixmerex.fan.model.realm.Player;
import com.ixmerex.fan.model.realm.PlayerStatConfig;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.primitives.Doubles;
import com.wefika.flowlayout.FlowLayout;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Detail view of a player or coach
 */
public class RosterDetailFragment extends Fragment implements ViewLogger {

    /**
     * Maps display labels of basketball season totals to the labels of their per-game averages.
     * getPlayerStatsForOtherTeams matches these keys against the translated display labels, not
     * the raw stat names, so a config must label a stat exactly PTS, REB, A or F for it to be
     * converted.
     */
    private static final Map<String, String> BASKETBALL_PER_GAME_STATS = ImmutableMap.<String, String>builder()
            .put("PTS", "PPG")
            .put("REB", "RPG")
            .put("A", "APG")
            .put("F", "FPG")
            .build();

    /**
     * Filled by ButterKnife.bind in onCreateView, so each method that touches a bound view must
     * run after the view exists.
     */
    @BindView(R.id.headshot)
    ImageView headshot;

    @BindView(R.id.first_name)
    RobotoTextView firstName;

    @BindView(R.id.last_name)
    RobotoTextView lastName;

    @BindView(R.id.player_number)
    RobotoTextView playerNumber;

    @BindView(R.id.demographic)
    RobotoTextView demographic;

    @BindView(R.id.home_town)
    RobotoTextView homeTown;

    @BindView(R.id.playerDeetsLayout)
    LinearLayout playerDeetsLayout;

    @BindView(R.id.playerStatsLabel)
    RobotoTextView playerStatsLabel;

    @BindView(R.id.statsLayout)
    FlowLayout statsLayout;

    @BindView(R.id.bio)
    WebView bio;

    @BindView(R.id.playerBioLabel)
    RobotoTextView playerBioLabel;

    @BindView(R.id.topImage)
    ImageView topImage;

    /**
     * Values for type; onResume compares type with "player" ignoring case, and any other value
     * takes the coach path.
     */
    public static final String COACH = "coach";
    public static final String PLAYER = "player";
    public static final String ROSTER_DETAIL_TYPE = "detail_type";
    /**
     * Argument key for the member id; when it is missing or empty, onCreateView falls back to the
     * id of the parcelled appContext argument.
     */
    public static final String ROSTER_DETAIL_ID = "detail_id";

    /**
     * onCreateView sets at most one of these; both stay null when neither lookup finds the id, and
     * onResume then fills nothing.
     */
    private Player player;
    private Coach coach;

    private String type;
    /**
     * Created once by getUpdateReceiver; the flag lets addStats register it at most once and lets
     * onPause unregister only what was registered.
     */
    private BroadcastReceiver updateReceiver;
    private boolean updateReceiverRegistered = false;
    /**
     * Set by setupActionShot when both images exist: the head shot goes on top and the head shot
     * slot shows the card image instead.
     */
    private boolean reversedImages = false;
    /**
     * Set when only one image exists and it went on top, so the head shot slot falls back to the
     * team logo placeholder.
     */
    private boolean setHeadShotAsActionShot = false;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        // getArguments() must be non-null; the "" default lets a missing key reach the appContext
        // fallback.
        String id = getArguments().getString(ROSTER_DETAIL_ID, "");
        if (Strings.isNullOrEmpty(id)) {
            final AppContext appContext = Parcels.unwrap(getArguments().getParcelable("appContext"));
            id = appContext.getId();
        }

        // The id is tried as a player first and as a coach only if no player matches; type becomes
        // COACH even when the coach lookup also returns null.
        player = App.dataService().fetchPlayer(id);
        if (player == null) {
            coach = App.dataService().fetchCoach(id);
            type = COACH;
        } else {
            type = PLAYER;
        }

        final View view = inflater.inflate(R.layout.fragment_roster_detail, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (type.equalsIgnoreCase("player")) {
            // setupActionShot runs first because setupPlayerInfo reads the flags it sets.
            setupActionShot(player.getImage(), player.getCardImage());
            setupPlayerInfo();
            // Player bios come from ContextEngine's formatted summary; an empty result hides both
            // the bio WebView and its label.
            final String formattedDescription = ContextEngine.getPlayerFormattedSummary(player);

            if (TextUtils.isEmpty(formattedDescription)) {
                this.bio.setVisibility(View.GONE);
                this.playerBioLabel.setVisibility(View.GONE);
            } else {
                this.bio.setWebViewClient(new StyledWebViewClient(this.playerDeetsLayout));
                this.bio.loadData(StyledWebViewClient.wrapWithHTML(getContext(), formattedDescription), "text/html; charset=UTF-8", "UTF-8");
            }

            // addStats also registers the update receiver, so the receiver is only active while a
            // player page is resumed.
            addStats();

            // The title is set only for a non-empty name, while the announcement below uses the
            // player's name as it is.
            if (this.player != null && !Strings.isNullOrEmpty(this.player.getName())) {
                getActivity().setTitle(this.player.getName());
            }
            AccessibilityUtils.doAnnoucement(getActivity(), player.getName());
        } else if (coach != null) {
            setupActionShot(coach.getImage(), coach.getCardImage());
            setupCoachInfo();

            if (TextUtils.isEmpty(coach.getFormattedDescription())) {
                playerBioLabel.setVisibility(View.GONE);
                bio.setVisibility(View.GONE);
            } else {
                bio.setWebViewClient(new StyledWebViewClient(this.playerDeetsLayout));
                // Unlike the player bio, the coach bio WebView gets the detail background color
                // explicitly.
                bio.setBackgroundColor(getResources().getColor(R.color.detail_background));
                bio.loadData(StyledWebViewClient.wrapWithHTML(getContext(), coach.getFormattedDescription()), "text/html; charset=UTF-8", "UTF-8");
            }

            // Coaches have no stats: the label is hidden and addStats is never called, so no
            // receiver is registered.
            playerStatsLabel.setVisibility(View.GONE);

            if (coach != null && !Strings.isNullOrEmpty(coach.getName())) {
                getActivity().setTitle(coach.getName());
            }

            AccessibilityUtils.doAnnoucement(getActivity(), coach.getName());
        }
    }

    @Override
    public void onPause() {
        // The flag is reset so the next player onResume registers again; getUpdateReceiver hands
        // back the exact instance that was registered, which unregisterReceiver needs.
        if (updateReceiverRegistered) {
            getActivity().unregisterReceiver(getUpdateReceiver());
            updateReceiverRegistered = false;
        }
        super.onPause();
    }

    /**
     * Chooses the stat path by the team's sport. Only football takes getPlayerStatsForFootBall; a
     * missing team or a sport that resolves to null goes to getPlayerStatsForOtherTeams with null,
     * which returns an empty map.
     */
    private Map<String, String> getPlayerStatsForDisplay(final Player player) {
        final Team team = App.dataService().fetchTeam(player.getTeamId());
        final SportEnum sport = team == null ? null : SportEnum.getSport(team.getSport());
        if (sport == null || !sport.isFootball()) { // if no sport as default, use this view
            return getPlayerStatsForOtherTeams(sport);
        }
        return getPlayerStatsForFootBall(sport);
    }

    /**
     * Get the configured list of known stats to show on the player view
     * and filter the player's season stats down to them.
     *
     * @param sportEnum sport identifier
     * @return display labels mapped to stat values
     */
    private Map<String, String> getPlayerStatsForFootBall(final SportEnum sportEnum) {

        final Map<String, String> rawStats = player.getSeasonStatMap();
        final List<PlayerStatConfig> playerStatConfigs = App.dataService().fetchPlayerSeasonStatConfig(sportEnum.name());
        // An empty map is returned when the sport has no config list or the player has no season
        // stats.
        if (playerStatConfigs == null || rawStats.isEmpty()) {
            return Collections.emptyMap();
        }

        Map<String, String> filteredAndTranslatedStats = new HashMap<>();
        // Each config maps raw stat names to display labels. Only non-empty values are kept, and a
        // label repeated across configs keeps the last value written; for example, a config
        // {passYds → YDS} with raw {passYds: 1200} yields {YDS: 1200}. The result is a HashMap, so
        // the display order does not follow the config order.
        for (final PlayerStatConfig f : playerStatConfigs) {
            final Map<String, String> displayStatConfigs = f.getStatConfigsMap();

            for (final Map.Entry<String, String> entry : displayStatConfigs.entrySet()) {
                final String statName = entry.getKey();
                final String labelString = entry.getValue();

                final String statValue = rawStats.get(statName);
                if (!Strings.isNullOrEmpty(statValue)) {
                    filteredAndTranslatedStats.put(labelString, statValue);
                }
            }
        }
        return filteredAndTranslatedStats;
    }

    /**
     * Get the configured list of known stats to show on the player view
     * and filter the player's season stats down to them.
     * For basketball, totals are converted to per-game averages.
     *
     * @param sport sport of the player's team
     * @return display labels mapped to stat values
     */
    private Map<String, String> getPlayerStatsForOtherTeams(final SportEnum sport) {

        final Map<String, String> rawStats = player.getSeasonStatMap();
        // With a null sport the config list is null and the method returns below, before sport is
        // dereferenced in the basketball check.
        final List<PlayerStatConfig> playerStatConfigs = sport == null ? null : App.dataService().fetchPlayerSeasonStatConfig(sport.name());
        if (playerStatConfigs == null || rawStats.isEmpty()) {
            return Collections.emptyMap();
        }

        Map<String, String> filteredAndTranslatedStats = new HashMap<>();
        for (final PlayerStatConfig f : playerStatConfigs) {
            final Map<String, String> displayStatConfigs = f.getStatConfigsMap();

            for (final Map.Entry<String, String> entry : displayStatConfigs.entrySet()) {
                final String statName = entry.getKey();
                final String labelString = entry.getValue();

                final String statValue = rawStats.get(statName);
                if (!Strings.isNullOrEmpty(statValue)) {
                    filteredAndTranslatedStats.put(labelString, statValue);
                }
            }
        }

        // gamesPlayed is read from the raw season stats rather than the filtered map, so it need
        // not appear in any config; a missing or non-numeric value becomes 0.0 and skips the
        // conversion.
        double gamesPlayed = Optional.fromNullable(Doubles.tryParse(Strings.nullToEmpty(player.getSeasonStatMap().get("gamesPlayed")))).or(0.0);

        // Conversion happens only for basketball with a positive games count; sport cannot be null
        // here because a null sport has already returned.
        if (gamesPlayed > 0.0 && sport.isBasketball()) {
            // Gives one decimal, rounding halves up, with the default locale's separator: PTS 250
            // over 10 games becomes PPG 25.0, and REB 45 over 20 games (2.25) becomes RPG 2.3.
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

            for (Map.Entry<String, String> entry : BASKETBALL_PER_GAME_STATS.entrySet()) {
                String statKey = entry.getKey();

                if (filteredAndTranslatedStats.containsKey(statKey)) {
                    // The total is removed before it is parsed, so a non-numeric total is dropped
                    // from the result; a numeric one is replaced by its per-game label.
                    Double statValue = Doubles.tryParse(filteredAndTranslatedStats.remove(statKey));
                    if (statValue != null) {
                        String perGameValue = decimalFormat.format(statValue / gamesPlayed);
                        String perGameKey = entry.getValue();
                        filteredAndTranslatedStats.put(perGameKey, perGameValue);
                    }
                }
            }
        }

        return filteredAndTranslatedStats;
    }


    /**
     * Rebuilds the stats grid. It clears statsLayout, removes every existing child fragment and
     * adds one StatisticFragment per label and value, all in one transaction, so a refresh from
     * the receiver replaces the grid instead of appending to it.
     */
    protected void addStats() {
        statsLayout.removeAllViews();
        // A null player is fetched again with ROSTER_DETAIL_ID only, without the appContext
        // fallback that onCreateView uses.
        if (player == null) {
            player = App.dataService().fetchPlayer(getArguments().getString(ROSTER_DETAIL_ID, ""));
        }
        if (!updateReceiverRegistered) {
            getActivity().registerReceiver(getUpdateReceiver(), new IntentFilter("DATALOAD_UPDATE"));
            updateReceiverRegistered = true;
        }
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (final Fragment child : getChildFragmentManager().getFragments()) {
            transaction.remove(child);
        }

        final Map<String, String> stats = getPlayerStatsForDisplay(player);

        // With no stats only the label is hidden; the transaction is still committed, so old stat
        // fragments are removed.
        if (stats.isEmpty()) {
            playerStatsLabel.setVisibility(View.GONE);
        } else {
            for (final Map.Entry<String, String> entry : stats.entrySet()) {
                final StatisticFragment statisticFragment = StatisticFragment.newInstance(entry.getKey(), entry.getValue());
                transaction.add(R.id.statsLayout, statisticFragment);
            }
        }
        transaction.commit();
    }

    /**
     * Creates the receiver lazily and returns that same instance on every call. It rebuilds the
     * stats only for broadcasts whose UPDATED extra is true.
     */
    public BroadcastReceiver getUpdateReceiver() {
        if (updateReceiver == null) {
            updateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    if (intent.getBooleanExtra("UPDATED", false)) {
                        addStats();
                    }
                }
            };
        }
        return updateReceiver;
    }

    /**
     * Returns silently when no player matches the id or the player's team is missing, so coach ids
     * log nothing. Otherwise it logs a team member page view tagged with the team's sport, then a
     * general page view.
     */
    @Override
    public void logPageView(final String playerId) {
        final Player player = App.dataService().fetchPlayer(playerId);
        if (player == null) {
            return;
        }

        final Team team = App.dataService().fetchTeam(player.getTeamId());
        if (team == null) {
            return;
        }

        RemoteLogger.logTeamMemberPageView(RemoteLogger.Page.player_page, new SportHolder(player, team.getSport()));
        RemoteLogger.logGeneralPageView();
    }

    /**
     * Both attachments put the head shot on top and set reversedImages; exactly one puts that one
     * on top and sets setHeadShotAsActionShot; with neither, topImage and both flags are left
     * untouched. Every load uses the team logo placeholder and CENTER_INSIDE.
     */
    private void setupActionShot(final Attachment image, final Attachment cardImage) {
        if (image != null && cardImage != null) {
            ImageUriLoaderFactory.configure()
                    .source(image)
                    .placeholder(R.drawable.logo_team_color)
                    .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                    .load(topImage);
            reversedImages = true;
        } else if (image != null) {
            ImageUriLoaderFactory.configure()
                    .source(image)
                    .placeholder(R.drawable.logo_team_color)
                    .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                    .load(topImage);
            setHeadShotAsActionShot = true;
        } else if (cardImage != null) {
            ImageUriLoaderFactory.configure()
                    .source(cardImage)
                    .placeholder(R.drawable.logo_team_color)
                    .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                    .load(topImage);
            setHeadShotAsActionShot = true;
        }
    }

    private void setupPlayerInfo() {
        Attachment headShotImage = player.getImage();
        // The slot shows the card image when both images exist, and the team logo placeholder when
        // only one exists or the head shot is missing.
        if (headShotImage != null && !setHeadShotAsActionShot) {
            if (reversedImages) {
                ImageUriLoaderFactory.configure()
                        .source(player.getCardImage())
                        .placeholder(R.drawable.logo_team_color)
                        .load(headshot);
            } else {
                ImageUriLoaderFactory.configure()
                        .source(player.getImage())
                        .placeholder(R.drawable.logo_team_color)
                        .load(headshot);
            }
        } else {
            headshot.setImageResource(R.drawable.logo_team_color);
        }

        firstName.setText(player.getFirstName());
        lastName.setText(player.getLastName());

        // With no number, playerNumber keeps the text set in the layout.
        if (!Strings.isNullOrEmpty(player.getNumber())) {
            playerNumber.setText("#" + player.getNumber());
        }

        // Joins class, position and height with " - ", then weight after a single space plus the
        // lbs string; empty parts are skipped along with their separators. Example: class Sr, no
        // position, height 6-2 and weight 180 give Sr - 6'2" 180 followed by the lbs text.
        boolean needsDash = false;
        final StringBuilder demographicLabel = new StringBuilder();
        if (!Strings.isNullOrEmpty(player.getGraduatingClass())) {
            demographicLabel.append(player.getGraduatingClass());
            needsDash = true;
        }
        if (!Strings.isNullOrEmpty(player.getPosition())) {
            if (needsDash) {
                demographicLabel.append(" - ");
            }
            demographicLabel.append(player.getPosition());
            needsDash = true;
        }
        if (!Strings.isNullOrEmpty(player.getHeight())) {
            if (needsDash) {
                demographicLabel.append(" - ");
            }
            demographicLabel.append(formatHeight(player.getHeight()));
            needsDash = true;
        }
        if (!Strings.isNullOrEmpty(player.getWeight())) {
            if (needsDash) {
                demographicLabel.append(" ");
            }
            demographicLabel.append(player.getWeight());
            demographicLabel.append(getActivity().getString(R.string.lbs));
        }
        demographic.setText(demographicLabel.toString());

        homeTown.setText(player.getHometown());
    }

    /**
     * Uses the same image logic as for players; the demographic line shows the coach's title, the
     * home town is cleared and playerNumber is left as in the layout.
     */
    private void setupCoachInfo() {
        if (coach.getImage() != null && !setHeadShotAsActionShot) {
            if (reversedImages) {
                ImageUriLoaderFactory.configure()
                        .source(coach.getCardImage())
                        .placeholder(R.drawable.logo_team_color)
                        .load(headshot);
            } else {
                ImageUriLoaderFactory.configure()
                        .source(coach.getImage())
                        .placeholder(R.drawable.logo_team_color)
                        .load(headshot);
            }
        } else {
            headshot.setImageResource(R.drawable.logo_team_color);
        }

        firstName.setText(coach.getFirstName());
        lastName.setText(coach.getLastName());

        demographic.setText(coach.getTitle());

        homeTown.setText("");
    }

    /**
     * Convert from 6-0 to 6'0"
     *
     * @param height player height from service
     * @return height in more common format
     */
    private String formatHeight(final String height) {
        // replace changes every dash, so 5-11 becomes 5'11"; a value without a dash, such as 72,
        // is returned unchanged with no quote mark added.
        if (height.contains("-")) {
            return height.replace("-", "'") + "\"";
        }
        return height;
    }
}
