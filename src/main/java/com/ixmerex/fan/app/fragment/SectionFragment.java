/*
 * Shows the sections of one arena as a vertical list grouped by category, and scrolls to the
 * section the user last chose there. newInstance packs the arena id and an onboarding flag into
 * the arguments. onCreate reads the id, and onCreateView reads the flag, builds one SectionView
 * per section and hands them, with the current section, to SectionAdapter. The arena id drives the
 * data lookups, the stored-section lookup and the page-view log in onResume. When hosted outside
 * SectionActivity, the list gets bottom padding and the heading is shown.
 */
package com.ixmerex.fan.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.SectionActivity;
import com.ixmerex.fan.app.adapter.SectionAdapter;
import com.ixmerex.fan.app.model.SectionView;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.model.realm.Section;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class SectionFragment extends Fragment {

	
	private String arenaId;
	private boolean isOnBoarding;
	
	private static final String ARENA_ID_KEY = "ARENA_ID_KEY";
	private static final String IS_ONBOARDING = "isOnboarding";
	
	@BindView(R.id.sectionList) RecyclerView sectionList;
	@BindView(R.id.rl_heading) View header;
	@BindView(R.id.container) LinearLayout fragment_container;

	
	/**
	 * Passing values through the arguments Bundle rather than a constructor lets the framework
	 * restore them when it recreates the fragment.
	 */
	public static SectionFragment newInstance(String arenaId,boolean isOnBoarding){
		Bundle bundle = new Bundle();
		bundle.putString(ARENA_ID_KEY,arenaId);
		bundle.putBoolean(IS_ONBOARDING, isOnBoarding);
		SectionFragment sectionFragment = new SectionFragment();
		sectionFragment.setArguments(bundle);
		return sectionFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without the key, arenaId stays null and every later lookup receives null.
		if(getArguments() != null && getArguments().containsKey(ARENA_ID_KEY)){
			arenaId = getArguments().getString(ARENA_ID_KEY);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.fragment_select_section, container, false);
		
		ButterKnife.bind(this, v);

		// Assumes the arguments were set, as newInstance does; a bare instance would fail here.
		isOnBoarding = getArguments().getBoolean(IS_ONBOARDING);

		Arena arena = App.dataService().fetchArenaById(arenaId);

        getActivity().setTitle(arena.getName());
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

		String currentSection = UiUtil.getCurrentSection(getActivity(), arenaId);
		
		Map<String,Integer> categoryMap = Maps.newHashMap();
		List<SectionView> sections = Lists.newArrayList();
		int scrollSectionPosition = 0;
		int position = 0;
        List<Section> listOfSections = App.dataService().fetchSectionsForArena(arenaId);
		// One SectionView per section keeps position equal to the adapter index. Only the first
		// section of each non-null category gets the header flag, so categories A, A, B, null
		// yield true, false, true, false.
		for(Section s:listOfSections){
			
			if(s.getCategory() != null && !categoryMap.containsKey(s.getCategory())){
				
				// Add category header and record position
				categoryMap.put(s.getCategory(), position);
				sections.add(new SectionView(s, true));
			} else {
				sections.add(new SectionView(s, false));
			}
			
			// If no id matches, including when no section is stored, scrollSectionPosition stays 0
			// and the list opens at the top.
			if(s.getId().equals(currentSection)){
				scrollSectionPosition = position;
			}
			
			position += 1;
		}

		layoutManager.setOrientation(RecyclerView.VERTICAL);
		
		int paddingPx = 0;
		if(isOnBoarding){
			fragment_container.setBackgroundResource(R.color.onboarding_overlay);
		}else{
			fragment_container.setBackgroundResource(0);
		}
		
		// Padding and the visible heading apply only outside SectionActivity, where the padding
		// copies the height of the host's indicator view.
		if(!(getActivity() instanceof SectionActivity)){
			View indicator = getActivity().findViewById(R.id.indicator);
			
			if(indicator != null){
				paddingPx = indicator.getHeight();
			}else{
				paddingPx = 147; // Fallback padding when no indicator view is found
			}
			
			header.setVisibility(View.VISIBLE);
		}
		
		sectionList.setLayoutManager(layoutManager);
		sectionList.setPadding(0, 0, 0, paddingPx); // Bottom padding for indicator
		sectionList.setAdapter(new SectionAdapter(sections,currentSection,getActivity(), arenaId));
		sectionList.scrollToPosition(scrollSectionPosition);
		
		return v;
		
	}
	
	@Override
	public void onResume(){
	    super.onResume();

        RemoteLogger.logPageView(arenaId, RemoteLogger.Page.sections_page);
        RemoteLogger.logGeneralPageView();
    }

	
}
