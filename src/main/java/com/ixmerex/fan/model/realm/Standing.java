/*
 * One standing of a team. The app carries the team's standings along but reads nothing of them.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class Standing extends RealmObject implements Detachable<Standing> {


    public Standing() {
    }

    public Standing(Standing source) {
    }

    @Override
    public Standing getDetached() {
        return new Standing(this);
    }
}
