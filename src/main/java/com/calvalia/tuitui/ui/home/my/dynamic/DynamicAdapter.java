/*
 * Shows a list of CourseReviewListBean posts in a RecyclerView. Each item's own type picks the
 * row: 0 gives a header, 1 a link card with vote data, 2 an image grid, 3 a video, 4 a plain post
 * and 5 an article. onBindViewHolder first fills the parts every post shares: author, text, delete
 * button, like popup, likes and comments. It then fills the part for that type, and its click
 * handlers call back into the DynamicActivity given through setDynamicActivity. When a server call
 * ends, the activity calls updatePraiseUI or an updateCommentUI overload, which edits the item
 * inside datas and notifies the change so the row rebinds.
 */
package com.calvalia.tuitui.ui.home.my.dynamic;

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
import com.calvalia.tuitui.ui.home.common.VideoPlayActivity;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.CircleViewHolder;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.ImageViewHolder;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.URLViewHolder;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.UnkonwViewHolder;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.VideoViewHolder;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.WebHolder;
import com.calvalia.tuitui.ui.web.AgentWebActivity;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Every position is an index into the inherited datas list, and getItemCount returns its size. A
 * header row therefore exists only when datas holds an item whose type is 0.
 */
public class DynamicAdapter extends BaseRecycleViewAdapter {
    /**
     * Item type that selects the header layout; onBindViewHolder leaves rows of this type unbound.
     */
    public static final int TYPE_HEAD = 0;
    public static final int HEADVIEW_SIZE = 0;

    /**
     * Used to load images with Glide and to start the video and web activities from click
     * handlers.
     */
    Context context;
    /**
     * Receives delete, like, comment-delete and input-dialog requests. The delete and popup
     * handlers skip the call when this is null. The comment-tap paths and updateCommentUI(int)
     * call it without a check, so it must be set before those run.
     */
    DynamicActivity activity;

    public void setDynamicActivity(DynamicActivity activity) {
        this.activity = activity;
    }

    public DynamicAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemViewType(int position) {
        // The row type is the item's own itemType, so one value picks both the layout here and the
        // content branch in onBindViewHolder.
        CourseReviewListBean circleItem = datas.get(position);
        return circleItem.getItemType();// itemType：1链接，2图片，3视频，4未知，5图文
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 3, 4 and 5 return at once, while 1 and 2 reach the final return; both paths yield
        // the same holder.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEAD) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_circle, parent, false);
            holder = new HeaderViewHolder(layout);
        } else {
            // All non-header types share one item layout. The holder class chosen below is what
            // onBindViewHolder tests with instanceof to pick the content branch.
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_circle_item, parent, false);
            if (viewType == 1) {
                holder = new URLViewHolder(layout);
            } else if (viewType == 2) {
                holder = new ImageViewHolder(layout);
            } else if (viewType == 3) {
                holder = new VideoViewHolder(layout);
                return holder;
            } else if (viewType == 4) {
                holder = new UnkonwViewHolder(layout);
                return holder;
            } else if (viewType == 5) {
                holder = new WebHolder(layout);
                return holder;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows get no binding. Every other holder is cast to CircleViewHolder, so each
        // content holder type has to be one.
        if (getItemViewType(position) != TYPE_HEAD) {
            final CircleViewHolder viewHolder = (CircleViewHolder) holder;
            final CourseReviewListBean item = datas.get(position);

            String bname = item.getDynamicRVO().getBname();
            String hpImgUrl = item.getDynamicRVO().getHpImgUrl();
            viewHolder.nameTv.setText(bname);
            GlideUtils.loadImage(context, hpImgUrl, viewHolder.headIv);
            viewHolder.timeTv.setText(item.getDynamicRVO().getCreateDate());

            String objType = item.getDynamicRVO().getObjType();
            // The company tag shows only when objType is exactly the string "1". Calling equals on
            // the literal means a null objType simply hides it.
            viewHolder.tvCompany.setVisibility("1".equals(objType) ? View.VISIBLE : View.GONE);

            // Text stays empty when there is no text detail object, and empty text hides the
            // content view a few lines down.
            String text = "";
            if (item.getDynamicRVO().getDanamicDetailsTxtVO() != null) {
                text = item.getDynamicRVO().getDanamicDetailsTxtVO().getTxt();
            }

            if (!TextUtils.isEmpty(text)) {
                // Text of 100 characters or fewer starts expanded; longer text, for example 101
                // characters, starts collapsed.
                viewHolder.contentTv.setExpand(text.length() <= 100);//设置是否展开
                viewHolder.contentTv.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                    @Override
                    public void statusChange(boolean isExpand) {
                    }
                });
                viewHolder.contentTv.setText(UrlUtils.formatUrlString(text));
            }

