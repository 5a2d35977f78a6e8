/*
 * Lets the user pick items of one notification segment, stores the chosen keys in shared
 * preferences and re-registers push tags from them. Adapter callbacks add or remove keys in
 * selectedSegmentItems. That set decides what onPause saves and, during onboarding inside
 * SplashActivity, whether the pager may swipe onward. init builds the list from the segment and is
 * run again by the select-all and select-none buttons after they change every item's flag.
 * onCreateView captures the hint's text color before init, which doCantSwipe overrides and a
 * later selection restores.
 */
package com.ixmerex.fan.app.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.SplashActivity;
import com.ixmerex.fan.app.adapter.SegmentsAdapter;
import com.ixmerex.fan.app.model.Segment;
import com.ixmerex.fan.app.model.SegmentItem;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.base.Strings;

import logging.AppLogger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SegmentFragment extends Fragment implements SegmentsAdapter.OnSegmentItemSelectedListener {

	private Segment segment;
	/**
	 * Item keys chosen so far; as a HashSet it stores a key selected twice only once.
	 */
	private Set<String> selectedSegmentItems = new HashSet<>();
	private int mustSelectOneTextColor;

	private boolean isOnBoarding;
	
	/**
	 * Set only while onboarding, so outside onboarding the swipe and permission logic never acts.
	 */
	private FragmentActivity parent;
	private static final String IS_ONBOARDING = "isOnboarding";
	@BindView(R.id.rl_heading) LinearLayout header;
	@BindView(R.id.container) LinearLayout container;
	@BindView(R.id.iv_icon) ImageView headerIcon;
	@BindView(R.id.rtv_title) RobotoTextView headerTitle;
	@BindView(R.id.rtv_subheading) RobotoTextView segmentSubHeading;
	@BindView(R.id.rtv_desc) RobotoTextView segmentDesc;
	@BindView(R.id.rv_segments) RecyclerView segmentsList;
	@BindView(R.id.select_all) RobotoTextView selectAll;
    @BindView(R.id.select_none) RobotoTextView selectNone;
    @BindView(R.id.must_select_one_text) RobotoTextView mustSelectOne;

	public static SegmentFragment newInstance(Segment segment,boolean isOnBoarding){
		Bundle bundle = new Bundle();
		SegmentFragment fragment = new SegmentFragment();
		bundle.putBoolean(IS_ONBOARDING, isOnBoarding);
		bundle.putParcelable("segment", segment);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_segments, container, false);
		ButterKnife.bind(this, v);
		mustSelectOneTextColor = mustSelectOne.getCurrentTextColor();	// Must do after views inflated
	
		// Without a segment argument no view is returned and init never runs.
		if(getArguments() != null && getArguments().containsKey("segment")) {

			isOnBoarding = getArguments().getBoolean(IS_ONBOARDING);
			segment = getArguments().getParcelable("segment");
			init();

		}else {
			return null;
		}
		return v;
	}
	
	private void init(){	

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		
		// On the first pass parent is still null, so preselected items only fill the set. On runs
		// from the buttons, each one goes through the full selection callback, including the
		// permission request for event segments.
		initSelectedSegmentTags();

		layoutManager.setOrientation(RecyclerView.VERTICAL);
		segmentsList.setLayoutManager(layoutManager);

		// Only non-event segments replace the hint text with the affiliation wording.
		if (segment.getType() == UiUtil.SegmentType.EVENT_TYPES) {
		    segmentsList.setAdapter(new SegmentsAdapter(getActivity(), segment.getImmutableSegmentItems(), this, true));
        } else {
            segmentsList.setAdapter(new SegmentsAdapter(getActivity(), segment.getImmutableSegmentItems(), this, false));
            mustSelectOne.setText(getString(R.string.affiliation_must_select_one));
        }

		if(isOnBoarding){	
			container.setBackgroundResource(R.color.onboarding_overlay);
			header.setVisibility(View.VISIBLE);

		}else{
			header.setVisibility(View.GONE);
		}
		
		headerIcon.setImageResource(segment.getIcon());
		headerTitle.setText(segment.getTitle());
		segmentSubHeading.setText(segment.getSubHeading());
		// A null or empty description hides its view instead of showing blank text.
		if(!Strings.isNullOrEmpty(segment.getDesc())){
			segmentDesc.setText(segment.getDesc());
		}else{
			segmentDesc.setVisibility(View.GONE);
		}

		if(isOnBoarding){
			parent = getActivity();
		}
		
		// Runs after parent is set, so the pager lock reflects the preselected items from the
		// start.
		if (segment.getType() == UiUtil.SegmentType.EVENT_TYPES)
			enableDisableSwiping();	
		
	}
	
	private void initSelectedSegmentTags() {
		for(SegmentItem item : segment.getImmutableSegmentItems()){
			if(item.isSelected()){
				onSegmentItemSelected(item.getKey());
			}
		}
	}

	@Override
	public void onResume(){
		super.onResume();

		if (segment.getType().equals(UiUtil.SegmentType.EVENT_TYPES)) {
			RemoteLogger.logPageView(RemoteLogger.Page.event_tracking_page);
		} else if (segment.getType().equals(UiUtil.SegmentType.DEMOGRAPHICS)) {
			RemoteLogger.logPageView(RemoteLogger.Page.affiliations_page);
		}

		// An empty item list also counts as all selected, which shows select-none.
		boolean allSelected = true;

		for (int i = 0; i < segment.getSegmentItems().size(); i++) {
			if(!segment.getSegmentItems().get(i).isSelected()){
				allSelected=false;
				break;
			}
		}

		if (allSelected) {
			selectAll.setVisibility(View.GONE);
			selectNone.setVisibility(View.VISIBLE);
		}
		RemoteLogger.logGeneralPageView();
    }
	
	@Override
	public void onPause(){
		super.onPause();
		// Outside onboarding an empty selection is saved too, so clearing everything drops its tags;
		// during onboarding an empty one skips saving.
		if(selectedSegmentItems.size() > 0 || !isOnBoarding){
			saveSelections();
		}
	}
	
	@Override
	public void onSegmentItemSelected(String categoryId) {
		selectedSegmentItems.add(categoryId);

		if (segment.getType() == UiUtil.SegmentType.EVENT_TYPES && parent instanceof SplashActivity) {
            ((SplashActivity) parent).askForPermissions();
		}

		enableDisableSwiping();

		// Restores the color that doCantSwipe turned red once the user picks something.
		if(isOnBoarding) mustSelectOne.setTextColor(mustSelectOneTextColor);		
	}

	@Override
	public void onSegmentItemDeselected(String categoryId) {
		selectedSegmentItems.remove(categoryId);
		enableDisableSwiping();
	}
	
	private void saveSelections(){
        // commit writes synchronously and reports success, so tags are re-registered from
        // preferences only after the write landed. The key is the string named by the segment's
        // preference tag.
        boolean success = getActivity().getSharedPreferences(getActivity().getString(R.string.segmented_notification_prefs), Context.MODE_PRIVATE)
                .edit()
                .putStringSet(getActivity().getResources().getString(segment.getPrefTag()), selectedSegmentItems)
                .commit();

		if(success){
			// Reload tags
			Set<String> notificationTags = UiUtil.getNotificationTags(getActivity());
			App.mobileService().registerTags(notificationTags);
		}

		// Logs every item's current flag, not just the ones that changed.
		for (SegmentItem segmentItem : segment.getImmutableSegmentItems()) {
			if (segmentItem.isSelected()) {
				RemoteLogger.logSelectSegmentEvent(segmentItem, true);
			} else {
				RemoteLogger.logSelectSegmentEvent(segmentItem, false);
			}
		}
	}

	@OnClick(R.id.select_all)
	public void selectAll() {
		for (int i = 0; i < segment.getSegmentItems().size(); i++) {
			segment.getSegmentItems().get(i).setSelected(true);
		}

        selectAll.announceForAccessibility(getString(R.string.all_options_selected));
		// init rebuilds the adapter from the updated flags and re-adds every key to the set.
		init();
	    
	    selectNone.setVisibility(View.VISIBLE);
	    selectAll.setVisibility(View.GONE);
	}

	@OnClick(R.id.select_none)
	public void selectNone() {
		for (int i = 0; i < segment.getSegmentItems().size(); i++) {
			segment.getSegmentItems().get(i).setSelected(false);
		}

		// Clearing first means the repeated init finds no selected items, so for event segments
		// during onboarding paging is locked again.
		selectedSegmentItems.clear();

        selectAll.announceForAccessibility(getString(R.string.no_options_selected));
        init();

		selectAll.setVisibility(View.VISIBLE);
		selectNone.setVisibility(View.GONE);
	}

	public Segment getSegment(){
		return segment;
	}
	
	public void enableDisableSwiping() {
		if(parent instanceof SplashActivity){
			if (((SplashActivity) parent).getPager() != null) {
				// Paging stays off while nothing is selected; without a SplashActivity parent or a
				// pager, nothing changes.
				if(selectedSegmentItems.size() == 0){
					((SplashActivity) parent).getPager().setPagingEnabled(false);
				} else {
					((SplashActivity) parent).getPager().setPagingEnabled(true);
				}
			}
		}
	}
	
	public void doCantSwipe() {
		try {		
			mustSelectOne.setTextColor(getResources().getColor(android.R.color.holo_red_dark));

			// Shakes the hint sideways with offsets shrinking to zero over two seconds.
			ObjectAnimator.ofFloat(mustSelectOne, "translationX", 0, 25, -25, 25, -25,15, -15, 6, -6, 0).setDuration(2000).start();			
		} catch (Exception e) {
			AppLogger.e("Error in doCantSwipe: " + e.getMessage());
		}
		
	}

}
