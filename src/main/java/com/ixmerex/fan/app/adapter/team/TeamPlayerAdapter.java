/*
 * Lists a team's players and narrows them with a fuzzy text search. data is the full list and
 * filteredData holds the rows on screen. The filter rebuilds filteredData from data, and each sort
 * reorders both lists so the order holds whether or not a search is active. Rows are clickable
 * when the player has a summary or season stats.
 */
package com.ixmerex.fan.app.adapter.team;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import com.ixmerex.fan.model.realm.Player;
import com.ixmerex.fan.service.DataService;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public class TeamPlayerAdapter extends RosterListAdapter implements Filterable {

    private Filter filter;
    /**
     * Holds the caller's list itself, not a copy, so sorting it also reorders the caller's list.
     */
    private List<Player> data;
    private List<Player> filteredData;

    public TeamPlayerAdapter(List<Player> players, Context context) {
        super(context);
        this.data = players;
        // Starts as a copy holding every player, so all rows show before any search.
        filteredData = new ArrayList<>(players);

        filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                String filterPattern = constraint.toString().toLowerCase();

                // An empty query restores a copy of every player.
                if (filterPattern.length() == 0) {
                    filterResults.count = data.size();
                    filterResults.values = new ArrayList<>(data);
                } else {
                    ArrayList<Player> list = new ArrayList<>();
                    // Builds a subsequence pattern from each typed character, quoted so that
                    // characters like . or + match literally, with .* between them. For jo, the
                    // pattern matches any text containing j followed later by o, such as john or
                    // bo jones.
                    StringBuilder sB = new StringBuilder();
                    sB.append(".*");
                    for (int i = 0; i < filterPattern.length(); i++) {
                        sB.append(Pattern.quote(String.valueOf(filterPattern.charAt(i))));
                        sB.append(".*");
                    }
                    String filterRegex = sB.toString();
                    for (int i = 0; i < data.size(); i++) {
                        Player player = data.get(i);
                        // Name, number and position are tried in that order. The else-if chain
                        // adds a player at most once, even when several fields match.
                        if (!Strings.isNullOrEmpty(player.getName()) && Pattern.matches(filterRegex, player.getName().toLowerCase())) {
                            list.add(data.get(i));
                        }
                        else if(!Strings.isNullOrEmpty(player.getNumber()) && Pattern.matches(filterRegex, player.getNumber().toLowerCase())) {
                            list.add(data.get(i));
                        }
                        else if(!Strings.isNullOrEmpty(player.getPosition()) && Pattern.matches(filterRegex, player.getPosition().toLowerCase())) {
                            list.add(data.get(i));
                        }
                    }
                    filterResults.count = list.size();
                    filterResults.values = list;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredData.clear();
                // results.values is always a fresh list from performFiltering, so filteredData
                // never shares storage with data.
                filteredData = (List<Player>) results.values;
                notifyDataSetChanged();
            }
        };

        // The initial order comes from the alphanumeric player comparator.
        sortNumber();
    }

    @Override
    public void onBindViewHolder(@NonNull RosterListViewHolder holder, int position) {
        holder.bind(filteredData.get(position));
    }

    @Override
    public int getItemCount() {
        return filteredData.size();
    }

    @Override
    public int getItemViewType(int position) {
        Player player = filteredData.get(position);

        // Uses the same test as RosterListViewHolder.bind, so the interactive layout goes exactly
        // to the rows that get a click listener.
        if (Strings.isNullOrEmpty(player.getFormattedSummary()) && (player.getSeasonStatMap() == null || player.getSeasonStatMap().size() == 0)) {
            return RosterListViewHolder.NON_INTERACTIVE;
        } else {
            return RosterListViewHolder.INTERACTIVE;
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public void sortLastNameAZ() {
        Collections.sort(data, new LastNameAZComparator());
        Collections.sort(filteredData, new LastNameAZComparator());

        notifyDataSetChanged();
    }

    @Override
    public void sortLastNameZA() {
        // Descending order is the ascending sort reversed, so players with equal last names also
        // end up in reversed relative order.
        Collections.sort(data, new LastNameAZComparator());
        Collections.sort(filteredData, new LastNameAZComparator());

        Collections.reverse(data);
        Collections.reverse(filteredData);

        notifyDataSetChanged();
    }

    @Override
    public void sortNumber() {
        Collections.sort(data, new DataService.AlphanumPlayerComparator());
        Collections.sort(filteredData, new DataService.AlphanumPlayerComparator());

        notifyDataSetChanged();
    }

    private class LastNameAZComparator implements Comparator<Player> {

        @Override
        public int compare(Player o1, Player o2) {
            return o1.getLastName().compareToIgnoreCase(o2.getLastName());
        }
    }
}
