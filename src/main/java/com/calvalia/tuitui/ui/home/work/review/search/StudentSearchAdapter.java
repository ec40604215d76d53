/*
 * Shows one row per student bean in the list passed in, which is the activity's own result list.
 * Checked state is stored on each bean through setChecked and getChecked, not in the adapter, so
 * it survives view recycling and is what getSelectedItem scans. When selection is on, a row tap
 * checks the row and never unchecks it. It then calls activity.selectStudentCallback, redraws that
 * row and finally calls the item click listener.
 */
package com.calvalia.tuitui.ui.home.work.review.search;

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
import com.calvalia.tuitui.entity.response.StudentListBean;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GlideUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class StudentSearchAdapter extends RecyclerView.Adapter<StudentSearchAdapter.MyViewHolder> {
    private StudentSearchActivity activity;
    private Context mContext;
    private List<StudentListBean.ChildBuBidListSpbApiArrBean> mList;
    /**
     * Off by default, so rows hide their checkbox until setIsCanSelect(true) is called.
     */
    private boolean isCanSelect = false ;
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Every row tap calls this listener, so it must be set before any row can be tapped.
     */
    public OnItemClickListener mListener;

    /**
     * The list is kept by reference, so changes the caller makes to it show up after a notify
     * call.
     */
    public StudentSearchAdapter(StudentSearchActivity activity, Context mContext, @Nullable List<StudentListBean.ChildBuBidListSpbApiArrBean> mList){
        this.mContext = mContext;
        this.mList = mList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_student,parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getNoteName());
        GlideUtils.loadImage(mContext, mList.get(position).getFaceCoverCosidUrl(), holder.headImg);
        // Rows are recycled, so visibility is set in both branches; otherwise a hidden or shown
        // checkbox could carry over to another row.
        if(isCanSelect){
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setImageResource(isItemChecked(position) ?
                    R.mipmap.check_icon : R.mipmap.uncheck_icon);
        }else {
            holder.checkBox.setVisibility(View.GONE);
        }

        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isCanSelect){
                    // Tapping a row that is already checked leaves it checked.
                    if(!isItemChecked(position)){
                        setItemChecked(position, true);
                    }
                    activity.selectStudentCallback();
                    // Redraws only the tapped row so its checkbox icon updates.
                    notifyItemChanged(position);
                }
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }


    /**
     * 获取选择的列表
     */
    public List<StudentListBean.ChildBuBidListSpbApiArrBean> getSelectedItem(){
        List<StudentListBean.ChildBuBidListSpbApiArrBean> list = new ArrayList<>();
        // Walks every row and keeps those whose bean is checked, in list order.
        for(int i = 0; i < mList.size(); i++){
            if(isItemChecked(i)){
                list.add(mList.get(i));
            }
        }

        return list;
    }

    public void setIsCanSelect(boolean select){
        isCanSelect = select;
        notifyDataSetChanged();
    }

    /**
     * 选中item
     */
    private void setItemChecked(int pos, boolean isSelected){
        mList.get(pos).setChecked(isSelected);
    }

    /**
     * 判断item是否被选中
     */
    private boolean isItemChecked(int pos){
        // Returns false for a null or empty list before any index lookup.
        if(CollectUtils.isEmpty(mList)){
            return false;
        }
        return mList.get(pos).getChecked();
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

        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
}
