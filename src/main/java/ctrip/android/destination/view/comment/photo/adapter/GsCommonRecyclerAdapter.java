/*
 * Base RecyclerView adapter that inflates item views from a layout resource and leaves binding and
 * taps to subclasses. With a single layout every row uses mLayoutId. With a GsMultiTypeSupport,
 * getItemViewType returns a layout ID for each item and onCreateViewHolder inflates that ID, so
 * the view type and the layout resource are the same number. onBindViewHolder attaches click and
 * long-click handlers to each row before calling bindData, and all items are read from mData, the
 * list the caller passed in.
 */
package ctrip.android.destination.view.comment.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.view.comment.photo.listener.GsMultiTypeSupport;
import ctrip.android.destination.view.comment.photo.listener.GsOnItemClickListener;
import ctrip.android.destination.view.comment.photo.listener.GsOnLongClickListener;

import java.util.List;

public abstract class GsCommonRecyclerAdapter<T> extends RecyclerView.Adapter<GsViewHolder> {

    protected Context context; // 上下文
    protected LayoutInflater mInflater; // LayoutInflater
    protected int mLayoutId; // 布局ID
    protected GsMultiTypeSupport<T> mMultiTypeSupport; // GsMultiTypeSupport多类型入口类
    protected List<T> mData; // 数据集合
    protected GsOnItemClickListener mItemClickListener; // GsOnItemClickListener
    protected GsOnLongClickListener mLongClickListener; // GsOnLongClickListener

    /**
     * 使用单一itemType
     *
     * @param context  上下文
     * @param mData    数据
     * @param layoutId 布局ID
     */
    public GsCommonRecyclerAdapter(Context context, List<T> mData, int layoutId) {
        this.context = context;
        this.mData = mData;
        this.mLayoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * 使用多itemType
     *
     * @param context          上下文
     * @param mData            数据
     * @param multiTypeSupport GsMultiTypeSupport多类型入口类
     */
    public GsCommonRecyclerAdapter(Context context, List<T> mData, GsMultiTypeSupport<T> multiTypeSupport) {
        // Passes -1 as the layout ID. It is never inflated, because onCreateViewHolder replaces it
        // with the viewType whenever mMultiTypeSupport is set.
        this(context, mData, -1);
        this.mMultiTypeSupport = multiTypeSupport;
    }

    /**
     * Called for every tap on a row. mItemClickListener is not invoked here, so a subclass that
     * wants an outside listener told about taps must call it itself.
     */
    public abstract void onItemClick(int position, T data);


    /**
     * 创建新的ViewHolder，表示一个item
     *
     * @param parent   父容器
     * @param viewType 条目类型，多类型时即为布局ID
     * @return 返回ViewHolder
     */
    @NonNull
    @Override
    public GsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // In multi-type mode the view type produced by getItemViewType is a layout resource ID, so
        // it is inflated directly.
        if (mMultiTypeSupport != null) {
            mLayoutId = viewType;
        }
        View itemView = mInflater.inflate(mLayoutId, parent, false);
        GsViewHolder holder = new GsViewHolder(itemView);
        return holder;
    }

    /**
     * 绑定ViewHolder
     *
     * @param holder   ViewHolder
     * @param position ViewHolder的当前位置
     */
    @Override
    public void onBindViewHolder(@NonNull GsViewHolder holder, final int position) {
        // 设置监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound, while the item itself is
                // looked up in mData at tap time.
                onItemClick(position, mData.get(position));
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener the method returns false, so the long press is not consumed.
                if (mLongClickListener != null) {
                    return mLongClickListener.onLongClick(position, mData.get(position));
                }
                return false;
            }
        });
        bindData(holder, mData.get(position), position);
    }

    public abstract void bindData(GsViewHolder holder, T data, int position);

    /**
     * 获取item的数量
     *
     * @return 数据为空时返回0
     */
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 获取条目的类型
     *
     * @param position position
     * @return 多类型时返回布局ID作为类型
     */
    @Override
    public int getItemViewType(int position) {
        if (mMultiTypeSupport != null) {
            return mMultiTypeSupport.getLayoutIdAsType(mData.get(position), position);
        }
        // In single-layout mode every row gets the same default type.
        return super.getItemViewType(position);
    }


    public void setOnItemClickListener(GsOnItemClickListener<T> itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setOnLongClickListener(GsOnLongClickListener<T> longClickListener) {
        this.mLongClickListener = longClickListener;
    }

    public List<T> getmData() {
        return mData;
    }

    public void setmData(List<T> data) {
        // Replaces the contents in place, so mData must be non-null and modifiable. No change
        // notification is sent here, so the caller must notify the adapter afterwards.
        mData.clear();
        mData.addAll(data);
    }
}
