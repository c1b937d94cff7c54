/*
 * Runs the offline guide home screen, with an area column on the left and a book list on the
 * right. Once storage permissions are held, init builds the area list from the cached WIKI_AREA
 * JSON or a request, always putting a pseudo-area with id -1 for downloaded guides in front.
 * loadData then picks the starting area. loadBookForArea fills the book list from local files for
 * -1, or from paged requests whose replies are checked against CategoryId and pageIndex. Download
 * updates arrive through the event bus in onEventMainThread, which updates the matching row's
 * model and circle view.
 */
package ctrip.android.destination.view.strategy;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;

import ctrip.android.destination.R;
import ctrip.android.destination.business.eventbus.EventBus;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.strategy.download.GSPicDownLoadService;
import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.android.destination.view.strategy.model.StrategyAreaModel;
import ctrip.android.destination.view.strategy.util.GSNetworkChangedReceiver;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.destination.view.strategy.util.GSStrategyserviceConnUtil;
import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.GSNetworkStateChecker;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.destination.view.widget.GSCircleLoadingView;
import ctrip.base.core.util.permission.PermissionListener;
import ctrip.base.core.util.permission.PermissionUtils;
import ctrip.base.core.util.permission.PermissionsDispatcher;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class GS_StategyMainFragment extends GSBaseFragment implements PermissionListener {
    /**
     * Host activity saved in onAttach; callbacks and the permission code use it for the back key,
     * receivers, dialogs and navigation.
     */
    Activity activity;
    CtripBottomRefreshListView bookListView;
    FrameLayout left_btn;
    /**
     * After init, index 0 is always the downloaded pseudo-area and real areas start at index 1,
     * which loadData reads.
     */
    ArrayList<StrategyAreaModel> arealist;
    ListView arealistView;
    PreferencesHelper preferenceshelper;
    FrameLayout4Loading booksLayout;
    FrameLayout4Loading mainLoading;
    //书籍适配器
    GS_StategyMainFragment$BooksAdapter bookadapter;
    GSCircleLoadingView threadCircleProgressBar;
    GSStrategyModel threadStrategyModel;
    GSStrategyserviceConnUtil connUtil;

    GSPicDownLoadService.DownloadBinder binder;
    //是否允许下载攻略
    boolean ifAllowWikiDownload;
    ArrayList<GSStrategyModel> downTasklaodList = new ArrayList<>();
    ArrayList<GSStrategyModel> fullDownTasklaodList = new ArrayList<>();
    /**
     * Local task models from guide.json, keyed by cyDestinationId. A later entry with the same id
     * overwrites an earlier one, and the page callback copies progress from here.
     */
    ConcurrentHashMap<Long, GSStrategyModel> mTaskModelMap = new ConcurrentHashMap<>();
    List<StrategyAreaModel> listTemp;
    public static String TAG = "GS_StategyMainFragment";
    private static final int REQUEST_CODE_ASK_MISS_PERMISSIONS = 0x29;
    /**
     * Selected area id, with -1 meaning downloaded guides; a page reply for any other id is
     * ignored.
     */
    int CategoryId = 0;
    /**
     * Page for the next list request. On 1 the list is cleared under a loading view, and the reply
     * replaces the adapter instead of appending.
     */
    int pageIndex = 1;
    int pageCount = 10;
    //是否已获得读取手机状态权限
    boolean phoneState;

    //初份加载标记
    boolean flag = false;

    public static void go(Activity activity) {
        GSGenericFragmentActivity.start(activity, GS_StategyMainFragment.class, new Bundle());
    }

    void findView(View view) {
        left_btn = (FrameLayout) view.findViewById(R.id.left_btn);
        arealistView = (ListView) view.findViewById(R.id.arealist);
        bookListView = (CtripBottomRefreshListView) view.findViewById(R.id.booksList);
        booksLayout = (FrameLayout4Loading) view.findViewById(R.id.bookslayout);
        mainLoading = (FrameLayout4Loading) view.findViewById(R.id.mainloading);
        bookListView.setLoadFailText("加载失败...");
        bookListView.setPromptText("没有更多结果了");
        bookListView.setLoadingText("加载中...");
        bookListView.setFooterViewBackground(2131558810);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration comes before any view exists, so progress events can arrive with no
        // adapter; onEventMainThread returns early in that case.
        EventBus.getDefault().register(this);

        PageCode = "pocketguide_home";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gs_strategy_mainlayout, null);
        findView(view);
        //由于6.0需要单独处理文件读写，此处先做权限检查，通过则初始化，否则提示用户赋权限回执在处理
        checkStoragePermissions();
        return view;
    }

    /**
     * Needs the views from findView and both storage permissions; it is reached only from
     * checkStoragePermissions or a granted permission result.
     */
    final void init() {
        arealist = new ArrayList<>();
        //展示已下载模块
        StrategyAreaModel downloadModel = new StrategyAreaModel();
        downloadModel.setName("已下载");
        downloadModel.setId(-1);
        downloadModel.setTotal(10);

        preferenceshelper = PreferencesHelper.getInstance(activity);
        left_btn.setOnClickListener(new GS_StategyMainFragment$1(this));
        //初份缓存是空读取网络
        if (preferenceshelper.getString("WIKI_AREA").isEmpty()) {
            mainLoading.showLoading();
            listTemp = new ArrayList<>();
            // The area list arrives later through this callback; until then arealist holds only
            // the downloaded entry.
            DestinationSender.getInstance().getCyWikiCategoryListSearch(new GS_StategyMainFragment$4(this));
        }
        //有缓存读取本地
        else {
            String areaJson = preferenceshelper.getString("WIKI_AREA");
            List<StrategyAreaModel> tempList = new ArrayList<>();
            try {
                // A parse error is swallowed and leaves the empty list, so only the downloaded
                // area is offered.
                tempList = new Gson().fromJson(areaJson, new GS_StategyMainFragment$5(this).getType());
            } catch (Exception e) {
                // 解析失败时使用空列表
            }
            arealist.addAll(tempList);
            listTemp = new ArrayList<>();
            // Areas are fetched again even when a cache exists. The cached areas are shown at once
            // and the loading view is hidden.
            DestinationSender.getInstance().getCyWikiCategoryListSearch(new GS_StategyMainFragment$6(this));
            mainLoading.hideLoading();
        }
        // This insert runs after either branch, so the downloaded pseudo-area is always first.
        // With an empty cache it is the only entry when loadData runs, which then selects -1.
        arealist.add(0, downloadModel);
        loadData();
    }

    //    区域栏与书籍加载
    void loadData() {
        //是网络链接时生成“已下载”之外区域
        if (GSNetworkStateChecker.isNetworkAvailable())
            arealistView.setAdapter(new GS_StategyMainFragment$AreaAdapter(this, 1));
            //非网络只保留"已完成"区域
        else
            arealistView.setAdapter(new GS_StategyMainFragment$AreaAdapter(this, 0));
        arealistView.setOnItemClickListener(new GS_StategyMainFragment$7(this));

        // Example: arealist [downloaded, area 5, area 8] selects 5; with only the downloaded
        // entry, -1 is selected.
        if (arealist.size() <= 1)
            CategoryId = -1;
        else
            CategoryId = arealist.get(1).getId();
        // An adapter showing a single row means only the downloaded area is visible, so it is
        // rebuilt with argument 0 and -1 is selected.
        if (arealistView.getAdapter().getCount() == 1) {
            arealistView.setAdapter(new GS_StategyMainFragment$AreaAdapter(this, 0));
            CategoryId = -1;
        }

        // Any guide returned by getAllLoadStrategyList, or a missing network, overrides the choice
        // above: area 5 would become -1 and the screen opens on downloaded guides.
        if (GSStrategyUtil.getAllLoadStrategyList().size() > 0 || !GSNetworkStateChecker.isNetworkAvailable()) {
            arealistView.setAdapter(new GS_StategyMainFragment$AreaAdapter(this, 0));
            CategoryId = -1;
        }
        loadBookForArea(CategoryId);
        bookListView.setOnLoadMoreListener(new GS_StategyMainFragment$8(this));

    }

    //    攻略书籍加载
    void loadBookForArea(final int categoryId) {
        booksLayout.hideStatusView();
        // Until flag is set, every call goes through switchQuery with this area id and returns
        // without loading; this method never changes flag.
        if (!flag) {
            DestinationSender.getInstance().switchQuery(new GS_StategyMainFragment$9(this, categoryId));
            return;
        }
        //系统内本地攻略列表基础数据
        downTasklaodList = GSStrategyUtil.readJsonFileToList(GSStrategyUtil.getGuideRootPath() + "guide.json");
        // Entries are only added or overwritten here, never removed, so the map keeps records
        // across area switches.
        for (GSStrategyModel model : downTasklaodList) {
            mTaskModelMap.put(model.cyDestinationId, model);
        }
        //为"已下载"模块
        if (categoryId == -1) {
            //获取本地文件列表信息，是否完整
            fullDownTasklaodList = GSStrategyUtil.getAllLoadStrategyList();
            if (fullDownTasklaodList.size() > 0) {
                // The list from getAllLoadStrategyList is reversed in place before it is shown.
                Collections.reverse(fullDownTasklaodList);
                bookadapter = new GS_StategyMainFragment$BooksAdapter(this, fullDownTasklaodList, true);
                bookListView.setAdapter(bookadapter);
                booksLayout.hideStatusView();
                bookListView.onAllLoaded();
                bookListView.hideDefaultFooterView();
            } else {
                // Clearing the adapter removes rows left from the previous area before the
                // empty-state view appears.
                bookListView.setAdapter(null);
                booksLayout.showStatusView(100, R.layout.gs_strategy_noload_layout,
                        "您当前暂无已下载攻略", false,
                        FrameLayout4Loading.Emoji.NODATA);
            }

        }
        //为其余区域，包括首份区域
        else {
            // Only the first page clears rows and shows the loading view; later pages keep the
            // list for load-more.
            if (pageIndex == 1) {
                booksLayout.showStatusView(200, R.layout.gs_strategy_noload_layout,
                        "游游努力加载中...", false, FrameLayout4Loading.Emoji.GO);
                bookListView.setAdapter(null);
            }
            // The callback keeps categoryId, so a reply that arrives after another area was picked
            // is dropped.
            DestinationSender.getInstance().getCyWikiListSearchRequest(
                    new GS_StategyMainFragment$10(this, categoryId), categoryId, pageIndex, pageCount);
        }
    }

    /**
     * Takes a download update from the event bus. It applies the update to the listed guide with
     * the same cyDestinationId, and to that row's circle view if the row is visible.
     */
    public void onEventMainThread(GSStrategyModel model) {
        //适配器未初始化时不处理
        if (null == bookadapter || null == bookadapter.WikiList)
            return;
        Iterator<GSStrategyModel> iterator = bookadapter.WikiList.iterator();
        threadStrategyModel = new GSStrategyModel();
        // When nothing matches, the loop ends on the last element, so the id is checked again
        // below before anything is written.
        while (iterator.hasNext()) {
            threadStrategyModel = iterator.next();
            if (threadStrategyModel.cyDestinationId == model.cyDestinationId)
                break;
        }
        if (threadStrategyModel.cyDestinationId == model.cyDestinationId) {
            //攻略列表数据更新
            bookadapter.WikiList.get(bookadapter.WikiList.indexOf(threadStrategyModel)).progress =
                    model.progress;
            bookadapter.WikiList.get(bookadapter.WikiList.indexOf(threadStrategyModel)).downLoadStatus =
                    model.downLoadStatus;
            threadStrategyModel.progress = model.progress;
            LogUtil.d(TAG, "攻略列表" + model.cyDestinationId + "下载百分比----" + model.progress + "%");
            // A detached circle view is made first, so the later calls have a target even when the
            // row is off screen.
            threadCircleProgressBar = new GSCircleLoadingView(this.getAppContext());
            //获取可视图中对应item视图
            try {
                int indexOfItem = bookadapter.WikiList.indexOf(threadStrategyModel);
                int indexOfView = bookListView.getFirstVisiblePosition();
                // Child index is list position minus first visible position: item 7 with row 5 at
                // the top is child 2. Off screen, getChildAt gives null, findViewById then throws,
                // and the detached view is kept.
                View view = bookListView.getChildAt(indexOfItem - indexOfView);
                bookListView.getAdapter().getView(indexOfItem, view, bookListView);
                threadCircleProgressBar = (GSCircleLoadingView) view.findViewById(R.id.loading_circle);
            } catch (Exception e) {
                // 条目不在可视范围内时保留新建的进度视图
            }
            if (model.downLoadStatus == GSStrategyModel.GSStrategyDownLoadStatus.isDownLoading) {
                threadStrategyModel.downLoadStatus = GSStrategyModel.GSStrategyDownLoadStatus.isDownLoading;
                threadCircleProgressBar.setProgress(threadStrategyModel.progress);
                threadCircleProgressBar.setStateProgress();


            } else if (model.downLoadStatus == GSStrategyModel.GSStrategyDownLoadStatus.Canceled) {
                // A cancelled download is stored and shown as paused.
                threadStrategyModel.downLoadStatus = GSStrategyModel.GSStrategyDownLoadStatus.Pause;
                threadCircleProgressBar.setStatePause();
            } else if (model.downLoadStatus == GSStrategyModel.GSStrategyDownLoadStatus.Pause) {
                threadStrategyModel.downLoadStatus = GSStrategyModel.GSStrategyDownLoadStatus.Pause;
                threadCircleProgressBar.setProgress(threadStrategyModel.progress);
                threadCircleProgressBar.setStatePause();

                bookadapter.notifyDataSetChanged();
                if (model.netStatusChanged) {
                    if (!GSNetworkStateChecker.isNetworkAvailable()) {
                        final GSCircleLoadingView pausedCircle = threadCircleProgressBar;
                        final GSStrategyModel pausedModel = threadStrategyModel;
                        // Looked at again 3 s later, without holding up the main thread, so a
                        // brief loss of network is not treated as a disconnect.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (GSNetworkStateChecker.isNetworkAvailable()) {
                                    // Back within the wait: the pause is taken again, and now asks
                                    // about mobile data, unless the screen was left meanwhile.
                                    if (isAdded()) {
                                        onEventMainThread(model);
                                    }
                                    return;
                                }

                                // The circle view and model captured before the wait get the
                                // paused state and saved progress.
                                pausedCircle.setStatePause();
                                pausedCircle.setProgress(pausedModel.progress);
                                bookadapter.notifyDataSetChanged();
                                // The network is still down after the wait, so every queued download
                                // is dropped.
                                connUtil.removeAllTask();
                            }
                        }, 3000);
                        return;
                    }

                    // With the network up after a network change, a two-button dialog asks whether
                    // to keep downloading over non-WiFi; its callback takes the answer.
                    DialogUtil.createTwoButtonDialog(activity,
                            "非WiFi网络下载攻略会消耗较多流量,确定要继续么？",
                            "是的,继续", "取消下载", false, new GS_StategyMainFragment$11(this)).show();
                }
            } else if (model.downLoadStatus == GSStrategyModel.GSStrategyDownLoadStatus.AllDownLoad) {
                LogUtil.e(TAG, "攻略列表" + model.cyDestinationId + "下载已完成");
                // A finished download marks the model downloaded and not needing an update, so the
                // row shows it as complete.
                threadStrategyModel.downLoadStatus = GSStrategyModel.GSStrategyDownLoadStatus.AllDownLoad;
                threadStrategyModel.hasAlreadyDownLoad = true;
                threadStrategyModel.isNeedUpdate = false;
                threadCircleProgressBar.setStateComplete();
            }
            bookadapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The network receiver is unregistered only if phoneState records that it was registered.
        if (phoneState)
            GSNetworkChangedReceiver.unregister(activity);

    }

    /**
     * 显示缺失权限提示
     */
    public void checkStoragePermissions() {
        //6.0+动态检测网络优先访问是否被允许
        List<String> missPermissions = new ArrayList<String>();
        // Holding phone state registers the network-change receiver at once and records it in
        // phoneState.
        if (PermissionUtils.hasSelfPermissions(this.getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE})) {
            GSNetworkChangedReceiver.register(activity);
            phoneState = true;
        }
        // With both storage permissions held, the screen starts now; otherwise init waits for the
        // permission result.
        if (PermissionUtils.hasSelfPermissions(this.getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}) && PermissionUtils.hasSelfPermissions(this.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            mainLoading.setRefreashClickListener(new GS_StategyMainFragment$2(this));
            init();
        }
        // Only permissions not yet held are gathered, so one already granted is never asked for
        // again.
        filterPermissions(Manifest.permission.READ_PHONE_STATE, missPermissions);
        filterPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, missPermissions);
        filterPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, missPermissions);
        if (missPermissions.size() > 0) {
            PermissionsDispatcher.checkPermissionsByFragment(GS_StategyMainFragment.this, REQUEST_CODE_ASK_MISS_PERMISSIONS, this, missPermissions.toArray(new String[missPermissions.size()]));
        }

    }

    /**
     * Adds the permission to missPermissions when this fragment's activity does not hold it; a
     * held one leaves the list as is.
     */
    private void filterPermissions(String permission, List<String> missPermissions) {
        if (!PermissionUtils.hasSelfPermissions(this.getActivity(),
                new String[]{permission})) {
            missPermissions.add(permission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the permissions missing in checkStoragePermissions() were asked for. A storage
        // permission not in this result was held already; with both held, init() has run there.
        // A phone state held already had the receiver registered there, and keeps phoneState.
        phoneState = PermissionUtils.hasSelfPermissions(this.getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE});
        // A null permissions array is treated as an empty request.
        List<String> asked = permissions == null ? new ArrayList<String>() : Arrays.asList(permissions);
        // A storage permission not in the request starts as true, because it was held already;
        // storageAsked is true when either one was asked.
        boolean readExternalStorage = !asked.contains(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean writeExternalStorage = !asked.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean storageAsked = !readExternalStorage || !writeExternalStorage;
        // An empty result changes nothing beyond phoneState.
        if (permissions != null && permissions.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.READ_PHONE_STATE.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    phoneState = true;
                }
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    readExternalStorage = true;
                }
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    writeExternalStorage = true;
                }
            }
            if (phoneState)
                GSNetworkChangedReceiver.register(activity);
            // Example: both storage permissions asked, read granted and write denied, gives false
            // here, so a toast is shown and the screen closes.
            if (readExternalStorage && writeExternalStorage) {
                // Skips init when storage was not asked, so a result for phone state alone does
                // not start the screen twice.
                if (storageAsked) {
                    mainLoading.setRefreashClickListener(new GS_StategyMainFragment$3(this));
                    init();
                }
            } else {
                // The toast says storage read/write permission is off, and then the activity is
                // finished.
                Toast.makeText(getActivity(), "SD卡读写权限未开启!", Toast.LENGTH_SHORT).show();
                finishCurrentActivity();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, int[] grantResult, String... permission) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, int[] grantResult, String... permission) {

    }

    @Override
    public void onShowRequestPermissionRationale(int requestCode, boolean ret, String... permission) {
        // The rationale hook asks again for the same permissions whenever any are named, whatever
        // ret holds.
        if (permission != null && permission.length > 0) {
            PermissionsDispatcher.requestPermissionsByFragment(this, requestCode, permission);
        }

    }

    @Override
    public void onPermissionsError(int requestCode, int[] isExits, String messages, String... permission) {

    }

}
