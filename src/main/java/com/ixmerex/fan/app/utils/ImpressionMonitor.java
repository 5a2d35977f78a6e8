/*
 * Tracks which string ids stay viewable for at least two seconds while the monitor is active, and
 * publishes those ids as impressions. Callers push the current viewable set and the active flag
 * into two BehaviorSubjects. The constructor turns each change into ViewingEvent objects: set
 * differences become ended and began events, and false-to-true or true-to-false flips of active
 * become session events. A scan folds every event into one shared mutable map from id to Viewing
 * or Impressed state, and each folded map is reduced to its impressed ids and pushed into the
 * impressions subject. An impressed id stays impressed until a new session clears the map.
 */
package com.ixmerex.fan.app.utils;

import com.ixmerex.fan.rx.CombinationPair;
import com.ixmerex.fan.rx.Observables;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ImpressionMonitor {
    /**
     * Minimum continuous viewing time, in milliseconds, for an id to count as impressed.
     * ViewingEnded compares with >= and SessionEnded with >, so exactly 2000 ms counts only in the
     * first.
     */
    private static final int IMPRESSION_DURATION_MILLIS = 2000;
    /**
     * Latest viewable id set, starting empty. setViewables replaces it with an immutable copy, and
     * SessionBegan seeds a new session from its current value.
     */
    private final BehaviorSubject<Set<String>> viewables = BehaviorSubject.createDefault(Collections.<String>emptySet());
    /**
     * ViewingBegan reads this directly, so ids that appear while inactive get no Viewing entry.
     */
    private final BehaviorSubject<Boolean> active = BehaviorSubject.createDefault(false);
    /**
     * Set of impressed ids, starting empty and recomputed after every event.
     */
    private final BehaviorSubject<Set<String>> impressions = BehaviorSubject.createDefault(Collections.<String>emptySet());

    /**
     * Per-id state: either a Viewing with a start time or the shared Impressed singleton, whose
     * viewingSince is null.
     */
    private interface ViewableState {
        boolean isImpressed();
        Long viewingSince();

        ViewableState IMPRESSED = new Impressed();
    }

    /**
     * State of an id that is being viewed but is not yet impressed. The no-argument constructor
     * stamps the current wall-clock time.
     */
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

    /**
     * One change to the per-id map, applied in place by the scan in the constructor.
     */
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

            // Starts a fresh timer only while active and only when the id is absent or still
            // viewing. An impressed id stays impressed, and an id that is already viewing has its
            // start reset to now.
            if (active.getValue() && (viewableState == null || !viewableState.isImpressed())) {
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

            // Ids that were never timed, such as ones that began while inactive, and ids that are
            // already impressed need no change.
            if (viewableState == null || viewableState.isImpressed()) {
                return;
            }

            final long viewingSince = viewableState.viewingSince();
            final long groundTruth = System.currentTimeMillis();

            // Example: viewing since 10000 and ended at 12000 gives 12000 >= 12000, so the id is
            // impressed. Ending at 11999 drops the entry instead, so a later begin restarts the
            // timer from zero.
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
            // Snapshot copy, so the set this session starts from cannot change afterwards.
            this.viewables = ImmutableSet.copyOf(viewables);
        }

        @Override
        public void combine(final Map<String, ViewableState> state) {
            // A new session discards all old state, including earlier impressions, so ids can be
            // impressed again.
            state.clear();

            // One shared Viewing instance gives every id that is viewable at session start the
            // same start time.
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

            // ConcurrentHashMap's weakly consistent keySet iterator tolerates the put and remove
            // calls below without throwing.
            for (final String id : state.keySet()) {
                ViewableState viewableState = state.get(id);

                if (viewableState.isImpressed()) {
                    continue;
                }

                // Example: start 5000 and session end at 7001 gives 7001 > 7000, so the id is
                // impressed. An end at exactly 7000 removes the entry.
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
        // Merges both event streams into one sequence, so the scan applies events one at a time to
        // the same map.
        Observable.merge(
            Observables.combinePrevious(viewables).flatMapIterable(new Function<CombinationPair<Set<String>>, Iterable<ViewingEvent>>() {
                @Override
                public Iterable<ViewingEvent> apply(final CombinationPair<Set<String>> pair) {
                    final List<ViewingEvent> events = new ArrayList<>();

                    // For each change of the viewable set, ended events are emitted before began
                    // events.
                    for (final String id : Sets.difference(pair.getPrevious(), pair.getNext())) {
                        events.add(new ViewingEnded(id));
                    }

                    for (final String id : Sets.difference(pair.getNext(), pair.getPrevious())) {
                        events.add(new ViewingBegan(id));
                    }

                    return events;
                }
            }),
            Observables.combinePrevious(active).flatMapMaybe(new Function<CombinationPair<Boolean>, MaybeSource<ViewingEvent>>() {
                @Override
                public MaybeSource<ViewingEvent> apply(final CombinationPair<Boolean> pair) {
                    // Only a real flip of active produces an event. A repeated value yields
                    // Maybe.empty, and nothing reaches the scan.
                    if (pair.getPrevious() && !pair.getNext()) {
                        return Maybe.just(new SessionEnded());
                    }
                    else if (!pair.getPrevious() && pair.getNext()) {
                        // Reads the viewable set at the moment of activation, so ids already on
                        // screen start timing immediately.
                        return Maybe.just(new SessionBegan(viewables.getValue()));
                    }

                    return Maybe.empty();
                }
            })
        ).scan(new ConcurrentHashMap<String, ViewableState>(), new BiFunction<Map<String, ViewableState>, ViewingEvent, Map<String, ViewableState>>() {
            @Override
            public Map<String, ViewableState> apply(Map<String, ViewableState> state, final ViewingEvent event) {
                // The map is mutated and the same instance is returned, so every scan emission
                // refers to the one ConcurrentHashMap created with the monitor.
                event.combine(state);

                return state;
            }
        }).map(new Function<Map<String, ViewableState>, Set<String>>() {
            @Override
            public Set<String> apply(final Map<String, ViewableState> state) throws Exception {
                // A new set is built on each emission, so a published impressions set does not
                // change with later events.
                final Set<String> impressions = new HashSet<>();

                for (Map.Entry<String, ViewableState> entry : state.entrySet()) {
                    if (entry.getValue().isImpressed()) {
                        impressions.add(entry.getKey());
                    }
                }

                return impressions;
            }
        }).subscribe((Observer) impressions);
    }

    public Set<String> getViewables() {
        return Collections.unmodifiableSet(viewables.getValue());
    }

    public void setViewables(final Set<String> viewables) {
        // Copies the input, so later changes to the caller's set cannot affect the diffs computed
        // from it.
        this.viewables.onNext(ImmutableSet.copyOf(viewables));
    }

    public boolean isActive() {
        return active.getValue();
    }

    public void setActive(final boolean active) {
        this.active.onNext(active);
    }

    /**
     * Returns the subject itself, so a new subscriber receives the current impressed set at once.
     */
    public BehaviorSubject<Set<String>> getImpressions() {
        return impressions;
    }
}
