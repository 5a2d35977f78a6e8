/*
 * Builds and serves the cards for the home screen's event RecyclerView. The list is a leading end
 * card, then either the events or a single no-events card, then a trailing end card. When DFP ads
 * are configured, ad items are spliced in around a chosen home position. updateEventAdapter
 * rebuilds the list, findHomeIndex picks the home card, and addAds inserts ads and then finds that
 * card again, so the index must exist before ads are added. The view-type, create and bind methods
 * all read the same events list. updateForStats refreshes game data and asks the fragment to
 * reload the adapter.
 */
package com.ixmerex.fan.app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.fragment.HomeEventFragment;
import com.ixmerex.fan.app.model.HomeScreenEndCard;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.DfpConfiguration;
import com.ixmerex.fan.model.realm.DfpEventAdHelper;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class HomeScreenEventsAdapter extends EventAdapter {

    /**
     * Adapter-local view types, kept above the 0-7 range that EventAdapter.getItemViewType returns
     * so the two never collide.
     */
    private final int ENDCARDS = 100;
    private final int NO_EVENT_CARD = 101;
    /**
     * addAds inserts an ad each time its running counter is a multiple of this value.
     */
    private final int AD_FREQUENCY = 3;
    /**
     * Null until the first updateEventAdapter call; getItemCount treats that as an empty list.
     */
    private List<Event> events;

    /**
     * Position of the card the screen opens on; it is -1 until findHomeIndex runs, and addAds
     * moves it so it follows the same card.
     */
    private int homeIndex = -1;
    private boolean noEvents = false;
    private boolean showingAllEvents;
    /**
     * Handed to the end-card and no-events holders when they are created.
     */
    private RecyclerView recyclerView;
    private HomeEventFragment homeEventFragment;
    /**
     * True while AWS stat calls are in flight, so updateForStats ignores repeated triggers until a
     * callback clears it.
     */
    private boolean refreshing = false;

    public HomeScreenEventsAdapter(BaseActivity activity, RemoteLogger.Screen screen, boolean showingAllEvents, RecyclerView recyclerView, HomeEventFragment homeEventFragment) {
        super(activity, screen);

        this.showingAllEvents = showingAllEvents;
        this.recyclerView = recyclerView;
        this.homeEventFragment = homeEventFragment;
    }

    /**
     * Replaces the whole list, so earlier ads and cards are dropped; the caller's list itself is
     * not kept, only its items are added.
     */
    public void updateEventAdapter(List<Event> eventsList) {
        events = new ArrayList<>();

        if (eventsList.size() == 0) { //if no events show a placeholder card between the end cards
            noEvents = true;

            // Even with no events the list is end card, no-events card, end card, which lets
            // findHomeIndex fix home at index 1.
            HomeScreenEndCard endCard = new HomeScreenEndCard("FIRST_CARD");
            events.add(endCard);

            HomeScreenNoEventsCard noEventsCard = new HomeScreenNoEventsCard();
            events.add(noEventsCard);
            endCard = new HomeScreenEndCard("LAST_CARD");
            events.add(endCard);

            findHomeIndex();
        } else {
            noEvents = false;

            // Fetched up front but consulted only after the home index is known.
            DfpConfiguration dfpConfiguration = App.dataService().fetchDfpConfiguration();

            HomeScreenEndCard endCard = new HomeScreenEndCard("FIRST_CARD");
            events.add(endCard);
            events.addAll(eventsList);
            endCard  = new HomeScreenEndCard("LAST_CARD");
            events.add(endCard);
            // Must run before addAds, which reads homeIndex to decide where ads go.
            findHomeIndex();
            // Ads are added only when DFP is enabled for the school and the configuration names a
            // default or a home-slide server; otherwise the list holds no ad items.
            if (EnabledFeaturesUtil.isDfpEnabled(App.dataService().fetchSchool())
                    && dfpConfiguration != null
                    && (!Strings.isNullOrEmpty(dfpConfiguration.getDefaultDfpServer(getActivity())) || !Strings.isNullOrEmpty(dfpConfiguration.getHomeSlideDfpServer(getActivity())))) {
                addAds();
            }
        }
        // One full refresh covers both the list swap and any inserted ads.
        notifyDataSetChanged();
     }

    @Override
    protected Event getEventAt(int position) {
        return events.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Cards are matched by class first, so super is asked only about the other items.
        if (events.get(position) instanceof HomeScreenEndCard) {
            return ENDCARDS;
        } else if (events.get(position) instanceof HomeScreenNoEventsCard) {
            return NO_EVENT_CARD;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        // End cards get no Binding; every other item, the no-events card included, is given the
        // list size and its own position.
        if (events.get(position) instanceof HomeScreenEndCard) {
            holder.bind(events.get(position), null);
        } else {
            holder.bind(events.get(position), new EventViewHolder.Binding(showingAllEvents, false, events.size(), position));
        }
    }

    @Override
    public int getItemCount() {
        // Before updateEventAdapter has run there is no list and nothing is shown.
        if (events == null) {
            return 0;
        }
        return events.size();
    }

    @Override
    public final EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        //view types 0-7 come from EventAdapter.getItemViewType
        switch (viewType) {
            // Type 2 has no case here, so it and any other unlisted type reach the exception
            // below.
            case 0:
                return new HomeScreenActEventViewHolder(getActivity(), parent, inflater, this);
            case 1:
                return new HomeScreenGameEventViewHolder(getActivity(), parent, inflater, this);
            case 6:
                return new HomeScreenBaseballSoftballNeutralGameEventViewHolder(getActivity(), parent, inflater, this);
            case 4:
                return new HomeScreenBasketballNeutralGameEventViewHolder(getActivity(), parent, inflater, this);
            case 7:
                return new NeutralVolleyballEventViewHolder(getActivity(), parent, inflater, this, true);
            case 5:
                return new HomeScreenNeutralGameEventViewHolder(getActivity(), parent, inflater, this);
            case 3:
                return new HomeScreenDfpAdEventViewHolder(getActivity(), parent, inflater, this);
            case ENDCARDS:
                return new HomeScreenEndCardViewHolder(getActivity(), parent, inflater, this, recyclerView);
            case NO_EVENT_CARD:
                return new HomeScreenNoEventsCardViewHolder(getActivity(), parent, inflater, this, recyclerView);
    }
        throw new UnsupportedOperationException("Undefined event type which should have been caught in testing.");
    }

    /**
     * Chooses the card to open on: the first live item today, else the first item from today's
     * midnight on, else the last item. Example: if index 2 is today 10:00 (not live) and index 3
     * is today 14:00 (live), home is 3. If neither is live, home stays 2. If the first item from
     * midnight on is tomorrow, home is that item.
     */
    private void findHomeIndex() {
        // Today's bounds come from ModelUtil and are compared with each item's getEpoch; nowUtc is
        // passed to gameStage for the live check.
        long minDate = ModelUtil.todayAtMidnightEpoch();
        long maxDate = ModelUtil.dayOffsetFromTodayAt1159pm(0);
        DateTime nowUtc = DateTime.now();

        if (noEvents) { //if no events the no-events card right after the first end card is home
            homeIndex = 1;
            return;
        }

        //Find the first event from today's midnight on
        int indexToGo = -1;
        // The scan also covers the end cards, since they sit in the same list.
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).getEpoch() >= minDate) {
                indexToGo = i;
                break;
            }
        }

        if (indexToGo == -1) { //were past the last event so go to last potential event
            if (events.size() == 0){
                homeIndex = 0;
            }
            else{
                // With the list built by updateEventAdapter, this is the trailing end card.
                homeIndex = events.size() - 1;
            }
            return;
        }

        if (events.get(indexToGo).getEpoch() > maxDate) { //if the closest event is not within the current day go to that closest event
            homeIndex = indexToGo;
            return;
        }

        boolean foundDate = false;
        for (int i = indexToGo; i < events.size() && events.get(i).getEpoch() <= maxDate; i++) { //find the first live game in the current day
            if (events.get(i).gameStage(nowUtc) == Game.GameStage.LIVE) {
                indexToGo = i;
                foundDate = true;
                break;
            }
        }

        if (foundDate) {
            homeIndex = indexToGo;
        } else {
            homeIndex = indexToGo;
        }
    }

    /**
     * Rebuilds events with DfpEventAdHelper items, counting outward from home in both directions.
     * With home at 7 and items e0..e6 before it, the backward pass yields
     * e6,e5,ad,e4,e3,e2,ad,e1,e0. Reversing that gives e0,e1,ad,e2,e3,e4,ad,e5,e6. The forward
     * pass then adds home, an ad, home+1..home+3, another ad, and so on.
     */
    private void addAds() {
        // Saved so the home card's new position can be found after ads shift it.
        Event eventToHide = events.get(getHomeIndex());
        int counter = 1;

        ArrayList<Event> newList = new ArrayList<>();

        for (int i = homeIndex - 1; i >= 0; i--) {
            Event event = events.get(i);
            if (counter % AD_FREQUENCY == 0 && counter != 0) {
                DfpEventAdHelper dfpEventAdHelper = new DfpEventAdHelper();
                newList.add(dfpEventAdHelper);
            }
            newList.add(event);
            counter++;
        }

        // The backward pass collected the pre-home items newest first, so reversing restores
        // ascending order.
        Collections.reverse(newList);

        // Starting at 2 makes the first ad land right after the home card, then before every third
        // item.
        counter = 2;

        for (int i = this.homeIndex; i < events.size(); i++) {
            Event event = events.get(i);
            // The home card itself is never preceded by an ad in this pass.
            if(counter % AD_FREQUENCY == 0 && i != this.homeIndex) {
                DfpEventAdHelper dfpEventAdHelper = new DfpEventAdHelper();
                newList.add(dfpEventAdHelper);
            }
            newList.add(event);
            counter++;
        }

        events.clear();
        events.addAll(newList);

        // indexOf uses equals, so home becomes the first item equal to the saved one.
        homeIndex = events.indexOf(eventToHide);
    }

    public int getHomeIndex() {
        return homeIndex;
    }

    public void setHomeIndex(int homeIndex) {
        this.homeIndex = homeIndex;
    }

    /**
     * The size is taken before clearing so the removal notice covers every old row; events stays
     * non-null, so getItemCount then returns 0.
     */
    public void clear() {
        if (events != null) {
            int size = events.size();
            events.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Refreshes live game data. With Firestore the fragment reloads the adapter directly.
     * Otherwise one AWS "game detail" call is queued for each game that is live, or scheduled
     * today with its start already passed, and the fragment reloads only after the calls succeed.
     */
    public void updateForStats() {
        if (refreshing) {
            return;
        }
        if (EnabledFeaturesUtil.isFirestoreEnabled(App.dataService().fetchSchool())) {
            this.refreshing = false;
            homeEventFragment.updateAdapter();
        } else {
            final AwsCallManager manager = new AwsCallManager(getActivity());
            if (events != null) {
                //add calls to manager
                for (Event event : events) {
                    if (!(event instanceof HomeScreenNoEventsCard) && !(event instanceof HomeScreenEndCard) && !(event instanceof Act)) {
                        refreshing = true;
                        if (event instanceof Game) {
                            Game game = (Game) event;
                            // getEpoch is compared with System.currentTimeMillis()/1000, so it is
                            // in seconds; a game set for today 18:00 gets a call only once 18:00
                            // has passed.
                            Game.GameStage gameStage = game.gameStage(new DateTime(Calendar.getInstance().getTimeInMillis()));
                            if (gameStage != null && gameStage == Game.GameStage.LIVE) {
                                manager.addCall("game detail", event.getId());
                            } else if (gameStage == Game.GameStage.TODAY && game.getEpoch() <= (System.currentTimeMillis() / 1000)) {
                                manager.addCall("game detail", event.getId());
                            }
                        }
                    }
                }

                //hit calls from manager
                manager.doCalls(new AwsCallManager.CallManagerCallback() {
                    // Per-call progress is ignored; only the final outcome is handled.
                    @Override
                    public void onUpdate(String call) {
                    }

                    @Override
                    public void onSuccess() {
                        // Clears the guard, then asks the fragment to rebuild the adapter from the
                        // refreshed data.
                        refreshing = false;
                        homeEventFragment.updateAdapter();
                    }

                    @Override
                    public void onFailure(String call) {
                        // On failure the guard is cleared and the list is left as it was.
                        refreshing = false;
                    }
                });
            }
        }
    }

    /**
     * Collects the ids of real events, skipping end cards, the no-events card, acts and ad items;
     * returns an empty list before the first update.
     */
    public ArrayList<String> getUpdateableEventsId() {
        ArrayList<String> notifs = new ArrayList<>();

        if (events != null) {
            for (Event event : events) {
                if (!(event instanceof HomeScreenNoEventsCard) && !(event instanceof HomeScreenEndCard) && !(event instanceof Act) && !(event instanceof DfpEventAdHelper)) {
                    notifs.add(event.getId());
                }
            }
        }

        return notifs;
    }
}
