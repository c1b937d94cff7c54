/*
 * Screen that lists travel notes for a district, a keyword search or a tag. Arguments read in
 * onCreate set the district, city, sort, tag and search state, and onViewCreated wires the views
 * and listeners and loads page one. Every load goes through loadData, which sends the district,
 * page, sort flag, keyword, tag and filter ids to DestinationSender with a $7 callback; refresh
 * clears the adapter and starts again at page one. Results from the city picker and the filter
 * screen arrive in onActivityResult, which updates state and then refreshes. Further pages are
 * driven by TrNoteListLoadMoreHelper as the list's load-more listener.
 */
package ctrip.android.destination.view.travels;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.JournalTagModel;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.citylist.CityListHistory;
import ctrip.android.destination.view.citylist.CityListType;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.GSLoadModeSwitch;
import ctrip.android.destination.view.travels.filter.model.ItineraryFilterModel;
import ctrip.android.destination.view.util.ArgumentsUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class TrNoteListFragment extends GSBaseFragment {
  /**
   * Static, so once startSearch sets it, it stays true for every later instance in the process;
   * onCreate reads it to pick the page code.
   */
  private static boolean isDestinationSearch = false;

  private TextView filterButton, sortButton, numberText;
  /**
   * Package-private so the listeners and the request callback can read and set it; $7 compares it
   * with the sort its request was made for.
   */
  TrNoteListFragment.SortType sortType;
  private TrNoteListFragment.FilterType filterType;
  CtripBottomRefreshListView listView;
  TrNoteListAdapter adapter;
  private View searchButton;
  private ImageView myButton;
  View noContentView;
  private FrameLayout4Loading loadingView;
  private View filterBar;
  private TextView searchHint;
  private TextView titleText;
  String cityName;
  private String searchKeyword = "";
  private boolean keywordNeeded = false;
  private int totalSelectNum = 0;
  ItineraryFilterModel filterModel = new ItineraryFilterModel();

  /**
   * -1 until arguments are read; lastDistrictId is set when the filter screen opens and checked
   * when a city result returns.
   */
  int districtId = -1,lastDistrictId = -1;
  /**
   * Read from KEY_IS_GLOBAL, which launch fills with the negation of its global argument.
   */
  boolean isGlobal = false;
  /**
   * A non-zero tag narrows the list to that tag and hides the filter bar; a city pick resets it to
   * 0.
   */
  private int tagId = 0;
  private int poiId;
  LinearLayout sortLayout, filterLayout;
  private TextView cityFilterText;
  private boolean fromUserImpress;
  private LinearLayout tagHeader;

  TrNoteListLoadMoreHelper loadMoreHelper = new TrNoteListLoadMoreHelper(this);
  View cityFilterView;

  /**
   * Static forwarders let the separate listener and callback classes call these instance methods,
   * two of which are private.
   */
  static void loadData(TrNoteListFragment fragment,
      TrNoteListFragment.SortType type, int page) {
    fragment.loadData(type, page);
  }

  static void addTagHeader(TrNoteListFragment fragment,
      ArrayList list) {
    fragment.addTagHeader(list);
  }

  static void updateSortLabel(TrNoteListFragment fragment,
      TrNoteListFragment.SortType type) {
    fragment.updateSortLabel(type);
  }

  @Deprecated
  public TrNoteListFragment() {
  }

  public static void start(Activity activity, Bundle bundle) {
    GSGenericFragmentActivity.start(activity, TrNoteListFragment.class, bundle);
  }

  /**
   * Sets the static flag before starting, so this screen and later ones in the process use the
   * destination search page code.
   */
  public static void startSearch(Activity activity, int cityId, String cityName,
      boolean global) {
    isDestinationSearch = true;
    startWith(activity, false, cityId, cityName, global);
  }

  /**
   * Lists all destinations: district 0, no city, and global true, which launch stores as false.
   */
  public static void startAll(Activity activity) {
    startWith(activity, true, 0, null, true);
  }

  private static void startWith(Activity activity, boolean isAll,
      int districtId, String cityName, boolean global) {
    launch(activity, isAll, districtId, cityName, global, 0);
  }

  static void launch(Activity activity, boolean isAll, int districtId,
      String cityName, boolean global, int tagId) {
    Bundle bundle = new Bundle();
    bundle.putInt("KEY_DISTRICT_ID", districtId);
    bundle.putString("KEY_CITY_NAME", cityName);
    // The flag is stored negated; for example, startAll passes true, so KEY_IS_GLOBAL becomes
    // false, and the tag tile listener passes !isGlobal so the value it read is kept.
    bundle.putBoolean("KEY_IS_GLOBAL", !global);
    // Sort and filter types travel as enum ordinals and are read back by index in onCreate, so
    // reordering the constants changes what stored arguments mean.
    bundle.putInt("KEY_SORT_TYPE", TrNoteListFragment.SortType.Recommend.ordinal());
    bundle.putInt("KEY_FILTER_TYPE",
        isAll ? TrNoteListFragment.FilterType.All.ordinal()
            : TrNoteListFragment.FilterType.Specific.ordinal());
    bundle.putInt("KEY_TAG", tagId);
    GSGenericFragmentActivity.start(activity, TrNoteListFragment.class,
        bundle);
  }

  /**
   * Puts the type's label on the sort button in the highlight color, with the selected arrow
   * drawable on its right.
   */
  private void updateSortLabel(TrNoteListFragment.SortType type) {
    sortButton.setText(type.label);
    sortButton.setTextColor(0xFF1491C5);
    Drawable d = getResources().getDrawable(
        R.drawable.gs_travel_note_search_sort_selected);
    sortButton.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The page code chosen here is replaced below for keyword launches and again in
    // onActivityResult.
    if (isDestinationSearch) {
      PageCode = "travelnotes_search_destination";
    } else {
      PageCode = "travelnotes_home";
    }
    Bundle bundle = getArguments();
    // Arguments must be set; a missing type key reads as 0, which gives All and Recommend.
    filterType = TrNoteListFragment.FilterType.values()[bundle.getInt("KEY_FILTER_TYPE")];
    sortType = TrNoteListFragment.SortType.values()[bundle.getInt("KEY_SORT_TYPE")];
    districtId = bundle.getInt("KEY_DISTRICT_ID");
    cityName = ArgumentsUtil.getString(bundle, "KEY_CITY_NAME", "");
    isGlobal = bundle.getBoolean("KEY_IS_GLOBAL");
    tagId = bundle.getInt("KEY_TAG", 0);
    // Only a specific, named city goes into the itinerary city history, with the global flag
    // negated back.
    if (filterType == TrNoteListFragment.FilterType.Specific && !TextUtils.isEmpty(cityName)) {
      new CityListHistory(CityListType.Itinerary).addHistory(districtId,
          cityName, !isGlobal);
    }
    // Any FROM_FRAGMENT value marks a keyword launch, which reads the keyword and POI id and may
    // force Recommend. The keyword is sent with requests only when IS_SEARCH_KEYWORD_NEEDED is
    // set.
    if (bundle.getString("FROM_FRAGMENT") != null) {
      PageCode = "travelnotes_search_keyword";
      districtId = bundle.getInt("KEY_DISTRICT_ID");
      searchKeyword = bundle.getString("SEARCH_KEYWORD");
      poiId = bundle.getInt("POIID");
      if (bundle.getBoolean("ISDESTINATIONTYPE")) {
        sortType = TrNoteListFragment.SortType.Recommend;
      }
      if (bundle.getBoolean("IS_SEARCH_KEYWORD_NEEDED")) {
        keywordNeeded = true;
      }
      if (bundle.getString("FROM_FRAGMENT").equals("UserImpressView"))
        fromUserImpress = true;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    PageCode = "travelnotes_destination";
    // A filter screen result is recognised by its TOTAL_SELECT_NUM extra, and any other OK result
    // is read as a city pick. Cancelled results skip both but still refresh.
    if (resultCode == Activity.RESULT_OK) {
      if (data.getExtras().getString("TOTAL_SELECT_NUM") != null) {
        // parseInt throws if the extra is not a whole number.
        totalSelectNum = Integer.parseInt(data.getExtras().getString(
            "TOTAL_SELECT_NUM"));// 选中的数量
        updateFilterLabel(totalSelectNum);
        filterModel = (ItineraryFilterModel) data.getExtras().getSerializable(
            "KEY_FILE_MODEL");
      } else {
        districtId = data.getExtras().getInt("KEY_DISTRICT_ID");
        cityName = data.getExtras().getString("KEY_CITY_NAME");
        isGlobal = data.getExtras().getBoolean("KEY_IS_GLOBAL");
        tagId = 0;
        // The district is compared with the one recorded when the filter screen last opened, or -1
        // if it never did. A different district resets sort to Recommend and clears the filters.
        if (districtId != lastDistrictId) {
          sortType = TrNoteListFragment.SortType.Recommend;
          updateSortLabel(sortType);
          filterModel = new ItineraryFilterModel();// 当城市发生改变时，过滤条件清空
          updateFilterLabel(0);// 清空选中状态
        }
        // Only positive district ids enter the history.
        if (districtId > 0) {
          new CityListHistory(CityListType.Itinerary).addHistory(districtId,
              cityName, !isGlobal);
        }
      }
    }
    refresh();

  }

  /**
   * 根据值的含义不同，标签显示内容不同
   */
  private void updateFilterLabel(int num) {
    // Any positive count shows the pressed drawable in the highlight color; zero or less restores
    // the normal color and drawable.
    if (num > 0) {
      filterButton.setTextColor(Color.parseColor("#FF1491c5"));
      Drawable d = getResources().getDrawable(
          R.drawable.gs_travel_note_search_filter_pressed);
      filterButton.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
    } else {
      filterButton.setTextColor(Color.parseColor("#555759"));
      Drawable d = getResources().getDrawable(
          R.drawable.gs_travel_note_search_filter_normal);
      filterButton.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
    }
  }

  private String buildTitle() {
    // With no keyword the default title is shown. With a keyword, launches from the impression
    // view get the fixed related-notes title, and all others show the keyword in double quotes.
    return StringUtil.emptyOrNull(searchKeyword) ? "游记"
        : (fromUserImpress ? "相关游记" : ("\"" + searchKeyword + "\""));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dest_gs_ite_list, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    view.findViewById(R.id.iv_back).setOnClickListener(
        new TrNoteListFragment$2(this));
    titleText = (TextView) view.findViewById(R.id.tv_title);
    searchButton = view.findViewById(R.id.iv_search_ite);
    searchButton.setOnClickListener(new TrNoteListFragment$3(this));
    myButton = (ImageView) view.findViewById(R.id.iv_my_ite);
    myButton.setOnClickListener(new TrNoteListFragment$4(this));
    loadingView = (FrameLayout4Loading) view.findViewById(R.id.loadingView);
    loadingView.setRefreashClickListener(new TrNoteListFragment$5(this));
    listView = (CtripBottomRefreshListView) view.findViewById(android.R.id.list);
    listView.setVisibility(View.VISIBLE);
    listView.setPromptText("没有更多结果了");
    listView.setLoadingText("加载中...");
    listView.setAutoUpFilterShow(false);
    adapter = new TrNoteListAdapter(getActivity());
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(itemClickListener);
    // The load-more helper requests further pages; it starts on Recommend regardless of the sort
    // read from arguments.
    listView.setOnLoadMoreListener(loadMoreHelper);
    loadMoreHelper.setSortType(TrNoteListFragment.SortType.Recommend);
    noContentView = view.findViewById(R.id.no_content_view);

    filterBar = view.findViewById(R.id.filterbar);
    searchHint = (TextView) view.findViewById(R.id.search_hint);
    cityFilterText = (TextView) filterBar.findViewById(R.id.filter_csb);
    cityFilterView = (LinearLayout) filterBar.findViewById(R.id.lt_csb_view);
    filterLayout = (LinearLayout) filterBar.findViewById(R.id.lt_text_filter);
    sortLayout = (LinearLayout) view.findViewById(R.id.lt_text_sort);
    filterButton = (TextView) filterBar.findViewById(R.id.mFilterButton);
    numberText = (TextView) filterBar.findViewById(R.id.number_tv);
    sortButton = (TextView) filterBar.findViewById(R.id.travelSortButton);
    filterLayout.setOnClickListener(clickListener);
    cityFilterView.setOnClickListener(clickListener);
    sortLayout.setOnClickListener(clickListener);
    updateCityFilter();
    // Keyword mode hides the my-notes button, the filter bar and the search button, shows the
    // hint, and adds a 10 dp top margin to the list.
    if (!TextUtils.isEmpty(searchKeyword)) {
      myButton.setVisibility(View.GONE);
      filterBar.setVisibility(View.GONE);
      searchHint.setVisibility(View.VISIBLE);
      if (fromUserImpress) {
        // 若是从印象跳转列表页显示关键字
        searchHint.setText(searchKeyword);
      }
      searchButton.setVisibility(View.GONE);
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) listView
          .getLayoutParams();
      params.setMargins(0, DeviceInfoUtil.getPixelFromDip(10), 0, 0);
    } else {
      // Without a keyword or a tag, the filter bar is handed to the list as its bottom bar with
      // the value 38.
      if (tagId == 0) {
        listView.setBottomBar((ViewGroup) filterBar, 38);
      }
    }
    if (tagId != 0) {
      filterBar.setVisibility(View.GONE);
    }
    titleText.setText(buildTitle());
    loadData(sortType, 1);
  }

  /**
   * Field initializers run at construction, so these listeners exist by the time onViewCreated
   * attaches them.
   */
  private View.OnClickListener clickListener = new TrNoteListFragment$1(this);

  private final AdapterView.OnItemClickListener itemClickListener = new TrNoteListFragment$6(this);

  /**
   * Needs the views from onViewCreated. The title and city label are redrawn before the adapter is
   * emptied and page one is requested, so city or filter changes show at once.
   */
  final void refresh() {
    titleText.setText(buildTitle());
    updateCityFilter();
    if (adapter != null) {
      adapter.clear();
    }
    loadData(sortType, 1);
  }

  private void updateCityFilter() {
    cityFilterText.setSelected(true);
    cityFilterView.setVisibility(View.VISIBLE);
    // An empty name and the literal all-destinations text both show that literal text.
    if (TextUtils.isEmpty(cityName) || cityName.equals("全部目的地")) {
      cityFilterText.setText("全部目的地");
    } else {
      cityFilterText.setText(cityName);
    }
  }

  /**
   * The sort argument only tags the callback. The request itself uses the fragment's current
   * sortType through getSortFlag, along with the filter model's four type ids, the window size and
   * the flow save size.
   */
  void loadData(final TrNoteListFragment.SortType sortType, final int currentPage) {
    // results are dropped in the callback if the sort type changed meanwhile
    DestinationSender.getInstance().searchDistrictJournalList(
            new TrNoteListFragment$7(this, this, loadingView, currentPage,
                    sortType, currentPage), districtId, currentPage, getSortFlag(), poiId, getKeywordParam(),
            tagId,

            filterModel.mType.getTypeId(), filterModel.mDuration.getTypeId(),
            filterModel.mMonth.getTypeId(), filterModel.mFriend.getTypeId(),
            CtripAppController.getWindowHeight(),
            CtripAppController.getWindowWidth(), "",
            GSLoadModeSwitch.getInstance().getFlowSaveSize());
  }

  /**
   * Needs at least three tags and builds the header only once per fragment; later first pages
   * leave it unchanged.
   */
  private void addTagHeader(ArrayList<JournalTagModel> list) {
    if (list == null || list.isEmpty() || list.size() < 3) {
      return;
    }
    if (tagHeader == null) {
      tagHeader = new LinearLayout(getActivity());
      int p10 = DeviceInfoUtil.getPixelFromDip(10);
      int width = CtripAppController.getWindowWidth();
      // Example: on a 1080 px wide window where 10 dp is 30 px, tiles are (1080 - 120) / 3 = 320
      // px wide and 160 px high.
      int tw = (width - p10 * 4) / 3;
      for (int i = 0; i < 3; i++) {
        final int j = i + 1;
        final JournalTagModel tag = list.get(i);
        TextView tagv = new TextView(getActivity());
        tagv.setTextAppearance(getActivity(),
                R.style.TrJournalTagListHeaderLabelStyle);
        tagv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tw,
                (tw / 2));
        // Each tile gets left and top margins, and only the third adds a right margin, which gives
        // four equal gaps across the row.
        params.setMargins(p10, p10, i == 2 ? p10 : 0, 0);

        // tagColor is read as an "r,g,b" list; anything that does not split into three parts uses
        // a fixed default color.
        String[] rgb = tag.tagColor.split(",");
        if (rgb.length == 3) {
          tagv.setBackgroundColor(Color.rgb(StringUtil.toInt(rgb[0]),
                  StringUtil.toInt(rgb[1]), StringUtil.toInt(rgb[2])));
        } else {
          tagv.setBackgroundColor(Color.rgb(94, 116, 152));
        }
        tagv.setText(tag.tagName);
        tagHeader.addView(tagv, params);

        // Tiles are numbered from 1 for the trace event.
        tagv.setOnClickListener(new TrNoteListFragment$8(this, j, tag));
      }
      listView.addHeaderView(tagHeader);
    }
  }

  /**
   * Time maps to 1 and any other sort to 0.
   */
  private int getSortFlag() {
    if (sortType == TrNoteListFragment.SortType.Time) {
      return 1;
    }
    return 0;
  }

  @Override
  public void onDestroyView() {
    loadingView = null;
    listView = null;
    adapter = null;
    loadMoreHelper = null;
    noContentView = null;
    super.onDestroyView();
  }

  private String getKeywordParam() {
    // The keyword goes into the request only when the launch asked for it; otherwise an empty
    // string is sent.
    return keywordNeeded ? searchKeyword : "";
  }

  public enum FilterType {
    All,
    Specific
  }

  /**
   * Ordinal order matters for the launch arguments; label is the text shown on the sort button.
   */
  public enum SortType {
    Recommend("推荐"),
    Time("时间");

    String label;
    private SortType(String label2) {
      this.label = label2;
    }
  }
}
