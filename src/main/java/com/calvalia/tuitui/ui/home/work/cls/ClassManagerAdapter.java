/*
 * Shows the options of one vote as RecyclerView rows in two modes that setIsVote switches. While
 * choosing, each row shows a tappable check image; in result mode it shows the vote count, a
 * percentage bar and a mark on the user's own choice. Checked state lives on the list items
 * themselves through setChecked and getChecked, so it survives row recycling and can be read back
 * through getSelectedItem. A row tap flips that state, asks the activity to refresh through
 * updateUI, then rebinds only that row.
 */
package com.calvalia.tuitui.ui.home.work.cls;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;

import java.util.List;

public class ClassManagerAdapter extends RecyclerView.Adapter<ClassManagerAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Shared with the caller, not copied, so item state written by taps is visible through the
     * caller's own reference to this list.
     */
    private List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean.DanamicDetailsVoteDetailsListBean> mList;
    private boolean isVote = false;

    private boolean mIsSelectable = false;
    public OnItemClickListener mListener;
    private ClassManagerActivity act;
    /**
     * Loaded once in the constructor and reused for every row, instead of reading the asset on
     * each bind.
     */
    private Typeface iconFont;

    public ClassManagerAdapter(ClassManagerActivity act, Context mContext, List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean.DanamicDetailsVoteDetailsListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.act = act;
        //设置自定义字体
        iconFont = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont.ttf");
    }

    @NonNull
    @Override
    public ClassManagerAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vote_detail, parent, false);
        return new ClassManagerAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassManagerAdapter.MyViewHolder holder, final int position) {
        // Each bind sets a new listener that replaces the one from the row's previous item and
        // captures this bind's position.
        holder.llVoteLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (isItemChecked(position)) {
                    setItemChecked(position, false);

                } else {
                    setItemChecked(position, true);
                }
                // updateUI runs before the row redraw, so the activity sees the new checked state
                // first.
                act.updateUI();
                notifyItemChanged(position);
            }
        });

        // The image follows the item's checked flag. For example, one tap on an unchecked row sets
        // the flag to true, and notifyItemChanged rebinds the row so check_icon shows.
        holder.checkBox.setImageResource(isItemChecked(position) ? R.mipmap.check_icon : R.mipmap.uncheck_icon);
        holder.tvVoteName.setText(mList.get(position).getTitle());
        holder.tvVoteContent.setText(mList.get(position).getContent());
        String rate = mList.get(position).getPercentage();

        // For example, "35" gives progress 35 and the label "35%". A decimal such as "35.5" is
        // truncated; an empty string, null or other unparsable value gives progress 0.
        int progress = 0;
        if (rate != null) {
            try {
                progress = (int) Double.parseDouble(rate.trim());
            } catch (NumberFormatException e) {
                progress = 0;
            }
        }
        holder.seekBar.setProgress(progress);

        // Returning true consumes every touch, so the bar only displays the percentage and cannot
        // be dragged.
        holder.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        // In result mode the choosing layout is hidden. For example, an item with voteNum 12 and
        // percentage "35" shows "12票" and "35%".
        if (isVote) {
            holder.llVoteLayout.setVisibility(View.GONE);
            holder.llProgressLayout.setVisibility(View.VISIBLE);
            holder.tvCount.setText(mList.get(position).getVoteNum() + "票");
            // Unlike the bar, this label uses the raw string. A value of "35.5" shows as "35.5%"
            // while the bar gets 35, and null prints "null%".
            holder.tvProgress.setText(mList.get(position).getPercentage() + "%");


            String isMine = mList.get(position).getOneselfIsVote();
            if ("1".equals(isMine)) {
                //是否被选
            }

            holder.iconVoteCheck.setTypeface(iconFont);
            // Only the exact value "1" shows the mark; null or any other string hides it.
            holder.iconVoteCheck.setVisibility("1".equals(isMine) ? View.VISIBLE : View.GONE);
        } else {
            // Both branches set both layouts, so a recycled row never keeps the other mode's
            // visibility.
            holder.llVoteLayout.setVisibility(View.VISIBLE);
            holder.llProgressLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    public void setIsVote(boolean b) {
        isVote = b;
        // Every row is rebound because the mode changes the layout of all of them.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    private void setItemChecked(int position, boolean isChecked) {
        mList.get(position).setChecked(isChecked);
    }

    private boolean isItemChecked(int position) {
        return mList.get(position).getChecked();
    }

    private boolean isSelectable() {
        return mIsSelectable;
    }

    private void setSelectable(boolean selectable) {
        mIsSelectable = selectable;
    }


    /**
     * Returns the whole backing list, not only the checked items. To find the selection, read each
     * item's checked flag.
     */
    public List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean.DanamicDetailsVoteDetailsListBean> getSelectedItem() {
        return mList;
    }

    public void clearSelectState() {

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Binding happens in the constructor, so the fields are ready before the first
     * onBindViewHolder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_vote_name)
        TextView tvVoteName;

        @BindView(R.id.check_box)
        ImageView checkBox;

        @BindView(R.id.tv_vote_content)
        TextView tvVoteContent;

        @BindView(R.id.seek)
        SeekBar seekBar;

        @BindView(R.id.ll_vote_layout)
        LinearLayout llVoteLayout;

        @BindView(R.id.ll_progress_layout)
        LinearLayout llProgressLayout;

        @BindView(R.id.tv_count)
        TextView tvCount;

        @BindView(R.id.tv_progress)
        TextView tvProgress;

        @BindView(R.id.icon_vote_check)
        TextView iconVoteCheck;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
