/*
 * Runs the video screen from DestinationVideoPlayAction into GSVideoPlayActivity, against
 * MockWebServer replies that PathReplies serves by path. The action only starts an intent, so each
 * test replays that intent into a built activity. It then waits on the main looper for the detail
 * reply to fill the chapter row before tapping through chapters and cards. Requests and replies
 * are wrapped by gateway, with the payload as a JSON string in the data field, so the tests parse
 * both in two steps. logOut resets the login after each test.
 */
package ctrip.android.destination.view.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.PathReplies;
import ctrip.android.destination.R;
import ctrip.android.destination.Screens;
import ctrip.android.destination.view.h5.action.DestinationVideoPlayAction;
import ctrip.android.destination.view.videoplayer.widget.GSVideoBusinessCardView;
import ctrip.business.login.CtripLoginManager;
import okhttp3.mockwebserver.MockWebServer;

/**
 * N2: a video link plays the video the server describes, with its chapters; going to a chapter
 * shows its business card, and collecting the card sends it with the video and marks it collected.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @After
    public void logOut() {
        CtripLoginManager.logIn(null);
    }

    /**
     * Wraps a payload as a string field; for example, gateway("{\"result\":0}") yields
     * {"data":"{\"result\":0}"}.
     */
    private static String gateway(String data) {
        return new JSONObject().fluentPut("data", data).toJSONString();
    }

    @Test
    public void aChapterShowsItsCardAndTheCardIsCollected() throws InterruptedException {
        System.setProperty("host.server", server.url("/").toString());
        // There are two chapters. The second, at showTime 3, holds card 7, which is not yet
        // collected. videoId 42 and districtId 14 are expected back in the collect request.
        String detail = "{\"result\":0,\"videoDetail\":{\"videoId\":42,\"title\":\"杭州\",\"videoUrl\":\"http://v.example/42.mp4\","
                + "\"districtList\":[{\"districtId\":14}]},\"nodeList\":[{\"title\":\"西湖\",\"showTime\":0},"
                + "{\"title\":\"灵隐\",\"showTime\":3,\"cardList\":[{\"cardId\":7,\"cardType\":2,\"title\":\"灵隐寺门票\","
                + "\"showTime\":3,\"canCollect\":true,\"hasCollected\":false}]}]}";
        // invokeOnDemand serves the detail, and invokeAways serves the collect reply that maps
        // card 7 to collectId 99.
        PathReplies replies = new PathReplies(server)
                .reply("/restapi/soa2/19636/invokeOnDemand", gateway(detail))
                .reply("/restapi/soa2/19636/invokeAways",
                        gateway("{\"result\":0,\"collectCardList\":[{\"cardId\":7,\"collectId\":99}]}"));
        CtripLoginManager.logIn("u1");
        Activity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The action takes the videoId from its query map and starts the play screen; it shows
        // nothing itself.
        new DestinationVideoPlayAction().doAction(caller, Collections.singletonMap("videoId", "42"));
        Intent started = shadowOf(caller).getNextStartedActivity();
        GSVideoPlayActivity screen = Robolectric.buildActivity(GSVideoPlayActivity.class, started).setup().get();
        ViewGroup nodes = screen.findViewById(R.id.gs_video_business_node_layout);
        MainLooper.idleUntil(() -> nodes.getChildCount() == 2);
        // The expected text has each chapter title followed by "|", in node order.
        assertEquals("西湖|灵隐|", Screens.texts(nodes));
        // The detail request's inner data names videoId 42, taken from the link.
        assertEquals(42, JSONObject.parseObject(JSONObject.parseObject(
                replies.sent("/restapi/soa2/19636/invokeOnDemand").getBody().readUtf8()).getString("data")).getIntValue("videoId"));

        // Tapping the second chapter should put its card first in the card container.
        Screens.tap(nodes.getChildAt(1));
        ViewGroup cards = screen.findViewById(R.id.gs_video_business_card_container_view);
        GSVideoBusinessCardView card = (GSVideoBusinessCardView) cards.getChildAt(0);
        assertEquals("灵隐寺门票", ((TextView) card.findViewById(R.id.gs_video_card_title)).getText().toString());
        Screens.tap(card.findViewById(R.id.gs_video_card_collect_layout));

        JSONObject sent = JSONObject.parseObject(replies.sent("/restapi/soa2/19636/invokeAways").getBody().readUtf8());
        // The collect goes through invokeAways under this serviceName. Its data carries the video
        // id, the district from the detail's districtList, and the card ids.
        assertEquals("videoGuideCoreService.collectCardAndAddTravelList", sent.getString("serviceName"));
        JSONObject collect = JSONObject.parseObject(sent.getString("data"));
        assertEquals(42, collect.getIntValue("videoId"));
        assertEquals(14, collect.getIntValue("districtId"));
        JSONArray sentCards = collect.getJSONArray("cardInfo");
        assertEquals(7, sentCards.getJSONObject(0).getIntValue("cardId"));
        TextView collected = card.findViewById(R.id.tv_collect);
        // The collected label changes only after the reply is handled, so the test waits. The
        // pocket count then reads 1.
        MainLooper.idleUntil(() -> "已收藏".contentEquals(collected.getText()));
        assertEquals("已收藏", collected.getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.gs_video_pocket_tv)).getText().toString());
    }
    /**
     * A detail without a playable address shows why; a server failure shows the general text; the
     * retry asks again.
     */
    @Test
    public void aDetailWithoutAddressOrAFailedReplyShowsTheErrorPageAndRetries() throws InterruptedException {
        System.setProperty("host.server", server.url("/").toString());
        // Two replies on the same path are served in order: first a detail with no videoUrl, then
        // a failure with result 3.
        PathReplies replies = new PathReplies(server)
                .reply("/restapi/soa2/19636/invokeOnDemand", gateway("{\"result\":0,\"videoDetail\":{\"videoId\":5}}"))
                .reply("/restapi/soa2/19636/invokeOnDemand", gateway("{\"result\":3,\"msg\":\"busy\"}"));
        Activity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DestinationVideoPlayAction().doAction(caller, Collections.singletonMap("videoId", "5"));
        GSVideoPlayActivity screen = Robolectric.buildActivity(GSVideoPlayActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView error = screen.findViewById(R.id.gs_video_error_tv);
        // The first reply is a successful result with no address, and it shows the detail-failure
        // text.
        MainLooper.idleUntil(() -> error.isShown());
        assertEquals("获取视频信息失败，请稍后再试", error.getText().toString());

        // Retry sends a second detail ask. The two sent() calls take the first request and the
        // retried one.
        Screens.tap(screen.findViewById(R.id.gs_video_error_retry));
        replies.sent("/restapi/soa2/19636/invokeOnDemand");
        replies.sent("/restapi/soa2/19636/invokeOnDemand");
        // Waits until the text changes from the first message, which means the result-3 reply was
        // handled and shows the general load-failure text.
        MainLooper.idleUntil(() -> !error.getText().toString().startsWith("获取"));
        assertEquals("视频加载失败，请稍后再试", error.getText().toString());
    }
    /** The card list's collect-all sends only the cards not yet collected. */
    @Test
    public void collectAllSendsOnlyTheCardsNotYetCollected() throws InterruptedException {
        System.setProperty("host.server", server.url("/").toString());
        // Card 7 is not collected, and card 8 is already collected with collectId 5, so only 7
        // should be in the batch.
        String detail = "{\"result\":0,\"videoDetail\":{\"videoId\":42,\"videoUrl\":\"http://v.example/42.mp4\"},"
                + "\"nodeList\":[{\"title\":\"灵隐\",\"showTime\":0,\"cardList\":["
                + "{\"cardId\":7,\"cardType\":2,\"title\":\"门票\",\"canCollect\":true,\"hasCollected\":false},"
                + "{\"cardId\":8,\"cardType\":2,\"title\":\"素斋\",\"canCollect\":true,\"hasCollected\":true,\"collectId\":5}]}]}";
        PathReplies replies = new PathReplies(server)
                .reply("/restapi/soa2/19636/invokeOnDemand", gateway(detail))
                .reply("/restapi/soa2/19636/invokeAways", gateway("{\"result\":0,\"collectCardList\":[]}"));
        CtripLoginManager.logIn("u1");
        Activity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DestinationVideoPlayAction().doAction(caller, Collections.singletonMap("videoId", "42"));
        GSVideoPlayActivity screen = Robolectric.buildActivity(GSVideoPlayActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        ViewGroup nodes = screen.findViewById(R.id.gs_video_business_node_layout);
        MainLooper.idleUntil(() -> nodes.getChildCount() == 1);

        // With a card collected the list opens on the user's collection; all cards are under the other tab.
        Screens.tap(screen.findViewById(R.id.gs_video_pocket_card));
        // tv_recommend switches to the tab that lists every card, and the batch button then sends
        // the ones still uncollected.
        Screens.tap(screen.findViewById(R.id.tv_recommend));
        Screens.tap(screen.findViewById(R.id.video_business_card_name_batch_collect_btn_tv));
        // The detail request is taken first so that the next sent() returns the collect request.
        replies.sent("/restapi/soa2/19636/invokeOnDemand");
        JSONObject sent = JSONObject.parseObject(replies.sent("/restapi/soa2/19636/invokeAways").getBody().readUtf8());
        JSONArray cards = JSONObject.parseObject(sent.getString("data")).getJSONArray("cardInfo");
        assertEquals(1, cards.size());
        assertEquals(7, cards.getJSONObject(0).getIntValue("cardId"));
    }
}
