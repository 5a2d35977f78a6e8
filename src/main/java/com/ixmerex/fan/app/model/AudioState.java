package com.ixmerex.fan.app.model;

/**
 * Where an audio broadcast stands against its schedule: later on another day, later today, on air,
 * or over. The media session carries it as its ordinal.
 */
public enum AudioState {
    Upcoming,
    Today,
    Live,
    Past
}
