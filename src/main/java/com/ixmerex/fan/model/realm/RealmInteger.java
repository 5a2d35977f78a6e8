/*
 * A stored integer, so that a list of numbers can be kept in Realm (e.g. the occupied bases).
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class RealmInteger extends RealmObject implements Detachable<RealmInteger> {

    private Integer value;

    public RealmInteger() {
    }

    public RealmInteger(RealmInteger source) {
        setValue(source.getValue());
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    @Override
    public RealmInteger getDetached() {
        return new RealmInteger(this);
    }
}
