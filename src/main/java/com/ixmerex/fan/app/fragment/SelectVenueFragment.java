/*
 * Lists every arena by name so the user can choose one and then pick a section there. onCreateView
 * only binds the RecyclerView. onResume rebuilds the arena items, the adapter and the
 * default-arena match each time the screen is shown, so a section chosen in the meantime appears
 * on return. Tapping an arena with sections pushes a SectionFragment through the host, which the
 * cast in onArenaSelected requires to be SectionActivity.
 */
package com.ixmerex.fan.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.SectionActivity;
import com.ixmerex.fan.app.adapter.ArenaListAdapter;
import com.ixmerex.fan.app.adapter.OnArenaSelectedListener;
import com.ixmerex.fan.app.adapter.SelectSectionArenaListItemViewHolder;
import com.ixmerex.fan.app.model.ArenaItem;
import com.ixmerex.fan.app.model.ArenaItemWithSection;
import com.ixmerex.fan.app.model.FilterType;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.widget.DividerItemDecoration;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.model.realm.Section;
import com.ixmerex.fan.service.RemoteLogger;

import io.realm.Sort;

import java.util.ArrayList;

public class SelectVenueFragment extends Fragment implements OnArenaSelectedListener {

    private final static String SECTION_FRAGMENT_TAG = "sectionFragment";

    /**
     * Rebuilt by prepareArenaListItems; the adapter and the tap handler both index into it, so
     * their positions must match.
     */
    private ArrayList<ArenaItem> arenaItems;

    @BindView(R.id.arenaList) RecyclerView arenaList;

    /**
     * Takes no arguments; the empty Bundle only ensures getArguments is not null.
     */
    public static SelectVenueFragment newInstance() {
        Bundle bundle = new Bundle();
        SelectVenueFragment fragment = new SelectVenueFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_select_venue, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(getString(R.string.select_venue));

        prepareArenaListItems();

        //get user's default arena
        Arena defaultArena = App.dataService().fetchDefaultArena();

        ArenaItem defaultArenaItem = null;

        // Without a default arena, the adapter gets null and no item is matched.
        if (defaultArena != null) {
            defaultArenaItem = ModelUtil.findArenaItemById(arenaItems, defaultArena.getId());
        }

        // Built anew on each resume, replacing the previous adapter and its items.
        ArenaListAdapter arenaListAdapter = new ArenaListAdapter<>(
                arenaItems, this, defaultArenaItem, getActivity(), null, SelectSectionArenaListItemViewHolder.class, R.layout.item_select_arena_section, false);

        arenaListAdapter.setArenaListRecyclerView(arenaList);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        arenaList.setLayoutManager(llm);
        // onResume runs on every return to this screen; add the divider only once
        if (arenaList.getItemDecorationCount() == 0) {
            arenaList.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.divider, false, false));
        }
        arenaList.setAdapter(arenaListAdapter);

        RemoteLogger.logPageView(RemoteLogger.Page.arenas_page);
        RemoteLogger.logGeneralPageView();
        }

    private void prepareArenaListItems() {

        arenaItems = new ArrayList<>();

        // Ordered by name ascending, so list positions follow alphabetical order.
        ArrayList<Arena> arenas = (ArrayList) App.dataService().fetchAllArenas("name", Sort.ASCENDING);

        // No arenas leaves an empty list and an empty screen.
        if (arenas == null || arenas.isEmpty()) {
            return;
        }

        for (Arena arena : arenas) {
            // arenas without sections are listed with a "No Sections" label
            if (sectionsDoExist(arena)) {
                // check if this user has selected a section at current arena
                String sectionName = UiUtil.getCurrentSection(getActivity(), arena.getId());

                // if no section selected at current arena, make it sectionless
                if (sectionName != null) {
                    // A stored section that cannot be fetched lists this arena as sectionless.
                    Section section = App.dataService().fetchSection(sectionName);

                    // make sure section retrieved was not null
                    if (section != null) {
                        arenaItems.add(new ArenaItemWithSection(getContext(), arena, 0, section.getName()));
                    } else {
                        arenaItems.add(new ArenaItemWithSection(getContext(), arena, 0));
                    }
                } else {
                    arenaItems.add(new ArenaItemWithSection(getContext(), arena, 0));
                }
            } else {
                arenaItems.add(new ArenaItemWithSection(getContext(), arena, 0, "No Sections"));
            }

        }
    }

    private boolean sectionsDoExist(Arena arena) {
        // True when the arena has at least one section; an empty result counts as none.
        return App.dataService().fetchSectionsForArena(arena.getId()).size() <= 0 ? false : true;
    }

    @Override
    public void onArenaSelected(int position) {
        // A tap arriving while no activity is attached is ignored.
        if (getActivity() != null) {
            ArenaItem item = arenaItems.get(position);
            RemoteLogger.logSelectSectionVenueTapEvent(arenaItems.get(position));
            // Arenas without sections are logged but open nothing. SectionFragment gets
            // isOnBoarding false, so it shows no onboarding background.
            if (sectionsDoExist(item.getArena())) {
                SectionFragment fragment = SectionFragment.newInstance(arenaItems.get(position).getId(), false);
                ((SectionActivity) getActivity()).pushFragment(fragment, SECTION_FRAGMENT_TAG, true);
            }
        }
    }

    /**
     * Filter selection from OnArenaSelectedListener has no effect on this screen.
     */
    @Override
    public void onSelected(int position, FilterType filterType) {

    }
}
