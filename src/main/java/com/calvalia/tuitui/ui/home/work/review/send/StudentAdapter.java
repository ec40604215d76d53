/*
 * Shows one row per student in a RecyclerView, with a face image, a name, a status badge and a
 * check mark. Selection lives in each student item's checked flag, not in the adapter. Tapping a
 * row toggles that flag only while selection mode is on and only if the item's nowFileSendStatus
 * is not "1". Each toggle posts MessageEvent 48 and redraws the row. checkStudents pre-checks the
 * students matched by face identification. getSelectedItem returns the whole list, so callers
 * filter by the flag themselves.
 */
package com.calvalia.tuitui.ui.home.work.review.send;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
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
import com.calvalia.tuitui.entity.response.FaceIdentificationBean;
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.utils.GlideUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.MyViewHolder> {

    /**
     * Assigned by reference in the constructor and in updateDataSet. Checked flags written here
     * change the caller's own item objects. A null list shows no rows.
     */
    private List<StudentListBean.ChildBuBidListSpbApiArrBean> mData;
    private Context mContext;
    /**
     * Selection mode, off until setIsCanSelect(true) is called.
     */
    private boolean isCanSelect = false;
    /**
     * Receives taps on the status badge. It is called without a null check.
     */
    public StudentAdapter.OnItemClickListener mListener;

    public StudentAdapter(Context context, @Nullable List<StudentListBean.ChildBuBidListSpbApiArrBean> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_photo_list, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final StudentAdapter.MyViewHolder holder, final int position) {
        // Read once per bind and captured by the row listener. The listener therefore applies the
        // status the item had when it was bound.
        String nowFileSendStatus = mData.get(position).getNowFileSendStatus();

        holder.rlStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows already sent (status "1") cannot be toggled. For example, with selection on
                // and status "1", a tap changes nothing and posts no event.
                if (isCanSelect && !"1".equals(nowFileSendStatus)) {
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                    // Posted once per toggle, before the row is redrawn, so subscribers can read
                    // the updated flags.
                    EventBusUtil.sendEvent(new MessageEvent<>(48));
                    notifyItemChanged(position);
                }
            }
        });


        holder.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnItemClickListener must have been called before any badge can be tapped. The
                // position passed is the one captured at bind time.
                mListener.onItemClick(view, position);
            }
        });

        String bindKfIs = mData.get(position).getBindKfIs();
        String noteName = mData.get(position).getNoteName();
        // When bindKfIs is "1" the badge is hidden. Otherwise it reads 未创建 if the note name is
        // empty, or 未绑定 if a name exists. For example, bindKfIs "0" with an empty noteName gives a
        // visible 未创建 badge.
        if ("1".equals(bindKfIs)) {
            holder.tvState.setVisibility(View.GONE);
        } else {
            holder.tvState.setText(TextUtils.isEmpty(noteName) ? "未创建" : "未绑定");
            // Restores the background saved in the holder, because a recycled row may still carry
            // the gray sent shape set below.
            ViewCompat.setBackground(holder.tvState, holder.stateBackground);
            holder.tvState.setVisibility(View.VISIBLE);
        }

        // Runs after the bind rule, so a sent item always shows a visible 已发送 badge on the gray
        // shape, even when bindKfIs is "1".
        if (!TextUtils.isEmpty(nowFileSendStatus) && "1".equals(nowFileSendStatus)) {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText("已发送");
            holder.tvState.setBackgroundResource(R.drawable.send_photo_shape_gray);
        }


        // The check mark appears under the same condition that allows tapping: selection mode on
        // and the item not yet sent.
        if (isCanSelect && !"1".equals(nowFileSendStatus)) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }


        GlideUtils.loadImage(mContext, mData.get(position).getFaceCoverCosidUrl(), holder.headImg);
        // The image follows the item's flag even while hidden, so a recycled holder never shows a
        // stale state when it reappears.
        holder.checkBox.setImageResource(isItemChecked(position) ? R.mipmap.check_icon : R.mipmap.uncheck_icon);
        holder.tvName.setText(TextUtils.isEmpty(noteName) ? "......" : noteName);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Swaps the list reference and redraws every row. Checked flags now come from the new items.
     */
    public void updateDataSet(List<StudentListBean.ChildBuBidListSpbApiArrBean> data) {
        mData = data;
        notifyDataSetChanged();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_img)
        RadiusImageView headImg;
        @BindView(R.id.check_box)
        ImageView checkBox;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_student)
        RelativeLayout rlStudent;
        /**
         * The badge background as inflated, saved once per holder. Later binds use it to undo the
         * gray sent shape.
         */
        Drawable stateBackground;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            stateBackground = tvState.getBackground();
        }
    }


    /**
     * 设置选中状态
     *
     * @param position
     * @param isChecked
     */
    private void setItemChecked(int position, boolean isChecked) {
        mData.get(position).setChecked(isChecked);
    }

    /**
     * 获取选中状态
     *
     * @param position
     */
    private boolean isItemChecked(int position) {
        return mData.get(position).getChecked();
    }

    /**
     * 返回全部数据（含选中状态）
     *
     * @return
     */
    public List<StudentListBean.ChildBuBidListSpbApiArrBean> getSelectedItem() {
        // Returns every item, checked or not. Callers pick the selected ones by each item's
        // checked flag.
        return mData;
    }

    /**
     * 选中识别到的学生
     *
     * @param mPhotoData
     */
    public void checkStudents(List<FaceIdentificationBean.SpbSendGetSubApiArrBean> mPhotoData) {
        // Compares every identified face with every student by spbid, and sets the flag on each
        // match. Matches are only ever checked, never unchecked, so earlier selections stay. This
        // ignores both selection mode and send status. For example, faces [A, C] against students
        // [A, B, C] check the first and third rows.
        for (int i = 0; i < mPhotoData.size(); i++) {
            for (int j = 0; j < mData.size(); j++) {
                if (mPhotoData.get(i).getSpbid().equals(mData.get(j).getSpbid())) {
                    setItemChecked(j, true);
                }
            }
        }
        // Redraws every row once after all matches, since any number of rows may have changed.
        notifyDataSetChanged();
    }


    public void cancelSelectAll() {

    }

    /**
     * 是否开启多选模式
     *
     * @param isMulitLongClick
     */
    public void setIsCanSelect(boolean isMulitLongClick) {
        // Redraws all rows so check marks appear or disappear. Turning the mode off keeps the
        // checked flags as they are.
        isCanSelect = isMulitLongClick;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(StudentAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
