/*
 * Orders inventory items by category (ignoring case; no category first), so that a menu lists each
 * category's items together under one heading.
 */
package com.ixmerex.fan.model;

import com.ixmerex.fan.model.realm.Inventory;

import java.util.Comparator;

public class InventoryCategoryComparator implements Comparator<Inventory> {

    @Override
    public int compare(Inventory a, Inventory b) {
        return String.CASE_INSENSITIVE_ORDER.compare(ModelUtil.valueOf(a.getCategory()),
                ModelUtil.valueOf(b.getCategory()));
    }
}
