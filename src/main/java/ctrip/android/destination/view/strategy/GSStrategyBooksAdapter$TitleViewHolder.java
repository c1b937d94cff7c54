/*
 * Holds the title TextView of a section-header row, so a recycled header view does not need to
 * look it up again.
 */
package ctrip.android.destination.view.strategy;

import android.widget.TextView;

public class GSStrategyBooksAdapter$TitleViewHolder {
    public TextView title_name;
    final GSStrategyBooksAdapter adapter;

    public GSStrategyBooksAdapter$TitleViewHolder(GSStrategyBooksAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
