/*
 * Rebuilds its children from the model on every init: a title row, then one text row per item
 * whose click routes that item's url through CTRouter. A missing model or an empty item list
 * leaves it hidden and childless.
 */
package ctrip.android.destination.view.gshome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.LocalMustExperienceItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LocalMustExperienceModel;
import ctrip.foundation.crouter.CTRouter;

/**
 * The district home's "must experience" block: its title, then one line per experience (title and
 * price); a tap opens the experience's page. Hidden when the reply has none.
 */
public class GSLocalMustExperienceView extends LinearLayout {

    public GSLocalMustExperienceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void init(LocalMustExperienceModel model) {
        // Clearing first keeps repeated inits from stacking rows, and also empties the block
        // before it is hidden.
        removeAllViews();
        if (model == null || model.itemsList == null || model.itemsList.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        TextView title = new TextView(getContext());
        title.setText(model.title);
        addView(title);
        // Each row's listener captures the item of its own iteration.
        for (final LocalMustExperienceItemModel item : model.itemsList) {
            TextView line = new TextView(getContext());
            // Title and price are joined by one space, e.g. "Boat trip" and "80 yuan" give "Boat
            // trip 80 yuan".
            line.setText(item.title + " " + item.priceDesc);
            line.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CTRouter.openUri(getContext(), item.url, null);
                }
            });
            addView(line);
        }
    }
}
