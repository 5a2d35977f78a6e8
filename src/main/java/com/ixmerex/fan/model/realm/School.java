/*
 * Realm-persisted school record holding names, images, feature flags and partner configuration;
 * Lombok generates the accessors. The copy constructor builds a separate School from a delegate,
 * and getDetached uses it on the current instance. Scalars are copied directly. Some attachments
 * and the stat configs pass through ModelUtil.detach. The remaining attachments, lists and
 * configuration objects are assigned exactly as the delegate's getters return them.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@RealmClass
public class School extends RealmObject implements Detachable<School>, Model {

    @PrimaryKey
    @Required
    private String id;

    @Required
    private String type;

    private String name;
    private String nickname;
    private String nicknameShort;
    private String description;
    private String _etag;
    private long _ts;

    private Attachment image;
    private Attachment concessionsImage;
    private Attachment mapCardImage;
    private Attachment newsCardImage;
    private Attachment scheduleImage;
    private Attachment shopsImage;
    private Attachment shopsCardImage;
    private Attachment teamsImage;
    private Attachment teamsCardImage;
    private Attachment teamsLogoImage;
    private Attachment concessionsCardImage;
    private Attachment augmentedRealityCardImage;
    private Attachment cueCardImage;
    private Attachment tournamentBracketCardImage;

    private RealmList<TicketmasterPresenceConfiguration> ticketmasterPresenceConfigurations;

    private StatConfigsContainer statConfigs;
    private AppFeatures featuresEnabledInApp;
    private HomeScreenCardOrder homeScreenCardOrder;
    private Boolean rewardsProgramEnabled;
    private Integer postNotificationFetchDelayAverageSeconds;

    private Boolean disableStaticSponsors;
    private ExperienceConfiguration expappConfiguration;

    private String defaultTicketsUrlValue;
    private String mapUrl;
    private Boolean enableNewsInApp;

    private Boolean enableAugmentedRealityInApp;
    private RealmList<XperielAppConfig> xperielAppConfiguration;
    private RealmList<FlashSeatsConfiguration> flashSeatsConfiguration;
    private Integer tournamentBracketPriority;

    @Ignore
    private final School detached = null;

    public School() {
    }

    /**
     * Reads every field through the delegate's getters rather than its fields, so the delegate can
     * be a Realm-managed instance. Fields are set one at a time through the setters.
     */
    public School(School delegate) {
        setName(delegate.getName());
        setId(delegate.getId());
        set_etag(delegate.get_etag());
        set_ts(delegate.get_ts());
        setType(delegate.getType());
        setNickname(delegate.getNickname());
        setNicknameShort(delegate.getNicknameShort());
        setDescription(delegate.getDescription());
        // Attachments, statConfigs and the other linked objects and lists are passed through
        // ModelUtil.detach or detachList before being set.
        setImage(ModelUtil.detach(delegate.getImage()));
        setScheduleImage(ModelUtil.detach(delegate.getScheduleImage()));
        setTeamsImage(ModelUtil.detach(delegate.getTeamsImage()));
        setConcessionsImage(ModelUtil.detach(delegate.getConcessionsImage()));
        setShopsImage(ModelUtil.detach(delegate.getShopsImage()));
        setTeamsCardImage(ModelUtil.detach(delegate.getTeamsCardImage()));
        setTeamsLogoImage(ModelUtil.detach(delegate.getTeamsLogoImage()));
        setConcessionsCardImage(ModelUtil.detach(delegate.getConcessionsCardImage()));
        setShopsCardImage(ModelUtil.detach(delegate.getShopsCardImage()));
        setStatConfigs(ModelUtil.detach(delegate.getStatConfigs()));
        setMapCardImage(ModelUtil.detach(delegate.getMapCardImage()));
        setDisableStaticSponsors(delegate.getDisableStaticSponsors());
        setRewardsProgramEnabled(delegate.getRewardsProgramEnabled());
        setPostNotificationFetchDelayAverageSeconds(delegate.getPostNotificationFetchDelayAverageSeconds());
        // The homeScreenCardOrder, which gives no detached copy, is assigned as returned.
        setExpappConfiguration(ModelUtil.detach(delegate.getExpappConfiguration()));
        setTicketmasterPresenceConfigurations(ModelUtil.detachList(delegate.getTicketmasterPresenceConfigurations()));
        setDefaultTicketsUrlValue(delegate.getDefaultTicketsUrlValue());
        setMapUrl(delegate.getMapUrl());
        setEnableNewsInApp(delegate.getEnableNewsInApp());
        setNewsCardImage(ModelUtil.detach(delegate.getNewsCardImage()));
        setXperielAppConfiguration(ModelUtil.detachList(delegate.getXperielAppConfiguration()));
        setEnableAugmentedRealityInApp(delegate.isEnableAugmentedRealityInApp());
        setAugmentedRealityCardImage(ModelUtil.detach(delegate.getAugmentedRealityCardImage()));
        setCueCardImage(ModelUtil.detach(delegate.getCueCardImage()));
        setFlashSeatsConfiguration(ModelUtil.detachList(delegate.getFlashSeatsConfiguration()));
        setFeaturesEnabledInApp(ModelUtil.detach(delegate.getFeaturesEnabledInApp()));
        setTournamentBracketCardImage(ModelUtil.detach(delegate.getTournamentBracketCardImage()));
        setTournamentBracketPriority(delegate.getTournamentBracketPriority());
        setHomeScreenCardOrder(delegate.getHomeScreenCardOrder());
    }

    /**
     * Builds a new School from this instance through the copy constructor on each call.
     */
    @Override
    public School getDetached() {
        return new School(this);
    }

    /**
     * Returns the same field as getEnableAugmentedRealityInApp; the copy constructor reads the
     * flag through this one.
     */
    public Boolean isEnableAugmentedRealityInApp() {
        return enableAugmentedRealityInApp;
    }

    /**
     * Declaring this getter by hand means Lombok does not generate one for this field.
     */
    public Boolean getEnableAugmentedRealityInApp() {
        return enableAugmentedRealityInApp;
    }

    /**
     * Always returns 0, whatever the stored _ts.
     */
    @Override
    public long get_expirationTs() {
        return 0;
    }
}
