/*
 * Stand-in for the vendor's private AR module (augmented images playing a video), which is not
 * published anywhere and needs ARCore and a camera: it holds the settings the app gives it and,
 * asked to start, tells the user that AR can't run on this device instead of opening the AR screen.
 */
package com.fanx.augrel.augmentedimage;

import android.app.Activity;
import android.widget.Toast;

public final class ArFNO {

    private static String modelFilename;
    private static String videoUrl;
    private static int toolbarColor;
    private static String toolbarText;
    private static int toolbarTextColor;
    private static int backButtonColor;

    private ArFNO() {
    }

    public static void setModelFilename(String filename) {
        modelFilename = filename;
    }

    public static void setVideoUrl(String url) {
        videoUrl = url;
    }

    public static void setToolbarColor(int color) {
        toolbarColor = color;
    }

    public static void setToolbarText(String text) {
        toolbarText = text;
    }

    public static void setToolbarTextColor(int color) {
        toolbarTextColor = color;
    }

    public static void setBackButtonColor(int color) {
        backButtonColor = color;
    }

    public static void startArActivity(Activity activity) {
        Toast.makeText(activity, toolbarText + ": augmented reality is not available on this device ("
                + modelFilename + ", " + videoUrl + ")", Toast.LENGTH_LONG).show();
    }
}
