/*
 * A stored text, so that a list of strings can be kept in Realm.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class RealmString extends RealmObject implements Detachable<RealmString> {

    private String value;

    public RealmString() {
    }

    public RealmString(RealmString source) {
        setValue(source.getValue());
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public RealmString getDetached() {
        return new RealmString(this);
    }
}
