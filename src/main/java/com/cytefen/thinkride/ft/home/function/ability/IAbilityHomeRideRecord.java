package com.cytefen.thinkride.ft.home.function.ability;

/**
 * What the home ride module asks its page to do.
 */
public interface IAbilityHomeRideRecord {
    void toStartRide();
}
