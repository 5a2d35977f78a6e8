/*
 * Persists, through Realm, the statistics for one player: id, name and number strings, a list of
 * StatTuple values, and a list of PlayerStatistic entries for substitutions, so the type refers to
 * itself. The copy constructor builds an unmanaged copy by passing each tuple and each
 * substitution through ModelUtil.detach. getDetached returns that copy. The substitution flag
 * exists only in memory.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;

@RealmClass
public class PlayerStatistic extends RealmObject implements Detachable<PlayerStatistic> {
	@Ignore
	private final PlayerStatistic detached;

	@Ignore
	private boolean isSubstitution;

	public PlayerStatistic() {
		detached = null;
	}

	/**
	 * Both source lists must be non-null, or the for-each loops throw NullPointerException.
	 */
	public PlayerStatistic(PlayerStatistic playerStatistic) {
		detached = null;
		setId(playerStatistic.getId());
		setName(playerStatistic.getName());
		setNumber(playerStatistic.getNumber());

		setStatistics(new RealmList<StatTuple>());
		for (StatTuple tuple : playerStatistic.getStatistics()) {
			getStatistics().add(ModelUtil.detach(tuple));
		}
		// Substitutions go into a fresh list through ModelUtil.detach, so the copy does not share
		// the source's list.
		setSubstitutions(new RealmList<PlayerStatistic>());
		for (PlayerStatistic stat : playerStatistic.getSubstitutions()) {
			getSubstitutions().add(ModelUtil.detach(stat));
		}

	}

	private String id;
	private String name;
	private String number;

	private RealmList<StatTuple> statistics;

	private RealmList<PlayerStatistic> substitutions;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public RealmList<StatTuple> getStatistics() {
		return statistics;
	}

	public void setStatistics(RealmList<StatTuple> statistics) {
		this.statistics = statistics;
	}

	public RealmList<PlayerStatistic> getSubstitutions() {
		return substitutions;
	}

	public void setSubstitutions(RealmList<PlayerStatistic> substitutions) {
		this.substitutions = substitutions;
	}

	public boolean isSubstitution() {
		return isSubstitution;
	}

	public void setSubstitution(boolean substitution) {
		isSubstitution = substitution;
	}

	@Override
	public PlayerStatistic getDetached() {
		return new PlayerStatistic(this);
	}

}
