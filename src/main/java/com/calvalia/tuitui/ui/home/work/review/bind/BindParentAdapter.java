/*
 * RecyclerView adapter that shows AllParentBean rows with an avatar, an alias and a check icon,
 * and flips a row's selection when it is tapped. Selection state is stored on the beans themselves
 * through setChecked and getChecked, so every change lands in the list the caller passed in. On
 * each tap the adapter flips the flag, posts a MessageEvent with code 50 through EventBusUtil, and
 * redraws only that row. getSelectedItem returns that same list.
 */
package com.calvalia.tuitui.ui.home.work.review.bind;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.AllParentBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GlideUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class BindParentAdapter extends RecyclerView.Adapter<BindParentAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The caller's list is used in place and never copied. If it is null, getItemCount reports 0.
     */
    private List<AllParentBean> mList;
    /**
     * Only the private isSelectable and setSelectable methods read or write this flag. Binding a
     * row never checks it.
     */
    private boolean mIsSelectable = false;

    public BindParentAdapter(Context context, List<AllParentBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_student, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // The listener keeps the position given to this bind call. It flips that bean's checked
        // flag (false becomes true, true becomes false), and notifyItemChanged then rebinds the
        // row so the icon line below swaps the image.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                } else {
                    setItemChecked(position, true);
                }
                // The event carries only the code and no data, and it is posted before the row is
                // redrawn.
                EventBusUtil.sendEvent(new MessageEvent(50));
                notifyItemChanged(position);
            }
        });

        // The icon is set on every bind because a recycled holder still shows the image from the
        // row it displayed before.
        holder.checkBox.setImageResource(isItemChecked(position) ? R.mipmap.check_icon : R.mipmap.uncheck_icon);
        holder.tvName.setText(mList.get(position).getUserInfoRVO().getCustomerAlias());

        // getUserInfoRVO() is used without a null check, so every bean must carry user info.
        GlideUtils.loadImage(mContext, mList.get(position).getUserInfoRVO().getHeadImgUrl(), holder.headImg);

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 设置是否选中
     */
    private void setItemChecked(int item, boolean isChecked) {
        mList.get(item).setChecked(isChecked);
    }

    /**
     * 判断是否被选中
     */
    private boolean isItemChecked(int item) {
            // This returns false for an empty or null list. A non-empty list is indexed directly,
            // so item must be a valid position.
            if (CollectUtils.isEmpty(mList)) {
                return false;
            }
            return mList.get(item).getChecked();
    }

    /**
     * 获取是否可选择
     */
    private boolean isSelectable() {
        return mIsSelectable;
    }

    /**
     * 设置是否可选择
     */
    private void setSelectable(boolean isSelectable) {
        mIsSelectable = isSelectable;
    }

    /**
     * 获取被选中项
     */
    public List<AllParentBean> getSelectedItem() {
        // Returns the backing list itself, with unchecked entries included. Each bean's checked
        // flag shows whether it was picked.
        return mList;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_head)
        RadiusImageView headImg;
        @BindView(R.id.check_box)
        ImageView checkBox;
        @BindView(R.id.tv_nickname)
        TextView tvName;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
