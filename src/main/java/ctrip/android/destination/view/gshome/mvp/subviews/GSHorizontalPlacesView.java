/*
 * Shows a titled, horizontally scrolling list of places. The constructor inflates the layout and
 * looks up its parts, and initData must be called afterwards to fill the list and wire the clicks.
 * Item taps go to the given item listener, while the presence of a title listener decides whether
 * the go marker shows.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.gshome.mvp.submodels.GSPlaceModel;
import ctrip.android.destination.view.widget.HorizontalListView;

import java.util.ArrayList;

public class GSHorizontalPlacesView extends LinearLayout {

    private ArrayList<GSPlaceModel> lst;
    private HorizontalListView placesList;
    private GSHomePlacesAdapter placesListAdapter;
    private View titleLayout, goView;
    private TextView titleView;

    public GSHorizontalPlacesView(Context context) {
        this(context, null);
    }

    public GSHorizontalPlacesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gs_home_places_list, this);
        placesList = (HorizontalListView) this.findViewById(R.id.places_list);
        titleLayout = findViewById(R.id.gs_home_palce_list_layout);
        goView = findViewById(R.id.gs_home_place_go);
        titleView = (TextView) findViewById(R.id.gs_home_place_list_title);
    }

    /**
     * Returns the same list reference passed to initData, or null before initData is called.
     */
    public ArrayList<GSPlaceModel> getData() {
        return lst;
    }

    public void initData(ArrayList<GSPlaceModel> lst,
                         String title,
                         OnClickListener clickListener,
                         AdapterView.OnItemClickListener onItemClickListener) {
        this.lst = lst;
        // Each call builds a fresh adapter filled from the list's elements and replaces the
        // previous one, so the rows reflect only the latest data.
        placesListAdapter = new GSHomePlacesAdapter(getContext());
        placesListAdapter.addAll(lst);
        placesList.setAdapter(placesListAdapter);
        placesList.setOnItemClickListener(onItemClickListener);

        // Without a title listener the go marker is hidden and the title row gets no handler; with
        // one, the whole title row becomes clickable.
        if (clickListener == null) {
            goView.setVisibility(GONE);
        } else {
            titleLayout.setOnClickListener(clickListener);
        }
        titleView.setText(title);
    }

}
