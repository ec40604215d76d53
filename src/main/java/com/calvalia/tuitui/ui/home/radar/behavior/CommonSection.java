/*
 * Holds either a group header title or one behavior item, so a single list can mix both row kinds.
 */
package com.calvalia.tuitui.ui.home.radar.behavior;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CommonSection extends SectionEntity<Object> {
    public CommonSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CommonSection(Object item) {
        super(item);
    }
}
