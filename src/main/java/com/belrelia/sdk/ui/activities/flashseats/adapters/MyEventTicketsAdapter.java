/*
 * Lists an order's tickets: a header row first, then one row for all Available tickets, then one
 * row per listing id that groups the Listed tickets. getAdapterItemList builds these items and
 * also stores the order in a static field that the row click handler reads, so it must run before
 * any tap. Each row shows a section and row summary and a ticket-count badge styled by type.
 * Tapping the available row opens TicketsDetailsActivity with the order id. Tapping a listed row
 * opens ConfirmedListingActivity with the listing id, section, row and seat range.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.TicketsDetailsActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.ConfirmedListingActivity;
import com.belrelia.sdk.ui.utilities.ColorUtils;
import com.belrelia.sdk.ui.utilities.DrawableUtils;
import com.belrelia.sdk.ui.utilities.TicketUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Recycler View Adapter responsible for binding the logic and setting the click action on an item of the recycler view
 */
public class MyEventTicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Const identifiers for the inflated items
     */
    private static final int HEADER_VIEW = 1;
    private static final int EVENT_DETAIL_AVAILABLE_VIEW = 2;
    private static final int EVENT_DETAIL_LISTED_VIEW = 3;
    private Context context;
    private List<EventAdapterItem> adapterItemList;
    /**
     * This static field is shared by all instances and set only in getAdapterItemList, so the most
     * recent call decides which order id every click sends.
     */
    private static Order currentOrder;

    public class CustomHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView events_Header;

        public CustomHeaderViewHolder(View view) {
            super(view);
            events_Header = view.findViewById(R.id.events_header);
        }
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView section;
        TextView row;
        TextView quantity;
        TextView quantityTitle;

        public CustomViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            section = view.findViewById(R.id.event_details_section);
            row = view.findViewById(R.id.event_details_row);
            quantity = view.findViewById(R.id.eventdetails_quantity);
            quantityTitle = view.findViewById(R.id.qty_title);
        }

        /**
         * Click action handler
         */
        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A holder whose item was removed or is not yet laid out reports NO_POSITION, and the
            // tap is ignored.
            if (position == RecyclerView.NO_POSITION) { return; }
            EventAdapterItem listingItem = adapterItemList.get(position);
            // The Integer type is unboxed for the comparison. Only ticket rows have this listener,
            // so header items never reach either branch.
            if (listingItem != null && listingItem.getType() == EVENT_DETAIL_AVAILABLE_VIEW) {
                //Navigate to Ticket details screen
                List<Ticket> listings = (List<Ticket>) listingItem.getContent();
                Intent ticketDetailsIntent = new Intent(context, TicketsDetailsActivity.class);
                // Only the order id is passed; the next screen gets no ticket list.
                ticketDetailsIntent.putExtra("selectedOrder", currentOrder.getOrderId());
                context.startActivity(ticketDetailsIntent);
            } else if (listingItem != null && listingItem.getType() == EVENT_DETAIL_LISTED_VIEW){
                //Navigate to Listed Ticket details screen
                List<Ticket> listings = (List<Ticket>) listingItem.getContent();
                // The listing id is taken from the first ticket. getAdapterItemList groups tickets
                // by listing id, so every ticket in the group shares it.
                Ticket aTicket = listings.get(0);
                Intent ticketDetailsIntent = new Intent(context, ConfirmedListingActivity.class);
                ticketDetailsIntent.putExtra("selectedOrder", currentOrder.getOrderId());
                ticketDetailsIntent.putExtra("listingId", aTicket.getListingId());
                // Section, row and seat range are worked out by TicketUtils over the whole group,
                // not just the first ticket.
                ticketDetailsIntent.putExtra("section", TicketUtils.getSection(listings,context));
                ticketDetailsIntent.putExtra("row", TicketUtils.getRow(listings,context));
                ticketDetailsIntent.putExtra("seat", TicketUtils.getSeatRange(listings));
                context.startActivity(ticketDetailsIntent);
            }
        }
    }

    public MyEventTicketsAdapter(List<EventAdapterItem> adapterItemList, Context context) {
        this.context = context;
        this.adapterItemList = adapterItemList;
    }

    @Override
    public int getItemViewType(int position) {
        return adapterItemList.get(position).getType();
    }

    /**
     * Inflates the header or the ticket row into the view based on the viewType
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = null;

        // Any type other than HEADER_VIEW, both available and listed, gets the ticket details row.
        if( viewType == HEADER_VIEW)
        {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.flash_seats_event_header_row, null);

            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            CustomHeaderViewHolder viewHolder = new CustomHeaderViewHolder(view);
            return viewHolder;
        }
        else
        {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.flashseats_event_details_row, null);

            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            CustomViewHolder viewHolder = new CustomViewHolder(view);
            return viewHolder;

        }
    }

    /**
     * Sets the data into the view on each row
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EventAdapterItem item = adapterItemList.get(position);
        // The branch is chosen by holder class, which matches the item type because
        // onCreateViewHolder built the holder from it.
        if( viewHolder instanceof  CustomHeaderViewHolder)
        {
            CustomHeaderViewHolder headerViewHolder = (CustomHeaderViewHolder) viewHolder;
            headerViewHolder.events_Header.setText(item.getContent().toString());
        }
        else
        {
            CustomViewHolder cardViewHolder = (CustomViewHolder) viewHolder;
            List<Ticket> event = (List<Ticket>) adapterItemList.get(position).getContent();
            setUpSeatAndSections(event, cardViewHolder);
            // The badge count is the number of tickets in the group; for example, three listed
            // tickets under one listing id show "3".
            Integer quantiy = event.size();
            cardViewHolder.quantity.setText(quantiy.toString());
            // An available row gets the quantity label, primary-colour text and the non-listed
            // background. A listed row gets the listed label, white text and the listed
            // background.
            if (item.getType() == EVENT_DETAIL_AVAILABLE_VIEW) {
                cardViewHolder.quantityTitle.setText(context.getString(R.string.quantity));
                cardViewHolder.quantity.setTextColor(ColorUtils.getColor(this.context.getResources(),R.color.axsSdkPrimaryColor));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    cardViewHolder.quantity.setBackground(DrawableUtils.getDrawable(context.getResources(), R.drawable.ic_non_listed_tickets));
                } else {
                    cardViewHolder.quantity.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ic_non_listed_tickets));
                }
            } else if (item.getType() == EVENT_DETAIL_LISTED_VIEW) {
                cardViewHolder.quantityTitle.setText(context.getString(R.string.title_listed));
                cardViewHolder.quantity.setTextColor(ColorUtils.getColor(this.context.getResources(),android.R.color.white));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    cardViewHolder.quantity.setBackground(DrawableUtils.getDrawable(context.getResources(), R.drawable.ic_listed_tickets));
                } else {
                    cardViewHolder.quantity.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ic_listed_tickets));
                }
            }
            // After the background is chosen, it is tinted with the primary colour. SRC_ATOP keeps
            // the drawable's shape and replaces its colour.
            cardViewHolder.quantity.getBackground().setColorFilter(ColorUtils.getColor(this.context.getResources(),R.color.axsSdkPrimaryColor), PorterDuff.Mode.SRC_ATOP);
        }

    }

    /**
     * returns the array list size
     */
    @Override
    public int getItemCount() {
        return adapterItemList.size();
    }

    /**
     * Transforms the tickets of an order into a list of EventAdapterItem which contains the current entity type,
     * grouping the listed tickets by listing id
     */
    public static List<EventAdapterItem> getAdapterItemList(Order currentOrder) {
        List<EventAdapterItem> itemList = new ArrayList<>();
        // The order is saved for onClick before the items are built.
        MyEventTicketsAdapter.currentOrder = currentOrder;
        // The header string comes from the Settings singleton's context, because this static
        // method has no adapter context.
        Context context = Settings.getInstance().getContext();
        String headerTitle = context.getResources().getString(R.string.header_tickets);
        itemList.add(new EventAdapterItem(HEADER_VIEW, headerTitle));
        // The available row is added only when the order has available tickets, so an order with
        // none shows no such row.
        if (currentOrder.availableTickets().size() > 0) {
            itemList.add(new EventAdapterItem(EVENT_DETAIL_AVAILABLE_VIEW, currentOrder.getTickets(TicketState.Available)));
        }
        List<Ticket> listedTickets = currentOrder.getTickets(TicketState.Listed);
        // Tickets are grouped by listing id. For example, ids 7, 7 and 9 give two rows, [7, 7] and
        // [9]. HashMap iteration order is undefined, so the listed rows need not follow the
        // tickets' order.
        Map<Long, List<Ticket>> listedMap = new HashMap<Long, List<Ticket>>();
        for (Ticket ticket: listedTickets) {
            // A new list is created the first time a listing id is seen; after that, the existing
            // list is extended.
            List<Ticket> list = listedMap.get(ticket.getListingId()) == null ? new ArrayList<Ticket>() : listedMap.get(ticket.getListingId());
            list.add(ticket);
            listedMap.put(ticket.getListingId(),list);
        }
        for (List<Ticket> list : listedMap.values()) {
            itemList.add(new EventAdapterItem(EVENT_DETAIL_LISTED_VIEW, list));
        }
        return itemList;
    }

    /**
     * sets up text in section and row based on if one value or multiple
     */
    private void setUpSeatAndSections(List<Ticket> listings, CustomViewHolder viewHolder) {
        String temporarySection = "";
        String temporaryRow = "";
        Boolean multipleSection = false;
        Boolean multipleRows = false;
        for (Ticket listing: listings) {
            String section = String.valueOf(listing.getSection());
            String row = String.valueOf(listing.getRow());
            // Each ticket is compared only with the one before it. For example, sections 101, 101
            // and 102 set multipleSection on the third ticket. The empty starting value keeps the
            // first ticket from raising either flag.
            if (temporarySection != null && !temporarySection.isEmpty()) {
                if (!temporarySection.equals(section)) {
                    multipleSection = true;
                }
            }
            if (temporaryRow != null && !temporaryRow.isEmpty()) {
                if (!temporaryRow.equals(row)) {
                    multipleRows = true;
                }
            }
            temporaryRow = row;
            temporarySection = section;
        }
        // Mixed values show a generic label at 20sp, and a single value shows the last ticket's
        // value at 25sp. An empty list leaves both texts empty at 25sp.
        if (multipleSection) {
            viewHolder.section.setText(R.string.split_sections);
            viewHolder.section.setTextSize(20);
        } else {
            viewHolder.section.setText(temporarySection);
            viewHolder.section.setTextSize(25);
        }
        if (multipleRows) {
            viewHolder.row.setText(R.string.multiple);
            viewHolder.row.setTextSize(20);
        } else {
            viewHolder.row.setText(temporaryRow);
            viewHolder.row.setTextSize(25);
        }
    }
}
