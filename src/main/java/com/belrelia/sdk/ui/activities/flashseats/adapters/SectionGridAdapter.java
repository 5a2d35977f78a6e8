/*
 * Builds rows for a grid of selectable sections, each showing a section title and a checkbox image
 * that follows the section's selected flag. getAdapterItemList wraps the sections in items of a
 * single type, getView draws one row per position from that list, and setAdapterItemList swaps the
 * list and asks the grid to redraw.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrelia.sdk.core.models.flashseats.Section;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.utilities.ColorUtils;
import com.belrelia.sdk.ui.utilities.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class SectionGridAdapter extends BaseAdapter {
    private Context context;

    private static final int SECTION_VIEW = 1;

    private List<EventAdapterItem> adapterItemList;

    public SectionGridAdapter(List<EventAdapterItem> eventAdapterItems, Context context) {
        this.context = context;
        this.adapterItemList = eventAdapterItems;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row instead of reusing convertView, so each row starts from
        // the layout's defaults.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.findticket_section_row, null);

        TextView sectionName = (TextView) view.findViewById(R.id.section_name);
        ImageView checkbox = (ImageView) view.findViewById(R.id.checkBox);

        // Each item's content must be a Section, as getAdapterItemList builds it.
        Section section = (Section) adapterItemList.get(position).getContent();
        sectionName.setText(section.getSectionTitle());
        // A selected section gets the selected drawable tinted with the primary color; an
        // unselected one gets the unselected drawable with no tint.
        if(section.getIsSelected()) {
            // API 16 and later use setBackground; older versions use setBackgroundDrawable.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                checkbox.setBackground(DrawableUtils.getDrawable(context.getResources(), R.drawable.ic_checkbox_selected));
            } else {
                checkbox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_checkbox_selected));
            }
            checkbox.getBackground().setColorFilter(ColorUtils.getColor(context.getResources(),R.color.axsSdkPrimaryColor), PorterDuff.Mode.SRC_ATOP);
        }
        else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                checkbox.setBackground(DrawableUtils.getDrawable(context.getResources(), R.drawable.ic_checkbox_unselected));
            } else {
                checkbox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_checkbox_unselected));
            }
        }
        return view;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getCount() {
        // The grid's row count follows the item list, so an empty list shows no rows.
        return adapterItemList.size();
    }

    public void setAdapterItemList(List<EventAdapterItem> eventAdapterItems) {
        this.adapterItemList = eventAdapterItems;
        notifyDataSetChanged();
    }

    /**
     * Makes one SECTION_VIEW item per section in the same order, with no filtering.
     */
    public static List<EventAdapterItem> getAdapterItemList(List<Section> sections) {
        List<EventAdapterItem> adapterItemList = new ArrayList<EventAdapterItem>();
        for (Section section: sections) {
            EventAdapterItem eventAdapterItem = new EventAdapterItem(SECTION_VIEW, section);
            adapterItemList.add(eventAdapterItem);
        }
        return adapterItemList;
    }
}
