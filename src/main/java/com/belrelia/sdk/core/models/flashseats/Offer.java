/*
 * Offer record linking an event to a site skin id, stored by offer id, skin id and event id.
 */
package com.belrelia.sdk.core.models.flashseats;

import android.content.ContentValues;
import android.database.Cursor;

import com.belrelia.sdk.core.models.BaseModel;

public class Offer extends BaseModel {

    private String offerId;
    private Event event;
    private long fsSiteSkinId;

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setFsSiteSkinId(long id) {
        this.fsSiteSkinId = id;
    }

    public long getFsSiteSkinId() {
        return this.fsSiteSkinId;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return this.event;
    }

    public Offer () {};

    /**
     * Restores only the offer id and skin id. event stays null after loading, so it must be
     * attached before toContentValues is called.
     */
    public Offer (Cursor cursor) {
        this.offerId = cursor.getString(cursor.getColumnIndex("offer_id"));
        this.fsSiteSkinId = cursor.getInt(cursor.getColumnIndex("site_skin_id"));
    }

    /**
     * Also writes event_id from the attached event, which must be non-null.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("offer_id", this.offerId);
        values.put("site_skin_id", this.fsSiteSkinId);
        values.put("event_id", this.event.getEventId());
        return values;
    }
}
