package com.belrelia.sdk.core.enums;

/**
 * Environment which used for SDK
 */
public enum Environment {

    /**
     * Development environment used
     */
    DEVELOPMENT,


    /**
     * QA environment used
     */
    QA,

    /**
     * Stage environment used
     */
    STAGING,

    /**
     * Prod environment used
     */
    PRODUCTION
}
