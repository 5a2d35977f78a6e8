/*
 * One statistic of a game or a player: its key and its value as text.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class StatTuple extends RealmObject implements Detachable<StatTuple> {

    private String key;
    private String value;

    public StatTuple() {
    }

    public StatTuple(StatTuple source) {
        setKey(source.getKey());
        setValue(source.getValue());
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public StatTuple getDetached() {
        return new StatTuple(this);
    }
}
