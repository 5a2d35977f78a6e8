/*
 * Persists, through Realm, a stat display configuration that is looked up by indexed sport and
 * position strings. It holds display strings, a category, a totals flag and an ordered list of
 * StatConfig entries. The no-argument constructor is the one Realm uses. The copy constructor
 * builds an unmanaged copy field by field and passes each StatConfig through ModelUtil.detach.
 * getDetached returns that copy through the Detachable interface.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.RealmClass;

import java.util.Map;

@RealmClass
public class PlayerStatConfig extends RealmObject implements Detachable<PlayerStatConfig> {
	@Ignore
	private final PlayerStatConfig detached;

	public PlayerStatConfig() {
		detached = null;
	}

	/**
	 * Reads the source through its getters, so a managed source is read from Realm, and the new
	 * object is unmanaged. The source's statConfigs must be non-null, or the for-each throws
	 * NullPointerException.
	 */
	public PlayerStatConfig(PlayerStatConfig playerStatConfig) {
		detached = null;
		setSport(playerStatConfig.getSport());
		setPosition(playerStatConfig.getPosition());
		setDisplayName(playerStatConfig.getDisplayName());
		setSubstitutionDisplay(playerStatConfig.getSubstitutionDisplay());
		setCategory(playerStatConfig.getCategory());
		setTotalsDisplay(playerStatConfig.isTotalsDisplay());
		// A fresh list keeps the copy from sharing the source's RealmList.
		setStatConfigs(new RealmList<StatConfig>());
		for (StatConfig config : playerStatConfig.getStatConfigs()) {
			getStatConfigs().add(ModelUtil.detach(config));
		}
	}

	/**
	 * Realm indexes the sport and position columns, which speeds equality queries on them.
	 */
	@Index
	private String sport;
	@Index
	private String position;
	private String displayName;
	private String substitutionDisplay;
	private String category;
	private boolean totalsDisplay;

	private RealmList<StatConfig> statConfigs;

	/**
	 * Realm does not store this field, and this class never assigns it. It is only forwarded to
	 * ModelUtil.getStatConfigsMap.
	 */
	@Ignore
	private Map<String, String> statConfigsMap;

	public String getSport() {
		return sport;
	}

	public void setSport(String sport) {
		this.sport = sport;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getSubstitutionDisplay() {
		return substitutionDisplay;
	}

	public void setSubstitutionDisplay(String substitutionDisplay) {
		this.substitutionDisplay = substitutionDisplay;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public boolean isTotalsDisplay() {
		return totalsDisplay;
	}

	public void setTotalsDisplay(boolean totalsDisplay) {
		this.totalsDisplay = totalsDisplay;
	}

	public RealmList<StatConfig> getStatConfigs() {
		return statConfigs;
	}

	public void setStatConfigs(RealmList<StatConfig> statConfigs) {
		this.statConfigs = statConfigs;
	}

	/**
	 * ModelUtil builds the result from the ignored map field and the current list. The copy
	 * constructor does not carry the map field over.
	 */
	public Map<String, String> getStatConfigsMap() {
		return ModelUtil.getStatConfigsMap(statConfigsMap, getStatConfigs());
	}

	@Override
	public PlayerStatConfig getDetached() {
		return new PlayerStatConfig(this);
	}
}
