/*
 * Shows a list of students as rows with avatar, name and an unread-message badge, and switches
 * between a tap mode and a multi-select mode. In tap mode a row click passes its position to the
 * registered OnItemClickListener. In select mode the click flips the checked flag stored on the
 * student bean itself, posts a MessageEvent through EventBusUtil and redraws that row. The adapter
 * keeps the list reference it is handed, here or in updateDataSet, so check state is written into
 * the caller's beans, and getSelectedItem hands that same list back for reading the choices.
 */
package com.calvalia.tuitui.ui.home.work.review.student;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.utils.GlideUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class StudentSelectAdapter extends RecyclerView.Adapter<StudentSelectAdapter.MyViewHolder>{

    /**
     * Decides both what a row click does and whether the check image is shown; it is changed only
     * through setIsCanSelect, which redraws every row.
     */
    private boolean isCanSelect = false;//选择学生时用

    private  Context mContext;
    /**
     * Must be set through setOnItemClickListener before a row is tapped outside select mode, since
     * the click handler calls it directly.
     */
    public OnItemClickListener mListener;//创建OnItemClickListener成员变量
    private Typeface iconFont;
    private List<StudentListBean.ChildBuBidListSpbApiArrBean> stuList;
    private boolean mIsSelectable = false;

    public StudentSelectAdapter(Context context, List<StudentListBean.ChildBuBidListSpbApiArrBean> listBeans) {
        mContext = context;
        stuList = listBeans;

        iconFont = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont.ttf");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_graduate_student, parent, false);


        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Visibility is set in both branches because holders are recycled and may still show the
        // other mode's state.
        if (isCanSelect) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        holder.rlStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener keeps the position from bind time. In select mode an unchecked row
                // becomes checked and a checked one unchecked, then notifyItemChanged rebinds only
                // this row so its icon switches.
                if (isCanSelect) {//可以批量操作
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                    EventBusUtil.sendEvent(new MessageEvent<String>(36));
                    notifyItemChanged(position);
                } else {
                   mListener.onItemClick(position);
                }
            }
        });


        String unreadNum = stuList.get(position).getUnreadMsgNum();
        // The badge shows only for a non-empty count other than "0": null, "" and "0" hide it,
        // while "3" shows 3.
        if (!TextUtils.isEmpty(unreadNum)&&!"0".equals(unreadNum)) {
            holder.unreadNum.setVisibility(View.VISIBLE);
            holder.unreadNum.setText(unreadNum);
        } else {
            holder.unreadNum.setVisibility(View.GONE);
        }

        // Set on every bind, not only in select mode, so a recycled holder never keeps another
        // student's icon.
        if (isItemChecked(position)) {//选中状态
            holder.checkBox.setImageResource(R.mipmap.check_icon);
        } else {
            holder.checkBox.setImageResource(R.mipmap.uncheck_icon);
        }

        holder.tvName.setText(stuList.get(position).getNoteName());
        GlideUtils.loadImage(mContext, stuList.get(position).getFaceCoverThumbnailCosidUrl(), holder.headImg);
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return stuList == null ? 0 : stuList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        RadiusImageView headImg;
        @BindView(R.id.unread_num)
        TextView unreadNum;
        @BindView(R.id.check_box)
        ImageView checkBox;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_student)
        RelativeLayout rlStudent;
        @BindView(R.id.icon_check)
        TextView iconCheck;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置是否可选择标签
     */
    public void setIsCanSelect(boolean isCan) {
        isCanSelect = isCan;
        // Full refresh because every visible row must show or hide its check box.
        notifyDataSetChanged();
    }

    //刷新数据
    public void updateDataSet(List<StudentListBean.ChildBuBidListSpbApiArrBean> listBeans) {
        // The new list replaces the old reference, so check flags are read from the new beans from
        // now on.
        stuList = listBeans;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void clearSelectState() {

    }


    /**
     * 设置item为选中状态
     */
    private void setItemChecked(int position, boolean isChecked) {
        stuList.get(position).setChecked(isChecked);
    }

    /**
     * 判断是否是选中状态
     */
    private boolean isItemChecked(int position) {
        return stuList.get(position).getChecked();
    }


    /**********************************多选操作******************************************/
    /**
     * 当前item是否可选择
     *
     * @return true，可选择，false，不可选择
     */
    private boolean isSelectable() {
        return mIsSelectable;
    }

    /**
     * 设置item可被选择
     *
     * @param selectable true，可选择，false，不可选择
     */
    private void setSelectable(boolean selectable) {
        mIsSelectable = selectable;
    }

    /**
     * 获取全部item，选中状态记录在各item中
     */
    public List<StudentListBean.ChildBuBidListSpbApiArrBean> getSelectedItem() {
        return stuList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


}
