/*
 * Header view of the travel home screen showing a cover picture, the city name, the weather text
 * with its icon, and a map link. The constructor inflates the layout into this view and looks up
 * the child views. One initializeBasic wires plain click listeners. The other wraps callback
 * interfaces into those listeners and feeds them a stored district id. toggle later shows or hides
 * the map link.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.android.destination.view.util.WeatherUtil;
import ctrip.android.destination.view.gshome.GSTravelHeadModel;

public class GSTravelHeadView extends RelativeLayout {
    private Context context;
    private View rootView;
    private ImageView headImage;
    private TextView cityNameView;
    private TextView weatherTextView;
    private ImageView logo;
    private View weatherView;
    private View map_link;
    private View changeArea;

    /**
     * This constructor delegates to the attribute constructor, so the layout is inflated and the
     * view fields are set.
     */
    public GSTravelHeadView(Context context) {
        this(context, null);
    }

    public GSTravelHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // With this view as the root, the layout's children attach here and inflate returns this
        // view, so the lookups below search its own subtree.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.gs_travel_head_view, this);
        this.cityNameView = (TextView) rootView.findViewById(R.id.gs_home_city_name);
        this.weatherTextView = (TextView) rootView.findViewById(R.id.gs_home_weather_text);
        this.logo = (ImageView) rootView.findViewById(R.id.gs_home_weather_logo);
        this.headImage = (ImageView) rootView.findViewById(R.id.header_cover_image_view);
        this.weatherView = rootView.findViewById(R.id.weather_area);
        this.map_link = rootView.findViewById(R.id.map_link);
        this.changeArea = rootView.findViewById(R.id.gs_select_city_layout);
    }

    /**
     * Both the city name and the select-city area use selectCityListener. When isVisible is true
     * the map link is hidden and gets no listener. When false it gets maplinkListener, but its
     * visibility is left unchanged.
     */
    public void initializeBasic(String headImageURL, String cityName, String weather, int code, OnClickListener selectCityListener,
                                OnClickListener headListener, OnClickListener weatherListener,
                                OnClickListener maplinkListener, boolean isVisible) {
        ImageViewHelper.displaySmallImage(headImage, headImageURL);
        this.cityNameView.setText(cityName);
        this.weatherTextView.setText(weather);
        // The same code passed in is turned into a drawable resource for the weather icon.
        int codeTemp = WeatherUtil.getWeatherIcon(code);
        this.logo.setImageResource(codeTemp);
        this.headImage.setOnClickListener(headListener);
        this.cityNameView.setOnClickListener(selectCityListener);
        this.changeArea.setOnClickListener(selectCityListener);
        this.weatherView.setOnClickListener(weatherListener);
        if(isVisible) {
        	this.map_link.setVisibility(View.GONE);
        } else {
        	this.map_link.setOnClickListener(maplinkListener);
        }
    }

    /** Told the map link (tour assistant) or the city name (choose another city) was tapped. */
    public interface TravelHeadClickListener {
        void onTourAssistClicked(int districtId);

        void onReselectCity();
    }

    /** Told the head picture, which leads to the search, was tapped. */
    public interface TravelSearchEditClickListener {
        void onClick(int districtId);
    }

    /** Told a cell of the travel grid was tapped. */
    public interface TravelGridClickListener {
        void onClick(GSTravelHeadModel.TravelGridBean data, int position);
    }

    /**
     * Read by the click listeners when a tap happens, not when they are made, so it always holds
     * the code from the latest call.
     */
    private int districtId;

    /** The head for the city; the listeners get the id given with it. */
    public void initializeBasic(String headImageURL, String cityName, String weather, final int code,
                                final TravelHeadClickListener headListener, final TravelSearchEditClickListener searchListener,
                                TravelGridClickListener gridListener) {
        // code serves both as the district id given to the callbacks and, in the call below, as
        // the weather icon code.
        districtId = code;
        // The outer select-city tap goes to onReselectCity, and the head picture to the search
        // listener. The weather area gets a null listener, and the map link, left visible by
        // false, goes to onTourAssistClicked.
        initializeBasic(headImageURL, cityName, weather, code, new OnClickListener() {
            @Override
            public void onClick(View v) {
                headListener.onReselectCity();
            }
        }, new OnClickListener() {
            @Override
            public void onClick(View v) {
                searchListener.onClick(districtId);
            }
        }, null, new OnClickListener() {
            @Override
            public void onClick(View v) {
                headListener.onTourAssistClicked(districtId);
            }
        }, false);
    }

    /** Shows or hides the map link to the tour assistant. */
    public void toggle(boolean show) {
        map_link.setVisibility(show ? VISIBLE : GONE);
    }
}
