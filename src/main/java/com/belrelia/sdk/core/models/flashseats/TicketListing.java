/*
 * Holds one seller ticket listing: its id, quantity, prices, fee and tax amounts, seller notes,
 * format codes and two dates. The values come from a database Cursor row, from setters, or in part
 * from a SellerFeesResponse. toContentValues writes the same fields back under the same column
 * keys. The constructor and toContentValues must therefore name identical columns. Each Date is
 * stored as epoch milliseconds, with 0 standing for no date.
 */
package com.belrelia.sdk.core.models.flashseats;

import android.content.ContentValues;
import android.database.Cursor;

import com.belrelia.sdk.core.models.BaseModel;

import java.util.Date;

public class TicketListing extends BaseModel {

    private long listingId;
    private float quantity;
    private float pricePerTicket;
    private float purchasePrice;
    private float totalPrice;
    private float salesTaxOnFee;
    private boolean isAlertsForNewBidsEnabled;
    private boolean isFeeWaived;
    private float admissionTax;
    private String connectionFee;
    private String sellerNotes;
    private int splitFormat;
    private int expirationFormat;
    private Date expirationDate;
    private Date createdDate;

    /**
     * Copies only the six fee-related values: admission tax, connection fee, fee waiver, sales tax
     * on fee, total price and purchase price. Listing id, quantity, price per ticket, notes,
     * formats and dates keep their current values. A null argument throws NullPointerException on
     * the first field read.
     */
    public void populateSellerFeeDetails(SellerFeesResponse sellerFeesResponse) {
        this.admissionTax = sellerFeesResponse.admissionTax;
        this.connectionFee = sellerFeesResponse.connectionFee;
        this.isFeeWaived = sellerFeesResponse.isFeeWaived;
        this.salesTaxOnFee = sellerFeesResponse.salesTaxOnFee;
        this.totalPrice = sellerFeesResponse.totalPrice;
        this.purchasePrice = sellerFeesResponse.purchasePrice;
    }

    public void setAdmissionTax(float admissionTax) {
        this.admissionTax = admissionTax;
    }

    public float getAdmissionTax() {
        return admissionTax;
    }

    public void setConnectionFee(String connectionFee) {
        this.connectionFee = connectionFee;
    }

