/*
 * Maps each API type to the host read from the string resources. The Gson helper gives a fresh
 * default instance.
 */
package com.belrelia.sdk.core.http;

import android.content.Context;

import com.belrelia.sdk.core.R;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.Environment;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The base URLs of the SDK's REST services, each read from a setting (values/belrelia.xml).
 */
public class HttpUtils {

    /**
     * Settings must hold a context first. Any type without its own case, such as
     * TargetAPITypeUser, gets the user host.
     */
    public static String getHost(Environment environment, TargetAPIType apiType) {
        Context context = Settings.getInstance().getContext();
        switch (apiType) {
            case TargetAPITypeVeritix:
                return context.getString(R.string.belrelia_host_veritix);
            case TargetAPITypeFlashSeats:
                return context.getString(R.string.belrelia_host_flashseats);
            case TargetAPITypeOAuth:
                return context.getString(R.string.belrelia_host_oauth);
            case TargetAPITypeOrderHistory:
                return context.getString(R.string.belrelia_host_order_history);
            case TargetAPITypeCommon:
                return context.getString(R.string.belrelia_host_common);
            case TargetAPITypeTeleSign:
                return context.getString(R.string.belrelia_host_telesign);
            default:
                return context.getString(R.string.belrelia_host_user);
        }
    }

    /** The host of a versioned API: its base URL followed by "v{version}/". */
    public static String getHost(Environment environment, TargetAPIType apiType, int version) {
        // For example, a base of "api/" with version 2 gives "api/v2/"; the slash before "v" comes
        // from the base URL.
        return getHost(environment, apiType) + "v" + version + "/";
    }

    public static Gson getDefaultGsonInstance() {
        // Unlike ResourceManager's shared Gson, each call here builds a new one.
        return new GsonBuilder().create();
    }
}
