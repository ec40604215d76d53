/*
 * RecyclerView adapter for parent search results. When selection is switched on, tapping a row
 * marks it as checked and reports the current selection to the owning SearchParentActivity. As in
 * BindParentAdapter, the checked flag is stored on the shared AllParentBean list, but a tap here
 * only sets the flag and never clears it. Every tap, with or without selection, ends by calling
 * the registered OnItemClickListener. getSelectedItem builds a new list that holds only the
 * checked beans.
 */
package com.calvalia.tuitui.ui.home.work.review.bind;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GlideUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class ParentSearchAdapter extends RecyclerView.Adapter<ParentSearchAdapter.MyViewHolder> {
    private Context mContext;
    private List<AllParentBean> mList;
    /**
     * Kept so that a tap can call selectStudentCallback directly, which reads getSelectedItem and
     * posts the result.
     */
    private SearchParentActivity activity;
    // 判断页面是否能选择
    private boolean isCanSelect = false;

    public ParentSearchAdapter(SearchParentActivity activity, Context context, @Nullable List<AllParentBean> list) {
        mContext = context;
        mList = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_student, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        myViewHolder.tvName.setText(mList.get(position).getUserInfoRVO().getCustomerAlias());
        GlideUtils.loadImage(mContext, mList.get(position).getUserInfoRVO().getHeadImgUrl(), myViewHolder.headImg);

        // With selection off, the icon is GONE and takes no space. With selection on, it is made
        // VISIBLE again in case this holder was hidden by an earlier bind.
        if (isCanSelect) {
            myViewHolder.checkBox.setVisibility(View.VISIBLE);
            myViewHolder.checkBox.setImageResource(isItemChecked(position) ? R.mipmap.check_icon : R.mipmap.uncheck_icon);
        } else {
            myViewHolder.checkBox.setVisibility(View.GONE);
        }

        myViewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before selectStudentCallback runs, so the posted selection
                // already includes this row. The redraw comes after that.
                if (isCanSelect) {
                    // 如果是选择页面点击即选中
                    if (!isItemChecked(position)) {
                        setItemChecked(position, true);
                    }
                    activity.selectStudentCallback();
                    notifyItemChanged(position);
                }
                // This runs on every tap and mListener has no null check, so
                // setOnItemClickListener must be called before any row can be clicked.
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Example: checked flags [false, true, true] produce a new list holding the second and third
     * beans, and the backing list is unchanged. Unlike isItemChecked, this loop requires mList to
     * be non-null.
     */
    public List<AllParentBean> getSelectedItem() {
        List<AllParentBean> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (isItemChecked(i)) {
                list.add(mList.get(i));
            }
        }
        return list;
    }

    /**
     * notifyDataSetChanged rebinds every row, so all check icons appear or disappear at once.
     */
    public void setIsCanSelect(boolean isCanSelect) {
        this.isCanSelect = isCanSelect;
        notifyDataSetChanged();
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
        // Returns false for an empty or null list. Otherwise item must be a valid position.
        if (CollectUtils.isEmpty(mList)) {
            return false;
        }
        return mList.get(item).getChecked();
    }

    //---------------------------------点击事件----------------------------------------------------
    public OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

}
