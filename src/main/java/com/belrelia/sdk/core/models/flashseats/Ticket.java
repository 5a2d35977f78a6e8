/*
 * Models one ticket: seat location, sell and transfer permissions, the listing it is on, forward
 * details and its TicketState. It round-trips through database rows, because toContentValues
 * writes each field under a column name and the Cursor constructor reads the same names back.
 * Dates are stored as epoch milliseconds, and the state is stored as the enum constant's name.
 */
package com.belrelia.sdk.core.models.flashseats;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.models.BaseModel;

import java.util.Date;

public class Ticket extends BaseModel {

    private long ticketId;

    /**
     * Set by OfferList only on tickets it marks Listed; Order.listedTickets(listingId) matches
     * against this value.
     */
    private long listingId;

    private boolean canSell;

    private boolean canTransfer;

    private String row;

    /**
     * Kept as text, and OfferList's SeatComparator orders tickets by comparing these strings.
     */
    private String seat;

    private String section;

    private String externalSeatInfo;

    private Date forwardedDate;

    private String forwardedEmail;

    private String forwardedFirstName;

    private String forwardedLastName;

    private String forwardedMessage;

    /**
     * Boxed, so it can be null; toContentValues then writes null.
     */
    private Long forwardedActionId;

    private TicketState state;

    public long getTicketId() {
        return ticketId;
    }

    public void setTicketId(long ticketId) {
        this.ticketId = ticketId;
    }

    public long getListingId() {
        return listingId;
    }

    public void setListingId(long listingId) {
        this.listingId = listingId;
    }

    public boolean isCanSell() {
        return canSell;
    }

    public void setCanSell(boolean canSell) {
        this.canSell = canSell;
    }

    public boolean isCanTransfer() {
        return canTransfer;
    }

    public void setCanTransfer(boolean canTransfer) {
        this.canTransfer = canTransfer;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getExternalSeatInfo() {
        return externalSeatInfo;
    }

    public void setExternalSeatInfo(String externalSeatInfo) {
        this.externalSeatInfo = externalSeatInfo;
    }

    public Date getForwardedDate() {
        return forwardedDate;
    }

    public void setForwardedDate(Date forwardedDate) {
        this.forwardedDate = forwardedDate;
    }

    public String getForwardedEmail() {
        return forwardedEmail;
    }

    public void setForwardedEmail(String forwardedEmail) {
        this.forwardedEmail = forwardedEmail;
    }

    public String getForwardedFirstName() {
        return forwardedFirstName;
    }

    public void setForwardedFirstName(String forwardedFirstName) {
        this.forwardedFirstName = forwardedFirstName;
    }

    public String getForwardedLastName() {
        return forwardedLastName;
    }

    public void setForwardedLastName(String forwardedLastName) {
        this.forwardedLastName = forwardedLastName;
    }

    public String getForwardedMessage() {
        return forwardedMessage;
    }

    public void setForwardedMessage(String forwardedMessage) {
        this.forwardedMessage = forwardedMessage;
    }

    public Long getForwardedActionId() {
        return forwardedActionId;
    }

    public void setForwardedActionId(Long forwardedActionId) {
        this.forwardedActionId = forwardedActionId;
    }

    public TicketState getState() {
        return state;
    }

    public void setState(TicketState state) {
        this.state = state;
    }

    public Ticket () {
        super();
    }

    /**
     * Expects a cursor already positioned on a row that has every column named below, since
     * getColumnIndex returns -1 for a missing column and the getter then fails.
     */
    public Ticket(Cursor cursor) {
        super();

        ticketId = cursor.getLong(cursor.getColumnIndex("ticket_id"));
        listingId =  cursor.getLong(cursor.getColumnIndex("listing_id"));
        // Only the value 1 counts as true, matching the Booleans that toContentValues puts.
        canSell = cursor.getInt(cursor.getColumnIndex("can_sell"))==1;
        canTransfer = cursor.getInt(cursor.getColumnIndex("can_transfer"))==1;
        row = cursor.getString(cursor.getColumnIndex("seat_row"));
        seat = cursor.getString(cursor.getColumnIndex("seat_seat"));
        section = cursor.getString(cursor.getColumnIndex("seat_section"));
        externalSeatInfo = cursor.getString(cursor.getColumnIndex("external_seat_info"));
        // A value of 0 or less leaves forwardedDate null. A positive value is read as epoch
        // milliseconds, so 86400000 becomes one day after the epoch.
        long date = cursor.getLong(cursor.getColumnIndex("forwarded_date"));
        if (date>0) {
            forwardedDate = new Date(date);
        }
        forwardedEmail = cursor.getString(cursor.getColumnIndex("forwarded_email"));
        forwardedFirstName = cursor.getString(cursor.getColumnIndex("forwarded_first_name"));
        forwardedLastName  = cursor.getString(cursor.getColumnIndex("forwarded_last_name"));
        forwardedMessage = cursor.getString(cursor.getColumnIndex("forwarded_message"));
        forwardedActionId = cursor.getLong(cursor.getColumnIndex("action_id"));

        // The column holds the enum constant's name, such as "Listed". An empty or null value
        // leaves state null, and a name with no matching constant makes valueOf throw
        // IllegalArgumentException.
        String stateStr= cursor.getString(cursor.getColumnIndex("state"));
        if (!TextUtils.isEmpty(stateStr)) {
            state = TicketState.valueOf(stateStr);
        }
    }

    @Override
    public ContentValues toContentValues() {

        ResourceManager.getInstance().getGsonInstance();
        ContentValues values = new ContentValues();

        values.put("ticket_id", this.ticketId);
        values.put("listing_id", this.listingId);
        // ContentValues keeps these as Booleans, and the constructor reads them back with getInt
        // and compares them to 1.
        values.put("can_sell", this.canSell);
        values.put("can_transfer", this.canTransfer);
        values.put("seat_row", this.row);
        values.put("seat_seat", this.seat);
        values.put("seat_section", this.section);
        values.put("external_seat_info", this.externalSeatInfo);
        // With no date, the column is left out of the values entirely, so on insert it takes the
        // table's default and on update it keeps its old value.
        if (forwardedDate!=null) {
            values.put("forwarded_date", forwardedDate.getTime());
        }
        values.put("forwarded_email", forwardedEmail);
        values.put("forwarded_first_name", forwardedFirstName);
        values.put("forwarded_last_name", forwardedLastName);
        values.put("forwarded_message", forwardedMessage);
        values.put("action_id", forwardedActionId);
        // Writes name() so that the constructor's TicketState.valueOf can restore it; a null state
        // is stored as null, which the constructor reads back as null.
        values.put("state", state != null ? state.name() : null);

        return values;
    }
}
