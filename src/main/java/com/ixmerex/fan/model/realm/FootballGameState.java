/*
 * Holds the football-specific part of a game state, currently only the timeouts-remaining object,
 * as a Realm model that can return an unmanaged copy of itself. Public accessors forward to the
 * realm$ accessors, which a managed Realm proxy overrides, and getDetached copies through the copy
 * constructor.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.com_ixmerex_fan_model_realm_FootballGameStateRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class FootballGameState extends RealmObject implements Detachable<FootballGameState>,
        com_ixmerex_fan_model_realm_FootballGameStateRealmProxyInterface {

    private TimeoutsRemaining timeoutsRemaining;

    @Ignore
    private final FootballGameState detached;

    public FootballGameState()
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;
    }

    public FootballGameState(FootballGameState footballGameState)
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;

        // The nested object goes through ModelUtil.detach instead of being assigned by reference.
        // The source must not be null, since its getter is called.
        this.setTimeoutsRemaining(ModelUtil.detach(footballGameState.getTimeoutsRemaining()));
    }

    public TimeoutsRemaining getTimeoutsRemaining() {
        return realmGet$timeoutsRemaining();
    }

    public void setTimeoutsRemaining(TimeoutsRemaining timeoutsRemaining) {
        realmSet$timeoutsRemaining(timeoutsRemaining);
    }

    @Override
    public FootballGameState getDetached() {
        // Using new on this class builds a plain object, not a Realm proxy, so the result is
        // unmanaged even when this one is managed.
        FootballGameState footballGameState = new FootballGameState(this);
        return footballGameState;
    }

    @Override
    public TimeoutsRemaining realmGet$timeoutsRemaining() {
        return timeoutsRemaining;
    }

    @Override
    public void realmSet$timeoutsRemaining(TimeoutsRemaining timeoutsRemaining) {
        this.timeoutsRemaining = timeoutsRemaining;
    }
}
