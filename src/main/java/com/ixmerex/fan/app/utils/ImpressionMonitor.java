package com.ixmerex.fan.app.utils;

import com.ixmerex.fan.rx.CombinationPair;
import com.ixmerex.fan.rx.Observables;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import da.g_2;
import da.i_2;
import da.j_2;
import da.n_2;

import dc.b_2;
import dc.f_2;

import dq.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ImpressionMonitor {
    private static final int IMPRESSION_DURATION_MILLIS = 2000;
    private final a_2<Set<String>> viewables = a_2.c(Collections.<String>emptySet());
    private final a_2<Boolean> active = a_2.c(false);
    private final a_2<Set<String>> impressions = a_2.c(Collections.<String>emptySet());

    private interface ViewableState {
        boolean isImpressed();
        Long viewingSince();

        ViewableState IMPRESSED = new Impressed();
    }

    static class Viewing implements ViewableState {
        public final long sinceMillis;

        Viewing() {
            this(System.currentTimeMillis());
        }

        Viewing(final long sinceMillis) {
            this.sinceMillis = sinceMillis;
        }

        @Override
        public Long viewingSince() {
            return sinceMillis;
        }

        @Override
        public boolean isImpressed() {
            return false;
        }
    }

    static class Impressed implements ViewableState {
        @Override
        public boolean isImpressed() {
            return true;
        }

        @Override
        public Long viewingSince() {
            return null;
        }
    }

    private interface ViewingEvent {
        void combine(Map<String, ViewableState> state);
    }

    class ViewingBegan implements ViewingEvent {
        public final String id;

        ViewingBegan(final String id) {
            this.id = id;
        }

        @Override
        public void combine(final Map<String, ViewableState> state) {
            ViewableState viewableState = state.get(id);

            if (viewableState == null || !viewableState.isImpressed()) {
                state.put(id, new Viewing());
            }
        }
    }

    class ViewingEnded implements ViewingEvent {
        public final String id;

        ViewingEnded(final String id) {
            this.id = id;
        }

        @Override
        public void combine(final Map<String, ViewableState> state) {
            ViewableState viewableState = state.get(id);

            if (viewableState == null || viewableState.isImpressed()) {
                return;
            }

            final long viewingSince = viewableState.viewingSince();
            final long groundTruth = System.currentTimeMillis();

            if (groundTruth >= viewingSince + IMPRESSION_DURATION_MILLIS) {
                state.put(id, ViewableState.IMPRESSED);
            }
            else {
                state.remove(id);
            }
        }
    }

    class SessionBegan implements ViewingEvent {
        public final Set<String> viewables;

        SessionBegan(final Set<String> viewables) {
            this.viewables = ImmutableSet.copyOf(viewables);
        }

        @Override
        public void combine(final Map<String, ViewableState> state) {
            state.clear();

            final Viewing viewing = new Viewing(System.currentTimeMillis());

            for (final String id : viewables) {
                state.put(id, viewing);
            }
        }
    }

    class SessionEnded implements ViewingEvent {
        @Override
        public void combine(final Map<String, ViewableState> state) {
            final long groundTruth = System.currentTimeMillis();

            for (final String id : state.keySet()) {
                ViewableState viewableState = state.get(id);

                if (viewableState.isImpressed()) {
                    continue;
                }

                if (groundTruth > viewableState.viewingSince() + IMPRESSION_DURATION_MILLIS) {
                    state.put(id, ViewableState.IMPRESSED);
                }
                else {
                    state.remove(id);
                }
            }
        }
    }

    public ImpressionMonitor() {
        j_2.a(
            Observables.combinePrevious(viewables).a(new f_2<CombinationPair<Set<String>>, Iterable<ViewingEvent>>() {
                @Override
                public Iterable<ViewingEvent> apply(final CombinationPair<Set<String>> pair) {
                    final List<ViewingEvent> events = new ArrayList<>();

                    for (final String id : Sets.difference(pair.getPrevious(), pair.getNext())) {
                        events.add(new ViewingEnded(id));
                    }

                    for (final String id : Sets.difference(pair.getNext(), pair.getPrevious())) {
                        events.add(new ViewingBegan(id));
                    }

                    return events;
                }
            }),
            Observables.combinePrevious(active).b(new f_2<CombinationPair<Boolean>, i_2<ViewingEvent>>() {
                @Override
                public i_2<ViewingEvent> apply(final CombinationPair<Boolean> pair) {
                    if (pair.getPrevious() && !pair.getNext()) {
                        return g_2.a(new SessionEnded());
                    }
                    else if (!pair.getPrevious() && pair.getNext()) {
                        return g_2.a(new SessionBegan(viewables.d()));
                    }

                    return g_2.a();
                }
            })
        ).a(new ConcurrentHashMap<String, ViewableState>(), new b_2<Map<String, ViewableState>, ViewingEvent, Map<String, ViewableState>>() {
            @Override
            public Map<String, ViewableState> apply(Map<String, ViewableState> state, final ViewingEvent event) {
                event.combine(state);

                return state;
            }
        }).c(new f_2<Map<String, ViewableState>, Set<String>>() {
            @Override
            public Set<String> apply(final Map<String, ViewableState> state) throws Exception {
                final Set<String> impressions = new HashSet<>();

                for (Map.Entry<String, ViewableState> entry : state.entrySet()) {
                    if (entry.getValue().isImpressed()) {
                        impressions.add(entry.getKey());
                    }
                }

                return impressions;
            }
        }).a((n_2) impressions);
    }

    public Set<String> getViewables() {
        return Collections.unmodifiableSet(viewables.d());
    }

    public void setViewables(final Set<String> viewables) {
        this.viewables.onNext(ImmutableSet.copyOf(viewables));
    }

    public boolean isActive() {
        return active.d();
    }

    public void setActive(final boolean active) {
        this.active.onNext(active);
    }

    public a_2<Set<String>> getImpressions() {
        return impressions;
    }
}
