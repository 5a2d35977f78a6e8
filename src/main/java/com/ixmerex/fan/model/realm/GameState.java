/*
 * Stores a snapshot of a game's situation for several sports: clock, period, down and yardage
 * strings, bonus and foul counts, possession and territory values, plus nested baseball, softball
 * and football state objects. Helper methods interpret a few of these values: possession codes
 * become StatType, the completion flag becomes a boolean, a foul count becomes a BonusType, and a
 * SportEnum picks the baseball or softball sub-state. Public getters and setters go through the
 * realm$ accessors so that a managed Realm proxy can intercept them, and getDetached makes an
 * unmanaged copy through the copy constructor.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.com_ixmerex_fan_model_realm_GameStateRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class GameState extends RealmObject implements Detachable<GameState>,
		com_ixmerex_fan_model_realm_GameStateRealmProxyInterface
{
	/**
	 * Bonus level that getBonusType derives from a foul count: NONE for zero or fewer, BONUS_REG
	 * for exactly one, BONUS_PLUS for two or more.
	 */
	public enum BonusType
	{
		NONE,
		BONUS_REG,
		BONUS_PLUS
	}
	
	@Ignore
	private final GameState detached;

	public GameState()
	{
		// Only Realm's proxy subclass passes this instanceof check, and it needs its object
		// context injected before any accessor runs; a plain instance created with new skips this
		// step.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		detached = null;
	}

	public GameState(GameState gameState)
	{
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		detached = null;

		// Copies all seventeen persisted fields through the public accessors, so on a managed
		// source each read goes through the proxy. Strings and Integers are assigned as they are.
		// A field added to the class must also be added here, or getDetached leaves it out of the
		// copy.
		this.setClock(gameState.getClock());
		this.setOnYardLine(gameState.getOnYardLine());
		this.setTeamLineOrOpponents(gameState.getTeamLineOrOpponents());
		this.setComplete(gameState.getComplete());
		this.setPeriod(gameState.getPeriod());
		this.setPossession(gameState.getPossession());
		this.setDown(gameState.getDown());
		this.setYardsToGo(gameState.getYardsToGo());
		// Only the three nested game-state objects go through ModelUtil.detach instead of being
		// assigned by reference.
		this.setBaseball(ModelUtil.detach(gameState.getBaseball()));
		this.setSoftball(ModelUtil.detach(gameState.getSoftball()));
		this.setFootball(ModelUtil.detach(gameState.getFootball()));
		this.setHomeBonus(gameState.getHomeBonus());
		this.setAwayBonus(gameState.getAwayBonus());
		this.setHomeFouls(gameState.getHomeFouls());
		this.setAwayFouls(gameState.getAwayFouls());
		this.setHomeVisitorPossession(gameState.getHomeVisitorPossession());
		this.setHomeVisitorTerritory(gameState.getHomeVisitorTerritory());
	}

	private String clock;
	private String onYardLine;
	private String teamLineOrOpponents;
	private String complete;
	private String period;
	private String possession;
	private String down;
	private String yardsToGo;
	private BaseballGameState baseball;
	private BaseballGameState softball;
	private FootballGameState football;
	/**
	 * These counts are boxed, so they can be null, which a plain int could not hold.
	 */
	private Integer homeBonus;
	private Integer awayBonus;
	private Integer homeFouls;
	private Integer awayFouls;
	private String homeVisitorPossession;

	private String homeVisitorTerritory;

	/**
	 * Each public getter and setter forwards to its realm$ accessor instead of touching the field.
	 * On a managed object, the Realm proxy override is therefore what reads or writes the value.
	 */
	public String getClock() {
		return realmGet$clock();
	}

	public void setClock(String clock) {
		realmSet$clock(clock);
	}

	public String getOnYardLine() {
		return realmGet$onYardLine();
	}

	public void setOnYardLine(String onYardLine) {
		realmSet$onYardLine(onYardLine);
	}

	public String getTeamLineOrOpponents() {
		return realmGet$teamLineOrOpponents();
	}

	public void setTeamLineOrOpponents(String teamLineOrOpponents) {
		realmSet$teamLineOrOpponents(teamLineOrOpponents);
	}

	public String getComplete() {
		return realmGet$complete();
	}

	public void setComplete(String complete) {
		realmSet$complete(complete);
	}

	public String getPeriod() {
		return realmGet$period();
	}

	public void setPeriod(String period) {
		realmSet$period(period);
	}

	public String getPossession() {
		return realmGet$possession();
	}

	public void setPossession(String possession) {
		realmSet$possession(possession);
	}

	public String getDown() {
		return realmGet$down();
	}

	public void setDown(String down) {
		realmSet$down(down);
	}

	public String getYardsToGo() {
		return realmGet$yardsToGo();
	}

	public void setYardsToGo(String yardsToGo) {
		realmSet$yardsToGo(yardsToGo);
	}

	public BaseballGameState getBaseball() {
		return realmGet$baseball();
	}

	public void setBaseball(BaseballGameState baseball) {
		realmSet$baseball(baseball);
	}

	public BaseballGameState getSoftball() {
		return realmGet$softball();
	}

	public void setSoftball(BaseballGameState softball) {
		realmSet$softball(softball);
	}

	public FootballGameState getFootball() {
		return realmGet$football();
	}

	public void setFootball(FootballGameState football) {
		realmSet$football(football);
	}

	public Integer getHomeBonus() {
		return realmGet$homeBonus();
	}

	public void setHomeBonus(Integer homeBonus) {
		realmSet$homeBonus(homeBonus);
	}

	public Integer getAwayBonus() {
		return realmGet$awayBonus();
	}

	public void setAwayBonus(Integer awayBonus) {
		realmSet$awayBonus(awayBonus);
	}

	public Integer getHomeFouls() {
		return realmGet$homeFouls();
	}

	public void setHomeFouls(Integer homeFouls) {
		realmSet$homeFouls(homeFouls);
	}

	public Integer getAwayFouls() {
		return realmGet$awayFouls();
	}

	public void setAwayFouls(Integer awayFouls) {
		realmSet$awayFouls(awayFouls);
	}

	@Override
	public GameState getDetached() {
		// Calling new on GameState itself yields a plain, unmanaged object, even when this one is
		// a managed proxy.
		GameState gameState = new GameState(this);
		return gameState;
	}

	public StatType getStatTypePossession()
	{
		// Matches case-sensitively: "T" gives TEAM, "O" gives OPPONENT, and any other string,
		// including lowercase "t", gives null.
		switch (ModelUtil.valueOf(getPossession()))
		{
			case "T":
				return StatType.TEAM;
			case "O":
				return StatType.OPPONENT;
		}

		 return null;
	}

	public StatType getStatTypeTeamLineOrOpponent()
	{
		// Unlike getStatTypePossession, this upper-cases the value first, so "t" and "T" both give
		// TEAM and "o" or "O" give OPPONENT; anything else gives null.
		switch (ModelUtil.valueOf(getTeamLineOrOpponents()).toUpperCase())
		{
			case "T":
				return StatType.TEAM;
			case "O":
				return StatType.OPPONENT;
		}

		return null;
	}

	public boolean getIsComplete() {
		// A null flag counts as not complete. "y" or "Y" counts as complete, and any other text,
		// such as "N", gives false.
		return getComplete() != null && getComplete().equalsIgnoreCase("Y");
	}
	
	/**
	 * Static, so it needs no instance. For example, 0 or -2 gives NONE, 1 gives BONUS_REG, and 3
	 * gives BONUS_PLUS.
	 */
	public static BonusType getBonusType(int fouls)
	{
		if (fouls <= 0)
			return BonusType.NONE;
		
		if (fouls == 1)
			return BonusType.BONUS_REG;
		
		return BonusType.BONUS_PLUS;
	}
	
	/**
	 * Returns the baseball sub-state when the sport reports baseball, otherwise the softball
	 * sub-state when it reports softball, otherwise null. Baseball is tested first, so it wins if
	 * both checks would pass. Football state is never returned here; it is reachable only through
	 * getFootball.
	 */
	public BaseballGameState getSportGameState(SportEnum sportEnum)
	{
		if (sportEnum == null)
			return null;
		
		if (sportEnum.isBaseball())
			return realmGet$baseball();
		
		if (sportEnum.isSoftball())
			return realmGet$softball();
		
		return null;
	}

	public String getHomeVisitorPossession() {
		return realmGet$homeVisitorPossession();
	}

	public void setHomeVisitorPossession(String homeVisitorPossession) {
		realmSet$homeVisitorPossession(homeVisitorPossession);
	}

	public String getHomeVisitorTerritory() {
		return realmGet$homeVisitorTerritory();
	}

	public void setHomeVisitorTerritory(String homeVisitorTerritory) {
		realmSet$homeVisitorTerritory(homeVisitorTerritory);
	}

	/**
	 * On a plain instance these accessors simply read and write the Java fields; a managed Realm
	 * proxy overrides them to use the database instead.
	 */
	@Override
	public Integer realmGet$awayBonus() {
		return awayBonus;
	}

	@Override
	public Integer realmGet$awayFouls() {
		return awayFouls;
	}

	@Override
	public BaseballGameState realmGet$baseball() {
		return baseball;
	}

	@Override
	public String realmGet$clock() {
		return clock;
	}

	@Override
	public String realmGet$complete() {
		return complete;
	}

	@Override
	public String realmGet$down() {
		return down;
	}

	@Override
	public FootballGameState realmGet$football() {
		return football;
	}

	@Override
	public Integer realmGet$homeBonus() {
		return homeBonus;
	}

	@Override
	public Integer realmGet$homeFouls() {
		return homeFouls;
	}

	@Override
	public String realmGet$homeVisitorPossession() {
		return homeVisitorPossession;
	}

	@Override
	public String realmGet$homeVisitorTerritory() {
		return homeVisitorTerritory;
	}

	@Override
	public String realmGet$onYardLine() {
		return onYardLine;
	}

	@Override
	public String realmGet$period() {
		return period;
	}

	@Override
	public String realmGet$possession() {
		return possession;
	}

	@Override
	public BaseballGameState realmGet$softball() {
		return softball;
	}

	@Override
	public String realmGet$teamLineOrOpponents() {
		return teamLineOrOpponents;
	}

	@Override
	public String realmGet$yardsToGo() {
		return yardsToGo;
	}

	@Override
	public void realmSet$awayBonus(Integer awayBonus) {
		this.awayBonus = awayBonus;
	}

	@Override
	public void realmSet$awayFouls(Integer awayFouls) {
		this.awayFouls = awayFouls;
	}

	@Override
	public void realmSet$baseball(BaseballGameState baseball) {
		this.baseball = baseball;
	}

	@Override
	public void realmSet$clock(String clock) {
		this.clock = clock;
	}

	@Override
	public void realmSet$complete(String complete) {
		this.complete = complete;
	}

	@Override
	public void realmSet$down(String down) {
		this.down = down;
	}

	@Override
	public void realmSet$football(FootballGameState football) {
		this.football = football;
	}

	@Override
	public void realmSet$homeBonus(Integer homeBonus) {
		this.homeBonus = homeBonus;
	}

	@Override
	public void realmSet$homeFouls(Integer homeFouls) {
		this.homeFouls = homeFouls;
	}

	@Override
	public void realmSet$homeVisitorPossession(String homeVisitorPossession) {
		this.homeVisitorPossession = homeVisitorPossession;
	}

	@Override
	public void realmSet$homeVisitorTerritory(String homeVisitorTerritory) {
		this.homeVisitorTerritory = homeVisitorTerritory;
	}

	@Override
	public void realmSet$onYardLine(String onYardLine) {
		this.onYardLine = onYardLine;
	}

	@Override
	public void realmSet$period(String period) {
		this.period = period;
	}

	@Override
	public void realmSet$possession(String possession) {
		this.possession = possession;
	}

	@Override
	public void realmSet$softball(BaseballGameState softball) {
		this.softball = softball;
	}

	@Override
	public void realmSet$teamLineOrOpponents(String teamLineOrOpponents) {
		this.teamLineOrOpponents = teamLineOrOpponents;
	}

	@Override
	public void realmSet$yardsToGo(String yardsToGo) {
		this.yardsToGo = yardsToGo;
	}
}
