package com.calvalia.tuitui.widget;

import android.support.v7.widget.RecyclerView;

import com.calvalia.tuitui.entity.response.CourseReviewListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the feed adapters: holds the list of rows the subclasses bind.
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<CourseReviewListBean> datas = new ArrayList<>();

    public List<CourseReviewListBean> getDatas() {
        return datas;
    }

    public void setDatas(List<CourseReviewListBean> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
    }
}
