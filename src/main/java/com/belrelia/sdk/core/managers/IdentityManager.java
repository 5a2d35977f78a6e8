/*
 * Contract for identity operations: startup, push token registration, location and profile
 * updates, and linking of external or provider identities. Most methods report completion through
 * a Callback, but linkExternalIdentity takes a string map and has no callback.
 */
package com.belrelia.sdk.core.managers;

import com.belrelia.sdk.core.models.Identity;
import com.belrelia.sdk.core.models.Location;

import java.util.Map;

public interface IdentityManager {

    void initialize(com.belrelia.sdk.core.Callback callback);

    void registerForPushNotifications(String deviceToken, com.belrelia.sdk.core.Callback callback);

    void updateLocationForIdentity(Location newLocation, com.belrelia.sdk.core.Callback onCompleteCallback);

    void updateIdentity(Identity data, com.belrelia.sdk.core.Callback onCompleteCallback);

    void linkExternalIdentity(Map<String, String> data);

    void linkIdentity(int provider, com.belrelia.sdk.core.Callback callback);
}
