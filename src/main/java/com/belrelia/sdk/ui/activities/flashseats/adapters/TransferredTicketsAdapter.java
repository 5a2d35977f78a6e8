/*
 * Lists orders with transferred tickets under a today header and an upcoming-events header. The
 * static getAdapterItemList turns orders into typed EventAdapterItem entries. getItemViewType
 * returns each entry's type, and onCreateViewHolder uses it to pick a header or event holder.
 * Binding fills event cards with the event name, venue, date parts and transferred-ticket count,
 * and styles the status line by the order's forwarded state. Clicking an event card opens the
 * transfer summary screen with the order passed as JSON.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order2;
import com.belrelia.sdk.core.utils.DateUtils;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.TicketTransferSummaryAcitivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransferredTicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids stored in each EventAdapterItem. Both header types share one layout and
     * holder, and any other value is treated as an event row.
     */
    private static final int TODAY_HEADER_VIEW = 1;
    private static final int NEXT_HEADER_VIEW = 2;
    private static final int EVENT_VIEW = 3;
    /**
     * Shared with the holders, whose clicks index into it by adapter position.
     */
    private List<EventAdapterItem> adapterItemList;
    private Context context;

    /**
     * Holder for an event card. Its click looks up the item from the current adapter position
     * instead of a stored index.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView month;
        TextView day;
        TextView weekday;
        TextView title;
        TextView venueName;
        TextView eventTime;
        TextView quantity;
        TextView status_text;
        RelativeLayout date_Container;

        public CustomViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            month = (TextView) itemView.findViewById(R.id.month);
            day = (TextView) itemView.findViewById(R.id.day);
            weekday = (TextView) itemView.findViewById(R.id.weekday);
            title = (TextView) itemView.findViewById(R.id.title);
            venueName = (TextView) itemView.findViewById(R.id.venue_name);
            eventTime = (TextView) itemView.findViewById(R.id.event_time);
            quantity = (TextView) itemView.findViewById(R.id.quantity);
            status_text = (TextView) itemView.findViewById(R.id.status_text);
            date_Container = (RelativeLayout) itemView.findViewById(R.id.date_Container);
        }

        @Override
        public void onClick(View v) {

            // getAdapterPosition returns NO_POSITION while an item is being removed or before a
            // pending layout, so the click is dropped in that case.
            int index = getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            EventAdapterItem option = adapterItemList.get(index);
            if (option != null) {
                // Only event rows navigate. Header entries carry a String, not an Order2.
                if (option.getType() == TransferredTicketsAdapter.EVENT_VIEW) {
                    Order2 selectedOrder = (Order2) option.getContent();
                    Intent mStartActivity = new Intent(context, TicketTransferSummaryAcitivity.class);
                    // The order is passed as its JSON string under the selectedOrder key.
                    mStartActivity.putExtra("selectedOrder", selectedOrder.toJson());
                    context.startActivity(mStartActivity);
                }
            }
        }
    }

    /**
     * Holder for both header types; it shows only the label.
     */
    public class CustomHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView events_Header;

        public CustomHeaderViewHolder(View itemView) {
            super(itemView);
            events_Header = (TextView) itemView.findViewById(R.id.events_header);
        }
    }

    /**
     * The context is kept to resolve colours and strings and to start the summary activity.
     */
    public TransferredTicketsAdapter(List<EventAdapterItem> adapterItemList, Context context) {
        this.context = context;
        this.adapterItemList = adapterItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View rowItem;
        // Inflating with a null root drops the layout's own root layout parameters, so full width
        // and wrap-content height are set explicitly.
        if (viewType == TODAY_HEADER_VIEW || viewType == NEXT_HEADER_VIEW) {
            rowItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.flash_seats_event_header_row, null);
            rowItem.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            vh = new CustomHeaderViewHolder(rowItem);
        } else {
            rowItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.flash_seats_transferred_ticket_row, null);
            rowItem.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            vh = new CustomViewHolder(rowItem);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventAdapterItem item = adapterItemList.get(position);
        // Header content is the label String built in getAdapterItemList.
        if (holder instanceof CustomHeaderViewHolder) {
            ((CustomHeaderViewHolder) holder).events_Header.setText(item.getContent().toString());
        } else {
            CustomViewHolder customViewHolder = (CustomViewHolder) holder;
            Order2 transferredTicketOrder = (Order2) adapterItemList.get(position).getContent();
            Event curEvent = transferredTicketOrder.getOrder().getEvent();
            customViewHolder.title.setText(curEvent.getName());
            customViewHolder.venueName.setText(curEvent.getVenueName());

            // Each SimpleDateFormat uses the default locale and time zone. Month and weekday
            // abbreviations are uppercased, and the h:mm a time, such as 7:30 PM, gets the event's
            // zone abbreviation appended.
            try {
                Date date = curEvent.getLocalStartDateTime();
                SimpleDateFormat formatter = new SimpleDateFormat("LLL");
                customViewHolder.month.setText(formatter.format(date).toUpperCase());

                formatter = new SimpleDateFormat("d");
                customViewHolder.day.setText(formatter.format(date));

                formatter = new SimpleDateFormat("EEE");
                customViewHolder.weekday.setText(formatter.format(date).toUpperCase());

                formatter = new SimpleDateFormat("h:mm a");
                String timeString = formatter.format(date) + " " + curEvent.getTimeZoneAbbr();
                customViewHolder.eventTime.setText(timeString);
            } catch (Exception ex) {
                // Any failure, such as a null start date, blanks all four date fields so a
                // recycled card shows no stale date, and the failure is logged.
                customViewHolder.month.setText("");
                customViewHolder.day.setText("");
                customViewHolder.weekday.setText("");
                customViewHolder.eventTime.setText("");
                Log.e(this.getClass().getName(), "Unable to format event date", ex);
            }

            // Quantity is the size of the order's transferred-for-email ticket list.
            Integer qty = transferredTicketOrder.getTransferedTicketsForEmail().size();
            customViewHolder.quantity.setText(qty.toString());

            // Received orders get a bordered date box with primary text and a sent-to line; the
            // forwarded date follows the fs_on word only when one is set. Forwarded orders get a
            // filled primary box with secondary text and a pending line. Other states leave the
            // status and colours unchanged.
            if (transferredTicketOrder.getForwardedTicketState() == TicketState.Received) {
                SimpleDateFormat formatter;
                String date = "";
                if (transferredTicketOrder.getForwardedDate() != null) {
                    formatter = new SimpleDateFormat("MMM d, yyyy");
                    date = " " + context.getString(R.string.fs_on) + " " + formatter.format(transferredTicketOrder.getForwardedDate());
                }

                customViewHolder.status_text.setTextColor(ContextCompat.getColor(context, R.color.axsSdkTertiaryColor));
                customViewHolder.status_text.setText(context.getString(R.string.fs_sent_to) + " " + transferredTicketOrder.getForwardedEmail() + date);
                customViewHolder.date_Container.setBackgroundColor(0);
                customViewHolder.date_Container.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bordered_date_container));
                customViewHolder.month.setTextColor(ContextCompat.getColor(context, R.color.axsSdkPrimaryColor));
                customViewHolder.day.setTextColor(ContextCompat.getColor(context, R.color.axsSdkPrimaryColor));
                customViewHolder.weekday.setTextColor(ContextCompat.getColor(context, R.color.axsSdkPrimaryColor));
            } else if (transferredTicketOrder.getForwardedTicketState() == TicketState.Forwarded) {
                customViewHolder.date_Container.setBackgroundColor(ContextCompat.getColor(context, R.color.axsSdkPrimaryColor));
                customViewHolder.month.setTextColor(ContextCompat.getColor(context, R.color.axsSdkSecondaryColor));
                customViewHolder.day.setTextColor(ContextCompat.getColor(context, R.color.axsSdkSecondaryColor));
                customViewHolder.weekday.setTextColor(ContextCompat.getColor(context, R.color.axsSdkSecondaryColor));
                customViewHolder.status_text.setTextColor(ContextCompat.getColor(context, R.color.axsSdkPrimaryColor));
                customViewHolder.status_text.setText(context.getString(R.string.fs_pending) + " " + transferredTicketOrder.getForwardedEmail());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, since there is no null guard here.
        return adapterItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return adapterItemList.get(position).getType();
    }


    /**
     * Replaces the whole list and rebinds every row.
     */
    public void setAdapterItems(List<EventAdapterItem> items) {
        this.adapterItemList = items;
        notifyDataSetChanged();
    }

    /**
     * Walks the orders in input order and inserts each header just before the first order of its
     * kind, tracked in isHeaderAdded; orders are not reordered. For A today, B later and C later,
     * the result is today header, A, next header, B, C. Header labels come from the context held
     * by the Settings singleton.
     */
    public static List<EventAdapterItem> getAdapterItemList(List<Order2> transferredTickets) {
        List<Integer> isHeaderAdded = new ArrayList<>();
        List<EventAdapterItem> adapterItems = new ArrayList<>();
        Context context = Settings.getInstance().getContext();
        for (Order2 order: transferredTickets) {
            Event curEvent = order.getOrder().getEvent();
            //check to see if curEvent.getLocalStartDateTime is Today
            if (curEvent != null) {
                // Anything not starting today, past or future, falls under the next-events header.
                if (DateUtils.isToday(curEvent.getLocalStartDateTime())) {
                    if (!isHeaderAdded.contains(TODAY_HEADER_VIEW)) {
                        isHeaderAdded.add(TODAY_HEADER_VIEW);
                        adapterItems.add(new EventAdapterItem(TODAY_HEADER_VIEW, context.getResources().getString(R.string.title_todays_events)));
                    }

                    adapterItems.add(new EventAdapterItem(EVENT_VIEW, order));
                } else {
                    if (!isHeaderAdded.contains(NEXT_HEADER_VIEW)) {
                        isHeaderAdded.add(NEXT_HEADER_VIEW);
                        adapterItems.add(new EventAdapterItem(NEXT_HEADER_VIEW, context.getResources().getString(R.string.title_next_events)));
                    }

                    adapterItems.add(new EventAdapterItem(EVENT_VIEW, order));
                }
            }

        }

        return adapterItems;
    }
}
