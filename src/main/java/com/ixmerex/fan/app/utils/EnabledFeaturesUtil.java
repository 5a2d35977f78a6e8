/*
 * Answers, for a given school, whether each optional app feature is on, so callers can test a
 * feature without guarding against missing data themselves. Most checks read a nullable Boolean
 * flag from the school's enabled-features object and fall back to false when the school, that
 * object or the flag is null. Three checks instead treat a feature as on as soon as the school
 * carries the matching configuration object, whatever that object contains.
 */
package com.ixmerex.fan.app.utils;

import com.ixmerex.fan.model.realm.School;

public class EnabledFeaturesUtil {

    /**
     * This is a null-safe chain: a null school, features object or flag yields false, so an unset
     * flag counts as off, and a set flag is returned as stored.
     */
    public static Boolean isAugmentedRealityEnabled(School school) {
        if (school != null && school.getFeaturesEnabledInApp() != null && school.getFeaturesEnabledInApp().getAugmentedReality() != null) {
            return school.getFeaturesEnabledInApp().getAugmentedReality();
        }
        return false;
    }

    public static Boolean isCueEnabled(School school) {
        if (school != null && school.getFeaturesEnabledInApp() != null && school.getFeaturesEnabledInApp().getCue() != null) {
            return school.getFeaturesEnabledInApp().getCue();
        }
        return false;
    }

    public static Boolean isDfpEnabled(School school) {
        if (school != null && school.getFeaturesEnabledInApp() != null && school.getFeaturesEnabledInApp().getDfp() != null) {
            return school.getFeaturesEnabledInApp().getDfp();
        }
        return false;
    }

    /**
     * No flag is read here. The feature counts as on once an experience configuration is attached,
     * which is the same pair that ExperienceHelper.getConfigObject needs to be non-null.
     */
    public static Boolean isExperienceTicketingEnabled(School school) {
        if (school != null && school.getExpappConfiguration() != null) {
            return true;
        }
        return false;
    }

    public static Boolean isFirestoreEnabled(School school) {
        if (school != null && school.getFeaturesEnabledInApp() != null && school.getFeaturesEnabledInApp().getFirestore() != null) {
            return school.getFeaturesEnabledInApp().getFirestore();
        }
        return false;
    }

    public static Boolean isFlashSeatsEnabled(School school) {
        if (school != null && school.getFeaturesEnabledInApp() != null && school.getFeaturesEnabledInApp().getFlashSeats() != null) {
            return school.getFeaturesEnabledInApp().getFlashSeats();
        }
        return false;
    }

    public static Boolean isGuideTreeEnabled(School school) {
        if (school != null && school.getFeaturesEnabledInApp() != null && school.getFeaturesEnabledInApp().getGuideTree() != null) {
            return school.getFeaturesEnabledInApp().getGuideTree();
        }
        return false;
    }

    public static Boolean isNewsEnabled(School school) {
        if (school != null && school.getFeaturesEnabledInApp() != null && school.getFeaturesEnabledInApp().getNews() != null) {
            return school.getFeaturesEnabledInApp().getNews();
        }
        return false;
    }

    /**
     * The rewards flag comes from the getter named for the rewards configuration, but it is a
     * Boolean like the other flags and is returned unchanged.
     */
    public static Boolean isRewardsEnabled(School school) {
        if (school != null && school.getFeaturesEnabledInApp() != null && school.getFeaturesEnabledInApp().getRewardsConfiguration() != null) {
            return school.getFeaturesEnabledInApp().getRewardsConfiguration();
        }
        return false;
    }

    public static Boolean isSocialMediaEnabled(School school) {
        if (school != null && school.getFeaturesEnabledInApp() != null && school.getFeaturesEnabledInApp().getSocialMedia() != null) {
            return school.getFeaturesEnabledInApp().getSocialMedia();
        }
        return false;
    }

    /**
     * As with the experience check, the presence of any Ticketmaster configuration value is
     * enough, and its contents are not inspected.
     */
    public static Boolean isTicketmasterEnabled(School school) {
        if (school != null && school.getTicketmasterPresenceConfigurations() != null) {
            return true;
        }
        return false;
    }

    public static Boolean isXperialEnabled(School school) {
        if (school != null && school.getXperielAppConfiguration() != null) {
            return true;
        }
        return false;
    }
}
