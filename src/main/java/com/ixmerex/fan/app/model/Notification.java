/*
 * Turns an incoming push payload into a notification model, either from a pipe-separated string or
 * from a JSON object whose fanx field holds a nested JSON string. Both constructors derive the
 * view type from the model enum when one is found. getApplicationContext turns the id and model
 * enum into an AppContext for opening the matching screen.
 */
package com.ixmerex.fan.app.model;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.realm.ModelEnum;
import com.google.common.base.Strings;

import logging.AppLogger;

import org.json.JSONObject;

public class Notification {

    public static final String TRAMPOLINE_ACTION = "trampoline";

    private String id;
    private ModelEnum modelEnum;
    private ViewType viewType;
    private String title;
    private String message;
    private String imageUrl;
    private String action;
    private String url;

    public Notification(String data) {
        // data sent is parsed in format of id|ModelEnum|title|message
        String[] arr = data.split("\\|");
        switch (arr.length) {
            case 1:
                id = arr[0];
                break;
            case 2:
                id = arr[0];
                modelEnum = ModelEnum.fromString(arr[1]);
                break;
            case 3:
                id = arr[0];
                modelEnum = ModelEnum.fromString(arr[1]);
                title = arr[2];
                break;
            case 4:
                id = arr[0];
                modelEnum = ModelEnum.fromString(arr[1]);
                title = arr[2];
                message = arr[3];
                break;
            // More than four parts, or a string made only of separators (which split turns into
            // zero parts), leaves every field null.
            default:
                AppLogger.debug("Unsupported notification parts length: %d", arr.length);
        }

        if (modelEnum != null) {
            viewType = ViewType.getViewTypeForModelType(modelEnum);
        }
    }

    public Notification(JSONObject jsonObject) {
        try {
            String fanxStr = jsonObject.optString("fanx");
            // Without a fanx payload only the top-level message is kept; id and model enum stay
            // null and no view type is set.
            if (!Strings.isNullOrEmpty(fanxStr)) {
                JSONObject tmpObj = new JSONObject(fanxStr);
                imageUrl = tmpObj.optString("image");
                title = tmpObj.optString("name");
                id = tmpObj.optString("id");
                message = tmpObj.optString("body");

                String type = tmpObj.optString("type");

                // For guide nodes the id is looked up as a container guide node. No match means
                // the notification targets a detail guide; a match means a container guide.
                if(type != null && type.equalsIgnoreCase("GUIDE_NODE")) {
                    if(App.dataService().fetchContainerGuideNode(id) == null) {
                        modelEnum = ModelEnum.DETAIL_GUIDE;
                    }
                    else {
                        modelEnum = ModelEnum.CONTAINER_GUIDE;
                    }
                }else {
                    modelEnum = ModelEnum.fromString(type);
                }
                action = tmpObj.optString("action");
                url = tmpObj.optString("url");
            } else {
                message = jsonObject.optString("message");
            }
        } catch (Exception e) {
            AppLogger.error("Unable to parse out notification");
        }

        if (modelEnum != null) {
            viewType = ViewType.getViewTypeForModelType(modelEnum);
        }
    }

    public String getId() {
        return id;
    }

    public ModelEnum getModelEnum() {
        return modelEnum;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when no model enum is known. The view type is recomputed here from the model
     * enum, so a value set through setViewType does not affect the result.
     */
    public AppContext getApplicationContext(PlaceSubTypeEnum pste) {

        if (modelEnum == null) {
            return null;
        }

        ViewType viewType = ViewType.getViewTypeForModelType(modelEnum);

        AppContext appContext = new AppContext(viewType, id, modelEnum.getClazz().getName());
        appContext.setPlaceSubTypeEnum(pste);

        return appContext;
    }

    public ViewType getViewType() {
        return viewType;
    }

    public boolean isViewTypePopulated() {
        return viewType != null;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    public void setModelEnum(ModelEnum modelEnum) {
        this.modelEnum = modelEnum;
    }
}
