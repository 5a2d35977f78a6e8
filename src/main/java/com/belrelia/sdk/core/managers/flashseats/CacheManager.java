/*
 * Caches FlashSeats data as rows through the content provider: each model turns itself into
 * ContentValues, and save writes a batch with bulkInsert. Orders are stored flat, with an event_id
 * and a JSON list of ticket ids, and queryOrders rebuilds each order by loading its event and then
 * its tickets in id order. Offers keep an event_id too, so events are written alongside both
 * orders and offers. clearAllData saves the offer events again after it wipes the events table.
 * All work runs synchronously on the caller's thread through the resolver of the context held by
 * Settings.
 */
package com.belrelia.sdk.core.managers.flashseats;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.database.provider.AXSContentProvider;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.models.BaseModel;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.core.models.flashseats.TicketListing;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The FlashSeats offline cache: orders with their event and tickets, listings and offers, kept in
 * the SDK's database (the flashseats_* tables of AXSContentProvider).
 */
public class CacheManager {

    private static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    private ContentResolver resolver() {
        return Settings.getInstance().getContext().getContentResolver();
    }

    /**
     * Converts every model before one bulkInsert; an empty list yields an empty array.
     */
    private void save(Uri uri, List<? extends BaseModel> models) {
        ContentValues[] rows = new ContentValues[models.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = models.get(i).toContentValues();
        }
        resolver().bulkInsert(uri, rows);
    }

    public void saveOrderData(Order[] orders) {
        List<Event> events = new ArrayList<>();
        List<Ticket> tickets = new ArrayList<>();
        for (Order order : orders) {
            // Each order adds its event, so two orders for one event write that event twice.
            events.add(order.getEvent());
            tickets.addAll(order.getTickets());
        }
        // Events and tickets are written before the orders that point to them.
        save(AXSContentProvider.FLASHSEATS_EVENTS_URI, events);
        save(AXSContentProvider.FLASHSEATS_TICKET_URI, tickets);
        List<Order> list = new ArrayList<>();
        // Collections.addAll copies the array into a list, which is the form save takes.
        Collections.addAll(list, orders);
        save(AXSContentProvider.FLASHSEATS_ORDER_URI, list);
    }

    public List<Order> getOrders() {
        return queryOrders(null, null);
    }

    public Order getOrder(long orderId) {
        // The id goes as text for the bound argument; an unknown id gives null.
        List<Order> orders = queryOrders("order_id=?", new String[]{String.valueOf(orderId)});
        return orders.isEmpty() ? null : orders.get(0);
    }

    private List<Order> queryOrders(String selection, String[] args) {
        List<Order> orders = new ArrayList<>();
        Cursor cursor = resolver().query(AXSContentProvider.FLASHSEATS_ORDER_URI, null, selection, args, null);
        try {
            while (cursor.moveToNext()) {
                Order order = new Order(cursor);
                // The event is looked up by the row's event_id; if none is cached, the order's
                // event is null.
                order.setEvent(getEvent(cursor.getLong(cursor.getColumnIndex("event_id"))));
                // ticket_ids holds a JSON array of numbers; for example, [12,15] gives ids 12 and
                // 15.
                List<Long> ticketIds = ResourceManager.getInstance().getGsonInstance().fromJson(
                        cursor.getString(cursor.getColumnIndex("ticket_ids")), new TypeToken<List<Long>>() {}.getType());
                order.setTickets(getTickets(ticketIds));
                orders.add(order);
            }
        } finally {
            cursor.close();
        }
        return orders;
    }

