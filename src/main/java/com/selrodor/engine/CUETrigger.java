/*
 * Parses a JSON result string into an immutable trigger record. parse reads each key into a
 * private Builder, which turns the mode name into an int constant and the nested number arrays
 * into double arrays. The record is then built with the original JSON and the milliseconds that
 * parsing took. Any JSON error, including a missing mode, surfaces as IllegalArgumentException.
 * Getters return copies of the arrays so the record cannot be changed from outside, and the two
 * string forms render the fields for logs.
 */
package com.selrodor.engine;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data class that represents result of trigger parsing
 */
@SuppressWarnings({"unused", "WeakerAccess"})
@Keep
public final class CUETrigger {
	@Keep public static final int MODE_UNKNOWN = -1;
	@Keep public static final int MODE_TRIGGER = 0;
	@Keep public static final int MODE_LIVE = 1;
	@Keep public static final int MODE_ASCII = 2;
	@IntDef({MODE_UNKNOWN, MODE_ASCII, MODE_LIVE, MODE_TRIGGER})
	@Retention(RetentionPolicy.SOURCE)
	@Keep
	public @interface CUETriggerMode {}

	private final int mode;
	private final String winnerIndices;
	private final String message;
	// Milliseconds: the backend's latency_ms plus the time spent parsing.
	private final long latency;
	private final double noise;
	private final double power;
	private final String rawIndices;
	// Both arrays stay null when their key is absent from the JSON.
	@Nullable
	private final double[] rawCalibrations;
	@Nullable
	private final double[][] rawTrigger;


	@NonNull
	private final String rawJson;

	@Keep
	public static CUETrigger parse(@NonNull String json) {
		CUETrigger.Builder builder = new CUETrigger.Builder();
		JSONObject jo;
		try {

			// Taken before the JSONObject is built, so the parse time added to latency covers
			// building the arrays as well.
			long start_time = System.currentTimeMillis();


			jo = new JSONObject(json);

			// Only mode is required. The opt getters fall back when a key is missing: an empty
			// string for the string fields, 0 for latency and NaN for noise and power.
			builder
					.setMode(jo.getString("mode"))
					.setRawIndices(jo.optString("raw-indices"))
					.setLatency(jo.optLong("latency_ms"))
					.setPower(jo.optDouble("power"))
					.setNoise(jo.optDouble("noise"))
					.setRawCalibrations(jo.optJSONArray("raw-calib"))
					.setRawTrigger(jo.optJSONArray("raw-trigger"))
					.setWinnerIndices(jo.optString("winner-indices"))
					.setMessage(jo.optString("message"));

			return builder.build(json, System.currentTimeMillis() - start_time);

		} catch (JSONException e) {
			// Also reached when raw-calib or raw-trigger hold non-numeric items, because the
			// Builder setters throw JSONException.
			throw new IllegalArgumentException("Input JSON is not a trigger");
		}
	}

	private CUETrigger(@NonNull Builder builder, @NonNull String rawJson, @IntRange(from = 0) long jsonParseTime) {
		mode = builder.mode;
		rawIndices = builder.rawIndices;
		// For example, latency_ms 120 and 3 ms of parsing give a latency of 123.
		latency = builder.latency + jsonParseTime;
		noise = builder.noise;
		power = builder.power;
		rawCalibrations = builder.rawCalibrations;
		rawTrigger = builder.rawTrigger;
		winnerIndices = builder.winnerIndices;
		message = builder.message;
		this.rawJson = rawJson;
	}

	@CUETriggerMode
	@Keep
	public int getMode() {
		return mode;
	}

	@Keep
	@NonNull
	public String getModeName() {
		// mode only ever holds one of the four constants assigned by Builder.setMode, so a record
		// made by parse never reaches the default branch.
		switch (mode) {
			case MODE_TRIGGER: {
				return "trigger";
			}
			case MODE_LIVE: {
				return "live";
			}
			case MODE_ASCII: {
				return "ascii";
			}
			case MODE_UNKNOWN: {
				return "unknown";
			}
			default: throw new IllegalStateException("Unknown mode " + mode);
		}
	}

	@Keep
	public float getLatency() {
		// The long millisecond count is widened to float.
		return latency;
	}

	@Keep
	public String getWinnerIndices() {
		return winnerIndices;
	}

	@Keep
	public String getMessage() {
		return message;
	}

	@Keep
	public double getNoise() {
		return noise;
	}

	@Keep
	public double getPower() {
		return power;
	}

	@Keep
	public String getRawIndices() {
		return rawIndices;
	}

	@Nullable
	@Keep
	public double[] getRawCalibrations() {
		// Copied so callers cannot change the stored values; the result is null when raw-calib was
		// absent.
		return rawCalibrations != null ? Arrays.copyOf(rawCalibrations, rawCalibrations.length) : null;
	}

