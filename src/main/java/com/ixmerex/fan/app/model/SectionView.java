/*
 * Pairs a Section with a flag saying whether its heading should be shown, as a read-only holder.
 */
package com.ixmerex.fan.app.model;

import com.ixmerex.fan.model.realm.Section;

public class SectionView {

    private Section section;
    private boolean showHeading;

    public SectionView(Section section, boolean showHeading) {
        this.section = section;
        this.showHeading = showHeading;
    }

    public Section getSection() {
        return section;
    }

    public boolean isShowHeading() {
        return showHeading;
    }

}
