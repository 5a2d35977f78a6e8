package com.ixmerex.fan.app.adapter;

import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.app.service.RelativeDateFormatter;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.DfpEventAdHelper;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.service.RemoteLogger;

/**
 * A list of events (games, acts, ad slots) for one screen. It picks the holder type for each
 * event: 0 an act, 1 a game, 3 an ad slot, and for games at a neutral venue the sport's own
 * layout (4 basketball, 5 football, 6 baseball or softball, 7 volleyball).
 */
public abstract class EventAdapter extends RecyclerView.Adapter<EventViewHolder> {

    public static final int TYPE_ACT = 0;
    public static final int TYPE_GAME = 1;
    public static final int TYPE_AD = 3;

    private static final long MIN_CLICK_INTERVAL_MS = 500;

    public final String VS;
    public final String AT;

    private final BaseActivity activity;
    private final RemoteLogger.Screen screen;
    private final RelativeDateFormatter dateFormatter;
    private long lastClickTime;

    public EventAdapter(BaseActivity activity, RemoteLogger.Screen screen) {
        this.activity = activity;
        this.screen = screen;
        this.dateFormatter = new RelativeDateFormatter(activity.getResources());
        this.VS = activity.getString(R.string.vs);
        this.AT = activity.getString(R.string.at);
    }

    protected abstract Event getEventAt(int position);

    @Override
    public int getItemViewType(int position) {
        Event event = getEventAt(position);
        if (event instanceof DfpEventAdHelper) {
            return TYPE_AD;
        }
        if (event instanceof Act || !(event instanceof Game)) {
            return TYPE_ACT;
        }
        Game game = (Game) event;
        if (ModelUtil.isNeutralVenue(game) && SportEnum.getSport(game.getSport()) != SportEnum.default_sport
                && SportEnum.isSportNeutralViewEnabled(game.getSport())) {
            return SportEnum.getEventViewTypeFromSport(game.getSport());
        }
        return TYPE_GAME;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public RemoteLogger.Screen getScreen() {
        return screen;
    }

    public RelativeDateFormatter getDateFormatter() {
        return dateFormatter;
    }

    /** True for a tap that follows the last accepted one by under half a second. */
    public boolean clickTooSoon() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
