/*
 * Groups three ProductInfoResponse values behind getters and setters: one for upgrades, one for
 * sit-with-friends and one for not-going. toString lists them after an "Eligible for:" label.
 */
package com.zenritor.android.model.api;

public class ProductInfosResponse {

    ProductInfoResponse upgrades;
    ProductInfoResponse sitWithFriends;
    ProductInfoResponse notGoing;

    public ProductInfosResponse( ProductInfoResponse upgrades, ProductInfoResponse sitWithFriends, ProductInfoResponse notGoing ) {
        this.upgrades = upgrades;
        this.sitWithFriends = sitWithFriends;
        this.notGoing = notGoing;
    }

    public ProductInfoResponse getUpgrades() {
        return upgrades;
    }

    public void setUpgrades( ProductInfoResponse upgrades ) {
        this.upgrades = upgrades;
    }

    public ProductInfoResponse getSitWithFriends() {
        return sitWithFriends;
    }

    public void setSitWithFriends( ProductInfoResponse sitWithFriends ) {
        this.sitWithFriends = sitWithFriends;
    }

    public ProductInfoResponse getNotGoing() {
        return notGoing;
    }

    public void setNotGoing( ProductInfoResponse notGoing ) {
        this.notGoing = notGoing;
    }

    @Override
    public String toString() {
        // Each value prints through its own toString, or as "null" when unset, and is followed
        // directly by the next label.
        return "Eligible for: "
            + " Upgrades: " + upgrades
            + "Sit With Friends: " + sitWithFriends
            + "Not Going: " + notGoing;
    }

}
