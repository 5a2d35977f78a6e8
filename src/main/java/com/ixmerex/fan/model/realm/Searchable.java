/*
 * Contract for objects reporting whether they are searchable, through one boolean method.
 */
package com.ixmerex.fan.model.realm;

public interface Searchable {

	public boolean isSearchable();
}
