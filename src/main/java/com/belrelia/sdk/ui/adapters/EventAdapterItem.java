/*
 * Pairs an integer row type with untyped content, so an adapter can pick a layout for each row and
 * cast the content to match.
 */
package com.belrelia.sdk.ui.adapters;

public class EventAdapterItem {

    private Object content;
    private Integer type;

    public Integer getType() {

        return type;
    }

    public Object getContent() {

        return content;
    }

    public EventAdapterItem(Integer type, Object content) {

        this.content = content;
        this.type = type;
    }
}
