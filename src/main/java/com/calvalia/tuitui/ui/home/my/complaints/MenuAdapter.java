/*
 * Shows each RelationBean as a tag, with its message as the text and its check flag as the
 * selection look. Checked tags get white text on the blue selected background; unchecked ones get
 * blue text on the plain background.
 */
package com.calvalia.tuitui.ui.home.my.complaints;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.RelationBean;

import java.util.List;

/**
 * 问题标签adapter
 */
public class MenuAdapter extends BaseQuickAdapter<RelationBean, BaseViewHolder> {

    private Context mContext;

    public MenuAdapter(Context context, @Nullable List<RelationBean> data) {
        super(R.layout.item_menu_tag, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, RelationBean item) {
        helper.setText(R.id.tv_tag_name, item.getMessage());

        TextView textView = helper.getView(R.id.tv_tag_name);
        textView.setText(item.getMessage());
        Resources resources = mContext.getResources();
        // Colour and background are both set on every bind, for either state, so a recycled tag
        // does not keep the look of the previous item.
        textView.setTextColor(item.getCheck() ? resources.getColor(R.color.white) :
                resources.getColor(R.color.font_0099FF));
        textView.setBackgroundResource(item.getCheck() ? R.drawable.card_tag_shape_select_circle_blue : R.drawable.card_tag_shape_select_circle);
    }
}
