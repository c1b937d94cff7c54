/*
 * Binds GSTripShootSubTabModel entries to a sort-choice popup list, one text row per entry showing
 * its name. The row at checkPosition is drawn in teal and the others in dark grey. setData swaps
 * in the caller's list and the selected index together and redraws all rows. A tap hands the
 * entry's name, sort type and position to the registered IOnItemClickListener. The adapter never
 * moves the highlight itself, so the caller must call setData again to show a new choice.
 */
package ctrip.android.destination.view.story.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.view.story.entity.GSTripShootSubTabModel;
import ctrip.android.view.R;

import java.util.ArrayList;
import java.util.List;

public class GSTrioShootSortPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<GSTripShootSubTabModel> mList = new ArrayList<>();
    private int checkPosition;

    public GSTrioShootSortPopAdapter(Context context) {
        super();
        mContext = context;
    }

    public static class SortViewHolder extends RecyclerView.ViewHolder {
        private TextView mSortTv;

        public SortViewHolder(View view) {
            super(view);
            mSortTv = view.findViewById(R.id.gs_trip_shoot_sort_type_tv);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row takes the RecyclerView's
        // layout params and the RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.gs_trip_shoot_sort_pop_item_layoutt, parent, false);
        return new SortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        SortViewHolder sortViewHolder = (SortViewHolder) holder;
        sortViewHolder.mSortTv.setText(mList.get(position).getName());
        if (checkPosition == position) {
            sortViewHolder.mSortTv.setTextColor(Color.parseColor("#2FCFBB"));
        } else {
            // Resets the color on recycled rows that were highlighted when bound at another
            // position.
            sortViewHolder.mSortTv.setTextColor(Color.parseColor("#333333"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, or a null entry at this position, the tap is ignored.
                if (onItemClickListener != null && mList.get(position) != null) {
                    onItemClickListener.onItemClicked(mList.get(position).getName(), mList.get(position).getSortType(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setData(List<GSTripShootSubTabModel> list, int checkPosition) {
        mList = list;
        this.checkPosition = checkPosition;
        notifyDataSetChanged();
    }

    private IOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface IOnItemClickListener {
        void onItemClicked(String name, int sortType, int position);
    }
}
