/*
 * Generic RecyclerView adapter that holds a list of items and one click listener, and leaves the
 * layout for each view type and the holder class to subclasses. onCreateViewHolder inflates the
 * subclass layout, changes its width and height only when the size hooks return something other
 * than their defaults, and then hands the view to getViewHolder. onBindViewHolder gives the holder
 * its item, its view type and the shared listener. setData and appendData both replace the shown
 * items and refresh the whole list.
 */
package ctrip.android.destination.view.story.v2.waterflow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.view.story.v2.waterflow.viewholder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持多种Item复用的通用adapter
 */
public abstract class BaseRecyclerViewAdapter<E, VH extends BaseRecyclerViewHolder<E>> extends
        RecyclerView.Adapter<VH> {

    protected List<E>                           data;
    protected BaseRecyclerViewHolder.OnItemClickListener<E> onItemClickListener;


    /**
     * 设置刷新数据
     */
    public void setData(List<E> data) {
        // The list is stored as given, not copied, so a later appendData clears and refills this
        // same list object.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 清空已有数据后添加新数据
     */
    public void appendData(List<? extends E> data) {
        // Replaces rather than appends: old items are cleared before the new ones are added. A
        // null argument fails at addAll with a NullPointerException.
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<E> getData() {
        return data;
    }

    /**
     * 设置item点击回调
     */
    public void setOnItemClickListener(
            BaseRecyclerViewHolder.OnItemClickListener<E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 获取某个viewType的布局id
     */
    @LayoutRes
    protected abstract int getItemLayoutResource(int viewType);

    /**
     * 获得ViewHolder
     */
    @NonNull
    protected abstract VH getViewHolder(Context context, View view, int viewType);


    /**
     * 获取道每个item的宽度
     */
    protected int getItemWidth(Context context) {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }


    /**
     * 获取道每个item的高度
     */
    protected int getItemHeight(Context context) {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so nothing is bound before data is set.
        return data != null ? data.size() : 0;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(getItemLayoutResource(viewType), parent, false);
        int width = getItemWidth(context);
        // Only non-default sizes are written into the inflated view's layout params. For example,
        // if getItemWidth returns 300, the width becomes 300, while MATCH_PARENT keeps the width
        // from the layout file. The params exist because inflate was given the parent.
        if (width != ViewGroup.LayoutParams.MATCH_PARENT) {
            view.getLayoutParams().width = width;
        }
        int height = getItemHeight(context);
        if (height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            view.getLayoutParams().height = height;
        }
        return getViewHolder(context, view, viewType);
    }

    @Override
    public void onBindViewHolder(
            @NonNull VH holder, int position) {

        holder.bindData(data.get(position), getItemViewType(position));
        // The listener is set again on every bind because holders are recycled between items.
        holder.setOnItemClickListener(onItemClickListener);
    }
}
