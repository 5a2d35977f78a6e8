/*
 * Settings model with no fields, so Gson ignores every key in any JSON bound to it.
 */
package com.selrodor.live.model.settings;

public class CueInstructions {

}