    public String getConnectionFee() {
        return connectionFee;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Date getExpirationDate() {
        return this.expirationDate;
    }

    public void setIsAlertsForNewBidsEnabled(boolean isAlertsForNewBidsEnabled) {
        this.isAlertsForNewBidsEnabled = isAlertsForNewBidsEnabled;
    }

    public boolean getIsAlertsForNewBidsEnabled() {
        return this.isAlertsForNewBidsEnabled;
    }

    public void setIsFeeWaived(boolean isFeeWaived) {
        this.isFeeWaived = isFeeWaived;
    }

    public boolean getIsFeeWaived() {
        return this.isFeeWaived;
    }

    public void setListingId(long listingId) {
        this.listingId = listingId;
    }

    public long getListingId() {
        return this.listingId;
    }

    public void setPricePerTicket(float pricePerTicket) {
        this.pricePerTicket = pricePerTicket;
    }

    public float getPricePerTicket() {
        return this.pricePerTicket;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public float getQuantity() {
        return this.quantity;
    }

    public void setSalesTaxOnFee(float salesTaxOnFee) {
        this.salesTaxOnFee = salesTaxOnFee;
    }

    public float getSalesTaxOnFee() {
        return this.salesTaxOnFee;
    }

    public void setSellerNotes(String sellerNotes) {
        this.sellerNotes = sellerNotes;
    }

    public String getSellerNotes() {
        return this.sellerNotes;
    }

    public void setExpirationFormat(int expirationFormat) {
        this.expirationFormat = expirationFormat;
    }

    public int getExpirationFormat() {
        return this.expirationFormat;
    }

    public void setSplitFormat(int splitFormat) {
        this.splitFormat = splitFormat;
    }

    public int getSplitFormat() {
        return this.splitFormat;
    }

    public void setPurchasePrice(float purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public float getPurchasePrice() {
        return this.purchasePrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public float getTotalPrice() {
        return this.totalPrice;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public Date getCreatedDate() {
        return this.createdDate;
    }


    public TicketListing() {}

    /**
     * Reads every field from the cursor's current row, so the caller must have moved the cursor
     * onto a row first. Each column name must match the key toContentValues writes, letter for
     * letter, including "fee_Wavied" and "split_foramt". A name the cursor lacks gives
     * getColumnIndex a result of -1, and the following get call then fails.
     */
    public TicketListing (Cursor cursor) {
        this.listingId = cursor.getLong(cursor.getColumnIndex("listing_id"));
        this.admissionTax = cursor.getFloat(cursor.getColumnIndex("admission_tax"));
        this.connectionFee = cursor.getString(cursor.getColumnIndex("connection_fee"));

        // Only a positive value becomes a Date. toContentValues writes 0L for a null
        // expirationDate, so a null date reads back as null rather than as the 1970 epoch.
        long expTime = cursor.getLong(cursor.getColumnIndex("expiration_date"));
        if (expTime > 0) {
            this.expirationDate = new Date(expTime);
        }

        // Booleans are stored as integers, and only the value 1 reads as true. Any other number,
        // such as 0 or 2, reads as false.
        this.isAlertsForNewBidsEnabled = cursor.getInt(cursor.getColumnIndex("alerts_for_new_bid")) == 1;
        this.isFeeWaived = cursor.getInt(cursor.getColumnIndex("fee_Wavied")) == 1;

        this.pricePerTicket = cursor.getFloat(cursor.getColumnIndex("price_per_ticket"));
        this.quantity = cursor.getFloat(cursor.getColumnIndex("quantity"));
        this.salesTaxOnFee = cursor.getFloat(cursor.getColumnIndex("sales_tax_on_fee"));
        this.sellerNotes = cursor.getString(cursor.getColumnIndex("seller_notes"));

        this.expirationFormat = cursor.getInt(cursor.getColumnIndex("expiration_format"));
        this.splitFormat = cursor.getInt(cursor.getColumnIndex("split_foramt"));

        this.purchasePrice = cursor.getFloat(cursor.getColumnIndex("purchase_price"));
        this.totalPrice = cursor.getFloat(cursor.getColumnIndex("total_price"));

        // Follows the same rule as the expiration date: a stored value of 0 or less leaves
        // createdDate null.
        long createdTime = cursor.getLong(cursor.getColumnIndex("created_date"));
        if (createdTime > 0) {
            this.createdDate = new Date(createdTime);
        }
    }

    /**
     * Produces one entry for each of the 15 fields, under the same keys the Cursor constructor
     * reads, so a saved row can be loaded back into an equal listing.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();

        contentValues.put("listing_id", listingId);
        contentValues.put("admission_tax", admissionTax);
        contentValues.put("connection_fee", connectionFee);
        // A null date is written as 0L instead of being left out, so the column always gets a
        // value and the Cursor constructor turns it back into null.
        contentValues.put("expiration_date", (expirationDate != null) ? expirationDate.getTime() : 0L);
        // ContentValues holds these as Booleans, and SQLite stores them as 1 or 0, which matches
        // the "== 1" test used when reading.
        contentValues.put("alerts_for_new_bid", isAlertsForNewBidsEnabled);
        contentValues.put("fee_Wavied", isFeeWaived);
        contentValues.put("price_per_ticket", pricePerTicket);
        contentValues.put("quantity", quantity);
        contentValues.put("sales_tax_on_fee", salesTaxOnFee);
        contentValues.put("seller_notes", sellerNotes);
        contentValues.put("expiration_format", expirationFormat);
        contentValues.put("split_foramt", splitFormat);
        contentValues.put("purchase_price", purchasePrice);
        contentValues.put("total_price", totalPrice);
        contentValues.put("created_date", (createdDate != null) ? createdDate.getTime() : 0L);

        return contentValues;
    }
}
