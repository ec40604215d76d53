/*
 * Renders the radar list's two row kinds. Header rows show the group title. Item rows show the
 * avatar, name, HTML-formatted action text, time and an optional picture from the behavior's biz
 * data. The constructor shares the fragment's list as mData, so the fragment's edits appear once
 * it calls notifyDataSetChanged.
 */
package com.calvalia.tuitui.ui.home.radar.behavior;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.RadarListBean;
import com.calvalia.tuitui.utils.GlideUtils;

import java.util.List;

public class RadarAdapter extends BaseSectionQuickAdapter<CommonSection, BaseViewHolder> {

    private Context mContext;
    private Typeface iconFont;

    public RadarAdapter(Context mContext,int layoutResId, int sectionHeadResId, List<CommonSection> mList) {
        super(layoutResId, sectionHeadResId,mList);
        this.mContext = mContext;
        // Assigning mData keeps the exact list instance, so the fragment and the adapter both read
        // and write one list.
        mData = mList;
        iconFont = Typeface.createFromAsset(this.mContext.getAssets(), "iconfont/iconfont.ttf");
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CommonSection item) {
        helper.setText(R.id.tv_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonSection item) {
        // The fragment wraps a behavior in every non-header row, so this cast holds for each item
        // row.
        RadarListBean.ListBean.BehaviorsBean dataDataJobj = (RadarListBean.ListBean.BehaviorsBean)item.t;
        GlideUtils.loadImage(mContext, dataDataJobj.getAvatar(), (ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_name,dataDataJobj.getName());
        String action = dataDataJobj.getAction();
        if(!TextUtils.isEmpty(action)){
            // Html.fromHtml turns markup in the action into styled text. An empty action clears
            // the text so a recycled row does not show old content.
            helper.setText(R.id.tv_content, Html.fromHtml(action));
        } else {
            helper.setText(R.id.tv_content, "");
        }
        helper.setText(R.id.tv_time,dataDataJobj.getCreateTime());
        ImageView ivRight = helper.getView(R.id.iv_right);
        RadarListBean.ListBean.BehaviorsBean.BizData bizData = dataDataJobj.getBizDataJobj();
        // The right picture is shown only when biz data carries a picture URL. Otherwise it is
        // hidden, which resets any visibility left over from a recycled row.
        if(bizData!=null){
            if(!TextUtils.isEmpty(bizData.getPictureCosidUrl())){
                ivRight.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, bizData.getPictureCosidUrl(), ivRight);
            } else {
                ivRight.setVisibility(View.GONE);
            }
        } else {
            ivRight.setVisibility(View.GONE);
        }
    }
}
