/*
 * Ties one game's team statistics and player statistics to a record identified by a required
 * primary key id, with a game id and a long _ts value alongside. getDetached produces an unmanaged
 * copy through the copy constructor. That constructor copies the scalar fields directly and sends
 * both nested statistics objects through ModelUtil.detach.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_ixmerex_fan_model_realm_GameStatsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GameStats extends RealmObject implements Detachable<GameStats>,
		com_ixmerex_fan_model_realm_GameStatsRealmProxyInterface
{
	
	public GameStats()
	{
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public GameStats(GameStats gameStats)
	{
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		// The copy keeps the same id, so it still names the same primary key.
		this.set_ts(gameStats.get_ts());
		this.setId(gameStats.getId());
		// gameId has no public getter or setter, so it is copied through the realm$ accessors
		// directly.
		this.realmSet$gameId(gameStats.realmGet$gameId());
		this.setTeamStatistics(ModelUtil.detach(gameStats.getTeamStatistics()));
		this.setPlayerStatistics(ModelUtil.detach(gameStats.getPlayerStatistics()));
	}

	@PrimaryKey
	@Required
	private String id;
	private String gameId;
	private GameStatistics teamStatistics;
	private PlayerStatistics playerStatistics;
	/**
	 * This is a primitive long, so an unset value reads as 0 rather than null.
	 */
	private long _ts;

	public long get_ts() {
		return realmGet$_ts();
	}

	public void set_ts(long _ts) {
		realmSet$_ts(_ts);
	}

	public String getId() {
		return realmGet$id();
	}

	public void setId(String id) {
		realmSet$id(id);
	}

	public GameStatistics getTeamStatistics() {
		return realmGet$teamStatistics();
	}

	public void setTeamStatistics(GameStatistics teamStatistics) {
		realmSet$teamStatistics(teamStatistics);
	}

	public PlayerStatistics getPlayerStatistics() {
		return realmGet$playerStatistics();
	}

	public void setPlayerStatistics(PlayerStatistics playerStatistics) {
		realmSet$playerStatistics(playerStatistics);
	}

	@Override
	public GameStats getDetached() {
		// new GameStats creates a plain, unmanaged object, not a proxy.
		GameStats gameStats = new GameStats(this);
		return gameStats;
	}

	@Override
	public long realmGet$_ts() {
		return _ts;
	}

	@Override
	public String realmGet$gameId() {
		return gameId;
	}

	@Override
	public String realmGet$id() {
		return id;
	}

	@Override
	public PlayerStatistics realmGet$playerStatistics() {
		return playerStatistics;
	}

	@Override
	public GameStatistics realmGet$teamStatistics() {
		return teamStatistics;
	}

	@Override
	public void realmSet$_ts(long _ts) {
		this._ts = _ts;
	}

	@Override
	public void realmSet$gameId(String gameId) {
		this.gameId = gameId;
	}

	@Override
	public void realmSet$id(String id) {
		this.id = id;
	}

	@Override
	public void realmSet$playerStatistics(PlayerStatistics playerStatistics) {
		this.playerStatistics = playerStatistics;
	}

	@Override
	public void realmSet$teamStatistics(GameStatistics teamStatistics) {
		this.teamStatistics = teamStatistics;
	}

}
