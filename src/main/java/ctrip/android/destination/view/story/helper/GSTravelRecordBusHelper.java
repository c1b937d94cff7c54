/*
 * Static navigation helpers for the trip-shoot screens. Most of them build a page URL or scheme
 * and pass it to go2UrlPage, which opens it through the URL intent handler or shows a toast when
 * it is empty. Pages that need a member account check login first and, for guests, start the login
 * flow instead of navigating. goUrlTralvelRecordPage turns one special scheme into an event-bus
 * post. The video helpers convert a summary card into a player bean and send it over the bus.
 */
package ctrip.android.destination.view.story.helper;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.bus.Bus;
import ctrip.android.destination.library.utils.GSLogUtil;
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.VideoPlayBean;
import ctrip.android.destination.view.story.entity.GSTravelRecordArticleSummaryCardModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordTaskItemCardModel;
import ctrip.android.destination.view.story.v2.helper.GsABTestKTKKt;
import ctrip.android.destination.view.util.GSEnv;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.schema.IntentHandlerUtil;
import ctrip.foundation.FoundationContextHolder;

import java.util.HashMap;
import java.util.Map;

public class GSTravelRecordBusHelper {

    public static void go2SearchCRN(String json){
        // String.format gets no arguments here, so the template is used unchanged.
        String url = String.format("/rn_destination_video/main.js?CRNModuleName=destinationlive&CRNType=1&isHideNavBar=YES&hideDefaultLoading=true&initialPage=HomeSearchPage");
        if(json!=null){
            // The JSON is Base64-encoded without line breaks, then URL-encoded so that '+', '/'
            // and '=' survive as a query value; the bytes come from the platform default charset.
            url+="&searchInfoModel="+ Uri.encode(Base64.encodeToString(json.getBytes(),Base64.NO_WRAP));
        }
        go2UrlPage(url);
    }

    public static void go2PersonCRN(Activity activity, Fragment fragment, String from, boolean isMine){
        if (CtripLoginManager.isMemberLogin()) {
            // The own-profile URL carries no clientAuth; for another user, from is appended
            // unencoded as clientAuth.
            if (isMine) {
                String url = GSEnv.basePageUrl()
                        + "/webapp/you/tripshoot/user/home?seo=0&isHideHeader=true&isHideNavBar=YES";
                go2UrlPage(url);
            }else {
                String url = GSEnv.basePageUrl()
                        + "/webapp/you/tripshoot/user/home?seo=0&clientAuth="+from+"&isHideHeader=true&isHideNavBar=YES";
                go2UrlPage(url);
            }

        } else {
            // Guests only get the login screen, and the empty callback means no profile page opens
            // after login; activity must be a CtripBaseActivity or the cast throws.
            CtripLoginManager.loginAction((CtripBaseActivity) activity, fragment, "just_login", new CtripLoginManager.OnLoginSucess() {
                @Override
                public void onLoginFinished() {

                }
            });
        }
    }
    /**
     * The task page of the user (clientAuth); guests are sent to login first, as for the profile
     * page.
     */
    public static void go2TaskCRN(Activity activity, Fragment fragment, String clientAuth){
        if (CtripLoginManager.isMemberLogin()) {
            go2UrlPage(GSEnv.basePageUrl()
                    + "/webapp/you/tripshoot/paipai/task/home?seo=0&clientAuth=" + clientAuth + "&isHideNavBar=YES");
        } else {
            // go2PersonCRN checks login again, finds a guest and starts login, so no task page
            // opens on this path.
            go2PersonCRN(activity, fragment, clientAuth, false);
        }
    }

    public static void go2PublishPage(){
        go2UrlPage("ctrip://wireless/destination/toWriteTravelPage");
    }
    public static void go2PublishPage(String from){
        // from is appended raw after '?', so it must already be in query-string form.
        go2UrlPage("ctrip://wireless/destination/toWriteTravelPage?" + from);
    }

    public static void go2TipsPage(Activity activity){
            if (CtripLoginManager.isMemberLogin()) {
                // Logged-in users get the RN message page in test group B and the web message page
                // otherwise.
                if(GsABTestKTKKt.isGsMsgABTestB()){
                    go2UrlPage("/rn_message/_crn_config?CRNModuleName=RNMessage&currentTypeID=64&abType=b&CRNType=1");
                } else {
                    String url = GSEnv.basePageUrl()
                            + "/webapp/you/tripshoot/paipai/message/home?isHideNavBar=YES&ishideheader=true&seo=0&navBarStyle=white";
                    go2UrlPage(url);
                }
            } else {
                // Unlike the profile helpers, this path logs in through goLogin with a login model
                // rather than loginAction.
                CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(3, "just_login").creat(), activity);
            }
        }
    public static void go2CitySelect(){
        String url = GSEnv.basePageUrl()
                + "/webapp/you/tripshoot/commonPage/citySelect.html?isHideNavBar=YES&navBarStyle=white&seo=0&sourcefrom=tripshootsamecitytab";
        go2UrlPage(url);
    }

    public static void go2UrlPage(String detailUrl){
        // Null or empty URLs show a toast instead of navigating.
        if (TextUtils.isEmpty(detailUrl)) {
            CommonUtil.showToast("跳转地址为空");
            return;
        }else{
            IntentHandlerUtil.jumpByUrl(detailUrl);

        }
    }

    public static void goUrlTralvelRecordPage(String detailUrl){
        if (TextUtils.isEmpty(detailUrl)) {
            CommonUtil.showToast("跳转地址为空");
            return;
        } else if (TextUtils.equals("ctrip://wireless/home_jump_travel_record", detailUrl)) {
            GSTravelRecordTaskItemCardModel cardModel=new GSTravelRecordTaskItemCardModel();
            cardModel.setScroll(true);
            CtripEventBus.post(cardModel);
            return;
        } else {
            IntentHandlerUtil.jumpByUrl(detailUrl);
        }
    }

    public static void go2UrlPlayVideo(@Nullable VideoPlayBean videoPlayBean){
        if (videoPlayBean == null) return;
        // The bean is serialized to JSON with fastjson and passed under the "param" key to the
        // "videoGoods/informationStreamVG" bus call, using the foundation context.
        Map param = new HashMap();
        param.put("param", JSON.toJSONString(videoPlayBean));
        Bus.callData(FoundationContextHolder.context, "videoGoods/informationStreamVG", param);
        GSLogUtil.d("informationStreamVG", param.toString());
    }


    public static VideoPlayBean createVideoPlayBean(@Nullable GSTravelRecordArticleSummaryCardModel summaryCardModel){
        // Returns null when there is no card or no video; a missing author or cover image yields
        // an empty nickname or head URL instead.
        if (summaryCardModel == null || summaryCardModel.getVideo() == null) return null;
        return  new VideoPlayBean.Builder()
                .setArticleId(summaryCardModel.getArticleId())
                .setCoverImageUrl(summaryCardModel.getVideo().getCoverImageUrl())
                .setMediaId(summaryCardModel.getVideo().getVideoId()).setVideoUrl(summaryCardModel.getVideo().getVideoUrl())
                .setNickName(summaryCardModel.getAuthor() != null ? summaryCardModel.getAuthor().getNickName() : "")
                .setHeadUrl((summaryCardModel.getAuthor() != null && summaryCardModel.getAuthor().getCoverImage() != null) ? summaryCardModel.getAuthor().getCoverImage().getDynamicUrl() : "")
                .build();
    }
}
