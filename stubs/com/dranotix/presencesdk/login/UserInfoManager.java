/*
 * Stand-in for the ticket-presence SDK's user info (see PresenceSDK): the signed-in member.
 */
package com.dranotix.presencesdk.login;

public final class UserInfoManager {

    private UserInfoManager() {
    }

    /** The account id shown for a team (Archtics) member id; the stand-in's member ids are the account ids. */
    public static String getArchticsAccountId(String memberId) {
        return memberId;
    }

    public static final class MemberInfo {
        public final String email;

        public MemberInfo(String email) {
            this.email = email;
        }
    }
}
