/*
 * Groups a game's statistics into five Realm lists: team and opponent stat tuples, per-period
 * stats, and home and away stat tuples. The copy constructor rebuilds every list element by
 * element, and getDetached uses it to produce an unmanaged copy of a possibly managed object. The
 * home and away accessors are named getHome/setHome and getAway/setAway, but they read and write
 * the homeTeam and awayTeam properties.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class GameStatistics extends RealmObject implements Detachable<GameStatistics>,
		com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface
{
	@Ignore
	private final GameStatistics detached;

	public GameStatistics()
	{
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		detached = null;
	}

	public GameStatistics(GameStatistics gameStatistics)
	{
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		detached = null;

		// Each list is installed with its setter before elements are added, because on a new plain
		// object the getter returns null until then. All five source lists must be non-null, since
		// the for-each loops iterate them directly. An empty source list yields an empty list.
		this.setTeam(new RealmList<>());
		// Elements are added in the source's iteration order, each passed through
		// ModelUtil.detach, so list positions match the source.
		for (StatTuple statTuple : gameStatistics.getTeam())
			this.getTeam().add(ModelUtil.detach(statTuple));

		this.setOpponent(new RealmList<>());
		for (StatTuple statTuple : gameStatistics.getOpponent())
			this.getOpponent().add(ModelUtil.detach(statTuple));

		this.setPeriods(new RealmList<>());
		for (PeriodStat periodStat : gameStatistics.getPeriods())
			this.getPeriods().add(ModelUtil.detach(periodStat));

		this.setHome(new RealmList<>());
		for (StatTuple statTuple : gameStatistics.getHome())
			this.getHome().add(ModelUtil.detach(statTuple));

		this.setAway(new RealmList<>());
		for (StatTuple statTuple : gameStatistics.getAway())
			this.getAway().add(ModelUtil.detach(statTuple));
	}

	private RealmList<StatTuple> team;
	private RealmList<StatTuple> opponent;

	private RealmList<PeriodStat> periods;

	private RealmList<StatTuple> homeTeam;
	private RealmList<StatTuple> awayTeam;

	public RealmList<StatTuple> getTeam() {
		return realmGet$team();
	}

	public void setTeam(RealmList<StatTuple> team) {
		realmSet$team(team);
	}

	public RealmList<StatTuple> getOpponent() {
		return realmGet$opponent();
	}

	public void setOpponent(RealmList<StatTuple> opponent) {
		realmSet$opponent(opponent);
	}

	public RealmList<PeriodStat> getPeriods() {
		return realmGet$periods();
	}

	public void setPeriods(RealmList<PeriodStat> periods) {
		realmSet$periods(periods);
	}

	@Override
	public GameStatistics getDetached() {
		// The result is a plain GameStatistics holding fresh lists, not the source's list
		// instances.
		GameStatistics gameStatistics = new GameStatistics(this);
		return gameStatistics;
	}
	
	public RealmList<StatTuple> getHome() {
		return realmGet$homeTeam();
	}

	public void setHome(RealmList<StatTuple> homeTeam) {
		realmSet$homeTeam(homeTeam);
	}

	public RealmList<StatTuple> getAway() {
		return realmGet$awayTeam();
	}

	public void setAway(RealmList<StatTuple> awayTeam) {
		realmSet$awayTeam(awayTeam);
	}

	/**
	 * The typed public accessors wrap these raw RealmList accessors, which a managed Realm proxy
	 * overrides to reach the database.
	 */
	@Override
	public RealmList realmGet$awayTeam() {
		return awayTeam;
	}

	@Override
	public RealmList realmGet$homeTeam() {
		return homeTeam;
	}

	@Override
	public RealmList realmGet$opponent() {
		return opponent;
	}

	@Override
	public RealmList realmGet$periods() {
		return periods;
	}

	@Override
	public RealmList realmGet$team() {
		return team;
	}

	@Override
	public void realmSet$awayTeam(RealmList awayTeam) {
		this.awayTeam = awayTeam;
	}

	@Override
	public void realmSet$homeTeam(RealmList homeTeam) {
		this.homeTeam = homeTeam;
	}

	@Override
	public void realmSet$opponent(RealmList opponent) {
		this.opponent = opponent;
	}

	@Override
	public void realmSet$periods(RealmList periods) {
		this.periods = periods;
	}

	@Override
	public void realmSet$team(RealmList team) {
		this.team = team;
	}

}
