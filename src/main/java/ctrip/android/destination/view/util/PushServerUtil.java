/*
 * Keeps one shared object that drives a tab's red-dot badge from server messages and shows
 * feedback prompts from a second push channel. getTripShootMessageStatus fetches the current
 * state, hands it to dispatchMessage, and then, whether the fetch worked or not, registers the
 * message push listener, whose pushes are parsed and dispatched on the UI thread. dispatchMessage
 * updates the tab through Bus, unless it is suppressed, and always forwards the message to the web
 * layer as a "CTTRRedDot" event. A login receiver refetches on login and clears everything on
 * logout. Feedback pushes show a dialog or toast only when the current page, tracked from
 * page-view events, is in a configured whitelist.
 */
package ctrip.android.destination.view.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.bus.Bus;
import ctrip.android.destination.library.utils.GSToastUtil;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootFeedbackBean;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootMessage;
import ctrip.android.destination.view.common.GSTSFeedbackDialog;
import ctrip.android.destination.view.story.conf.GsTsMobileConfigManager;
import ctrip.android.destination.view.story.event.GSTripShootHomeEvent;
import ctrip.android.destination.view.story.v2.helper.GsABTestKTKKt;
import ctrip.android.serverpush.PushServerClient;
import ctrip.android.serverpush.ServerPushMessage;
import ctrip.android.serverpush.ServerPushMessageListener;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.homeresources.UBTPageViewEvent;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息推送服务代理类
 */

public class PushServerUtil {

  /**
   * Id of the last message that reached dispatchMessage; reset to empty on logout.
   */
  public String lastMessageId = "";
  /**
   * Type of the last message actually pushed to the tab. It stays "Message" until another type
   * gets through, so a later "RedDot" cannot overwrite it.
   */
  public String lastMessageType = "";
  /**
   * When true, dispatchMessage leaves the tab untouched. It is set by callers outside this class.
   */
  public boolean isFragmentShow = false;

  private static PushServerUtil instance;
  /**
   * Makes registerPushServer add its listener at most once per instance.
   */
  private boolean isRegisteredListener = false;
  private GsLoginBroadCastReceiver loginReceiver;

  /**
   * Registration is needed so onPageIdChange receives page-view events, which inWhiteList depends
   * on.
   */
  private PushServerUtil() {
    CtripEventBus.register(this);
  }

  /**
   * The login receiver and the clear-event handler are registered once, right after construction
   * and still inside the lock, so later calls do not add them again.
   */
  public static PushServerUtil getInstance() {
    if (instance == null) {
      synchronized (PushServerUtil.class) {
        if (instance == null) {
          instance = new PushServerUtil();
          instance.registerLoginReceiver();
          instance.registerClearEvent();
        }
      }
    }
    return instance;
  }

  /** 更新当前状态 */
  public void getTripShootMessageStatus() {
    // Both callbacks end in registerPushServer, so live pushes are listened for even when the
    // initial status request fails.
    GSApiManager.getTripShootMessageStatus(new GSCallback() {
      @Override
      public void onSuccess(@Nullable Object o) {
        // Assumes the API hands back a GsTripShootMessage; a null result makes dispatchMessage
        // return at once.
        onTripShootMessage((GsTripShootMessage) o);
      }

      public void onTripShootMessage(@Nullable GsTripShootMessage result) {
        TraceUtil.logTrace("c_gs_push_request_success");
        dispatchMessage(result);
        registerPushServer();
      }

      @Override
      public void onFailure(@Nullable Integer errType, @Nullable String s) {
        TraceUtil.logTrace("c_gs_push_request_fail");
        registerPushServer();
      }
    });
  }

