/*
 * Keeps live Firestore snapshot listeners open for game stats and for news, Twitter and Instagram
 * feed items, and hands their results to the app. Each register method first builds the shared
 * database handle if needed. It then drops any listener stored under the same key, attaches a new
 * query listener and records it in listenerMap so the matching unregister call can stop it. Game
 * documents are turned into Game objects, stored through the data service and announced as a
 * broadcast. Feed documents become AggregatedFeedItem lists sent to the one shared callback. News,
 * custom news and Instagram need an anonymous Firebase sign-in first, after which the same
 * register method runs again.
 */
package com.ixmerex.fan.service.firestore;

import android.app.Activity;
import android.content.Context;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.aggregatedfeed.twitter.AggregatedFeedCallback;
import com.ixmerex.fan.app.adapter.aggregatedfeed.AggregatedFeedCustomNewsItem;
import com.ixmerex.fan.app.adapter.aggregatedfeed.AggregatedFeedItem;
import com.ixmerex.fan.app.utils.diagnostics.DiagnosticLogger;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.service.EndpointService;
import com.google.common.base.Strings;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;

import logging.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirestoreService {

    private Context context;
    /**
     * Open listeners keyed by game id for stats, or by the fixed names "socialMedia", "news",
     * "custom_news" and "instagram" for feeds; one entry per key, so registering again under a key
     * replaces it.
     */
    private ConcurrentHashMap<String, ListenerRegistration> listenerMap;
    private FirebaseFirestore db;
    /**
     * A single callback shared by every feed listener, so results from all feeds go to whichever
     * callback was stored last.
     */
    private AggregatedFeedCallback aggregatedFeedCallback;

    private FirebaseAuth auth;
    /**
     * Stays null until anonymous sign-in succeeds; the news, custom news and Instagram methods use
     * it to decide whether to sign in first.
     */
    private FirebaseUser user;

    /**
     * The database handle is not built here but on the first register call. The context is kept
     * for string resources, broadcasts and the sign-in listener, which casts it to Activity.
     */
    public FirestoreService(Context context) {
        FirebaseApp.initializeApp(context);

        listenerMap = new ConcurrentHashMap<>();

        this.context = context;
    }

    /**
     * A null list registers nothing, but the database handle is still built.
     */
    public void registerForFirestoreStats(ArrayList<String> gameIds) {
        //Do not call firestore in Demo app
        if ("release".equalsIgnoreCase("demo")) {
            return;
        }

        // Settings are applied right after getInstance and before any query, as Firestore requires
        // settings to be set before other use of the instance. The same block repeats in each
        // register method because any of them may be the first call.
        if (db == null) {
            db = FirebaseFirestore.getInstance();
            FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                    .setTimestampsInSnapshotsEnabled(true)
                    .build();
            db.setFirestoreSettings(settings);
        }

        if (gameIds != null){
            for (int i = 0; i < gameIds.size(); i++) {
                registerForFirestoreStats(gameIds.get(i));
            }
        }

    }

    /**
     * Any earlier listener for this game is removed first, so each game id has at most one live
     * listener.
     */
    public void registerForFirestoreStats(String gameId) {
        //Do not call firestore in Demo app
        if ("release".equalsIgnoreCase("demo")) {
            return;
        }

        unregisterForFirestoreStats(gameId);

        if (db == null) {
            db = FirebaseFirestore.getInstance();
            FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                    .setTimestampsInSnapshotsEnabled(true)
                    .build();
            db.setFirestoreSettings(settings);
        }

        // Only retrieve the game that we care about
        ListenerRegistration listenerRegistration = db.collection(context.getString(R.string.APP_ID))
                .whereEqualTo("id", gameId).addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot snapshots, FirebaseFirestoreException e) {
                        // On a listener error nothing is saved or broadcast; the error is only
                        // logged.
                        if (e != null) {
                            AppLogger.log("Error getting documents: ", e.toString());
                            return;
                        }

                        if (snapshots != null && snapshots.getDocuments() != null) {
                            // Each matching document is handled on its own. A game that parses is
                            // saved and then announced with its own STATS_UPDATED broadcast, so a
                            // snapshot with two documents sends two broadcasts.
                            for (int i = 0; i < snapshots.getDocuments().size(); i++) {
                                DocumentSnapshot snapshot = snapshots.getDocuments().get(i);
                                AppLogger.log("Current data: " + snapshot.getData());

                                // An exception in one document is logged and the loop goes on with
                                // the next one.
                                try {
                                    Game game = handleDocumentMap(snapshot.getData(), Game.class);

                                    if (game != null) {
                                        App.dataService().saveRealmObject(game);
                                        // Notify listeners that the game stats were updated
                                        new EndpointService(context).broadcastDataLoadSuccess("STATS_UPDATED", true, null);
                                    }
                                } catch (Exception ex) {
                                    AppLogger.log("Exception in handle firestore snapshot: " + ex.getMessage());
                                }
                            }
                        } else {
                            AppLogger.log("Current data: null");
                        }
                    }
                });

        // Keyed by the bare game id, which is what unregisterForFirestoreStats looks up.
        listenerMap.put(gameId, listenerRegistration);
    }

    /**
     * Uses the per-team query, or the no-team fallback, rather than all tweets.
     */
    public void registerForTwitter(Team team, AggregatedFeedCallback aggregatedFeedCallback) {
        registerForTwitter(team, aggregatedFeedCallback, false);
    }

    /**
     * Unlike the other feeds, this query does not check for or wait on anonymous sign-in.
     */
    public void registerForTwitter(Team team, AggregatedFeedCallback aggregatedFeedCallback, boolean allCollegeOrTeam) {
        //Do not call firestore in Demo app
        if ("release".equalsIgnoreCase("demo")) {
            return;
        }

        if (db == null) {
            db = FirebaseFirestore.getInstance();
            FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                    .setTimestampsInSnapshotsEnabled(true)
                    .build();
            db.setFirestoreSettings(settings);
        }

        // Unsubscribe in case it's already subscribed
        unregisterForFirestoreTwitter();

        if (aggregatedFeedCallback != null) {
            this.aggregatedFeedCallback = aggregatedFeedCallback;
        }

        Query q = null;

        // Three query choices, each limited to the 200 newest TWITTER documents by epoch. With the
        // flag set, all tweets are read. Otherwise a team with a non-empty twitter username string
        // is filtered by its id, and a null team or one with no usernames gets only tweets whose
        // teamId is null.
        if (allCollegeOrTeam) {
            // Grab all college/team tweets
            q = db.collection("news")
                    .whereEqualTo("type", "TWITTER")
                    .orderBy("epoch", Query.Direction.DESCENDING)
                    .limit(200);
        } else {
            // Return twitter feed of team (if it has twitter)
            if (team != null && !Strings.isNullOrEmpty(team.getTwitterUsernames())) {
                q = db.collection("news")
                        .whereEqualTo("teamId", team.getId())
                        .whereEqualTo("type", "TWITTER")
                        .orderBy("epoch", Query.Direction.DESCENDING)
                        .limit(200);
            }

            if (q == null){
                // Fall back to tweets without a team if no team is given or it has no twitter usernames
                q = db.collection("news")
                        .whereEqualTo("teamId", null)
                        .whereEqualTo("type", "TWITTER")
                        .orderBy("epoch", Query.Direction.DESCENDING)
                        .limit(200);
            }
        }

        // Every feed uses the same listener type, which reads the shared callback field at event
        // time rather than the callback passed here.
        ListenerRegistration listenerRegistration = q.addSnapshotListener(generateAggregatedFeedEventListener());

        listenerMap.put("socialMedia", listenerRegistration);
    }

    public void registerForNews(AggregatedFeedCallback aggregatedFeedCallback) {

        //Do not call firestore in Demo app
        if ("release".equalsIgnoreCase("demo")) {
            return;
        }

        if (db == null) {
            db = FirebaseFirestore.getInstance();
            FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                    .setTimestampsInSnapshotsEnabled(true)
                    .build();
            db.setFirestoreSettings(settings);
        }

        // Without a user, sign-in runs and calls this method again when it succeeds, so the
        // listener is attached only on that second pass. If sign-in fails, no listener is
        // attached.
        if (user == null) {
            handleAuthentication(aggregatedFeedCallback, "SIDEARM_NEWS");
        } else {
            // Unsubscribe in case it's already subscribed
            unregisterForFirestoreNews();

            if (aggregatedFeedCallback != null) {
                this.aggregatedFeedCallback = aggregatedFeedCallback;
            }

            // Up to the 200 newest SIDEARM_NEWS documents, ordered by epoch descending.
            ListenerRegistration listenerRegistration = db.collection("news")
                    .whereEqualTo("type", "SIDEARM_NEWS")
                    .orderBy("epoch", Query.Direction.DESCENDING)
                    .limit(200)
                    .addSnapshotListener(generateAggregatedFeedEventListener());

            listenerMap.put("news", listenerRegistration);
        }

    }

    public void registerForCustomNews(AggregatedFeedCallback aggregatedFeedCallback) {

        //Do not call firestore in Demo app
        if ("release".equalsIgnoreCase("demo")) {
            return;
        }

        if (db == null) {
            db = FirebaseFirestore.getInstance();
            FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                    .setTimestampsInSnapshotsEnabled(true)
                    .build();
            db.setFirestoreSettings(settings);
        }

        if (user == null) {
            handleAuthentication(aggregatedFeedCallback, "NEWS");
        } else {
            // Unsubscribe in case it's already subscribed
            unregisterForFirestoreCustomNews();

            if (aggregatedFeedCallback != null) {
                this.aggregatedFeedCallback = aggregatedFeedCallback;
            }

            ListenerRegistration listenerRegistration = db.collection("news")
                    .whereEqualTo("type", "NEWS")
                    .orderBy("epoch", Query.Direction.DESCENDING)
                    .limit(200)
                    .addSnapshotListener(generateAggregatedFeedEventListener());

            listenerMap.put("custom_news", listenerRegistration);
        }

    }

    public void registerForInstagram(AggregatedFeedCallback aggregatedFeedCallback) {

        //Do not call firestore in Demo app
        if ("release".equalsIgnoreCase("demo")) {
            return;
        }

        if (db == null) {
            db = FirebaseFirestore.getInstance();
            FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                    .setTimestampsInSnapshotsEnabled(true)
                    .build();
            db.setFirestoreSettings(settings);
        }

        if (user == null) {
            handleAuthentication(aggregatedFeedCallback, "INSTAGRAM");
        } else {
            // Unsubscribe in case it's already subscribed
            unregisterForFirestoreInstagram();

            if (aggregatedFeedCallback != null) {
                this.aggregatedFeedCallback = aggregatedFeedCallback;
            }

            ListenerRegistration listenerRegistration = db.collection("news")
                    .whereEqualTo("type", "INSTAGRAM")
                    .orderBy("epoch", Query.Direction.DESCENDING)
                    .limit(200)
                    .addSnapshotListener(generateAggregatedFeedEventListener());

            listenerMap.put("instagram", listenerRegistration);
        }

    }

    /**
     * A game id with no stored listener is ignored.
     */
    public void unregisterForFirestoreStats(String gameId) {
        unregisterFromFirestore(gameId);
    }

    /**
     * A null list is ignored.
     */
    public void unregisterForFirestoreStats(List<String> gameIds) {
        if (gameIds != null) {
            for (String gameId : gameIds) {
                unregisterForFirestoreStats(gameId);
            }
        }
    }

    public void unregisterForFirestoreTwitter() {
        unregisterFromFirestore("socialMedia");

        aggregatedFeedCallback = null;
    }

    public void unregisterForFirestoreNews() {
        unregisterFromFirestore("news");
    }

    public void unregisterForFirestoreCustomNews() {
        unregisterFromFirestore("custom_news");
    }

    public void unregisterForFirestoreInstagram() {
        unregisterFromFirestore("instagram");
    }

    /**
     * The registration is stopped with remove() before the map entry is dropped, so the Firestore
     * listener does not keep delivering after its key is gone. Unknown or null names do nothing.
     */
    private void unregisterFromFirestore(String listenerName) {
        // unregister for getting updates from firebase
        if (listenerMap != null) {

            if (listenerName != null && listenerMap.containsKey(listenerName)) {
                listenerMap.get(listenerName).remove();
                listenerMap.remove(listenerName);
            }
        }
    }

    /**
     * An error calls handleError, an empty result calls handleNoItems, and anything else calls
     * handleNewItem with one item per document, in query order. Each call happens only when the
     * shared callback is set.
     */
    private EventListener generateAggregatedFeedEventListener() {
        return new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot snapshots, FirebaseFirestoreException e) {
                if (e != null) {
                    if (aggregatedFeedCallback != null) {
                        aggregatedFeedCallback.handleError();
                    }
                    return;
                }

                if (snapshots.getDocuments().size() == 0) {
                    if (aggregatedFeedCallback != null) {
                        aggregatedFeedCallback.handleNoItems();
                    }
                } else {
                    ArrayList<AggregatedFeedItem> newsItems = new ArrayList<>();

                    for (int i = 0; i < snapshots.getDocuments().size(); i++) {
                        // Documents whose type is NEWS, in any case, are parsed as custom news
                        // items and wrapped. For example, a type of "news" takes this branch,
                        // while "TWITTER" is parsed straight into AggregatedFeedItem. A document
                        // whose parse fails is still added, using the null result.
                        if (((String) snapshots.getDocuments().get(i).get("type")).equalsIgnoreCase("NEWS")) {
                            AggregatedFeedCustomNewsItem item = parseDocument(snapshots.getDocuments().get(i), AggregatedFeedCustomNewsItem.class);
                            newsItems.add(new AggregatedFeedItem(item));
                        } else {
                            newsItems.add(parseDocument(snapshots.getDocuments().get(i), AggregatedFeedItem.class));
                        }
                    }

                    if (aggregatedFeedCallback != null) {
                        aggregatedFeedCallback.handleNewItem(newsItems);
                    }
                }
            }
        };
    }

    /**
     * Signs in anonymously and, once that works, stores the user and calls the matching register
     * method again. "SIDEARM_NEWS" leads to news, "NEWS" leads to custom news, and any other type
     * leads to Instagram.
     */
    private void handleAuthentication(final AggregatedFeedCallback aggregatedFeedCallback, final String type) {
        auth = FirebaseAuth.getInstance();
        auth.signInAnonymously()
                .addOnCompleteListener((Activity)context, task -> {
                    if (task.isSuccessful()) {
                        // Sign in succeeded, register the requested feed
                        AppLogger.log("signInAnonymously:success");
                        // The user is set before registering again so that the second call takes
                        // its listening branch rather than starting another sign-in.
                        user = auth.getCurrentUser();

                        if (type.equalsIgnoreCase("SIDEARM_NEWS")) {
                            registerForNews(aggregatedFeedCallback);
                        } else if (type.equalsIgnoreCase("NEWS")) {
                            registerForCustomNews(aggregatedFeedCallback);
                        } else {
                            registerForInstagram(aggregatedFeedCallback);
                        }
                    } else {
                        AppLogger.log("signInAnonymously:failure" + task.getException());
                    }
                });
    }

    /**
     * Any exception from conversion is logged and the result is null.
     */
    private <T> T parseDocument(DocumentSnapshot documentSnapshot, Class<T> clazz) {
        T item = null;

        try {
            item = handleDocumentMap(documentSnapshot.getData(), clazz);
        } catch(Exception e){
            AppLogger.log("Exception in handle firestore snapshot: " + e.getMessage());
        }

        return item;
    }

    /**
     * Converts a Firestore field map by writing it to JSON with the app's Gson set-up and reading
     * that JSON back into the target class. A map like {"id":"42"} becomes the JSON text
     * {"id":"42"} and then an object whose id field is "42".
     */
    private <T> T handleDocumentMap(Map<String, Object> map, Class<T> clazz) {
        T obj = null;
        String jsonMap;

        Gson gson = EndpointService.buildGson();
        // The serialising step is outside the try, so an exception here goes to the caller; both
        // callers catch it.
        jsonMap = gson.toJson(map);


        try {
            // A deserialising failure is logged to both loggers and null is returned, which
            // callers treat as nothing to save.
            obj = gson.fromJson(jsonMap, clazz);
        } catch (Exception e) {
            AppLogger.log("Unable to parse game update for game");
            DiagnosticLogger.log("Unable to parse game update for game");
        }

        return obj;
    }

}
