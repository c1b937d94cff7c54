/*
 * A popup window that shows sort options as a vertical list with dividers, passes the tapped
 * option to the caller's listener and then closes itself. Each constructor stores the context and
 * then builds the content in initPopWindow. setData gives the options and the previous selection
 * to the adapter and installs the adapter's click callback. That callback reads
 * onItemClickListener when a click happens, so setOnItemClickListener may be called before or
 * after setData.
 */
package ctrip.android.destination.view.widget.tripshootview;

import ctrip.android.destination.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.view.story.adapter.GSTrioShootSortPopAdapter;
import ctrip.android.destination.view.story.entity.GSTripShootSubTabModel;

import java.util.List;

/**
 * 排序弹窗
 */
public class GSTripShootSortPopWindow extends PopupWindow {

    private RecyclerView mRv;
    private GSTrioShootSortPopAdapter mAdapter;
    /**
     * Read by initPopWindow, so each constructor assigns it before calling that method.
     */
    private Context mContext;
    private IOnItemClickListener onItemClickListener;


    public GSTripShootSortPopWindow(Context context) {
        super(context);
        this.mContext = context;
        initPopWindow();
    }

    public GSTripShootSortPopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initPopWindow();
    }

    public GSTripShootSortPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initPopWindow();
    }

    private void initPopWindow() {
        // Inflated with no parent, because the view becomes the popup's content through
        // setContentView below.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.gs_view_trip_shoot_sort_pop_window, null);
        mRv = popView.findViewById(R.id.gs_view_trip_shoot_sort_pop_rv);
        mAdapter = new GSTrioShootSortPopAdapter(mContext);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        mRv.addItemDecoration(dividerItemDecoration);

        setContentView(popView);
        // A null background together with outside-touchable lets the window close on a tap outside
        // it without drawing its own background.
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 设置数据
     *
     * @param sortList      排序数据
     * @param lastSelectPos 上次选中的位置
     */
    public void setData(List<GSTripShootSubTabModel> sortList, int lastSelectPos) {
        mAdapter.setData(sortList, lastSelectPos);
        // A new callback replaces the previous one on each call, so calling setData more than once
        // does not stack callbacks.
        mAdapter.setOnItemClickListener(new GSTrioShootSortPopAdapter.IOnItemClickListener() {
            @Override
            public void onItemClicked(String name, int currentTabSelectPos, int lastTabSelectPos) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(name, currentTabSelectPos, lastTabSelectPos);
                }
                // The popup closes after every option click, even when no listener has been set.
                GSTripShootSortPopWindow.this.dismiss();
            }
        });
    }

    /**
     * 设置排序item点击回调
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface IOnItemClickListener {
        void onItemClicked(String name, int currentTabSelectPos, int lastTabSelectPos);
    }

}
