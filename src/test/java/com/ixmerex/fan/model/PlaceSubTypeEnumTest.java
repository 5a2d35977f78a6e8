/*
 * Checks how PlaceSubTypeEnum turns a stored subType string into a constant, and what each
 * constant then supplies. That covers the zoom threshold read from a dimension resource through
 * UiUtil, whether the place has content, the banner placeholder, and which Arena attachment feeds
 * the banner image source.
 */
package com.ixmerex.fan.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.model.realm.Attachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A place's subType decides its marker, the zoom it shows from, whether it opens, and its images. */
@RunWith(RobolectricTestRunner.class)
public class PlaceSubTypeEnumTest {

    @Test
    public void theSubTypeOfAPlaceNamesItsKind() {
        assertSame(PlaceSubTypeEnum.PARKING_LOTS, PlaceSubTypeEnum.fromString("parking_lots"));
        // An unmatched string gives null rather than an exception, and so does a null string.
        assertNull(PlaceSubTypeEnum.fromString("RESTROOMS"));         // the map leaves such places out
        assertNull(PlaceSubTypeEnum.fromString(null));

        assertEquals(14f, UiUtil.getFloatFromDimen(RuntimeEnvironment.getApplication(),
                PlaceSubTypeEnum.PARKING_LOTS.getZoomThresholdResourceId()), 0f);
        assertFalse(PlaceSubTypeEnum.PARKING_LOTS.hasContent());      // directions, no menu
        assertTrue(PlaceSubTypeEnum.DRINKS.hasContent());
        // PARKING_LOTS reports -1 rather than a resource id as its banner placeholder.
        assertEquals(-1, PlaceSubTypeEnum.PARKING_LOTS.getBannerPlaceholder());

        Arena arena = new Arena();
        Attachment shopsBanner = new Attachment();
        shopsBanner.setUrl("http://127.0.0.1:18080/files/shops.png");
        arena.setShopsImage(shopsBanner);
        assertEquals("http://127.0.0.1:18080/files/shops.png",
                PlaceSubTypeEnum.SHOPS.getBannerImageSource(arena).getImageUri().toString());
        // CONCESSIONS draws on a different Arena image than SHOPS. With only the shops image set,
        // the CONCESSIONS source exists but its URI is null, so callers must check the URI and not
        // just the source.
        assertNull(PlaceSubTypeEnum.CONCESSIONS.getBannerImageSource(arena).getImageUri());
    }
}
