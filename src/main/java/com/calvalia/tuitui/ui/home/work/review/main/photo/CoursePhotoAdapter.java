/*
 * Binds a sectioned grid of course photos, where headers show a group title and item rows show a
 * cover, praise and comment counts, a description, a send-status label and a checkbox. The data
 * list passed in is shared with the caller, so each item's checked flag lives on its t and
 * positions index that list directly. A cover click posts event 80 and then does one of three
 * things. In selection mode it toggles the item's checked flag; with isCourseReview set it opens
 * the review publish screen with that one item; otherwise it opens photo detail.
 */
package com.calvalia.tuitui.ui.home.work.review.main.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.CourseReviewEntity;
import com.calvalia.tuitui.entity.response.PhotoListBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.home.work.review.main.detail.PhotoDetailActivity;
import com.calvalia.tuitui.ui.home.work.review.main.review.ReviewPublishActivity;
import com.calvalia.tuitui.ui.home.work.review.photo.adapter.MySection;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CoursePhotoAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {
    /**
     * 是否可选择（多选）
     */
    private boolean isCanSelect = false;
    /**
     * 列表是否可选择
     */
    private boolean mIsSelectable = false;
    /**
     * The same list object given to super and to the fragment as mList, so isItemChecked and
     * setItemChecked use layout positions that count header rows too.
     */
    private List<MySection> mData;
    private String childId;
    /**
     * Raw response entries rather than sections, only forwarded whole with event 39 when the
     * detail screen opens.
     */
    private List<PhotoListBean> mPhotoLists;
    private Context mContext;
    /**
     * Public and set by the fragment; when selection is off it routes a cover click to the
     * single-item review publish path instead of photo detail.
     */
    public boolean isCourseReview = false;
    private Typeface iconFont;

    public CoursePhotoAdapter(Context context, int layoutResId, int sectionHeadResId, String childId, List<PhotoListBean> list, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
        this.mContext = context;
        this.mData = data;
        this.mPhotoLists = list;
        this.childId = childId;
        // Loaded once here and applied to the praise and comment icon views on every bind.
        iconFont = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont.ttf");
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        // Header rows carry only a title string in item.header.
        helper.setText(R.id.tv_title, item.header);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MySection item) {
        // Item rows are bound here and header rows in convertHead, so item.t is read without a
        // null check; each state-dependent view is set in both branches because rows are recycled.
        GlideUtils.loadImage(mContext, item.t.getFileCosidUrl(), (ImageView) helper.getView(R.id.iv_cover));
        final TextView tvPraise = helper.getView(R.id.praise_icon);
        tvPraise.setTypeface(iconFont);
        final TextView tvComment = helper.getView(R.id.comment_icon);
        tvComment.setTypeface(iconFont);
        ImageView checkBox = helper.getView(R.id.check_box);
        // The checked flag is looked up by layout position in mData, which relies on adapter rows
        // lining up one to one with the shared list.
        if (isItemChecked(helper.getLayoutPosition())) {
            checkBox.setImageResource(R.mipmap.check_icon);
        } else {
            checkBox.setImageResource(R.mipmap.uncheck_icon);
        }
        final String fileType = item.t.getFileType();
        // Only fileType "2" shows the play overlay; any other value, null included, hides it.
        helper.getView(R.id.iv_play).setVisibility("2".equals(fileType) ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_praise_count, item.t.getLikeCount());
        helper.setText(R.id.tv_comment_count, item.t.getCommentCount());
        helper.setText(R.id.tv_describe, item.t.getDescribe());
        String isThumbup = item.t.getLikeIs();
        TextView view = helper.getView(R.id.praise_icon);
        // likeIs "1" colours the praise icon with font_fd5365, and anything else, null included,
        // uses font_999999.
        view.setTextColor("1".equals(isThumbup) ?
                mContext.getResources().getColor(R.color.font_fd5365) : mContext.getResources().getColor(R.color.font_999999));

        // Statuses "1" and "4" get their own label and background; any other value, null included,
        // falls into the unsent case.
        String sendState = item.t.getFileSendStatus();
        if ("1".equals(sendState)) {//已发送
            ((TextView) helper.getView(R.id.tv_send_state)).setText("已发送");
            ((TextView) helper.getView(R.id.tv_send_state)).setBackgroundResource(R.mipmap.unsend_icon);
        } else if ("4".equals(sendState)) {//部分发送
            ((TextView) helper.getView(R.id.tv_send_state)).setText("部分发送");
            ((TextView) helper.getView(R.id.tv_send_state)).setBackgroundResource(R.mipmap.part_sent_icon);
        } else {//未发送
            ((TextView) helper.getView(R.id.tv_send_state)).setText("未发送");
            ((TextView) helper.getView(R.id.tv_send_state)).setBackgroundResource(R.mipmap.send_icon);
        }
        helper.getView(R.id.iv_cover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured at bind time, so it follows the row if
                // it has moved since binding.
                final int pos = helper.getLayoutPosition();

                // Sent on every click before any branch; the fragment stores it as clickPosition
                // for later send-status updates.
                EventBusUtil.sendEvent(new MessageEvent<>(80, pos));
                // Toggling needs both selection mode and fileType "1"; other items clicked in
                // selection mode fall through to the else branch.
                if (isCanSelect&&"1".equals(fileType)) {
                    if (isItemChecked(pos)) {
                        setItemChecked(pos, false);
                    } else {
                        setItemChecked(pos, true);
                    }
                    // Event 38 makes the fragment re-scan all checked flags to show or hide its
                    // confirm bar, and notifyItemChanged rebinds this row so the checkbox image
                    // flips.
                    EventBusUtil.sendEvent(new MessageEvent<>(38));
                    notifyItemChanged(pos);
                } else {//当前状态不是可多选（课程回顾）
                    if (isCourseReview) {//设置多选操作为课程回溯时，此处为单选跳转到课程回溯发布的逻辑
                        CourseReviewEntity entity = new CourseReviewEntity();
                        entity.setType(2);//单选发布的类型为2
                        entity.setChildId(childId);
                        // Wraps only the clicked section in a one-element list; type 2 marks this
                        // single-item case, against the fragment's type 1 multi-select.
                        entity.setSectionList(getSelectList(pos));
                        // Posted with code 66 before the activity starts, the same code the
                        // fragment uses for its multi-select publish.
                        EventBusUtil.sendStickyEvent(new MessageEvent<>(66, entity));
                        Intent intent = new Intent();
                        intent.setClass(mContext, ReviewPublishActivity.class);
                        mContext.startActivity(intent);
                    } else {//非多选操作，跳转到照片详情中
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.t.getFlistid());
                        bundle.putString("childId", childId);
                        intent.putExtras(bundle);
                        intent.setClass(mContext, PhotoDetailActivity.class);
                        mContext.startActivity(intent);
                        // The detail screen gets only the item id and childId through the bundle;
                        // the full raw list follows as sticky event 39 after the start call.
                        EventBusUtil.sendStickyEvent(new MessageEvent<>(39, mPhotoLists));
                    }
                }
            }
        });
        // Same condition as the toggle branch, so a checkbox is visible on exactly the rows a
        // click can check.
        if (isCanSelect&&"1".equals(fileType)) {
            helper.getView(R.id.check_box).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.check_box).setVisibility(View.GONE);
        }
    }


    /**
     * 设置是否点击多选
     */
    public void setIsCanSelect(boolean isCanSelect) {
        // notifyDataSetChanged rebinds every row so checkbox visibility follows the new mode.
        this.isCanSelect = isCanSelect;
        notifyDataSetChanged();
    }

    /**
     * 设置索引选择状态
     */
    private void setItemChecked(int position, boolean checked) {
        // Writes straight into the shared item, which the fragment's getSelectList and event 38
        // handler read later.
        mData.get(position).t.setChecked(checked);
    }

    /**
     * 获取索引属性
     *
     * @return true; 选中, false 非选中
     */
    private boolean isItemChecked(int position) {
        return mData.get(position).t.getChecked();
    }

    /**
     * @return true：多选  false：单选   默认单选
     */
    private boolean isSelectable() {
        return mIsSelectable;
    }

    /**
     * 选择模式，多选（true）和单选（false）
     *
     * @param selectable true／false
     */
    private void setSelectable(boolean selectable) {
        this.mIsSelectable = selectable;
    }

    /**
     * 获取全部数据（含标题项）
     *
     * @return List<MySection>
     */
    public List<MySection> getSelectedItem() {
        // Returns the live shared list itself, so callers must filter header rows on their own.
        return mData;
    }

    private List<MySection> getSelectList(int position) {
        List<MySection> list = new ArrayList<>();
        // Returns null rather than an empty list when there is no data; otherwise a one-element
        // list holding the section at position.
        if (CollectUtils.isEmpty(mData)) {
            return null;
        }
        list.add(mData.get(position));
        return list;
    }


}
