/*
 * Shows one row per vote option in a RecyclerView, in one of two modes switched by setIsVote. In
 * the choosing mode, tapping a row toggles that option's checked flag. In the result mode, each
 * row shows a vote count, a percentage bar and a mark on the options the current user voted for.
 * The checked flags are stored on the list items, not in the adapter, so the caller reads the
 * selection from the same list. After each toggle the owning VoteActivity's updateUI runs before
 * the row is redrawn.
 */
package com.calvalia.tuitui.ui.home.my.complaints.vote;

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

public class VoteDetailAdapter extends RecyclerView.Adapter<VoteDetailAdapter.MyViewHolder> {
    private Context mContext;
    private List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean.DanamicDetailsVoteDetailsListBean> mList;
    public VoteDetailAdapter.OnItemClickListener mListener;
    private Typeface iconFont;
    private VoteActivity act;
    private boolean isVote = false;

    /**
     * The icon font is loaded from assets once here and reused on every bind. The list is kept as
     * the same object the caller passed in, not copied.
     */
    public VoteDetailAdapter(VoteActivity act, Context context, List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean.DanamicDetailsVoteDetailsListBean> list) {
        this.mContext = context;
        this.mList = list;
        this.act = act;
        iconFont = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont.ttf");

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vote_detail,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Tapping flips the item's flag, for example from false to true. The activity is then told
        // to refresh, and the row is rebound so the check icon matches the new flag.
        holder.llVoteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isItemChecked(position)){
                    setItemChecked(position,false);
                }else {
                    setItemChecked(position,true);
                }
                act.updateUI();
                notifyItemChanged(position);
            }
        });
        // Rows are recycled, so the icon is set on every bind rather than only when the flag
        // changes.
        holder.checkBox.setImageResource(isItemChecked(position) ? R.mipmap.check_icon : R.mipmap.uncheck_icon);
        holder.tvVoteName.setText(mList.get(position).getTitle());
        holder.tvVoteContent.setText(mList.get(position).getContent());
        String percentage = mList.get(position).getPercentage();
        // A decimal such as "33.3" is truncated; null, empty or another unparsable value gives 0.
        int progress = 0;
        if (percentage != null) {
            try {
                progress = (int) Double.parseDouble(percentage.trim());
            } catch (NumberFormatException e) {
                progress = 0;
            }
        }
        // The bar gets the whole-number value parsed above. For example, "33.3" becomes 33 here,
        // while tvProgress below shows "33.3%".
        holder.seekBar.setProgress(progress);
        // 进度条仅用于展示，拦截触摸
        holder.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the SeekBar never moves its own thumb.
                return true;
            }
        });

        // Both layouts get their visibility set on every bind, because a recycled row keeps
        // whatever visibility its previous item left behind.
        if (isVote) {
            holder.llVoteLayout.setVisibility(View.GONE);
            holder.llProgressLayout.setVisibility(View.VISIBLE);
            // The count is followed by a fixed one-character suffix.
            holder.tvCount.setText(mList.get(position).getVoteNum()+"\u7968");
            holder.tvProgress.setText(mList.get(position).getPercentage()+"%");

            //oneselfIsVote为1表示自己投过该项
            String oneselfIsVote = mList.get(position).getOneselfIsVote();
            if ("1".equals(oneselfIsVote)) {
            }

            holder.iconVoteCheck.setTypeface(iconFont);
            // Only the exact string "1" shows the mark; null or any other value hides it.
            holder.iconVoteCheck.setVisibility("1".equals(oneselfIsVote) ? View.VISIBLE : View.GONE);
        } else {
            holder.llVoteLayout.setVisibility(View.VISIBLE);
            holder.llProgressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Every row changes mode, so the whole list is rebound.
     */
    public void setIsVote(boolean bol) {
        this.isVote = bol;
        notifyDataSetChanged();
    }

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
            //绑定视图
            ButterKnife.bind(this, itemView);
        }
    }

    public void clearSelectState() {
    }

    /**
     * The flag is written onto the list item itself, so it lasts until the caller replaces the
     * list.
     */
    private void setItemChecked(int position, boolean isChecked) {
        mList.get(position).setChecked(isChecked);
    }

    private boolean isItemChecked(int position) {
        return mList.get(position).getChecked();
    }

    private boolean mIsSelectable = false;

    private boolean isSelectable() {
        return mIsSelectable;
    }

    private void setSelectable(boolean selectable) {
        mIsSelectable = selectable;
    }

    /**
     * Returns the whole list, not a filtered one. Callers tell which options are chosen from each
     * item's checked flag.
     */
    public List<CourseReviewListBean.DynamicRVOBean.DanamicDetailsVoteBean.DanamicDetailsVoteDetailsListBean> getSelectedItem() {
        return mList;
    }


    /**
     * A callback type that receives a row position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(VoteDetailAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }


}
