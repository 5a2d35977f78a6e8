/*
 * Holds twelve nullable Boolean flags as a Realm object, each reached through a plain getter and
 * setter pair with no checks. getDetached copies the object through the copy constructor, so the
 * copy is a fresh instance built with new and is not managed by Realm.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

public class AppFeatures extends RealmObject implements Detachable<AppFeatures> {

	/**
	 * Every flag is a Boolean object rather than a primitive, so each has three states: true,
	 * false and null for not set.
	 */
	private Boolean augmentedReality;
	private Boolean cue;
	private Boolean dfp;
	private Boolean experienceTicketing;
	private Boolean firestore;
	private Boolean flashSeats;
	private Boolean guideTree;
	private Boolean news;
	private Boolean rewardsConfiguration;
	private Boolean socialMedia;
	private Boolean ticketmaster;
	private Boolean xperiel;

	public AppFeatures() {

	}

	/**
	 * Reads every flag through the source's getters rather than its fields, so a managed source is
	 * read through Realm's accessors. A null flag stays null in the copy, and a null argument
	 * throws NullPointerException.
	 */
	public AppFeatures(AppFeatures appFeatures) {

		setAugmentedReality(appFeatures.getAugmentedReality());
		setCue(appFeatures.getCue());
		setDfp(appFeatures.getDfp());
		setExperienceTicketing(appFeatures.getExperienceTicketing());
		setFirestore(appFeatures.getFirestore());
		setFlashSeats(appFeatures.getFlashSeats());
		setGuideTree(appFeatures.getGuideTree());
		setNews(appFeatures.getNews());
		setRewardsConfiguration(appFeatures.getRewardsConfiguration());
		setSocialMedia(appFeatures.getSocialMedia());
		setTicketmaster(appFeatures.getTicketmaster());
		setXperiel(appFeatures.getXperiel());
	}

	public Boolean getAugmentedReality() {
		return augmentedReality;
	}

	public void setAugmentedReality(Boolean augmentedReality) {
		this.augmentedReality = augmentedReality;
	}

	public Boolean getCue() {
		return cue;
	}

	public void setCue(Boolean cue) {
		this.cue = cue;
	}

	public Boolean getDfp() {
		return dfp;
	}

	public void setDfp(Boolean dfp) {
		this.dfp = dfp;
	}

	public Boolean getExperienceTicketing() {
		return experienceTicketing;
	}

	public void setExperienceTicketing(Boolean experienceTicketing) {
		this.experienceTicketing = experienceTicketing;
	}

	public Boolean getFirestore() {
		return firestore;
	}

	public void setFirestore(Boolean firestore) {
		this.firestore = firestore;
	}

	public Boolean getFlashSeats() {
		return flashSeats;
	}

	public void setFlashSeats(Boolean flashSeats) {
		this.flashSeats = flashSeats;
	}

	public Boolean getGuideTree() {
		return guideTree;
	}

	public void setGuideTree(Boolean guideTree) {
		this.guideTree = guideTree;
	}

	public Boolean getNews() {
		return news;
	}

	public void setNews(Boolean news) {
		this.news = news;
	}

	public Boolean getRewardsConfiguration() {
		return rewardsConfiguration;
	}

	public void setRewardsConfiguration(Boolean rewardsConfiguration) {
		this.rewardsConfiguration = rewardsConfiguration;
	}

	public Boolean getSocialMedia() {
		return socialMedia;
	}

	public void setSocialMedia(Boolean socialMedia) {
		this.socialMedia = socialMedia;
	}

	public Boolean getTicketmaster() {
		return ticketmaster;
	}

	public void setTicketmaster(Boolean ticketmaster) {
		this.ticketmaster = ticketmaster;
	}

	public Boolean getXperiel() {
		return xperiel;
	}

	public void setXperiel(Boolean xperiel) {
		this.xperiel = xperiel;
	}

	/**
	 * Each call yields a new copy, so later setter calls on this object or the copy do not reach
	 * the other, since Boolean values are immutable.
	 */
	@Override
	public AppFeatures getDetached() {
		return new AppFeatures(this);
	}

}
