/*
 * Holds constants for loading account details: the endpoint under the global config base URL and a
 * per-process instance ID.
 */
package com.dranotix.presencesdk.login;

import com.dranotix.presencesdk.TmxGlobalConstants;

import java.util.UUID;

public final class TmxLoginConstants {

    final static class AccountDetailsConstants {
        static final String accountDetailsUrl = TmxGlobalConstants.TMX_URL_CONFIG + "/member/account/details.json";
        public static final String instanceId = UUID.randomUUID().toString();
    }
}
