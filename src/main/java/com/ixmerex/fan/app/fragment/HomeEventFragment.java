/*
 * Shows the home screen's events as a horizontal list that snaps one card at a time, loaded off
 * the main thread and reloaded when update broadcasts arrive. onCreateView builds the adapter,
 * layout manager, snap helper, intent filter and Firestore service. onResume registers the
 * broadcast receiver, starts a load and registers Firestore stats. onPause undoes the receiver and
 * the Firestore registrations. The receiver is created once and reused so that the same instance
 * is passed to both register and unregister.
 */
package com.ixmerex.fan.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.adapter.HomeScreenEventsAdapter;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.app.utils.NoLongerSupportedUtils;
import com.ixmerex.fan.app.widget.Updateable;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.firestore.FirestoreService;

import java.util.List;

public class HomeEventFragment extends BaseFragment implements SubFragment, Updateable {

    /**
     * Custom broadcast action in the filter alongside "UPDATED" and "STATS_UPDATED". Like
     * "UPDATED", it triggers a full reload of the list.
     */
    public static final String UPDATE = HomeEventFragment.class.getName() + ".intent.UPDATE";

    @BindView(R.id.eventsList)
    RecyclerView eventsList;

    @BindView(R.id.eventsListProgressBar)
    ProgressBar eventsListProgressBar;

    private HomeScreenEventsAdapter eventAdapter;

    /**
     * Written by doInBackground on a worker thread and read by onPostExecute on the main thread
     * once the task finishes.
     */
    private List<Event> upcomingEvents;

    private boolean shownNotSupportedDialog = false;

    /**
     * Created lazily by getUpdateReceiver and kept, because unregisterReceiver must receive the
     * very instance that was registered.
     */
    private BroadcastReceiver updateReceiver;

    private IntentFilter filter;

    private LinearLayoutManager layoutManager;

    private PagerSnapHelper helper;

    private FirestoreService firestoreService;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_homeevent;
    }

    @Override
    protected void onCreateView(View v, Bundle savedInstanceState) {
        super.onCreateView(v, savedInstanceState);

        // setup adapter
        eventAdapter = new HomeScreenEventsAdapter(getBaseActivity(), RemoteLogger.Screen.home, true, eventsList, this);

        // A horizontal LinearLayoutManager combined with the PagerSnapHelper below makes a fling
        // settle on a single card, like a pager.
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        eventsList.setLayoutManager(layoutManager);
        eventsList.setAdapter(eventAdapter);
        helper = new PagerSnapHelper();
        helper.attachToRecyclerView(eventsList);

        // setup intent filter
        filter = new IntentFilter();
        filter.addAction(UPDATE);
        filter.addAction("UPDATED");
        filter.addAction("STATS_UPDATED");

        firestoreService = new FirestoreService(getActivity());

        if (!shownNotSupportedDialog) {
            // The toast appears only when the stored launch count is exactly 20, and the count is
            // reset to 0 first. For example, a count of 19 does nothing, and 20 resets the count
            // and shows the toast.
            if (NoLongerSupportedUtils.getNotSupportedLaunchCount(getActivity()) == 20) {
                NoLongerSupportedUtils.setNotSupportedLaunchCount(getActivity(), 0);
                Toast.makeText(
                        getActivity(),
                        R.string.this_app_is_unsupported,
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads the home screen events in the background and refreshes the list.
     */
    public void updateAdapter() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Falls back to the upcoming events when the home list is empty. When the last
                // element's epoch is before today's midnight, the upcoming events are appended.
                // For example, if the last home event was yesterday, upcoming events are added
                // after it.
                upcomingEvents = App.dataService().fetchHomeScreenEvents();
                if (upcomingEvents.size() == 0) {
                    upcomingEvents = App.dataService().fetchUpcomingHomeScreenEvents();
                } else {
                    long todayAtMidnight = ModelUtil.todayAtMidnightEpoch();
                    if (upcomingEvents.get(upcomingEvents.size() - 1).getEpoch() < todayAtMidnight) {
                        upcomingEvents.addAll(App.dataService().fetchUpcomingHomeScreenEvents());
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result)
            {
                // Runs on the main thread after the fetch and swaps the progress bar for the list.
                eventAdapter.updateEventAdapter(upcomingEvents);
                eventsListProgressBar.setVisibility(View.GONE);
                eventsList.setVisibility(View.VISIBLE);
                // The fragment may have lost its activity while the task ran, so the resource
                // lookup and pixel conversion are skipped then.
                if(getActivity() != null) {
                    // Integer division: a resource value of 10 gives 3 dp, which is converted to
                    // pixels before the list scrolls to the adapter's home index.
                    int offset = getActivity().getResources().
                            getInteger(R.integer.home_screen_card_adjustment) / 3;
                    layoutManager.scrollToPositionWithOffset(eventAdapter.getHomeIndex(),
                            UiUtil.dpToPx(offset, getActivity()));
                }
            }

        }.execute();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration and the later unregistration use the same null check, so they stay paired.
        if (eventAdapter != null) {
            getActivity().registerReceiver(getUpdateReceiver(), filter);
            updateAdapter();
        }
        registerForFirestore();
        getAppContext().getViewType().doAccessibilityAnnouncement(getActivity(), getAppContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (eventAdapter != null) {
            getActivity().unregisterReceiver(getUpdateReceiver());
        }
        removeFirestoreRegistrations();
    }

    @Override
    public BroadcastReceiver getUpdateReceiver() {
        if (updateReceiver == null) {
            updateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The comparison ignores case. "STATS_UPDATED" only refreshes stats in place,
                    // and any other action in the filter reloads the whole list.
                    if (intent.getAction().equalsIgnoreCase("STATS_UPDATED")) {
                        eventAdapter.updateForStats();
                    }
                    else {
                        updateAdapter();
                    }
                }
            };
        }
        return updateReceiver;
    }

    private void registerForFirestore() {
        // Firestore stats are registered only when the school has the feature enabled. Removal at
        // pause is attempted with the adapter's current event ids either way.
        if (EnabledFeaturesUtil.isFirestoreEnabled(App.dataService().fetchSchool())) {
            firestoreService.registerForFirestoreStats(eventAdapter.getUpdateableEventsId());
        }
    }

    private void removeFirestoreRegistrations() {
        firestoreService.unregisterForFirestoreStats(eventAdapter.getUpdateableEventsId());
    }
}
