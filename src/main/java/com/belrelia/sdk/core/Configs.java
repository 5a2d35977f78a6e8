package com.belrelia.sdk.core;

/**
 * The SDK's client configuration: the FlashSeats site skin that its calls name.
 */
public class Configs {

    public static long getFlashSeatsSiteSkinId() {
        return Settings.getInstance().getContext().getResources().getInteger(R.integer.flashseats_site_skin_id);
    }
}
