/*
 * The accessor pairs of HomeScreenCardOrder's stored fields, as Realm's generated proxy for it
 * implements them; HomeScreenCardOrder implements it too, reading and writing its own fields.
 */
package io.realm;

/**
 * One nullable Integer per home screen card, each read and written through a matching realmGet$
 * and realmSet$ pair; a boxed type lets a field hold null where an int could not.
 */
public interface com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface {
    /**
     * Getters come first in alphabetical order of field name, followed by the setters in the same
     * order, so each setter sits fifteen lines below its getter.
     */
    public Integer realmGet$augmentedReality();
    public Integer realmGet$concessions();
    public Integer realmGet$cue();
    public Integer realmGet$events();
    public Integer realmGet$guide();
    public Integer realmGet$map();
    public Integer realmGet$merchandise();
    public Integer realmGet$news();
    public Integer realmGet$promotionHigh();
    public Integer realmGet$promotionLow();
    public Integer realmGet$promotionLowest();
    public Integer realmGet$promotionMedium();
    public Integer realmGet$teams();
    public Integer realmGet$tickets();
    public Integer realmGet$tournamentBracket();
    /**
     * Every setter takes the same boxed Integer that its getter returns.
     */
    public void realmSet$augmentedReality(Integer value);
    public void realmSet$concessions(Integer value);
    public void realmSet$cue(Integer value);
    public void realmSet$events(Integer value);
    public void realmSet$guide(Integer value);
    public void realmSet$map(Integer value);
    public void realmSet$merchandise(Integer value);
    public void realmSet$news(Integer value);
    public void realmSet$promotionHigh(Integer value);
    public void realmSet$promotionLow(Integer value);
    public void realmSet$promotionLowest(Integer value);
    public void realmSet$promotionMedium(Integer value);
    public void realmSet$teams(Integer value);
    public void realmSet$tickets(Integer value);
    public void realmSet$tournamentBracket(Integer value);
}
