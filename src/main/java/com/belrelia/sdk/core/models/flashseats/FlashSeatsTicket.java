/*
 * Ticket as the service sends it; buildTicketModel copies the id, the seat location and the sell
 * and transfer flags onto a Ticket model.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.google.gson.annotations.SerializedName;

public class FlashSeatsTicket {

    @SerializedName("TicketId") public long ticketId;
    @SerializedName("MemberId") public long memberId;
    @SerializedName("Section") public String section;
    @SerializedName("Row") public String row;
    @SerializedName("Seat") public String seat;
    @SerializedName("Neighborhood") public String neighborhood;
    @SerializedName("TicketState") public int ticketState;
    @SerializedName("TicketInListingProcess") public boolean ticketInListingProcess;
    @SerializedName("CanSell") public boolean canSell;
    @SerializedName("GeneralAdmissionMode") public int generalAdmissionMode;
    @SerializedName("ExternalSeatInfo1") public String externalSeatInfo1;
    @SerializedName("FaceValue") public double faceValue;
    @SerializedName("CanTransfer") public boolean canTransfer;


    /**
     * Every model starts as Available, whatever ticketState holds; FlashSeatsTransfer later
     * overrides this for transferred tickets. Member id, neighborhood, face value and admission
     * mode are not copied. The double-brace form returns an anonymous Ticket subclass.
     */
    public Ticket buildTicketModel() {
        return new Ticket () {{
            setTicketId(ticketId);
            setCanSell(canSell);
            setCanTransfer(canTransfer);
            setExternalSeatInfo(externalSeatInfo1);
            setRow(row);
            setSeat(seat);
            setSection(section);
            setState(TicketState.Available);
        }};
    }
}
