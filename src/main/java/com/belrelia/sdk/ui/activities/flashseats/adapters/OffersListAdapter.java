/*
 * Shows offers as event rows in a RecyclerView, using the same row layout as the events list but
 * with its ticket detail area hidden. The static getAdapterItemList wraps each offer that has an
 * event in an EVENT_VIEW item. getItemViewType returns the item's stored type, onCreateViewHolder
 * picks the header or event layout from it, and onBindViewHolder fills the row from the offer's
 * event. Tapping an event row opens FindTicketsWizardActivity for that offer.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.utils.DateUtils;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.FindTicketsWizardActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Custom adapter for a list of offers.
 */
public class OffersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;

    /**
     * Type codes stored in each EventAdapterItem; UPCOMING_VIEW items get the header layout and
     * carry their title as content.
     */
    private static final int UPCOMING_VIEW = 1;
    private static final int EVENT_VIEW = 2;

    private List<EventAdapterItem> adapterItemList;

    public OffersListAdapter(List<EventAdapterItem> eventAdapterItems, Context context) {
        this.context = context;
        this.adapterItemList = eventAdapterItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View eventView;
        // Inflating with a null parent does not apply the XML root's layout params, so full-width,
        // wrap-content params are set explicitly for both row kinds.
        if (viewType == UPCOMING_VIEW) {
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
        if (holder instanceof CustomHeaderViewHolder) {
            CustomHeaderViewHolder customHeaderViewHolder = (CustomHeaderViewHolder) holder;
            // A header item's content is its title text, shown through toString.
            customHeaderViewHolder.events_Header.setText(eventAdapterItem.getContent().toString());
        }
        else {
            CustomViewHolder customViewHolder = (CustomViewHolder) holder;
            // Event rows must carry an Offer whose event is non-null, which getAdapterItemList
            // ensures.
            Offer offer = (Offer) adapterItemList.get(position).getContent();
            Event event = offer.getEvent();

            customViewHolder.title.setText(event.getName());
            customViewHolder.venueName.setText(event.getVenueName());
            // Month and weekday abbreviations are upper-cased, and the time is followed by the
            // zone abbreviation; for 19:30, "h:mm a" gives "7:30 PM".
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
                // Any exception while formatting blanks all four date fields, so a reused holder
                // does not show an earlier offer's date.
                Log.e(getClass().getName(), String.valueOf(e.getMessage()), e);
                customViewHolder.month.setText("");
                customViewHolder.day.setText("");
                customViewHolder.weekday.setText("");
                customViewHolder.eventTime.setText("");
            }

            // INVISIBLE rather than GONE keeps the ticket area's space, so offer rows keep the row
            // layout's full height.
            customViewHolder.ticketLayout.setVisibility(View.INVISIBLE);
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
     * Holds the caller's list as it is and redraws every row.
     */
    public void setAdapterItems(List<EventAdapterItem> adapterItemList) {
        this.adapterItemList = adapterItemList;
        notifyDataSetChanged();
    }

    /**
     * Keeps the offers in the given order, drops those without an event and adds no header items;
     * an empty input gives an empty list.
     */
    public static List<EventAdapterItem> getAdapterItemList(List<Offer> offers) {
        List<EventAdapterItem> adapterItemList = new ArrayList<EventAdapterItem>();
        Settings.getInstance().getContext();

        for (Offer offer: offers) {
            if (offer.getEvent() != null) {
                EventAdapterItem eventAdapterItem = new EventAdapterItem(EVENT_VIEW, offer);
                adapterItemList.add(eventAdapterItem);
            }
        }

        return adapterItemList;
    }

    /**
     * ViewHolder pattern for optimization the widgets of each row of the list.
     *
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView month, day, weekday, title, venueName, eventTime;
        LinearLayout ticketLayout;

        public CustomViewHolder(View eventView) {
            super(eventView);
            eventView.setOnClickListener(this);

            this.month = (TextView) eventView.findViewById(R.id.month);
            this.day = (TextView) eventView.findViewById(R.id.day);
            this.weekday = (TextView) eventView.findViewById(R.id.weekday);
            this.title = (TextView) eventView.findViewById(R.id.title);
            this.venueName = (TextView) eventView.findViewById(R.id.venue_name);
            this.eventTime = (TextView) eventView.findViewById(R.id.event_time);
            this.ticketLayout = (LinearLayout)eventView.findViewById(R.id.ticketdetails);
        }

        @Override
        public void onClick(View view) {
            // A tap that arrives while the row has no adapter position is ignored.
            int itemPosition = getAdapterPosition();
            if (itemPosition == RecyclerView.NO_POSITION) { return; }
            EventAdapterItem eventAdapterItem = adapterItemList.get(itemPosition);
            // Only event items react to a tap; header items return here.
            if(eventAdapterItem == null || eventAdapterItem.getType() != EVENT_VIEW) { return; };
            Offer offer = (Offer) eventAdapterItem.getContent();

            Intent findTicketsIntent = new Intent(context, FindTicketsWizardActivity.class);
            // The wizard receives only the offer id, under "selectedOffer".
            findTicketsIntent.putExtra("selectedOffer", offer.getOfferId());
            context.startActivity(findTicketsIntent);
        }
    }

    public class CustomHeaderViewHolder extends RecyclerView.ViewHolder{
        TextView events_Header;

        public CustomHeaderViewHolder(View eventView) {
            super(eventView);
            this.events_Header = (TextView)eventView.findViewById(R.id.events_header);
        }
    }
}
