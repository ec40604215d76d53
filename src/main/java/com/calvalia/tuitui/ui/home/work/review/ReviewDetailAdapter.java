/*
 * Shows review posts (CourseReviewListBean) in a RecyclerView and picks each row's layout from the
 * item's itemType: a header, a vote row, an image-grid row, a video row or a fallback row. Each
 * post row shows the author, time and text, then a body for its kind, a like/comment popup, and a
 * block listing likes and comments. Taps are not sent to the server from here. They call back into
 * the ReviewDetailActivity set through setReviewDetailActivity. Results come back through
 * updatePraiseUI and the two updateCommentUI methods, which edit the shared datas list in place
 * and rebind the row.
 */
package com.calvalia.tuitui.ui.home.work.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.ActionItem;
import com.calvalia.tuitui.entity.CommentConfig;
import com.calvalia.tuitui.entity.ImageViewInfo;
import com.calvalia.tuitui.entity.PhotoInfo;
import com.calvalia.tuitui.entity.Video;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.ui.home.common.VideoPlayActivity;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.CircleViewHolder;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.ImageViewHolder;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.URLViewHolder;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.UnkonwViewHolder;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.VideoViewHolder;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GlideUtils;
import com.calvalia.tuitui.utils.GsonUtil;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.utils.UrlUtils;
import com.calvalia.tuitui.widget.BaseRecycleViewAdapter;
import com.calvalia.tuitui.widget.CommentListView;
import com.calvalia.tuitui.widget.ExpandTextView;
import com.calvalia.tuitui.widget.PopupDialog;
import com.calvalia.tuitui.widget.PraiseListView;
import com.calvalia.tuitui.widget.SnsPopupWindow;
import com.xuexiang.xui.widget.imageview.nine.ItemImageClickListener;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageViewAdapter;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xui.widget.imageview.preview.loader.GlideMediaLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * des:点评详情Adapter
 */
public class ReviewDetailAdapter extends BaseRecycleViewAdapter {
    /**
     * Context from the constructor; used for avatar and cover loads, the delete dialog and
     * starting the video player.
     */
    Context context;

    /**
     * Item type 0 selects the header layout in onCreateViewHolder and skips binding in
     * onBindViewHolder.
     */
    public static final int TYPE_HEAD = 0;
    /**
     * Offset between adapter positions and datas indices. At 0, a header row is itself an entry of
     * datas, and adapter position i maps straight to datas.get(i).
     */
    public static final int HEADVIEW_SIZE = 0;

    /**
     * Receiver of like, comment and delete actions. The popup handler skips actions while it is
     * null, but the comment-row handler calls it directly, so it has to be set before rows are
     * tapped.
     */
    ReviewDetailActivity activity;

    public void setReviewDetailActivity(ReviewDetailActivity activity) {
        this.activity = activity;
    }

