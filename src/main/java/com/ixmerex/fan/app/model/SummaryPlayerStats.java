/*
 * Holds one player statistic as four strings (category, subcategory, value and name) so it can be
 * passed between Android components. The @Parcel annotation lets its companion wrapper read and
 * write each field through these getters and setters.
 */
package com.ixmerex.fan.app.model;

import com.ixmerex.fan.model.realm.PlayerStatistic;

import org.parceler.Parcel;

@Parcel
public class SummaryPlayerStats {

    private String statCatName;
    private String statSubCatName;
    private String statValue;
    private String name;

    public SummaryPlayerStats() {
    }

    /**
     * Copies only the name from the statistic. Category, subcategory and value stay null until
     * their setters run.
     */
    public SummaryPlayerStats(PlayerStatistic statistic) {
        this.name = statistic.getName();
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatCatName() {
        return statCatName;
    }

    public void setStatCatName(String statCatName) {
        this.statCatName = statCatName;
    }

    public String getStatSubCatName() {
        return statSubCatName;
    }

    public void setStatSubCatName(String statSubCatName) {
        this.statSubCatName = statSubCatName;
    }

    public String getStatValue() {
        return statValue;
    }

    public void setStatValue(String statValue) {
        this.statValue = statValue;
    }
}
