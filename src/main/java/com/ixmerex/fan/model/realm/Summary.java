/*
 * One summary of a team or a player. The app carries them along but reads nothing of them.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class Summary extends RealmObject implements Detachable<Summary> {


    public Summary() {
    }

    public Summary(Summary source) {
    }

    @Override
    public Summary getDetached() {
        return new Summary(this);
    }
}
