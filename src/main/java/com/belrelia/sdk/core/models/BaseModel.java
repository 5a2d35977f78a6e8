package com.belrelia.sdk.core.models;

import android.content.ContentValues;

import com.belrelia.sdk.core.managers.ResourceManager;

import java.io.Serializable;

/**
 * A model of the SDK: written as JSON, and as a database row by those that are cached; copied
 * field by field with clone, and handed between screens serialized.
 */
public class BaseModel implements Cloneable, Serializable {

    public String toJson() {
        return ResourceManager.getInstance().getGsonInstance().toJson(this);
    }

    public ContentValues toContentValues() {
        return new ContentValues();
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
