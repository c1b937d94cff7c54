/*
 * Builds a scrolling column of text rows for a note's route, held to mapHeight tall: a bold title
 * row, then one row per day and one indented row per place, skipping every other kind of reader
 * row. Each tappable row keeps its index in routeLocations and passes it to the subclass's
 * onRouteItemClick, so the subclass decides what a tap does.
 */
package ctrip.android.destination.view.travels.read;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.view.travels.cenum.IteNodeType;
import ctrip.android.destination.view.travels.helper.TrNoteItemViewHelper.TravelNoteItemTypeMode;

import java.util.List;

/**
 * A note's route: its title, then each day and the places under it, in the order of the reader's
 * rows. routeLocations are the reader's rows; a tap on a day or place reports that row's index.
 */
public abstract class TrNoteDetailRouteLeftView extends ScrollView {

    public TrNoteDetailRouteLeftView(Context context, DistrictJournalDetailSearchResponse detailSearchResponse, List routeLocations, int mapHeight) {
        super(context);
        // The height is fixed to mapHeight; a longer route scrolls inside it.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mapHeight));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // 12 dp in pixels, used around the column and, halved, above and below each row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        column.setPadding(padding, padding, padding, padding);
        if (detailSearchResponse != null) {
            TextView title = addRow(column, detailSearchResponse.title, padding);
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // i counts every reader row, skipped ones included, so positions stay reader indexes: rows
        // [day, text, place] give taps reporting 0 and 2.
        for (int i = 0; routeLocations != null && i < routeLocations.size(); i++) {
            // Every element must be a TravelNoteItemTypeMode; anything else fails this cast.
            TravelNoteItemTypeMode row = (TravelNoteItemTypeMode) routeLocations.get(i);
            String text;
            if (row.itemType == IteNodeType.DATE.type) {
                text = row.dayTitle;
            } else if (row.itemType == IteNodeType.POI.type && row.journalNode.locationElementModel != null) {
                text = "    " + row.journalNode.locationElementModel.poiName;
            } else {
                continue;
            }
            // Copied to a final local so each listener keeps its own row index.
            final int position = i;
            addRow(column, text, padding).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRouteItemClick(position);
                }
            });
        }
        addView(column);
    }

    private static TextView addRow(LinearLayout column, String text, int padding) {
        TextView row = new TextView(column.getContext());
        row.setText(text);
        row.setPadding(0, padding / 2, 0, padding / 2);
        column.addView(row);
        return row;
    }

    /** A day or place was tapped; position is its row in the reader. */
    public abstract void onRouteItemClick(int position);
}
