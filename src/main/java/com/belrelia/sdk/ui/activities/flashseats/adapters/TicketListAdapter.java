/*
 * Backs a RecyclerView of tickets in one of two modes fixed by the constructor: a vertical list
 * that starts with a header row and has one row per ticket, or a horizontal strip whose first cell
 * is a label from R.string.txt_all followed by one cell per ticket. Both modes wrap tickets in
 * RecyclerViewRow objects kept in the shared rows list. Each view holder reads and flips the
 * selected flag of the row at its bound index when clicked. After each click the listener receives
 * the count from getSelectedTickets, which expands a selected first cell in horizontal mode to
 * every ticket. When ticketSelectionEnabled is off, checkboxes are hidden and item views are
 * disabled.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.adapters.RecyclerViewRow;
import com.belrelia.sdk.ui.enums.RecyclerViewRowType;
import com.belrelia.sdk.ui.listeners.OnTicketListCheckedListener;
import com.belrelia.sdk.ui.utilities.ColorUtils;
import com.belrelia.sdk.ui.utilities.DrawableUtils;
import com.belrelia.sdk.ui.utilities.UnitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter used for displaying list of the Tickets
 *
 */

public class TicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = TicketListAdapter.class.getSimpleName();

    /**
     * Row models in display order. Both holder classes index into this list by their bound
     * position, so selection state lives here between binds.
     */
    private List<RecyclerViewRow> rows;
    private OnTicketListCheckedListener onTicketListCheckedListener;
    /**
     * Defaults to true. It is read at bind time and on attach, and changing it never forces a
     * rebind.
     */
    private boolean ticketSelectionEnabled = true;
    /**
     * Set only by the three-argument constructor. It picks the holder type and decides whether row
     * 0 is a header or the label cell.
     */
    private boolean isHorizontalLayout = false;
    private final Context context;

    /**
     * Builds the vertical rows (header plus tickets). Context is assigned afterwards, which works
     * because that builder never reads it.
     */
    public TicketListAdapter(Context context, List<Ticket> ticketList) {
        rows = getRowsFromTicketModels(ticketList);
        this.context = context;
    }

    /**
     * Context must be assigned before the horizontal builder runs, because that builder reads the
     * leading cell's label from context resources.
     */
    public TicketListAdapter(Context context, List<Ticket> ticketList, boolean isHorizontalLayout) {
        this.isHorizontalLayout = isHorizontalLayout;
        this.context = context;
        rows = getHorizontalRowsFromTicketModels(ticketList);
    }

    public void setOnTicketListCheckedListener(OnTicketListCheckedListener onTicketListCheckedListener) {
        this.onTicketListCheckedListener = onTicketListCheckedListener;
    }

    /**
     * There is no notifyDataSetChanged here, so rows that are already bound keep their checkbox
     * visibility until they are rebound or reattached.
     */
    public void setTicketSelectionEnabled(boolean ticketSelectionEnabled) {
        this.ticketSelectionEnabled = ticketSelectionEnabled;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;

        // Horizontal mode ignores viewType because every row in that mode is of type ROW. Its
        // cells are a fixed 80dp high, with width sized to content.
        if (isHorizontalLayout) {
            View rowItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_ticket_row, parent, false);
            rowItem.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UnitUtils.dpToPx(80)));
            vh = new HorizontalItemViewHolder(rowItem);
        } else {
            View rowItem;

            // viewType is the ordinal returned by getItemViewType. Headers get a full-width 26dp
            // strip and ticket rows 50dp, and both use ItemViewHolder.
            if (viewType == RecyclerViewRowType.HEADER.ordinal()) {
                rowItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tickets_header, parent, false);
                rowItem.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UnitUtils.dpToPx(26)));
            } else {
                rowItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tickets_row, parent, false);
                rowItem.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UnitUtils.dpToPx(50)));
            }

            vh = new ItemViewHolder(rowItem);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows only need their checkbox spacer hidden when selection is off. With selection
        // on, they are left as inflated.
        if (isHeaderOrFooter(rows.get(position)) && holder instanceof ItemViewHolder && !ticketSelectionEnabled) {
            ((ItemViewHolder) holder).checkboxPadding.setVisibility(View.GONE);
        } else if (!isHeaderOrFooter(rows.get(position)) && holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            Ticket ticket = (Ticket) rows.get(position).getRowData();
            itemViewHolder.rowText.setText(ticket.getRow());
            itemViewHolder.sectionText.setText(ticket.getSection());
            itemViewHolder.seatText.setText(ticket.getSeat());
            // Stored so that onClick can find the backing row in rows.
            itemViewHolder.index = position;
            if (!ticketSelectionEnabled)
                itemViewHolder.checkboxImage.setVisibility(View.GONE);
            else
                itemViewHolder.setSelectedState(!rows.get(position).isSelected());
        } else if (holder instanceof HorizontalItemViewHolder) {
            HorizontalItemViewHolder itemViewHolder = (HorizontalItemViewHolder) holder;
            // Position 0 in horizontal mode holds the label String rather than a Ticket, so it is
            // bound as text directly.
            if (position > 0) {
                Ticket ticket = (Ticket) rows.get(position).getRowData();
                itemViewHolder.seatText.setText(ticket.getSeat());
            } else {
                itemViewHolder.seatText.setText((String) rows.get(position).getRowData());
            }

            itemViewHolder.index = position;
            itemViewHolder.setSelectedState(!rows.get(position).isSelected());
        }
    }

    @Override
    public int getItemCount() {
        // A missing list counts as empty.
        return this.rows != null ? this.rows.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return this.rows.get(position).getType().ordinal();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Reapplied on every attach so that recycled item views take the current flag. A disabled
        // view does not deliver clicks to its listener.
        holder.itemView.setEnabled(ticketSelectionEnabled);
    }

    /**
     * Always rebuilds in the header-first vertical form. The previous row objects, with their
     * selection flags, are discarded before every view is rebound.
     */
    public void setTickets(List<Ticket> tickets) {
        rows = getRowsFromTicketModels(tickets);
        notifyDataSetChanged();
    }

    /**
     * Called by the horizontal holder with the same list, only to trigger a full rebind so that
     * every cell redraws its selection.
     */
    private void setRows(List<RecyclerViewRow> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    private boolean isHeaderOrFooter(RecyclerViewRow recyclerViewRow) {
        return recyclerViewRow.getType() == RecyclerViewRowType.HEADER || recyclerViewRow.getType() == RecyclerViewRowType.FOOTER;
    }

    /**
     * Writes the new list into the rows field as a side effect, as well as returning it. Each row
     * is an anonymous RecyclerViewRow set up in an instance initializer. Three tickets give four
     * rows: the header at 0 and the tickets at 1 to 3. An empty list gives only the header.
     */
    private List<RecyclerViewRow> getRowsFromTicketModels(List<Ticket> tickets) {
        rows = new ArrayList<>();

        RecyclerViewRow headerRow = new RecyclerViewRow() {
            {
                setType(RecyclerViewRowType.HEADER);
            }
        };

        rows.add(headerRow);

        for (Ticket ticket : tickets) {
            RecyclerViewRow row = new RecyclerViewRow() {
                {
                    setRowData(ticket);
                    setType(RecyclerViewRowType.ROW);
                }
            };

            rows.add(row);
        }

        return rows;
    }

    /**
     * Same shape as the vertical builder, but position 0 is a ROW carrying the txt_all string
     * instead of a header, so tickets still start at index 1.
     */
    private  List<RecyclerViewRow> getHorizontalRowsFromTicketModels(List<Ticket> tickets) {
        rows = new ArrayList<>();

        RecyclerViewRow ticketRow = new RecyclerViewRow() {
            {
                setType(RecyclerViewRowType.ROW);

                setRowData(context.getResources().getString(R.string.txt_all));
            }
        };

        rows.add(ticketRow);

        for (Ticket ticket : tickets) {
            RecyclerViewRow row = new RecyclerViewRow() {
                {
                    setRowData(ticket);
                    setType(RecyclerViewRowType.ROW);
                }
            };

            rows.add(row);
        }

        return rows;
    }

    public List<Ticket> getSelectedTickets() {
        List<Ticket> tickets = new ArrayList<>();

        // A selected row 0 stands for every ticket: the loop adds rows 1 to n and stops. With
        // three tickets and row 0 selected, the result holds all three. Otherwise only
        // individually selected ticket rows are added.
        if (isHorizontalLayout) {
            for (int i = 0; i < rows.size(); i++) {
                RecyclerViewRow row = rows.get(i);

                if (i == 0) {
                    if (row.isSelected()) {
                        for (int j = 1; j < rows.size(); j++) {
                            tickets.add((Ticket) rows.get(j).getRowData());
                        }
                        break;
                    }
                }

                if (row.isSelected())
                    tickets.add((Ticket) row.getRowData());
            }
        } else {
            for (RecyclerViewRow row : rows) {
                // Header rows are skipped even when flagged, because their data is not a Ticket.
                if (row.isSelected() && !isHeaderOrFooter(row))
                    tickets.add((Ticket) row.getRowData());
            }
        }

        return tickets;
    }

    /**
     * Class representing item view Holder
     *
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Position of the backing row, written on bind and read by onClick.
         */
        int index = 0;
        TextView rowText, sectionText, seatText, checkboxPadding;
        ImageView checkboxImage;
        LinearLayout ticketContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ticketContainer = itemView.findViewById(R.id.ticketContainer);
            rowText = itemView.findViewById(R.id.row);
            sectionText = itemView.findViewById(R.id.section);
            seatText = itemView.findViewById(R.id.seat);
            checkboxImage = itemView.findViewById(R.id.checkbox_image);
            checkboxPadding = itemView.findViewById(R.id.checkbox_space);
        }

        @Override
        public void onClick(View v) {
            // Redraws from the old flag (setSelectedState reads it inversely), then stores the
            // flipped flag. No rebind is needed because only this row changes.
            boolean isChecked = rows.get(index).isSelected();
            setSelectedState(isChecked);
            rows.get(index).setSelected(!isChecked);

            if (onTicketListCheckedListener != null) {
                // Reports the selected-ticket count after the flag has changed.
                onTicketListCheckedListener.onTicketRowChecked(getSelectedTickets().size());
            }
        }

        /**
         * true paints the plain circle and the normal row background; false paints the check icon
         * and the selected background with the primary tint.
         */
        private void setSelectedState(boolean isSelected) {
            if (isSelected) {
                setTicketSelectedDrawbles(R.drawable.ticket_count_circle_primary, R.drawable.table_row_background);
                checkboxImage.setColorFilter(ContextCompat.getColor(context, R.color.axsSdkQuaternaryColor));
            } else {
                setTicketSelectedDrawbles(R.drawable.ic_check_circle_black_24dp, R.drawable.table_row_background_selected);
                checkboxImage.setColorFilter(ContextCompat.getColor(context, R.color.axsSdkPrimaryColor));
            }
        }

        private void setTicketSelectedDrawbles(int checkboxImgDrawbleId, int containerBackgrondDrawbleId) {
            // setBackground exists only from Jelly Bean onward, so older releases use
            // setBackgroundDrawable. The checkbox image is set the same way in both branches.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                checkboxImage.setImageDrawable(context.getResources().getDrawable(checkboxImgDrawbleId));
                ticketContainer.setBackgroundDrawable(context.getResources().getDrawable(containerBackgrondDrawbleId));
            } else {
                checkboxImage.setImageDrawable(context.getResources().getDrawable(checkboxImgDrawbleId));
                ticketContainer.setBackground(DrawableUtils.getDrawable(context.getResources(), containerBackgrondDrawbleId));
            }
        }
    }

    public class HorizontalItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int index = 0;
        TextView seatText;

        public HorizontalItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            seatText = itemView.findViewById(R.id.selected_seat);
        }

        @Override
        public void onClick(View v) {
            // Flips this cell's flag, then keeps the first cell and the individual seats
            // exclusive: choosing row 0 clears every seat, and choosing a seat clears row 0.
            boolean isChecked = rows.get(index).isSelected();
            setSelectedState(isChecked);
            rows.get(index).setSelected(!isChecked);
            if (index == 0) {
                for (int i=1; i < rows.size(); i++) {
                    rows.get(i).setSelected(false);
                }
            } else if (rows.get(0).isSelected()) {
                rows.get(0).setSelected(false);
            }
            if (onTicketListCheckedListener != null) {
                // The count is computed from the updated flags, before the rebind.
                onTicketListCheckedListener.onTicketRowChecked(getSelectedTickets().size());
            }
            // A full rebind is needed because clearing other rows changes cells other than the
            // clicked one.
            setRows(rows);
        }

        /**
         * true gives the unselected circle with bold primary-coloured text; false gives the
         * selected circle with normal secondary-coloured text.
         */
        private void setSelectedState(boolean isSelected) {
            if (isSelected) {
                setTicketSelectedDrawbles(R.drawable.ticket_seat_circle_unselected, R.color.axsSdkPrimaryColor);
                seatText.setTypeface(null, Typeface.BOLD);
            } else {
                setTicketSelectedDrawbles(R.drawable.ticket_seat_circle_selected, R.color.axsSdkSecondaryColor);
                seatText.setTypeface(null, Typeface.NORMAL);
            }
        }

        /**
         * The second argument is a colour resource id, resolved through ColorUtils rather than as
         * a drawable.
         */
        private void setTicketSelectedDrawbles(int checkboxImgDrawbleId, int seatTextColor) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                seatText.setBackgroundDrawable(context.getResources().getDrawable(checkboxImgDrawbleId));
            } else {
                seatText.setBackground(DrawableUtils.getDrawable(context.getResources(), checkboxImgDrawbleId));
            }
            seatText.setTextColor(ColorUtils.getColor(context.getResources(), seatTextColor));
        }
    }
}
