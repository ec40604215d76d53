/*
 * Drives a RecyclerView of feed posts whose row layout depends on each item's item type. Type 0 is
 * a header with no bound content. Types 1 through 4 share one post layout and pick a holder for a
 * vote card, an image grid, a video cover or a plain post. Binding fills in the shared author,
 * time, counts and text, hides the optional sections, then adds the part specific to the type.
 * Images open a full-screen preview and videos start a player screen. The list lives in datas from
 * the base adapter, and the updateCommentUI overloads change it in place and refresh only the
 * affected position.
 */
package com.calvalia.tuitui.ui.home.my.complaints.detail;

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

public class DynamicDetailsAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Icon font loaded once from the app assets in the constructor and applied to the praise and
     * comment icon views on every bind.
     */
    private Typeface iconFont;
    private DynamicDetailsActivity mActivity;

    public void setDynamicDetailsActivity(DynamicDetailsActivity activity) {
        this.mActivity = activity;
    }

    public DynamicDetailsAdapter(Context context) {
        this.context = context;
        iconFont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
    }

    public static final int TYPE_HEAD = 0;
    public static final int HEADVIEW_SIZE = 0;

    /**
     * The view type is whatever the item reports, so datas must be filled before the adapter is
     * queried; TYPE_HEAD only names the value 0.
     */
    @Override
    public int getItemViewType(int position) {
        //通过判断显示类型，来创建不同的View
        int flag = datas.get(position).getItemType();
        return flag;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == TYPE_HEAD) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.head_circle, viewGroup, false);
            return new HeaderViewHolder(view);
        } else {
            // Every non-header type inflates the same post layout; only the holder class differs,
            // and it decides which child views are read during binding.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_complaints, viewGroup, false);
            if (type == 1) {
                return new URLViewHolder(view);
            } else if (type == 2) {
                return new ImageViewHolder(view);
            } else if (type == 3) {
                return new VideoViewHolder(view);
            } else if (type == 4) {
                return new UnkonwViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Header rows keep the inflated head layout as it is, with nothing bound.
        if (getItemViewType(i) == TYPE_HEAD) {

        } else {
            // All four post holders are treated as CircleViewHolder here, so the shared fields
            // used below exist on each of them.
            final CircleViewHolder holder = (CircleViewHolder) viewHolder;
            final CourseReviewListBean itemData = datas.get(i);
            final String bname = itemData.getDynamicRVO().getBname();
            final String hpImgUrl = itemData.getDynamicRVO().getHpImgUrl();
            holder.timeTv.setText(itemData.getDynamicRVO().getCreateDate());
            holder.nameTv.setText(bname);
            GlideUtils.loadImage(context, hpImgUrl, holder.headIv);
            holder.praiseIcon.setTypeface(iconFont);
            holder.iconComment.setTypeface(iconFont);

            final CourseReviewListBean.CommentAndLikeVOBean commentAndLikeVO = itemData.getCommentAndLikeVO();

            holder.tvCommentCount.setText(commentAndLikeVO.getCommentCount());
            holder.tvPraiseCount.setText(commentAndLikeVO.getLikeCount());

            // Starts empty so that a post without a text section falls through to the hidden text
            // view below.
            String content = "";

            if (itemData.getDynamicRVO().getDanamicDetailsTxtVO() != null)
                content = itemData.getDynamicRVO().getDanamicDetailsTxtVO().getTxt();

            if (!TextUtils.isEmpty(content)) {
                // Text longer than 100 characters starts collapsed: a 150-character post is shown
                // folded, and a 60-character one is shown fully open.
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

            // Visibility is set on every bind, not only when content exists, because a recycled
            // holder may still show text from the previous post.
            holder.contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            holder.rightOperateLayout.setVisibility(View.GONE);
            holder.deleteBtn.setVisibility(itemData.getDynamicRVO().getShowDelBtn() ? View.VISIBLE : View.GONE);

            // The praise list, comment body and URL tip are always hidden in this adapter,
            // whatever the post type.
            holder.praiseListView.setVisibility(View.GONE);
            holder.digCommentBody.setVisibility(View.GONE);
            holder.urlTipTv.setVisibility(View.GONE);

            if (holder instanceof UnkonwViewHolder) {

            } else if (holder instanceof URLViewHolder) {
                holder.rightOperateLayout.setVisibility(View.GONE);
                final CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean danamicDetailsVote = itemData.getDynamicRVO().getDanamicDetailsVote();
                // A vote post shows the vote's cover image and title, and the voter count followed
                // by a fixed suffix, so 12 voters gives "12人已投票".
                GlideUtils.loadImage(context, danamicDetailsVote.getFileCosidUrl(), ((URLViewHolder) viewHolder).urlImageIv);
                ((URLViewHolder) holder).urlContentTv.setText(danamicDetailsVote.getTitle());
                ((URLViewHolder) holder).urlTvVoteCount.setText(danamicDetailsVote.getVoteUserNum() + "人已投票");
            } else if (holder instanceof ImageViewHolder) {
                // Each file entry contributes its primary URL as one grid image, in list order.
                final List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsFileVOArrBean> images = itemData.getDynamicRVO().getDanamicDetailsFileVOArr();

                if (!CollectUtils.isEmpty(images)) {
                    List<ImageViewInfo> imageViewInfoList = new ArrayList<>();
                    for (int index = 0; index < images.size(); index++) {
                        String url = images.get(index).getPrimaryCosidUrl();
                        ImageViewInfo imageViewInfo = new ImageViewInfo(url);
                        imageViewInfoList.add(imageViewInfo);
                    }

                    // A new grid adapter is built on every bind, and it loads each image with
                    // Glide using the request options from GlideMediaLoader.
                    NineGridImageViewAdapter adapter = new NineGridImageViewAdapter<ImageViewInfo>() {
                        @Override
                        protected void onDisplayImage(Context context, ImageView imageView, ImageViewInfo item) {
                            Glide.with(imageView.getContext()).load(item.getUrl()).apply(GlideMediaLoader.getRequestOptions()).into(imageView);
                        }

                        @Override
                        protected ImageView generateImageView(Context context) {
                            return super.generateImageView(context);
                        }
                    };

                    ((ImageViewHolder) holder).multiImageView.setAdapter(adapter);
                    ((ImageViewHolder) holder).multiImageView.setImagesData(imageViewInfoList);

                    ((ImageViewHolder) holder).multiImageView.setItemImageClickListener(new ItemImageClickListener<ImageViewInfo>() {
                        @Override
                        public void onItemImageClick(Context context, ImageView imageView, int index, List<ImageViewInfo> list) {
                            // Bounds are captured just before the preview starts, so they match
                            // where the thumbnails sit on screen at the moment of the tap.
                            computeBoundsBackward(((ImageViewHolder) holder).multiImageView, list);
                            // The context passed to the click callback is cast to Activity, so the
                            // grid must be hosted in an activity's view hierarchy.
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

            } else if (holder instanceof VideoViewHolder) {
                // Video posts use only the first file entry, taking its primary URL as the cover
                // and its file URL as the playable source, so that list must hold at least one
                // entry.
                final String coverUrl = itemData.getDynamicRVO().getDanamicDetailsFileVOArr().get(0).getPrimaryCosidUrl();
                final String videoUrl = itemData.getDynamicRVO().getDanamicDetailsFileVOArr().get(0).getFileCosidUrl();

                GlideUtils.loadImage(context, coverUrl, ((VideoViewHolder) holder).ivVideoCover);

                ((VideoViewHolder) holder).ivVideoPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cover and video URLs are packed into a Video, turned into a JSON
                        // string and passed to the player screen under the "video" extra.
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
        }
    }

    /**
     * Holder for the header row; it keeps no view references because nothing is bound into it.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View headview) {
            super(headview);


        }

    }

    /**
     * 数据长度
     *
     * @return
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Removes a whole post and animates only that row out; every later position shifts down by
     * one.
     */
    public void updateCommentUI(int position) {
        datas.remove(position);
        notifyItemRemoved(position);

    }


    /**
     * 删除评论
     *
     * @param position
     */
    public void updateCommentUI(int position, int commentPosition) {
        // Changes the post's own comment list and then rebinds that single row, so the adapter
        // data and the row on screen stay in step.
        List<CourseReviewListBean.CommentAndLikeVOBean.CommentListBean> commentList = datas.get(position).getCommentAndLikeVO().getCommentList();
        commentList.remove(commentPosition);
        notifyItemChanged(position);
    }

    /**
     * Appends the new comment to the end of the post's comment list and rebinds only that row.
     */
    public void updateCommentUI(int position, CourseReviewListBean.CommentAndLikeVOBean.CommentListBean commentListBean) {
        datas.get(position).getCommentAndLikeVO().getCommentList().add(commentListBean);
        notifyItemChanged(position);
    }

    /**
     * Stores each grid child's visible rectangle, in global coordinates, into the matching
     * ImageViewInfo, pairing child i with list entry i. A null child leaves an empty Rect. The
     * list must have at least as many entries as the grid has children.
     */
    private void computeBoundsBackward(NineGridImageView<ImageViewInfo> nineGridImageView, List<ImageViewInfo> photoList) {
        for (int i = 0; i < nineGridImageView.getChildCount(); i++) {
            View itemView = nineGridImageView.getChildAt(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView;
                thumbView.getGlobalVisibleRect(bounds);
            }
            photoList.get(i).setBounds(bounds);
            photoList.get(i).setUrl(photoList.get(i).getUrl());
        }

    }


}
