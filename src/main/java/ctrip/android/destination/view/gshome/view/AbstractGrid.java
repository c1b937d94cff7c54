/*
 * Base for widgets that inflate a shared GridLayout container and fill it with one item view per
 * model, handing each view and model to the subclass's bindViews. Subclasses supply the item
 * layout, the initial column count and the binding. initialize replaces the shown items, while
 * addBatch appends more.
 */
package ctrip.android.destination.view.gshome.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import ctrip.android.destination.R;

import java.util.ArrayList;
import java.util.List;

/** 自定义网格组件 */
public abstract class AbstractGrid<T> extends RelativeLayout {
    protected GridLayout gridLayout;

    protected List<View> views = new ArrayList<>();

    private Activity activity;

    /** 根布局 */
    private View rootView;

    private LayoutInflater inflater;

    /**
     * getColumnCount is called here, inside the superclass constructor, so subclass overrides run
     * before their own fields are initialized and must not rely on them.
     */
    public AbstractGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取layoutinflater
        inflater = LayoutInflater.from(context);
        // 读取布局
        rootView = inflater.inflate(R.layout.layout_grid, this);
        // 绑定根布局
        gridLayout = (GridLayout) rootView.findViewById(R.id.grid_layout);
        gridLayout.setColumnCount(getColumnCount());
    }

    /**
     * Appends items without clearing the grid. It passes the activity stored by the last
     * initialize call, or null if initialize has not run yet.
     */
    public void addBatch(List<T> models) {
        for (T model : models) {
            View view = inflater.inflate(getItemLayout(), this, false);
            gridLayout.addView(view);
            bindViews(view, model, activity);
            views.add(view);
        }
    }

    /**
     * 批量初始化Grid Item
     *
     * @param models 数据模型
     * @param activity
     */
    public void initialize(List<T> models, Activity activity) {
        this.activity = activity;
        gridLayout.removeAllViews();
        for (T model : models) {
            // The view is added to the grid before binding, so bindViews always works on an
            // attached view.
            View view = inflater.inflate(getItemLayout(), this, false);
            gridLayout.addView(view);
            bindViews(view, model, activity);
            views.add(view);
        }
    }

    /**
     * 获取单个网格应该使用的布局
     *
     * @return 单个网格应该使用的布局
     */
    protected abstract int getItemLayout();

    protected abstract int getColumnCount();

    protected abstract void bindViews(View singleView, T model, Activity activity);

    public void setColumnCount(int columnCount) {
        gridLayout.setColumnCount(columnCount);
    }
}
