/*
 * Persistent Realm record holding four nullable timeout counts, one pair labelled our team and
 * other team and one labelled home and away, each stored and read on its own. Public getters and
 * setters delegate to the realmGet$/realmSet$ accessors, which a managed RealmObjectProxy subclass
 * overrides to reach the stored row, while a plain instance just uses the fields below.
 * getDetached produces a plain copy through the copy constructor, so callers can hold the values
 * apart from a live Realm object.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.com_ixmerex_fan_model_realm_TimeoutsRemainingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("unused")
@RealmClass
public class TimeoutsRemaining extends RealmObject implements Detachable<TimeoutsRemaining>,
        com_ixmerex_fan_model_realm_TimeoutsRemainingRealmProxyInterface {
    /**
     * Boxed Integer, so a missing count stays null instead of defaulting to zero; the same holds
     * for the three count fields below.
     */
    private Integer ourTeamTimeoutsRemaining;

    private Integer otherTeamTimeoutsRemaining;

    private Integer homeTeamTimeoutsRemaining;

    private Integer awayTeamTimeoutsRemaining;

    @Ignore
    private final TimeoutsRemaining detached;

    public TimeoutsRemaining() {
        // Only a managed proxy instance gets its Realm context injected; a plain new
        // TimeoutsRemaining skips this branch.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;
    }

    public TimeoutsRemaining(final TimeoutsRemaining timeoutsRemaining) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;

        // Values are read through the source's getters, so a managed source is read from its row,
        // and null counts are copied as null.
        setOurTeamTimeoutsRemaining(timeoutsRemaining.getOurTeamTimeoutsRemaining());
        setOtherTeamTimeoutsRemaining(timeoutsRemaining.getOtherTeamTimeoutsRemaining());
        setHomeTeamTimeoutsRemaining(timeoutsRemaining.getHomeTeamTimeoutsRemaining());
        setAwayTeamTimeoutsRemaining(timeoutsRemaining.getAwayTeamTimeoutsRemaining());
    }

    public Integer getOurTeamTimeoutsRemaining() {
        return realmGet$ourTeamTimeoutsRemaining();
    }

    public void setOurTeamTimeoutsRemaining(Integer ourTeamTimeoutsRemaining) {
        realmSet$ourTeamTimeoutsRemaining(ourTeamTimeoutsRemaining);
    }

    public Integer getOtherTeamTimeoutsRemaining() {
        return realmGet$otherTeamTimeoutsRemaining();
    }

    public void setOtherTeamTimeoutsRemaining(Integer otherTeamTimeoutsRemaining) {
        realmSet$otherTeamTimeoutsRemaining(otherTeamTimeoutsRemaining);
    }

    public Integer getHomeTeamTimeoutsRemaining() {
        return realmGet$homeTeamTimeoutsRemaining();
    }

    public void setHomeTeamTimeoutsRemaining(Integer homeTeamTimeoutsRemaining) {
        realmSet$homeTeamTimeoutsRemaining(homeTeamTimeoutsRemaining);
    }

    public Integer getAwayTeamTimeoutsRemaining() {
        return realmGet$awayTeamTimeoutsRemaining();
    }

    public void setAwayTeamTimeoutsRemaining(Integer awayTeamTimeoutsRemaining) {
        realmSet$awayTeamTimeoutsRemaining(awayTeamTimeoutsRemaining);
    }

    /**
     * The result is always a new plain TimeoutsRemaining, never a proxy, so later setter calls on
     * it change only the copy.
     */
    @Override
    public TimeoutsRemaining getDetached() {
        return new TimeoutsRemaining(this);
    }

    /**
     * Field-backed accessor used by the getters above; on a managed instance the proxy's override
     * is called instead.
     */
    @Override
    public Integer realmGet$awayTeamTimeoutsRemaining() {
        return awayTeamTimeoutsRemaining;
    }

    @Override
    public Integer realmGet$homeTeamTimeoutsRemaining() {
        return homeTeamTimeoutsRemaining;
    }

    @Override
    public Integer realmGet$otherTeamTimeoutsRemaining() {
        return otherTeamTimeoutsRemaining;
    }

    @Override
    public Integer realmGet$ourTeamTimeoutsRemaining() {
        return ourTeamTimeoutsRemaining;
    }

    @Override
    public void realmSet$awayTeamTimeoutsRemaining(Integer value) {
        this.awayTeamTimeoutsRemaining = value;
    }

    @Override
    public void realmSet$homeTeamTimeoutsRemaining(Integer value) {
        this.homeTeamTimeoutsRemaining = value;
    }

    @Override
    public void realmSet$otherTeamTimeoutsRemaining(Integer value) {
        this.otherTeamTimeoutsRemaining = value;
    }

    @Override
    public void realmSet$ourTeamTimeoutsRemaining(Integer value) {
        this.ourTeamTimeoutsRemaining = value;
    }
}
