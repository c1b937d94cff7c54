/*
 * Displays rotating destination headlines: the constructor inflates the layout and finds a
 * GSNewsSwitcher, and initialize either hides the view for an empty map or restarts the switcher
 * with the new headlines and shows it.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ctrip.android.destination.R;

import java.util.Map;

/**
 * 目的地头条栏目
 */

public class GSHeadlinesView extends LinearLayout {

    private View rootView;
    private GSNewsSwitcher newsSwitcher;
    /**
     * Delegates to the AttributeSet constructor, which sets up the switcher.
     */
    public GSHeadlinesView(Context context) {
        this(context, null);
    }

    public GSHeadlinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.gs_head_line_layout, this);
        newsSwitcher = (GSNewsSwitcher)rootView.findViewById(R.id.headline);
    }


    /**
     * 头条新闻
     * @param newses 头条信息，方案：关键字：标题; 约定：当newses长度为0时，隐藏Views
     * @param activity 跳转参数
     */
    public void initialize(Map<String, String> newses, Activity activity){
        // newses must be non-null, since its size is read directly.
        if(newses.size() == 0){
            setVisibility(GONE);
        }else{
            // Order is cancelJobs, then setNews, then startWorks with the activity; each step
            // returns the switcher, which allows the chain.
            newsSwitcher.cancelJobs().setNews(newses).startWorks(activity);
            setVisibility(VISIBLE);
        }

    }



}
