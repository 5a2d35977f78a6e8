/*
 * The transfer details the ticket seller answers: one item per transferred ticket.
 */
package com.dranotix.presencesdk.transfer;

public class TmxTransferDetailsResponseBody {

    public static class TmxTransferDetailItem {
    }
}
