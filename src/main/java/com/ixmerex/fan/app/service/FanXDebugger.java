/*
 * Shows a message as a long toast only when debug mode is on. That requires two things to be true:
 * the stored "toggle" flag in the private preferences file named by R.string.debugger, and
 * ModelUtil.debugModeOn.
 */
package com.ixmerex.fan.app.service;

import android.content.Context;
import android.widget.Toast;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.ModelUtil;

public class FanXDebugger {

  private static final String TOGGLE = "toggle";

  private FanXDebugger() {
  }

  public static void log(final Context context, String msg) {
    if (isDebugModeOn(context)) {
      Toast.makeText(context, ModelUtil.valueOf(msg), Toast.LENGTH_LONG).show();
    }
  }

  private static boolean isDebugModeOn(final Context context) {
    return context.getSharedPreferences(context.getString(R.string.debugger), Context.MODE_PRIVATE)
        .getBoolean(TOGGLE, false) && ModelUtil.debugModeOn(context);
  }

}
