/*
 * One configured statistic: the attribute key that the stats carry, and the label it is shown
 * under.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

/**
 * One attribute-to-label entry, held in the statConfigs lists of SportStatConfig and
 * SummaryStatConfig.
 */
@RealmClass
public class StatConfig extends RealmObject implements Detachable<StatConfig> {

    /**
     * The key under which the stats carry this statistic.
     */
    private String attribute;
    /**
     * The label that the statistic is shown under.
     */
    private String displayName;

    public StatConfig() {
    }

    /**
     * Both fields are strings, so this field copy is the whole detached copy.
     */
    public StatConfig(StatConfig source) {
        setAttribute(source.getAttribute());
        setDisplayName(source.getDisplayName());
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Called for each element when a containing config is detached.
     */
    @Override
    public StatConfig getDetached() {
        return new StatConfig(this);
    }
}
