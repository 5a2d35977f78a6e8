package com.selrodor.engine;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Class that handles internal data for a device that is associated with user.
 */
@Keep
class UserData {
	private static final String CUE_PREF_FILENAME = "cue";

    static final String GUID = "cue_engine_guid";

	private static SharedPreferences sPref = null;

	static void init(@NonNull Context context) {
		UserData.sPref = context.getSharedPreferences(CUE_PREF_FILENAME, Context.MODE_PRIVATE);
	}

	@Keep
	public UserData() {}

	/**
	 * Save data to internal data storage.
	 *
	 * For now it just reference file stored for this package.
	 */
	@SuppressWarnings({"unused"})
	@Keep
	public void setValue(String key, String value) {
		sPref.edit().putString(key, value).apply();
	}

	/**
	 * Get data from internal data storage.
	 *
	 * For now it just reference file stored for this package.
	 */
	@SuppressWarnings({"unused"})
	@Nullable
	@Keep
	String getValue(String key) {
		return sPref.getString(key, "");
	}

}
