/*
 * Holds one device family's ad server settings, one string per ad placement, as a Realm object
 * that DfpConfiguration picks between for phone and tablet. getDetached returns an unmanaged copy
 * through the copy constructor, which copies each of the ten fields. A field added here must also
 * be copied there, or detached copies will lose it.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

public class DfpPlatformConfiguration extends RealmObject implements Detachable<DfpPlatformConfiguration> {

    /**
     * Each field is a plain nullable string, so a placement without a value returns null from its
     * getter and from DfpConfiguration.
     */
    private String defaultDfpServer;
    private String merchandiseKioskDfpServer;
    private String concessionsKioskDfpServer;
    private String eventScheduleDfpServer;
    private String mapFooterDfpServer;
    private String gameDetailFooterDfpServer;
    private String myGamedayOffersDfpServer;
    private String homeSlideDfpServer;
    private String teamDetailFooterServer;
    private String teamDetailInfoTabServer;

    /**
     * Default constructor required by Realm
     */
    public DfpPlatformConfiguration() {
    }

    /**
     * Constructor used for detached objects
     *
     * @param dfpPlatformConfiguration managed or detached DfpPlatformConfiguration to make detached copy from
     */
    public DfpPlatformConfiguration(DfpPlatformConfiguration dfpPlatformConfiguration) {
        // Sharing the String references is enough for a detached copy because strings are
        // immutable and there are no nested Realm objects to detach.
        super();
        setDefaultDfpServer(dfpPlatformConfiguration.getDefaultDfpServer());
        setMerchandiseKioskDfpServer(dfpPlatformConfiguration.getMerchandiseKioskDfpServer());
        setConcessionsKioskDfpServer(dfpPlatformConfiguration.getConcessionsKioskDfpServer());
        setEventScheduleDfpServer(dfpPlatformConfiguration.getEventScheduleDfpServer());
        setMapFooterDfpServer(dfpPlatformConfiguration.getMapFooterDfpServer());
        setGameDetailFooterDfpServer(dfpPlatformConfiguration.getGameDetailFooterDfpServer());
        setMyGamedayOffersDfpServer(dfpPlatformConfiguration.getMyGamedayOffersDfpServer());
        setHomeSlideDfpServer(dfpPlatformConfiguration.getHomeSlideDfpServer());
        setTeamDetailFooterServer(dfpPlatformConfiguration.getTeamDetailFooterServer());
        setTeamDetailInfoTabServer(dfpPlatformConfiguration.getTeamDetailInfoTabServer());
    }

    public String getDefaultDfpServer() {
        return defaultDfpServer;
    }

    public String getMerchandiseKioskDfpServer() {
        return merchandiseKioskDfpServer;
    }

    public String getConcessionsKioskDfpServer() {
        return concessionsKioskDfpServer;
    }

    public String getEventScheduleDfpServer() {
        return eventScheduleDfpServer;
    }

    public String getMapFooterDfpServer() {
        return mapFooterDfpServer;
    }

    public String getGameDetailFooterDfpServer() {
        return gameDetailFooterDfpServer;
    }

    public String getMyGamedayOffersDfpServer() {
        return myGamedayOffersDfpServer;
    }

    public void setDefaultDfpServer(String defaultDfpServer) {
        this.defaultDfpServer = defaultDfpServer;
    }

    public void setMerchandiseKioskDfpServer(String merchandiseKioskDfpServer) {
        this.merchandiseKioskDfpServer = merchandiseKioskDfpServer;
    }

    public void setConcessionsKioskDfpServer(String concessionsKioskDfpServer) {
        this.concessionsKioskDfpServer = concessionsKioskDfpServer;
    }

    public void setEventScheduleDfpServer(String eventScheduleDfpServer) {
        this.eventScheduleDfpServer = eventScheduleDfpServer;
    }

    public void setMapFooterDfpServer(String mapFooterDfpServer) {
        this.mapFooterDfpServer = mapFooterDfpServer;
    }

    public void setGameDetailFooterDfpServer(String gameDetailFooterDfpServer) {
        this.gameDetailFooterDfpServer = gameDetailFooterDfpServer;
    }

    public void setMyGamedayOffersDfpServer(String myGamedayOffersDfpServer) {
        this.myGamedayOffersDfpServer = myGamedayOffersDfpServer;
    }

    public String getHomeSlideDfpServer() {
        return homeSlideDfpServer;
    }

    public void setHomeSlideDfpServer(String homeSlideDfpServer) {
        this.homeSlideDfpServer = homeSlideDfpServer;
    }

    public String getTeamDetailFooterServer() {
        return teamDetailFooterServer;
    }

    public void setTeamDetailFooterServer(String teamDetailFooterServer) {
        this.teamDetailFooterServer = teamDetailFooterServer;
    }

    public String getTeamDetailInfoTabServer() {
        return teamDetailInfoTabServer;
    }

    public void setTeamDetailInfoTabServer(String teamDetailInfoTabServer) {
        this.teamDetailInfoTabServer = teamDetailInfoTabServer;
    }

    /**
     * Copies even an object that is already detached, so the result never shares its instance with
     * the receiver.
     */
    @Override
    public DfpPlatformConfiguration getDetached() {
        return new DfpPlatformConfiguration(this);
    }
}
