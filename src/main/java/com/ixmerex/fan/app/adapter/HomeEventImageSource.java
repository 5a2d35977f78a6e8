/*
 * Picks a home-screen image by combining four sources with ImageSourceChain.chain, in this order:
 * the next upcoming default-arena event, that event's team attachment, the default arena, and the
 * school. The next event, the arena and the school are read once in the constructor. The team
 * attachment is fetched each time the anonymous source is asked. getImageUri only forwards to the
 * chain.
 */
package com.ixmerex.fan.app.adapter;

import android.net.Uri;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.model.ImageSource;
import com.ixmerex.fan.app.service.ContextEngine;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Team;

public class HomeEventImageSource implements ImageSource {
    private final ImageSource source;

    public HomeEventImageSource() {

        final Event nextEvent = ContextEngine.getNextEventDay(App.dataService().fetchUpcomingDefaultArenaEvents()).getTopEvent();

        source = ImageSourceChain.chain(
                new ModelImageSource(nextEvent),
                new ImageSource() {
                    @Override
                    public Uri getImageUri() {
                        // Returns null when there is no next event or the event has no team id, so
                        // this source gives no image.
                        if (nextEvent != null && nextEvent.getTeamId() != null) {
                            Attachment attachment = App.dataService().fetchImageForModel(nextEvent.getTeamId(), Team.class);
                            AttachmentImageSource attachmentImageSource = new AttachmentImageSource(attachment);
                            return attachmentImageSource.getImageUri();
                        }
                        return null;
                    }
                },
                new ModelImageSource(App.dataService().fetchDefaultArena()),
                new ModelImageSource(App.dataService().fetchSchool())
        );
    }

    @Override
    public Uri getImageUri() {
        return source.getImageUri();
    }
}
