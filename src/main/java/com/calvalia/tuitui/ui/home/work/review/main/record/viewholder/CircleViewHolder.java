/*
 * Base holder for feed rows. The constructor first lets the subclass inflate its type-specific
 * body into the row's ViewStub through initSubView. It then looks up the shared header, text,
 * like, comment and action views by id, and creates one SnsPopupWindow per row. Because
 * initSubView runs during super(...), subclass fields it sets must have no initializers; Java runs
 * those after the super constructor returns, and they would overwrite the bound views.
 */
package com.calvalia.tuitui.ui.home.work.review.main.record.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.widget.CommentListView;
import com.calvalia.tuitui.widget.ExpandTextView;
import com.calvalia.tuitui.widget.PraiseListView;
import com.calvalia.tuitui.widget.SnsPopupWindow;

/**
 * A feed row (adapter_circle_item or item_complaints): the common header, text, actions, likes and
 * comments; the body for its type is inflated into the row's ViewStub by initSubView.
 */
public abstract class CircleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Row type given by the subclass constructor, e.g. 1 for URLViewHolder.
     */
    public int viewType;

    public ImageView headIv;
    public TextView nameTv;
    public TextView timeTv;
    public ExpandTextView contentTv;
    public TextView urlTipTv;
    public TextView tvCompany;
    public View deleteBtn;
    public View llDynamicItem;
    public View rightOperateLayout;
    public TextView praiseIcon;
    public TextView tvPraiseCount;
    public TextView iconComment;
    public TextView tvCommentCount;
    public View snsBtn;
    public View digCommentBody;
    public PraiseListView praiseListView;
    public View digLine;
    public CommentListView commentList;
    public TextView tvAllComment;

    public SnsPopupWindow snsPopupWindow;

    public CircleViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;

        // findViewById gives null when the row layout lacks R.id.viewStub; the value is passed on
        // unchecked, and URLViewHolder throws on it.
        ViewStub viewStub = itemView.findViewById(R.id.viewStub);
        // Runs before the lookups below, so an override sees every base view field here still
        // null.
        initSubView(viewType, viewStub);

        headIv = itemView.findViewById(R.id.headIv);
        nameTv = itemView.findViewById(R.id.nameTv);
        timeTv = itemView.findViewById(R.id.timeTv);
        contentTv = itemView.findViewById(R.id.contentTv);
        urlTipTv = itemView.findViewById(R.id.urlTipTv);
        tvCompany = itemView.findViewById(R.id.tv_company);
        deleteBtn = itemView.findViewById(R.id.delete_btn);
        llDynamicItem = itemView.findViewById(R.id.ll_dynamic_item);
        rightOperateLayout = itemView.findViewById(R.id.right_operate_layout);
        praiseIcon = itemView.findViewById(R.id.row_praise_icon);
        tvPraiseCount = itemView.findViewById(R.id.row_praise_count);
        iconComment = itemView.findViewById(R.id.row_comment_icon);
        tvCommentCount = itemView.findViewById(R.id.row_comment_count);
        snsBtn = itemView.findViewById(R.id.snsBtn);
        digCommentBody = itemView.findViewById(R.id.digCommentBody);
        praiseListView = itemView.findViewById(R.id.praiseListView);
        digLine = itemView.findViewById(R.id.lin_dig);
        commentList = itemView.findViewById(R.id.commentList);
        tvAllComment = itemView.findViewById(R.id.tv_all_comment);

        // One popup per holder, built from the row's context, whatever the row type.
        snsPopupWindow = new SnsPopupWindow(itemView.getContext());
    }

    /**
     * Must inflate the body for viewType into viewStub and bind its own views; a ViewStub inflates
     * only once, so this is the single place to do it.
     */
    public abstract void initSubView(int viewType, ViewStub viewStub);
}
