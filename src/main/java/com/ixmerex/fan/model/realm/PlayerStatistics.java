/*
 * Persists, through Realm, a container of four PlayerStatistic lists for team, opponent, home and
 * away. The copy constructor builds an unmanaged copy by filling four fresh lists and passing each
 * element through ModelUtil.detach. getDetached returns that copy. The four lists are independent,
 * so the order in which the constructor copies them does not affect the result.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;

@RealmClass
public class PlayerStatistics extends RealmObject implements Detachable<PlayerStatistics> {
	@Ignore
	private final PlayerStatistics detached;

	public PlayerStatistics() {
		detached = null;
	}

	/**
	 * All four source lists must be non-null. If one is null, its loop throws NullPointerException
	 * before the later lists are copied.
	 */
	public PlayerStatistics(PlayerStatistics playerStatistics) {
		detached = null;
		setTeam(new RealmList<PlayerStatistic>());
		for (PlayerStatistic statistic : playerStatistics.getTeam()) {
			getTeam().add(ModelUtil.detach(statistic));
		}
		setOpponent(new RealmList<PlayerStatistic>());
		for (PlayerStatistic statistic : playerStatistics.getOpponent()) {
			getOpponent().add(ModelUtil.detach(statistic));
		}
		setHome(new RealmList<PlayerStatistic>());
		for (PlayerStatistic statistic : playerStatistics.getHome()) {
			getHome().add(ModelUtil.detach(statistic));
		}
		setAway(new RealmList<PlayerStatistic>());
		for (PlayerStatistic statistic : playerStatistics.getAway()) {
			getAway().add(ModelUtil.detach(statistic));
		}
	}

	private RealmList<PlayerStatistic> team;
	private RealmList<PlayerStatistic> opponent;
	/**
	 * The home and away lists are stored under the field names homeTeam and awayTeam, while their
	 * accessors are getHome/setHome and getAway/setAway. Realm takes its column names from the
	 * fields.
	 */
	private RealmList<PlayerStatistic> homeTeam;
	private RealmList<PlayerStatistic> awayTeam;

	public RealmList<PlayerStatistic> getTeam() {
		return team;
	}

	public void setTeam(RealmList<PlayerStatistic> team) {
		this.team = team;
	}

	public RealmList<PlayerStatistic> getOpponent() {
		return opponent;
	}

	public void setOpponent(RealmList<PlayerStatistic> opponent) {
		this.opponent = opponent;
	}

	public RealmList<PlayerStatistic> getHome() {
		return homeTeam;
	}

	public void setHome(RealmList<PlayerStatistic> homeTeam) {
		this.homeTeam = homeTeam;
	}

	public RealmList<PlayerStatistic> getAway() {
		return awayTeam;
	}

	public void setAway(RealmList<PlayerStatistic> awayTeam) {
		this.awayTeam = awayTeam;
	}

	/**
	 * Each call builds a new copy instead of returning a cached one.
	 */
	@Override
	public PlayerStatistics getDetached() {
		return new PlayerStatistics(this);
	}
}
