package com.ixmerex.fan.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Team;
import com.google.common.base.Strings;

/** One event slide or row; subclasses fill it from the event and say what a tap does. */
public abstract class EventViewHolder extends RecyclerView.ViewHolder {

    protected final EventAdapter adapter;
    private View.OnClickListener onClickListener;

    public EventViewHolder(View itemView, EventAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    protected abstract void bind(Event event, Binding binding);

    /** Clears what a previous event left in the reused views. */
    protected abstract void reset();

    protected abstract View.OnClickListener newOnClickListener();

    /** The holder's tap listener, made once and reused for every event it shows. */
    protected View.OnClickListener getOnClickListener() {
        if (onClickListener == null) {
            onClickListener = newOnClickListener();
        }
        return onClickListener;
    }

    protected void setVisibility(View view, boolean visible) {
        setVisibility(view, visible, View.GONE);
    }

    protected void setVisibility(View view, boolean visible, int hiddenVisibility) {
        view.setVisibility(visible ? View.VISIBLE : hiddenVisibility);
    }

    /** The stored team of that id, or null when there is no id or no such team. */
    protected Team getTeam(String teamId) {
        return Strings.isNullOrEmpty(teamId) ? null : App.dataService().fetchTeam(teamId);
    }

    /** Shows the text, or hides the view when there is none. */
    protected void setVisibility(TextView view, CharSequence text) {
        setVisibility(view, text, View.GONE);
    }

    protected void setVisibility(TextView view, CharSequence text, int visibilityWhenEmpty) {
        if (text == null || text.toString().trim().isEmpty()) {
            view.setVisibility(visibilityWhenEmpty);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Where the event stands in the list it is shown in. */
    public static class Binding {
        public final boolean showingAllEvents;
        public final boolean nextEvent;
        public final int eventCount;
        public final int position;

        public Binding(boolean showingAllEvents, boolean nextEvent, int eventCount, int position) {
            this.showingAllEvents = showingAllEvents;
            this.nextEvent = nextEvent;
            this.eventCount = eventCount;
            this.position = position;
        }
    }
}
