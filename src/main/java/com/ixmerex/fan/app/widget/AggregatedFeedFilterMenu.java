/*
 * Builds and shows a full-screen popup filter menu over a toolbar, where the user can reset every
 * filter, limit the feed to their own teams, or toggle news, Twitter and Instagram items. Each
 * choice goes to an OnSelectedListener as a FilterType, always with position 0. The nested builder
 * collects the activity, the tapped view, two team adapters, the toolbar, the listener, the source
 * flags and an optional team id, and build hands them to the constructor. The first call to show
 * inflates the layout, wires the click handlers, sets the check marks, hides unwanted source rows,
 * places the arrow and icon under the tapped view, fills the team lists and creates the
 * PopupWindow. Later calls only re-show that same window, so selection state carries over between
 * showings.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.adapter.OnSelectedListener;
import com.ixmerex.fan.app.adapter.TeamListAdapter;
import com.ixmerex.fan.app.model.FilterType;
import com.ixmerex.fan.model.realm.Arena;
import com.google.common.base.Strings;

public class AggregatedFeedFilterMenu {

    private static final int TEAM_DIVIDER_LEFT_MARGIN_DP = 64;
    private final boolean isExtended;
    private final Toolbar toolbar;
    private    Arena arena;

    private Activity activity;
    private final View clickView;
    private TeamListAdapter teamListAdapter;
    private TeamListAdapter notMyTeamsListAdapter;

    private OnSelectedListener listener;
    private LinearLayout clearFilterContainer;
    private LinearLayout myTeamsContainer;
    private RelativeLayout newsContainer;
    private RelativeLayout twitterContainer;
    private RelativeLayout instagramContainer;
    private ImageView newsCheck;
    private ImageView twitterCheck;
    private ImageView instagamCheck;
    private PopupWindow popupWindow;
    /**
     * Guards the one-time setup in show. Once true, later calls skip straight to showAtLocation,
     * so values changed afterwards through setShowNews and the other setters no longer change
     * which rows are visible.
     */
    private boolean isSetup = false;

    private boolean showNews;
    private boolean showInstagram;
    private boolean showTwitter;

    /**
     * All three flags start true, so every source check mark is visible at first. The toggle
     * handlers and the clear-filter handler keep each flag in step with its check mark's
     * visibility.
     */
    private boolean newsSelected = true;
    private boolean twitterSelected = true;
    private boolean instagramSelected = true;

    /**
     * When this is null or empty, the first show checks every item in the my-teams adapter.
     * Otherwise only the item with this id is checked, through checkItemById.
     */
    private String teamId;

    /**
     * The listener and toolbar must be set on the builder. Every row click calls the listener
     * without a null check, and show anchors the window to the toolbar.
     */
    public AggregatedFeedFilterMenu(AggregatedFeedFilterMenuBuilder builder) {
        activity = builder.activity;
        isExtended = builder.isExtended;
        teamListAdapter = builder.teamListAdapter;
        notMyTeamsListAdapter = builder.notMyTeamsListAdapter;
        clickView = builder.clickView;
        toolbar = builder.toolbar;
        arena = builder.arena;
        listener = builder.listener;
        showNews = builder.showNews;
        showInstagram = builder.showInstagram;
        showTwitter = builder.showTwitter;
        teamId = builder.teamId;
    }

    public void show(Context context) {
        if (!isSetup) {
            // Inflating with a null parent means the root's XML layout params are not applied. The
            // popup size comes from the PopupWindow constructor further down instead.
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.popup_news_filter, null, false);

            Display display = this.activity.getWindowManager().getDefaultDisplay();
            Point deviceScreenSize = new Point();
            int[] locationView = new int[2];
            int[] locationPopupContainer = new int[2];

            clearFilterContainer = view.findViewById(R.id.clear_filter_container);
            myTeamsContainer = view.findViewById(R.id.my_teams_container);
            newsContainer = view.findViewById(R.id.news_filter_container);
            twitterContainer = view.findViewById(R.id.twitter_filter_container);
            instagramContainer = view.findViewById(R.id.instagram_filter_container);

            newsCheck = view.findViewById(R.id.check_mark_news);
            twitterCheck = view.findViewById(R.id.check_mark_twitter);
            instagamCheck = view.findViewById(R.id.check_mark_instagram);

            // Clear filter checks every item in both team adapters, restores all three source
            // check marks and flags, reports ALL, and then closes the menu.
            clearFilterContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (teamListAdapter != null) teamListAdapter.checkAll();
                    if (notMyTeamsListAdapter != null) notMyTeamsListAdapter.checkAll();
                    newsSelected = true;
                    newsCheck.setVisibility(View.VISIBLE);
                    twitterSelected = true;
                    twitterCheck.setVisibility(View.VISIBLE);
                    instagramSelected = true;
                    instagamCheck.setVisibility(View.VISIBLE);

                    listener.onSelected(0, FilterType.ALL);
                    dismiss();
                }
            });

            // My teams checks all of the user's teams and unchecks the others, then reports
            // MY_TEAMS and closes. The source toggles keep their current state.
            myTeamsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (teamListAdapter != null) teamListAdapter.checkAll();
                    if (notMyTeamsListAdapter != null) notMyTeamsListAdapter.unCheck();
                    listener.onSelected(0, FilterType.MY_TEAMS);
                    dismiss();
                }
            });

            // Reads the check mark's visibility to decide the direction. Both branches update the
            // flag and the mark together, so they stay in step. Example: if the mark is visible, a
            // tap sets newsSelected false, sends REMOVE_NEWS and hides the mark, and a second tap
            // sends NEWS. The menu stays open after a toggle.
            newsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (newsCheck.getVisibility() == View.VISIBLE) {
                        newsSelected = false;
                        listener.onSelected(0, FilterType.REMOVE_NEWS);
                        newsCheck.setVisibility(View.INVISIBLE);
                    } else {
                        newsSelected = true;
                        listener.onSelected(0, FilterType.NEWS);
                        newsCheck.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Same toggle as news, sending REMOVE_TWITTER when the mark was visible and TWITTER
            // otherwise.
            twitterContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (twitterCheck.getVisibility() == View.VISIBLE) {
                        twitterSelected = false;
                        listener.onSelected(0, FilterType.REMOVE_TWITTER);
                        twitterCheck.setVisibility(View.INVISIBLE);
                    } else {
                        twitterSelected = true;

                        listener.onSelected(0, FilterType.TWITTER);
                        twitterCheck.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Same toggle for Instagram, sending REMOVE_INSTAGRAM or INSTAGRAM.
            instagramContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (instagamCheck.getVisibility() == View.VISIBLE) {
                        instagramSelected = false;
                        listener.onSelected(0, FilterType.REMOVE_INSTAGRAM);
                        instagamCheck.setVisibility(View.INVISIBLE);
                    } else {
                        instagramSelected = true;

                        listener.onSelected(0, FilterType.INSTAGRAM);
                        instagamCheck.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Sets the check marks from the selection flags before the window is first shown.
            if (newsSelected)
                newsCheck.setVisibility(View.VISIBLE);
            else
                newsCheck.setVisibility(View.INVISIBLE);

            if (twitterSelected)
                twitterCheck.setVisibility(View.VISIBLE);
            else
                twitterCheck.setVisibility(View.INVISIBLE);

            if (instagramSelected)
                instagamCheck.setVisibility(View.VISIBLE);
            else
                instagamCheck.setVisibility(View.INVISIBLE);

            RelativeLayout popupWindowContainer = view.findViewById(R.id.popupWindowContainer);
            // Touches that no child row handles reach this background container and close the
            // popup. Returning true consumes the event.
            popupWindowContainer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dismiss();
                    return true;
                }
            });
            popupWindowContainer.setOnClickListener(v -> dismiss());

            // Sources that were not enabled on the builder become GONE, so their rows take no
            // space. These flags are read only during this first setup.
            if (showNews)
                newsContainer.setVisibility(View.VISIBLE);
            else
                newsContainer.setVisibility(View.GONE);

            if (showInstagram)
                instagramContainer.setVisibility(View.VISIBLE);
            else
                instagramContainer.setVisibility(View.GONE);

            if (showTwitter)
                twitterContainer.setVisibility(View.VISIBLE);
            else
                twitterContainer.setVisibility(View.GONE);

            // The tapped view's screen position is captured only once, here. The arrow and icon
            // positions come from it, so a re-shown popup keeps these positions even if the tapped
            // view has moved.
            display.getSize(deviceScreenSize);
            clickView.getLocationOnScreen(locationView);

            positionArrow(view, clickView, locationView);
            // locationPopupContainer is still empty at this point. It is filled inside the layout
            // callback that setupVenueIcon registers.
            setupVenueIcon(view, clickView, locationPopupContainer, locationView);
            setupTeamList(view);

            if (teamListAdapter != null && Strings.isNullOrEmpty(teamId)) {
                teamListAdapter.checkAll();
            } else if (teamListAdapter != null) {
                teamListAdapter.checkItemById(teamId);
            }

            isSetup = true;

            // MATCH_PARENT in both directions makes the window cover the screen. Because it is
            // focusable, it receives key events such as back, which closes it.
            popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            popupWindow.setAnimationStyle(R.style.PopUpWindowAnimation);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
        }

        // The toolbar supplies the window token. Gravity.TOP with zero offsets places the
        // full-screen window at the top of the display.
        popupWindow.showAtLocation(toolbar, Gravity.TOP, 0, 0);
    }

    /**
     * Returns early when neither adapter was given. Each list is filled only when its adapter has
     * at least one item, and is otherwise set to GONE. Nested scrolling is turned off on both
     * lists, so they do not pass nested scroll events to a parent.
     */
    private void setupTeamList(View view) {
        if (teamListAdapter == null && notMyTeamsListAdapter == null) return;

        RobotoTextView title = view.findViewById(R.id.title);
        RecyclerView teamList = view.findViewById(R.id.teamList);
        RecyclerView notMyTeamsList = view.findViewById(R.id.notMyTeamsList);

        teamList.setNestedScrollingEnabled(false);
        notMyTeamsList.setNestedScrollingEnabled(false);

        if (teamListAdapter != null && teamListAdapter.getItemCount() > 0) {
            teamListAdapter.setArenaListRecyclerView(teamList);

            teamList.setLayoutManager(new LinearLayoutManager(activity));
            // The divider decoration is added here and nowhere else. Because isSetup limits this
            // method to one call, decorations do not pile up on repeated showings.
            teamList.addItemDecoration(
                    new DividerItemDecoration(activity, R.drawable.divider, false, true, 0, 0));

            teamList.setAdapter(teamListAdapter);
        } else {
            teamList.setVisibility(View.GONE);
        }

        if (notMyTeamsListAdapter != null && notMyTeamsListAdapter.getItemCount() > 0) {
            notMyTeamsListAdapter.setArenaListRecyclerView(notMyTeamsList);

            notMyTeamsList.setLayoutManager(new LinearLayoutManager(activity));
            notMyTeamsList.addItemDecoration(
                    new DividerItemDecoration(activity, R.drawable.divider, false, true, 0, 0));

            notMyTeamsList.setAdapter(notMyTeamsListAdapter);
        } else {
            notMyTeamsList.setVisibility(View.GONE);
        }
    }

    private boolean shouldShowVenueHeader() {
        return false;
    }

    /**
     * Sizes the icon container to match the tapped view, then moves it after layout so the filter
     * icon sits over the tapped view. Example: a tapped view at screen (300, 120) with the content
     * at (0, 80) puts the container at (300, 40) inside the content.
     */
    private void setupVenueIcon(View view, View tabView, int[] locationPopupContainer, int[] locationView) {
        ImageView menuIcon = view.findViewById(R.id.menuIcon);
        RelativeLayout popupContainer = view.findViewById(R.id.contentContainer);
        LinearLayout menuIconContainer = view.findViewById(R.id.menuIconContainer);

        menuIcon.setImageResource(R.drawable.ic_filter);

        menuIconContainer.getLayoutParams().width = tabView.getWidth();
        menuIconContainer.getLayoutParams().height = tabView.getHeight();

        // Align the icon with the tapped view once the popup has been laid out
        popupContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // The listener is never removed, so this runs on every global layout pass and
            // recomputes the offset from the content's current screen position each time.
            popupContainer.getLocationOnScreen(locationPopupContainer);

            menuIconContainer.setX(locationView[0] - locationPopupContainer[0]);
            menuIconContainer.setY(locationView[1] - locationPopupContainer[1]);
        });
    }

    /**
     * Centres the arrow under the tapped view. The formula is the view's screen x, plus half its
     * width, minus half the arrow size, minus the content's left margin. Example: x=300,
     * width=100, a 24px arrow and a 16px margin give 300+50−12−16=322. The arrow size in pixels is
     * cast to int before it is halved.
     */
    private void positionArrow(View view, View tabView, int[] locationView) {
        ImageView arrow = view.findViewById(R.id.arrow);
        RelativeLayout popupContainer = view.findViewById(R.id.contentContainer);

        int anchorLeft = locationView[0] + (tabView.getWidth() / 2) - ((int) this.activity.getResources()
                .getDimension(R.dimen.arrow_width_and_height) / 2) - ((ViewGroup.MarginLayoutParams)
                popupContainer.getLayoutParams()).leftMargin;

        arrow.setX(anchorLeft);
    }

    /**
     * popupWindow is created only by the first show, so calling this earlier throws a
     * NullPointerException.
     */
    public void dismiss() {
        this.popupWindow.dismiss();
    }

    public boolean isShowNews() {
        return showNews;
    }

    /**
     * These source-flag setters take effect only if they are called before the first show, because
     * the flags are read only during setup.
     */
    public void setShowNews(boolean showNews) {
        this.showNews = showNews;
    }

    public boolean isShowInstagram() {
        return showInstagram;
    }

    public void setShowInstagram(boolean showInstagram) {
        this.showInstagram = showInstagram;
    }

    public boolean isShowTwitter() {
        return showTwitter;
    }

    public void setShowTwitter(boolean showTwitter) {
        this.showTwitter = showTwitter;
    }

    /**
     * Only the activity and the tapped view are passed to the constructor. Every other field
     * defaults to null or false, so a source row stays hidden unless its setShow method was called
     * with true.
     */
    public static class AggregatedFeedFilterMenuBuilder {

        private boolean isExtended;

        private Activity activity;
        private View clickView;
        private Arena arena;
        private TeamListAdapter teamListAdapter;
        private TeamListAdapter notMyTeamsListAdapter;
        private Toolbar toolbar;
        private boolean showNews;
        private boolean showInstagram;
        private boolean showTwitter;
        private OnSelectedListener listener;
        private String teamId;

        public AggregatedFeedFilterMenuBuilder(Activity activity, View clickView) {
            this.activity = activity;
            this.clickView = clickView;
        }

        public AggregatedFeedFilterMenuBuilder setExtended(boolean isExtended) {
            this.isExtended = isExtended;
            return this;
        }


        public AggregatedFeedFilterMenuBuilder setTeamListAdapter(TeamListAdapter adapter) {
            this.teamListAdapter = adapter;
            return this;
        }public AggregatedFeedFilterMenuBuilder setNotMyTeamsListAdapter(TeamListAdapter adapter) {
            this.notMyTeamsListAdapter = adapter;
            return this;
        }

        public AggregatedFeedFilterMenuBuilder setToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
            return this;
        }

        public AggregatedFeedFilterMenuBuilder setArena(Arena arena) {
            this.arena = arena;
            return this;
        }
        public AggregatedFeedFilterMenuBuilder setListener(OnSelectedListener listener) {
            this.listener = listener;
            return this;
        }
        public AggregatedFeedFilterMenuBuilder setShowInstagram(boolean showInstagram) {
            this.showInstagram = showInstagram;
            return this;
        }
        public AggregatedFeedFilterMenuBuilder setShowNews(boolean showNews) {
            this.showNews = showNews;
            return this;
        }
        public AggregatedFeedFilterMenuBuilder setShowTwitter(boolean showTwitter) {
            this.showTwitter = showTwitter;
            return this;
        }
        public AggregatedFeedFilterMenuBuilder setTeamId(String teamId) {
            this.teamId = teamId;
            return this;
        }
        /**
         * Each call makes a new, unshown menu with its own fresh selection state. Nothing is
         * inflated until show is called.
         */
        public AggregatedFeedFilterMenu build() {
            return new AggregatedFeedFilterMenu(this);
        }
    }
}
