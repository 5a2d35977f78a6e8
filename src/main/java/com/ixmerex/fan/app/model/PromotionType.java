package com.ixmerex.fan.app.model;

import com.google.common.base.Strings;

public enum PromotionType {
    IN_VENUE_REDEEMABLE(1, true),
    ANYWHERE_REDEEMABLE(2, true),
    IN_VENUE_NON_REDEEMABLE(3, false),
    ANYWHERE_NON_REDEEMABLE(4, false);

    private int priority;
    private boolean isRedeemable;

    PromotionType(int priority, boolean redeemable) {
        this.priority = priority;
        this.isRedeemable = redeemable;
    }

    /**
     * Get the Promo Type that a promotion falls under.
     *
     * @param redeemable true if the promotion can be redeemed, false otherwise
     * @param locationId null or empty if the promotion is valid anywhere, otherwise the promotion
     *                   is treated as valid only within the venue
     *
     * @return the PromotionType corresponding to the requested parameters
     */
    public static PromotionType getPromoType(boolean redeemable, String locationId) {
        if (Strings.isNullOrEmpty(locationId)) {
            return redeemable ? ANYWHERE_REDEEMABLE : ANYWHERE_NON_REDEEMABLE;
        } else {
            return redeemable ? IN_VENUE_REDEEMABLE : IN_VENUE_NON_REDEEMABLE;
        }
    }

    public int getPriority() {
        return priority;
    }

    public boolean isRedeemable() {
        return isRedeemable;
    }

    @Override
    public String toString() {
        return String.format("%s:\tPriority='%s'\tRedeemable='%s'",
                this.name(), priority, isRedeemable);
    }
}
