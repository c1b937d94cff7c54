/*
 * A text view tab title that holds its owning GSTabIndicator and its position index, both set at
 * construction.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.widget.TextView;

class GSTabTitleView extends TextView {

    final GSTabIndicator owner;
    int index;

    public GSTabTitleView(GSTabIndicator tabIndicator, Context context, int index) {
        super(context);
        this.owner = tabIndicator;
        this.index = index;
    }
    
}
