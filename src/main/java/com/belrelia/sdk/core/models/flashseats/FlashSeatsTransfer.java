/*
 * Transfer action with the recipient's details, fees, device and location data, and the tickets
 * involved. getTicketModels turns those tickets into Ticket models tagged with the recipient and
 * the transfer action id.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FlashSeatsTransfer {

    @SerializedName("TransferActionId") public long transferActionId;
    @SerializedName("MemberId") public long memberId;
    @SerializedName("ToEmailAddress") public String toEmailAddress;
    @SerializedName("ToFirstName") public String toFirstName;
    @SerializedName("ToLastName") public String toLastName;
    @SerializedName("ToMessage") public String toMessage;
    @SerializedName("SalesTaxOnFee") public float salesTaxOnFee;
    @SerializedName("Event")public FlashSeatsEvent event;
    @SerializedName("Tickets") public List<FlashSeatsTicket> tickets;
    @SerializedName("WaiveTransferFee") public float waiveTransferFee;
    @SerializedName("TransferConnectionFee") public float transferConnectionFee;
    @SerializedName("SettlementMethodId") public int settlementMethodId;
    @SerializedName("ActivityType") public int activityType;
    @SerializedName("SiteSkinId") public int siteSkinId;
    @SerializedName("ToPhoneExtension") public int toPhoneExtension;
    @SerializedName("ToContactPhone") public long toContactPhone;
    @SerializedName("DeviceType") public int deviceType;
    /**
     * Unlike the other keys, this one starts lowercase, so the JSON must use exactly this
     * spelling.
     */
    @SerializedName("deviceIdentifier") public long deviceIdentifier;
    @SerializedName("MeoCoordinatesLatitude") public double meoCoordinatesLatitude;
    @SerializedName("MeoCoordinatesLongitude") public double meoCoordinatesLongitude;
    @SerializedName("BatchId") public int batchId;
    @SerializedName("TicketIds") public List<Integer> ticketIds;

    /**
     * Builds each model through buildTicketModel, so it starts as Available, then copies the
     * recipient's name, message and action id onto it. tickets must be non-null.
     */
    public List<Ticket> getTicketModels() {
        List<Ticket> result = new ArrayList<Ticket>();
        for (FlashSeatsTicket ticket : tickets) {
            Ticket model = ticket.buildTicketModel();
            model.setForwardedFirstName(toFirstName);
            model.setForwardedLastName(toLastName);
            model.setForwardedMessage(toMessage);
            model.setForwardedActionId(transferActionId);
            // With a recipient email, a raw ticketState of 9 becomes Forwarded, 1 becomes
            // Received, and any other value stays Available. Without an email, the email is set to
            // an empty string rather than null, and the state stays Available.
            if (toEmailAddress != null) {
                model.setForwardedEmail(toEmailAddress);
                if (ticket.ticketState == 9) model.setState(TicketState.Forwarded);
                if (ticket.ticketState == 1) model.setState(TicketState.Received);
            } else {
                model.setForwardedEmail("");
            }
            result.add(model);
        }
        return result;
    }
}
