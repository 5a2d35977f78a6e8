/*
 * The transfer details the ticket seller answers: one item per transferred ticket.
 */
package com.dranotix.presencesdk.transfer;

public class TmxTransferDetailsResponseBody {

    public static class TmxTransferDetailItem {
        public String mTransferId;
        public String mRecipientName;
        public String mRecipientEmail;
        public java.util.List<String> mTicketIds;
        public String mState;
        public long mSentTime;
        public long mExpiryTime;
    }
}
