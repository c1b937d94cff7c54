/*
 * Shared behaviour of a city selection page, with data loading and indexing left to subclasses.
 * onCreate reads the select type, current city and depart flag from the arguments, or from
 * mExtraData when an exchange-model parcel is present, and then calls initBusinessData. Data is
 * read by readDataFromDB on a background thread. refreshLayout then runs on the UI thread: it
 * calls updatePageData, hands the list, the index and the computed positions to the city view, and
 * redraws. Incremental city updates report back through doShow, which offers a dialog or shows a
 * temporary notification; a declined update is applied in onDestroy.
 */
package ctrip.android.destination.view.citylist.absviews;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.destination.R;
import ctrip.business.database.OtherDBUtil;
import ctrip.android.destination.view.viewcache.system.GSLoadCacheBean;
import ctrip.base.component.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripHandleDialogFragmentEvent;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

import java.util.ArrayList;
import java.util.List;

public abstract class CityListFragmentV2 extends CtripServiceFragment implements CityActionListener, GSCitySelectController.CityIncrementalUpdateListener, CtripHandleDialogFragmentEvent {
    /**
     * 城市增量更新弹出框
     */
    private static final String TAG_DIALOG_INCREMENT_TIP = "tag_dialog_increment_tip";
    protected CityModel currentLocation;
    /**
     * 当前页面实体数据
     */
    protected CityListEntity mEntity = new CityListEntity();
    protected CtripCityView mCityView;
    protected CityModelForCityList mCurrentCityModel;
    protected int mCurrentType;
    public ArrayList<CityModelForCityList> mListData = new ArrayList<>();
    protected ArrayList<CityModelForCityList> mHistoryData = new ArrayList<>();
    protected ArrayList<String> mIndexData = new ArrayList<>();
    protected boolean mShowGpsView;
    protected boolean mIsDepartCity;
    /**
     * 右下角增量更新弹窗相关参数
     */
    protected boolean mIsIncrementUpdate = true;
    private LinearLayout mIndexLayout;
    private TextView mIndexPop;
    /**
     * 通知栏
     */
    private NotificationManager mNotificationManager;

    @Override
    public ArrayList<BaseServerInterface> getServerInterfaces(String tag) {
        // The tag is ignored, and the loading layout is the only interface returned. mCityView
        // must already exist, which holds once onCreateView has run.
        ArrayList<BaseServerInterface> baseServerInterfaces = new ArrayList<>();
        baseServerInterfaces.add(getmLoadingLayout());
        return baseServerInterfaces;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //看数据类型，设置不同的参数
        Bundle temp = getArguments();
        if (temp != null) {
            if (temp.getParcelable("CtripBussinessExchangeModel") != null) {
                temp = this.mExtraData;//crn来的，参数放在mExtraData
            }
            // Absent keys give -1, null and false. A -1 type also makes finishActivity skip
            // writing the selection history.
            mCurrentType = temp.getInt("SELECT_CITY_TYPE", -1);
            mCurrentCityModel = (CityModelForCityList) temp.getSerializable("SELECT_CITY_SINGLE");
            mIsDepartCity = temp.getBoolean("SELECT_CITY_TYPE_LEFT", false);
        }

        // Runs even without arguments, so subclasses must cope with the defaults. It runs before
        // onCreateView, which reads mEntity's title and hasService flag.
        initBusinessData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "widget_city_list";
        View baseLayout = inflater.inflate(R.layout.gs_base_city_list_layout, null);

        CtripTitleView titleView = (CtripTitleView) baseLayout.findViewById(R.id.gs_base_city_title);
        titleView.setOnTitleClickListener(new CtripTitleView.SimpleTitleClickListener() {
            @Override
            public void onLogoClick(View logoView) {
                CityUtil.recordBackAction(mCurrentType, mIsDepartCity);
            }
        });

        mCityView = ((CtripCityView) baseLayout.findViewById(R.id.gs_base_city_view));
        mCityView.setmActionListener(this);
        mCityView.setmEntity(mEntity);
        // Pages with hasService set wait for prepareDataForService to build the top layout and
        // load data, instead of doing it here and in onResume.
        if (!mEntity.ismHasService())
            mCityView.initTopLayout();
        titleView.setTitleText(mEntity.getmTitle());
        //右下角增量更新
        registCityIncremental();

        return baseLayout;
    }

