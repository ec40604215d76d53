/*
 * Shows picked media as square thumbnails, three to a row, with an add tile at the end while fewer
 * than maxNum items are shown. The caller hands in the list through setImageUrlList, and the
 * adapter keeps that same list object rather than a copy. Each cell reports taps on its picture or
 * its delete badge to the two listener interfaces by layout position. Listeners decide what a tap
 * means by comparing that position with the list size.
 */
package com.calvalia.tuitui.ui.home.account.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.utils.GlideUtils;
import com.calvalia.tuitui.utils.ScreenUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ShowImageAdapter extends RecyclerView.Adapter<ShowImageAdapter.ViewHolder> {
    private OnPickerListener mOnPickerListener;
    private OnDeleteListener mOnDeleteListener;
    private Context mContext;
    /**
     * Starts empty, so before any list is supplied the adapter shows one add tile.
     */
    private List<LocalMedia> mImageUrlList = new ArrayList<>();
    /**
     * Upper limit on thumbnails; once the list reaches it, the add tile is no longer counted or
     * shown.
     */
    private int maxNum;

    public ShowImageAdapter(Context context, int maxNum) {
        mContext = context;
        this.maxNum = maxNum;
    }

    /**
     * Replaces the backing list and redraws every cell, so later changes the caller makes to this
     * list show up on the next notify.
     */
    public void setImageUrlList(List<LocalMedia> imageUrlList) {
        mImageUrlList = imageUrlList;
        notifyDataSetChanged();
    }

    public void setOnPickerListener(OnPickerListener onPickerListener) {
        mOnPickerListener = onPickerListener;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_multi_selector, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        int itemMarginWidth = 60;
        // Each cell is a square a third of the screen width after 60 px of margin, e.g. a 1080 px
        // screen gives (1080 - 60) / 3 = 340 px per side.
        int mWidth = (ScreenUtil.getScreenWidth(mContext) - itemMarginWidth) / 3;
        ViewGroup.LayoutParams params = holder.mImageView.getLayoutParams();
        params.width = mWidth;
        params.height = mWidth;
        holder.mImageView.setLayoutParams(params);

        // The slot one past the last image is the add tile, e.g. with 3 images position 3 is the
        // add tile. An empty list yields exactly one item, so position 0 is the add tile there.
        if (mImageUrlList.size() == 0 || mImageUrlList.size() == position) {
            holder.mImageViewDel.setVisibility(View.GONE);
            // The add tile has no delete badge and shows a fixed resource bitmap instead of a
            // loaded path.
            Bitmap photo = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.add_img_btn);
            holder.mImageView.setImageBitmap(photo);
        } else {
            holder.mImageViewDel.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, mImageUrlList.get(position).getPath(), holder.mImageView);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one extra slot for the add tile only below the limit, e.g. maxNum 9 with 3 images
        // gives 4 items, and 9 images gives 9 items.
        return mImageUrlList.size() < maxNum ? mImageUrlList.size() + 1 : mImageUrlList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mImageViewDel;
        ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageViewDel = itemView.findViewById(R.id.iv_del);
            mImageView = itemView.findViewById(R.id.iv_pic);
            // Both the picture and the badge route through onClick, which tells them apart by view
            // id.
            mImageViewDel.setOnClickListener(this);
            mImageView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_del:
                    // Both listeners are called without a null check, so they must be set before
                    // the cells can be tapped.
                    mOnDeleteListener.onDelete(getLayoutPosition());
                    break;
                case R.id.iv_pic:
                    // A picture tap on the add tile arrives here too, with position equal to the
                    // list size.
                    mOnPickerListener.onPicker(getLayoutPosition());
                    break;
            }
        }
    }

    public interface OnPickerListener {
        void onPicker(int position);
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
