package com.ixmerex.fan.app.fragment;

/** Marks a page that is shown inside another page (e.g. the home event slider inside the home branch). */
public interface SubFragment {
}
