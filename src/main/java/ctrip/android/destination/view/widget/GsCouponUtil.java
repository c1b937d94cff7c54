/*
 * Fetches a coupon or campaign setup for a page and shows one of three things on the current
 * activity: a floating red-packet icon, a floating campaign icon, or a coupon-list dialog.
 * showRedpSuspend sends the request, and its callback calls showRedpSmall, showActivityIcon or
 * showCouponListDialog; tapping the red-packet icon opens that same dialog. gsCouponPlugin holds
 * the floating view in use, redpBigMap holds one dialog per activity, and redpBig points at the
 * dialog last created or reshown. All of this state is static, so calls made from different
 * activities share it.
 */
package ctrip.android.destination.view.widget;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.R;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.repository.remote.old.business.districtEx.GsCouponResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsCouponModelModel;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.dialog.GsCustomDialog;
import ctrip.android.destination.view.widget.redpacket.GsRedpAdapter;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class GsCouponUtil {
    /**
     * Dialog last created or reshown by showCouponListDialog. The early return in showRedpSuspend
     * and the button handlers read it, and it is cleared when the activity that owns it is
     * destroyed.
     */
    private static GsCustomDialog redpBig;
    /**
     * Floating icon view last attached by showActivityIcon or showRedpSmall. showRedpSuspend hides
     * it and drops the reference before each new request.
     */
    private static GSCouponPlugIn gsCouponPlugin;
    /**
     * Keyed by activity. An entry is removed when its activity is destroyed.
     */
    private static Map<Activity, GsCustomDialog> redpBigMap = new HashMap<>();
    public static final String TAG = "GsCouponTag";

    /**
     * With a non-empty pageId this posts pageCode, districtId and scene to "/gsCoupon" and lets
     * the callback choose what to display. An empty or null pageId only sets the soft input mode.
     */
    public static void showRedpSuspend(final Activity activity, final String pageId, final int districtId, String scene) {
        Log.i(TAG, "showRedpSuspend: pageId=" + pageId);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final Activity safeActivity = new WeakReference<>(activity).get();
        if (StringUtil.isNotEmpty(pageId)) {
            // This checks the dialog kept in redpBig, which may belong to another activity. It
            // reads it only once this activity has an entry in the map and redpBig is set.
            if (redpBigMap.containsKey(activity) && redpBig != null && redpBig.isShowing()) {
                return;
            }
            // Hides the previous floating view before a new one can be attached. It is only hidden
            // and left in the content layout, not removed.
            if (gsCouponPlugin != null) {
                gsCouponPlugin.setActivityVisible(View.GONE);
                gsCouponPlugin.setRedpVisible(View.GONE);
                gsCouponPlugin = null;
            }
            Map<String, Object> request = new HashMap<>();
            //页面ID
            request.put("pageCode", pageId);
            //目的地ID
            request.put("districtId", districtId);
            request.put("scene", scene);
            // onSuccess casts the result to GsCouponResponse and hands it to handleResponse, which
            // picks the display path.
            GSApiManager.sendRequestWithCode14266("/gsCoupon", request, GsCouponResponse.class, new GSCallback() {
                @Override
                public void onSuccess(@Nullable Object result) {
                    handleResponse((GsCouponResponse) result);
                }

                //成功回调
                public void handleResponse(@Nullable GsCouponResponse response) {
                    // A null response or a non-zero resultCode shows nothing and changes no state.
                    if (response != null && response.resultCode == 0) {
                        // A logged-in member with a non-zero couponActivityNo and at least one
                        // coupon item gets coupons. Otherwise, logged in or not, the campaign icon
                        // appears only when both activityIconUrl and url are non-empty.
                        if (CtripLoginManager.isMemberLogin()) {
                            if (response.gsCouponModel.couponActivityNo != 0 && response.gsCouponModel.gsCouponItems.size() > 0) {
                                // Without an iconUrl the list dialog opens at once and the trace
                                // records toasttype 1. With one, the small red packet appears, and
                                // toasttype 0 is recorded later, when it is tapped.
                                if (TextUtils.isEmpty(response.gsCouponModel.iconUrl)) {
                                    showCouponListDialog(safeActivity, response.gsCouponModel, pageId);
                                    Map<String,Object> map = new HashMap<>();
                                    map.put("Actiontype", "click");
                                    map.put("toasttype", 1);
                                    map.put("Pageid",pageId);
                                    TraceUtil.logDevTrace("o_gs_redenvelope",map);
                                } else {
                                    showRedpSmall(safeActivity, response.gsCouponModel, pageId);
                                }
                            } else if (!TextUtils.isEmpty(response.gsCouponModel.activityIconUrl) && !TextUtils.isEmpty(response.gsCouponModel.url)) {
                                showActivityIcon(safeActivity, response.gsCouponModel,pageId);
                            }
                        } else if (!TextUtils.isEmpty(response.gsCouponModel.activityIconUrl) && !TextUtils.isEmpty(response.gsCouponModel.url)) {
                            showActivityIcon(safeActivity, response.gsCouponModel,pageId);
                        } else {
                            // Only the logged-out branch hides a view here; a logged-in user with
                            // neither coupons nor campaign data sees no change. Because the field
                            // was set to null above, this acts only on a view attached since then.
                            if (gsCouponPlugin != null) {
                                gsCouponPlugin.setActivityVisible(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@Nullable Integer code, @Nullable String msg) {
                    // A failed request only logs an error trace with the page id; nothing is shown
                    // or hidden.
                    Map<String,Object> map = new HashMap<>();
                    map.put("Actiontype", "click");
                    map.put("request", "error");
                    map.put("Pageid",pageId);
                    UBTLogUtil.logDevTrace("o_gs_redenvelope_error",map);
                }
            });
        }
    }
    /**
     * Same as the four-argument form with an empty scene.
     */
    public static void showRedpSuspend(final Activity activity, final String pageId, final int districtId) {
        showRedpSuspend(activity, pageId, districtId,"");
    }

    /**
     * Attaches the campaign icon unless the user closed it for this page today. Tapping the icon
     * opens couponModel.url; tapping close hides it and stores the current time.
     */
    private static void showActivityIcon(final Activity activity, final GsCouponModelModel couponModel, final String pageId) {
        // The key is "SAVE_ACTIVITY_TIME" plus pageId, so each page keeps its own close time, and
        // the default 0L is never today. For example, after a close at any hour today, every later
        // call today returns here, and the first call tomorrow shows the icon again.
        boolean isShowActivityIcon = DateUtils.isToday(PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).getLong("SAVE_ACTIVITY_TIME" + pageId, 0L));
        if (isShowActivityIcon) {
            return;
        }
        if (activity != null) {
            FrameLayout content = activity.findViewById(android.R.id.content);
            // Every call builds and adds a new view, which replaces the static reference.
            gsCouponPlugin = new GSCouponPlugIn(activity);
            gsCouponPlugin.setRedpVisible(View.GONE)
                    .setActivityVisible(View.VISIBLE)
                    .setActivityIconUrl(couponModel.activityIconUrl)
                    .setActivityCloseClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gsCouponPlugin.setActivityVisible(View.GONE);
                            PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).putLong("SAVE_ACTIVITY_TIME" + pageId, System.currentTimeMillis());
                        }
                    })
                    .setActivityClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GSH5Util.goByUrl(activity, couponModel.url, "");
                        }
                    });
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.setMargins(10, 0, 0, GSDeviceHelper.getPixelFromDip(40));
            content.addView(gsCouponPlugin, layoutParams);
            // x is 20 dp and y is the window height minus 160 dp, both converted by DeviceUtil.
            // For example, if 160 dp converts to 480 px on a 2000 px tall window, y is 1520.
            gsCouponPlugin.setPlace(DeviceUtil.getPixelFromDip(20), DeviceUtil.getWindowHeight() - DeviceUtil.getPixelFromDip(160));
        }
    }


    /**
     * Attaches the red-packet icon built from iconUrl. Tapping it hides the icon, logs toasttype 0
     * and opens the list dialog with the same model and page id.
     */
    private static void showRedpSmall(final Activity activity, final GsCouponModelModel couponModel, final String pageId) {
        if (activity != null) {
            TraceUtil.logDevTrace("c_red_packet");
            FrameLayout content = activity.findViewById(android.R.id.content);
            gsCouponPlugin = new GSCouponPlugIn(activity);
            gsCouponPlugin.setRedpImgView(couponModel.iconUrl)
                    .setRedpVisible(View.VISIBLE)
                    .setActivityVisible(View.GONE)
                    .setOnShowPlugIn(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The static field may already be null, or may point to a newer view,
                            // if showRedpSuspend ran again after this icon was added.
                            if (gsCouponPlugin != null) {
                                gsCouponPlugin.setVisibility(View.GONE);
                            }
                            Map<String,Object> map = new HashMap<>();
                            map.put("Actiontype", "click");
                            map.put("toasttype", 0);
                            map.put("Pageid",pageId);
                            TraceUtil.logDevTrace("o_gs_redenvelope",map);

                            showCouponListDialog(activity, couponModel, pageId);
                        }
                    });
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.setMargins(10, 0, 0, GSDeviceHelper.getPixelFromDip(40));
            content.addView(gsCouponPlugin, layoutParams);
            gsCouponPlugin.setPlace(DeviceUtil.getPixelFromDip(20), DeviceUtil.getWindowHeight() - DeviceUtil.getPixelFromDip(160));
        }
    }

    /**
     * If the activity already has a dialog, that dialog is reshown, and it keeps the content bound
     * when it was first built: the new couponModel is not applied. Otherwise a dialog is built,
     * stored for the activity, and its buttons and content are bound. A null activity does
     * nothing.
     */
    private static void showCouponListDialog(final Activity activity, final GsCouponModelModel couponModel, final String pageId) {
        if (activity != null) {
            try {
                TraceUtil.logDevTrace("c_red_envelope");
                if (redpBigMap.containsKey(activity)) {
                    redpBig = redpBigMap.get(activity);
                    redpBig.show();
                } else {
                    redpBig = new GsCustomDialog(activity, R.layout.gs_redp_dialog_list, R.style.gs_dialog_transparent_bg_style);
                    redpBigMap.put(activity, redpBig);
                    final Application application = activity.getApplication();
                    // Registered once per new dialog. When that activity is destroyed, the
                    // listener removes its map entry and clears redpBig only if redpBig is this
                    // activity's dialog, so another activity's dialog stays referenced. It then
                    // unregisters itself so listeners do not pile up.
                    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                        @Override
                        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                        }

                        @Override
                        public void onActivityStarted(Activity a) {
                        }

                        @Override
                        public void onActivityResumed(Activity a) {
                        }

                        @Override
                        public void onActivityPaused(Activity a) {
                        }

                        @Override
                        public void onActivityStopped(Activity a) {
                        }

                        @Override
                        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                        }

                        @Override
                        public void onActivityDestroyed(Activity a) {
                            // This is a reference comparison, so the destruction of any other
                            // activity is ignored.
                            if (a == activity) {
                                GsCustomDialog removed = redpBigMap.remove(a);
                                if (redpBig == removed) {
                                    redpBig = null;
                                }
                                application.unregisterActivityLifecycleCallbacks(this);
                            }
                        }
                    });
                    // Both the close and confirm buttons dismiss the dialog held in redpBig at
                    // click time; confirm also logs o_gs_button1.
                    redpBig.setViewClick(R.id.gs_redp_big_ic_close, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TraceUtil.write("c_close");
                            redpBig.dismiss();
                        }
                    })
                            .setViewClick(R.id.gs_redp_big_sure, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map<String,Object> map = new HashMap<>();
                                    map.put("Actiontype", "click");
                                    map.put("buttontitle", "确认领取");
                                    map.put("Pageid",pageId);
                                    TraceUtil.logDevTrace("o_gs_button1",map);

                                    redpBig.dismiss();
                                }
                            });
                    // The second button appears only when buttonTwo exists and has a non-empty
                    // url. Its click logs, dismisses the dialog, then opens that url.
                    if (couponModel.buttonTwo != null && !TextUtils.isEmpty(couponModel.buttonTwo.url)) {
                        redpBig.setViewText(R.id.gs_redp_big_show_more, couponModel.buttonTwo.text).setViewClick(R.id.gs_redp_big_show_more, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String,Object> map = new HashMap<>();
                                map.put("Actiontype", "click");
                                map.put("buttontitle", couponModel.buttonTwo.text);
                                map.put("Pageid",pageId);
                                TraceUtil.logDevTrace("o_gs_button2",map);

                                redpBig.dismiss();
                                GSH5Util.goByUrl(activity, couponModel.buttonTwo.url, "");
                            }
                        }).getView(R.id.gs_redp_big_show_more).setVisibility(View.VISIBLE);
                    } else {
                        redpBig.getView(R.id.gs_redp_big_show_more).setVisibility(View.GONE);
                    }

                    // Template 1 puts desc in the money field. Template 2 puts totalRMB in the
                    // money field and desc in the title. Any other value leaves both texts as the
                    // layout defines them.
                    if (couponModel.template == 1) {
                        redpBig.setViewText(R.id.gs_red_dialog_money, couponModel.desc);
                    } else if (couponModel.template == 2) {
                        redpBig.setViewText(R.id.gs_red_dialog_money, couponModel.totalRMB);
                        redpBig.setViewText(R.id.gs_red_dialog_title, couponModel.desc);
                    }
                    // This is the coupon model's own resultCode, separate from the response code
                    // checked earlier; it chooses between the list view and the error view. In the
                    // error view the confirm button reads "再试试", but its click still only logs and
                    // dismisses.
                    if (couponModel.resultCode == 0) {
                        redpBig.setViewIsVisible(R.id.gs_error_dialog, View.GONE)
                                .setViewIsVisible(R.id.gs_redp_big_receive, View.VISIBLE)
                                .setViewIsVisible(R.id.gs_redp_big_money_all, View.VISIBLE)
                                .setViewIsVisible(1091044052, View.VISIBLE);
                        RecyclerView gsRedPRecycler = (RecyclerView) redpBig.getView(R.id.gs_redp_big_receive);
                        // LinearLayoutManager with only a context lays the coupon items out
                        // vertically.
                        gsRedPRecycler.setLayoutManager(new LinearLayoutManager(activity));
                        GsRedpAdapter redpAdapter = new GsRedpAdapter(activity, couponModel.gsCouponItems);
                        gsRedPRecycler.setAdapter(redpAdapter);
                    } else {
                        redpBig.setViewIsVisible(R.id.gs_error_dialog, View.VISIBLE)
                                .setViewIsVisible(R.id.gs_redp_big_receive, View.GONE)
                                .setViewIsVisible(R.id.gs_redp_big_money_all, View.GONE)
                                .setViewIsVisible(1091044052, View.GONE)
                                .setViewText(R.id.gs_redp_big_sure, "再试试");
                    }
                }
            } catch (Exception e) {
                // Any exception while building or showing the dialog is printed and swallowed, so
                // the caller never sees a failure.
                e.printStackTrace();
            }
        }
    }
}
