/*
 * Holds two nullable Integer values, home and away, as a Realm object with no primary key. The
 * getters and setters go through the realmGet$/realmSet$ pair, which reads the fields on an
 * unmanaged copy and is overridden on a Realm proxy. The copy constructor copies both values into
 * an unmanaged instance, and getDetached returns one.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class HomeAwayStatTuple extends RealmObject implements Detachable<HomeAwayStatTuple>,
        com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxyInterface {
    @Ignore
    private final HomeAwayStatTuple detached;

    /**
     * Both values are boxed so a missing one stays null rather than 0. Unboxing either without a
     * null check throws NullPointerException.
     */
    private Integer home;
    private Integer away;

    public HomeAwayStatTuple() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.detached = null;
    }

    public HomeAwayStatTuple(final HomeAwayStatTuple detached) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.detached = null;

        setHome(detached.getHome());
        setAway(detached.getAway());
    }

    @Override
    public HomeAwayStatTuple getDetached() {
        // Each call builds a new instance holding the current home and away values.
        return new HomeAwayStatTuple(this);
    }

    public Integer getHome() {
        return realmGet$home();
    }

    public void setHome(Integer home) {
        realmSet$home(home);
    }

    public Integer getAway() {
        return realmGet$away();
    }

    public void setAway(Integer away) {
        realmSet$away(away);
    }

    @Override
    public Integer realmGet$away() {
        return away;
    }

    @Override
    public Integer realmGet$home() {
        return home;
    }

    @Override
    public void realmSet$away(Integer away) {
        this.away = away;
    }

    @Override
    public void realmSet$home(Integer home) {
        this.home = home;
    }
}