    /**
     * Index触发
     *
     * @param view
     * @param pos
     */
    @Override
    public void processIndexActionDown(View view, int pos) {
        // The popup and the index column are looked up on the first touch and then cached.
        if (mIndexPop == null)
            mIndexPop = (TextView) mCityView.findViewById(R.id.gs_base_city_index_pop);
        if (mIndexLayout == null)
            mIndexLayout = (LinearLayout) mCityView.findViewById(R.id.gs_base_city_index);

        mIndexPop.setVisibility(View.VISIBLE);

        // The index column height minus 10dp of padding is split evenly among the entries. For
        // example, with a 510px column, 10dp as 20px and 25 entries, dy = 490 / 25 = 19.6px.
        float dy = (mIndexLayout.getHeight() - DeviceInfoUtil.getPixelFromDip(10)) / (float) mIndexData.size();
        // Centres the popup on entry pos: 5dp of top padding plus pos*dy, minus half of (popup
        // height - dy). With dy 19.6, pos 3, an 80px popup and 5dp as 10px: nY = 10 + 58.8 - 30.2
        // = 38.6.
        float nY = DeviceInfoUtil.getPixelFromDip(5) + pos * dy - (mIndexPop.getHeight() - dy) / 2;
        // pos must lie within mIndexData, or get throws IndexOutOfBoundsException.
        String text = mIndexData.get(pos);
        mIndexPop.setText(text);
        mIndexPop.setTranslationY(nY);
    }

    /**
     * Index触发结束
     *
     * @param view
     * @param pos
     */
    @Override
    public void processIndexActionUp(View view, int pos) {
        // Does nothing if no down event has created the popup yet.
        if (mIndexPop != null)
            mIndexPop.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads data from the database and redraws, so returning to the page
        // rebuilds the list.
        if (!mEntity.ismHasService()) {
            mCityView.removeProcess();
            preparData();
        }
    }

    @Override
    public void onDestroy() {
        if (this.mCityView.getmSearchView() != null)
            CtripInputMethodManager.hideSoftInput(this.mCityView.getmSearchView());
        //右下角增量更新
        GSCitySelectController.getInstance().removeCityIncrementalUpdateListener(this);
        dismissNotification();
        //用户未选择增量更新时，退出前主动执行增量更新
        if (!mIsIncrementUpdate) {
            GSCitySelectController.getInstance().updateCityIncremental(mCurrentType);
            mIsIncrementUpdate = true;
        }
        super.onDestroy();
    }

    @Override
    public void refreshLayout() {
        // Subclasses rebuild mListData and mIndexData in updatePageData before they reach the
        // view, so computeIndex sees the updated data. Called on the UI thread from preparData and
        // after an update is accepted.
        updatePageData(false);
        mCityView.setmListData(mListData);
        mCityView.setmIndexData(mIndexData);
        mCityView.setmCurrentIndexs(computeIndex());
        mCityView.updateListLayout();
        mCityView.initIndexLayout();
    }

    @Override
    public BaseAdapter getListAdapter() {
        return mCityView.getmAdapter();
    }

    @Override
    public void prepareDataForService() {
        mCityView.initTopLayout();
        preparData();
    }

