/*
 * One ticket-presence entry of the school: its title and the Android settings.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

/**
 * One titled entry with its Android settings nested in it; getDetached copies the two levels.
 */
@RealmClass
public class TicketmasterPresenceConfiguration extends RealmObject implements Detachable<TicketmasterPresenceConfiguration> {

    private String title;
    /**
     * The Android platform settings, a Realm object of their own.
     */
    private TicketmasterPresencePlatformConfiguration android;

    public TicketmasterPresenceConfiguration() {
    }

    /**
     * The title is copied as it is, while the Android settings are passed through ModelUtil.detach
     * so the copy doesn't hold the stored child object.
     */
    public TicketmasterPresenceConfiguration(TicketmasterPresenceConfiguration source) {
        setTitle(source.getTitle());
        setAndroid(ModelUtil.detach(source.getAndroid()));
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TicketmasterPresencePlatformConfiguration getAndroid() {
        return android;
    }

    public void setAndroid(TicketmasterPresencePlatformConfiguration android) {
        this.android = android;
    }

    /**
     * Returns a new copy on each call, cut loose from Realm.
     */
    @Override
    public TicketmasterPresenceConfiguration getDetached() {
        return new TicketmasterPresenceConfiguration(this);
    }
}
