/*
 * Stand-in for the ticket-presence SDK's user info (see PresenceSDK): the signed-in member.
 */
package com.dranotix.presencesdk.login;

public final class UserInfoManager {

    private UserInfoManager() {
    }

    public static final class MemberInfo {
        public final String email;

        public MemberInfo(String email) {
            this.email = email;
        }
    }
}
