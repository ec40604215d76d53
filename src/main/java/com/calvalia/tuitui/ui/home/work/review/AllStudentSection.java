/*
 * One adapter row: either a header holding a group label or an item wrapping one student bean,
 * built on the library's SectionEntity.
 */
package com.calvalia.tuitui.ui.home.work.review;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.calvalia.tuitui.entity.response.StuListOrderByTimeBean;

public class AllStudentSection extends SectionEntity<StuListOrderByTimeBean.CbblgiRVOListBean.ChildBuBidListSpbApiArrBean> {


    /**
     * Used with true for group header rows.
     */
    public AllStudentSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Item constructor for a single student row.
     */
    public AllStudentSection(StuListOrderByTimeBean.CbblgiRVOListBean.ChildBuBidListSpbApiArrBean t) {
        super(t);
    }
}
