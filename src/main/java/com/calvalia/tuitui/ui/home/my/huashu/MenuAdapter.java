/*
 * Shows one row per group in the list handed in by its owner, each with the group name. A row's
 * name is painted in a highlight color only when its position equals the checked position. Taps on
 * a title are passed to the registered listener as that row's position. The owner decides what the
 * tap means and calls check to move the highlight, which redraws every row.
 */
package com.calvalia.tuitui.ui.home.my.huashu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.VerbalTrickBean;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * This is the owner's list object itself, so the owner must keep it and refill it in place,
     * then notify this adapter.
     */
    private List<VerbalTrickBean.SystemBean> list;

    /**
     * 当前选中的item
     */
    private int currentCheckedItemPosition;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public MenuAdapter(Context context, List<VerbalTrickBean.SystemBean> data) {
        list = data;
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        // -1 matches no adapter position, so no row starts highlighted.
        this.currentCheckedItemPosition = -1;
    }

    @Override
    public MenuAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_huashu_tab, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //设置组名
        holder.title.setText(list.get(position).getGroupName());
        holder.itemView.setTag(holder.title);

        // The color is set on both branches because row views are reused. A recycled row that was
        // highlighted would otherwise keep its old color.
        if (position == currentCheckedItemPosition) {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.font_208ae8));
        } else {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.font_333333));
        }

        // A row bound while no listener is set gets no click handler until it is bound again. The
        // lambda captures the position of this bind, which stays right because rows are redrawn
        // through full notifyDataSetChanged calls.
        if (null != mListener) {
            holder.title.setOnClickListener(view -> mListener.onItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only stores the value and redraws nothing. Use check when the change must show at once.
     */
    public void setDefaultCheckedItemPosition(int position) {
        this.currentCheckedItemPosition = position;
    }

    public int getCheckedItemPosition() {
        return currentCheckedItemPosition;
    }

    public void check(int position) {
        setDefaultCheckedItemPosition(position);
        // Redrawing every row lets the old highlighted row lose its color and the new one gain it.
        // For example, check(2) after check(0) repaints both, and check(-1) clears the highlight.
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tab)
        RelativeLayout tab;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
