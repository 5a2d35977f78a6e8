/*
 * Groups one team's player statistics for a position together with the display details around
 * them: position name, logo attachment, a fallback int logo, home flag, team id and a map of stat
 * names. The @Parcel annotation lets its companion wrapper copy every field through these
 * accessors when the holder is passed between Android components.
 */
package com.ixmerex.fan.app.model;

import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.SummaryStatConfig;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class SummaryStatsHolder {

    private String positionName;
    private Attachment logo;
    private int defaultLogo;
    private boolean homeTeam;
    /**
     * Both collections start empty, not null, when the no-argument constructor is used. The linked
     * map keeps stat names in insertion order.
     */
    private List<EventPlayerStats> playerStats = Lists.newArrayList();
    private Map<String, String> statNames = Maps.newLinkedHashMap();
    private String teamId;



    public SummaryStatsHolder() {
    }

    /**
     * Takes the display name from the config and stores whatever map getStatsConfigMap returns,
     * replacing the empty default. Logo, team id, home flag and player stats stay at their
     * defaults.
     */
    public SummaryStatsHolder(SummaryStatConfig summaryStatConfig) {
        this.positionName = summaryStatConfig.getDisplayName();
        this.statNames = summaryStatConfig.getStatsConfigMap();
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public Attachment getLogo() {
        return logo;
    }

    public void setLogo(Attachment logo) {
        this.logo = logo;
    }

    public int getDefaultLogo() {
        return defaultLogo;
    }

    public void setDefaultLogo(int defaultLogo) {
        this.defaultLogo = defaultLogo;
    }

    public boolean isHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(boolean homeTeam) {
        this.homeTeam = homeTeam;
    }

    public List<EventPlayerStats> getPlayerStats() {
        return playerStats;
    }

    public void setPlayerStats(List<EventPlayerStats> playerStats) {
        this.playerStats = playerStats;
    }

    public Map<String, String> getStatNames() {
        return statNames;
    }

    public void setStatNames(Map<String, String> statNames) {
        this.statNames = statNames;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
