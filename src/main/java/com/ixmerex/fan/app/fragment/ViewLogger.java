package com.ixmerex.fan.app.fragment;

/** A page that logs its own page view when it is selected in a pager. */
public interface ViewLogger {

    void logPageView(String id);
}
