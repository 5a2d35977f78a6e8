package com.belrelia.sdk.core.managers.flashseats;

import com.belrelia.sdk.core.models.flashseats.User;

/**
 * The member's Mobile ID, shown as a QR code at the gate: the member id and the mobile
 * identification number of the signed-in user.
 */
public class MobileIdManager {

    public String flashIdForMemberId() {
        User user = UserManager.getInstance().getUser();
        return user.getMemberId() + "-" + user.getMobileId();
    }
}
