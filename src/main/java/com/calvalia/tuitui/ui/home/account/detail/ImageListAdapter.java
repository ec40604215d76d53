/*
 * Fills the item_card_img_detail layout once per LocalMedia entry for a RecyclerView. For each
 * entry, convert loads the media's path into the row's iv_photo image through GlideUtils, using
 * the context passed to the constructor.
 */
package com.calvalia.tuitui.ui.home.account.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.utils.GlideUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private Context mContext;

    public ImageListAdapter(Context context, @Nullable List<LocalMedia> data) {
        super(R.layout.item_card_img_detail, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // The row layout must contain an ImageView with id iv_photo, and the path is passed to
        // GlideUtils unchecked.
        ImageView view = helper.getView(R.id.iv_photo);
        GlideUtils.loadImage(mContext, item.getPath(), view);
    }
}
