package com.zenritor.android.events;

import android.content.BroadcastReceiver;

import com.zenritor.android.model.BroadcastType;

/**
 * Receives the events that an experience page broadcasts through the JS bridge. The host app
 * subclasses it, names the event it listens for and registers it with
 * ExperienceSDK.addExperienceObserver; the event's payload arrives in the intent's "payload" extra.
 */
public abstract class ExpObserver extends BroadcastReceiver {

    public abstract BroadcastType getBroadcastType();
}
