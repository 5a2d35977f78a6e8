/*
 * Fills a grid with contact methods. Each cell shows the method's name and a selected or
 * unselected icon set as the checkbox background. getAdapterItemList wraps each ContactMethod as
 * an EventAdapterItem of type CONTACT_METHOD_VIEW, and setAdapterItemList swaps in a new list and
 * redraws. getItem returns null and getItemId returns 0 for every position, so callers must read
 * the selection from the list they supplied.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.models.flashseats.ContactMethod;
import com.belrelia.sdk.ui.utilities.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid View Adapter responsible for binding the contact method data into each item of the grid view
 */
public class ContactMethodsGridAdapter extends BaseAdapter {

    /**
     * Const identifier for the inflated item
     */
    private static final int CONTACT_METHOD_VIEW = 1;
    private Context context;
    private List<EventAdapterItem> adapterItemList;

    public ContactMethodsGridAdapter(List<EventAdapterItem> adapterItemList, Context context) {
        this.context = context;
        this.adapterItemList = adapterItemList;
    }

    @Override
    public int getCount() {
        return adapterItemList.size();
    }

    @Override
    public Object getItem(int position) {
        // Any AdapterView callback that asks for the item at a position gets null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Sets the data into the view on each row
     */

    @SuppressLint({"NewApi", "ResourceAsColor"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is ignored, so cells are never
        // recycled.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.findticket_section_row, null);
        TextView txtSection = view.findViewById(R.id.section_name);
        ImageView checkBox = (ImageView) view.findViewById(R.id.checkBox);
        // The cast relies on the items coming from getAdapterItemList with ContactMethod content.
        ContactMethod contactMethod = (ContactMethod) adapterItemList.get(position).getContent();
        txtSection.setText(contactMethod.getName());
        if (contactMethod.isSelected()) {
            // API 16 and above use setBackground; older versions fall back to the deprecated
            // setBackgroundDrawable. The icon depends only on isSelected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                checkBox.setBackground(DrawableUtils.getDrawable(context.getResources(), R.drawable.ic_contact_selected));
            } else {
                checkBox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_contact_selected));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                checkBox.setBackground(DrawableUtils.getDrawable(context.getResources(), R.drawable.ic_contact_unselected));
            } else {
                checkBox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_contact_unselected));
            }
        }
        return view;
    }

    public void setAdapterItemList(List<EventAdapterItem> itemList) {
        // The list is held by reference. The redraw picks up both a new list and changed selection
        // flags on the existing objects.
        adapterItemList = itemList;
        notifyDataSetChanged();
    }

    /**
     * Responsible to transform a list of Contact Method Objects into a list of EventAdapterItem which contains the current entity type
     */
    public static List<EventAdapterItem> getAdapterItemList(List<ContactMethod> list) {
        // Three methods give three items of type 1, in the same order; an empty list gives an
        // empty result.
        List<EventAdapterItem> itemList = new ArrayList<>();
            for (ContactMethod item : list) {
                itemList.add(new EventAdapterItem(CONTACT_METHOD_VIEW, item));
            }
        return itemList;
    }
}
