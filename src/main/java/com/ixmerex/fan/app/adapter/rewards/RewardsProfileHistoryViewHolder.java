/*
 * Renders one rewards history row: a type label, a detail line with a formatted timestamp, and a
 * signed points value. bind looks up the record's source id through App.dataService() to pick the
 * labels. A credit's id is tried as an event, then as rewardable points. A debit's id is tried as
 * a redeemed inventory item, then as rewardable points. If there is no source or no match, the row
 * says plain Credit or Debit. Sport names come from two parallel string arrays that each holder
 * loads in its constructor and matches by index.
 */
package com.ixmerex.fan.app.adapter.rewards;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.rewards.RewardablePoints;
import com.ixmerex.fan.model.rewards.RewardsCreditDebit;
import com.ixmerex.fan.model.rewards.RewardsInventory;
import com.google.common.base.Strings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class RewardsProfileHistoryViewHolder extends RecyclerView.ViewHolder {
    //Various views
    @BindView(R.id.rewards_history_list_type)
    RobotoTextView type;
    @BindView(R.id.rewards_history_list_event)
    RobotoTextView eventInfo;
    @BindView(R.id.rewards_history_list_points)
    RobotoTextView points;
    //Context
    private Context context;
    //Arrays for sports
    private ArrayList<String> sports, sportsKeys;

    /**
     * ButterKnife fills the three text fields here, so bind must not run before construction
     * finishes.
     */
    public RewardsProfileHistoryViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;

        //Get text from strings and keys to map one translation to the other
        String[] sportsArray = context.getResources().getStringArray(R.array.SegmentEventTypes);
        // sports and sportsKeys are parallel: the key at index i maps to the display text at index
        // i. Both resource arrays must keep the same order and length, or the lookup returns the
        // wrong name or runs past the end of sports.
        sports = new ArrayList<>(Arrays.asList(sportsArray));
        String[] sportsKeysArray = context.getResources().getStringArray(R.array.SegmentEventTypesKeys);
        sportsKeys = new ArrayList<>(Arrays.asList(sportsKeysArray));
    }

    /**
     * Bind the view to the data
     */
    public void bind(RewardsCreditDebit data) {
        //If the source is null
        if (data.getSource() == null || data.getSource().getId() == null) {
            //Then a debit or credit is happening without a source, so just say credit/debit
            eventInfo.setText("");
            if (data.isCredit()) {
                // Without a source id no lookup is possible, so isCredit alone chooses the label.
                type.setText("Credit");
            } else {
                type.setText("Debit");
            }
        } else {
            // Pattern gives two-digit month, day and year, then 12-hour time with an AM/PM marker;
            // the formatter uses the device's default locale and time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yy hh:mm a");
            Calendar date = Calendar.getInstance();
            // The record's epoch goes through ModelUtil.epochToMillis because setTimeInMillis
            // takes milliseconds.
            date.setTimeInMillis(ModelUtil.epochToMillis(data.getEpoch()));
            String formattedTime = simpleDateFormat.format(date.getTime());
            //If credit, then its source is either an event or rewardable points
            if (data.isCredit()) {
                //First check if its an event
                Event event = App.dataService().fetchEventById(data.getSource().getId());

                //If it is an event, show its name and its sport or special event type
                if (event != null) {
                    // Event rows show the event name, one space, then the timestamp.
                    String eventName = event.getName();
                    eventInfo.setText(eventName + " " + formattedTime);
                    StringBuilder sb = new StringBuilder();

                    // A non-empty source title is treated as the mark of a check-in and only
                    // prefixes the label with "Checked In - "; the title text itself is not shown.
                    if( !Strings.isNullOrEmpty( data.getSource().getTitle() ) ) {
                        sb.append( "Checked In" )
                            .append( " - " );
                    }

                    if (event != null) {
                        // For a Game, the sport's display name is appended. An unknown sport code
                        // appends an empty string, so a checked-in row would read just "Checked In
                        // - ".
                        if (event instanceof Game) {
                            //Get the sport from the game
                            sb.append(translateSportCodeToText(new Game((Game) event).getSport()));
                            type.setText(sb.toString());
                        } else {
                            // Any other event type is labeled with the special_event string
                            // resource.
                            sb.append(context.getString(R.string.special_event));
                            type.setText(sb.toString());
                        }
                    }
                } else {
                    //Next check if its a rewardable points
                    RewardablePoints points = App.dataService().fetchRewardablePointsById(data.getSource().getId());
                    // When the id is not an event but is rewardable points, the points title
                    // becomes both the type label and the start of the detail line.
                    if (points != null) {
                        String title = points.getTitle();
                        eventInfo.setText(title + " " + formattedTime);
                        type.setText(points.getTitle());
                    } else {
                        //Else just say a credit
                        type.setText("Credit");
                        // Clearing eventInfo keeps a recycled row from showing the previous
                        // record's detail text.
                        eventInfo.setText("");
                    }
                }
            } else {
                //Else its a debit, check if its a voucher
                RewardsInventory inventory = App.dataService().fetchRewardsInventoryByID(data.getSource().getId());
                // A debit matching an inventory item means a prize was redeemed; the item title
                // plus the timestamp form the detail line.
                if (inventory != null) {
                    type.setText(R.string.redeemed_a_prize);
                    String title = inventory.getTitle();
                    eventInfo.setText(title + " " + formattedTime);
                } else {
                    //Check if rewardable points
                    RewardablePoints points = App.dataService().fetchRewardablePointsById(data.getSource().getId());
                    // A debit not tied to inventory falls back to the same rewardable points
                    // lookup used for credits.
                    if (points != null) {
                        String title = points.getTitle();
                        eventInfo.setText(title + " " + formattedTime);
                        type.setText(points.getTitle());
                    } else {
                        //Else just say a debit
                        type.setText("Debit");
                        eventInfo.setText("");
                    }
                }
            }
        }

        //Set the points text
        StringBuilder sb = new StringBuilder();
        // Only positive amounts get a sign. A credit of 50 shows +50 and a debit of 50 shows -50,
        // while 0 shows 0 and a negative value such as -20 keeps its own minus sign.
        if( data.getPoints() > 0 ) {
            if( data.isCredit() ) {
                sb.append("+");
            } else {
                sb.append("-");
            }
        }
        sb.append(Integer.toString(data.getPoints()));
        points.setText(sb.toString());
    }

    /**
     * Translates sport code into segment event types string
     */
    private String translateSportCodeToText(String sportCode) {
        // The index of the code in sportsKeys picks the display text from sports; an unmatched
        // code yields an empty string.
        if (sportsKeys.contains(sportCode)) {
            return sports.get(sportsKeys.indexOf(sportCode));
        }
        return "";
    }
}
