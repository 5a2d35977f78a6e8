/*
 * Contract of the models that keep their raw JSON: the persisted text "self" and, not persisted, the
 * parsed object. ModelUtil.getJson reads the object, or else parses the text.
 */
package com.ixmerex.fan.model.realm;

import org.json.JSONObject;

public interface RawJson {

    String getSelf();

    void setSelf(String self);

    JSONObject getJson();

    void setJson(JSONObject json);
}
