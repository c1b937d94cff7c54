/*
 * One item in the row of sub-tabs: a name text with a separator line after it. configSubSingleTab
 * hides the line on the last item and passes the model's name to
 * GSTripShootViewUtil.setGoneIfTextNone for the name text.
 */
package ctrip.android.destination.view.widget.tripshootview;

import ctrip.android.destination.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.view.story.entity.GSTripShootSubTabModel;
import ctrip.android.destination.view.story.util.GSTripShootViewUtil;

/**
 * 三级导航栏选项view
 */
public class GSTripShootSubSingleTabView extends RelativeLayout {

    private TextView mTabNameTv;
    private View mLineView;

    public GSTripShootSubSingleTabView(Context context) {
        super(context);
        initView(context);
    }

    public GSTripShootSubSingleTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化界面
     */
    private void initView(Context context) {
        // Inflated without attaching and then added by hand, so the item layout is the only child
        // of this RelativeLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.gs_view_trip_shoot_sub_single_tab, this, false);
        mTabNameTv = view.findViewById(R.id.gs_view_trip_shoot_sub_single_tab_name_tv);
        mLineView = view.findViewById(R.id.gs_view_trip_shoot_sub_single_tab_line);
        addView(view);
    }

    /**
     * 配置子tab数据
     *
     * @param subTabModel 子tab数据
     * @param isLastTab   是否是最后一个tab
     */
    public void configSubSingleTab(GSTripShootSubTabModel subTabModel, boolean isLastTab) {
        // The last item has no separator, so the row does not end with a line.
        mLineView.setVisibility(isLastTab ? GONE : VISIBLE);
        GSTripShootViewUtil.setGoneIfTextNone(mTabNameTv, subTabModel.getName());
    }
}
