/*
 * The team statistics configured for one sport, with the label of each.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;

import java.util.Map;

/**
 * The stat settings of one sport, held in StatConfigs.sport; getStatsConfigMap turns its list into
 * a lookup of attribute to label.
 */
@RealmClass
public class SportStatConfig extends RealmObject implements Detachable<SportStatConfig> {

    private String sport;
    private String displayName;
    /**
     * The order of this list is the order the statistics are configured in.
     */
    private RealmList<StatConfig> statConfigs;

    @Ignore
    private Map<String, String> statsConfigMap;

    public SportStatConfig() {
    }

    /**
     * A null list stays null in the copy rather than becoming empty; otherwise each StatConfig is
     * detached in turn, keeping the order. The cached map isn't copied.
     */
    public SportStatConfig(SportStatConfig source) {
        setSport(source.getSport());
        setDisplayName(source.getDisplayName());
        if (source.getStatConfigs() != null) {
            setStatConfigs(new RealmList<>());
            for (StatConfig element : source.getStatConfigs()) {
                getStatConfigs().add(ModelUtil.detach(element));
            }
        }
    }

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public RealmList<StatConfig> getStatConfigs() {
        return statConfigs;
    }

    public void setStatConfigs(RealmList<StatConfig> statConfigs) {
        this.statConfigs = statConfigs;
    }

    /** The configured statistics, attribute to label, in their configured order. */
    public Map<String, String> getStatsConfigMap() {
        // The cached map (null on the first call and on each fresh copy) is handed in with the
        // list, and whatever comes back is stored, so the next call passes that result in again.
        return statsConfigMap = ModelUtil.getStatConfigsMap(statsConfigMap, getStatConfigs());
    }

    /**
     * The copy's map cache starts empty.
     */
    @Override
    public SportStatConfig getDetached() {
        return new SportStatConfig(this);
    }
}
