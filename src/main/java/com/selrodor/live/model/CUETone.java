/*
 * Immutable record of one tone event: an origin id, the tone string, the triggerable type, the
 * wall-clock time when the object was built, a detection latency and a forced flag. Callers build
 * instances only through the static factories, and each factory fixes the id and type for one kind
 * of source. Instances move between components as a Parcelable, so writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.selrodor.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class CUETone
        implements Parcelable {
    /**
     * These are sentinel values for mId. fromTrigger stores the service's own id instead, and
     * isDemo compares only against DEMO_ID.
     */
    @Keep
    public static final int DEMO_ID = 0;
    @Keep
    public static final String EMPTY_TONE = "";
    @Keep
    public static final int IGNORE_ID = -3;
    @Keep
    public static final int LIVE_ID = -1;
    @Keep
    private static final int MIN_ID = -3;
    @Keep
    public static final int UNKNOWN_ID = -2;
    /**
     * createFromParcel rebuilds a tone through the private Parcel constructor. newArray only
     * allocates the array, so every slot starts as null.
     */
    public static final Parcelable.Creator<CUETone> CREATOR = new Parcelable.Creator<CUETone>() {
        @Override
        public CUETone createFromParcel(Parcel in) {
            return new CUETone(in);
        }

        @Override
        public CUETone[] newArray(int size) {
            return new CUETone[size];
        }
    };
    @IntRange
    private final int mId;
    @NonNull
    private final String mTone;
    private final int mType;
    private final long mTimestamp;
    private final long mDetectionLatency;
    private final boolean mForced;

    /**
     * Stores each value as given. Nothing at runtime enforces the annotated lower bound of
     * IGNORE_ID.
     */
    private CUETone(@IntRange(from = IGNORE_ID) int id, @NonNull String tone, int type, long timestamp,
                    long detectionLatency, boolean forced) {
        mId = id;
        mTone = tone;
        mType = type;
        mTimestamp = timestamp;
        mDetectionLatency = detectionLatency;
        mForced = forced;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, String, int, long, long,
     * int. Changing the order on either side would put values into the wrong fields. The forced
     * flag is true only when the stored int is 1.
     */
    private CUETone(@NonNull Parcel source) {
        mId = source.readInt();
        mTone = source.readString();
        mType = source.readInt();
        mTimestamp = source.readLong();
        mDetectionLatency = source.readLong();
        mForced = source.readInt() == 1;
    }

    /**
     * A demo tone takes DEMO_ID but copies its type from the triggerable, so isDemo is true
     * whatever that type is.
     */
    public static CUETone demo(@NonNull CUETriggerable triggerable, @NonNull String tone,
                               long detectionLatency) {
        return new CUETone(DEMO_ID, tone, triggerable.getType(), System.currentTimeMillis(),
                detectionLatency, false);
    }

    /**
     * Used for a tone that matches no triggerable. It gets id UNKNOWN_ID, type TYPE_UNKNOWN and
     * zero latency.
     */
    public static CUETone empty(@NonNull String tone) {
        return new CUETone(UNKNOWN_ID, tone, CUETriggerable.TYPE_UNKNOWN, System.currentTimeMillis(),
                0, false);
    }

    /**
     * This is the only factory that sets forced to true and lets the caller choose both the id and
     * the type. Latency is fixed at zero.
     */
    public static CUETone fromLightShow(@IntRange(from = UNKNOWN_ID) int id, @NonNull String tone, int type) {
        return new CUETone(id, tone, type, System.currentTimeMillis(), 0, true);
    }

    /**
     * The id comes from triggerable.getService().getId(), so the service must be non-null when
     * this is called.
     */
    public static CUETone fromTrigger(@NonNull CUETriggerable triggerable, @NonNull String tone,
                                      long detectionLatency) {
        return new CUETone(triggerable.getService().getId(), tone, triggerable.getType(),
                System.currentTimeMillis(), detectionLatency, false);
    }

    /**
     * Keeps the triggerable's type but marks the tone with IGNORE_ID and zero latency.
     */
    public static CUETone ignore(@NonNull CUETriggerable triggerable, @NonNull String tone) {
        return new CUETone(IGNORE_ID, tone, triggerable.getType(), System.currentTimeMillis(), 0,
                false);
    }

    /**
     * Uses the fixed LIVE_ID and TYPE_LIVE and needs no triggerable.
     */
    public static CUETone live(@NonNull String tone) {
        return new CUETone(LIVE_ID, tone, CUETriggerable.TYPE_LIVE, System.currentTimeMillis(), 0,
                false);
    }

    @Keep
    public long getDetectionLatency() {
        return mDetectionLatency;
    }

    @Keep
    public int getId() {
        return mId;
    }

    @Keep
    public long getTimestamp() {
        return mTimestamp;
    }

    @Keep
    @NonNull
    public String getTrigger() {
        return mTone;
    }

    @Keep
    public int getType() {
        return mType;
    }

    public boolean isDemo() {
        return mId == DEMO_ID;
    }

    @Keep
    public boolean isForced() {
        return mForced;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CUETone{" +
                "id=" + mId +
                ", tone='" + mTone + '\'' +
                ", type=" + mType +
                ", timestamp=" + mTimestamp +
                ", detectionLatency=" + mDetectionLatency +
                '}';
    }

    /**
     * The flags argument is not used. The boolean is written as 1 or 0 to match the read in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mTone);
        dest.writeInt(mType);
        dest.writeLong(mTimestamp);
        dest.writeLong(mDetectionLatency);
        dest.writeInt(mForced ? 1 : 0);
    }
}
