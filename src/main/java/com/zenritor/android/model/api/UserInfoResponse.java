/*
 * Answers yes/no questions about which products a user has used. Each check passes a fixed group
 * of Product values to containsAny, which tests them against the stored set.
 */
package com.zenritor.android.model.api;

import com.zenritor.android.model.Product;

import java.util.Set;

public class UserInfoResponse {

    private Set<Product> productsUsed;

    public UserInfoResponse( Set<Product> productsUsed ) {
        this.productsUsed = productsUsed;
    }

    public boolean hasSeatUpgrades() {
        return containsAny( new Product[] {Product.UPGRADE} );
    }

    /**
     * Any one of these four products is enough to make this true.
     */
    public boolean hasNonSeatUpgrades() {
        return containsAny( new Product[] {Product.EXPERIENTIAL,
                                           Product.MERCHANDISE,
                                           Product.AUCTION,
                                           Product.MEMORY} );
    }

    public boolean hasReturned() {
        return containsAny( new Product[] {Product.NOT_GOING} );
    }

    public boolean hasModified() {
        return containsAny( new Product[] {Product.SWF} );
    }

    public void setProductsUsed( Set<Product> productsUsed ) {
        this.productsUsed = productsUsed;
    }

    public boolean hasPass() {
        return containsAny( new Product[] {Product.PASS,
                                           Product.PASS_ONE,
                                           Product.PASS_SELECT} );
    }

    public Set<Product> getProductsUsed() {
        return productsUsed;
    }

    /**
     * Returns true at the first listed product found in productsUsed, and false if none are found.
     * productsUsed must be set before any has* call, because contains is called on it. For
     * productsUsed {MERCHANDISE}, hasNonSeatUpgrades is true, while hasSeatUpgrades and hasPass
     * are false.
     */
    private boolean containsAny( Product[] products ) {
        for( Product p : products ) {
            if( productsUsed.contains( p ) ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "Products Used: " + productsUsed;
    }

}
