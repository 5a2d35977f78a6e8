/*
 * Shows a user's orders in a RecyclerView, split into a "today" group and a "next" group, each
 * introduced by a header row. The static getAdapterItemList turns orders into one flat list of
 * typed items and inserts a header where a group's first order appears. getItemViewType hands each
 * item's stored type to onCreateViewHolder, which picks the header or event row layout, and
 * onBindViewHolder fills event rows with date parts and a ticket count badge. A tap on an event
 * row picks the next screen from how many of the order's tickets are available or listed. Binding
 * and click handling read the same item list, so replacing it goes through setAdapterItems, which
 * redraws every row.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.core.utils.DateUtils;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.TicketsDetailsActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.ConfirmedListingActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.MyEventTicketsActivity;
import com.belrelia.sdk.ui.utilities.ColorUtils;
import com.belrelia.sdk.ui.utilities.DrawableUtils;
import com.belrelia.sdk.ui.utilities.TicketUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;

    /**
     * View type codes stored in each EventAdapterItem; the two header types share one layout and
     * differ only in the title text they carry.
     */
    private static final int TODAY_HEADER_VIEW = 1;
    private static final int NEXT_HEADER_VIEW = 2;
    private static final int EVENT_VIEW = 3;

    /**
     * Flat list of header and order items, indexed by adapter position in onBindViewHolder,
     * getItemViewType and the row click handler.
     */
    private List<EventAdapterItem> adapterItemList;

    public MyEventsAdapter(List<EventAdapterItem> eventAdapterItems, Context context) {
        this.context = context;
        this.adapterItemList = eventAdapterItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View eventView;
        // Both header types get the header layout; every other type, including EVENT_VIEW, gets an
        // event row.
        if (viewType == TODAY_HEADER_VIEW || viewType == NEXT_HEADER_VIEW) {
            // Inflating with a null parent does not apply the XML root's layout params, so
            // full-width, wrap-content params are set on the row right after.
            eventView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flash_seats_event_header_row, null);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            eventView.setLayoutParams(layoutParams);
            RecyclerView.ViewHolder viewHolder = new CustomHeaderViewHolder(eventView);
            return viewHolder;
        }

        eventView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flash_seats_event_row, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        eventView.setLayoutParams(layoutParams);
        RecyclerView.ViewHolder viewHolder = new CustomViewHolder(eventView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        EventAdapterItem eventAdapterItem = adapterItemList.get(position);
        // The holder class decides the branch, and a header item's content is its title, shown
        // through toString.
        if (holder instanceof CustomHeaderViewHolder) {
            CustomHeaderViewHolder customHeaderViewHolder = (CustomHeaderViewHolder) holder;
            customHeaderViewHolder.events_Header.setText(eventAdapterItem.getContent().toString());
        }
        else {
            CustomViewHolder customViewHolder = (CustomViewHolder) holder;
            // Event rows must carry an Order whose event is non-null, which getAdapterItemList
            // ensures by skipping orders without an event.
            Order order = (Order) adapterItemList.get(position).getContent();
            Event event = order.getEvent();

            customViewHolder.title.setText(event.getName());
            customViewHolder.venueName.setText(event.getVenueName());
            // Each part of the start time is formatted with its own pattern: "LLL" gives the month
            // abbreviation, upper-cased; "d" gives the day number; "EEE" gives the weekday,
            // upper-cased; and for an event at 19:30, "h:mm a" gives "7:30 PM", followed by a
            // space and the time zone abbreviation.
            try {
                Date eventDate = event.getLocalStartDateTime();
                SimpleDateFormat dateFormat = DateUtils.dateFormat("LLL");
                customViewHolder.month.setText(dateFormat.format(eventDate).toUpperCase());
                dateFormat = DateUtils.dateFormat("d");
                customViewHolder.day.setText(dateFormat.format(eventDate));
                dateFormat = DateUtils.dateFormat("EEE");
                customViewHolder.weekday.setText(dateFormat.format(eventDate).toUpperCase());
                dateFormat = DateUtils.dateFormat("h:mm a");
                String eventTime = dateFormat.format(eventDate) + " " + event.getTimeZoneAbbr();
                customViewHolder.eventTime.setText(eventTime);
            }
            catch(Exception e) {
                Log.e(getClass().getName(), String.valueOf(e.getMessage()), e);
                customViewHolder.month.setText("");
                customViewHolder.day.setText("");
                customViewHolder.weekday.setText("");
                customViewHolder.eventTime.setText("");
            }

            // The badge counts tickets that are available or listed. Its title, color and
            // background are reset to the default look on every bind before the listed-only case
            // below overrides them, because holders are reused across orders.
            Integer numAvailableTickets = order.availableAndListedTickets().size();
            customViewHolder.quantity.setText(numAvailableTickets.toString());
            customViewHolder.quantityTitle.setText(context.getString(R.string.quantity));
            customViewHolder.quantity.setTextColor(ColorUtils.getColor(context.getResources(), R.color.axsSdkPrimaryColor));
            // API 16 and later use setBackground; older versions use setBackgroundDrawable.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                customViewHolder.quantity.setBackground(DrawableUtils.getDrawable(context.getResources(), R.drawable.ic_non_listed_tickets));
            } else {
                customViewHolder.quantity.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ic_non_listed_tickets));
            }

            // The badge switches to the listed title, white text and listed background only when
            // some tickets are listed and none are available.
            if (order.listedTickets().size() > 0 && order.availableTickets().size() == 0) {
                customViewHolder.quantityTitle.setText(context.getString(R.string.title_listed));
                customViewHolder.quantity.setTextColor(ColorUtils.getColor(context.getResources(), android.R.color.white));
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    customViewHolder.quantity.setBackground(DrawableUtils.getDrawable(context.getResources(), R.drawable.ic_listed_tickets));
                } else {
                    customViewHolder.quantity.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ic_listed_tickets));
                }
            }
            // The tint is applied after either background has been chosen, so both badge styles
            // take the primary color.
            customViewHolder.quantity.getBackground().setColorFilter(ColorUtils.getColor(context.getResources(), R.color.axsSdkPrimaryColor), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public int getItemCount() {
        return adapterItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return adapterItemList.get(position).getType();
    }

    /**
     * Holds the caller's list as it is, with no copy, and redraws all rows.
     */
    public void setAdapterItems(List<EventAdapterItem> adapterItemList) {
        this.adapterItemList = adapterItemList;
        notifyDataSetChanged();
    }

    /**
     * Walks the orders in the given order and skips any whose event is null. A header goes in just
     * before the first order of its group, and later orders of that group are appended wherever
     * the walk reaches them. For orders A and B today and C later, the result is [today header, A,
     * B, next header, C].
     */
    public static List<EventAdapterItem> getAdapterItemList(List<Order> orders) {
        // Records which header types have already been added; it holds at most the two header
        // codes.
        List<Integer> groupsAdded = new ArrayList<Integer>();
        List<EventAdapterItem> adapterItemList = new ArrayList<EventAdapterItem>();
        // This static method has no adapter context, so the header titles are read through the
        // context held by Settings.
        Context context = Settings.getInstance().getContext();

        for (Order order: orders) {
            Event event = order.getEvent();
            if (event != null) {
                if (DateUtils.isToday(event.getLocalStartDateTime())) {
                    if (!groupsAdded.contains(TODAY_HEADER_VIEW)) {
                        groupsAdded.add(TODAY_HEADER_VIEW);
                        EventAdapterItem headerItem = new EventAdapterItem(TODAY_HEADER_VIEW, context.getResources().getString(R.string.title_todays_events));
                        adapterItemList.add(headerItem);
                    }
                    EventAdapterItem eventAdapterItem = new EventAdapterItem(EVENT_VIEW, order);
                    adapterItemList.add(eventAdapterItem);
                } else {
                    if (!groupsAdded.contains(NEXT_HEADER_VIEW)) {
                        groupsAdded.add(NEXT_HEADER_VIEW);
                        EventAdapterItem headerItem = new EventAdapterItem(NEXT_HEADER_VIEW, context.getResources().getString(R.string.title_next_events));
                        adapterItemList.add(headerItem);
                    }
                    EventAdapterItem eventAdapterItem = new EventAdapterItem(EVENT_VIEW, order);
                    adapterItemList.add(eventAdapterItem);
                }
            }
        }

        return adapterItemList;
    }

    /**
     * ViewHolder pattern for optimization the widgets of each row of the list.
     *
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView month, day, weekday, title, venueName, eventTime, quantity, quantityTitle;

        public CustomViewHolder(View eventView) {
            super(eventView);
            // The whole row is the click target, and taps are handled by this holder's onClick.
            eventView.setOnClickListener(this);

            this.month = (TextView) eventView.findViewById(R.id.month);
            this.day = (TextView) eventView.findViewById(R.id.day);
            this.weekday = (TextView) eventView.findViewById(R.id.weekday);
            this.title = (TextView) eventView.findViewById(R.id.title);
            this.venueName = (TextView) eventView.findViewById(R.id.venue_name);
            this.eventTime = (TextView) eventView.findViewById(R.id.event_time);
            this.quantity = (TextView) eventView.findViewById(R.id.quantity);
            this.quantityTitle = (TextView) eventView.findViewById(R.id.qty_title);
        }

        @Override
        public void onClick(View view) {
            // A position of NO_POSITION means the row's item is no longer bound, for example just
            // after the data was replaced, and the tap is ignored.
            int itemPosition = getAdapterPosition();
            if (itemPosition == RecyclerView.NO_POSITION) { return; }
            EventAdapterItem eventAdapterItem = adapterItemList.get(itemPosition);
            // Header items do nothing on a tap; only EVENT_VIEW items go on to navigation.
            if(eventAdapterItem == null || eventAdapterItem.getType() != EVENT_VIEW) { return; };
            Order order = (Order) eventAdapterItem.getContent();

            // An order with both available and listed tickets opens MyEventTicketsActivity, one
            // with only available tickets opens TicketsDetailsActivity, and one with only listed
            // tickets goes to the listing branch. An order with neither does nothing. Every screen
            // gets the order id under "selectedOrder".
            if(order.availableTickets().size() > 0 && order.listedTickets().size() > 0) {
                Intent myEventsIntent = new Intent(context, MyEventTicketsActivity.class);
                myEventsIntent.putExtra("selectedOrder",order.getOrderId());
                context.startActivity(myEventsIntent);
            }
            else if(order.availableTickets().size() > 0) {
                Intent myEventsIntent = new Intent(context, TicketsDetailsActivity.class);
                myEventsIntent.putExtra("selectedOrder",order.getOrderId());
                context.startActivity(myEventsIntent);
            }
            else if (order.listedTickets().size() > 0) {
                Set<Ticket> listedTickets = order.listedTickets();
                List<Long> listingIds = new ArrayList<Long>();
                for(Ticket ticket: listedTickets){
                    listingIds.add(ticket.getListingId());
                }

                // The set collapses duplicate listing ids: tickets with listing ids 7, 7, 7 give
                // one id and open the confirmation screen, while 7, 7, 9 give two ids and open the
                // tickets list.
                Set<Long> uniqueListingIds = new HashSet<Long>(listingIds);
                if(uniqueListingIds.size() == 1){
                    // if all tickets belong to the same listing, display confirmation view
                    Intent myEventsIntent = new Intent(context, ConfirmedListingActivity.class);
                    myEventsIntent.putExtra("selectedOrder", order.getOrderId());
                    myEventsIntent.putExtra("listingId", uniqueListingIds.iterator().next());
                    // The listed tickets are copied into a List for the TicketUtils helpers, which
                    // build the section, row and seat range extras shown on the confirmation
                    // screen.
                    List<Ticket> listingTickets = new ArrayList<Ticket>();
                    listingTickets.addAll(listedTickets);
                    myEventsIntent.putExtra("section", TicketUtils.getSection(listingTickets, context));
                    myEventsIntent.putExtra("row", TicketUtils.getRow(listingTickets, context));
                    myEventsIntent.putExtra("seat", TicketUtils.getSeatRange(listingTickets));
                    context.startActivity(myEventsIntent);
                } else {
                    // if not all listed tickets belong to the same listing, take the user to "My Event Tickets" screen
                    Intent myEventsIntent = new Intent(context, MyEventTicketsActivity.class);
                    myEventsIntent.putExtra("selectedOrder",order.getOrderId());
                    context.startActivity(myEventsIntent);
                }
            }
        }
    }

    /**
     * Holds the title view of a header row and serves both header types.
     */
    public class CustomHeaderViewHolder extends RecyclerView.ViewHolder{
        TextView events_Header;

        public CustomHeaderViewHolder(View eventView) {
            super(eventView);
            this.events_Header = (TextView)eventView.findViewById(R.id.events_header);
        }
    }
}
