/*
 * Describes one door entry in ExperienceConfiguration's list as three strings: type, name and
 * parameter. The copy constructor and getDetached make an unmanaged copy, which
 * ModelUtil.detachList can produce for each element.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

public class ExperienceDoorConfiguration extends RealmObject implements Detachable<ExperienceDoorConfiguration> {

    private String doorType;
    private String name;
    private String parameter;

    /**
     * Default constructor
     */
    public ExperienceDoorConfiguration() {
    }

    /**
     * Constructor used for detached objects
     *
     * @param experienceDoorConfiguration managed or detached ExperienceDoorConfiguration to make detached copy from
     */
    public ExperienceDoorConfiguration(ExperienceDoorConfiguration experienceDoorConfiguration) {
        // All three fields are immutable strings, so copying the references gives a fully
        // independent copy.
        super();
        setDoorType(experienceDoorConfiguration.getDoorType());
        setName(experienceDoorConfiguration.getName());
        setParameter(experienceDoorConfiguration.getParameter());
    }

    public String getDoorType() {
        return doorType;
    }

    public void setDoorType(String doorType) {
        this.doorType = doorType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    /**
     * Uses the copy constructor, so a field added to this class must also be copied there.
     */
    @Override
    public ExperienceDoorConfiguration getDetached() {
        return new ExperienceDoorConfiguration(this);
    }
}
