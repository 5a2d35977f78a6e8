/*
 * The ticket-presence settings of one platform: the consumer key that the ticket screen is opened
 * with.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

/**
 * A single-field Realm model that getDetached copies by value.
 */
@RealmClass
public class TicketmasterPresencePlatformConfiguration extends RealmObject implements Detachable<TicketmasterPresencePlatformConfiguration> {

    /**
     * The key that the ticket screen is opened with.
     */
    private String consumerKey;

    public TicketmasterPresencePlatformConfiguration() {
    }

    /**
     * The only field is a string, so this copy is complete.
     */
    public TicketmasterPresencePlatformConfiguration(TicketmasterPresencePlatformConfiguration source) {
        setConsumerKey(source.getConsumerKey());
    }

    public String getConsumerKey() {
        return consumerKey;
    }

    public void setConsumerKey(String consumerKey) {
        this.consumerKey = consumerKey;
    }

    /**
     * Called for the nested settings when a TicketmasterPresenceConfiguration is detached.
     */
    @Override
    public TicketmasterPresencePlatformConfiguration getDetached() {
        return new TicketmasterPresencePlatformConfiguration(this);
    }
}
