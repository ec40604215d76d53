/*
 * Shows graduated students as RecyclerView rows with a name and an avatar, in one of two modes. In
 * normal mode, tapping a row passes its position to the registered OnItemClickListener. In select
 * mode, the tap toggles that position's checked flag, posts an event with code 36 and redraws the
 * row. Checked state is kept in a SparseBooleanArray keyed by position. getSelectedItem maps that
 * state back to list entries, and updateDataSet clears it whenever the list is replaced.
 */
package com.calvalia.tuitui.ui.home.work.review.student;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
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

import java.util.ArrayList;
import java.util.List;

public class StudentGraduateAdapter extends RecyclerView.Adapter<StudentGraduateAdapter.MyViewHolder> {

    private Context mContext;
    private List<StudentListBean.ChildBuBidListSpbApiArrBean> stuList;
    /**
     * Decides whether rows show the check box and whether a tap toggles it. Change it through
     * setIsCanSelect so that every row redraws.
     */
    private boolean isCanSelect = false;
    public OnItemClickListener mListener;
    private boolean mIsSelectable = false;
    /**
     * Keyed by adapter position, not by student. A position that was never toggled reads as false.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

    public StudentGraduateAdapter(Context context, List<StudentListBean.ChildBuBidListSpbApiArrBean> stuList) {
        this.mContext = context;
        this.stuList = stuList;
    }

    @NonNull
    @Override
    public StudentGraduateAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_graduate_student, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StudentGraduateAdapter.MyViewHolder myViewHolder, final int position) {
        if(isCanSelect){
            myViewHolder.checkBox.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.checkBox.setVisibility(View.GONE);
        }
        // A new listener is set on every bind and captures that bind's position. A tap therefore
        // acts on the position from this holder's most recent bind.
        myViewHolder.rlStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isCanSelect){
                    if(isItemChecked(position)){
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                    // Posted on every toggle, both checking and unchecking, before the row is
                    // redrawn.
                    EventBusUtil.sendEvent(new MessageEvent<Integer>(36));
                    notifyItemChanged(position);
                }else {
                    // mListener must be set through setOnItemClickListener before a row can be
                    // tapped in normal mode, because it is called here without a null check.
                    mListener.onItemClick(position);
                }
            }
        });
        // Never-touched positions and unchecked positions both show the empty box, since get
        // returns false for absent keys.
        myViewHolder.checkBox.setImageResource(isItemChecked(position) ? R.mipmap.check_icon : R.mipmap.uncheck_icon);
        myViewHolder.tvName.setText(stuList.get(position).getNoteName());
        GlideUtils.loadImage(mContext,stuList.get(position).getFaceCoverThumbnailCosidUrl(),myViewHolder.headImg);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are drawn.
        return stuList == null ? 0 : stuList.size();
    }

    public void setIsCanSelect(boolean isCanSelect) {
        this.isCanSelect = isCanSelect;
        notifyDataSetChanged();
    }

    public void updateDataSet(List<StudentListBean.ChildBuBidListSpbApiArrBean> data) {
        this.stuList = data;
        // Positions taken from the old list would point at the wrong students, so every selection
        // is dropped.
        mSelectedPositions = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    private boolean isSelectable() {
        return mIsSelectable;
    }

    private void setSelectable(boolean selectable) {
        mIsSelectable = selectable;
    }

    /**
     * Walks positions from 0 up to the last one, in order. Example: with three students and
     * positions 0 and 2 checked, it returns the first and third entries. stuList must not be null
     * when this is called.
     */
    public List<StudentListBean.ChildBuBidListSpbApiArrBean> getSelectedItem() {
        List<StudentListBean.ChildBuBidListSpbApiArrBean> selectedItems = new ArrayList<>();
        for (int i = 0; i < stuList.size(); i++) {
            if (isItemChecked(i)) {
                selectedItems.add(stuList.get(i));
            }
        }
        return selectedItems;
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

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView once for each holder, not once per bind.
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int paramInt);
    }

    public void setOnItemClickListener(StudentGraduateAdapter.OnItemClickListener mListener) {
        this.mListener = mListener;
    }
}
