/*
 * Holds an app's experience settings: key, id, name, source, subdomain and a list of door entries,
 * all stored as a Realm object. The copy constructor makes a detached snapshot, copying the scalar
 * fields directly and detaching the door list through ModelUtil.detachList so that no managed list
 * carries over. getDetached wraps that constructor.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ExperienceConfiguration extends RealmObject implements Detachable<ExperienceConfiguration> {

    private String apiKey;
    /**
     * A primitive int, so an unset app id reads as 0, not null.
     */
    private int appId;
    private String appName;
    private String appSource;
    /**
     * Realm list of child objects; it is the only field that needs detaching rather than plain
     * copying.
     */
    private RealmList<ExperienceDoorConfiguration> doors;
    private String subdomain;

    /**
     * Default constructor
     */
    public ExperienceConfiguration() {
    }

    /**
     * Constructor used for detached objects
     *
     * @param experienceConfiguration managed or detached ExperienceConfiguration to make detached copy from
     */
    public ExperienceConfiguration(ExperienceConfiguration experienceConfiguration) {
        super();
        setApiKey(experienceConfiguration.getApiKey());
        setAppId(experienceConfiguration.getAppId());
        setAppName(experienceConfiguration.getAppName());
        setAppSource(experienceConfiguration.getAppSource());
        // Copying the list reference as is would leave the copy tied to the managed Realm list, so
        // it is rebuilt through detachList.
        setDoors(ModelUtil.detachList(experienceConfiguration.getDoors()));
        setSubdomain(experienceConfiguration.getSubdomain());
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppSource() {
        return appSource;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public RealmList<ExperienceDoorConfiguration> getDoors() {
        return doors;
    }

    public void setDoors(RealmList<ExperienceDoorConfiguration> doors) {
        this.doors = doors;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public void setSubdomain(String subdomain) {
        this.subdomain = subdomain;
    }

    /**
     * Returns a new copy on every call, even when the receiver is already detached.
     */
    @Override
    public ExperienceConfiguration getDetached() {
        return new ExperienceConfiguration(this);
    }
}
