package com.belrelia.sdk.core.models;

/**
 * The user's identity as the identity service keeps it.
 */
public class Identity extends BaseModel {
}
