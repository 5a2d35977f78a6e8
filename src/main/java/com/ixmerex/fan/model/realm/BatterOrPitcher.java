/*
 * Realm model holding the number of a batter or pitcher as a string. Its accessors delegate to
 * realmGet$/realmSet$, and getDetached copies that one value into a new instance through the copy
 * constructor.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class BatterOrPitcher extends RealmObject implements Detachable<BatterOrPitcher>,
        com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxyInterface {
    /**
     * Kept as a String, not a number, so the value is stored and copied exactly as received.
     */
    private String number;

    @Ignore
    private final BatterOrPitcher detached;

    public BatterOrPitcher() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;
    }

    /**
     * Copies only the number. The ignored detached field stays null, just as in the no-arg
     * constructor.
     */
    public BatterOrPitcher(BatterOrPitcher batter) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;
        setNumber(batter.getNumber());
    }

    public String getNumber() {
        return realmGet$number();
    }

    public void setNumber(String number) {
        realmSet$number(number);
    }

    @Override
    public BatterOrPitcher getDetached() {
        return new BatterOrPitcher(this);
    }

    @Override
    public String realmGet$number() {
        return number;
    }

    @Override
    public void realmSet$number(String number) {
        this.number = number;
    }
}
