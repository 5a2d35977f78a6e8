/*
 * Maps one offer listing parsed by Gson and turns it into app models. getTicketModels builds a
 * Ticket for each raw ticket, marks those in raw state 2 as Listed under this listing's id, and
 * sorts them by seat. getTicketIds and ticketIdString reuse that list, so ids come out in seat
 * order. getTicketListing copies the listing's price, quantity, notes, formats and expiry into a
 * TicketListing, and purchasableQuantity guards the optional quantity list against null.
 */
package com.belrelia.sdk.core.models.flashseats;

import android.text.TextUtils;

import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.utils.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class OfferList {

    @SerializedName("ActivityType")
    public int activityType;
    @SerializedName("AskPrice")
    public float askPrice;
    /**
     * Gson parses this field straight into a Date, while expireDateTime stays a string until
     * getTicketListing parses it.
     */
    @SerializedName("BidExpiryDate")
    public Date bidExpiryDate;
    @SerializedName("CreateDateTime")
    public String createDateTime;
    @SerializedName("DeviceType")
    public int deviceType;
    @SerializedName("ExpireDateTime")
    public String expireDateTime;
    @SerializedName("ExpireFormat")
    public int expireFormat;
    @SerializedName("GeoCoordinatesLatitude")
    public double geoCoordinatesLatitude;
    @SerializedName("GeoCoordinatesLongitude")
    public double geoCoordinatesLongitude;
    @SerializedName("MemberId")
    public long memberId;
    @SerializedName("OfferExpireDate")
    public String offerExpireDate;
    @SerializedName("OfferExpireTime")
    public String offerExpireTime;
    @SerializedName("OfferListingId")
    public long offerListingId;
    @SerializedName("QuantityAvailable")
    public float quantityAvailable;
    @SerializedName("RowName")
    public String rowName;
    @SerializedName("SectionName")
    public String sectionName;
    @SerializedName("SellerNotes")
    public String sellerNotes;
    @SerializedName("SiteSkinId")
    public int siteSkinId;
    @SerializedName("SplitFormat")
    public int splitFormat;
    @SerializedName("Tickets")
    public List<FlashSeatsTicket> tickets;
    @SerializedName("deviceIdentifier")
    public long deviceIdentifier;
    @SerializedName("Event")
    public FlashSeatsEvent event;
    @SerializedName("PurchasableQuantityList")
    public ArrayList<Integer> purchasableQuantityList;

    /**
     * Builds a new list on each call, so callers can add to it without touching the raw tickets;
     * OfferListings.getOrders relies on this when it appends tickets from later listings.
     */
    public List<Ticket> getTicketModels() {
        List<Ticket> ticketModels = new ArrayList<>();
        for (FlashSeatsTicket offerTicket : tickets) {
            Ticket ticketModel = offerTicket.buildTicketModel();
            // raw state 2 marks a ticket that belongs to this listing
            if (offerTicket.ticketState == 2) {
                ticketModel.setState(TicketState.Listed);
                // Only Listed tickets get the listing id, which is what
                // Order.listedTickets(listingId) matches on; other tickets keep whatever
                // buildTicketModel set.
                ticketModel.setListingId(offerListingId);
            }
            ticketModels.add(ticketModel);
        }
        Collections.sort(ticketModels, new SeatComparator());
        return ticketModels;
    }

    public TicketListing getTicketListing() {
        TicketListing newList = new TicketListing();
        newList.setListingId(this.offerListingId);
        // Expiry comes from expireDateTime, not from offerExpireDate or offerExpireTime.
        newList.setExpirationDate(DateUtils.parseFlashSeatsDate(this.expireDateTime));
        newList.setSellerNotes(this.sellerNotes);
        newList.setQuantity(this.quantityAvailable);
        newList.setExpirationFormat(this.expireFormat);
        newList.setPricePerTicket(this.askPrice);
        newList.setSplitFormat(this.splitFormat);
        return newList;
    }

    /**
     * When the field is present the method returns that same list, so changes to the result change
     * this offer; when it is absent a fresh empty list is returned and the field stays null.
     */
    public List<Integer> purchasableQuantity() {
        List<Integer> purchasableQuantity = new ArrayList<>();

        if (this.purchasableQuantityList != null) {
            purchasableQuantity = this.purchasableQuantityList;
        }

        return purchasableQuantity;
    }

    /**
     * Returns a list of ticket ids in the offer
     */
    public List<String> getTicketIds() {
        List<String> ticketIds = new ArrayList<String>();
        List<Ticket> tickets = getTicketModels();

        for (Ticket ticket : tickets) {
            ticketIds.add(String.format("%d", ticket.getTicketId()));
        }

        return ticketIds;
    }

    public String ticketIdString() {

        // Joins the seat-ordered ids with commas and no spaces, so ids 17 and 18 give "17,18".
        return TextUtils.join(",", getTicketIds());
    }

    /**
     * Compares seats as strings, so the order is lexicographic and seat "10" sorts before seat
     * "9".
     */
    public class SeatComparator implements Comparator<Ticket> {
        @Override
        public int compare(Ticket a, Ticket b) {
            return a.getSeat().compareTo(b.getSeat());
        }
    }
}
