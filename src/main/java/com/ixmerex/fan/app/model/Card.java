/*
 * Holds one card's display data. Every constructor chains into the five-argument one, which fixes
 * view type, priority, title, description and id. The others take the title from a place, team,
 * promotion or place subtype label and add an optional parent id, place subtype or arena icon.
 * Position is the only field with a setter. loadBackgroundImage hands the image view to the card's
 * view type and passes none of the card's own fields.
 */
package com.ixmerex.fan.app.model;

import android.app.Activity;
import android.widget.ImageView;

import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.model.realm.Team;

/**
 * One card of a card list (home feed, teams, places, guides): the view type it opens, its sort
 * priority, title, description and the id (and class) of what it stands for.
 */
public class Card {

    private final ViewType viewType;
    private final int priority;
    private final String title;
    private final String description;
    private final String id;
    /**
     * Left null by every constructor except the six-argument one.
     */
    private String parentId;
    private PlaceSubTypeEnum placeSubTypeEnum;
    /**
     * Stays 0 for cards not built from a place or a team.
     */
    private int arenaIconId;
    /**
     * Stays 0 until setPosition is called.
     */
    private int position;

    public Card(ViewType viewType, int priority, String title, String description, String id) {
        this.viewType = viewType;
        this.priority = priority;
        this.title = title;
        this.description = description;
        this.id = id;
    }

    public Card(ViewType viewType, int priority, String title, String description, String id, String parentId) {
        this(viewType, priority, title, description, id);
        this.parentId = parentId;
    }

    public Card(ViewType viewType, int priority, Place place, PlaceSubTypeEnum placeSubTypeEnum, int arenaIcon) {
        // Place, subtype, team and promotion cards all pass a null description.
        this(viewType, priority, ModelUtil.valueOf(place.getName()), null, place.getId());
        this.placeSubTypeEnum = placeSubTypeEnum;
        this.arenaIconId = arenaIcon;
    }

    public Card(ViewType viewType, int priority, PlaceSubTypeEnum placeSubTypeEnum, Activity activity, String id) {
        // The title is the subtype's label string resolved through the activity, so it follows the
        // app's current language.
        this(viewType, priority, activity.getString(placeSubTypeEnum.getLabelResourceId()), null, id);
        this.placeSubTypeEnum = placeSubTypeEnum;
    }

    public Card(ViewType viewType, int priority, Team team, int arenaIcon) {
        this(viewType, priority, ModelUtil.valueOf(team.getName()), null, team.getId());
        this.arenaIconId = arenaIcon;
    }

    public Card(ViewType viewType, int priority, Promotion promotion) {
        this(viewType, priority, ModelUtil.valueOf(promotion.getName()), null, promotion.getId());
    }

    /** Loads the card's background as its view type draws it. */
    public void loadBackgroundImage(BaseActivity activity, AppContext appContext, ImageView imageView) {
        // The view type draws from the activity and app context alone; the card's id and title are
        // not passed.
        viewType.setCardImage(activity, appContext, imageView);
    }

    public ViewType getViewType() {
        return viewType;
    }

    public int getPriority() {
        return priority;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public PlaceSubTypeEnum getPlaceSubTypeEnum() {
        return placeSubTypeEnum;
    }

    public int getArenaIconId() {
        return arenaIconId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
