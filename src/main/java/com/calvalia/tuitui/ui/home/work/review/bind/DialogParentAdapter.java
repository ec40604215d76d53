/*
 * BaseQuickAdapter that fills each item_bind_parent_list row from an AllParentBean. The avatar is
 * loaded through GlideUtils, and the relation label shows the bean's relation message. When no
 * relation is set, the label shows a prompt to choose a role in a lighter colour.
 */
package com.calvalia.tuitui.ui.home.work.review.bind;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.AllParentBean;
import com.calvalia.tuitui.utils.GlideUtils;

import java.util.List;

public class DialogParentAdapter extends BaseQuickAdapter<AllParentBean, BaseViewHolder> {
    private Context mContext;

    public DialogParentAdapter(Context context, List<AllParentBean> bindParentList) {
        super(R.layout.item_bind_parent_list, bindParentList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllParentBean bindParentBean) {

        GlideUtils.loadImage(mContext, bindParentBean.getUserInfoRVO().getHeadImgUrl(), (ImageView) helper.getView(R.id.iv_head));

        TextView tv = helper.getView(R.id.tv_relation);
        String msg = bindParentBean.getRelationMsg();
        // TextUtils.isEmpty treats null and empty text alike, so both show the prompt in
        // font_999999, while a set message uses font_333333. Both branches set the colour because
        // recycled rows keep the colour from the last bind.
        if (TextUtils.isEmpty(msg)) {
            msg = "请选择角色";
            tv.setTextColor(mContext.getResources().getColor(R.color.font_999999));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.font_333333));
        }
        helper.setText(R.id.tv_relation, msg);
    }
}
