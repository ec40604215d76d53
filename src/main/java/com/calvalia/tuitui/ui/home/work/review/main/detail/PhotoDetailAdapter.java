/*
 * Binds each PhotoListBean to one item_photo_detail row of a list. The row shows an image cover
 * when the file type is "1", and a video cover with a play button otherwise. Tapping play opens
 * VideoPlayActivity with the file URLs passed as JSON. The file's send status and the item's child
 * id decide which of the two bottom bars is visible. Taps on the praise, comment, operate, delete
 * and send layouts are only registered here, so whoever sets the adapter's child-click listener
 * does the handling.
 */
package com.calvalia.tuitui.ui.home.work.review.main.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.Video;
import com.calvalia.tuitui.entity.response.PhotoListBean;
import com.calvalia.tuitui.ui.home.common.VideoPlayActivity;
import com.calvalia.tuitui.utils.GlideUtils;
import com.calvalia.tuitui.utils.GsonUtil;

import java.util.List;

public class PhotoDetailAdapter extends BaseQuickAdapter<PhotoListBean, BaseViewHolder> {

    private Context mContext;

    /**
     * Icon-glyph typeface loaded once in the constructor and shared by every row, so each bind can
     * apply it without reading the font asset again.
     */
    private Typeface iconFont;

    public PhotoDetailAdapter(Context context, @Nullable List<PhotoListBean> data) {
        super(R.layout.item_photo_detail, data);
        mContext = context;
        // Loaded from the app's assets through the given context, which is also used later for
        // image loading, colours and starting activities.
        iconFont = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont.ttf");
    }

    @Override
    protected void convert(BaseViewHolder helper, final PhotoListBean item) {
        TextView praiseIcon = helper.getView(R.id.praise_icon);
        TextView comment_icon2 = helper.getView(R.id.icon_comment2);
        TextView praiseIcon2 = helper.getView(R.id.praise_icon2);
        TextView commentIcon = helper.getView(R.id.icon_comment);

        TextView praiseCount = helper.getView(R.id.tv_praise_count);
        TextView commentCount = helper.getView(R.id.tv_commont_count);

        TextView rubbishIcon = helper.getView(R.id.icon_rubbish);
        TextView icon_plane = helper.getView(R.id.icon_plane);
        TextView tv_praise = helper.getView(R.id.tv_praise);
        FrameLayout flVideoLayout = helper.getView(R.id.fl_video_layout);
        ImageView ivVideoCover = helper.getView(R.id.iv_video_cover);
        ImageView ivVideoPlay = helper.getView(R.id.iv_video_play);

        LinearLayout bottom_layout_operate = helper.getView(R.id.bottom_layout_operate);
        RelativeLayout bottom_layout = helper.getView(R.id.bottom_layout);
        LinearLayout ll_del_layout = helper.getView(R.id.ll_del_layout);
        LinearLayout ll_send_layout = helper.getView(R.id.ll_send_layout);

        // The six icon TextViews hold glyphs from the icon font, so they display correctly only
        // with this typeface applied.
        praiseIcon.setTypeface(iconFont);
        comment_icon2.setTypeface(iconFont);
        praiseIcon2.setTypeface(iconFont);
        commentIcon.setTypeface(iconFont);
        rubbishIcon.setTypeface(iconFont);
        icon_plane.setTypeface(iconFont);

        praiseCount.setText(item.getLikeCount());
        commentCount.setText(item.getCommentCount());
        ImageView ivCover = helper.getView(R.id.iv_cover);
        // Only fileType "1" takes the image branch, and "1".equals(...) also accepts a null type.
        // For example, fileType "2" or null shows the video frame and hides ivCover.
        if ("1".equals(item.getFileListList().getFileType())) {
            GlideUtils.loadImage(mContext, item.getFileListList().getFileCosidUrl(), ivCover);
            // Each branch sets both visibilities because rows are recycled: a row that last showed
            // a video must hide the video frame when it is reused for an image.
            ivCover.setVisibility(View.VISIBLE);
            flVideoLayout.setVisibility(View.GONE);
        } else {
            flVideoLayout.setVisibility(View.VISIBLE);
            ivCover.setVisibility(View.GONE);
            GlideUtils.loadImage(mContext, item.getFileListList().getFileCosidUrl(), ivVideoCover);
            // Each bind replaces the listener, and the listener captures the final item of this
            // bind, so a recycled row always plays the file it currently shows.
            ivVideoPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Video video = new Video();
                    video.setImageUrl(item.getFileListList().getFileCosidUrl());
                    video.setVideoUrl(item.getFileListList().getVideoCosidUrl());
                    // The Video is passed as a Gson JSON string under the "video" key, so the
                    // receiving screen has to read that key and parse the same shape.
                    String json = GsonUtil.GsonString(video);
                    Bundle bundle = new Bundle();
                    bundle.putString("video", json);
                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

        }
        final String childId = item.getChildId();

        String fileSendStatus = item.getFileListList().getFileSendStatus();
        // Only these statuses change the bottom bars. For an empty or other status, the plain
        // bottom bar is shown and the operate bar is hidden.
        bottom_layout.setVisibility(View.VISIBLE);
        bottom_layout_operate.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(fileSendStatus)) {
            // Worked cases: status "1" or "4" keeps the plain bar. Status "3" with childId "c7"
            // keeps the plain bar too, while status "3" with an empty or null childId hides it and
            // shows the operate bar.
            switch (fileSendStatus) {
                case "1":
                case "4":
                    bottom_layout.setVisibility(View.VISIBLE);
                    bottom_layout_operate.setVisibility(View.GONE);
                    break;
                case "2":
                case "3":
                case "5":
                    // TextUtils.isEmpty treats null and "" the same, so a missing child id also
                    // selects the operate bar.
                    if (!TextUtils.isEmpty(childId)) {
                        bottom_layout.setVisibility(View.VISIBLE);
                        bottom_layout_operate.setVisibility(View.GONE);
                    } else {
                        bottom_layout.setVisibility(View.GONE);
                        bottom_layout_operate.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
        helper.setText(R.id.tv_content, item.getFileListList().getDescribe());
        // addOnClickListener only marks these child ids as clickable for BaseQuickAdapter, which
        // then passes their taps, with the position, to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.ll_praise_layout);
        helper.addOnClickListener(R.id.ll_comment_layout);
        helper.addOnClickListener(R.id.right_operate_layout);
        helper.addOnClickListener(R.id.ll_del_layout);
        helper.addOnClickListener(R.id.ll_send_layout);
        // likeIs "1" means already liked: the icon gets font_fd5365 and the label "取消". Any other
        // value, null included, gets font_999999 and "赞".
        String likeIs = item.getLikeIs();
        praiseIcon.setTextColor("1".equals(likeIs) ? mContext.getResources().getColor(R.color.font_fd5365) : mContext.getResources().getColor(R.color.font_999999));
        tv_praise.setText("1".equals(likeIs) ? "取消" : "赞");

    }

}
