/*
 * Shows the offers in a list, one row per OfferList, with section, row, quantity and price per
 * ticket. getAdapterItemList wraps each offer in an EventAdapterItem of type OFFER_DETAILS, and
 * setAdapterItems swaps in a new list and redraws everything. A tap on a row stores that offer in
 * the shared FindTicketOptions singleton and then opens ReviewSeatsActivity. When the host is an
 * AvailableTicketsActivity, the host's current offer is also added to the intent as JSON.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.OfferList;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.AvailableTicketsActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.ReviewSeatsActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler View Adapter responsible for binding the logic and setting the click action on an item of the recycler view
 */
public class AvailableTicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Const identifiers for the inflated items
     */

    private static final int OFFER_DETAILS = 1;
    /**
     * Used to start the next screen and to test whether the host is an AvailableTicketsActivity.
     */
    private Context context;
    private List<EventAdapterItem> adapterItemList;

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtSection;
        TextView txtRow;
        TextView txtQuantity;
        TextView txtPricePerTicket;

        public CustomViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            txtSection = view.findViewById(R.id.txtSection);
            txtRow = view.findViewById(R.id.txtRow);
            txtQuantity = view.findViewById(R.id.txtQuantity);
            txtPricePerTicket = view.findViewById(R.id.txtPricePerTicket);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // The holder can report NO_POSITION when its item has been removed or a layout pass is
            // pending, so such a tap is ignored instead of indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) { return; }
            // The cast relies on every item holding an OfferList, which is what getAdapterItemList
            // builds.
            OfferList listing = (OfferList)adapterItemList.get(position).getContent();
            // The selection is written to the singleton before the next activity starts; the
            // intent itself does not carry the chosen OfferList.
            FindTicketOptions.getInstance().setSelectedOfferList(listing);
            Intent confirmedOrderIntent = new Intent(context, ReviewSeatsActivity.class);
            // Under any other host the intent has no "selectedOffer" extra.
            if (context instanceof AvailableTicketsActivity) {
                confirmedOrderIntent.putExtra("selectedOffer",new Gson().toJson(((AvailableTicketsActivity)context).getOffer()));
            }
            context.startActivity(confirmedOrderIntent);
        }
    }

    public AvailableTicketListAdapter(List<EventAdapterItem> adapterItemList, Context context) {
        this.context = context;
        this.adapterItemList = adapterItemList;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is returned as stored, but onCreateViewHolder ignores it and always inflates
        // the same row layout.
        return adapterItemList.get(position).getType();
    }

    /**
     * Inflates the ticket row into the view
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = null;

        // The row is inflated without a parent, so its XML layout params are lost; they are set
        // explicitly below so the row fills the list's width.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fs_available_ticket_row, null);

        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;

    }

    /**
     * Sets the data into the view on each row
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        CustomViewHolder cardViewHolder = (CustomViewHolder) viewHolder;
        OfferList content = (OfferList) adapterItemList.get(position).getContent();
        // String.format uses the default locale. An askPrice of 12.5 shows as "$12.50", and a
        // quantityAvailable of 3.0 under %.0f shows as "3". Both fields must be floating-point, or
        // the format throws.
        cardViewHolder.txtPricePerTicket.setText(String.format("$%.2f",content.askPrice));
        cardViewHolder.txtQuantity.setText(String.format("%.0f", content.quantityAvailable));
        cardViewHolder.txtSection.setText(content.sectionName);
        cardViewHolder.txtRow.setText(content.rowName);
    }

    /**
     * returns the array list size
     */
    @Override
    public int getItemCount() {
        return adapterItemList.size();
    }

    public void setAdapterItems(List<EventAdapterItem> itemList) {
        // The list is kept by reference, so a caller's later edits show up on the next redraw.
        adapterItemList = itemList;
        notifyDataSetChanged();
    }

    /**
     * Responsible to transform a list of OfferList Objects into a list of EventAdapterItem which contains the current entity type
     */
    public static List<EventAdapterItem> getAdapterItemList(List<OfferList> list) {
        // Two offers give two items, both of type 1, in the same order; an empty list gives an
        // empty result.
        List<EventAdapterItem> itemList = new ArrayList<>();
        for (OfferList item : list) {
            itemList.add(new EventAdapterItem(OFFER_DETAILS, item));
        }
        return itemList;
    }

}
