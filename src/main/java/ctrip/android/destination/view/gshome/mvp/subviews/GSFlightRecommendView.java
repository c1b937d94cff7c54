/*
 * Shows one flight recommendation row with departure city, arrival city and price. initialize
 * hides the row when any of the three strings is null or empty; otherwise it fills the text views
 * and makes the whole row clickable.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;

/**
 * 机票推荐
 */

public class GSFlightRecommendView extends LinearLayout {

    private TextView from, to, price;
    private View rootView;




    /**
     * Delegates to the AttributeSet constructor, which inflates the layout.
     */
    public GSFlightRecommendView(Context context) {
        this(context, null);
    }

    public GSFlightRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.gs_flight_recommend_layout, this);
        from = (TextView)rootView.findViewById(R.id.from);
        to = (TextView)rootView.findViewById(R.id.to);
        price = (TextView)rootView.findViewById(R.id.price);

    }
    /**
     * @param departCity 出发城市
     */
    public void initialize(String price, String departCity, String arrivalCity, View.OnClickListener listener){
        // This branch only hides and the other never sets VISIBLE, so a row hidden by an earlier
        // call stays hidden even when later given complete data.
        if(TextUtils.isEmpty(price) || TextUtils.isEmpty(departCity) || TextUtils.isEmpty(arrivalCity)){
            setVisibility(GONE);
        }else{
            from.setText(departCity);
            to.setText(arrivalCity);
            this.price.setText(price);
            // A null listener leaves the row without a click handler.
            rootView.setOnClickListener(listener);
        }
    }


}
