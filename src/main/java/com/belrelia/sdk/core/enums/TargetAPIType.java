package com.belrelia.sdk.core.enums;

/**
 * Target API types
 */
public enum TargetAPIType {

    /**
     * Identity service
     */
    TargetAPITypeIdentity,

    /**
     * Web SDK service
     */
    TargetAPITypeWeb,

    /**
     * OAuth service
     */
    TargetAPITypeOAuth,

    /**
     * Reporting service
     */
    TargetAPITypeReporting,

    /**
     * Context service
     */
    TargetAPITypeContext,

    /**
     * Notification service
     */
    TargetAPITypeNotification,

    /**
     * Order History REST APIs
     */
    TargetAPITypeOrderHistory,

    /**
     * User REST APIs
     */
    TargetAPITypeUser,

    /**
     * VeritixServer REST APIs
     */
    TargetAPITypeVeritix,

    /**
     * FlashSeats REST APIs
     */
    TargetAPITypeFlashSeats,

    /**
     * Region REST APIs
     */
    TargetAPITypeRegion,

    /**
     * TeleSign REST APIs
     */
    TargetAPITypeTeleSign,


    /**
     *Proxy REST APIs
     */
    TargetAPITypeProxy,

    /**
     *Common REST APIs
     */
    TargetAPITypeCommon
}
