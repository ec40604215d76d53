package com.calvalia.tuitui.ui.home.work.review;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.utils.GlideUtils;

import java.util.List;

/**
 * Adapter mixing group title rows (convertHead) with student cells (convert). Headers and items
 * share one data list.
 */
public class AllStudentAdapter extends BaseSectionQuickAdapter<AllStudentSection, BaseViewHolder> {


    private Context mContext;
    private Typeface iconFont;

    public AllStudentAdapter(Context context, int layoutResId, int sectionHeadResId, List<AllStudentSection> data) {
        super(layoutResId, sectionHeadResId, data);
        mContext = context;
        mData = data;
        iconFont = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont.ttf");
    }


    @Override
    protected void convertHead(BaseViewHolder helper, AllStudentSection item) {
        helper.setText(R.id.tv_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllStudentSection item) {
        GlideUtils.loadImage(mContext, item.t.getFaceCoverCosidUrl(), (ImageView) helper.getView(R.id.head_img));
        helper.setText(R.id.tv_name, item.t.getNoteName());

        TextView view = helper.getView(R.id.unread_num);
        String unreadMsgNum = item.t.getUnreadMsgNum();
        // The unread badge is shown only for a non-empty count other than "0".
        if (!TextUtils.isEmpty(unreadMsgNum) && !"0".equals(unreadMsgNum)) {
            view.setVisibility(View.VISIBLE);
            view.setText(unreadMsgNum);
        }
        String lastCreviewDate = item.t.getLastCreviewDate();
        // The state label is shown only when a last review date exists, and is hidden otherwise.
        helper.<TextView>getView(R.id.tv_state).setVisibility(TextUtils.isEmpty(lastCreviewDate) ? View.GONE : View.VISIBLE);
    }


}