            viewHolder.contentTv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            // Shown only when getShowDelBtn() is true; the visibility is set on every bind so a
            // recycled holder does not keep the last row's state.
            viewHolder.deleteBtn.setVisibility(item.getDynamicRVO().getShowDelBtn() ? View.VISIBLE : View.GONE);
            // The listener reads the position at click time and sends it, with the dynamic id,
            // to delComplaints.
            viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) {
                        activity.delComplaints(viewHolder.getLayoutPosition(), item.getDynamicRVO().getDid());
                    }
                }
            });
            // Hidden on every bind, whatever the type, because holders are reused across rows.
            viewHolder.urlTipTv.setVisibility(View.GONE);

            // Unknown-type rows get only the shared parts bound above and below.
            if (viewHolder instanceof UnkonwViewHolder) {

            } else if (viewHolder instanceof URLViewHolder) {
                // Link rows hide rightOperateLayout and show the vote's image, title and voter
                // count. A count of 12, for example, is displayed as 12人已投票.
                viewHolder.rightOperateLayout.setVisibility(View.GONE);

                CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean danamicDetailsVote = item.getDynamicRVO().getDanamicDetailsVote();
                GlideUtils.loadImage(context, danamicDetailsVote.getFileCosidUrl(), ((URLViewHolder) holder).urlImageIv);
                ((URLViewHolder) viewHolder).urlContentTv.setText(danamicDetailsVote.getTitle());
                ((URLViewHolder) viewHolder).urlTvVoteCount.setText(danamicDetailsVote.getVoteUserNum() + "人已投票");
            } else if (viewHolder instanceof ImageViewHolder) {
                // Each file's primary URL becomes one ImageViewInfo, in list order. When the list
                // is empty the grid is hidden, so a reused holder shows no images from an earlier
                // row.
                List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr = item.getDynamicRVO().getDanamicDetailsFileVOArr();
                if (!CollectUtils.isEmpty(danamicDetailsFileVOArr)) {
                    List<ImageViewInfo> list = new ArrayList<>();
                    for (int i = 0; i < danamicDetailsFileVOArr.size(); i++) {
                        String primaryCosidUrl = danamicDetailsFileVOArr.get(i).getPrimaryCosidUrl();
                        list.add(new ImageViewInfo(primaryCosidUrl));
                    }
                    // A new grid adapter is built on each bind. It loads each cell with Glide
                    // using GlideMediaLoader's request options and keeps the default ImageView.
                    NineGridImageViewAdapter<ImageViewInfo> mAdapter = new NineGridImageViewAdapter<ImageViewInfo>() {
                        @Override
                        protected void onDisplayImage(Context context, ImageView imageView, ImageViewInfo t) {
                            Glide.with(imageView.getContext())
                                    .load(t.getUrl())
                                    .apply(GlideMediaLoader.getRequestOptions())
                                    .into(imageView);
                        }

                        @Override
                        protected ImageView generateImageView(Context context) {
                            return super.generateImageView(context);
                        }
                    };
                    ((ImageViewHolder) viewHolder).multiImageView.setVisibility(View.VISIBLE);
                    ((ImageViewHolder) viewHolder).multiImageView.setAdapter(mAdapter);
                    ((ImageViewHolder) viewHolder).multiImageView.setImagesData(list);
                    ((ImageViewHolder) viewHolder).multiImageView.setItemImageClickListener(new ItemImageClickListener<ImageViewInfo>() {
                        @Override
                        public void onItemImageClick(Context context, ImageView imageView, int index, List<ImageViewInfo> list) {
                            // Stores each thumbnail's on-screen rectangle in the list handed to
                            // PreviewBuilder. The click context is cast to Activity, so the grid
                            // must sit in an activity context.
                            computeBoundsBackward(((ImageViewHolder) viewHolder).multiImageView, list);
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
            } else if (viewHolder instanceof VideoViewHolder) {
                // Video rows use only the first file: its primary URL is the cover and its file
                // URL is the playable video. An empty file list makes get(0) throw.
                String coverUrl = item.getDynamicRVO().getDanamicDetailsFileVOArr().get(0).getPrimaryCosidUrl();
                String videoUrl = item.getDynamicRVO().getDanamicDetailsFileVOArr().get(0).getFileCosidUrl();
                GlideUtils.loadImage(context, coverUrl, ((VideoViewHolder) viewHolder).ivVideoCover);
                ((VideoViewHolder) viewHolder).ivVideoPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cover and video URLs are packed into a Video, turned into a JSON
                        // string with Gson and passed under the "video" extra.
                        Video video = new Video();
                        video.setImageUrl(coverUrl);
                        video.setVideoUrl(videoUrl);
                        String gs = GsonUtil.GsonString(video);

                        Bundle bundle = new Bundle();
                        bundle.putString("video", gs);
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            } else if (viewHolder instanceof WebHolder) {
                // Article rows show the thumbnail and the title. The title, author name, creation
                // date and file URL are captured for the click handler to build the page URL.
                String title = item.getDynamicRVO().getDanamicDetailsArticleVO().getTitle();
                String uname = item.getDynamicRVO().getBname();
                String createTime = item.getDynamicRVO().getCreateDate();
                String ss = item.getDynamicRVO().getDanamicDetailsArticleVO().getFileUrlCosidUrl();
                String thumbnailCosidUrl = item.getDynamicRVO().getDanamicDetailsArticleVO().getThumbnailCosidUrl();
                GlideUtils.loadImage(context, thumbnailCosidUrl, ((WebHolder) viewHolder).urlImageIv);
                ((WebHolder) viewHolder).urlContentTv.setText(title);

                ((WebHolder) viewHolder).urlBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each query value is URL-encoded as UTF-8, so spaces, ampersands or
                        // non-ASCII text cannot break the query string. UTF-8 is a charset every
                        // Java platform must support, so the catch below is not reached in
                        // practice.
                        try {
                            // 富文本内容页
                            String url = "https://cdn.example/html/richText/content.html?"
                                    + "title=" + URLEncoder.encode(title, "utf-8") + "&"
                                    + "sname=" + URLEncoder.encode(uname, "utf-8") + "&"
                                    + "cdate=" + URLEncoder.encode(createTime, "utf-8") + "&"
                                    + "fileUrl=" + URLEncoder.encode(ss, "utf-8");

                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            bundle.putString("type", "2");
                            Intent intent = new Intent(context, AgentWebActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // The popup's first action is relabelled to match the like state: 取消 when likeIs is
            // "1", 赞 for any other value, including null. update() then refreshes the popup, and a
            // new listener holding this item replaces the previous one.
            SnsPopupWindow snsPopupWindow = viewHolder.snsPopupWindow;
            String likeIs = item.getLikeIs();//是否点赞（1是点赞，0无点赞
            if ("1".equals(likeIs)) {
                ((ActionItem) snsPopupWindow.getmActionItems().get(0)).mTitle = "取消";
            } else {
                ((ActionItem) snsPopupWindow.getmActionItems().get(0)).mTitle = "赞";
            }
            snsPopupWindow.update();
            snsPopupWindow.setmItemClickListener(new PopupItemClickListener(position, item, likeIs));
            viewHolder.snsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snsPopupWindow.showPopupWindow(v);
                }
            });
            // Both lists are kept by reference. The adds and removes made in updatePraiseUI and
            // updateCommentUI therefore reach these views once notifyItemChanged rebinds the row.
            final List<CourseReviewListBean.CommentAndLikeVOBean.LikeListBean> likeList = item.getCommentAndLikeVO().getLikeList();
            final List<CourseReviewListBean.CommentAndLikeVOBean.CommentListBean> commentList = item.getCommentAndLikeVO().getCommentList();
            if (CollectUtils.isEmpty(likeList) && CollectUtils.isEmpty(commentList)) {//没有赞和评论，隐藏点赞布局
                viewHolder.digCommentBody.setVisibility(View.GONE);
            } else {
                // Likes and comments are shown or hidden separately inside the shared body, which
                // is shown whenever at least one of them is non-empty.
                if (!CollectUtils.isEmpty(likeList)) {
                    viewHolder.praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            //点击用户名字
                        }
                    });
                    viewHolder.praiseListView.setDatas(likeList);
                    viewHolder.praiseListView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.praiseListView.setVisibility(View.GONE);
                }

                if (!CollectUtils.isEmpty(commentList)) {
                    viewHolder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int commentPosition) {// 点击评论列表
                            // The row may have moved since binding, so its current index is looked up here.
                            int row = datas.indexOf(item);
                            final CourseReviewListBean.CommentAndLikeVOBean.CommentListBean bean = commentList.get(commentPosition);
                            String currentPid = Preferences.getString("pid");
                            if (currentPid.equals(bean.getPid())) {//如果评论是自己的，弹出确定删除此评论对话框
                                // On confirm, the activity gets the row's current index, the
                                // comment's index and the comment id. updateCommentUI(int, int)
                                // later removes the comment at that same index.
                                PopupDialog.create(context, "", "确定删除此评论吗?", "确定", view -> activity.delComment(row, commentPosition, bean.getId()), "取消",
                                        view -> {// 取消
                                        }, false, false, false).show();
                            } else {// 回复评论
                                // Type 2 is a reply to one comment, unlike type 1 from the popup,
                                // which comments on the post itself. The reply fields carry the
                                // tapped comment's author and id, while name is the post author's.
                                CommentConfig config = new CommentConfig();
                                config.setCirclePosition(row);// 动态位置
                                config.setType(2);
                                config.setCommentPosition(commentPosition);// 评论位置
                                config.setReplyPid(bean.getPid());// 回复这条评论的人
                                config.setReplyCommentId(bean.getId());// 回复评论（要删除的评论id）
                                config.setReplyName(bean.getName());// 回复评论的人名字

                                config.setPid(bean.getPid());// 被点击人pid
                                config.setTargetId(bean.getTargetId());// 动态id
                                config.setName(item.getDynamicRVO().getBname());// 被点击人的名字

                                // The attachment id is the first file's primary cosid, or empty
                                // for posts with no files.
                                List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr = item.getDynamicRVO().getDanamicDetailsFileVOArr();
                                if (CollectUtils.isEmpty(danamicDetailsFileVOArr)) {
                                    config.setMsgFileId("");// 附件id
                                } else {
                                    config.setMsgFileId(danamicDetailsFileVOArr.get(0).getPrimaryCosid());// 附件id
                                }
                                activity.showInputDialog(config);
                            }
                        }
                    });
                    viewHolder.commentList.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                        @Override
                        public void onItemLongClick(int commentPosition) {
                        }
                    });
                    // Inside the comment branch this divider shows only when likes are also
                    // present, so it appears only between two visible lists.
                    viewHolder.digLine.setVisibility(CollectUtils.isEmpty(likeList) ? View.GONE : View.VISIBLE);
                    viewHolder.commentList.setDatas(commentList);
                    viewHolder.commentList.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.digLine.setVisibility(View.GONE);
                    viewHolder.commentList.setVisibility(View.GONE);
                }

                viewHolder.digCommentBody.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 显示隐藏当前点赞人信息
     *
     * @param type
     * @param dynamicPosition 动态位置
     */
    public void updatePraiseUI(int type, int dynamicPosition) {
        // Type 1 marks the item liked and appends a like built from the stored user name and pid.
        // Any other type clears the flag and removes one like entry whose pid matches the stored
        // pid. The list is edited in place before notifyItemChanged rebinds the row.
        CourseReviewListBean item = datas.get(dynamicPosition);
        if (type == 1) {// （1点赞，2取消赞操作）
            item.setLikeIs("1");// 点赞
            CourseReviewListBean.CommentAndLikeVOBean.LikeListBean likeListBean = new CourseReviewListBean.CommentAndLikeVOBean.LikeListBean();
            likeListBean.setName(Preferences.getString("user_name"));
            likeListBean.setPid(Preferences.getString("pid"));
            item.getCommentAndLikeVO().getLikeList().add(likeListBean);
        } else {
            item.setLikeIs("0");// 取消赞
            // The user's own entry, which need not be the last one when the likes came from the server.
            List<CourseReviewListBean.CommentAndLikeVOBean.LikeListBean> likes = item.getCommentAndLikeVO().getLikeList();
            // The scan runs from the end and stops at the first match, so with duplicate entries
            // only the latest one goes; with no match the list is left unchanged.
            for (int i = likes.size() - 1; i >= 0; i--) {
                if (Preferences.getString("pid").equals(likes.get(i).getPid())) {
                    likes.remove(i);
                    break;
                }
            }
        }
        notifyItemChanged(dynamicPosition);
    }

    /**
     * 显示删除评论UI
     *
     * @param dynamicPosition 动态position
     * @param commentPosition 评论position
     */
    public void updateCommentUI(int dynamicPosition, int commentPosition) {
        // commentPosition is the index the comment-tap handler passed to delComment, and it must
        // still be valid in this item's comment list.
        CourseReviewListBean item = datas.get(dynamicPosition);
        item.getCommentAndLikeVO().getCommentList().remove(commentPosition);
        notifyItemChanged(dynamicPosition);
    }

    /**
     * 删除动态刷新UI
     *
     * @param dynamicPosition 动态列表的position
     */
    public void updateCommentUI(int dynamicPosition) {
        // Removes the whole post, telling the activity first when the list becomes empty. Later
        // rows move up by one, which is why the handlers look indices up at click time.
        datas.remove(dynamicPosition);
        if (datas.size() == 0) {
            activity.updateDelUI();
        }
        notifyItemRemoved(dynamicPosition);
    }

    /**
     * 显示增加评论的UI
     *
     * @param dynamicPosition 动态position
     * @param commentBean     评论
     */
    public void updateCommentUI(int dynamicPosition, CourseReviewListBean.CommentAndLikeVOBean.CommentListBean commentBean) {
        // The new comment is added at the end, so it shows last after the row rebinds.
        CourseReviewListBean item = datas.get(dynamicPosition);
        item.getCommentAndLikeVO().getCommentList().add(commentBean);
        notifyItemChanged(dynamicPosition);
    }

    /**
     * One listener is created per bind, holding the bound item. mLasttime belongs to each
     * listener, so the tap timing starts again whenever the row is rebound.
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        private long mLasttime = 0;
        private String mFavorId;
        private int mCirclePosition;
        private CourseReviewListBean mCircleItem;

        public PopupItemClickListener(int circlePosition, CourseReviewListBean item, String favorId) {
            this.mFavorId = favorId;
            this.mCirclePosition = circlePosition;
            this.mCircleItem = item;
        }

        @Override
        public void onItemClick(ActionItem actionItem, int position) {
            // The row may have moved since binding, so its current index is looked up here.
            mCirclePosition = datas.indexOf(mCircleItem);
            switch (position) {
                case 0://点赞
                    // Like taps within 700 ms of the last accepted one are dropped. For example,
                    // taps at 0 ms and 500 ms send one request, and a third at 800 ms sends
                    // another.
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    if (activity != null) {
                        // doPraise gets the post's current index, its did, the post author's pid,
                        // and the first attachment's primary cosid or an empty string.
                        String did = mCircleItem.getDynamicRVO().getDid();
                        String pid = mCircleItem.getDynamicRVO().getPid();

                        List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr = mCircleItem.getDynamicRVO().getDanamicDetailsFileVOArr();
                        if (CollectUtils.isEmpty(danamicDetailsFileVOArr)) {
                            activity.doPraise(mCirclePosition, did, pid, "");
                        } else {
                            activity.doPraise(mCirclePosition, did, pid, danamicDetailsFileVOArr.get(0).getPrimaryCosid());// 附件id
                        }
                    }
                    break;
                case 1://评论
                    if (activity != null) {
                        // Type 1 comments on the post itself, so all reply fields are empty
                        // strings while name, pid and targetId describe the post.
                        CommentConfig config = new CommentConfig();
                        config.setCirclePosition(mCirclePosition);// 动态位置
                        config.setCommentPosition(position);// 评论位置
                        config.setType(1);
                        config.setReplyPid("");
                        config.setReplyCommentId("");// 要删除的评论id
                        config.setReplyName("");// 回复的人名字

                        config.setName(mCircleItem.getDynamicRVO().getBname());// 被点击人的名字
                        config.setPid(mCircleItem.getDynamicRVO().getPid());// 被点击人pid
                        config.setTargetId(mCircleItem.getDynamicRVO().getDid());// 动态id

                        List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr = mCircleItem.getDynamicRVO().getDanamicDetailsFileVOArr();
                        if (CollectUtils.isEmpty(danamicDetailsFileVOArr)) {
                            config.setMsgFileId("");// 附件id
                        } else {
                            config.setMsgFileId(danamicDetailsFileVOArr.get(0).getPrimaryCosid());// 附件id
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
     * Writes each grid child's on-screen rectangle into the ImageViewInfo at the same index; a
     * null child leaves an empty Rect. modelList needs at least as many entries as the grid has
     * children, and every child has to be an ImageView.
     */
    private void computeBoundsBackward(NineGridImageView<ImageViewInfo> nineGridImageView, List<ImageViewInfo> modelList) {
        for (int i = 0; i < nineGridImageView.getChildCount(); i++) {
            View itemView = nineGridImageView.getChildAt(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView;
                thumbView.getGlobalVisibleRect(bounds);
            }
            modelList.get(i).setBounds(bounds);
            modelList.get(i).setUrl(modelList.get(i).getUrl());
        }
    }

    /**
     * Holder for type-0 rows; it keeps no view references because header rows are never bound.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }
}
