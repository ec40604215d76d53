/*
 * Section entry for the sectioned adapter: one constructor makes a header row with a title string,
 * and the other makes a content row wrapping a GroupBean.MemberBean.
 */
package com.calvalia.tuitui.ui.home.work.review.photo.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.calvalia.tuitui.entity.response.GroupBean;

public class MySection extends SectionEntity<GroupBean.MemberBean> {

    public MySection(boolean isHeader, String header) {

        super(isHeader, header);
    }

    public MySection(GroupBean.MemberBean groupBean) {
        super(groupBean);
    }
}
