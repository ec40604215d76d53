/*
 * Renders a RecyclerView feed of posts, each a CourseReviewListBean, and picks the row holder from
 * the item's own type value: a header, then vote, image, video and other posts, which all share
 * one item layout. Binding first fills the common parts through the shared CircleViewHolder
 * fields: author, time, text, counts and delete button. It then fills the part for the row's kind
 * and wires clicks that open the vote screen, the detail screen, a full-screen image preview or
 * the video player. Deletion goes through the activity set with setMakeComplaintsActivity, and
 * updateCommentUI drops the row when called.
 */
package com.calvalia.tuitui.ui.home.my.complaints;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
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
import com.calvalia.tuitui.entity.ImageViewInfo;
import com.calvalia.tuitui.entity.Video;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.ui.home.common.VideoPlayActivity;
import com.calvalia.tuitui.ui.home.my.complaints.detail.DynamicDetailsActivity;
import com.calvalia.tuitui.ui.home.my.complaints.vote.VoteActivity;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.CircleViewHolder;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.ImageViewHolder;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.URLViewHolder;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.UnkonwViewHolder;
import com.calvalia.tuitui.ui.home.work.review.main.record.viewholder.VideoViewHolder;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GlideUtils;
import com.calvalia.tuitui.utils.GsonUtil;
import com.calvalia.tuitui.utils.UrlUtils;
import com.calvalia.tuitui.widget.BaseRecycleViewAdapter;
import com.calvalia.tuitui.widget.ExpandTextView;
import com.xuexiang.xui.widget.imageview.nine.ItemImageClickListener;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageViewAdapter;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xui.widget.imageview.preview.loader.GlideMediaLoader;

import java.util.ArrayList;
import java.util.List;

public class MakeComplaintsAdapter extends BaseRecycleViewAdapter {

    public static final int HEADVIEW_SIZE = 0;
    /**
     * 头部view的 type
     */
    public static final int TYPE_HEAD = 0;


    private Context context;
    /**
     * Icon font read once per adapter from the app's assets and shared by every row's praise and
     * comment icons.
     */
    private Typeface iconFont;
    /**
     * Null until setMakeComplaintsActivity is called; delete clicks and the video play transition
     * go through it.
     */
    private MakeComplaintsActivity mActivity ;
    public void setMakeComplaintsActivity(MakeComplaintsActivity activity){
        this.mActivity = activity;
    }

    public MakeComplaintsAdapter(Context context) {
        this.context = context;
        iconFont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
    }

