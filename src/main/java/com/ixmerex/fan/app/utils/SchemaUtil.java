/*
 * Routes a deep-link URI from an activity's intent to a screen. The link is split on '/' and must
 * have exactly four parts: scheme with colon, an empty part, a type and an id. When the scheme
 * matches the app's deep_link_schema string, the type is game and the game exists locally,
 * EventDetailActivity is launched with an AppContext carrying the id. If the game is missing a
 * toast is shown; other links do nothing.
 */
package com.ixmerex.fan.app.utils;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.model.AppContext;

public class SchemaUtil {

    public static AppContext HandleSchemaLink(BaseActivity ParentActivity, Intent Intent) {
        AppContext AppContext = null;
        Uri data = Intent.getData();
        // isHierarchical excludes opaque URIs such as mailto:x, which have no slash-separated
        // path.
        if (data != null && data.isHierarchical()) {
            Intent.getDataString();
            String DeepLink = data.toString();
            String SplitDelim = "/";
            String[] Links = DeepLink.split(SplitDelim);
            if (Links.length == 4) {
                String LinkSchema = Links[0];
                String SchemaPart = ParentActivity.getString(R.string.deep_link_schema) + ":";
                if (LinkSchema.equalsIgnoreCase(SchemaPart)) {
                    String ViewType = Links[2];
                    String EntityId = Links[3];
                    LaunchNextScreen(ParentActivity, ViewType, EntityId);
                }
            }
        }

        // Returns null because the local is never assigned; the navigation happens inside
        // LaunchNextScreen.
        return AppContext;
    }

    private static void LaunchNextScreen(BaseActivity ParentActivity, String ViewType, String
            EntityId) {
        com.ixmerex.fan.model.AppContext AppContext = new com.ixmerex.fan.model.AppContext();
        AppContext.setId(EntityId);

        // Only the game type is handled; any other type does nothing.
        if (ViewType.equalsIgnoreCase("game")) {
            // The id must resolve to a locally stored game before the detail screen is launched.
            if (App.dataService().fetchGame(EntityId) != null) {
                AppContext.setViewType(com.ixmerex.fan.app.model.ViewType.GAME);
                MainActivity.launch(ParentActivity, AppContext, EventDetailActivity.class);
            } else {
                Toast.makeText(ParentActivity, ParentActivity.getString(R.string.unable_to_find_game), Toast.LENGTH_LONG).show();
            }
        }
    }
}
