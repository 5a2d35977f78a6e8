package com.ixmerex.fan.app.fragment;

/** Marks a page that is a screen of its own (it owns the options menu), not a part of another page. */
public interface TopLevelFragment {
}
