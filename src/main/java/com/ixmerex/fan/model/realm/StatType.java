/*
 * The two sides of a team's season statistics: the team's own and its opponents'.
 */
package com.ixmerex.fan.model.realm;

public enum StatType {
    TEAM,
    OPPONENT
}
