/*
 * Builds a country-level destination page: on view creation it requests a district summary and
 * fills the header, photo count, guide pocket, local stories, classic journeys and banner carousel
 * from it. It then pages a grid of hot sub-districts in through pull-up load-more. The district id
 * and name arrive in the fragment arguments and live in the shared city field, which the request
 * and every click handler read; bindDistrict later overwrites that field from the response. The
 * page and hasMore fields carry paging state between loadHotDistricts calls, and the title bar
 * fades in as the scroll view moves.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictMainBeforeTravelingResponse;
import ctrip.android.destination.business.districtEx.HotSubDistrictListResponse;
import ctrip.android.destination.business.districtEx.model.BasicDistrictInfoModel;
import ctrip.android.destination.business.districtEx.model.CyWikiEntryModel;
import ctrip.android.destination.business.districtEx.model.DistrictBannerItemModel;
import ctrip.android.destination.business.districtEx.model.JourneyInfoV64Model;
import ctrip.android.destination.business.districtEx.model.TravelInfoV64Model;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSImageLoadingListener;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.submodels.GSClassicJourneyModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSHomeSlideModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLocalStoryModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GSClassicJourneyView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSHomeSlideView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSLocalStoryView;
import ctrip.android.destination.view.gshome.mvp.subviews.GSPocketView;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.gshome.mvp.util.fake.PocketModel;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.GSScatteredUtil;
import ctrip.android.destination.view.util.GSShareStringUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.destination.view.widget.overscrollview.PullToRefreshLayout;
import ctrip.android.destination.view.widget.overscrollview.PullableScrollView;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.bus.Bus;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GSTravelBeforeCountryFragment extends GSBaseFragment implements View.OnClickListener {
    /**
     * Argument key for the district id, read with getInt and a default of 0 when it is absent.
     */
    public static final String KEY_DISTRICT_ID = "key_district_id";
    /**
     * Argument key for the district display name, copied into city.cityName before the first
     * request is sent.
     */
    public static final String KEY_DISTRICT_NAME = "key_district_name";
    /**
     * This holds the model passed in the arguments under "KEY_MODEL". It is replaced by the request
     * result once that arrives, and sharing reads this field.
     */
    private DistrictMainBeforeTravelingResponse districtResponse;

    /**
     * Set in onAttach. The network callbacks check it for null or finishing before they touch any
     * views.
     */
    private FragmentActivity activity;
    private FrameLayout4Loading loadingLayout;

    private GridLayout gridLayout;
    private PullToRefreshLayout refreshLayout;
    private PullableScrollView scrollView;

    private View backButton;
    private View shareButton;

    private TextView chineseNameText;
    private TextView englishNameText;
    private RelativeLayout titleBarLayout;
    private ImageView coverImage;
    private TextView titleText;
    private TextView photoCountText;
    private ImageView photoIcon;
    private TextView titleNameText;

    private GSHomeSlideView slideView;
    private GSPocketView pocketView;
    private GSLocalStoryView localStoryView;
    private GSClassicJourneyView classicJourneyView;

    /**
     * Screen width in pixels, set in onCreateView. The grid, text and banner sizing helpers all
     * derive their sizes from it, so it must be set before any of them run.
     */
    private int screenWidth;
    /**
     * Number of hot districts requested per page. A page that returns exactly this many items is
     * taken to mean another page may exist.
     */
    private final int pageSize = 12;
    /**
     * Scroll distance compared against the y offset. The title text reaches full opacity at y =
     * 300, and the bar background at about y = 286 (600 / 2.1).
     */
    private float scrollThreshold = 600;
    /**
     * Next hot-district page to request. It starts at 1 and grows by one only after a successful
     * page.
     */
    private int page = 1;
    /**
     * Once false, loadHotDistricts stops sending requests and only closes the load-more indicator.
     */
    private boolean hasMore = true;

    /**
     * Cached coordinates, read once when the fragment is constructed and sent as strings with the
     * main request.
     */
    private double longitude = CityModelHelper.getCachedLongitude();
    private double latitude = CityModelHelper.getCachedLatitude();
    /**
     * Shared district identity. It is filled from the arguments and then from the response, and
     * the click handlers read it at click time.
     */
    private CityModel city = new CityModel();
    private GSDeviceUtil deviceUtil = new GSDeviceUtil(CtripBaseApplication.getInstance().getApplicationContext());
    /**
     * Null until the cover image finishes loading. Sharing passes whatever value it holds at that
     * moment.
     */
    private Bitmap coverBitmap;

    /**
     * Reads the arguments before any view exists so that city.districtID is ready for the request
     * in onCreateView. Without arguments, city keeps the values of a fresh CityModel. The cast
     * throws if the host is not a FragmentActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        activity = (FragmentActivity) context;

        if (arguments != null) {
            // May yield null when no "KEY_MODEL" entry was passed, in which case sharing returns
            // no content until the request succeeds.
            districtResponse = (DistrictMainBeforeTravelingResponse) arguments.getSerializable("KEY_MODEL");
            city.districtID = arguments.getInt(KEY_DISTRICT_ID, 0);
            city.cityName = arguments.getString(KEY_DISTRICT_NAME);
        }
        // Inherited page code, later passed to CTShare and reused as the trace page code.
        PageCode = "country";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout parameters are not resolved
        // against the container.
        View rootView = inflater.inflate(R.layout.dest_gs_travel_before_country_fragment, null);

        // Must run before the request, because the grid callbacks size cells from this width.
        screenWidth = deviceUtil.getScreenWidth();
        /**
         * Get references to views
         */
        loadingLayout = rootView.findViewById(R.id.mLoadingLayout);
        gridLayout = rootView.findViewById(R.id.grid_layout);
        localStoryView = rootView.findViewById(R.id.local_story);

        refreshLayout = rootView.findViewById(R.id.refresh_view);
        scrollView = rootView.findViewById(R.id.scrollView);
        chineseNameText = rootView.findViewById(R.id.mNameCHTV);
        englishNameText = rootView.findViewById(R.id.mNameENTV);
        classicJourneyView = rootView.findViewById(R.id.gs_nav_panel);
        titleBarLayout = rootView.findViewById(R.id.mTitleBarLayout);
        shareButton = rootView.findViewById(R.id.mBtnShare);
        backButton = rootView.findViewById(R.id.mBtnBack);
        slideView = rootView.findViewById(R.id.slide_view);

        titleText = rootView.findViewById(R.id.mTitlebarText);
        coverImage = rootView.findViewById(R.id.mImageView);
        photoCountText = rootView.findViewById(R.id.gs_home_pic_count);
        photoIcon = rootView.findViewById(R.id.gs_home_photo);
        titleNameText = rootView.findViewById(R.id.title_name);

        pocketView = rootView.findViewById(R.id.pocket_strategy);
        // Views must all be found before this point, because the request immediately shows the
        // loading view.
        bindListeners();
        requestDistrictMain();
        return rootView;
    }

    /**
     * Makes the view focusable, including in touch mode, so that requestFocus can take effect.
     */
    public void requestFocus(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * Fills the page from a successful response. Hot districts are requested before city is
     * overwritten, so the first page uses the district id from the arguments. The loading view
     * stays up until that hot-district call finishes.
     */
    private void bindDistrict(final DistrictMainBeforeTravelingResponse response) {
        chineseNameText.setText(response.districtName);
        englishNameText.setText(response.districtEName);
        titleText.setText(response.districtName);

        // The listener reads city when it is clicked, so it sees the name and English name copied
        // from the response a few lines below.
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_picture");
                // When the response reports sight images, the photo list URL also carries the
                // cover URL; otherwise the V2 URL is built without it.
                if (response.hasSightImages) {
                    GSH5Util.goByHybirdUrl(activity, "", GSH5Url.getH5DestPhotoListUrl(city.cityNameEn, city.cityName, city.districtID, response.districtCovImgUrl, false));
                } else {
                    GSH5Util.goByHybirdUrl(activity, "", GSH5Url.getH5DestPhotoListUrlV2(city.cityNameEn, city.cityName, city.districtID));
                }
            }
        });
        ImageLoaderHelper.displaySmallImage(coverImage, response.districtCovImgUrl, new GSImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                // Keeps the decoded cover bitmap so the share content can include it.
                coverBitmap = loadedImage;
            }
        });
        loadHotDistricts();

        city.districtID = response.districtId;
        city.cityName = response.districtName;
        city.cityNameEn = response.districtEName;
        // isInChina selects Domestic, and anything else becomes Global.
        city.countryEnum = response.isInChina ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global;
        // Runs after city holds the response values, so history stores the server's id and names.
        saveHistoryCity(city);

        // This count comes from the network response.
        updatePhotoCount(response.imageCount);
        controlPocketUnit(response.cyWikiEntryList, response.fullCyWikiDistrictId, response.guideCount);
        renderLocalStory(response.travelInfoList, response.travelCount);
        renderClassicJourney(response.journeyInfoList, response.journeyCount);
        renderAdvertisement(response.bannerList);
    }

    /**
     * Converts each wiki entry into a PocketModel and hands the list to the pocket view, using
     * fullCyWikiDistrictId as the district id. cyWikiList must not be null, or the for-each loop
     * throws.
     */
    public void controlPocketUnit(ArrayList<CyWikiEntryModel> cyWikiList, int districtId, int guideCount) {
        ArrayList<PocketModel> models = new ArrayList<>();
        for (CyWikiEntryModel model : cyWikiList) {
            PocketModel pocket = new PocketModel(model.title, model.districtId, model.categoryId, model.pageId, model.subPageId);
            models.add(pocket);
        }
        pocketView.initData(districtId, models, city.cityName, new GSPocketView.PocketHelper() {

            @Override
            public void onGridWindowClicked(PocketModel model) {
                Bundle bundle = new Bundle();
                bundle.putInt("districtId", model.districtId);
                bundle.putInt("categoryId", model.categoryId);
                bundle.putInt("pageId", model.pageId);
                bundle.putInt("subPageId", model.subPageId);
                // Opens the strategy detail screen through Bus, passing the four ids of the tapped
                // entry in one Bundle.
                Bus.callData(getActivity(), "destinationstrategy/GSStrategyDetailActivity", new Object[]{bundle});
            }

            @Override
            public void onCompassClicked() {
                // The %s and %d placeholders receive the URI-encoded English name and the current
                // district id.
                GSH5Util.goByHybirdUrl(activity, "", "destination/destination/index.html#summary/%s%d/0.html", Uri.encode(city.cityNameEn), city.districtID);
            }

            @Override
            public void onCheckAllListener(int districtId) {
                Bundle bundle = new Bundle();
                bundle.putInt("districtId", districtId);
                // Uses the district id handed back by the pocket view, not city.districtID.
                Bus.callData(getActivity(), "destinationstrategy/GSStrategyContentsFragment", new Object[]{bundle});
                TraceUtil.write("c_bag_raiders_all");
            }

        }, guideCount);
    }

    /**
     * Turns each journey into a view model, splitting the semicolon-separated tagsDesc into tags.
     * For example, "beach;food" gives [beach, food], "beach" gives [beach] and "" gives no tags.
     * tagsDesc must not be null.
     */
    public void renderClassicJourney(ArrayList<JourneyInfoV64Model> journeyInfoList, int journeyCount) {
        ArrayList<GSClassicJourneyModel> result = new ArrayList<>();
        for (JourneyInfoV64Model model : journeyInfoList) {
            ArrayList<String> tags = new ArrayList<>();
            if (model.tagsDesc.equals("") || model.tagsDesc.indexOf(";") == -1) {
                if (!model.tagsDesc.equals("")) {
                    tags.add(model.tagsDesc);
                }
            } else {
                // String.split drops trailing empty pieces, so "a;" yields [a], while ";a" yields
                // ["", a].
                String[] tagArray = model.tagsDesc.split(";");
                for (int i = 0; i < tagArray.length; i++) {
                    tags.add(tagArray[i]);
                }
            }

            result.add(new GSClassicJourneyModel(model.imgUrl, model.desc, model.journeyDayCount, model.tourismPointCount, tags, model.journeyId));
        }

        // The "see all" handler reads city.districtID at click time and formats it into the line
        // detail path.
        classicJourneyView.initializeBasic(city, getActivity(), result, journeyCount, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSH5Util.goByHybirdUrl(getActivity(), "", GSH5Url.H5_LINE_DETAIL_PATH, String.valueOf(GSTravelBeforeCountryFragment.this.city.districtID));
                TraceUtil.write("c_classic_trip_all");
            }
        });
    }

    /**
     * A null or empty banner list returns without changing the slide view's visibility. Otherwise
     * each banner becomes a slide, the view is shown, and its height is fixed from the screen
     * width.
     */
    public void renderAdvertisement(ArrayList<DistrictBannerItemModel> bannerItemList) {
        if (bannerItemList == null || bannerItemList.size() == 0) {
            return;
        } else {
            final ArrayList<GSHomeSlideModel> slideList = new ArrayList<>();
            for (DistrictBannerItemModel model : bannerItemList) {
                GSHomeSlideModel slide = new GSHomeSlideModel();
                slide.setName(model.name);
                slide.setDescription(model.desc);
                slide.setImgUrl(model.imgUrl);
                slide.setLinkUrl(model.linkUrl);

                slideList.add(slide);
            }
            if (slideList == null || slideList.size() == 0) {
                slideView.setVisibility(View.GONE);
                return;
            }
            slideView.loadData(slideList, new GSHomeSlideView.SlideListener() {
                @Override
                public void onSlideClicked(int position) {
                    GSH5Util.goByUrl(activity, slideList.get(position).getLinkUrl(), "");
                    // Trace names are numbered from 1, so the slide at position 0 writes
                    // "c_activities_ad1".
                    TraceUtil.write("c_activities_ad" + String.valueOf(position + 1));
                }
            });
            slideView.setVisibility(View.VISIBLE);

            // Height is 0.3125 of the width, so a 1080 px wide screen gives a 337 px tall banner.
            setHeightByRatio(slideView, 0.3125f);
        }

    }

    /**
     * Maps each travel note into a GSLocalStoryModel in the same order and passes travelCount for
     * the "more" entry.
     */
    public void renderLocalStory(ArrayList<TravelInfoV64Model> travelInfoList, int travelCount) {
        ArrayList<GSLocalStoryModel> localStory = new ArrayList<>();
        for (TravelInfoV64Model model : travelInfoList) {
            localStory.add(new GSLocalStoryModel(model.subjectId, model.subjectType, model.imageUrl, model.subjectTitle, model.lookCount, model.commentCount, model.label));
        }
        localStoryView.initializeBasic(getActivity(), localStory, travelCount, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSH5Util.goByUrl(getActivity(), String.format("ctrip://wireless/destination/toIteMain?districtId=%d&districtName=%s", city.districtID, city.cityName), "");
                TraceUtil.write("c_more_travelnotes");
            }
        });
    }

    /**
     * Shows the loading view and requests the district summary with the id, home city id,
     * coordinates and screen data. Success stores and binds the response; failure shows the
     * exception view built from the response model.
     */
    private void requestDistrictMain() {
        loadingLayout.showFeelingLoadingView();
        ModuleManager.getDistrictJournalSender().sendDistrictMainBeforeTravelingRequest(new DataEvent() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((DistrictMainBeforeTravelingResponse) response);
            }

            public void handleResponse(DistrictMainBeforeTravelingResponse response) {
                // Skips all view work once the host is gone, because the callback can arrive after
                // the activity finishes.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // A null response replaces the loading view with the no-data view, and the stored
                // districtResponse is left as it was.
                if (response == null) {
                    loadingLayout.hideFeelingView();
                    loadingLayout.showNoDataView();
                } else {
                    // Stored before binding so that sharing uses the fresh server data.
                    districtResponse = response;
                    bindDistrict(response);
                }
            }

            @Override
            public void onFail(int status, ResponseModel responseModel) {
                loadingLayout.showExceptionView(responseModel);
            }
        }, city.districtID, GSScatteredUtil.getHomeCityId(), String.valueOf(latitude), String.valueOf(longitude), GSDeviceHelper.getScreenDataModel());
    }

    /**
     * Requests the next page of hot sub-districts, or, once hasMore is false, just closes the
     * load-more indicator after one second with result code 1. Successful pages append cells to
     * the grid, so earlier pages stay in place.
     */
    private void loadHotDistricts() {
        if (!hasMore) {
            // A Handler built without a looper binds to the calling thread's looper; here that is
            // the UI thread running the load-more callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.loadmoreFinish(1);
                }
            }, 1000);
        } else {
            ModuleManager.getDistrictJournalSender().sendHotSubDistrictListRequest(new DataEvent() {
                @Override
                public void onSuccess(Object response) {
                    handleDistrictList((HotSubDistrictListResponse) response);
                }

                @Override
                public void onFail(int status, ResponseModel responseModel) {
                    // On failure, page and hasMore are left unchanged, so the next pull retries
                    // the same page.
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    refreshLayout.loadmoreFinish(1);
                    loadingLayout.hideFeelingView();
                }

                public void handleDistrictList(HotSubDistrictListResponse response) {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    // districtList must not be null. Each district adds one cell to the end of the
                    // grid.
                    for (final BasicDistrictInfoModel district : response.districtList) {
                        View itemView = LayoutInflater.from(activity).inflate(R.layout.dest_country_body_sub, null);
                        gridLayout.addView(itemView);
                        View square = itemView.findViewById(R.id.rect);
                        // Square side is one third of the width minus 20 dp. At 1080 px and
                        // density 3, that is (1080 − 60) / 3 = 340 px.
                        setSquareSize(square);

                        View chineseText = itemView.findViewById(R.id.textview_ch);
                        View englishText = itemView.findViewById(R.id.textview_en);
                        // The text widths match the square so that names line up under each cell.
                        setItemWidth(chineseText);
                        setItemWidth(englishText);

                        TextView nameText = itemView.findViewById(R.id.textview_ch);
                        TextView enNameText = itemView.findViewById(R.id.textview_en);
                        nameText.setText(district.districtName);
                        enNameText.setText(district.districtEnName);
                        ImageLoaderHelper.displaySmallImage((ImageView) itemView.findViewById(R.id.gs_top_stands_item_bg), district.covImgUrl);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Ignores the tap when Checker reports a fast double click, so the
                                // district page is not opened twice.
                                if (!Checker.isFastDoubleClick()) {
                                    TraceUtil.write("c_hot_destinations");
                                    GSTravelBeforeFragment.goToGSTravelBeforeFragment(activity, district.districtId, district.districtName);
                                }
                            }
                        });
                    }
                    // The page number advances only after a successful response, and load-more is
                    // closed with result code 0.
                    page += 1;
                    refreshLayout.loadmoreFinish(0);
                    // A full page of 12 keeps hasMore true, while 7 sets it false. An exact
                    // multiple of 12 therefore costs one more request that returns fewer items.
                    hasMore = response.districtList.size() == pageSize ? true : false;
                    // The loading view shown by requestDistrictMain is hidden here, after the
                    // first hot-district page returns.
                    loadingLayout.hideFeelingView();
                }
            }, city.districtID, page, pageSize);
        }
    }

    @Override
    public void onClick(View view) {
        // The back button defers to the activity's own back handling.
        if (view.getId() == R.id.mBtnBack) { // Back button
            getActivity().onBackPressed();
        } else if (view.getId() == R.id.mBtnShare) { // Share button
            // The share button is guarded against double taps. The result listener does nothing
            // with the outcome.
            if (!Checker.isFastDoubleClick()) {
                TraceUtil.write("c_share");
                CTShare share = new CTShare(getActivity(), PageCode);
                CTShare.CTShareResultListener shareResultListener = new CTShare.CTShareResultListener() {
                    @Override
                    public void onShareResultBlock(CTShare.CTShareResult shareResult, CTShare.CTShareType shareType, String errorMsg) {
                    }
                };
                share.doCustomShare(new CTShare.CTShareDataSourceListener() {
                    @Override
                    public CTShareModel getShareModel(CTShare.CTShareType shareType) {
                        // Returns null when resources are missing or no district model exists yet,
                        // which happens before the first response when no "KEY_MODEL" argument was
                        // passed.
                        if (CtripBaseApplication.getInstance().getResources() == null || districtResponse == null) {
                            return null;
                        }
                        // Share content is built from the stored response and the cover bitmap,
                        // which is null if the cover has not loaded.
                        return GSShareStringUtil.getShareContent(shareType, districtResponse.districtName, coverBitmap,
                                getActivity().getResources(), districtResponse.districtId, districtResponse.districtEName);
                    }
                }, shareResultListener);
            }
        }
    }

    /**
     * Counts of zero or less hide both the number and the icon. Counts from 1 to 9999 are shown as
     * they are, and anything larger is capped, so 12000 shows "9999+".
     */
    private void updatePhotoCount(int imageCount) {
        if (imageCount <= 0) {
            photoCountText.setVisibility(View.GONE);
            photoIcon.setVisibility(View.GONE);
        } else if (imageCount <= 9999) {
            photoCountText.setText(String.valueOf(imageCount));
            photoCountText.setVisibility(View.VISIBLE);
            photoIcon.setVisibility(View.VISIBLE);
        } else {
            photoCountText.setText("9999+");
            photoCountText.setVisibility(View.VISIBLE);
            photoIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records the visited district in the recent-city list kept in preferences. Cities with no
     * valid id or no name are ignored, and the trace is written even when the city is the resident
     * city. The resident city is never added to the list.
     */
    private void saveHistoryCity(CityModel city) {
        if (city == null || city.districtID <= 0 || StringUtil.emptyOrNull(city.cityName)) {
            return;
        } else {
            TraceUtil.changePageCode("country");
            Map<String, Object> map = new HashMap<>();
            map.put("c_nowcity", city.cityName);
            TraceUtil.write("c_nowcity", map);
        }

        PreferencesHelper prefs = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());

        // A visit to the saved resident city leaves the history list unchanged.
        CityModel residentCity = prefs.getObject("GS_HOME_RESIDENT_CITY", CityModel.class);
        if (residentCity != null && residentCity.districtID == city.districtID) {
            return;
        } else {
            // An existing entry with the same id is removed first so the city moves to the end.
            // For example, revisiting B in [A,B,C,D] gives [A,C,D,B].
            List<CityModel> list = prefs.getList("GS_HISTORY_CITY_LIST", CityModel.class);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).districtID == city.districtID) {
                    list.remove(i);
                    break;
                }
            }
            // Appending then trimming from the front drops the oldest entry: adding E to [A,B,C,D]
            // gives [B,C,D,E].
            list.add(city);
            // keep only the four most recent cities
            while (list.size() > 4) {
                list.remove(0);
            }
            prefs.putList("GS_HISTORY_CITY_LIST", list);
        }
    }

    /**
     * Sets both sides to one third of the width minus 20 dp, making each hot-district cell square.
     */
    private void setSquareSize(View _view) {
        float width = (screenWidth - deviceUtil.dip2pix(20)) / 3;
        float height = width;
        ViewGroup.LayoutParams layoutParams = _view.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        _view.setLayoutParams(layoutParams);
    }

    /**
     * Fills the screen width and derives the height from ratio, for example 1080 × 0.3125 = 337
     * px.
     */
    private void setHeightByRatio(View _view, float ratio) {
        float width = screenWidth;
        float height = width * ratio;
        ViewGroup.LayoutParams layoutParams = _view.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        _view.setLayoutParams(layoutParams);
    }

    /**
     * Applies the same one-third width as setSquareSize but leaves the height to the layout.
     */
    private void setItemWidth(View _view) {
        float width = (screenWidth - deviceUtil.dip2pix(20)) / 3;
        ViewGroup.LayoutParams layoutParams = _view.getLayoutParams();
        layoutParams.width = (int) width;
        _view.setLayoutParams(layoutParams);
    }

    /**
     * Wires pull-up load-more to the next hot-district page, fades the title bar with scroll, and
     * routes the share and back buttons to this fragment's onClick.
     */
    private void bindListeners() {
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                loadHotDistricts();
            }
        });

        // The bar starts fully transparent, and the scroll listener raises its alpha from here.
        titleBarLayout.getBackground().setAlpha(0);
        scrollView.setYScrollListener(new PullableScrollView.OnYScrollChangeListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // Negative offsets from overscroll are clamped to 0 so neither alpha goes below
                // zero.
                y = y < 0 ? 0 : y;

                Log.e("travelbefore", String.valueOf(y));

                // Text alpha is 2y / 600, so y = 150 gives 0.5; values above 1 are capped when
                // applied.
                float alpha = (float) y * 2 / scrollThreshold;
                // Background alpha uses a 2.1 factor capped at 1, so y = 150 gives 0.525, which is
                // 133 on the 0–255 scale.
                float bkgA = (float) y * 2.1f / scrollThreshold >= 1 ? 1 : (float) y * 2.1f / scrollThreshold;
                titleText.setAlpha(alpha < 1 ? alpha : 1);
                // The background is updated only while y is at most the threshold; past it, the
                // bar keeps its last alpha.
                if (y <= scrollThreshold) {
                    titleBarLayout.getBackground().setAlpha((int) (bkgA * 255) > 255 ? 255 : (int) (bkgA * 255));
                }
            }
        });

        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

}
