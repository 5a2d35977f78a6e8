/*
 * Enumerates broadcast kinds, each tied to a string. withName scans every constant to map a string
 * back, returning null when none matches.
 */
package com.zenritor.android.model;

public enum BroadcastType {
	
	EXP_PURCHASE("EXP_PURCHASE");
	
	private final String name;

	private BroadcastType(String name) {
	    this.name = name;
	}
	
	public String getValue() {
	    return this.name;
	}

	public static BroadcastType withName(String name) {
	    for (BroadcastType type : BroadcastType.values()) {
	        if (type.getValue().equals(name)) {
	            return type;
	        }
	    }
	    return null;
	}

}
