/*
 * Hosts the destination search screen: a search box above a two-tab ViewPager, plus a suggestion
 * layout that showSearchView and showDefaultView swap with the tab frame. launch packs the entry
 * page, district and coordinates into arguments. onCreate reads them back to pick the page code,
 * and onCreateView passes them, with the search box, to GSSearchPageAdapter. Pressing the
 * keyboard's search key logs the keyword and runs doSearch, which records it in search history and
 * opens an H5 page.
 */
package ctrip.android.destination.view.search;

import android.app.Activity;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.destination.R;
import ctrip.android.destination.business.database.DestinationDBUtils;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.DistanceHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.GSTabIndicator;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class GSDestinationSearchFragment extends AbsDestinationSearchFragment {
    private GSTabIndicator tabIndicator;

    private LinearLayout indicatorLayout;

    private RelativeLayout suggestLayout;

    private FrameLayout searchFrame;

    private ViewPager viewPager;
    /**
     * Entry page taken from the arguments. It stays 0 when no arguments are given, which matches
     * none of the FROM_ constants.
     */
    private int fromPage = 0;
    public static int FROM_SEARCH = 1;
    public static int FROM_CHANGE_DESTINATION = 2;
    public static int FROM_SEARCH_TAB = 3;
    public static int FROM_OTHER = 4;
    /** The home screen's search: a search page (FROM_SEARCH). */
    public static int SEARCH_HOME = FROM_SEARCH;
    /** The search entry of the H5 pages; it opens like FROM_SEARCH. */
    public static int FROM_PAGE_01 = FROM_SEARCH;
    private int districtId;
    private String latitude, longitude;
    private boolean needRelativeDistricts = false;

    @Override
    public void showSearchView() {
        suggestLayout.setVisibility(View.VISIBLE);
        searchFrame.setVisibility(View.GONE);
    }

    @Override
    public void showDefaultView() {
        suggestLayout.setVisibility(View.GONE);
        searchFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the fragment in a GSGenericFragmentActivity. The bundle keys here must match the ones
     * onCreate reads.
     */
    public static void launch(Activity context, int fromPage, int districtId, String latitude, String longitude,
                              boolean needRelativeDistricts) {
        Bundle bundle = new Bundle();
        bundle.putInt("from_Page", fromPage);
        bundle.putInt("districtId", districtId);
        bundle.putString("latitude", latitude);
        bundle.putString("longitude", longitude);
        bundle.putBoolean("needRelativeDistricts", needRelativeDistricts);
        GSGenericFragmentActivity.launch(context, GSDestinationSearchFragment.class, bundle, false);
    }

    /** Opens the search with no district and no coordinates, as a page that knows neither. */
    public static void goWithActivity(Activity context, int fromPage) {
        launch(context, fromPage, 0, "", "", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: fromPage 0, districtId 0, null
        // coordinates and no related districts.
        if (bundle != null) {
            fromPage = bundle.getInt("from_Page");
            districtId = bundle.getInt("districtId");
            latitude = bundle.getString("latitude");
            longitude = bundle.getString("longitude");
            needRelativeDistricts = bundle.getBoolean("needRelativeDistricts");
        }
        // Only the search and change-destination entries set PageCode; every other entry keeps the
        // inherited value.
        if (fromPage == FROM_SEARCH) {
            PageCode = "Search";
        } else if (fromPage == FROM_CHANGE_DESTINATION) {
            PageCode = "changedestination";
        }
    }

    @Override
    public boolean initKeyboardStatus() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dest_gs_destination_search_fragment_layout, container, false);
        suggestLayout = (RelativeLayout) view.findViewById(R.id.dest_suggest_lt);
        searchFrame = (FrameLayout) view.findViewById(R.id.search_ft);

        viewPager = (ViewPager) view.findViewById(R.id.vp);
        indicatorLayout = (LinearLayout) view.findViewById(R.id.indicator_layout);
        tabIndicator = (GSTabIndicator) view.findViewById(R.id.gs_hs);
        final EditText searchText = (EditText) view.findViewById(R.id.gsdest_searchlayout_searchinput);
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key acts. Both branches return false, so the editor still runs
                // its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    String keyword = getEditText().getEditableText().toString().trim();
                    // The gate is the inherited mLastInput, not the trimmed keyword read above;
                    // the trimmed text is what gets logged and searched.
                    if (!TextUtils.isEmpty(mLastInput)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("c_search", keyword);
                        TraceUtil.logCodeWithParams("c_search", map);
                        doSearch(keyword, "");
                    }
                    return false;
                }
                return false;
            }
        });
        // The pager receives the same EditText and the entry arguments, so its pages work with the
        // shared search box.
        GSSearchPageAdapter pageAdapter = new GSSearchPageAdapter(getChildFragmentManager(), searchText, fromPage,
                districtId, latitude, longitude, needRelativeDistricts);
        viewPager.setAdapter(pageAdapter);
        tabIndicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                // Page 0 logs as the "in" tab and every other page as the "out" tab.
                if (index == 0) {
                    TraceUtil.logCode("c_search_in");
                } else {
                    TraceUtil.logCode("c_search_out");
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });
        // An entry from the search tab opens on the second page; every other entry opens on the
        // first.
        if (fromPage == FROM_SEARCH_TAB) {
            tabIndicator.setCurrentItem(1);
        } else {
            tabIndicator.setCurrentItem(0);
        }
        return view;
    }

    private void saveSearchHistory(String item) {
        DestinationDBUtils.saveSearchHistory(7, item, 0);
    }

    /**
     * An empty action means free text: the plain keyword is saved and the H5 search opens with the
     * current coordinates. Otherwise a JSON name/action pair is saved, the same shape the list
     * adapter stores, and the action URL is opened.
     */
    private void doSearch(String name, String action) {
        CtripInputMethodManager.hideSoftInput(getEditText());
        if (StringUtil.emptyOrNull(action)) {
            saveSearchHistory(name);
            GSH5Util.openFormattedUrl(getActivity(), "",
                    "destination/ttd/index.html#search?Key=%s&lat=%s&lng=%s", name, DistanceHelper.getLatitude(""),
                    DistanceHelper.getLongitude(""));
        } else {
            JSONObject camera = new JSONObject();
            camera.put("name", name);
            camera.put("action", action);
            saveSearchHistory(camera.toJSONString());
            GSH5Util.openUrl(getActivity(), action, "");
        }
    }
}
