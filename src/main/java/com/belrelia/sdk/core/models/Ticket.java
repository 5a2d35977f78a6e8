/*
 * Holds one ticket's seat, state, fulfilment and barcode details and moves them between three
 * forms: a database row read through a Cursor, a Gson-parsed map from a service response, and
 * ContentValues for writing back to the database. The Cursor constructor and toContentValues use
 * the same column names, so a saved ticket reads back with the same fields. orderId,
 * fulfillmentHeldUntilDate and products are in neither form and are set only through setters. The
 * map constructor hands the nested barcode object to setUpBarcodeDetails, and getTicketImage turns
 * the stored Base64 barcode data into a Bitmap on demand.
 */
package com.belrelia.sdk.core.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class is responsible to hold info about user's ticket
 * It also converts a cursor or map object to Ticket Object
 */
public class Ticket extends BaseModel {

    /**
     * The map constructor never fills this, so it reaches the ticket_id column only if setTicketId
     * is called before saving.
     */
    private String ticketId;
    private String orderId;
    private String barcodeForwardedEmail;
    private String barcodeForwardedFirstName;
    private String barcodeForwardedLastName;
    /**
     * Base64 text of the rendered barcode image, decoded by getTicketImage. When a map has no
     * mobileTicket object this is the empty string, not null.
     */
    private String barcodeImageData;
    private Boolean barcodeIsValid;
    private String barcodeStatus;
    private Boolean forwardAllowed;
    private int itemNumber;
    private String name;
    private String seatNumber;
    private String seatRow;
    private String seatSection;
    /**
     * Stored in and read from the seat_state column, not a ticket_state column.
     */
    private String ticketState;
    private int barcodeStatusId;
    private String fulfillmentId;
    private Date fulfillmentHeldUntilDate;
    private String barcodeOriginalCustomerName;
    /**
     * Starts as an empty list, so getProducts returns null only if setProducts was given null.
     * toContentValues does not persist this list.
     */
    private List<Product> products = new ArrayList<>();

    public Ticket() {
    }

    /**
     * The cursor must already be on a row, and its projection must include every column read here.
     * getColumnIndex returns -1 for a missing column, and the getters fail on that index.
     */
    public Ticket(Cursor c) {
        this.ticketId = c.getString(c.getColumnIndex("ticket_id"));
        // Booleans are stored as integers, so only 1 becomes true and any other value gives false.
        this.barcodeIsValid = c.getInt(c.getColumnIndex("barcode_is_valid")) == 1;
        this.itemNumber = c.getInt(c.getColumnIndex("item_number"));
        this.name = c.getString(c.getColumnIndex("name"));
        this.seatSection = c.getString(c.getColumnIndex("seat_section"));
        this.seatRow = c.getString(c.getColumnIndex("seat_row"));
        this.seatNumber = c.getString(c.getColumnIndex("seat_number"));
        this.forwardAllowed = c.getInt(c.getColumnIndex("forward_allowed")) == 1;
        this.ticketState = c.getString(c.getColumnIndex("seat_state"));
        this.fulfillmentId = c.getString(c.getColumnIndex("fulfillment_id"));
        this.barcodeStatusId = c.getInt(c.getColumnIndex("barcode_status_id"));
        this.barcodeOriginalCustomerName = c.getString(c.getColumnIndex("barcode_original_customer_name"));
        this.barcodeStatus = c.getString(c.getColumnIndex("barcode_status"));
        this.barcodeImageData = c.getString(c.getColumnIndex("barcode_image_data"));
        this.barcodeForwardedEmail = c.getString(c.getColumnIndex("barcode_forwarded_email"));
        this.barcodeForwardedFirstName = c.getString(c.getColumnIndex("barcode_forwarded_first_name"));
        this.barcodeForwardedLastName = c.getString(c.getColumnIndex("barcode_forwarded_last_name"));


    }

