package ctrip.android.destination.view.strategy;

import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.view.widget.GSCircleLoadingView;

/**
 * Holds the views of one book row. adapter ties the holder to its owning BooksAdapter.
 */
public class GS_StategyMainFragment$BooksAdapter$ViewHolder
{
    public TextView book_ename;
    public TextView book_goods;
    public TextView book_name;
    public TextView book_size;
    public ImageView bookcor;
    public GSCircleLoadingView loadingView;
    public ImageView newicn;
    final GS_StategyMainFragment$BooksAdapter adapter;
    
    public GS_StategyMainFragment$BooksAdapter$ViewHolder(final GS_StategyMainFragment$BooksAdapter adapter) {
        this.adapter = adapter;
    }
}
