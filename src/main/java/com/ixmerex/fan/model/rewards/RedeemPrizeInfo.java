/*
 * Builds a nested chain of data, then attributes, then redeemableSource, whose only settable value
 * is the id of the prize to redeem.
 */
package com.ixmerex.fan.model.rewards;

import com.ixmerex.fan.model.rewards.fragments.Relationship;

public class RedeemPrizeInfo {

    private RedeemPrizeInfoData data;

    /**
     * Each level creates the next in its constructor, so the whole chain exists before
     * setIdOfPrizeToRedeem walks it.
     */
    public RedeemPrizeInfo() {
        data = new RedeemPrizeInfoData();
    }

    public void setIdOfPrizeToRedeem(final String id) {
        data.getAttributes().setId(id);
    }

    private static class RedeemPrizeInfoData {

        private RedeemPrizeAttributes attributes;

        RedeemPrizeInfoData() {
            this.attributes = new RedeemPrizeAttributes();
        }

        public RedeemPrizeAttributes getAttributes() {
            return attributes;
        }

        public void setAttributes(final RedeemPrizeAttributes attributes) {
            this.attributes = attributes;
        }
    }

    private static class RedeemPrizeAttributes {

        private Relationship redeemableSource;

        RedeemPrizeAttributes() {
            this.redeemableSource = new Relationship();
        }

        public String getId() {
            return redeemableSource.getId();
        }

        /**
         * The id lives on the Relationship, not on this object; getId reads it back from there.
         */
        public void setId(final String id) {
            redeemableSource.setId(id);
        }
    }
}
