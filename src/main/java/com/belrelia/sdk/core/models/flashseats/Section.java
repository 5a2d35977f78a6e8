/*
 * One section the find-tickets wizard offers, with its title and a selected flag that starts
 * false.
 */
package com.belrelia.sdk.core.models.flashseats;

/**
 * A venue section offered in the find-tickets wizard, and whether the user picked it.
 */
public class Section implements Cloneable {

    private String sectionTitle;
    private boolean isSelected;

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * A shallow copy; both fields are a String and a boolean, so the copy's selection can change
     * without touching the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
