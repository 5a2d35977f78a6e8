package com.ixmerex.fan.app.model;

import com.ixmerex.fan.model.realm.PlayerStatConfig;

import org.parceler.Parcel;

/**
 * One player statistics tab of an event (a position group from the sport's player stat config):
 * the summary holder's team, logo and player rows, plus how substitutes are shown, whether the tab
 * gets a totals row, and whether the game is at a neutral venue.
 */
@Parcel
public class EventPlayerStatsHolder extends SummaryStatsHolder {

    private String substitutionDisplay;
    private boolean totalsDisplay;
    private boolean neutralGame;

    public EventPlayerStatsHolder() {
    }

    /** Takes the tab's name, its stat names (in config order) and display rules from the config. */
    public EventPlayerStatsHolder(PlayerStatConfig playerStatConfig) {
        setPositionName(playerStatConfig.getDisplayName());
        setStatNames(playerStatConfig.getStatConfigsMap());
        this.substitutionDisplay = playerStatConfig.getSubstitutionDisplay();
        this.totalsDisplay = playerStatConfig.isTotalsDisplay();
    }

    public String getSubstitutionDisplay() {
        return substitutionDisplay;
    }

    public void setSubstitutionDisplay(String substitutionDisplay) {
        this.substitutionDisplay = substitutionDisplay;
    }

    public boolean isTotalsDisplay() {
        return totalsDisplay;
    }

    public void setTotalsDisplay(boolean totalsDisplay) {
        this.totalsDisplay = totalsDisplay;
    }

    public boolean isNeutralGame() {
        return neutralGame;
    }

    public void setNeutralGame(boolean neutralGame) {
        this.neutralGame = neutralGame;
    }
}
