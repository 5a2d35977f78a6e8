/*
 * Backs an expandable list of ticket filters. Each group header summarises a current choice taken
 * from the FindTicketOptions singleton: quantity, price range, or selected sections. Each group
 * has one child row, and drawing it swaps a filter fragment into R.id.expandedContent through the
 * host FlashSeatsActivity's fragment manager. The number of groups starts at 2 and is changed
 * through setNumberOfRows, which redraws the list, so the sections group shows only after it is
 * raised to 3.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.Section;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.fragments.marketplace.FindTicketsPriceRangeFragment;
import com.belrelia.sdk.ui.fragments.marketplace.FindTicketsQuantityFragment;
import com.belrelia.sdk.ui.fragments.marketplace.FindTicketsSectionsSelectionFragment;

import java.util.List;

public class ChangeTicketFilterOptionsAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * With 2 groups, only quantity and price appear. Groups at index 3 or higher would get an
     * empty title and no fragment.
     */
    private int numberOfRows = 2;

    public ChangeTicketFilterOptionsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Child data is not used; the child view is built from groupPosition alone.
        return new Object();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // A recycled child view is reused, and a new one is inflated only when none is given.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.fs_ticket_options_expanded_row, null);
        }
        // The cast fails with ClassCastException unless the context is a FlashSeatsActivity. Each
        // call to getChildView commits a new transaction, so the fragment is replaced again
        // whenever the child row is redrawn.
        FragmentTransaction transaction = ((FlashSeatsActivity)context).getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Group 0 maps to quantity, 1 to price range and 2 to sections; any other index commits an
        // empty transaction.
        switch (groupPosition) {
            case 0:
                FindTicketsQuantityFragment quantityFragment = new FindTicketsQuantityFragment();
                transaction.replace(R.id.expandedContent,quantityFragment);
                break;
            case 1:
                FindTicketsPriceRangeFragment priceRangeFragment = new FindTicketsPriceRangeFragment();
                transaction.replace(R.id.expandedContent,priceRangeFragment);
                break;
            case 2:
                FindTicketsSectionsSelectionFragment sectionsSelectionFragment = new FindTicketsSectionsSelectionFragment();
                transaction.replace(R.id.expandedContent,sectionsSelectionFragment);
                break;
        }
        // commit() only schedules the change, so the fragment is attached after this view has been
        // returned.
        transaction.commit();
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, the container that hosts that group's fragment.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        String title = "";
        // The singleton is read on every call, so the titles show the latest choices after
        // notifyDataSetChanged.
        FindTicketOptions config = FindTicketOptions.getInstance();
        switch (groupPosition)
        {
            case 0:
                title = String.format(context.getString(R.string.ticket_quantity), config.getSelectedQuantity());
                break;
            case 1:
                title = String.format(context.getString(R.string.price_range), config.getMinPrice(),config.getSelectedPrice());
                break;
            case 2:
                String selectedSectionsTitle = "";
                List<Section> sections = config.getSelectedSections();
                // Titles are joined with commas and no spaces. For example, sections "A", "B" and
                // "C" give "A,B,C", one section gives "A", and none gives an empty string in the
                // format.
                if (sections.size() == 1) {
                    selectedSectionsTitle = sections.get(0).getSectionTitle();
                } else if (sections.size() > 1) {
                    for (Section section : sections) {
                        if (selectedSectionsTitle.length() > 0) {
                            selectedSectionsTitle += "," + section.getSectionTitle();
                        } else {
                            selectedSectionsTitle = section.getSectionTitle();
                        }
                    }
                }
                title = String.format(context.getString(R.string.section_selected), selectedSectionsTitle);
                break;
        }
        // The text is parsed as HTML so the string resources can carry markup; getGroupView relies
        // on the result being a Spanned.
        return Html.fromHtml(title);
    }

    @Override
    public int getGroupCount() {
        return numberOfRows;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.fs_ticket_options_row, null);
        }
        TextView txtGroupInfo = (TextView) convertView.findViewById(R.id.txtGroupInfo);
        // The header text is rebuilt from getGroup each time the group is bound.
        txtGroupInfo.setText((Spanned) getGroup(groupPosition));

        ImageView arrowIndicator = (ImageView) convertView.findViewById(R.id.image_expandable);
        // The expand arrow is tinted with the SDK primary colour on every bind.
        int color = ContextCompat.getColor(context, R.color.axsSdkPrimaryColor);
        arrowIndicator.setColorFilter(color);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are just the positions, which stay stable because the groups keep a fixed order.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public int getNumberOfRows() {
        return numberOfRows;
    }

    public void setNumberOfRows(int numberOfRows) {
        this.numberOfRows = numberOfRows;
        // The redraw makes the list add or drop groups to match the new count.
        notifyDataSetChanged();
    }
}
