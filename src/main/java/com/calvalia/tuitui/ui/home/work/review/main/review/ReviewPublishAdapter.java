/*
 * Shows the selected review media as a grid of square thumbnails, with a trailing "add" tile while
 * fewer than maxNum items are present. The caller supplies the list through setImageUrlList and
 * gets taps back as positions. A tap on an item's delete icon goes to OnDeleteListener, and a tap
 * on any thumbnail, including the add tile, goes to OnPickerListener. The listener must tell the
 * add tile apart by comparing the position with the list size.
 */
package com.calvalia.tuitui.ui.home.work.review.main.review;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.request.ReviewLocalMedia;
import com.calvalia.tuitui.utils.GlideUtils;
import com.calvalia.tuitui.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ReviewPublishAdapter extends RecyclerView.Adapter<ReviewPublishAdapter.ViewHolder> {

    private Context mContext;

    /**
     * setImageUrlList stores the caller's list itself, so later changes to that list show up only
     * after another set call or notify.
     */
    private List<ReviewLocalMedia> mImageUrlList = new ArrayList<>();
    private OnPickerListener mOnPickerListener;
    private OnDeleteListener mOnDeleteListener;
    /**
     * Upper bound on items; once reached, the add tile is no longer counted.
     */
    private int maxNum;

    public ReviewPublishAdapter(Context context, int maxNum) {
        this.mContext = context;
        this.maxNum = maxNum;
    }

    public void setImageUrlList(List<ReviewLocalMedia> list) {
        mImageUrlList = list;
        notifyDataSetChanged();
    }

    public void setOnPickerListener(OnPickerListener onPickerListener) {
        this.mOnPickerListener = onPickerListener;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.mOnDeleteListener = onDeleteListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_multi_selector, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Three columns share the screen width minus 60 pixels of spacing; on a 1080-pixel screen
        // each tile is (1080 - 60) / 3 = 340 pixels square.
        int width = (ScreenUtil.getScreenWidth(mContext) - 20 * 3) / 3;
        ViewGroup.LayoutParams params = holder.mImageView.getLayoutParams();
        params.width = width;
        params.height = width;
        holder.mImageView.setLayoutParams(params);
        // Position equal to the list size is the extra add tile. With 3 items and maxNum 9 the
        // count is 4, and position 3 shows the add image with the delete icon hidden.
        if (mImageUrlList.size() == 0 || mImageUrlList.size() == position) {
            holder.mImageViewDel.setVisibility(View.GONE);
            holder.mImageView.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.add_img_btn));
        } else {
            holder.mImageViewDel.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, mImageUrlList.get(position).getPath(), holder.mImageView);
        }
    }

    @Override
    public int getItemCount() {
        // Returns size + 1 below the limit and size at it; with maxNum 9, 8 items give 9 tiles and
        // 9 items give 9 tiles with no add tile.
        return mImageUrlList.size() < maxNum ? mImageUrlList.size() + 1
                : mImageUrlList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mImageViewDel;
        ImageView mImageView;
        RelativeLayout rlImgLayout;

        public ViewHolder(View view) {
            super(view);
            mImageViewDel = view.findViewById(R.id.iv_del);
            mImageView = view.findViewById(R.id.iv_pic);
            rlImgLayout = view.findViewById(R.id.rl_img_layout);
            mImageViewDel.setOnClickListener(this);
            mImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is read at click time, so the reported position follows the
            // holder's current place rather than the one it was bound at.
            switch (v.getId()) {
                case R.id.iv_del:
                    mOnDeleteListener.onDelete(getLayoutPosition());
                    break;
                case R.id.iv_pic:
                    mOnPickerListener.onPicker(getLayoutPosition());
                    break;
            }
        }
    }

    /**
     * 打开图库监听
     */
    public interface OnPickerListener {
        void onPicker(int position);
    }

    /**
     * 删除监听
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
