/*
 * Where a content screen is and what it shows: the view type, the id of the shown model (and its
 * class), the parent's id (a team for a player, ...), title, sport, arena, place subtype, the tab
 * to open first, whether the screen slides in over a background, and extra arguments. It travels
 * wrapped by Parceler in intents and fragment arguments (AppContext$$Parcelable). The card that
 * opened the screen (currentCard) is kept in memory only.
 */
package com.ixmerex.fan.model;

import android.os.Bundle;

import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.model.Card;
import com.ixmerex.fan.app.model.FragmentList;
import com.ixmerex.fan.app.model.ViewType;

import org.parceler.Parcel;

@Parcel
public class AppContext {

    ViewType viewType;
    String id;
    String parentId;
    String classForId;
    String title;
    String sport;
    String arenaId;
    PlaceSubTypeEnum placeSubTypeEnum;
    String activeSubTab;
    boolean transitionBackground;
    Bundle arguments;
    transient Card currentCard;

    public AppContext() {
    }

    public AppContext(ViewType viewType) {
        this.viewType = viewType;
    }

    public AppContext(ViewType viewType, String id, String classForId) {
        this.viewType = viewType;
        this.id = id;
        this.classForId = classForId;
    }

    public AppContext(Card card) {
        this(card.getViewType(), card.getId(), null);
        this.parentId = card.getParentId();
        this.title = card.getTitle();
        this.placeSubTypeEnum = card.getPlaceSubTypeEnum();
        this.currentCard = card;
    }

    /** A copy to change for a screen opened from this one. */
    public AppContext(AppContext other) {
        this.viewType = other.viewType;
        this.id = other.id;
        this.parentId = other.parentId;
        this.classForId = other.classForId;
        this.title = other.title;
        this.sport = other.sport;
        this.arenaId = other.arenaId;
        this.placeSubTypeEnum = other.placeSubTypeEnum;
        this.activeSubTab = other.activeSubTab;
        this.transitionBackground = other.transitionBackground;
        this.arguments = other.arguments == null ? null : new Bundle(other.arguments);
        this.currentCard = other.currentCard;
    }

    /** The fragments of this screen, as its view type makes them. */
    public FragmentList getFragmentList(BaseActivity activity) {
        return viewType.getFragments(activity, this);
    }

    public ViewType getViewType() {
        return viewType;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getClassForId() {
        return classForId;
    }

    public void setClassForId(String classForId) {
        this.classForId = classForId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public String getArenaId() {
        return arenaId;
    }

    public void setArenaId(String arenaId) {
        this.arenaId = arenaId;
    }

    public PlaceSubTypeEnum getPlaceSubTypeEnum() {
        return placeSubTypeEnum;
    }

    public void setPlaceSubTypeEnum(PlaceSubTypeEnum placeSubTypeEnum) {
        this.placeSubTypeEnum = placeSubTypeEnum;
    }

    public String getActiveSubTab() {
        return activeSubTab;
    }

    public void setActiveSubTab(String activeSubTab) {
        this.activeSubTab = activeSubTab;
    }

    public boolean isTransitionBackground() {
        return transitionBackground;
    }

    public void setTransitionBackground(boolean transitionBackground) {
        this.transitionBackground = transitionBackground;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Card getCurrentCard() {
        return currentCard;
    }
}
