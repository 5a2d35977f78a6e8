/*
 * Contract of the models that belong to a sport, named as the sport keys of the stat configs.
 */
package com.ixmerex.fan.model.realm;

public interface Sport {

    String getId();

    String getName();

    String getSport();
}
