/*
 * Lists tickets with a selection checkbox so the user can pick tickets to forward. Row state comes
 * from each ticket's barcode status id, compared with BarcodeStatus ordinals. A received ticket
 * gets its own icon, and a forwarded ticket a pending icon plus a "sent to" note. Taps on the row
 * or on the checkbox both go through selectTicketForSharing, which edits the selectedTickets list
 * that callers read back with getSelectedTickets. Tickets that are neither sendable nor already
 * forwarded produce an alert instead of a change.
 */
package com.belrelia.sdk.ui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.models.Ticket;
import com.belrelia.sdk.ui.R;

import java.util.ArrayList;

public class TicketSharingAdapter extends RecyclerView.Adapter<TicketSharingAdapter.CustomViewHolder> {

    /**
     * Shared by all rows and returned as the same list object, so a caller sees later taps in it.
     */
    private ArrayList<Ticket> selectedTickets = new ArrayList<>();
    private final ArrayList<Ticket> tickets;
    private final Context context;

    // Provide a suitable constructor (depends on the kind of dataset)
    public TicketSharingAdapter(Context activity, ArrayList<Ticket> values) {

        this.tickets = values;
        this.context = activity;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View ticketRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_ticket_row, parent, false);
        CustomViewHolder vh = new CustomViewHolder(ticketRow);
        return vh;
    }

    // Replace the contents of the view with that element
    @Override
    public void onBindViewHolder(final CustomViewHolder viewHolder, final int position) {

        final Ticket currentTikcet = tickets.get(position);

        int barCodeStatusId = currentTikcet.getBarcodeStatusId();
        // The checkbox reflects membership in selectedTickets, unless a status below overrides the
        // icon.
        int res_id = selectedTickets.contains(currentTikcet) ? R.drawable.ic_checkbox_blue : R.drawable.ic_empty_checkbox_blue;

        // Reset on every bind because recycled holders may still show a previous ticket's note.
        viewHolder.sentToLayout.setVisibility(View.GONE);

        // Status ids are compared with enum ordinals, so they depend on BarcodeStatus keeping its
        // declaration order.
        if (barCodeStatusId == BarcodeStatus.Received.ordinal()){

            res_id = R.drawable.ic_ticket_received;
        } else if (barCodeStatusId == BarcodeStatus.Forwarded.ordinal()) {

            res_id = R.drawable.ic_ticket_pending;
            viewHolder.sentToLayout.setVisibility(View.VISIBLE);

            // The string resource receives three arguments in order: first name, last name, email.
            String notes = String.format(context.getResources().getString(R.string.note_ticket_sent_to), currentTikcet.getBarcodeForwardedFirstName(), currentTikcet.getBarcodeForwardedLastName(), currentTikcet.getBarcodeForwardedEmail());
            viewHolder.sentTo.setText(notes);
        }

        viewHolder.ticket_selection.setImageResource(res_id);
        viewHolder.section.setText(currentTikcet.getSeatSection());
        viewHolder.row.setText(currentTikcet.getSeatRow());
        viewHolder.seat.setText(currentTikcet.getSeatNumber());
        viewHolder.status.setText(currentTikcet.getBarcodeStatus());

        // Set on every bind so the listener always refers to the ticket now shown in this holder.
        viewHolder.ticket_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectTicketForSharing(viewHolder, currentTikcet);
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return tickets != null ? tickets.size() : 0;
    }

    public ArrayList<Ticket> getSelectedTickets() {

        return selectedTickets;
    }

    /**
     * Sendable means forwarding is allowed, the status is Available, there is no original customer
     * name, and a fulfillment id is present. All four must hold.
     */
    private boolean isTicketSendable(Ticket ticket) {

        int status = ticket.getBarcodeStatusId();
        return ticket.getForwardAllowed() && status == BarcodeStatus.Available.ordinal() && ticket.getBarcodeOriginalCustomerName() == null && ticket.getFulfillmentId() != null;
    }

    private boolean wasTicketForwarded(Ticket ticket) {

        int status = ticket.getBarcodeStatusId();
        // Received counts as forwarded as well.
        return status == BarcodeStatus.Forwarded.ordinal() || status == BarcodeStatus.Received.ordinal();
    }

    private void selectTicketForSharing(CustomViewHolder viewHolder, Ticket ticket) {

        // A tap on a selected ticket removes it. A tap on an unselected ticket adds it only if it
        // is sendable, so a forwarded ticket can be removed but never added.
        if (isTicketSendable(ticket) || wasTicketForwarded(ticket)) {

            // Membership and removal use Ticket equality, so a matching ticket is found even if it
            // is a different object.
            if(selectedTickets.contains(ticket)) {

                int i = selectedTickets.indexOf(ticket);
                selectedTickets.remove(i);
                viewHolder.ticket_selection.setImageResource(R.drawable.ic_empty_checkbox_blue);

            } else {

                if (isTicketSendable(ticket)) {

                    selectedTickets.add(ticket);
                    viewHolder.ticket_selection.setImageResource(R.drawable.ic_checkbox_blue);
                }
            }

        } else {

            // Shown for any ticket that is neither sendable nor forwarded. It cannot be cancelled,
            // so the user must tap OK.
            new AlertDialog.Builder(context)
                    .setTitle("")
                    .setMessage(context.getResources().getString(R.string.title_can_not_forward_message_alert))
                    .setCancelable(false)
                    .setPositiveButton(context.getResources().getString(R.string.title_ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    /**
     * RecyclerView custom ViewHolder
     */
    public class CustomViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        LinearLayout parentLayout;
        LinearLayout sentToLayout;
        ImageView ticket_selection;
        TextView section;
        TextView row;
        TextView seat;
        TextView status;
        TextView sentTo;

        public CustomViewHolder(View itemView) {

            super(itemView);
            // A row tap behaves like a checkbox tap. Both call selectTicketForSharing.
            itemView.setOnClickListener(this);

            sentToLayout = (LinearLayout)itemView.findViewById(R.id.share_ticket_sent_to);
            ticket_selection = (ImageView) itemView.findViewById(R.id.ticket_selection);
            section = (TextView) itemView.findViewById(R.id.section);
            row = (TextView) itemView.findViewById(R.id.row);
            seat = (TextView) itemView.findViewById(R.id.seat);
            status = (TextView) itemView.findViewById(R.id.status);
            sentTo = (TextView) itemView.findViewById(R.id.share_ticket_sent_to_text);
        }

        @Override
        public void onClick(View v) {

            // Skips taps that arrive while the row has no adapter position, such as during a
            // pending layout or after removal.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Ticket currentTikcet = tickets.get(position);
            selectTicketForSharing(this, currentTikcet);
        }
    }
}
