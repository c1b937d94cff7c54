/*
 * Binds a list of Double scores to the rows of a screening popup. The row at checkPosition gets a
 * visible check icon and teal text. setData is the only way to change the list and the selection,
 * and it rebinds every row. Taps go to an optional IOnItemClickListener with the score and its
 * position, and the caller must call setData again to move the check.
 */
package ctrip.android.destination.view.story.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.view.R;

import java.util.ArrayList;
import java.util.List;

public class GSTrioShootScreenPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before the first setData; after that it refers to
     * the caller's own list, not a copy.
     */
    private List<Double> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Defaults to 0, so the first row shows as checked until setData says otherwise; a value
     * outside the list range leaves every row unchecked.
     */
    private int checkPosition;

    public GSTrioShootScreenPopAdapter(Context context) {
        super();
        mContext = context;
    }

    public static class ScreenViewHolder extends RecyclerView.ViewHolder {
        private TextView mScreenTv;
        private ImageView mCheckIv;

        public ScreenViewHolder(View view) {
            super(view);
            mScreenTv = (TextView) view.findViewById(R.id.gs_trip_shoot_screen_item_tv);
            mCheckIv = (ImageView) view.findViewById(R.id.gs_trip_shoot_screen_check_iv);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
            .inflate(R.layout.gs_trip_shoot_screen_pop_item_layout, parent, false);
        return new ScreenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ScreenViewHolder screenViewHolder = (ScreenViewHolder) holder;
        StringBuilder screenStr = new StringBuilder();
        if (checkPosition == position) {
            screenViewHolder.mCheckIv.setVisibility(View.VISIBLE);
            screenViewHolder.mScreenTv.setTextColor(Color.parseColor("#2FCFBB"));
        } else {
            // Both branches set visibility and color because holders are recycled; without the
            // else, a reused row would keep a stale check.
            screenViewHolder.mCheckIv.setVisibility(View.GONE);
            screenViewHolder.mScreenTv.setTextColor(Color.parseColor("#333333"));
        }
        // A score of 0 selects the all label; otherwise intValue drops the fraction, so 4.5 is
        // shown as 4 followed by the score suffix string.
        if (mList.get(position) == 0) {
            screenViewHolder.mScreenTv.setText(R.string.is_all_screen);
        } else {
            screenViewHolder.mScreenTv.setText(screenStr.append(mList.get(position).intValue())
                .append(mContext.getString(R.string.page_screen_score)).toString());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(mList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setData(List<Double> list, int checkPosition) {
        mList = list;
        this.checkPosition = checkPosition;
        notifyDataSetChanged();
    }

    private IOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface IOnItemClickListener {
        void onItemClicked(Double score, int position);
    }
}
