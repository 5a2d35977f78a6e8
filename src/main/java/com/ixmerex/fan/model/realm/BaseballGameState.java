/*
 * Realm model for a live baseball game state. It holds balls, strikes and outs, inning progress
 * text, home/away hit and error tuples, the current batter and pitcher, and a list of occupied
 * bases. The public accessors delegate to realmGet$/realmSet$ methods. getDetached returns a deep
 * copy. Nested objects go through ModelUtil.detach, and the occupied-bases list is rebuilt into a
 * new RealmList element by element.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class BaseballGameState extends RealmObject implements Detachable<BaseballGameState>,
        com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface {
    /**
     * Balls, strikes and outs are boxed Integers, so each may be null when no value is set.
     */
    private Integer balls;

    private Integer strikes;

    private Integer outs;

    private String inningProgress;

    /**
     * Hits and errors each live in a separate HomeAwayStatTuple object rather than as inline
     * numbers.
     */
    private HomeAwayStatTuple hits;

    private HomeAwayStatTuple errors;

    private BatterOrPitcher batter;

    private BatterOrPitcher pitcher;

    /**
     * Stays null after the no-arg constructor. Only the copy constructor installs a fresh list.
     */
    private RealmList<RealmInteger> occupiedBases;

    /**
     * Not stored by Realm and always null after either constructor.
     */
    @Ignore
    private final BaseballGameState detached;

    public BaseballGameState() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;
    }

    /**
     * The source's occupied-bases list must be non-null, because the for-each loop below
     * dereferences it. A source built by the no-arg constructor and never given a list would throw
     * NullPointerException here.
     */
    public BaseballGameState(BaseballGameState gameState) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;
        setBalls(gameState.getBalls());
        setStrikes(gameState.getStrikes());
        setOuts(gameState.getOuts());
        setInningProgress(gameState.getInningProgress());
        // Hits, errors, batter and pitcher go through ModelUtil.detach instead of being assigned
        // directly. Counts and inning text are copied as is.
        setHits(ModelUtil.detach(gameState.getHits()));
        setErrors(ModelUtil.detach(gameState.getErrors()));
        setBatter(ModelUtil.detach(gameState.getBatter()));
        setPitcher(ModelUtil.detach(gameState.getPitcher()));
        // The new list must be installed before the loop, because the loop appends through
        // realmGet$occupiedBases(), which would otherwise return null.
        setOccupiedBases(new RealmList<>());
        // Keeps the source order. A source list of [1, 3] yields a copy holding two detached
        // RealmIntegers in the order 1, then 3. An empty source list leaves the copy with an
        // empty, non-null list.
        for (RealmInteger base : gameState.getOccupiedBases()) {
            realmGet$occupiedBases().add(ModelUtil.detach(base));
        }
    }

    public Integer getBalls() {
        return realmGet$balls();
    }

    public void setBalls(Integer balls) {
        realmSet$balls(balls);
    }

    public Integer getStrikes() {
        return realmGet$strikes();
    }

    public void setStrikes(Integer strikes) {
        realmSet$strikes(strikes);
    }

    public Integer getOuts() {
        return realmGet$outs();
    }

    public void setOuts(Integer outs) {
        realmSet$outs(outs);
    }

    public String getInningProgress() {
        return realmGet$inningProgress();
    }

    public void setInningProgress(String inningProgress) {
        realmSet$inningProgress(inningProgress);
    }

    public HomeAwayStatTuple getHits() {
        return realmGet$hits();
    }

    public void setHits(HomeAwayStatTuple hits) {
        realmSet$hits(hits);
    }

    public HomeAwayStatTuple getErrors() {
        return realmGet$errors();
    }

    public void setErrors(HomeAwayStatTuple errors) {
        realmSet$errors(errors);
    }

    public BatterOrPitcher getBatter() {
        return realmGet$batter();
    }

    public void setBatter(BatterOrPitcher batter) {
        realmSet$batter(batter);
    }

    public BatterOrPitcher getPitcher() {
        return realmGet$pitcher();
    }

    public void setPitcher(BatterOrPitcher pitcher) {
        realmSet$pitcher(pitcher);
    }

    public RealmList<RealmInteger> getOccupiedBases() {
        return realmGet$occupiedBases();
    }

    public void setOccupiedBases(RealmList<RealmInteger> occupiedBases) {
        realmSet$occupiedBases(occupiedBases);
    }

    /**
     * Every call builds a new copy, including a new occupied-bases list.
     */
    @Override
    public BaseballGameState getDetached() {
        return new BaseballGameState(this);
    }

    /**
     * Accessor layer beneath the public getters and setters; a plain instance reads or writes its
     * field here.
     */
    @Override
    public Integer realmGet$balls() {
        return balls;
    }

    @Override
    public BatterOrPitcher realmGet$batter() {
        return batter;
    }

    @Override
    public HomeAwayStatTuple realmGet$errors() {
        return errors;
    }

    @Override
    public HomeAwayStatTuple realmGet$hits() {
        return hits;
    }

    @Override
    public String realmGet$inningProgress() {
        return inningProgress;
    }

    @Override
    public RealmList<RealmInteger> realmGet$occupiedBases() {
        return occupiedBases;
    }

    @Override
    public Integer realmGet$outs() {
        return outs;
    }

    @Override
    public BatterOrPitcher realmGet$pitcher() {
        return pitcher;
    }

    @Override
    public Integer realmGet$strikes() {
        return strikes;
    }

    @Override
    public void realmSet$balls(Integer balls) {
        this.balls = balls;
    }

    @Override
    public void realmSet$batter(BatterOrPitcher batter) {
        this.batter = batter;
    }

    @Override
    public void realmSet$errors(HomeAwayStatTuple errors) {
        this.errors = errors;
    }

    @Override
    public void realmSet$hits(HomeAwayStatTuple hits) {
        this.hits = hits;
    }

    @Override
    public void realmSet$inningProgress(String inningProgress) {
        this.inningProgress = inningProgress;
    }

    @Override
    public void realmSet$occupiedBases(RealmList<RealmInteger> occupiedBases) {
        this.occupiedBases = occupiedBases;
    }

    @Override
    public void realmSet$outs(Integer outs) {
        this.outs = outs;
    }

    @Override
    public void realmSet$pitcher(BatterOrPitcher pitcher) {
        this.pitcher = pitcher;
    }

    @Override
    public void realmSet$strikes(Integer strikes) {
        this.strikes = strikes;
    }
}