	@Nullable
	@Keep
	public double[][] getRawTrigger() {
		if (rawTrigger == null) return null;
		// Each row is copied as well, because a shallow copy of the outer array would still share
		// the rows.
		final double[][] copy = new double[rawTrigger.length][];
		for (int i = 0; i < copy.length; i++) {
			copy[i] = Arrays.copyOf(rawTrigger[i], rawTrigger[i].length);
		}
		return copy;
	}

	@NonNull
	@Keep
	public String getRawJson() {
		return rawJson;
	}

	@Keep
	@SuppressLint("DefaultLocale")
	public String toShortString() {
		return "CUETrigger {"
				+ "\n  mode='" + getModeName() + "' [" + mode + ']'
				+ "\n  rawIndices=" + rawIndices
				+ "\n  message=\"" + message + "\""
				+ "\n  latency=" + latency
				+ "\n}";
	}

	@SuppressLint("DefaultLocale")
	@Override
	public String toString() {
		// noise and power are formatted with the device's default locale, so the decimal separator
		// may be a comma.
		return "CUETrigger {"
				+ "\n  mode='" + getModeName() + "' [" + mode + ']'
				+ "\n  winnerIndices=" + winnerIndices
				+ "\n  message=\"" + message + "\""
				+ "\n  latency=" + latency
				+ "\n  rawIndices=" + rawIndices
				+ "\n  noise=" + String.format("%.2f", noise)
				+ "\n  power=" + String.format("%.2f", power)
				+ "\n  rawCalibrations=" + Arrays.toString(rawCalibrations)
				+ "\n  rawTrigger=" + Arrays.deepToString(rawTrigger)
				+ "\n}";
	}

	/**
	 * CUETrigger's builder (builder pattern)
	 */
	private static class Builder {
		/**
		 * Starts as unknown; parse always overwrites it through setMode.
		 */
		private int mode = MODE_UNKNOWN;
		private String winnerIndices;
		private String message;
		private long latency;
		private double noise;
		private double power;
		private String rawIndices;
		@Nullable
		private double[] rawCalibrations;
		@Nullable
		private double[][] rawTrigger;

		Builder setMode(@NonNull String mode) {
			// Matching ignores case, and "data" maps to MODE_ASCII, whose display name is "ascii".
			// Any other name is logged and kept as unknown rather than rejected.
			if (mode.equalsIgnoreCase("trigger")) {
				this.mode = MODE_TRIGGER;
			} else if (mode.equalsIgnoreCase("live")) {
				this.mode = MODE_LIVE;
			} else if (mode.equalsIgnoreCase("data")) {
				this.mode = MODE_ASCII;
			} else {
				this.mode = MODE_UNKNOWN;
				Log.e("CUEEngine", "🚫 Trigger mode \"" + mode + "\" of unrecognized type");
			}
			return this;
		}

		Builder setRawIndices(String rawIndices) {
			this.rawIndices = rawIndices;
			return this;
		}

		Builder setLatency(long latency) {
			this.latency = latency;
			return this;
		}

		Builder setNoise(double noise) {
			this.noise = noise;
			return this;
		}

		Builder setPower(double power) {
			this.power = power;
			return this;
		}

		Builder setRawCalibrations(@Nullable JSONArray jsonArray) throws JSONException {
			if (jsonArray == null) return this;
			int length = jsonArray.length();
			this.rawCalibrations = new double[length];
			for (int i = 0; i < length; i++) {
				this.rawCalibrations[i] = jsonArray.getDouble(i);
			}
			return this;
		}

		Builder setRawTrigger(@Nullable JSONArray jsonArray) throws JSONException {
			if (jsonArray == null) return this;
			int length = jsonArray.length();
			this.rawTrigger = new double[length][];
			for (int j = 0; j < length; j++) {
				// Each element must itself be an array, and the rows may differ in length.
				JSONArray jsonArray1 = jsonArray.getJSONArray(j);
				int length1 = jsonArray1.length();
				this.rawTrigger[j] = new double[length1];
				for (int k = 0; k < length1; k++) {
					this.rawTrigger[j][k] = jsonArray1.getDouble(k);
				}
			}
			return this;
		}

		Builder setWinnerIndices(String winnerIndices) {
			this.winnerIndices = winnerIndices;
			return this;
		}

		Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		@SuppressWarnings("unused")
		public CUETrigger build(@NonNull String rawMessage, @IntRange(from = 0) long jsonParseTime) {
			// The constructor copies the builder's fields one by one, sharing the array references
			// rather than cloning them.
			return new CUETrigger(this, rawMessage, jsonParseTime);
		}
	}
}
