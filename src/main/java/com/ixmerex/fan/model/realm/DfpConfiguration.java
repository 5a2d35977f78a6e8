/*
 * Stores the ad server settings for the phone and tablet layouts as a Realm object and picks one
 * server per ad placement for the current device. Each placement getter checks the isTablet
 * resource flag and uses the tablet settings only when that flag is true and a tablet
 * configuration exists; otherwise it uses the android settings. The copy constructor builds a
 * detached snapshot and detaches the nested platform objects through ModelUtil.
 */
package com.ixmerex.fan.model.realm;

import android.content.Context;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * Configuration for the DFP ads. Holds the server addresses used to get ad info from DFP.
 */
public class DfpConfiguration extends RealmObject {

    @PrimaryKey
    @Required
    private String id;

    /**
     * Timestamps copied as plain values by the detaching constructor; nothing in this class reads
     * them.
     */
    private long _expirationTs;
    private long _ts;

    /**
     * Phone settings and the fallback for every placement, so each getter needs it to be non-null.
     */
    private DfpPlatformConfiguration android;
    /**
     * Optional tablet settings; when null, tablets use the android settings.
     */
    private DfpPlatformConfiguration androidTablet;

    /**
     * Default constructor
     */
    public DfpConfiguration() {
    }

    /**
     * Constructor used for detached objects
     *
     * @param dfpConfiguration managed or detached DfpConfiguration to make detached copy from
     */
    public DfpConfiguration(DfpConfiguration dfpConfiguration) {
        // Copies the scalar fields directly; the nested platform objects go through
        // ModelUtil.detach so the copy does not keep references to managed Realm children.
        super();
        setId(dfpConfiguration.getId());
        set_expirationTs(dfpConfiguration.get_expirationTs());
        set_ts(dfpConfiguration.get_ts());
        setAndroid(ModelUtil.detach(dfpConfiguration.getAndroid()));
        setAndroidTablet(ModelUtil.detach(dfpConfiguration.getAndroidTablet()));
    }

    public String getId() {
        return id;
    }

    public long get_expirationTs() {
        return _expirationTs;
    }

    public long get_ts() {
        return _ts;
    }

    /**
     * The only getter that accepts a null context, returning the phone server without checking the
     * device type.
     */
    public String getDefaultDfpServer(Context context) {
        if (context == null) {
            return getAndroid().getDefaultDfpServer();
        }

        // Example: on a tablet with androidTablet null, this condition is false and the android
        // default server is returned.
        if (isTablet(context) && getAndroidTablet() != null) {
            return getAndroidTablet().getDefaultDfpServer();
        }
        return getAndroid().getDefaultDfpServer();
    }

    /**
     * No null check here, so context must be non-null because isTablet dereferences it; the same
     * holds for every placement getter below.
     */
    public String getMerchandiseKioskDfpServer(Context context) {
        if (isTablet(context) && getAndroidTablet() != null) {
            return getAndroidTablet().getMerchandiseKioskDfpServer();
        }
        return getAndroid().getMerchandiseKioskDfpServer();
    }

    public String getConcessionsKioskDfpServer(Context context) {
        if (isTablet(context) && getAndroidTablet() != null) {
            return getAndroidTablet().getConcessionsKioskDfpServer();
        }
        return getAndroid().getConcessionsKioskDfpServer();
    }

    public String getEventScheduleDfpServer(Context context) {
        if (isTablet(context) && getAndroidTablet() != null) {
            return getAndroidTablet().getEventScheduleDfpServer();
        }
        return getAndroid().getEventScheduleDfpServer();
    }

    public String getMapFooterDfpServer(Context context) {
        if (isTablet(context) && getAndroidTablet() != null) {
            return getAndroidTablet().getMapFooterDfpServer();
        }
        return getAndroid().getMapFooterDfpServer();
    }

    public String getGameDetailFooterDfpServer(Context context) {
        if (isTablet(context) && getAndroidTablet() != null) {
            return getAndroidTablet().getGameDetailFooterDfpServer();
        }
        return getAndroid().getGameDetailFooterDfpServer();
    }

    public String getMyGamedayOffersDfpServer(Context context) {
        if (isTablet(context) && getAndroidTablet() != null) {
            return getAndroidTablet().getMyGamedayOffersDfpServer();
        }
        return getAndroid().getMyGamedayOffersDfpServer();
    }

    public DfpPlatformConfiguration getAndroid() {
        return android;
    }

    public DfpPlatformConfiguration getAndroidTablet() {
        return androidTablet;
    }

    public void setAndroidTablet(DfpPlatformConfiguration androidTablet) {
        this.androidTablet = androidTablet;
    }

    public String getHomeSlideDfpServer(Context context) {
        if (isTablet(context) && getAndroidTablet() != null) {
            return getAndroidTablet().getHomeSlideDfpServer();
        }
        return getAndroid().getHomeSlideDfpServer();
    }

    public String getTeamDetailFooterServer(Context context) {
        if (isTablet(context) && getAndroidTablet() != null) {
            return getAndroidTablet().getTeamDetailFooterServer();
        }
        return getAndroid().getTeamDetailFooterServer();
    }

    public String getTeamDetailInfoTabServer(Context context) {
        if (isTablet(context) && getAndroidTablet() != null) {
            return getAndroidTablet().getTeamDetailInfoTabServer();
        }
        return getAndroid().getTeamDetailInfoTabServer();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void set_expirationTs(long _expirationTs) {
        this._expirationTs = _expirationTs;
    }

    public void set_ts(long _ts) {
        this._ts = _ts;
    }

    public void setAndroid(DfpPlatformConfiguration android) {
        this.android = android;
    }

    /**
     * Reads a boolean resource, so the answer comes from whichever resource qualifiers define
     * isTablet for the device's configuration.
     */
    private boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.isTablet);
    }
}
