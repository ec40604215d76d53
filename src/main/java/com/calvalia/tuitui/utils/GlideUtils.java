/*
 * Loads images into views through Glide, with or without a placeholder. The context passed to
 * Glide.with ties each request to that context's lifecycle.
 */
package com.calvalia.tuitui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // No request options, so the view gets no placeholder or error image.
        Glide.with(context).load(url).into(imageView);
    }

    /** The placeholder shows while loading and when the url is empty or fails. */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }
}
