/*
 * Caches the child views of one book row. findViews fills it once when the row is inflated, and
 * the holder is stored as the view's tag so recycled rows reuse it without new lookups.
 */
package ctrip.android.destination.view.strategy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.view.widget.GSCircleLoadingView;

public class GSStrategyBooksAdapter$ViewHolder {
    public TextView book_ename;
    public TextView book_goods;
    public TextView book_name;
    public TextView book_size;
    public ImageView bookcor;
    public GSCircleLoadingView downloadProgressView;
    public View downloadProgressViewLayout;
    public ImageView newicn;
    final GSStrategyBooksAdapter adapter;

    public GSStrategyBooksAdapter$ViewHolder(GSStrategyBooksAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
