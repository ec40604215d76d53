// Stand-in for XUI's image preview (com.xuexiang.xui.widget.imageview.preview.enitity): one image to preview.
package com.xuexiang.xui.widget.imageview.preview.enitity;

import android.graphics.Rect;

public interface IPreviewInfo {
    String getUrl();

    /** Where the thumbnail sits on screen. */
    Rect getBounds();
}
