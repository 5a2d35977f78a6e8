/*
 * Single shared holder for the ticket search filters and selections: quantity limit, price range,
 * sections, chosen offer list and total. getInstance() creates it on first call. Every caller of
 * getInstance() gets the same object, so a change one caller makes is seen by the rest.
 */
package com.belrelia.sdk.core.models.flashseats;

import java.util.ArrayList;
import java.util.List;

public class FindTicketOptions implements Cloneable {

    private static FindTicketOptions sharedInstance = null;

    private float maxQuantity;
    private float minPrice;
    private float maxPrice;
    private List<Section> sections;
    private int selectedQuantity = 1;
    private float selectedPrice;
    private OfferList selectedOfferList;
    private List<OfferList> offerLists;
    private double totalPrice;

    protected FindTicketOptions() {}

    /**
     * Object.clone copies field values only, so the copy's sections, offerLists and
     * selectedOfferList are the same objects as in the source.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error("Not able to clone FindTicketOptions");
        }
    }

    public static FindTicketOptions getInstance() {
        if(sharedInstance == null) {
            sharedInstance = new FindTicketOptions();
        }
        return sharedInstance;
    }

    /**
     * A maximum below 2 forces the selected quantity to 1; for example setMaxQuantity(1.5f) leaves
     * one ticket selected. Larger values leave the current selection as it is.
     */
    public void setMaxQuantity(float maxQuantity) {
        if (maxQuantity < 2) {
            setSelectedQuantity(1);
        }
        this.maxQuantity = maxQuantity;
    }

    public float getMaxQuantity() {
        return maxQuantity;
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    public float getMinPrice() {
        // Rounds down, so a stored 12.7 reads as 12. getMaxPrice rounds up, so the returned range
        // always encloses the stored one.
        return (float) Math.floor(this.minPrice);
    }

    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }

    public float getMaxPrice() {
        return (float) Math.ceil(this.maxPrice);
    }

    public void setSelectedPrice(float selectedPrice) {
        this.selectedPrice = selectedPrice;
    }

    public float getSelectedPrice() {
        return this.selectedPrice;
    }

    public void setSelectedQuantity(int selectedQuantity) {
        this.selectedQuantity = selectedQuantity;
    }

    public int getSelectedQuantity() {
        return selectedQuantity;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public List<Section> getSections() {
        return sections;
    }

    /**
     * Returns a new list of the sections whose flag is set, in their existing order. Null or empty
     * sections give an empty list.
     */
    public List<Section> getSelectedSections () {
        List<Section> sections = new ArrayList<Section>();
        if (getSections() != null) {
            for (Section section : getSections()) {
                if (section.getIsSelected()) sections.add(section);
            }
        }

        return sections;
    }

    public OfferList getSelectedOfferList() {
        return this.selectedOfferList;
    }

    public void setSelectedOfferList(OfferList selectedOfferList) {
        this.selectedOfferList = selectedOfferList;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice)  {
        this.totalPrice = totalPrice;
    }

    public List<OfferList>  getOfferLists() {
        return offerLists;
    }

    public void setOfferLists(List<OfferList> offerLists) {
        this.offerLists = offerLists;
    }

    /**
     * Resets the quantity and price selections and empties sections. maxPrice, totalPrice,
     * selectedOfferList and offerLists keep their values. selectedQuantity becomes 2, although a
     * fresh instance starts at 1.
     */
    public void reset() {
        this.maxQuantity = 2;
        this.minPrice = 1;
        this.selectedQuantity = 2;
        this.selectedPrice = 1;
        this.sections = new ArrayList<>();
    }
}