    public ReviewDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the bean: 0 is the header, 1 a vote row, 2 an image
        // row, 3 a video row, and anything else the unknown holder.
        CourseReviewListBean courseReviewListBean = datas.get(position);
        int itemType = courseReviewListBean.getItemType();
        return itemType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // A view type other than 0 to 3 gets the unknown-type holder.
        RecyclerView.ViewHolder holder = null;
        //头布局
        if (viewType == TYPE_HEAD) {
            // The header inflates its own layout and gets a holder with no fields to bind.
            View headView = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.head_circle, viewGroup, false);
            HeaderViewHolder vh = new HeaderViewHolder(headView);
            holder = vh;
        } else {
            // All non-header types share one row layout; the holder subclass decides which parts
            // of it are filled.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_circle_item, viewGroup, false);
            if (viewType == 1) {
                holder = new URLViewHolder(itemView);
            } else if (viewType == 2) {
                holder = new ImageViewHolder(itemView);
            } else if (viewType == 3) {
                return new VideoViewHolder(itemView);
            } else {
                holder = new UnkonwViewHolder(itemView);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // With HEADVIEW_SIZE at 0, position equals i. It is the datas index stored in every
        // listener below and handed back to the activity, so later update calls reach the same
        // row.
        final int position = i - HEADVIEW_SIZE;
        if (getItemViewType(i) == TYPE_HEAD) {
            //头布局
        } else {
            // Every non-header holder is a CircleViewHolder subclass, which supplies the shared
            // fields used from here on.
            CircleViewHolder holder = (CircleViewHolder) viewHolder;
            final CourseReviewListBean courseReviewListBean = datas.get(position);
            String studentNickName = courseReviewListBean.getDynamicRVO().getStudentNickName();
            String studentHpImgCosidUrl = courseReviewListBean.getDynamicRVO().getStudentHpImgCosidUrl();
            holder.nameTv.setText(studentNickName);
            GlideUtils.loadImage(context, studentHpImgCosidUrl, holder.headIv);
            holder.timeTv.setText(courseReviewListBean.getDynamicRVO().getCreateDate());

            String content = "";
            if (courseReviewListBean.getDynamicRVO().getDanamicDetailsTxtVO() != null) {
                content = courseReviewListBean.getDynamicRVO().getDanamicDetailsTxtVO().getTxt();
            }
            if (!TextUtils.isEmpty(content)) {
                // Posts of up to 100 characters start expanded. For example, 80 characters show in
                // full, while 150 start collapsed.
                holder.contentTv.setExpand(content.length() <= 100);
                holder.contentTv.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                    @Override
                    public void statusChange(boolean isExpand) {
                    }
                });
                holder.contentTv.setText(UrlUtils.formatUrlString(content));
            }
            holder.contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            // The URL tip is hidden for every row type in this adapter.
            holder.urlTipTv.setVisibility(View.GONE);

            if (holder instanceof UnkonwViewHolder) {
                // nothing extra to bind for unknown types
            } else if (holder instanceof URLViewHolder) {
                URLViewHolder h = (URLViewHolder) holder;
                // Vote rows hide the right-side operate area and show the vote's image, title and
                // count. For example, voteUserNum 12 shows "12人已投票" (12 people have voted).
                holder.rightOperateLayout.setVisibility(View.GONE);
                CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean danamicDetailsVote = courseReviewListBean.getDynamicRVO().getDanamicDetailsVote();
                // The vote object is read without a null check, so type-1 items must carry one.
                String fileCosidUrl = danamicDetailsVote.getFileCosidUrl();
                GlideUtils.loadImage(context, fileCosidUrl, ((URLViewHolder) viewHolder).urlImageIv);
                h.urlContentTv.setText(danamicDetailsVote.getTitle());
                h.urlTvVoteCount.setText(danamicDetailsVote.getVoteUserNum() + "人已投票");
            } else if (holder instanceof ImageViewHolder) {
                List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr = courseReviewListBean.getDynamicRVO().getDanamicDetailsFileVOArr();

                if (!CollectUtils.isEmpty(danamicDetailsFileVOArr)) {
                    // One ImageViewInfo is built per file from its primary URL. File order is both
                    // the grid order and the preview index.
                    List<ImageViewInfo> list = new ArrayList<>();
                    for (int j = 0; j < danamicDetailsFileVOArr.size(); j++) {
                        String imageUrl = danamicDetailsFileVOArr.get(j).getPrimaryCosidUrl();
                        list.add(new ImageViewInfo(imageUrl));
                    }

                    // A fresh grid adapter is made on each bind; it loads each cell with Glide
                    // using the preview library's request options.
                    NineGridImageViewAdapter adapter = new NineGridImageViewAdapter<ImageViewInfo>() {
                        @Override
                        protected void onDisplayImage(Context context, ImageView imageView, ImageViewInfo imageViewInfo) {
                            //使用Glide等图片加载库进行加载
                            Glide.with(imageView.getContext())
                                    .load(imageViewInfo.getUrl())
                                    .apply(GlideMediaLoader.getRequestOptions())
                                    .into(imageView);
                        }

                        /**
                         * 生成显示图片的ImageView
                         */
                        @Override
                        protected ImageView generateImageView(Context context) {
                            return super.generateImageView(context);
                        }

                    };
                    ((ImageViewHolder) viewHolder).multiImageView.setAdapter(adapter);
                    ((ImageViewHolder) viewHolder).multiImageView.setImagesData(list);
                    ((ImageViewHolder) viewHolder).multiImageView.setItemImageClickListener(new ItemImageClickListener<ImageViewInfo>() {
                        @Override
                        public void onItemImageClick(Context context, ImageView imageView, int index, List<ImageViewInfo> list) {
                            // Before the preview opens, each thumbnail's screen rectangle is
                            // copied into the matching list entry. The click context is then cast
                            // to Activity to start the preview at the tapped index with dot
                            // indicators.
                            computeBoundsBackward(((ImageViewHolder) holder).multiImageView, list);
                            PreviewBuilder.from((Activity) context)
                                    .setImgs(list)
                                    .setCurrentIndex(index)
                                    .setType(PreviewBuilder.IndicatorType.Dot)
                                    .start();
                        }
                    });
                } else {
                    ((ImageViewHolder) viewHolder).multiImageView.setVisibility(View.GONE);
                }
            } else if (holder instanceof VideoViewHolder) {
                // Video rows use only the first file, with its primary URL as the cover and its
                // file URL as the video. Type-3 items therefore need a non-empty file list.
                final String coverUrl = courseReviewListBean.getDynamicRVO().getDanamicDetailsFileVOArr().get(0).getPrimaryCosidUrl();
                final String videoUrl = courseReviewListBean.getDynamicRVO().getDanamicDetailsFileVOArr().get(0).getFileCosidUrl();
                GlideUtils.loadImage(context, coverUrl, ((VideoViewHolder) holder).ivVideoCover);
                ((VideoViewHolder) holder).ivVideoPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cover and video URLs travel to VideoPlayActivity as one JSON string
                        // under the extra key "video".
                        Video video = new Video();
                        video.setImageUrl(coverUrl);
                        video.setVideoUrl(videoUrl);
                        String videoStr = GsonUtil.GsonString(video);
                        Bundle bundle = new Bundle();
                        bundle.putString("video", videoStr);
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            }

            final SnsPopupWindow snsPopupWindow = holder.snsPopupWindow;
            // A likeIs of "1" means the current user has already liked the post. The first popup
            // action then reads 取消 (cancel) instead of 赞 (like), and update() refreshes the popup.
            final String likeIs = courseReviewListBean.getLikeIs();
            if ("1".equals(likeIs)) {
                snsPopupWindow.getmActionItems().get(0).mTitle = "取消";
            } else {
                snsPopupWindow.getmActionItems().get(0).mTitle = "赞";
            }
            snsPopupWindow.update();
            // A new listener is set on each bind, so a recycled holder always carries this row's
            // position, bean and like flag.
            snsPopupWindow.setmItemClickListener(new PopupItemClickListener(position, courseReviewListBean, likeIs));
            holder.snsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    snsPopupWindow.showPopupWindow(view);
                }
            });

            List<CourseReviewListBean.CommentAndLikeVOBean.LikeListBean> likeList = courseReviewListBean.getCommentAndLikeVO().getLikeList();
            final List<CourseReviewListBean.CommentAndLikeVOBean.CommentListBean> commentList = courseReviewListBean.getCommentAndLikeVO().getCommentList();
            // The whole likes-and-comments block is hidden when both lists are empty; otherwise
            // each list is shown only if it has entries.
            if (CollectUtils.isEmpty(likeList) && CollectUtils.isEmpty(commentList)) {
                holder.digCommentBody.setVisibility(View.GONE);
            } else {
                if (!CollectUtils.isEmpty(likeList)) {
                    holder.praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                        }
                    });
                    holder.praiseListView.setDatas(likeList);
                    holder.praiseListView.setVisibility(View.VISIBLE);
                } else {
                    holder.praiseListView.setVisibility(View.GONE);
                }

                if (!CollectUtils.isEmpty(commentList)) {
                    holder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(final int commentPosition) {
                            final CourseReviewListBean.CommentAndLikeVOBean.CommentListBean commentListBean = commentList.get(commentPosition);
                            // If the tapped comment's pid equals the stored "pid" preference, the
                            // comment is the user's own and a delete confirmation opens. Otherwise
                            // the reply input opens. The stored pid must be non-null for this
                            // comparison.
                            if (Preferences.getString("pid").equals(commentListBean.getPid())) {//to delete
                                PopupDialog dialog = PopupDialog.create(context,
                                        "", "确定删除此评论吗?",
                                        "确定", v -> {
                                            // Passes the post's datas index, the comment's index
                                            // in commentList and the comment id, matching the
                                            // arguments of updateCommentUI(int, int).
                                            activity.delComment(position, commentPosition, commentListBean.getId());
                                        },
                                        "取消", v -> {

                                        }, false, false, false);
                                dialog.show();
                            } else {
                                // Type 2 marks a reply to a comment. The reply fields come from
                                // the tapped comment, and the file id is the post's first file's
                                // primary cosid, or empty if it has none.
                                CommentConfig config = new CommentConfig();
                                config.setCirclePosition(position);
                                config.setType(2);
                                config.setCommentPosition(commentPosition);
                                config.setReplyPid(commentListBean.getPid());
                                config.setReplyCommentId(commentListBean.getId());
                                config.setReplyName(commentListBean.getName());
                                config.setPid(commentListBean.getPid());
                                config.setTargetId(commentListBean.getTargetId());
                                config.setName(courseReviewListBean.getDynamicRVO().getBname());
                                List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr = courseReviewListBean.getDynamicRVO().getDanamicDetailsFileVOArr();
                                if (CollectUtils.isEmpty(danamicDetailsFileVOArr)) {
                                    config.setMsgFileId("");
                                } else {
                                    config.setMsgFileId(danamicDetailsFileVOArr.get(0).getPrimaryCosid());
                                }
                                activity.showInputDialog(config);
                            }
                        }
                    });

                    holder.commentList.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                        @Override
                        public void onItemLongClick(int position) {
                        }
                    });
                    holder.commentList.setDatas(commentList);
                    holder.commentList.setVisibility(View.VISIBLE);
                    // The divider between likes and comments shows only when both lists have
                    // entries.
                    holder.digLine.setVisibility(CollectUtils.isEmpty(likeList) ? View.GONE : View.VISIBLE);
                } else {
                    holder.digLine.setVisibility(View.GONE);
                    holder.commentList.setVisibility(View.GONE);
                }
                holder.digCommentBody.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles one row's popup: action 0 likes or unlikes the post, and action 1 opens the comment
     * input. Both actions do nothing while activity is null.
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        // time of the last praise click, used to ignore rapid repeated clicks
        private long mLasttime = 0;
        /**
         * Holds the row's likeIs value as captured at bind time.
         */
        private String mFavorId;
        private int mCirclePosition;
        private CourseReviewListBean mCircleItem;

        public PopupItemClickListener(int circlePosition, CourseReviewListBean item, String favorId) {
            mFavorId = favorId;
            mCirclePosition = circlePosition;
            mCircleItem = item;
        }

        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            switch (position) {
                case 0: //doPraise
                    // Likes within 700 ms of the last accepted one are dropped, and only accepted
                    // clicks reset the clock. For example, taps at 1000, 1500 and 1800 ms: 1500 is
                    // dropped (500 ms) and 1800 is accepted (800 ms after 1000).
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    if (activity != null) {
                        // Sends the post's did and pid plus the first file's primary cosid, or an
                        // empty string when the post has no files.
                        String did = mCircleItem.getDynamicRVO().getDid();
                        String pid = mCircleItem.getDynamicRVO().getPid();
                        List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr = mCircleItem.getDynamicRVO().getDanamicDetailsFileVOArr();
                        if (CollectUtils.isEmpty(danamicDetailsFileVOArr)) {
                            activity.doPraise(mCirclePosition, did, pid, "");
                        } else {
                            activity.doPraise(mCirclePosition, did, pid, danamicDetailsFileVOArr.get(0).getPrimaryCosid());
                        }
                    }
                    break;
                case 1: //comment
                    if (activity != null) {
                        // Type 1 marks a comment on the post itself: the reply fields are empty
                        // and the target is the post's did. commentPosition receives the popup
                        // action index, which is 1 here.
                        CommentConfig config = new CommentConfig();
                        config.setCirclePosition(mCirclePosition);
                        config.setCommentPosition(position);
                        config.setType(1);
                        config.setReplyPid("");
                        config.setReplyCommentId("");
                        config.setReplyName("");
                        config.setName(mCircleItem.getDynamicRVO().getBname());
                        config.setPid(mCircleItem.getDynamicRVO().getPid());
                        config.setTargetId(mCircleItem.getDynamicRVO().getDid());
                        List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr = mCircleItem.getDynamicRVO().getDanamicDetailsFileVOArr();
                        if (CollectUtils.isEmpty(danamicDetailsFileVOArr)) {
                            config.setMsgFileId("");
                        } else {
                            config.setMsgFileId(danamicDetailsFileVOArr.get(0).getPrimaryCosid());
                        }
                        activity.showInputDialog(config);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Holder for the header layout; onBindViewHolder leaves it untouched.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The count is the size of datas, so a header appears only as an item of datas with type
        // 0.
        return datas.size();
    }

    /**
     * Type 1 marks the row liked and appends a like named after the item's bname, with the user's
     * pid; any other type marks it unliked and drops the user's own like.
     */
    public void updatePraiseUI(int type, int circlePosition) {
        // circlePosition is the datas index that the listeners captured at bind time. For type 1,
        // the like list must be non-null to take the new entry.
        CourseReviewListBean course = datas.get(circlePosition);
        if (type == 1) {
            course.setLikeIs("1");
            CourseReviewListBean.CommentAndLikeVOBean.LikeListBean likeListBean = new CourseReviewListBean.CommentAndLikeVOBean.LikeListBean();
            likeListBean.setName(course.getDynamicRVO().getBname());
            likeListBean.setPid(Preferences.getString("pid"));
            course.getCommentAndLikeVO().getLikeList().add(likeListBean);
        } else {
            course.setLikeIs("0");
            List<CourseReviewListBean.CommentAndLikeVOBean.LikeListBean> likes = course.getCommentAndLikeVO().getLikeList();
            // Scans from the end and removes only the last like whose pid matches the stored pid.
            // If none matches, the list is unchanged but the flag still becomes "0".
            for (int i = likes.size() - 1; i >= 0; i--) {
                if (Preferences.getString("pid").equals(likes.get(i).getPid())) {
                    likes.remove(i);
                    break;
                }
            }
        }
        // Rebinding the row refreshes both the popup's first action title and the like list.
        notifyItemChanged(circlePosition);
    }

    // 删除评论后更新
    public void updateCommentUI(int circlePosition, int commentPosition) {
        // remove(int) removes by index, so commentPosition must be a valid index into this post's
        // comment list.
        datas.get(circlePosition).getCommentAndLikeVO().getCommentList().remove(commentPosition);
        notifyItemChanged(circlePosition);
    }

    // 更新评论
    public void updateCommentUI(int circlePosition, CourseReviewListBean.CommentAndLikeVOBean.CommentListBean comment) {
        // The new comment is appended, so it is listed last after the rebind.
        datas.get(circlePosition).getCommentAndLikeVO().getCommentList().add(comment);
        notifyItemChanged(circlePosition);
    }

    /**
     * Fills each ImageViewInfo with the on-screen rectangle of the grid child at the same index.
     * The list needs at least as many entries as the grid has children.
     */
    private void computeBoundsBackward(NineGridImageView<ImageViewInfo> imageView, List<ImageViewInfo> photoInfoList) {
        for (int i = 0; i < imageView.getChildCount(); i++) {
            View itemView = imageView.getChildAt(i);
            Rect bounds = new Rect();
            // A missing child leaves an empty Rect for that entry.
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView;
                thumbView.getGlobalVisibleRect(bounds);
            }
            photoInfoList.get(i).setBounds(bounds);
            photoInfoList.get(i).setUrl(photoInfoList.get(i).getUrl());
        }
    }

    /**
     * Builds PhotoInfo entries with each file's pixel size by loading its primary URL as a Bitmap
     * through Glide.
     */
    private List<PhotoInfo> getImageWidthAndHeight(List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr) {
        final List<PhotoInfo> photos = new ArrayList<>();
        for (int i = 0; i < danamicDetailsFileVOArr.size(); i++) {
            final String url = danamicDetailsFileVOArr.get(i).getPrimaryCosidUrl();
            Glide.with(context)
                    .asBitmap()//强制Glide返回一个Bitmap对象
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            PhotoInfo info = new PhotoInfo();
                            info.setWidth(width);
                            info.setHeight(height);
                            info.setUrl(url);
                            photos.add(info);
                        }
                    });
        }
        // The list is returned before the loads finish. Entries are added from Glide's callbacks
        // as each bitmap arrives, in the order the loads complete.
        return photos;
    }
}
