/*
 * Represents one product line of an order, with its events and tickets, built from the API tree
 * map or from a database row. Its id joins the order number with the product's event code.
 * toContentValues also derives and assigns each ticket's id from that product id, so ticket ids
 * exist only after the product has been written out. The cursor constructor leaves events and
 * tickets empty until setEvents and setTickets fill them.
 */
package com.belrelia.sdk.core.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.belrelia.sdk.core.managers.ResourceManager;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

public class Product extends BaseModel{
    private String productCode;
    private String productId;
    private Boolean mobileTicketsEnabled;
    private String mobileTicketsEnabledMessage;
    private List<Ticket> tickets = new ArrayList<Ticket>();
    private List<Event> events = new ArrayList<Event>();

    public Product(){}

    public Product(Cursor cursor){
        productCode = cursor.getString(cursor.getColumnIndex("product_code"));
        productId = cursor.getString(cursor.getColumnIndex("product_id"));
        mobileTicketsEnabled = cursor.getInt(cursor.getColumnIndex("mobile_tickets_enabled")) == 1;
        mobileTicketsEnabledMessage = cursor.getString(cursor.getColumnIndex("mobile_tickets_enabled_message"));
    }

    public Product(String orderId, LinkedTreeMap treeMap){
        productCode = String.valueOf(treeMap.get("eventCode"));
        // Composite id: order number "1234" and eventCode "EV1" give "1234:EV1". String.valueOf
        // turns a missing code into "null".
        productId = String.format("%s:%s", orderId, productCode);
        mobileTicketsEnabled = (Boolean) treeMap.get("mobileTicketsEnabled");
        mobileTicketsEnabledMessage = (String) treeMap.get("mobileTicketsEnabledMessage");
        // The event and seats lists must both be present, since the helpers iterate over them
        // directly.
        setUpEvents((ArrayList) treeMap.get("event"));
        setUpTickets((ArrayList) treeMap.get("seats"));
    }

    public String getProductId() {
        return productId;
    }

    public String getProductCode() {
        return productCode;
    }

    public Boolean getMobileTicketsEnabled() {
        return mobileTicketsEnabled;
    }

    public String getMobileTicketsEnabledMessage() {
        return mobileTicketsEnabledMessage;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    private void setUpEvents(ArrayList<LinkedTreeMap> events){
        for (LinkedTreeMap event : events){
            Event evt = new Event(event);
            this.events.add(evt);
        }
    }

    private void setUpTickets(ArrayList<LinkedTreeMap> treeMaps){
        for(LinkedTreeMap treeMap : treeMaps){
            Ticket ticket = new Ticket(treeMap);
            tickets.add(ticket);
        }
    }

    @Override
    public ContentValues toContentValues() {
        Gson gson = ResourceManager.getInstance().getGsonInstance();
        final ContentValues contentValues = new ContentValues();

        contentValues.put("product_id", productId);
        contentValues.put("product_code", productCode);
        contentValues.put("mobile_tickets_enabled", mobileTicketsEnabled);
        contentValues.put("mobile_tickets_enabled_message", mobileTicketsEnabledMessage);

        // Both keys are put again below, and ContentValues keeps the last value, so the row ends
        // up holding the id lists.
        contentValues.put("ticket_ids", gson.toJson(tickets));
        contentValues.put("event_ids", gson.toJson(events));

        List<String> ticketIds = new ArrayList<String>();
        for (Ticket ticket : tickets){
            // Assigns each ticket its id as a side effect: product id "1234:EV1" and ticket name
            // "Row A" give "1234:EV1:ROW A". getName() must return a non-null value.
            ticket.setTicketId(String.format("%s:%s", productId, ticket.getName().toUpperCase()));
            ticketIds.add(ticket.getTicketId());
        }
        contentValues.put("ticket_ids", gson.toJson(ticketIds));

        List<String> eventIds = new ArrayList<String>();
        for (Event event : events){
            eventIds.add(event.getEventId());
        }
        contentValues.put("event_ids", gson.toJson(eventIds));

        return contentValues;
    }
}
