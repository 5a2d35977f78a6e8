/*
 * Stand-in for the ticket-presence SDK's user info (see PresenceSDK): the signed-in member, as the
 * seller's service answers it.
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
        public final String memberId;
        public final String name;

        public MemberInfo(String email, String memberId, String name) {
            this.email = email;
            this.memberId = memberId;
            this.name = name;
        }
    }
}
