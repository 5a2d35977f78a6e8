/*
 * Shows the sections from the shared FindTicketOptions in a grid and lets the user choose among
 * them, with the first section standing for "All". Each resume takes the options object from the
 * hosting ChangeTicketFilterOptionsActivity, or else from the FindTicketOptions singleton. It then
 * rebuilds or refreshes the grid's adapter from those sections. A grid tap edits the selection
 * flags on the Section objects, stores the list back into the options and redraws the grid.
 */
package com.belrelia.sdk.ui.fragments.marketplace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.Section;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.adapters.SectionGridAdapter;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.ChangeTicketFilterOptionsActivity;

import java.util.List;

public class FindTicketsSectionsSelectionFragment extends Fragment {

    private View view;
    private GridView sectionGrid;
    private SectionGridAdapter sectionGridAdapter;
    private FindTicketOptions ticketOptions;


    public static FindTicketsSectionsSelectionFragment newInstance() {
        FindTicketsSectionsSelectionFragment fragment = new FindTicketsSectionsSelectionFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_find_tickets_sections_selection, container, false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if(getActivity() instanceof ChangeTicketFilterOptionsActivity) {
            ticketOptions = ((ChangeTicketFilterOptionsActivity)getActivity()).getTicketOptions();
        }
        else {
            ticketOptions = FindTicketOptions.getInstance();
        }

        // The grid is bound here rather than in onCreateView because building the adapter needs
        // ticketOptions, which is only set on resume.
        setUpSectionsGrid(view);
    }

    private void setUpSectionsGrid(View view) {
        // A new adapter is built on first use, or when the view was recreated and its GridView is
        // no longer the one held. Otherwise the existing adapter just receives fresh items.
        if(sectionGridAdapter == null || sectionGrid != view.findViewById(R.id.gridview)) {
            sectionGrid = (GridView)view.findViewById(R.id.gridview);

            sectionGridAdapter = new SectionGridAdapter(SectionGridAdapter.getAdapterItemList(ticketOptions.getSections()), getActivity());
            sectionGrid.setAdapter(sectionGridAdapter);
            sectionGrid.setOnItemClickListener(sectionGridOnItemClickListener);
        }
        else {
            if(sectionGrid != null) {
                sectionGridAdapter.setAdapterItemList(SectionGridAdapter.getAdapterItemList(ticketOptions.getSections()));
            }
        }
    }

    final AdapterView.OnItemClickListener sectionGridOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

            // toggle section selection unless we selected "All", in which case only "All" stays selected
            List<Section> sections = ticketOptions.getSections();
            // Grid positions index the sections list directly. Tapping 0 selects only that entry,
            // while tapping 3 clears entry 0 and flips entry 3, leaving other choices unchanged.
            if(position == 0) {
                sections.get(0).setIsSelected(true);
                for(int index = 1; index < sections.size(); index++) {
                    sections.get(index).setIsSelected(false);
                }
            }
            else {
                sections.get(0).setIsSelected(false);
                Section section = sections.get(position);
                section.setIsSelected(!section.getIsSelected());
            }

            ticketOptions.setSections(sections);

            // The adapter's items are rebuilt from the sections, so the grid shows the changed
            // flags.
            sectionGridAdapter.setAdapterItemList(SectionGridAdapter.getAdapterItemList(ticketOptions.getSections()));
        }

    };
}
