// Stand-in for XUI's nine-grid image view (com.xuexiang.xui.widget.imageview.nine): a tap on one grid image.
package com.xuexiang.xui.widget.imageview.nine;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public interface ItemImageClickListener<T> {
    void onItemImageClick(Context context, ImageView imageView, int index, List<T> list);
}
