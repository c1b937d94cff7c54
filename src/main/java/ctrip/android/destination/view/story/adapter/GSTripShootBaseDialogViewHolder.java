/*
 * Wraps one inflated view and caches its child views by id, so dialog code can set text, colors,
 * backgrounds and click listeners with one call per id. Every setter goes through getView, which
 * searches the wrapped view on first use of an id and then serves later calls from a SparseArray.
 */
package ctrip.android.destination.view.story.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

/**
 * 用于通用ViewHolder的父类
 */
public class GSTripShootBaseDialogViewHolder {

  private SparseArray<View> views;
  private View convertView;

  public GSTripShootBaseDialogViewHolder(View convert) {
    convertView = convert;
    views = new SparseArray<View>();
  }


  public static GSTripShootBaseDialogViewHolder create(View convert) {

    GSTripShootBaseDialogViewHolder holder = new GSTripShootBaseDialogViewHolder(convert);
    return holder;
  }

  /**
   * 通过viewId获取控件
   */
  public <T extends View> T getView(@IdRes int viewId) {
    View view = views.get(viewId);
    // An id that is not found stores null, so later calls search again.
    if (view == null) {
      view = convertView.findViewById(viewId);
      views.put(viewId, view);
    }
    // Unchecked cast: T is fixed by the caller's target type, so reading an id that holds another
    // kind of view fails with ClassCastException in the caller.
    return (T) view;
  }

  /**
   * 设置文本
   */
  public void setText(int viewId, String text) {
    TextView textView = getView(viewId);
    textView.setText(text);
  }

  /**
   * 设置文本颜色
   */
  public void setTextColor(int viewId, int textColor) {
    TextView textView = getView(viewId);
    textView.setTextColor(textColor);
  }

  /**
   * 设置背景图片资源id
   */
  public void setBackgroundResource(int viewId, int backgroundRes) {
    View view = getView(viewId);
    view.setBackgroundResource(backgroundRes);
  }

  /**
   * 设置背景颜色
   */
  public void setBackgroundColor(int viewId, int backgroundRes) {
    View view = getView(viewId);
    view.setBackgroundColor(backgroundRes);
  }

  public void setOnClickListener(int viewId, View.OnClickListener listener) {
    View view = getView(viewId);
    view.setOnClickListener(listener);
  }

}
