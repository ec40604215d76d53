/*
 * Binds a sectioned grid of photos and videos: header rows show a title, and content rows show a
 * cover loaded through GlideUtils, like and comment counts, a description, a play marker and a
 * send-status label. Selection mode is switched by setIsCanSelect, and each item's checked flag is
 * stored on its own bean in mData, looked up by layout position. Tapping a cover always posts an
 * event. It then either toggles that item's check, in selection mode and only for unsent items, or
 * opens PhotoDetailActivity with the item id and childId and posts the whole photo list as a
 * sticky event.
 */
package com.calvalia.tuitui.ui.home.work.review.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.PhotoListBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.ui.home.work.review.main.detail.PhotoDetailActivity;
import com.calvalia.tuitui.ui.home.work.review.photo.adapter.MySection;
import com.calvalia.tuitui.utils.GlideUtils;

import java.util.List;

public class AllPhotoAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    private Context mContext;
    private Typeface iconFont;
    /**
     * Used only as the payload of the sticky event 39, sent whole no matter which item was tapped.
     */
    private List<PhotoListBean> mPhotoLists;
    private String childId;
    private boolean isCanSelect = false;
    /**
     * The same list given to the superclass, so a layout position is used directly as an index
     * into it, header entries included.
     */
    private List<MySection> mData;

    public AllPhotoAdapter(Context context, int layoutResId, int sectionHeadResId, String childId, List<PhotoListBean> photoLists, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
        mContext = context;
        mData = data;
        mPhotoLists = photoLists;
        this.childId = childId;
        // Loaded once per adapter; the praise and comment icon TextViews draw their glyphs from
        // this font.
        iconFont = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont.ttf");
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.tv_title, item.header);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final MySection item) {

        ImageView iv = helper.getView(R.id.iv_cover);
        GlideUtils.loadImage(mContext, item.t.getFileCosidUrl(), iv);
        TextView praiseIcon = helper.getView(R.id.praise_icon);
        praiseIcon.setTypeface(iconFont);
        TextView commentIcon = helper.getView(R.id.comment_icon);
        commentIcon.setTypeface(iconFont);
        ImageView checkBox = helper.getView(R.id.check_box);
        // Reads the checked flag from the bean at this row's position, so the image follows the
        // state stored on the data rather than on the view.
        checkBox.setImageResource(isItemChecked(helper.getLayoutPosition()) ? R.mipmap.check_icon : R.mipmap.uncheck_icon);
        String fileType = item.t.getFileType();
        //1 图像 2视频
        View photoPlay = helper.getView(R.id.iv_play);
        // Only type "2" shows the play marker; any other value, null included, hides it.
        photoPlay.setVisibility("2".equals(fileType) ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_praise_count, item.t.getLikeCount());
        helper.setText(R.id.tv_comment_count, item.t.getCommentCount());
        helper.setText(R.id.tv_describe, item.t.getDescribe());

        String likeIs = item.t.getLikeIs();//0未点赞 1已点赞
        TextView tvPraiseIcon = helper.getView(R.id.praise_icon);
        // A like value of "1" gives the highlight color; anything else, null included, gives grey.
        tvPraiseIcon.setTextColor("1".equals(likeIs) ? mContext.getResources().getColor(R.color.font_fd5365) : mContext.getResources().getColor(R.color.font_999999));

        // 1：左下角显示“已发送”标签。
        LinearLayout linearLayout = helper.getView(R.id.ll_bottom_layout);
        // Status "1" and "4" show the label. Any other value hides the bottom layout but still
        // resets the label text and background, so a recycled holder never keeps an earlier item's
        // label.
        String fileSendStatus = item.t.getFileSendStatus();
        if ("1".equals(fileSendStatus)) {
            linearLayout.setVisibility(View.VISIBLE);
            helper.<TextView>getView(R.id.tv_send_state).setText("已发送");
            helper.<TextView>getView(R.id.tv_send_state).setBackgroundResource(R.mipmap.unsend_icon);
        } else if ("4".equals(fileSendStatus)) {//4：左下角显示“部分发送”标签。
            linearLayout.setVisibility(View.VISIBLE);
            helper.<TextView>getView(R.id.tv_send_state).setText("部分发送");
            helper.<TextView>getView(R.id.tv_send_state).setBackgroundResource(R.mipmap.part_sent_icon);
        } else {// 其他：隐藏标签。
            linearLayout.setVisibility(View.GONE);
            helper.<TextView>getView(R.id.tv_send_state).setText("未发送");
            helper.<TextView>getView(R.id.tv_send_state).setBackgroundResource(R.mipmap.send_icon);
        }


        // A new listener is set on every bind; the position is read at click time, so it matches
        // the row's current layout place.
        helper.getView(R.id.iv_cover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int layoutPosition = helper.getLayoutPosition();
                // Event 80 with the position is posted on every tap, before either branch runs.
                EventBusUtil.sendEvent(new MessageEvent<Integer>(80, layoutPosition));
                // Same test as the check box visibility below, so taps toggle only items whose
                // check box is shown.
                if (isCanSelect && !"1".equals(fileSendStatus) && !"4".equals(fileSendStatus)) {

                    if (isItemChecked(layoutPosition)) {
                        setItemChecked(layoutPosition, false);
                    } else {
                        setItemChecked(layoutPosition, true);
                    }
                    // Event 37 is posted after each toggle, and notifyItemChanged rebinds the row
                    // so the check image is redrawn.
                    EventBusUtil.sendEvent(new MessageEvent<String>(37));
                    notifyItemChanged(layoutPosition);
                } else {

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.t.getFlistid());
                    bundle.putString("childId", childId);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, PhotoDetailActivity.class);
                    mContext.startActivity(intent);

                    //查看大图
                    EventBusUtil.sendStickyEvent(new MessageEvent<List>(39, mPhotoLists));

                }
            }
        });

        // Selection mode on and status neither "1" nor "4" shows the box; for example status "4"
        // in selection mode hides it, and a tap opens details.
        if (isCanSelect && !"1".equals(fileSendStatus) && !"4".equals(fileSendStatus)) {
            helper.getView(R.id.check_box).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.check_box).setVisibility(View.GONE);
        }

    }

    /**
     * notifyDataSetChanged rebinds every row, so check box visibility and tap behavior switch
     * together; checked flags on the beans are left unchanged.
     */
    public void setIsCanSelect(boolean isCanSelect) {
        this.isCanSelect = isCanSelect;
        notifyDataSetChanged();
    }


    /**
     * 设置Item的选择状态
     */
    private void setItemChecked(int pos, boolean isChecked) {
        // The flag lives on the bean, so it survives rebinds and recycling; pos is an index into
        // mData.
        mData.get(pos).t.setChecked(isChecked);
    }


    /**
     * 判断该Item是否被选择
     */
    private boolean isItemChecked(int pos) {
        return mData.get(pos).t.getChecked();
    }


    private boolean mIsSelectable = false;

    /**
     * 处于可多选的状态
     */
    private boolean isSelectable() {
        return mIsSelectable;
    }

    /**
     * 设置是否处于可多选状态
     */
    private void setSelectable(boolean selectable) {
        mIsSelectable = selectable;
    }

    /**
     * return 全部数据
     */
    public List<MySection> getSelectedItem() {
        // Returns the backing list itself, headers included, not only the checked entries; checked
        // state is read from each content entry's bean.
        return mData;
    }
}
