/*
 * Resolves a slide background by first asking ModelImageSource for the event's own attachment.
 * Only when that gives nothing and the event has a team id does it load the team's stored image
 * through the data service.
 */
package com.ixmerex.fan.app.adapter;

import android.net.Uri;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.model.ImageSource;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Team;
import com.google.common.base.Strings;

/** The background of an event's slide: the event's own image, else its team's image. */
public class HomeSliderImageSource implements ImageSource {

    private final Event event;

    public HomeSliderImageSource(Event event) {
        this.event = event;
    }

    @Override
    public Uri getImageUri() {
        if (event == null) {
            return null;
        }
        Uri uri = new ModelImageSource(event).getImageUri();
        if (uri == null && !Strings.isNullOrEmpty(event.getTeamId())) {
            // A data-service lookup, reached only for events that have no image of their own and
            // do have a team id.
            uri = new AttachmentImageSource(App.dataService().fetchImageForModel(event.getTeamId(), Team.class)).getImageUri();
        }
        return uri;
    }
}
