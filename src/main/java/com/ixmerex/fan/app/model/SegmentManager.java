/*
 * Builds a Segment: a titled list of selectable items, each pairing a display title with a key,
 * for either event tracking or demographics. buildSegmentsFor puts a new Segment in the shared
 * field and fills in its labels, icon, titles, keys and default titles. It then calls
 * setSegmentItems, which reads the saved selection for the segment's preference tag and falls back
 * to the defaults. Titles and keys are parallel arrays, so index i of one must describe the same
 * item as index i of the other. getArrayOfSegmentTitles and setSegmentItems read the shared field,
 * so they only work after a segment with titles has been assigned.
 */
package com.ixmerex.fan.app.model;

import android.content.Context;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.BuildConfig;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.Team;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SegmentManager {
    /**
     * Shared by every instance method here. Each build replaces it, and the public helpers act on
     * whichever segment was built last.
     */
    private Segment segment;
    /**
     * May be null. getString and getStringArray then return empty values instead of throwing.
     */
    private Context context;

    public SegmentManager(Context context) {
        this.context = context;
    }

    public Segment buildSegmentsFor(final UiUtil.SegmentType segmentType, final boolean showBackstageSegments) {

        // Only EVENT_TYPES and DEMOGRAPHICS are handled. For any other type the field is left as
        // it was, so the previously built segment, or null, is returned.
        switch (segmentType) {

            case EVENT_TYPES:
                segment = new Segment();
                segment.setType(segmentType);
                segment.setPrefTag(R.string.pref_segment_eventtypes);
                segment.setTitle(getString(R.string.drawer_event_tracking));
                segment.setSubHeading(getString(R.string.segment_subheading_event_tracking  ));

                if(BuildConfig.IS_HIGH_SCHOOL) {
                    segment.setDesc(getString(R.string.segment_desc_event_tracking_hs));
                } else {
                    segment.setDesc(getString(R.string.segment_desc_event_tracking));
                }

                segment.setIcon(R.drawable.ic_event_tracking);
                // Titles are team names followed by the special-events label, and keys are "TEAM:"
                // plus the team id followed by "EVENT". Each helper fetches the teams again, so
                // the arrays line up by index only if every fetch returns the teams in the same
                // order.
                segment.setSegmentTitles(getTeamNames(context).toArray(new String[getTeamNames(context).size()]));
                segment.setSegmentKeys(getTeamIdTags().toArray(new String[getTeamIdTags().size()]));

                // Defaults
                segment.setDefaultSegmentTitles(getArrayOfSegmentTitles());
                setSegmentItems();
                break;
            case DEMOGRAPHICS:
                segment = new Segment();

                School school = App.dataService().fetchSchool();

                segment.setType(segmentType);
                segment.setPrefTag(R.string.pref_segment_demographics);
                segment.setTitle(getString(R.string.drawer_affiliation));
                // The school name fills the format string. When no school is stored, the app name
                // is used.
                segment.setSubHeading(String.format(getString(R.string.segment_subheading_affiliation), school == null ? getString(R.string.app_name) :  school.getName()));
                segment.setDesc(getString(R.string.segment_desc_affiliation));
                segment.setIcon(R.drawable.ic_affiliation);

                List<String> segmentTitles = new ArrayList<>(Arrays.asList(getStringArray(R.array.SegmentDemographics)));
                List<String> segmentKeys = new ArrayList<>(Arrays.asList(getStringArray(R.array.SegmentDemographicsKeys)));

                // Backstage titles and keys go on the end of both lists together, which keeps the
                // title/key pairing by index.
                if (showBackstageSegments) {
                    segmentTitles.addAll(Arrays.asList(getStringArray(R.array.BackStageSegmentDemographics)));
                    segmentKeys.addAll(Arrays.asList(getStringArray(R.array.BackStageSegmentDemographicsKeys)));
                }

                String[] segmentTitlesArray = segmentTitles.toArray(new String[segmentTitles.size()]);
                String[] segmentKeysArray = segmentKeys.toArray(new String[segmentKeys.size()]);
                segment.setSegmentTitles(segmentTitlesArray);
                segment.setSegmentKeys(segmentKeysArray);
                segment.setDefaultSegmentTitles(getStringArray(R.array.SegmentDemographicDefaults));
                setSegmentItems();
                break;
        }
        return segment;
    }

    /**
     * A null context yields an empty string, not an exception.
     */
    private String getString(int resId) {
        if (context != null) {
            return context.getString(resId);
        }
        return "";
    }

    /**
     * A null context yields an empty array, so the segment simply gets no entries.
     */
    private String[] getStringArray(int resId) {
        if (context != null) {
            return context.getResources().getStringArray(resId);
        }
        return new String[]{};
    }

    private List<String> strArrayToList(String[] array) {
        return Lists.newArrayList(array);
    }

    /**
     * Returns a new array with the same titles as the current segment. It needs segment titles to
     * be set first.
     */
    public String[] getArrayOfSegmentTitles() {
        List<String> segItems = Collections.unmodifiableList(Arrays.asList(segment.getSegmentTitles()));
        return segItems.toArray(new String[segment.getSegmentTitles().length]);
    }

    /**
     * Appends one SegmentItem per title to the current segment. Calling it twice on the same
     * segment adds duplicate items.
     */
    public void setSegmentItems() {
        List<String> fanSelectedSegItems = UiUtil.getSelectedSegments(context, segment.getPrefTag());  // Segments FAN selected in the past.
        List<String> allSegmentTitles = strArrayToList(segment.getSegmentTitles());
        List<String> allSegmentKeys = strArrayToList(segment.getSegmentKeys());
        List<String> defaultSegmentTitles = strArrayToList(segment.getDefaultSegmentTitles());

        // Null means nothing has been saved yet. A saved but empty list is kept as it is, so no
        // item is selected.
        if (fanSelectedSegItems == null) {
            fanSelectedSegItems = new ArrayList<>();
            // Nothing stored yet: select the default segments
            for (int i = 0; i < allSegmentTitles.size(); i++) {
                // The title is trimmed before it is matched, but the default titles are not, so a
                // default with surrounding spaces never matches.
                if (defaultSegmentTitles.contains(allSegmentTitles.get(i).trim())) {
                    String key = allSegmentKeys.get(i);
                    fanSelectedSegItems.add(key);
                }
            }
        }

        // Add all segment items with their selection state
        for (int i = 0; i < allSegmentTitles.size(); i++) {
            // Selection is decided by key, not by title. Keys must be at least as many as titles,
            // or get(i) throws.
            boolean selected = fanSelectedSegItems.contains(allSegmentKeys.get(i));
            segment.getSegmentItems().add(new SegmentItem(allSegmentTitles.get(i), selected, allSegmentKeys.get(i), -1));
        }
    }

    /**
     * The special-events entry always comes last, matching the trailing "EVENT" key from
     * getTeamIdTags. Without a context, a fixed English label is used.
     */
    public static ArrayList<String> getTeamNames(Context context) {
        ArrayList<String> result = new ArrayList<>();
        for (Team team: App.dataService().fetchAllTeamsForSegmentManager()) {
            result.add(team.getName());
        }

        if (context == null) {
            result.add("Special Events");
        } else {
            result.add(context.getString(R.string.special_events));
        }
        return result;
    }

    public static ArrayList<String> getTeamIdTags() {
        ArrayList<String> result = new ArrayList<>();
        for (Team team: App.dataService().fetchAllTeamsForSegmentManager()) {
            result.add("TEAM:" + team.getId());
        }
        result.add("EVENT");
        return result;
    }
}
