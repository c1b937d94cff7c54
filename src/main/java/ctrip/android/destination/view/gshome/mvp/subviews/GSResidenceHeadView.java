/*
 * A custom header that inflates a fixed layout and sizes its two destination blocks from the
 * screen width once, in the constructor. Callers then fill it through one of three initializeBasic
 * overloads, each of which sets up the slide carousel, the headline and the block click handlers.
 * Callers may also call initializeHistories to build a row of recently viewed city cells, and
 * showComeBack to reveal a tappable line. The other overloads only adapt their arguments (grid
 * listener, pocket-guide listener, the other city model type) and then delegate to the basic
 * versions, so all shared setup lives in those two methods.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.submodels.GSHomeSlideModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSResidenceHeadModel;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.urihandle.IntentHandlerUtil;
import ctrip.business.viewmodel.CityModel;

import java.util.ArrayList;

public class GSResidenceHeadView extends RelativeLayout {
    private RelativeLayout rootView;
    private GSHomeSlideView head_slides;
    private TextView headline;
    private LinearLayout history_grid;
    private View overseas_destinations;
    private View domestic_destinations;
    /**
     * Both widths are placeholders that the constructor always overwrites from the screen width
     * before any cell or block is sized.
     */
    private int historyWidth = 100;
    private int blockWidth = 100;
    /**
     * Width-to-height ratio of a destination block, so a block's height is its width divided by
     * 3.125.
     */
    private float imageRatio = 3.125F;

    private GSDeviceUtil DeviceInfoUtil;
    private Context context;

    /**
     * This constructor builds the head in code and inflates the same layout as the attribute
     * constructor.
     */
    public GSResidenceHeadView(Context context) {
        this(context, null);
    }

    public GSResidenceHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.gs_residence_head_view, this);

        domestic_destinations = (View) rootView.findViewById(R.id.domestic_destinations);
        overseas_destinations = (View) rootView.findViewById(R.id.overseas_destinations);
        headline = (TextView) rootView.findViewById(R.id.headline);

        head_slides = (GSHomeSlideView) rootView.findViewById(R.id.head_slides);

        history_grid = (LinearLayout) rootView.findViewById(R.id.history_grid);
        DeviceInfoUtil = new GSDeviceUtil(context);
        // Three history cells share the screen width minus 32 dp. For a 1080 px screen where
        // dip2pix(32) returns 96, each cell is (1080 - 96) / 3 = 328 px.
        historyWidth = (DeviceInfoUtil.getScreenWidth() - DeviceInfoUtil.dip2pix(32)) / 3;
        // Two blocks share the width minus 2 dp. With 1080 px and dip2pix(2) returning 6, each
        // block is (1080 - 6) / 2 = 537 px wide.
        blockWidth = (DeviceInfoUtil.getScreenWidth() - DeviceInfoUtil.dip2pix(2)) / 2;

        // The casts assume both blocks sit directly inside a LinearLayout in
        // gs_residence_head_view, otherwise they throw ClassCastException.
        LinearLayout.LayoutParams layout_domestic = (LinearLayout.LayoutParams) domestic_destinations.getLayoutParams();
        LinearLayout.LayoutParams layout_overseas = (LinearLayout.LayoutParams) overseas_destinations.getLayoutParams();

        layout_domestic.width = blockWidth;
        layout_overseas.width = blockWidth;
        // The int cast truncates, so 537 / 3.125 = 171.84 gives a height of 171 px.
        layout_domestic.height = (int) (layout_domestic.width / imageRatio);
        layout_overseas.height = (int) (layout_overseas.width / imageRatio);

        domestic_destinations.requestLayout();
        overseas_destinations.requestLayout();
    }

    /**
     * Makes the head visible and wires the blocks. The passed listeners are attached as given, so
     * a null listener leaves that block without a click handler.
     */
    public void initializeBasic(final Activity activity, final GSResidenceHeadModel model, View.OnClickListener overseas, View.OnClickListener domestic) {
        setVisibility(VISIBLE);
        final ArrayList<GSHomeSlideModel> list = new ArrayList<>();

        // Each slide-map entry becomes one slide model, in the map's iteration order. That order
        // is also the order the click index refers to.
        for (String href : model.getSlideUrls().keySet()) {
            list.add(new GSHomeSlideModel(href, "", model.getSlideUrls().get(href), ""));
        }

        // With no slides, loadData is skipped, so the carousel keeps whatever it showed before.
        if (list.size() > 0) {
            head_slides.loadData(list, new GSHomeSlideView.SlideListener() {
                @Override
                public void onSlideClicked(int index) {
                    // The index reported by the carousel is used to look up the same list built
                    // above. The trace code is one-based, so index 0 logs c_topactivities_ad01.
                    GSH5Util.openUrl(activity, list.get(index).getLinkUrl(), "");

                    TraceUtil.logCode("c_topactivities_ad0" + String.valueOf(index + 1));
                }
            });
        }

        headline.setText(model.getHeadline());
        headline.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GSH5Util.openUrl(activity, model.getRedirectUrl(), "");

                TraceUtil.logCode("c_travel_headlines");
            }
        });

        domestic_destinations.setOnClickListener(domestic);
        overseas_destinations.setOnClickListener(overseas);

        // The seg_2 section is hidden when the headline is the empty string and shown otherwise.
        // This lets a repeated call bring it back.
        if (model.getHeadline().equals("")) {
            rootView.findViewById(R.id.seg_2).setVisibility(GONE);
        } else {
            rootView.findViewById(R.id.seg_2).setVisibility(VISIBLE);
        }
    }

    /**
     * A null or empty list hides the grid and leaves its old children in place. Otherwise the grid
     * is cleared first, so repeated calls replace the cells rather than append to them.
     */
    public void initializeHistories(final ArrayList<CityModel> list) {
        if ((list == null) || (list.size() == 0)) {
            history_grid.setVisibility(GONE);

            return;
        }

        history_grid.setVisibility(VISIBLE);
        history_grid.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            final int finalI = i;
            // The cell is inflated without a parent, so its LayoutParams come from its inner
            // holder view, which is resized below.
            final View v = (View) LayoutInflater.from(context).inflate(R.layout.gs_history_item, null);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.findViewById(R.id.holder).getLayoutParams();
            lp.width = historyWidth;
            lp.height = DeviceInfoUtil.dip2pix(24);

            // Only the third cell (index 2) has its margins zeroed. Any cells after it keep the
            // margins from the layout.
            if ((i == 2)) {
                lp.setMargins(0, 0, 0, 0);
            }

            TextView city_name = (TextView) v.findViewById(R.id.city_name);
            city_name.setText(list.get(i).cityName);
            v.requestLayout();

            v.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View nv) {
                    TraceUtil.logCode("c_recently_viewed_homepage_homecity");

                    IntentHandlerUtil.isJumpByUrl(String.format("ctrip://wireless/destination/toDestMain?districtId=%d", list.get(finalI).districtID));
                }
            });

            history_grid.addView(v);
        }

        invalidate();
    }

    /** Told a big (domestic 0, overseas 1) or small cell of the head grid was tapped. */
    public interface ResidenceGridClickListener {
        void onBigGridClicked(GSResidenceHeadModel.GridBean data, int position);

        void onSmallGridClicked(GSResidenceHeadModel.GridBean data, int position);
    }

    /** Told the weather of a city was tapped. */
    public interface ResidenceWeatherClickListener {
        void onClick(CityModel data, int position);
    }

    /** The head with its two destination blocks telling the grid listener which was tapped. */
    public void initializeBasic(Activity activity, GSResidenceHeadModel model, final ResidenceGridClickListener gridListener,
                                ResidenceWeatherClickListener weatherListener) {
        // The first listener is the overseas one and reports position 1. The second is the
        // domestic one and reports position 0. Each receives a fresh, empty GridBean rather than
        // data from the model.
        initializeBasic(activity, model, new OnClickListener() {
            @Override
            public void onClick(View v) {
                gridListener.onBigGridClicked(new GSResidenceHeadModel.GridBean(), 1);
            }
        }, new OnClickListener() {
            @Override
            public void onClick(View v) {
                gridListener.onBigGridClicked(new GSResidenceHeadModel.GridBean(), 0);
            }
        });
    }

    /**
     * The district home's head: the basic head, plus its pocket-guide entry. The weather listener
     * may be null.
     */
    public void initializeBasic(Activity activity, ResidenceWeatherClickListener weatherListener, GSResidenceHeadModel model,
                                View.OnClickListener overseas, View.OnClickListener domestic, View.OnClickListener pocketBook) {
        initializeBasic(activity, model, overseas, domestic);
        // Set after the basic setup. A null pocketBook clears the entry's click handler.
        rootView.findViewById(R.id.pocket_book_entry).setOnClickListener(pocketBook);
    }

    /** The district home's recently seen cities (its city model), in the given order. */
    public void initializeHistories(Activity activity, ArrayList<ctrip.business.citylist.CityModel> list, int districtId) {
        // Only districtID and cityName are copied into the other CityModel type. The result is
        // then shown through the single-list initializeHistories, so null and empty handling
        // follows that method.
        ArrayList<CityModel> cities = new ArrayList<>();
        for (ctrip.business.citylist.CityModel city : list) {
            CityModel model = new CityModel();
            model.districtID = city.districtID;
            model.cityName = city.cityName;
            cities.add(model);
        }
        initializeHistories(cities);
    }

    /**
     * Shows the come-back line; a tap opens the district's comment list to write about the trip.
     */
    public void showComeBack(final Activity activity, String text, final int districtId, final String sortType, final String filterType) {
        TextView comeBack = (TextView) rootView.findViewById(R.id.come_back_text);
        comeBack.setText(text);
        comeBack.setVisibility(VISIBLE);
        comeBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap opens the hybrid comment list built from the district id, sort type and
                // filter type captured when showComeBack was called.
                GSH5Util.goByHybirdUrl(activity, "", ctrip.android.destination.view.external.GSH5Url.getHybridCommentList(districtId, sortType, filterType, false), "");
            }
        });
    }
}
