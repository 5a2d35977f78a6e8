/*
 * Builds and shows a full-screen popup filter menu under the toolbar, with fixed rows (all events,
 * my teams, rewardable events) and optional arena, team and sport lists. VenueMenuBuilder collects
 * the activity, the tapped view, the adapters, the flags and the listener, and build() copies them
 * into a VenueMenu. show() inflates the layout and wires row clicks to OnSelectedListener. It then
 * lines the arrow and icon up with the tapped view, opens the PopupWindow and sets up the sport
 * list last. The check marks reflect the selection flags as they are when show() runs, and
 * dismiss() needs a prior show(), because the window is created there.
 */
package com.ixmerex.fan.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.adapter.ArenaListAdapter;
import com.ixmerex.fan.app.adapter.OnSelectedListener;
import com.ixmerex.fan.app.adapter.SportListAdapter;
import com.ixmerex.fan.app.adapter.TeamListAdapter;
import com.ixmerex.fan.app.model.FilterType;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.model.realm.Team;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class VenueMenu {

    /**
     * Left margin in dp passed only to the team list's divider; the arena and sport lists use the
     * divider constructor without margins.
     */
    private static final int TEAM_DIVIDER_LEFT_MARGIN_DP = 64;
    /**
     * When false, show() hides the My Teams row, forces allEventsSelected to true, skips team list
     * setup and hides the arena header.
     */
    private boolean isExtended;
    private TeamListAdapter teamListAdapter;
    private ArenaListAdapter arenaListAdapter;
    private Activity activity;
    /**
     * The view the user tapped; its screen position and size place both the arrow and the icon
     * overlay.
     */
    private View clickView;
    private PopupWindow popupWindow;
    private Toolbar toolbar;
    private OnSelectedListener listener;
    private ImageView allEventsCheckMark;
    private ImageView myTeamsCheckMark;
    private ImageView rewardableEventsCheckMark;
    private RelativeLayout myTeamsContainer;
    private RelativeLayout allEventsContainer;
    private RelativeLayout rewardableEventsContainer;
    private TextView arenaTitle;
    /**
     * Used only to pick the menu icon in multi-venue mode; null keeps the generic "all arenas"
     * icon.
     */
    private Arena arena;
    /**
     * The three selection flags decide which check marks are visible when show() runs; the click
     * handlers only ever set one of them to true and never clear the others.
     */
    private boolean allEventsSelected = false;
    private boolean myTeamsSelected = false;
    private boolean rewardableEventsSelected = false;
    private boolean rewardsEnabled = false;
    private SportListAdapter sportListAdapter;
    private TextView sportTitle;

    /**
     * Copies every builder value; adapters and listener are shared references, and show() later
     * attaches the adapters to this popup's RecyclerViews.
     */
    public VenueMenu(VenueMenuBuilder builder) {
        this.activity = builder.activity;
        this.isExtended = builder.isExtended;
        this.teamListAdapter = builder.teamListAdapter;
        this.arenaListAdapter = builder.arenaListAdapter;
        this.clickView = builder.clickView;
        this.toolbar = builder.toolbar;
        this.arena = builder.arena;
        this.listener = builder.listener;
        this.allEventsSelected = builder.allEventsSelected;
        this.sportListAdapter = builder.sportListAdapter;
        this.myTeamsSelected = builder.myTeamsSelected;
        this.rewardableEventsSelected = builder.rewardableEventsSelected;
        this.rewardsEnabled = builder.rewardsEnabled;
    }

    public void show() {

        LayoutInflater layoutInflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = layoutInflater.inflate(R.layout.popup_select_arena, null, false);

        Display display = this.activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();

        // location receives clickView's screen coordinates now; locationPopupContainer is filled
        // later, inside the layout listener in setupVenueIcon.
        int[] location = new int[2];
        int[] locationPopupContainer = new int[2];

        allEventsContainer = content.findViewById(R.id.all_events_container);
        myTeamsContainer = content.findViewById(R.id.my_teams_container);
        rewardableEventsContainer = content.findViewById(R.id.rewardable_events_container);
        arenaTitle = content.findViewById(R.id.arenaTitle);
        allEventsCheckMark = content.findViewById(R.id.all_events_check_mark);
        myTeamsCheckMark = content.findViewById(R.id.my_teams_container_check_mark);
        rewardableEventsCheckMark = content.findViewById(R.id.rewardable_events_check_mark);

        // Without a team adapter the All Events row is hidden, although its check mark state is
        // still computed below.
        if(teamListAdapter == null) {
            allEventsContainer.setVisibility(View.GONE);
        }

        allEventsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allEventsSelected = true;
                // Each row reports position 0 with its FilterType; the handler neither dismisses
                // the popup nor refreshes check marks, leaving that to the listener.
                listener.onSelected(0, FilterType.ALL);
            }
        });

        myTeamsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myTeamsSelected = true;
                listener.onSelected(0, FilterType.MY_TEAMS);
            }
        });

        if(rewardsEnabled) {
            rewardableEventsContainer.setVisibility(View.VISIBLE);
            rewardableEventsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rewardableEventsSelected = true;
                    listener.onSelected(0, FilterType.REWARDABLE_EVENTS);
                }
            });
        } else {
            rewardableEventsContainer.setVisibility(View.GONE);
        }

        RelativeLayout popupContainer = content.findViewById(R.id.popupWindowContainer);
        // A touch anywhere on the outer container closes the menu, and returning true consumes it;
        // popupWindow is assigned later in show() but before the window is displayed, so it is set
        // by the time a touch arrives.
        popupContainer.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                popupWindow.dismiss();
                return true;
            }
        });

        display.getSize(size);
        // Screen coordinates of the tapped view, shared by positionArrow and setupVenueIcon, for
        // example (980, 72).
        this.clickView.getLocationOnScreen(location);

        positionArrow(content, this.clickView, location);

        setupVenueIcon(content, this.clickView, locationPopupContainer, location);

        setupArenaList(content);

        if(isExtended){
            setupTeamList(content);
        } else {
            myTeamsContainer.setVisibility(View.GONE);
            // Non-extended mode always checks All Events, overriding whatever the builder
            // supplied.
            this.allEventsSelected = true;
        }

        if(shouldShowVenueHeader()){
            arenaTitle.setVisibility(View.VISIBLE);
        } else {
            arenaTitle.setVisibility(View.GONE);
        }

        if(allEventsSelected){
            allEventsCheckMark.setVisibility(View.VISIBLE);
        } else {
            allEventsCheckMark.setVisibility(View.INVISIBLE);
        }

        if(myTeamsSelected){
            myTeamsCheckMark.setVisibility(View.VISIBLE);
        } else {
            myTeamsCheckMark.setVisibility(View.INVISIBLE);
        }

        if(rewardableEventsSelected){
            rewardableEventsCheckMark.setVisibility(View.VISIBLE);
        } else {
            rewardableEventsCheckMark.setVisibility(View.INVISIBLE);
        }

        // MATCH_PARENT in both directions makes the popup cover the window, so touches outside the
        // menu content fall on popupContainer and dismiss it.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.PopUpWindowAnimation);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // The toolbar only anchors the popup to its window; Gravity.TOP with zero offsets places
        // it at the top.
        popupWindow.showAtLocation(toolbar, Gravity.TOP, 0, 0);

        sportTitle = content.findViewById(R.id.sportTitle);
        // The adapter null check runs first, so shouldShowSportsList, which fetches every team, is
        // skipped when there is no sport adapter.
        if(sportListAdapter != null && shouldShowSportsList()) {
            setupSportsList(content);
        } else {
            sportTitle.setVisibility(View.GONE);
        }

    }

    /**
     * The arena header appears only in extended mode with a non-null, non-empty arena adapter.
     */
    private boolean shouldShowVenueHeader() {

        if(!isExtended || arenaListAdapter == null) {
            return false;
        }
        if(arenaListAdapter.getItemCount() == 0) {
            return false;
        }

        return true;
    }

    /**
     * Attaches the team adapter; the title, header and list are switched visible only when the
     * adapter has items, otherwise they keep their layout defaults. show() calls this only in
     * extended mode, so the isExtended check inside always passes there.
     */
    private void setupTeamList(View content) {

        if(teamListAdapter != null) {
            RobotoTextView title = content.findViewById(R.id.title);
            RobotoTextView teamListHeader = content.findViewById(R.id.teamListHeader);
            RecyclerView teamList = content.findViewById(R.id.teamList);
            teamList.setNestedScrollingEnabled(false);

            teamListAdapter.setArenaListRecyclerView(teamList);
            teamList.setLayoutManager(new LinearLayoutManager(activity));

            teamList.addItemDecoration(new DividerItemDecoration(activity, R.drawable.divider, false, false, TEAM_DIVIDER_LEFT_MARGIN_DP, 0));

            teamList.setAdapter(teamListAdapter);
            if(isExtended && teamListAdapter.getItemCount() > 0) {
                title.setText(this.activity.getString(R.string.select_to_see_full_schedule));
                teamListHeader.setVisibility(View.VISIBLE);
                teamList.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Attaches the arena adapter with a divider that has no margins; with a null adapter the
     * RecyclerView is left untouched.
     */
    private void setupArenaList(View content) {

        if(arenaListAdapter != null) {
            RecyclerView arenaList = content.findViewById(R.id.arenaList);
            arenaList.setNestedScrollingEnabled(false);

            arenaListAdapter.setArenaListRecyclerView(arenaList);
            arenaList.setLayoutManager(new LinearLayoutManager(activity));

            arenaList.addItemDecoration(new DividerItemDecoration(activity, R.drawable.divider, true, true));

            arenaList.setAdapter(arenaListAdapter);
        }

    }

    /**
     * With zero or one sport the title and list are both hidden; otherwise the list is wired like
     * the arena list.
     */
    private void setupSportsList(View content) {
        if(sportListAdapter != null) {
            RecyclerView sportList = content.findViewById(R.id.sportList);
            if(sportListAdapter.getItemCount() <= 1) {
                sportTitle.setVisibility(View.GONE);
                sportList.setVisibility(View.GONE);
            } else {
                sportList.setNestedScrollingEnabled(false);
                sportListAdapter.setSportListRecyclerView(sportList);
                sportList.setLayoutManager(new LinearLayoutManager(activity));
                sportList.addItemDecoration(new DividerItemDecoration(activity, R.drawable.divider, true, true));
                sportList.setAdapter(sportListAdapter);
            }
        }
    }

    /**
     * Picks the icon, sizes its container to the tapped view, then places the container over the
     * tapped view's spot on screen. In multi-venue mode the drawable name is built from
     * R.string.ic_arena_menu formatted with the arena's icon value; single-venue mode always uses
     * the filter icon.
     */
    private void setupVenueIcon(View content, final View view, final int[] locationPopupContainer, final int[] locationView) {
        ImageView menuIcon = content.findViewById(R.id.menuIcon);
        final RelativeLayout contentContainer = content.findViewById(R.id.contentContainer);
        final LinearLayout menuIconContainer = content.findViewById(R.id.menuIconContainer);

        if (App.isMultiVenue()) {
            int resId = R.drawable.ic_arena_menu_all;

            if (arena != null) {
                resId = UiUtil.getDrawableResId(activity, activity.getString(R.string.ic_arena_menu, String.valueOf(arena.getIcon())));
            }

            menuIcon.setImageResource(resId);
        } else {
            menuIcon.setImageResource(R.drawable.ic_filter);
        }

        menuIconContainer.getLayoutParams().width = view.getWidth();
        menuIconContainer.getLayoutParams().height = view.getHeight();

        // Positions are known only after layout, so this runs on each layout pass. It offsets the
        // container by the tapped view's screen position minus contentContainer's, e.g. view at
        // (980, 72) and container at (16, 56) gives x 964, y 16.
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentContainer.getLocationOnScreen(locationPopupContainer);

                menuIconContainer.setX(locationView[0] - locationPopupContainer[0]);
                menuIconContainer.setY(locationView[1] - locationPopupContainer[1]);

            }
        });
    }

    /**
     * Centres the arrow under the tapped view as view left + half its width − half the arrow size,
     * less contentContainer's left margin. With left 980, width 96, arrow 24 and margin 16, this
     * gives 980 + 48 − 12 − 16 = 1000. Both halves use integer division, so odd sizes round down.
     */
    private void positionArrow(View content, View view, int[] location) {
        ImageView arrow = content.findViewById(R.id.arrow);
        RelativeLayout contentContainer = content.findViewById(R.id.contentContainer);

        float xCoordinate = location[0] + view.getWidth() / 2 - (int) this.activity.getResources().getDimension(R.dimen.arrow_width_and_height) / 2;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams();
        xCoordinate -= layoutParams.leftMargin;

        arrow.setX(xCoordinate);
    }

    /**
     * Requires show() to have run, since popupWindow is only created there.
     */
    public void dismiss(){
        this.popupWindow.dismiss();
    }

    /**
     * These setters change only the stored flag; the visible check marks update on the next
     * show().
     */
    public void setAllEventsSelected(boolean allEventsSelected) {
        this.allEventsSelected = allEventsSelected;
    }

    public void setRewardableEventsSelected(boolean rewardableEventsSelected) {
        this.rewardableEventsSelected = rewardableEventsSelected;
    }

    public void setMyTeamsSelected(boolean myTeamsSelected) {
        this.myTeamsSelected = myTeamsSelected;
    }

    /**
     * Returns true as soon as any sport value repeats among all teams, fetched in displayOrder.
     * For sports [hockey, basketball, hockey] it stops at the third team. With no teams, or every
     * sport distinct, it returns false.
     */
    private boolean shouldShowSportsList() {
        List<Team> teamList = App.dataService().fetchAllTeams("displayOrder", Sort.ASCENDING);
        List<String> sportsStringList = new ArrayList<>();
        for (Team team : teamList) {
            if (!sportsStringList.contains(team.getSport())) {
                sportsStringList.add(team.getSport());
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * Only the activity and tapped view are required up front. show() anchors to the toolbar and
     * row clicks call the listener, so both must be set before those paths run. The adapters and
     * arena may stay null, which hides or simplifies the matching parts of the menu.
     */
    public static class VenueMenuBuilder {

        private TeamListAdapter teamListAdapter;
        private ArenaListAdapter arenaListAdapter;
        private Toolbar toolbar;
        private boolean isExtended;
        private Activity activity;
        private View clickView;
        private Arena arena;
        private OnSelectedListener listener;
        private boolean allEventsSelected = false;
        private boolean myTeamsSelected = false;
        private boolean rewardableEventsSelected = false;
        private boolean rewardsEnabled = false;
        private SportListAdapter sportListAdapter;

        public VenueMenuBuilder(Activity activity, View clickView) {
            this.activity = activity;
            this.clickView = clickView;

        }

        public VenueMenuBuilder setExtended(boolean isExtended){
            this.isExtended = isExtended;
            return this;
        }

        public VenueMenuBuilder setTeamListAdapter(TeamListAdapter adapter){
            this.teamListAdapter = adapter;
            return this;
        }

        public VenueMenuBuilder setArenaListAdapter(ArenaListAdapter adapter){
            this.arenaListAdapter = adapter;
            return this;
        }

        public VenueMenuBuilder setToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
            return this;
        }

        public VenueMenuBuilder setArena(Arena arena) {
            this.arena = arena;
            return this;
        }

        public VenueMenuBuilder setListener(OnSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public VenueMenuBuilder setAllEventsSelected(boolean allEventsSelected) {
            this.allEventsSelected = allEventsSelected;
            return this;
        }

        public VenueMenuBuilder setSportsListAdapter(SportListAdapter sportListAdapter) {
            this.sportListAdapter = sportListAdapter;
            return this;
        }

        public VenueMenuBuilder setMyTeamsSelected(boolean myTeamsSelected) {
            this.myTeamsSelected = myTeamsSelected;
            return this;
        }

        public VenueMenuBuilder setRewardableEventsSelected(boolean rewardableEventsSelected) {
            this.rewardableEventsSelected = rewardableEventsSelected;
            return this;
        }

        public VenueMenuBuilder setRewardsEnabled(boolean rewardsEnabled) {
            this.rewardsEnabled = rewardsEnabled;
            return this;
        }

        /**
         * Each call creates a new VenueMenu from the current values, so one builder can produce
         * several menus.
         */
        public VenueMenu build(){
            return new VenueMenu(this);
        }
    }
}
