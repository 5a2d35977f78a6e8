/*
 * A team's leader in one statistic category: the player's id, the category and the value.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

/**
 * One leader per category, kept as plain strings and copied out through getDetached.
 */
@RealmClass
public class StatisticLeader extends RealmObject implements Detachable<StatisticLeader> {

    /**
     * The player's id; it isn't a primary key, so Realm allows several records with the same id.
     */
    private String id;
    private String category;
    /**
     * Kept as text, as it comes with the category, so no numeric parsing happens here.
     */
    private String value;

    public StatisticLeader() {
    }

    /**
     * All fields are strings, so a field copy is complete.
     */
    public StatisticLeader(StatisticLeader source) {
        setId(source.getId());
        setCategory(source.getCategory());
        setValue(source.getValue());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public StatisticLeader getDetached() {
        return new StatisticLeader(this);
    }
}