    /**
     * Expects the untyped map Gson builds for a ticket object, where JSON numbers arrive as
     * Double; that is why numbers are cast to Double and then converted with intValue.
     * forwardInformation and barcode must be present objects, while fulfillment may be missing.
     * ticketId and orderId are not read here.
     */
    public Ticket(LinkedTreeMap ticketMap) {
        // A missing key leaves this null, whereas the cursor form always yields true or false.
        this.barcodeIsValid = (Boolean) ticketMap.get("barcodeIsValid");

        // Without the key, itemNumber keeps its default of 0. For example, a JSON value 3 arrives
        // as 3.0 and becomes 3.
        if (ticketMap.containsKey("itemNumber")) {
            this.itemNumber = ((Double) ticketMap.get("itemNumber")).intValue();
        }
        this.name = (String) ticketMap.get("name");
        this.seatSection = (String) ticketMap.get("section");
        this.seatRow = (String) ticketMap.get("row");
        this.seatNumber = (String) ticketMap.get("number");
        // Reads forwardAllowed from the nested forwardInformation object. If that object is
        // missing, the constructor fails with a NullPointerException.
        this.forwardAllowed = (Boolean) (((LinkedTreeMap) ticketMap.get("forwardInformation")).get("forwardAllowed"));
        this.ticketState = (String) ticketMap.get("state");
        // Reset first so that any failure in the nested lookup below leaves null. Such failures
        // include a missing fulfillment object or a non-string id.
        this.fulfillmentId = null;
        try {
            this.fulfillmentId = (String) (((LinkedTreeMap) ticketMap.get("fulfillment")).get("fulfillmentId"));
        } catch (Exception ex) {

        }

        // Runs last and fills barcode status, status id, image data and forwarding customer fields
        // from the nested barcode object.
        setUpBarcodeDetails((LinkedTreeMap) ticketMap.get("barcode"));

    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setBarcodeForwardedEmail(String barcodeForwardedEmail) {
        this.barcodeForwardedEmail = barcodeForwardedEmail;
    }

    public void setBarcodeForwardedFirstName(String barcodeForwardedFirstName) {
        this.barcodeForwardedFirstName = barcodeForwardedFirstName;
    }

    public void setBarcodeForwardedLastName(String barcodeForwardedLastName) {
        this.barcodeForwardedLastName = barcodeForwardedLastName;
    }

    public void setBarcodeImageData(String barcodeImageData) {
        this.barcodeImageData = barcodeImageData;
    }

    public void setBarcodeIsValid(Boolean barcodeIsValid) {
        this.barcodeIsValid = barcodeIsValid;
    }

    public void setBarcodeStatus(String barcodeStatus) {
        this.barcodeStatus = barcodeStatus;
    }

    public void setForwardAllowed(Boolean forwardAllowed) {
        this.forwardAllowed = forwardAllowed;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setSeatRow(String seatRow) {
        this.seatRow = seatRow;
    }

    public void setSeatSection(String seatSection) {
        this.seatSection = seatSection;
    }

    public void setTicketState(String ticketState) {
        this.ticketState = ticketState;
    }

    public void setBarcodeStatusId(int barcodeStatusId) {
        this.barcodeStatusId = barcodeStatusId;
    }

    public void setFulfillmentId(String fulfillmentId) {
        this.fulfillmentId = fulfillmentId;
    }

    public Date getFulfillmentHeldUntilDate() {
        return fulfillmentHeldUntilDate;
    }

    public void setFulfillmentHeldUntilDate(Date fulfillmentHeldUntilDate) {
        this.fulfillmentHeldUntilDate = fulfillmentHeldUntilDate;
    }

    public void setBarcodeOriginalCustomerName(String barcodeOriginalCustomerName) {
        this.barcodeOriginalCustomerName = barcodeOriginalCustomerName;
    }


    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getBarcodeForwardedEmail() {
        return barcodeForwardedEmail;
    }

    public String getBarcodeForwardedFirstName() {
        return barcodeForwardedFirstName;
    }

    public String getBarcodeForwardedLastName() {
        return barcodeForwardedLastName;
    }

    public String getBarcodeImageData() {
        return barcodeImageData;
    }

    public Boolean getBarcodeIsValid() {
        return barcodeIsValid;
    }

    public String getBarcodeStatus() {
        return barcodeStatus;
    }

    public Boolean getForwardAllowed() {
        return forwardAllowed;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public String getName() {
        return name;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getSeatRow() {
        return seatRow;
    }

    public String getSeatSection() {
        return seatSection;
    }

    public String getTicketState() {
        return ticketState;
    }

    public int getBarcodeStatusId() {
        return barcodeStatusId;
    }

    public String getFulfillmentId() {
        return fulfillmentId;
    }

    public String getBarcodeOriginalCustomerName() {
        return barcodeOriginalCustomerName;
    }

    public List<Product> getProducts() {
        return this.products;
    }

    /**
     * Decodes barcodeImageData on every call, with no caching. Returns null when the data is null
     * or when BitmapFactory cannot build an image from the decoded bytes. Text that is not valid
     * Base64 makes Base64.decode throw IllegalArgumentException.
     */
    public Bitmap getTicketImage() {
        byte[] icon = null;
        Bitmap ticketBitmap = null;

        if (this.barcodeImageData != null) {
            icon = android.util.Base64.decode(this.barcodeImageData, android.util.Base64.DEFAULT);

            ticketBitmap = BitmapFactory.decodeByteArray(icon, 0, icon.length);
        }

        return ticketBitmap;
    }

    /**
     * statusId must be present because its Double is unboxed directly. The other keys may be
     * absent.
     */
    private void setUpBarcodeDetails(LinkedTreeMap barcodeMap) {

        this.barcodeStatusId = ((Double) barcodeMap.get("statusId")).intValue();
        this.barcodeOriginalCustomerName = (String) barcodeMap.get("originalCustomerName");
        this.barcodeStatus = (String) barcodeMap.get("status");

        LinkedTreeMap mobileTicketMap = (LinkedTreeMap) barcodeMap.get("mobileTicket");
        // With no mobileTicket object, the image data becomes an empty string rather than null.
        if (mobileTicketMap != null)
            this.barcodeImageData = (String) mobileTicketMap.get("renderedTicketData");
        else this.barcodeImageData = "";

        LinkedTreeMap customerMap = (LinkedTreeMap) barcodeMap.get("customer");
        // With no customer object, the three forwarded fields keep whatever values they already
        // held, which is null on a new Ticket.
        if (customerMap != null) {
            this.barcodeForwardedEmail = (String) customerMap.get("email");
            this.barcodeForwardedFirstName = (String) customerMap.get("firstName");
            this.barcodeForwardedLastName = (String) customerMap.get("lastName");
        }
    }


    /**
     * Writes the same columns the Cursor constructor reads, under the same names. Boolean fields
     * go in as Boolean values, and null fields are stored as NULL.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();

        contentValues.put("ticket_id", ticketId);
        contentValues.put("barcode_is_valid", barcodeIsValid);
        contentValues.put("item_number", itemNumber);
        contentValues.put("name", name);
        contentValues.put("seat_section", seatSection);
        contentValues.put("seat_row", seatRow);
        contentValues.put("seat_number", seatNumber);
        contentValues.put("forward_allowed", forwardAllowed);
        contentValues.put("seat_state", ticketState);
        contentValues.put("fulfillment_id", fulfillmentId);
        contentValues.put("barcode_status_id", barcodeStatusId);
        contentValues.put("barcode_original_customer_name", barcodeOriginalCustomerName);
        contentValues.put("barcode_status", barcodeStatus);
        contentValues.put("barcode_image_data", barcodeImageData);
        contentValues.put("barcode_forwarded_email", barcodeForwardedEmail);
        contentValues.put("barcode_forwarded_first_name", barcodeForwardedFirstName);
        contentValues.put("barcode_forwarded_last_name", barcodeForwardedLastName);

        return contentValues;
    }
}