    private Event getEvent(long eventId) {
        Cursor cursor = resolver().query(AXSContentProvider.FLASHSEATS_EVENTS_URI, null, "event_id=?", new String[]{String.valueOf(eventId)}, null);
        try {
            return cursor.moveToFirst() ? new Event(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Clears the member's orders, tickets and events, which a refresh of the events replaces, but
     * keeps the events of the cached offers; the listings and offers stay, as a refresh saves the
     * listings apart from (and maybe before) its orders.
     */
    public void clearAllData() {
        // Offer events are read before the delete, because the delete wipes them along with the
        // rest.
        List<Event> offerEvents = new ArrayList<>();
        for (Offer offer : getOffers()) {
            if (offer.getEvent() != null) {
                offerEvents.add(offer.getEvent());
            }
        }
        resolver().delete(AXSContentProvider.FLASHSEATS_ORDER_URI, null, null);
        resolver().delete(AXSContentProvider.FLASHSEATS_TICKET_URI, null, null);
        resolver().delete(AXSContentProvider.FLASHSEATS_EVENTS_URI, null, null);
        // Writing them back keeps each cached offer joined to its event.
        save(AXSContentProvider.FLASHSEATS_EVENTS_URI, offerEvents);
    }

    /** The cached tickets of the ids, in the order of the ids; unknown ids are left out. */
    public List<Ticket> getTickets(List<Long> ticketIds) {
        List<Ticket> tickets = new ArrayList<>();
        // One query per id keeps the result in id order: ids [15, 12] give ticket 15, then ticket
        // 12.
        for (Long ticketId : ticketIds) {
            Cursor cursor = resolver().query(AXSContentProvider.FLASHSEATS_TICKET_URI, null, "ticket_id=?", new String[]{String.valueOf(ticketId)}, null);
            try {
                if (cursor.moveToFirst()) {
                    tickets.add(new Ticket(cursor));
                }
            } finally {
                cursor.close();
            }
        }
        return tickets;
    }

    public void saveTicketData(List<Ticket> tickets) {
        save(AXSContentProvider.FLASHSEATS_TICKET_URI, tickets);
    }

    public void saveListingData(List<TicketListing> listings) {
        save(AXSContentProvider.FLASHSEATS_LISTING_URI, listings);
    }

    public List<TicketListing> getListings(List<Long> listingIds) {
        List<TicketListing> listings = new ArrayList<>();
        // The IN list gets one "?" per id, so three ids give "listing_id IN (?,?,?)". Rows come
        // back in the store's order, not the order of the ids, and ids with no row are left out.
        Cursor cursor = resolver().query(AXSContentProvider.FLASHSEATS_LISTING_URI, null,
                "listing_id IN (" + TextUtils.join(",", Collections.nCopies(listingIds.size(), "?")) + ")", toArgs(listingIds), null);
        try {
            while (cursor.moveToNext()) {
                listings.add(new TicketListing(cursor));
            }
        } finally {
            cursor.close();
        }
        return listings;
    }

    public void saveOfferData(List<Offer> offers) {
        List<Event> events = new ArrayList<>();
        for (Offer offer : offers) {
            // Each offer's event is saved first so that queryOffers can join it back.
            events.add(offer.getEvent());
        }
        save(AXSContentProvider.FLASHSEATS_EVENTS_URI, events);
        save(AXSContentProvider.FLASHSEATS_OFFER_URI, offers);
    }

    public List<Offer> getOffers() {
        return queryOffers(null, null);
    }

    /** The offer of the id that the offers' lists hand on (an event's id and its site skin's). */
    public Offer getOffer(String offerId) {
        List<Offer> offers = queryOffers("offer_id=?", new String[]{offerId});
        return offers.isEmpty() ? null : offers.get(0);
    }

    private List<Offer> queryOffers(String selection, String[] args) {
        List<Offer> offers = new ArrayList<>();
        Cursor cursor = resolver().query(AXSContentProvider.FLASHSEATS_OFFER_URI, null, selection, args, null);
        try {
            while (cursor.moveToNext()) {
                Offer offer = new Offer(cursor);
                // As with orders, each offer gets its event back by event_id, or null if none is
                // cached.
                offer.setEvent(getEvent(cursor.getLong(cursor.getColumnIndex("event_id"))));
                offers.add(offer);
            }
        } finally {
            cursor.close();
        }
        return offers;
    }

    /**
     * Turns each id into its decimal text for the bound arguments.
     */
    private static String[] toArgs(List<Long> ids) {
        String[] args = new String[ids.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(ids.get(i));
        }
        return args;
    }
}