    @Override
    public void doShow(boolean isSuccess) {
        if (isSuccess) {
            //右下角增量更新
            dismissNotification();
            GSLoadCacheBean gsLoadCacheBean = GSLoadCacheBean.getInstance();
            int count = 0;
            // Only types 4134 and 4135 add incremental changes. For any other type the count stays
            // 0 and no dialog appears. An incrementCount of -1 counts as no value.
            switch (mCurrentType) {
                case 4134:
                case 4135:
                    if (gsLoadCacheBean.incrementCount != -1) {
                        count += gsLoadCacheBean.incrementCount;
                    }
                    break;
            }
            //右下角增量更新
            if(count > 0) {
                // With an incrementCount of 12, the dialog text is formatted with "12", and the
                // dialog is built with backable and spaceable both turned off.
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, TAG_DIALOG_INCREMENT_TIP);
                builder.setDialogContext(getResources().getString(R.string.gs_city_incremental_dialog, "" + count))
                        .setPostiveText(CtripBaseApplication.getInstance().getString(R.string.gs_citylist_increment_btn_positive))
                        .setNegativeText(CtripBaseApplication.getInstance().getString(R.string.gs_citylist_increment_btn_negative))
                        .setBackable(false).setSpaceable(false);
                CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), CityListFragmentV2.this, (CtripBaseActivityV2) getActivity());
            }
        } else {
            // On failure a notification is posted. A Handler on the current thread's looper
            // cancels it three seconds later.
            showNotification(CtripBaseApplication.getInstance().getString(R.string.gs_citylist_increment_fail));
            //延迟3秒后取消
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissNotification();
                }
            },3 * 1000);
        }
    }
    //-------------------右下角增量更新---------------

    @Override
    public int getCityIncrementalUpdateType() {
        return mCurrentType;
    }
    //-------------------右下角增量更新---------------

    @Override
    public void onPositiveBtnClick(String tag) {
        if (TAG_DIALOG_INCREMENT_TIP.equals(tag)) {
            //表示加载增量更新，将其加入到数据中，并刷新界面
            mIsIncrementUpdate = true;
            //直接增量更新
            GSCitySelectController.getInstance().updateCityIncremental(mCurrentType);
            // Accepting applies the update at once, rebuilds the page from the updated data and
            // scrolls back to the first item.
            refreshLayout();
            if(mCityView != null) {
                mCityView.setSelection(0);
            }
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        if (TAG_DIALOG_INCREMENT_TIP.equals(tag)) {
            // Declining only records the choice; the update is then applied in onDestroy.
            mIsIncrementUpdate = false;
        }
    }
    //-------------------右下角增量更新---------------

    /**
     * 初始化数据
     */
    protected abstract void initBusinessData();

    /**
     * 更新当前数据，刷新全页面数据
     * @param isHistory
     */
    protected abstract void updatePageData(boolean isHistory);

    /**
     * 计算当前所有数据的index，方便刷新列表
     * @return
     */
    protected abstract List<Integer> computeIndex();

    /**
     *  准备读取所有数据
     */
    protected abstract void readDataFromDB();

    private CtripLoadingLayout getmLoadingLayout() {
        return mCityView.getmLoadingLayout();
    }

    protected void regLocationListener() {
        if (!CtripAppController.isBOOT_LOCATION_FINISH()) {
        }
    }

    /**
     * 完成选择，记录选择历史并返回结果到上一页
     *
     * @param cityType
     * @param data
     */
    protected void finishActivity(int cityType, CityModelForCityList data) {
        // History is written only for a type other than -1 and a city with a non-zero cityID. The
        // result is still returned to the caller in every case, including a null city.
        if (cityType != -1) {
            if (data != null && data.cityModel != null && data.cityModel.cityID != 0) {
                //插入存储
                OtherDBUtil.insertQueryHistoryOfCity(cityType, data);
            }
        }
        if (getActivity() != null) {
            Intent localIntent = new Intent();
            localIntent.putExtra("key_city_data", data);
            // The result carries mCurrentType, not the cityType argument, so the two values can
            // differ.
            localIntent.putExtra("key_city_type", mCurrentType);
            getActivity().setResult(Activity.RESULT_OK, localIntent);
            getActivity().finish();
        }
    }

    private void preparData() {
        // readDataFromDB runs off the UI thread, so subclass code there must not touch views. The
        // refresh is skipped if the fragment has lost its activity by the time reading ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                readDataFromDB();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout();
                        }
                    });
                }
            }
        }).start();
    }

    protected void  registCityIncremental() {
    }

    private void showNotification(String message) {
        if (mNotificationManager == null) {
            // The manager comes from the application context, not from this fragment's activity.
            mNotificationManager = (NotificationManager) CtripBaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Intent notificationIntent = new Intent();
        PendingIntent contentIntent = PendingIntent.getActivity(CtripBaseApplication.getInstance(), 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(CtripBaseApplication.getInstance());
        Notification notification = builder.setContentTitle(getResources().getString(2131296274)).setContentText(message).
            setContentIntent(contentIntent).setTicker(message).setSmallIcon(2130838323).setWhen(System.currentTimeMillis()).getNotification();

        // FLAG_NO_CLEAR keeps the user from clearing the notification. The id used below is the
        // same one dismissNotification cancels.
        notification.flags |= Notification.FLAG_NO_CLEAR;

        notification.flags |= 0x20;
        notification.contentIntent = contentIntent;
        mNotificationManager.notify(90474023, notification);
    }

    private void dismissNotification() {
        // Does nothing if no notification was ever shown, because the manager is only created in
        // showNotification.
        if (mNotificationManager != null) {
            mNotificationManager.cancel(90474023);
        }
    }

}
