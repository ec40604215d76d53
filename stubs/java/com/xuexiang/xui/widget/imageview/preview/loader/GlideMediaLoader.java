// Stand-in for XUI's Glide media loader (com.xuexiang.xui.widget.imageview.preview.loader): the request options
// for thumbnails (cropped to fill, grey while loading or on error).
package com.xuexiang.xui.widget.imageview.preview.loader;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.request.RequestOptions;

public final class GlideMediaLoader {

    private GlideMediaLoader() {
    }

    public static RequestOptions getRequestOptions() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(new ColorDrawable(Color.LTGRAY))
                .error(new ColorDrawable(Color.GRAY));
    }
}
