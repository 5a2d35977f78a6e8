/*
 * A team member (player or coach) together with the sport of the member's team, for the roster
 * lists and the page-view log; the model's own fields are read through.
 */
package com.ixmerex.fan.model;

import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Model;
import com.ixmerex.fan.model.realm.Sport;

public class SportHolder implements Model, Sport {

    private final Model model;
    private final String sport;

    public SportHolder(Model model, String sport) {
        this.model = model;
        this.sport = sport;
    }

    @Override
    public String getSport() {
        return sport;
    }

    @Override
    public String getId() {
        return model.getId();
    }

    @Override
    public String getName() {
        return model.getName();
    }

    @Override
    public String getType() {
        return model.getType();
    }

    @Override
    public String getDescription() {
        return model.getDescription();
    }

    @Override
    public Attachment getImage() {
        return model.getImage();
    }

    @Override
    public long get_ts() {
        return model.get_ts();
    }

    @Override
    public long get_expirationTs() {
        return model.get_expirationTs();
    }
}
