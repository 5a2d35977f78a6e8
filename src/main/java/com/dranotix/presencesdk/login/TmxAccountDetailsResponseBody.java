/*
 * The account details of a signed-in member ({TMX_URL_CONFIG}/member/account/details.json): for a
 * team (Archtics) member, the related accounts it can switch to.
 */
package com.dranotix.presencesdk.login;

public class TmxAccountDetailsResponseBody {

    public static class TmxArchticsMemberInfo {

        /** One related account: its name and member id, whether it is the signed-in one and the default. */
        public static class MemberRelatedAccount {
            public String mName;
            public String mMemberId;
            public boolean mIsCurrent;
            public boolean mIsDefault;
        }
    }
}
