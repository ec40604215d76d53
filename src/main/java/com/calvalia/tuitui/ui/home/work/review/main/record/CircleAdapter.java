/*
 * Binds course-review posts into a RecyclerView. Each item's type picks a header, vote-link,
 * image-grid, video or unknown row, and every non-header row also fills the shared author, text,
 * like and comment parts. Clicks are handed to the owning fragment: liking and commenting go
 * through a popup-menu listener, while deleting or replying to a comment goes through the comment
 * list, and loading all comments goes through a link. The public update methods change the item
 * held in datas and then call notifyItemChanged, so that row is rebound from the new data. The
 * fragment must be set through setCourseReviewFragment before any of those clicks can happen.
 */
package com.calvalia.tuitui.ui.home.work.review.main.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.ActionItem;
import com.calvalia.tuitui.entity.CommentConfig;
import com.calvalia.tuitui.entity.ImageViewInfo;
import com.calvalia.tuitui.entity.Video;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.GetCommentListBean;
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
 * Rows come from the inherited datas list of CourseReviewListBean items, and each item's
 * getItemType decides which layout and holder its row uses.
 */
public class CircleAdapter extends BaseRecycleViewAdapter {

    public static final int HEADVIEW_SIZE = 0;
    public static final int TYPE_HEAD =  0;
    /**
     * The owning screen, which performs the like, comment, delete and load-all requests. The popup
     * listener checks it for null, but the comment-list and all-comments handlers call it
     * directly, so it must be set before rows can be clicked.
     */
    CourseReviewFragment fragment;
    public void setCourseReviewFragment(CourseReviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This context loads avatars, vote images and video covers, starts the video player and builds
     * the delete-confirmation dialog.
     */
    Context context;

    public CircleAdapter(Context context) {
        this.context = context;
    }


    /**
     * The kind comes straight from the data: 0 is the header, 1 a vote link, 2 an image grid, 3 a
     * video and 4 unknown. onCreateViewHolder maps each of these to its holder class.
     */
    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getItemType();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Header rows inflate their own layout. The other four kinds share adapter_circle_item and
        // differ only in the holder class that wraps it.
        if (viewType == TYPE_HEAD) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_circle, parent, false);
            viewHolder = new HeaderViewHolder(headerView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_circle_item, parent, false);
            if (viewType == 1) {
                viewHolder = new URLViewHolder(view);

            } else if (viewType == 2) {
                viewHolder = new ImageViewHolder(view);
            } else if (viewType == 3) {
                viewHolder = new VideoViewHolder(view);
            } else if (viewType == 4) {  //未知
                viewHolder = new UnkonwViewHolder(view);
                return viewHolder;
            }
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Header rows bind nothing. Every other holder is cast to CircleViewHolder below, so each
        // non-header holder class must extend it.
        if (getItemViewType(i) != TYPE_HEAD) {
            CircleViewHolder holder = (CircleViewHolder) viewHolder;
            CourseReviewListBean circleItem = datas.get(i);
            String name = circleItem.getDynamicRVO().getStudentNickName();
            String headImg = circleItem.getDynamicRVO().getStudentHpImgCosidUrl();
            holder.nameTv.setText(name);
            GlideUtils.loadImage(context, headImg, holder.headIv);

            holder.timeTv.setText(circleItem.getDynamicRVO().getCreateDate());


            // txt stays empty when the post has no text detail, and that hides contentTv further
            // down. The old text is then hidden rather than cleared.
            String txt = "";
            if (circleItem.getDynamicRVO().getDanamicDetailsTxtVO() != null) {
                txt = circleItem.getDynamicRVO().getDanamicDetailsTxtVO().getTxt();
            }

            if (!TextUtils.isEmpty(txt)) {
                // Posts of up to 100 characters start expanded. A 101-character post starts
                // collapsed so the ExpandTextView can fold it.
                holder.contentTv.setExpand(txt.length() <= 100);
                holder.contentTv.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                    @Override
                    public void statusChange(boolean isExpand) {
                    }
                });
                holder.contentTv.setText(UrlUtils.formatUrlString(txt));
            }

            holder.contentTv.setVisibility(TextUtils.isEmpty(txt) ? View.GONE : View.VISIBLE);
            // The URL tip is hidden for every row kind.
            holder.urlTipTv.setVisibility(View.GONE);

            if (viewHolder instanceof UnkonwViewHolder) {
            } else {
                if (holder instanceof URLViewHolder) {//外链
                    // Vote rows hide the right-hand operate area and show the vote's image, title
                    // and voter count. For example, a count of 12 reads as 12人已投票.
                    holder.rightOperateLayout.setVisibility(View.GONE);
                    URLViewHolder URLViewOldHolder = (URLViewHolder) viewHolder;
                    CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean vote = circleItem.getDynamicRVO().getDanamicDetailsVote();
                    GlideUtils.loadImage(context, vote.getFileCosidUrl(), URLViewOldHolder.urlImageIv);
                    ((URLViewHolder) holder).urlContentTv.setText(vote.getTitle());

                    ((URLViewHolder) holder).urlTvVoteCount.setText(vote.getVoteUserNum() + "人已投票");

                } else if (holder instanceof ImageViewHolder) {//图片

                    // Each file's primaryCosidUrl becomes one grid image, in file order. An empty
                    // file list hides the grid instead.
                    List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> imgs = circleItem.getDynamicRVO().getDanamicDetailsFileVOArr();
                    if (!CollectUtils.isEmpty(imgs)) {
                        final List<ImageViewInfo> list = new ArrayList<>();
                        for (int j = 0; j < imgs.size(); j++) {
                            String bigImgUrl = imgs.get(j).getPrimaryCosidUrl();
                            list.add(new ImageViewInfo(bigImgUrl));
                        }
                        // The grid adapter loads each cell with Glide, using the request options
                        // taken from the preview loader, and keeps the default ImageView creation.
                        NineGridImageViewAdapter<ImageViewInfo> adapter = new NineGridImageViewAdapter<ImageViewInfo>() {
                            @Override
                            protected void onDisplayImage(Context context, ImageView imageView, ImageViewInfo imageViewInfo) {
                                Glide.with(imageView.getContext())
                                        .load(imageViewInfo.getUrl())
                                        .apply(GlideMediaLoader.getRequestOptions())
                                        .into(imageView);
                            }

                            @Override
                            protected ImageView generateImageView(Context context) {

                                return super.generateImageView(context);
                            }
                        };
                        ((ImageViewHolder) holder).multiImageView.setAdapter(adapter);
                        ((ImageViewHolder) holder).multiImageView.setImagesData(list);
                        ((ImageViewHolder) holder).multiImageView.setItemImageClickListener(new ItemImageClickListener<ImageViewInfo>() {
                            @Override
                            public void onItemImageClick(Context context, ImageView imageView, int index, List<ImageViewInfo> list) {
                                // The thumbnails' screen rectangles are written into the list
                                // before PreviewBuilder starts, so the preview gets each image's
                                // on-screen position. The click's context must be an Activity for
                                // the cast to succeed.
                                computeBoundsBackward(((ImageViewHolder) holder).multiImageView, list);
                                PreviewBuilder.from((Activity) context)
                                        .setImgs(list)
                                        .setCurrentIndex(index)
                                        .setType(PreviewBuilder.IndicatorType.Dot)
                                        .start();
                            }
                        });
                    } else {
                        ((ImageViewHolder) holder).multiImageView.setVisibility(View.GONE);
                    }
                } else if (holder instanceof VideoViewHolder) {//视频
                    // Video rows use only the first file: its primaryCosidUrl as the cover and its
                    // fileCosidUrl as the playable source.
                    String coverUrl = circleItem.getDynamicRVO().getDanamicDetailsFileVOArr().get(0).getPrimaryCosidUrl();
                    String videoUrl = circleItem.getDynamicRVO().getDanamicDetailsFileVOArr().get(0).getFileCosidUrl();
                    GlideUtils.loadImage(context, coverUrl, ((VideoViewHolder) holder).ivVideoCover);
                    ((VideoViewHolder) holder).ivVideoPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Video video = new Video();
                            video.setImageUrl(coverUrl);
                            video.setVideoUrl(videoUrl);
                            // The player receives the Video serialised to JSON by GsonUtil under
                            // the "video" extra, not as separate URL extras.
                            String content = GsonUtil.GsonString(video);
                            Bundle bundle = new Bundle();
                            bundle.putString("video", content);
                            Intent mIntent = new Intent(context, VideoPlayActivity.class);
                            mIntent.putExtras(bundle);
                            context.startActivity(mIntent);
                        }
                    });
                }
            }

            // The popup belongs to the holder and is reused whenever the holder is rebound. Its
            // first action's title and its click listener are therefore reset on every bind to
            // match this item's like state.
            SnsPopupWindow snsPopupWindow = holder.snsPopupWindow;
            String likeIs = circleItem.getLikeIs();
            // A likeIs of exactly "1" shows the cancel title. Any other value, including null,
            // shows the like title.
            if ("1".equals(likeIs)) {
                snsPopupWindow.getmActionItems().get(0).mTitle = "取消";
            } else {
                snsPopupWindow.getmActionItems().get(0).mTitle = "点赞";
            }
            snsPopupWindow.update();
            // A new listener is made on every bind and captures this bind's position and item, so
            // its 700 ms tap guard starts fresh after each rebind.
            snsPopupWindow.setmItemClickListener(new PopupItemClickListener(i, circleItem, likeIs));

            holder.snsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snsPopupWindow.showPopupWindow(v);
                }
            });

            List<CourseReviewListBean.CommentAndLikeVOBean.LikeListBean> likeUsers = circleItem.getCommentAndLikeVO().getLikeList();
            final List<CourseReviewListBean.CommentAndLikeVOBean.CommentListBean> comments = circleItem.getCommentAndLikeVO().getCommentList();

            // The like-and-comment box is hidden only when both the like list and the comment list
            // are empty.
            if (CollectUtils.isEmpty(likeUsers) && CollectUtils.isEmpty(comments)) {
                holder.digCommentBody.setVisibility(View.GONE);
            } else {
                if (!CollectUtils.isEmpty(likeUsers)) {//显示点赞数据
                    holder.praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {

                        }
                    });
                    holder.praiseListView.setDatas(likeUsers);
                    holder.praiseListView.setVisibility(View.VISIBLE);
                } else {
                    holder.praiseListView.setVisibility(View.GONE);
                }

                if (!CollectUtils.isEmpty(comments)) {
                    int commentCount = comments.size();
                    // The all-comments link shows only when exactly 20 comments are held; 19 or 21
                    // hide it. Clicking it hides the link and asks the fragment to load this
                    // post's comments by its did, passing the row position.
                    holder.tvAllComment.setVisibility(commentCount == 20 ? View.VISIBLE : View.GONE);
                    holder.tvAllComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.tvAllComment.setVisibility(View.GONE);
                            fragment.getCommentList(circleItem.getDynamicRVO().getDid(), i);
                        }
                    });
                    holder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int commentPosition) {
                            // commentPosition indexes the comments list captured at this bind, and
                            // i is this row's position at bind time.
                            CourseReviewListBean.CommentAndLikeVOBean.CommentListBean comment = comments.get(commentPosition);
                            String pid = Preferences.getString("pid");
                            // A comment whose pid matches the stored user pid is the user's own,
                            // and confirming the dialog asks the fragment to delete it by row
                            // position, comment position and comment id. Any other comment opens
                            // the reply input instead.
                            if (pid.equals(comment.getPid())) {//删除自己的评论
                                PopupDialog.create(context, "",
                                        "确定删除此评论吗?", "确定", v -> fragment.delComment(i, commentPosition, comment.getId()), "取消", v -> {
                                        }, false, false, false).show();

                            } else {//回复别人的评论

                                // Type 2 marks a reply. pid and replyPid both take the replied
                                // comment's author, and targetId keeps that comment's target,
                                // while the name and redirect id come from the post.
                                CommentConfig config = new CommentConfig();
                                config.setCirclePosition(i);
                                config.setType(2);
                                config.setCommentPosition(commentPosition);
                                config.setReplyPid(comment.getPid());
                                config.setReplyCommentId(comment.getId());
                                config.setReplyName(comment.getName());
                                config.setPid(comment.getPid());
                                config.setTargetId(comment.getTargetId());
                                config.setName((circleItem.getDynamicRVO().getBname()));
                                config.setRedirectId((circleItem.getDynamicRVO().getRedirectId()));
                                List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr = circleItem.getDynamicRVO().getDanamicDetailsFileVOArr();
                                // msgFileId is the first attached file's primaryCosid, or empty
                                // text when the post has no files. The like and new-comment paths
                                // in the popup listener use the same rule.
                                if (CollectUtils.isEmpty(danamicDetailsFileVOArr)) {
                                    config.setMsgFileId("");
                                } else {
                                    config.setMsgFileId(danamicDetailsFileVOArr.get(0).getPrimaryCosid());
                                }
                                fragment.showInputDialog(config);
                            }
                        }
                    });
                    holder.commentList.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                        @Override
                        public void onItemLongClick(int commentPosition) {
                        }
                    });
                    // The divider between likes and comments appears only when both are shown.
                    holder.digLine.setVisibility(CollectUtils.isEmpty(likeUsers) ? View.GONE : View.VISIBLE);
                    holder.commentList.setDatas(comments);
                    holder.commentList.setVisibility(View.VISIBLE);
                } else {
                    holder.digLine.setVisibility(View.GONE);
                    holder.commentList.setVisibility(View.GONE);
                }
                holder.digCommentBody.setVisibility(View.VISIBLE);
            }
        }



    }

    @Override
    public int getItemCount() {
        return datas.size();
    }





    /**
     * 点赞或取消点赞后更新对应动态的点赞数据
     *
     * @param type           1 为点赞，其他为取消点赞
     * @param circlePosition 动态在列表中的位置
     */
    public void updatePraiseUI(int type, int circlePosition) {
        // Type 1 appends a like entry named from the post's Bname, with the user's pid, and sets
        // likeIs to "1". Any other type removes the user's own entry (not necessarily the last one
        // when the likes came from the server) and sets likeIs to "0".
        CourseReviewListBean circleItem = datas.get(circlePosition);
        // For example, after liking, a list of two likes grows to three, and the popup title
        // switches to cancel on the rebind.
        if (type == 1) {//点赞
            circleItem.setLikeIs("1");
            CourseReviewListBean.CommentAndLikeVOBean.LikeListBean digItem = new CourseReviewListBean.CommentAndLikeVOBean.LikeListBean();
            digItem.setName(circleItem.getDynamicRVO().getBname());
            digItem.setPid(Preferences.getString("pid"));
            // The entry is appended to the list the item already holds, so the like list must
            // exist before a like is recorded.
            circleItem.getCommentAndLikeVO().getLikeList().add(digItem);
        } else {

            circleItem.setLikeIs("0");
            List<CourseReviewListBean.CommentAndLikeVOBean.LikeListBean> likes = circleItem.getCommentAndLikeVO().getLikeList();
            // The loop stops at the first match from the end, so one call removes at most one like
            // entry.
            for (int i = likes.size() - 1; i >= 0; i--) {
                if (Preferences.getString("pid").equals(likes.get(i).getPid())) {
                    likes.remove(i);
                    break;
                }
            }
        }

        // Rebinding the row refreshes both the popup title, from likeIs, and the praise list.
        notifyItemChanged(circlePosition);
    }

    /**
     * 删除对应的评论item
     *
     * @param circlePosition 动态在列表中的位置
     * @param position       评论在评论列表中的位置
     */
    public void updateCommentUI(int circlePosition, int position) {
        CourseReviewListBean circleItem = datas.get(circlePosition);
        // position must be a valid index into this post's comment list. Removing it shifts later
        // comments down, and the rebind gives the row's click handlers the new indices.
        circleItem.getCommentAndLikeVO().getCommentList().remove(position);
        notifyItemChanged(circlePosition);
    }

    /**
     * 在 circlePosition 位置的动态下新增评论
     *
     * @param circlePosition 动态在列表中的位置
     * @param addItem        新增的评论
     */
    public void updateCommentUI(int circlePosition, CourseReviewListBean.CommentAndLikeVOBean.CommentListBean addItem) {
        CourseReviewListBean circleItem = datas.get(circlePosition);
        // The new comment goes at the end, after any comments already loaded, and appears once the
        // row rebinds.
        circleItem.getCommentAndLikeVO().getCommentList().add(addItem);
        notifyItemChanged(circlePosition);
    }

    /**
     * Replaces the post's comments with the given list, copying each entry field by field from the
     * comment-list response type into the review item's comment type. An empty input returns
     * without notifying, so the all-comments link hidden by its click stays hidden until the row
     * is rebound. If the replacement again holds exactly 20 comments, the link reappears on
     * rebind.
     */
    public void updateCommentList(int circlePosition, List<GetCommentListBean.CommentListBean> commentListBeans) {
        if (CollectUtils.isEmpty(commentListBeans)) {
            return;
        }
        CourseReviewListBean circleItem = datas.get(circlePosition);
        List<CourseReviewListBean.CommentAndLikeVOBean.CommentListBean> listBeans = new ArrayList<>();
        for (int i = 0; i < commentListBeans.size(); i++) {
            CourseReviewListBean.CommentAndLikeVOBean.CommentListBean bean = new CourseReviewListBean.CommentAndLikeVOBean.CommentListBean();
            bean.setAvatarCosid(commentListBeans.get(i).getAvatarCosid());
            bean.setAvatarCosidUrl(commentListBeans.get(i).getAvatarCosidUrl());
            bean.setContent(commentListBeans.get(i).getContent());
            bean.setCreateDate(commentListBeans.get(i).getCreateDate());
            bean.setId(commentListBeans.get(i).getId());
            bean.setKfGroupId(commentListBeans.get(i).getKfGroupId());
            bean.setName(commentListBeans.get(i).getName());
            bean.setPid(commentListBeans.get(i).getPid());
            bean.setPlatformId(commentListBeans.get(i).getPlatformId());
            bean.setReplyCommentId(commentListBeans.get(i).getReplyCommentId());
            bean.setReplyCount(commentListBeans.get(i).getReplyCount());
            bean.setReplyPid(commentListBeans.get(i).getReplyPid());
            bean.setReplyPidAvatarCosid(commentListBeans.get(i).getReplyPidAvatarCosid());
            bean.setReplyPidAvatarUrl(commentListBeans.get(i).getReplyPidAvatarUrl());
            bean.setReplyPidName(commentListBeans.get(i).getReplyPidName());
            bean.setReplyUserName(commentListBeans.get(i).getReplyUserName());
            bean.setTargetId(commentListBeans.get(i).getTargetId());
            bean.setTargetPid(commentListBeans.get(i).getTargetPid());
            bean.setType(commentListBeans.get(i).getType());
            listBeans.add(bean);
        }
        // A fresh list replaces the old one rather than being merged into it. The rebind then
        // hands the new list to commentList and to the item click handler.
        circleItem.getCommentAndLikeVO().setCommentList(listBeans);
        notifyItemChanged(circlePosition);
    }

    /**
     * Handles the popup's two actions for one post: position 0 toggles the like, and position 1
     * opens the input for a new comment on the post.
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        //动态在列表中的位置
        private int mCirclePosition;
        private CourseReviewListBean mCircleItem;
        private String mFavorId;
        /**
         * Time of the last accepted like tap. A tap less than 700 ms later is ignored: taps at 0
         * ms and 500 ms send one request, while taps at 0 ms and 800 ms send two.
         */
        private long mLasttime = 0;

        public PopupItemClickListener(int circlePosition, CourseReviewListBean circleItem, String favorId) {
            mFavorId = favorId;
            mCirclePosition = circlePosition;
            mCircleItem = circleItem;

        }

        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            switch (position) {
                case 0://赞/取消赞
                    //防止快速点赞
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    if (fragment != null) {//点赞
                        // The like request carries the row position, the post's did, the post
                        // author's pid and the first file's primaryCosid, or empty text when there
                        // are no files. No like state is passed to doPraise.
                        String dynamicId = mCircleItem.getDynamicRVO().getDid();
                        String dynamicCreatePid = mCircleItem.getDynamicRVO().getPid();
                        List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr = mCircleItem.getDynamicRVO().getDanamicDetailsFileVOArr();
                        if (CollectUtils.isEmpty(danamicDetailsFileVOArr)) {
                            fragment.doPraise(mCirclePosition, dynamicId, dynamicCreatePid, "");
                        } else {
                            fragment.doPraise(mCirclePosition, dynamicId, dynamicCreatePid, danamicDetailsFileVOArr.get(0).getPrimaryCosid());
                        }


                    }
                    break;

                case 1://评论
                    if (fragment != null) {
                        // Type 1 marks a comment on the post itself: the reply fields are empty,
                        // pid is the post author and targetId is the post's did. commentPosition
                        // receives the menu position, which is always 1 in this branch.
                        CommentConfig config = new CommentConfig();
                        config.setCirclePosition(mCirclePosition);
                        config.setCommentPosition(position);
                        config.setType(1);
                        config.setReplyPid("");
                        config.setReplyCommentId("");
                        config.setReplyName("");
                        config.setName((mCircleItem.getDynamicRVO().getBname()));
                        config.setPid(mCircleItem.getDynamicRVO().getPid());
                        config.setTargetId(mCircleItem.getDynamicRVO().getDid());
                        config.setRedirectId((mCircleItem.getDynamicRVO().getRedirectId()));
                        List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr = mCircleItem.getDynamicRVO().getDanamicDetailsFileVOArr();
                        if (CollectUtils.isEmpty(danamicDetailsFileVOArr)) {
                            config.setMsgFileId("");
                        } else {
                            config.setMsgFileId(danamicDetailsFileVOArr.get(0).getPrimaryCosid());
                        }
                        fragment.showInputDialog(config);
                    }
                    break;
            }
        }
    }


    /**
     * Copies each grid child's on-screen rectangle into the ImageViewInfo at the same index, so
     * the list needs at least as many entries as the grid has children. A null child leaves an
     * empty Rect for its entry.
     */
    private void computeBoundsBackward(NineGridImageView<ImageViewInfo> nineGridImageView, List<ImageViewInfo> mImageInfo) {

        for (int j = 0; j < nineGridImageView.getChildCount(); j++) {
            View itemView = nineGridImageView.getChildAt(j);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView;
                // getGlobalVisibleRect fills bounds with only the visible part of the thumbnail,
                // in global coordinates, so a partly scrolled-off image yields a smaller
                // rectangle.
                thumbView.getGlobalVisibleRect(bounds);
            }
            mImageInfo.get(j).setBounds(bounds);
            mImageInfo.get(j).setUrl(mImageInfo.get(j).getUrl());
        }
    }

    /**
     * Holder for type 0 header rows; it holds only the inflated header view and binds no data.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {

            super(itemView);
        }
    }
}