  /** 需要使用小红点 **/
  public void dispatchMessage(GsTripShootMessage result) {
    // Null results or results with an empty type are dropped before any tracking or event.
    if (result == null || TextUtils.isEmpty(result.getType())) {
      return;
    }
    String messgeId = result.getMessageId();
    String eventType = result.getType();
    int messageCount = result.getNewCount();

    // Skips the tab update when the fragment is showing, or when a "RedDot" would replace a shown
    // "Message". Example: lastMessageType is "Message" and a "RedDot" arrives, so the tab is not
    // changed and lastMessageType stays "Message".
    if (getInstance().isFragmentShow
        || (TextUtils.equals(eventType, "RedDot") && TextUtils.equals(getInstance().lastMessageType,
        "Message"))) {
      // do nothing
    } else {
      HashMap<String, String> hashMap = new HashMap<>();
      hashMap.put("type", eventType);
      // Counts above 99 are capped for display: 150 gives "99+", 7 gives "7".
      hashMap.put("messageText", messageCount > 99 ? "99+" : (messageCount + ""));
      TraceUtil.logTrace("c_gs_push_show", hashMap);
      // In the B variant of the message AB test the tab call is skipped, but lastMessageType is
      // still recorded below.
      if (!GsABTestKTKKt.isGsMsgABTestB()) {
        Bus.callData(CtripBaseApplication.getInstance(),
            "home/SET_TRAVEL_RECORD_TAB_STATUS", new Object[]{hashMap});
      }
      getInstance().lastMessageType = eventType;
    }

    // Runs even when the tab update was skipped, so the web layer always sees every accepted
    // message.
    sendEvent2H5(eventType, messgeId, messageCount);

    lastMessageId = messgeId;
  }

