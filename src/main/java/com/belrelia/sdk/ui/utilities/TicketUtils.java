/*
 * Builds summary text for a group of tickets: one section or row label, or a resource string when
 * the tickets differ, and a first-to-last seat range.
 */
package com.belrelia.sdk.ui.utilities;

import android.content.Context;

import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.ui.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TicketUtils {

    /**
     * Compares each section with the one before it; any change marks a split. Sections A, A, B
     * return the split_sections string, A, A returns "A", and an empty list returns "".
     */
    public static String getSection(List<Ticket> tickets,Context context){
        String section="";
        Boolean isSplitSection=false;
        String currentTicketSelection;
        for( Ticket ticketData : tickets){
            // String.valueOf turns a null section into the text "null", which is then compared
            // like any other value.
            currentTicketSelection=String.valueOf(ticketData.getSection());
            String selectedRow =String.valueOf(ticketData.getRow());
            if(!section.isEmpty()){
                if(!section.equals(currentTicketSelection)){
                    isSplitSection=true;
                    section=currentTicketSelection;
                }else {
                    section=currentTicketSelection;
                }
            }else {
                section=currentTicketSelection;
            }
        }
        if(isSplitSection){
            return context.getString(R.string.split_sections);
        }else {
            return section;
        }
    }

    /**
     * Works the same way as getSection but on rows, and returns the multiple string when any two
     * consecutive rows differ.
     */
    public static String getRow(List<Ticket> tickets,Context context){
        String row="";
        Boolean isSplitRow=false;
        String currentTicketSelection;
        for( Ticket ticketData : tickets){
            String selectedSection=String.valueOf(ticketData.getSection());
            currentTicketSelection=String.valueOf(ticketData.getRow());
            if(!row.isEmpty()){
                if(!row.equals(currentTicketSelection)){
                    isSplitRow=true;
                    row=currentTicketSelection;
                }else {
                    row=currentTicketSelection;
                }
            }else {
                row=currentTicketSelection;
            }
        }
        if(isSplitRow){
            return context.getString(R.string.multiple);
        }else {
            return row;
        }
    }

    public static String getSeatRange(List<Ticket> tickets){
            // Sorts the caller's list in place: numeric seats first, by value, then any others
            // compared as strings character by character.
            Collections.sort(tickets, new Comparator<Ticket>() {
                @Override
                public int compare(Ticket o1, Ticket o2) {
                    Long n1 = parseSeat(o1.getSeat());
                    Long n2 = parseSeat(o2.getSeat());
                    if (n1 != null && n2 != null) {
                        return n1.compareTo(n2);
                    }
                    if (n1 != null || n2 != null) {
                        return n1 != null ? -1 : 1;
                    }
                    return o1.getSeat().compareTo(o2.getSeat());
                }
            });
        // The list must hold at least one ticket. Seats 3, 1, 2 give "1-3", and a single ticket
        // gives just its seat.
        String seatRange=tickets.get(0).getSeat();
        if( tickets.size() > 1){
           seatRange = seatRange + "-" + tickets.get(tickets.size() - 1).getSeat();
        }
        return seatRange;
     }

    private static Long parseSeat(String seat) {
        try {
            return Long.valueOf(seat);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
