/*
 * Describes a selectable team entry by id, title, sport, arena id and an int sport logo, with
 * ALL_ID and MY_TEAMS as reserved id strings. Identity rests on the id alone: equals and hashCode
 * ignore every other field, so two items with the same id but different titles count as equal in
 * sets and maps. The @Parcel annotation lets its companion wrapper copy all five fields.
 */
package com.ixmerex.fan.app.model;

import org.parceler.Parcel;

@Parcel
public class TeamItem {

    private String id;
    private String title;
    private String sport;
    private String arenaId;
    private int sportLogo;

    public static final String ALL_ID = "ALL";
    public static final String MY_TEAMS = "MY_TEAMS";

    public TeamItem() {
    }

    public TeamItem(String id, String title, String sport, String arenaId) {
        this.id = id;
        this.title = title;
        this.sport = sport;
        this.arenaId = arenaId;
    }

    public TeamItem(String id, String title, String sport, String arenaId, int sportLogo) {
        this.id = id;
        this.title = title;
        this.sport = sport;
        this.arenaId = arenaId;
        this.sportLogo = sportLogo;
    }

    /**
     * The title-only constructors build the ALL_ID entry. Sport and arena id stay null, and here
     * sportLogo stays 0.
     */
    public TeamItem(String title) {
        this.id = ALL_ID;
        this.title = title;
    }

    public TeamItem(String title, int sportLogo) {
        this.id = ALL_ID;
        this.title = title;
        this.sportLogo = sportLogo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getSportLogo() {
        return sportLogo;
    }

    public void setSportLogo(int sportLogo) {
        this.sportLogo = sportLogo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TeamItem teamItem = (TeamItem) o;

        // Example: two items whose ids are both "5" are equal whatever their titles. Two null ids
        // are also equal, and hashCode returns 0 for a null id to stay consistent.
        return id != null ? id.equals(teamItem.id) : teamItem.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
