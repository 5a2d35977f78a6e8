/*
 * Realm record holding four strings for an Xperiel configuration: name, experience id, app id and
 * GCM endpoint id. Public getters and setters delegate to realmGet$/realmSet$ accessors, which
 * managed proxy instances override. getDetached returns a plain copy built by the copy
 * constructor, which reads each value through the source's getters.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.com_ixmerex_fan_model_realm_XperielAppConfigRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("unused")
public class XperielAppConfig extends RealmObject implements Detachable<XperielAppConfig>,
        com_ixmerex_fan_model_realm_XperielAppConfigRealmProxyInterface {

    private String name;

    private String experienceId;

    private String appId;

    private String GCMEndpointId;

    /**
     * The context is injected only when this object is a managed RealmObjectProxy.
     */
    public XperielAppConfig() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public XperielAppConfig(final XperielAppConfig xperielAppConfig) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // All four values are immutable strings, so copying the references is enough to make the
        // copy independent of the source.
        setName(xperielAppConfig.getName());
        setExperienceId(xperielAppConfig.getExperienceId());
        setAppId(xperielAppConfig.getAppId());
        setGCMEndpointId(xperielAppConfig.getGCMEndpointId());
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getExperienceId() {
        return realmGet$experienceId();
    }

    public void setExperienceId(String experienceId) {
        realmSet$experienceId(experienceId);
    }

    public String getAppId() {
        return realmGet$appId();
    }

    public void setAppId(String appId) {
        realmSet$appId(appId);
    }

    public String getGCMEndpointId() {
        return realmGet$GCMEndpointId();
    }

    /**
     * Whatever is passed here, whatever the parameter is called, is stored as the GCM endpoint id.
     */
    public void setGCMEndpointId(String seasonId) {
        realmSet$GCMEndpointId(seasonId);
    }

    /**
     * Always a new plain instance, not a proxy, so changes to it are not written back to this
     * object.
     */
    @Override
    public XperielAppConfig getDetached() {
        return new XperielAppConfig(this);
    }

    @Override
    public String realmGet$GCMEndpointId() {
        return GCMEndpointId;
    }

    @Override
    public String realmGet$appId() {
        return appId;
    }

    @Override
    public String realmGet$experienceId() {
        return experienceId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$GCMEndpointId(String value) {
        this.GCMEndpointId = value;
    }

    @Override
    public void realmSet$appId(String value) {
        this.appId = value;
    }

    @Override
    public void realmSet$experienceId(String value) {
        this.experienceId = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }
}
