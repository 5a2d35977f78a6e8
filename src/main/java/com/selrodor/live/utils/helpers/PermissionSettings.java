/*
 * Works out which runtime permissions the app still has to ask for and groups them into pages for
 * a permission flow. The required list is a base list, which adds location when the
 * cue_ble_notifications resource is true, plus the permissions CUEBroadcastLifecycle reports. Any
 * permissions the user skipped, stored in the "settings" SharedPreferences, are then removed.
 * getPermissionGroups turns such a list into pages that follow a fixed grouping, and any
 * permission outside the groups goes on the last page. Each page's granted flag is read from a
 * static table of defaults, not from the system.
 */
package com.selrodor.live.utils.helpers;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.R;
import com.selrodor.live.broadcast.CUEBroadcastLifecycle;
import com.selrodor.live.utils.ArrayUtils2;
import com.selrodor.live.utils.SupportFragmentUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PermissionSettings {
    private static final String[] permissionsWithoutBle = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private static final String[] permissionsWithBle = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * This order sets the page order. "event" is not an Android permission; it is a key that
     * always gets its own page.
     */
    private static final String[][] permissionGroups = {
            new String[]{"event"},
            new String[]{Manifest.permission.RECORD_AUDIO},
            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}
    };

    /**
     * Keys in this set produce a page whether or not they appear in the required list.
     */
    public static final HashSet<String> alwaysGrantedKeys = new HashSet<>(1);

    static {
        alwaysGrantedKeys.add("event");
    }

    /**
     * Fixed defaults that PermissionPage.granted is read from. Location starts as false and every
     * other key as true, and the shown code never changes them.
     */
    private static final Map<String, Boolean> permissionGranted = new HashMap<>(permissionsWithBle.length);

    static {
        permissionGranted.put("event", true);
        permissionGranted.put(Manifest.permission.RECORD_AUDIO, true);
        permissionGranted.put(Manifest.permission.CAMERA, true);
        permissionGranted.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        permissionGranted.put(Manifest.permission.ACCESS_FINE_LOCATION, false);
    }

    private static boolean hasGrantedPermission(@NonNull String[] permissionGroup) {
        for (String item : permissionGroup) {
            // The == comparison works because put(..., true) autoboxes to the cached Boolean.TRUE
            // instance. Keys missing from the map give null and count as not granted.
            if (permissionGranted.get(item) == Boolean.TRUE) {
                return true;
            }
        }
        return false;
    }

    private final Context context;
    private final SharedPreferences prefs;

    private PermissionSettings(@NonNull Context context) {
        this.context = context;
        // Mode 0 is MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static PermissionSettings getInstance(@NonNull Context context) {
        // Each call returns a new object. All persistent state lives in the shared preferences
        // file, so separate instances see the same skipped set.
        return new PermissionSettings(context);
    }

    public String[] getRequiredPermissions(@NonNull Context context) {
        final boolean isBleEnabled = context.getResources().getBoolean(R.bool.cue_ble_notifications);

        String[] blePermissions = new String[0];
        if (isBleEnabled) {
            final CUEBroadcastLifecycle bleBroadcast = new CUEBroadcastLifecycle(context);
            blePermissions = bleBroadcast.getPermissions();
        }

        // The base permissions come first, followed by whatever the BLE broadcaster adds.
        final String[] required = ArrayUtils2.concat(isBleEnabled ? permissionsWithBle : permissionsWithoutBle, blePermissions);
        final Set<String> skippedPermissions = getSkippedPermissions();

        // When nothing has been skipped, the concatenated array is returned as it is.
        if (skippedPermissions.isEmpty()) {
            return required;
        }

        final List<String> list = new ArrayList<>(required.length);
        for (String key : required) {
            if (!skippedPermissions.contains(key)) {
                list.add(key);
            }
        }

        final String[] filtered = new String[list.size()];
        list.toArray(filtered);
        return filtered;
    }

    @NonNull
    private Set<String> getSkippedPermissions() {
        return prefs.getStringSet("pref:skipped_permissions", Collections.emptySet());
    }

    public void setSkippedPermissions(@NonNull String[] permissions) {
        // This replaces the whole stored set instead of merging, and apply() writes it to disk in
        // the background.
        prefs.edit()
                .putStringSet("pref:skipped_permissions", new HashSet<>(Arrays.asList(permissions)))
                .apply();
    }

    public boolean hasAcceptedTerms() {
        return prefs.getBoolean("pref:terms", false);
    }

    public void setAcceptedTerms() {
        prefs.edit().putBoolean("pref:terms", true).apply();
    }

    public boolean hasPermissionsGranted() {
        final String[] required = getRequiredPermissions(context);
        return SupportFragmentUtils.checkPermissions(context, required) == null;
    }

    public PermissionPage[] getPermissionGroups(@Nullable String[] requiredPermissions) {
        // A null or empty list produces no pages at all, not even the "event" page.
        if (requiredPermissions == null || requiredPermissions.length == 0) {
            return new PermissionPage[0];
        }

        final Set<String> allPermissions = new HashSet<>(Arrays.asList(requiredPermissions));

        final List<PermissionPage> groups = new ArrayList<>(permissionGroups.length);
        // The "event" key adds its page unconditionally. Any other group adds its page once, when
        // its first member is in the required set. Every member is removed from allPermissions,
        // whether required or not. For example, {RECORD_AUDIO, WRITE_EXTERNAL_STORAGE, X} gives
        // [event], [RECORD_AUDIO], [CAMERA, WRITE_EXTERNAL_STORAGE], and X is left over.
        for (String[] pg : permissionGroups) {
            boolean hasInsertedGrantedGroup = false;
            for (String key : pg) {
                if (alwaysGrantedKeys.contains(key)) {
                    groups.add(new PermissionPage(pg));
                } else {
                    if (!hasInsertedGrantedGroup && allPermissions.contains(key)) {
                        groups.add(new PermissionPage(pg));
                        hasInsertedGrantedGroup = true;
                    }
                    allPermissions.remove(key);
                }
            }
        }

        // Permissions outside the known groups are appended to the last page
        if (!allPermissions.isEmpty()) {
            // groups cannot be empty here, because the list is non-empty and the "event" page has
            // been added. In the example above, X joins the camera page, which gives [CAMERA,
            // WRITE_EXTERNAL_STORAGE, X].
            final PermissionPage lastPage = groups.remove(groups.size() - 1);

            final String[] tmp = new String[allPermissions.size()];
            allPermissions.toArray(tmp);

            final String[] concatenated = ArrayUtils2.concat(lastPage.permissions, tmp);
            groups.add(new PermissionPage(concatenated));
        }

        final PermissionPage[] arr = new PermissionPage[groups.size()];
        groups.toArray(arr);
        return arr;
    }

    /**
     * A page holds its whole group, including members that were not required, such as CAMERA in
     * the example. Only getPermissionGroups can create one.
     */
    public class PermissionPage {
        public final boolean granted;
        @NonNull
        public final String[] permissions;

        private PermissionPage(@NonNull String[] permissions) {
            // The flag is computed once, when the page is built, and is true if any member is
            // marked true in the static table.
            this.granted = hasGrantedPermission(permissions);
            this.permissions = permissions;
        }
    }
}