  /**
   * A JSONException is printed and the event is not sent.
   */
  private void sendEvent2H5(String eventType, String messgeId, int messageCount) {
    JSONObject params = null;
    try {
      params = new JSONObject();
      params.put("type", eventType);
      params.put("messageId", messgeId);
      params.put("newCount", messageCount);
      TraceUtil.logTrace("c_gs_push_event", Collections.singletonMap("value", params));
      CtripEventCenter.getInstance().sendMessage("CTTRRedDot", params);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /** 清空小红点 */
  public void clearTableRedDot() {
    // Type "Default" resets the tab. The same AB check as in dispatchMessage applies, and the
    // clear-tips event is posted on the event bus in either case.
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("type", "Default");
    TraceUtil.logTrace("c_gs_push_clear", hashMap);
    if (!GsABTestKTKKt.isGsMsgABTestB()) {
      Bus.callData(CtripBaseApplication.getInstance(),
          "home/SET_TRAVEL_RECORD_TAB_STATUS", new Object[]{hashMap});
    }
    CtripEventBus.post(new GSTripShootHomeEvent("GS_TS_CLEAR_TIPS", null));
  }

  /** 注册推送监听 */
  public void registerPushServer() {
    // Repeat calls, such as one after every login refetch, return here.
    if (isRegisteredListener) {
      return;
    }
    PushServerClient.getInstance().registerPushServerListener(
        "10000016",
        new ServerPushMessageListener() {
          @Override
          public void onReceiveMessage(ServerPushMessage pushMessage) {
            if (pushMessage == null) {
              return;
            }
            // The raw payload is logged before parsing so failed parses still leave a trace.
            final String result = pushMessage.messageData;
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("data", result);
            TraceUtil.logTrace("c_gs_push_receive", hashMap);
            if (!TextUtils.isEmpty(result)) {
              // Parsing happens on the push callback's thread. Only dispatchMessage, which changes
              // shared fields and UI, is moved to the UI thread.
              final GsTripShootMessage tripShootMessage =
                  JSON.parseObject(result, GsTripShootMessage.class);
              ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  dispatchMessage(tripShootMessage);
                }
              });
            }
          }
        });
    // Set only after the registration call returns, so an exception there leaves the flag false
    // and a later call tries again.
    isRegisteredListener = true;
  }

  private void registerClearEvent() {
    // Lets other modules reset the badge by raising this named event; the callback's arguments are
    // ignored.
    CtripEventCenter.getInstance().register("resetTravelRecordMessgaeEvent",
        "resetTravelRecordMessgaeEvent", new CtripEventCenter.OnInvokeResponseCallback() {
          @Override
          public void invokeResponseCallback(String s, JSONObject jsonObject) {
            clearTableRedDot();
          }
        });
  }

  // 注册登录广播监听器
  public void registerLoginReceiver() {
    // A single receiver is kept; calling again while one exists does nothing.
    if (loginReceiver == null) {
      loginReceiver = new GsLoginBroadCastReceiver();
      loginReceiver.registerReceiver(CtripBaseApplication.getInstance(),
          new GsLoginBroadCastReceiver.LoginListener() {
            @Override
            public void onLoginOut() {
              // Clears both tracking fields before clearing the tab, so the "Message" guard in
              // dispatchMessage does not block the next session. Then it tells the web layer the
              // count is zero.
              lastMessageId = "";
              lastMessageType = "";
              clearTableRedDot();
              sendEvent2H5("Default", "", 0);
            }

            @Override
            public void onLoginIn() {
              // Refetching also ends in registerPushServer, which is a no-op if already
              // registered.
              getTripShootMessageStatus();
            }
          });
    }
  }

  public void unregisterLoginReceiver() {
    if (loginReceiver != null) {
      try {
        // The field is cleared only after a successful unregister. If it throws, the receiver is
        // kept and registerLoginReceiver will not create another.
        loginReceiver.unregisterReceiver(CtripBaseApplication.getInstance());
        loginReceiver = null;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /** 注册反馈推送监听 */
  public void registerFeedPushServer() {
    PushServerClient.getInstance().registerPushServerListener(
        "10000036",
        new ServerPushMessageListener() {
          @Override
          public void onReceiveMessage(ServerPushMessage pushMessage) {
            if (pushMessage == null) {
              return;
            }
            // The raw payload goes to "service_push" for every non-null push, before and
            // regardless of the whitelist check below.
            JSONObject params = new JSONObject();
            try {
              params.put("messageData", pushMessage.messageData);
            } catch (JSONException e) {
              e.printStackTrace();
            }
            CtripEventCenter.getInstance().sendMessage("service_push", params);

            // The whitelist only gates the native dialog and toast.
            if (!inWhiteList()) {
              return;
            }

            final String result = pushMessage.messageData;
            if (!TextUtils.isEmpty(result)) {
              // 直接toast()和dialog()
              final GsTripShootFeedbackBean serverPractiseFeedBean =
                  JSON.parseObject(result, GsTripShootFeedbackBean.class);
              // A payload that parses to null is dropped without UI.
              if (serverPractiseFeedBean == null) {
                return;
              }
              ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  // actionType 1 shows the feedback dialog on the current activity's fragment
                  // manager, and 2 shows a toast with the title. Any other value does nothing.
                  if (serverPractiseFeedBean.getActionType() == 1) {
                    GSTSFeedbackDialog dialog = new GSTSFeedbackDialog();
                    dialog.setData(serverPractiseFeedBean);
                    dialog.show(
                        CtripBaseApplication.getInstance().getCurrentActivity()
                            .getSupportFragmentManager(),
                        "");
                  } else if (serverPractiseFeedBean.getActionType() == 2) {
                    GSToastUtil.show(serverPractiseFeedBean.getTitle());
                  }
                }
              });
            }
          }
        });
  }

  private UBTPageViewEvent currentPage;
  private Set<String> mWhiteListSet;
  public static final String PAGE_NAME_BACKGROUD = "sdk_enter_background";

  /**
   * Delivered on the main thread; it keeps only the latest page, which inWhiteList reads.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPageIdChange(UBTPageViewEvent pageViewEvent) {
    currentPage = pageViewEvent;
  }

  /**
   * True when the event is the app entering background or coming back from it. Such transitions
   * never count as being on a whitelisted page.
   */
  public static boolean isBackgroundPageChange(UBTPageViewEvent pageViewEvent) {
    return pageViewEvent.getPageName().equals(PAGE_NAME_BACKGROUD)
        || pageViewEvent.getPrevPageName().equals(PAGE_NAME_BACKGROUD);
  }

  /**
   * 创建自定义白名单的管控机制
   */
  private boolean inWhiteList() {
    // The whitelist is read from mobile config once, on the first feedback push, and cached for
    // the life of this singleton.
    if (mWhiteListSet == null) {
      List<String> whiteList = GsTsMobileConfigManager.getDialogWhiteList();
      mWhiteListSet = new HashSet<>();
      mWhiteListSet.addAll(whiteList);
    }
    // No page-view event seen yet means no prompt.
    if (currentPage == null) {
      return false;
    }
    if (isBackgroundPageChange(currentPage)) {
      return false;
    }
    return mWhiteListSet.contains(currentPage.getPageName());
  }
}
