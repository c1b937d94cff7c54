/*
 * Hosts a two-tab pager of footprints and favorites, with back, coupon and order buttons in the
 * title bar. goWithActivity packs the footprint type filter, the favorite stats and a starting tab
 * into the Bundle, then starts a generic host. onCreateView unpacks them, and onViewCreated wires
 * the title buttons and calls initViewPager. initViewPager creates two GSFootContainerFragment
 * children in a fixed order, footprints at index 0 and favorites at index 1, which must stay
 * aligned with the tab titles. The indicator reports tab taps back through click, which only
 * writes trace events.
 */
package ctrip.android.destination.view.gshome.footprints.fragment;

import ctrip.android.destination.R;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsContentCardTabModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.UserFavoriteStatInfoModel;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.gshome.footprints.FootPrintManager;
import ctrip.android.destination.view.gshome.footprints.FootPrintModel;
import ctrip.android.destination.view.gshome.residenceView.MyFragmentPagerAdapter;
import ctrip.android.destination.view.gshome.residenceView.subviews.BaseIndicator;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class GSSightFootFragment extends GSBaseFragment implements BaseIndicator.TabClickListener {
    /**
     * Page code set in onCreateView so that later trace events are recorded under this page.
     */
    private static final  String PAGE_CODE = "onestreet_history";
    // 初始化tab参数，收藏tab为1,否则展示默认页0
    private static final String INIT_TAB = "init_tab";
    // 足迹tab页，足迹0
    private static final String FOOT_PRINT = "足迹";
    // 收藏tab页，收藏1
    private static final  String FAVORITE = "收藏";
    // 我的订单地址
    private static final String ORDER_URL = "myctrip/index.html#orders/localunionorderlist";
    private static final String SHOW_TYPES = "showTypes"; // 展示足迹类型集合
    private static final String FAVORITE_INFO = "favoriteInfo";
    private ArrayList<Integer> showTypes = new ArrayList<>();
    // 收藏区域中的值
    private UserFavoriteStatInfoModel favoriteInfo;
    /**
     * Reassigned both by goWithActivity and in initViewPager, where it becomes this fragment's own
     * host activity before being passed to the child fragments.
     */
    public static Activity fromActivity;
    // viewpage
    private Fragment[] fragments;
    // 初始化tab页，有收藏的数据展示收藏tab页，否则足迹tab页
    private int  initTab = 0;
    /**
     * Delegates with a newly constructed stats model in place of real favorite data.
     */
    public static void goWithActivity(final Activity activity,ArrayList<Integer> showTypes) {
        goWithActivity(activity,showTypes,new UserFavoriteStatInfoModel());
    }
    /**
     * favoriteInfo must be non-null because its totalCount is read here. A nonzero totalCount
     * requests the favorites tab as the starting tab, and zero requests footprints.
     */
    public static void goWithActivity(final Activity activity,ArrayList<Integer> showTypes,
                                      UserFavoriteStatInfoModel favoriteInfo) {
        fromActivity = activity;
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList(SHOW_TYPES,showTypes);
        if(favoriteInfo.totalCount==0 ) {
            bundle.putInt(INIT_TAB,0);
        }else {
            bundle.putInt(INIT_TAB,1);
        }
        bundle.putSerializable(FAVORITE_INFO,favoriteInfo);
        GSGenericFragmentActivity.start(activity,GSSightFootFragment.class, bundle,false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.gs_fragment_sightfoot, null);
        TraceUtil.changePageCode(PAGE_CODE);
        // Missing keys leave the defaults: an empty type list, a null stats model and tab 0.
        if (getArguments() != null) {
            if (getArguments().containsKey(SHOW_TYPES)){
                showTypes = getArguments().getIntegerArrayList("showTypes");
            }
            if (getArguments().containsKey(FAVORITE_INFO)){
                favoriteInfo = (UserFavoriteStatInfoModel)getArguments()
                        .getSerializable(FAVORITE_INFO);
            }
            if(getArguments().containsKey(INIT_TAB)){
                initTab = getArguments().getInt(INIT_TAB);
            }

        }
        return rootView;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View title_back = (View)view.findViewById(R.id.title_back);
        final View title_coupon = (View)view.findViewById(R.id.title_coupon);
        final View title_order = (View)view.findViewById(R.id.title_order);
        BaseIndicator baseIndicator = (BaseIndicator) view.findViewById(R.id.tab_top);
        // Registers this fragment as the indicator's tab listener, which routes tab taps to click.
        baseIndicator.setOnClickListener(this);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.foot_viewpager);
        initViewPager(viewPager,baseIndicator);


        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler =new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TraceUtil.write("c_back");
                        getActivity().finish();
                    }
                },10);

            }
        });

        title_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_coupon");
                GSH5Util.goByUrl(getActivity(),"ctrip://wireless/h5?path=promocode&page=index.html#index&s={0}&p={20}&o={0}", null);
            }
        });
        title_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_orders");
                // The order path is Base64-encoded with the DEFAULT flags and placed in the url
                // parameter of the deep link.
                String orderUrl = "ctrip://wireless/h5?url="+ Base64.encodeToString(ORDER_URL.getBytes(),Base64.DEFAULT)+"&type=1";
                GSH5Util.goByUrl(getActivity(), orderUrl, null);
            }
        });
    }

    // 初始化viewPage
    private void initViewPager(ViewPager viewPager,BaseIndicator baseIndicator) {
        List<GsContentCardTabModel> gets = new ArrayList<>();
        GsContentCardTabModel tabModel_foot = new GsContentCardTabModel();
        GsContentCardTabModel tabModel_fav = new GsContentCardTabModel();
        tabModel_foot.tabName = FOOT_PRINT;
        tabModel_fav.tabName = FAVORITE;
        gets.add(tabModel_foot);
        gets.add(tabModel_fav);
        // Uses the child fragment manager, so the tab fragments are owned
        // by this fragment.
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), gets);
        // The index order here matches the order in which tab models were added to gets, so tab
        // position i shows fragments[i].
        fragments = new Fragment[2];

        List<FootPrintModel> footPrintModelList = FootPrintManager.getInstance().listAllFootPrints();
        fromActivity = getActivity();
        fragments[0]  = GSFootContainerFragment.newInstance(GSFootContainerFragment.TYPE_FOOT_PRINT,showTypes,
                fromActivity,footPrintModelList);
        fragments[1] = GSFootContainerFragment.newInstance(GSFootContainerFragment.TYPE_FAVORITE,fromActivity,
                favoriteInfo);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        baseIndicator.setViewPager(viewPager);
        baseIndicator.setGoTop(false);
        baseIndicator.setTabItemTitles(gets,0, DeviceInfoUtil.getPixelFromDip(24.0F)
                , BaseIndicator.TabLayoutType.AVERAGE);

        // Any stored footprint overrides the requested starting tab. Favorites open first only
        // when goWithActivity asked for tab 1 and the footprint store is empty. Example:
        // totalCount 3 with 2 footprints starts on footprints; totalCount 3 with none starts on
        // favorites.
        if (footPrintModelList.size() != 0) {
            initTab = 0;
        }
        if (initTab == 1) {
            baseIndicator.setFirstItem(1);
        }
    }

    /**
     * Returns early on a null or empty title. Otherwise the title text, not the position, chooses
     * the trace event: the favorites title logs c_tab_collect and any other title logs
     * c_tab_footmark.
     */
    @Override
    public void click(int position,String title) {
        if (title==null || title.isEmpty()) {
            return;
        }
        if (title.equals(FAVORITE)) {
            TraceUtil.write("c_tab_collect");
        } else {
            TraceUtil.write("c_tab_footmark");
        }

    }


}