    /**
     * get type
     *
     * @param position item position
     * @return item type
     */
    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the item's getItemType, so those values must match the
        // ones handled in onCreateViewHolder: 0 header, 1 vote, 2 image, 3 video, 4 other.
        return datas.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Header rows use their own layout and a holder with no fields; every other type inflates
        // the same item layout and differs only in the holder class that wraps it.
        if (viewType == TYPE_HEAD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_circle, parent,false);
            return new HeaderViewHolder(v);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complaints, parent, false);


        // The holder class chosen here is what binding and the row click test with instanceof, so
        // changing this mapping changes which content and which screen a row gets.
        if (viewType == 1) {
            return new URLViewHolder(view);
        }

        if (viewType == 2) {
            return new ImageViewHolder(view);
        }

        if (viewType == 3) {
            return new VideoViewHolder(view);
        }


        if (viewType == 4) {
            return new UnkonwViewHolder(view);
        }

        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, final int position) {


        // Header rows carry no data, so nothing is bound for them.
        if (getItemViewType(position) == TYPE_HEAD) {
        } else {


            // Every non-header holder is cast to CircleViewHolder, so each holder created for
            // types 1 to 4 must be of that type for the shared fields below to work.
            final CircleViewHolder holder = (CircleViewHolder) holder1;
            final CourseReviewListBean item = datas.get(position);


            String name = item.getDynamicRVO().getBname();
            String headUrl = item.getDynamicRVO().getHpImgUrl();
            holder.timeTv.setText(item.getDynamicRVO().getCreateDate());
            holder.nameTv.setText(name);

            GlideUtils.loadImage(context, headUrl, holder.headIv);


            holder.praiseIcon.setTypeface(iconFont);
            holder.iconComment.setTypeface(iconFont);


            CourseReviewListBean.CommentAndLikeVOBean commentAndLikeVO = item.getCommentAndLikeVO();


            holder.tvCommentCount.setText(commentAndLikeVO.getCommentCount());
            holder.tvPraiseCount.setText(commentAndLikeVO.getLikeCount());


            final String content;
            if (item.getDynamicRVO().getDanamicDetailsTxtVO() == null) {
                content = "";
            } else {
                content = item.getDynamicRVO().getDanamicDetailsTxtVO()
                        .getTxt();
            }


            // Text longer than 100 characters starts collapsed and shorter text starts expanded: a
            // 150 character post gets setExpand(false), an 80 character one setExpand(true). The
            // state is set on each bind because recycled views keep the previous row's state.
            if (!TextUtils.isEmpty(content)) {
                if (content.length() > 100) {
                    holder.contentTv.setExpand(false);
                } else {
                    holder.contentTv.setExpand(true);
                }
                holder.contentTv.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                    @Override
                    public void statusChange(boolean isExpand) {
                    }
                });

                holder.contentTv.setText(UrlUtils.formatUrlString(content));
            }
            // An absent details object or empty text hides the text view; its old text is left in
            // place but not shown.
            holder.contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

            // Visibility is reset from the item's flag on each bind, so a recycled row does not
            // keep the button of an earlier post.
            holder.deleteBtn.setVisibility(item.getDynamicRVO().getShowDelBtn() ? View.VISIBLE : View.GONE);

            // The delete click passes the current position and the dynamic id to the activity. It
            // does nothing until setMakeComplaintsActivity has been called.
            holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ( mActivity != null ){
                        // The position is read when the button is clicked, not captured at bind
                        // time, so it stays right after earlier rows have been removed.
                        mActivity.delComplaints(holder.getLayoutPosition(),item.getDynamicRVO().getDid());
                    }
                }
            });


            holder.llDynamicItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole row opens a screen keyed by the post id under the "did" extra:
                    // vote posts open VoteActivity, all others open DynamicDetailsActivity.
                    String did = item.getDynamicRVO().getDid();
                    if (holder instanceof URLViewHolder) {
                        Bundle b = new Bundle();
                        b.putString("did", did);
                        Intent intent = new Intent();
                        intent.putExtras(b);
                        intent.setClass(context, VoteActivity.class);
                        context.startActivity(intent);

                    } else {
                        Bundle b = new Bundle();
                        b.putString("did", did);
                        Intent intent = new Intent();
                        intent.putExtras(b);
                        intent.setClass(context, DynamicDetailsActivity.class);
                        context.startActivity(intent);

                    }
                }
            });


            holder.urlTipTv.setVisibility(View.GONE);

            // Posts of the other kind show only the common parts bound above.
            if (holder instanceof UnkonwViewHolder) {

            } else if (holder instanceof URLViewHolder) {

                holder.rightOperateLayout.setVisibility(View.GONE);


                CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean danamicDetailsVote = item.getDynamicRVO().getDanamicDetailsVote();
                // Vote posts show the vote's image, its title and the voter count followed by a
                // fixed text suffix.
                GlideUtils.loadImage(context, danamicDetailsVote.getFileCosidUrl(), ((URLViewHolder) holder1).urlImageIv);
                ((URLViewHolder) holder).urlContentTv.setText(danamicDetailsVote.getTitle());
                ((URLViewHolder) holder).urlTvVoteCount.setText(danamicDetailsVote.getVoteUserNum() + "人已投票");
            } else if (holder instanceof ImageViewHolder) {

                List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> danamicDetailsFileVOArr = item.getDynamicRVO().getDanamicDetailsFileVOArr();

                // An empty or absent file list hides the grid; otherwise each file's primary URL
                // becomes one ImageViewInfo in the same order, so grid index i maps to file i.
                if (!CollectUtils.isEmpty(danamicDetailsFileVOArr)) {
                    List<ImageViewInfo> imgs = new ArrayList<>();
                    for (int i = 0; i < danamicDetailsFileVOArr.size(); i++) {
                        String primaryCosidUrl = danamicDetailsFileVOArr.get(i).getPrimaryCosidUrl();
                        imgs.add(new ImageViewInfo(primaryCosidUrl));
                    }

                    // A new grid adapter is built on every bind; it loads each image with Glide
                    // using the preview library's request options.
                    NineGridImageViewAdapter<ImageViewInfo> mAdapter = new NineGridImageViewAdapter<ImageViewInfo>() {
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
                    ((ImageViewHolder) holder).multiImageView.setVisibility(View.VISIBLE);
                    ((ImageViewHolder) holder).multiImageView.setAdapter(mAdapter);
                    ((ImageViewHolder) holder).multiImageView.setImagesData(imgs);

                    ((ImageViewHolder) holder).multiImageView.setItemImageClickListener(new ItemImageClickListener<ImageViewInfo>() {
                        @Override
                        public void onItemImageClick(Context context, ImageView imageView, int index, List<ImageViewInfo> list) {
                            //设置下动画的起始位置
                            computeBoundsBackward(((ImageViewHolder) holder).multiImageView, list);
                            // Before opening the preview, each thumbnail's on-screen bounds are
                            // stored in the list so the preview can animate from them. The preview
                            // then starts at the tapped index with dot indicators. The cast needs
                            // the grid's context to be an Activity.
                            PreviewBuilder.from((Activity) context)
                                    .setImgs(list)
                                    .setCurrentIndex(index)
                                    .setType(PreviewBuilder.IndicatorType.Dot)
                                    .start();//启动
                        }
                    });
                } else {
                    ((ImageViewHolder) holder).multiImageView.setVisibility(View.GONE);
                }

            } else if (holder instanceof VideoViewHolder) {
                // Video posts take both values from the first file entry: its primary URL is the
                // cover image and its file URL the video to play.
                final String coverUrl = item.getDynamicRVO().getDanamicDetailsFileVOArr().get(0).getPrimaryCosidUrl();
                final String videoUrl = item.getDynamicRVO().getDanamicDetailsFileVOArr().get(0).getFileCosidUrl();
                GlideUtils.loadImage(context, coverUrl, ((VideoViewHolder) holder).ivVideoCover);
                ((VideoViewHolder) holder).ivVideoPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The player gets both URLs as one Video object serialised to JSON under
                        // the "video" extra; the zero transitions open it without the default
                        // window animation.
                        Video video = new Video();
                        video.setImageUrl(coverUrl);
                        video.setVideoUrl(videoUrl);
                        String videoString = GsonUtil.GsonString(video);

                        Bundle b = new Bundle();
                        b.putString("video", videoString);
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        intent.putExtras(b);
                        context.startActivity(intent);
                        mActivity.overridePendingTransition(0,0);
                    }
                });
            }

            // The comment body is hidden for every item row.
            holder.digCommentBody.setVisibility(View.GONE);

        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * ctor
         *
         * @param itemView
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);

        }
    }


    /**
     * Removes the row from the backing list and notifies only that removal, so the other rows keep
     * their views and move up. The index must be valid for the current list, as the layout
     * position sent by the delete click is.
     */
    public void updateCommentUI(final int adapterPosition){
        datas.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
    }



    /**
     * Pairs grid child i with list entry i and records that child's visible rectangle in screen
     * coordinates; a null child leaves an empty Rect. The list needs at least as many entries as
     * the grid has children.
     */
    private void computeBoundsBackward(NineGridImageView<ImageViewInfo> multiImageView, List<ImageViewInfo> infoList) {
        for (int i = 0; i < multiImageView.getChildCount(); i++) {
            View itemView = multiImageView.getChildAt(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView;
                thumbView.getGlobalVisibleRect(bounds);
            }
            infoList.get(i).setBounds(bounds);
            infoList.get(i).setUrl(infoList.get(i).getUrl());
        }
    }
}
