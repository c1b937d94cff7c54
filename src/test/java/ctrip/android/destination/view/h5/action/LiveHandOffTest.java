/*
 * Runs each live-streaming, IM and live-video action on a plain activity. Each one must pass its
 * link's values to the bus registered as "livestreammain". RecordingBus keeps every call that
 * reaches that bus in order, as two lists: the action names and the parameter arrays. The same
 * index in both lists is the same call. The last two calls lack a required id and must add
 * nothing, so the lists hold exactly ten entries.
 */
package ctrip.android.destination.view.h5.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.RecordingBus;

/**
 * N4: the live-streaming and IM links (and a video from a live page) hand over to the live bundle's bus (not in this tree; a
 * recorder stands in for it), each with the values of its link.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHandOffTest {

    @Test
    public void eachLinkHandsItsValuesToTheLiveBundle() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Registering under "livestreammain" catches every call aimed at that bus. `actions` and
        // `params` grow together, one entry per call.
        RecordingBus live = RecordingBus.register("livestreammain");
        Map<String, String> player = new HashMap<>();
        player.put("from", "poi");
        player.put("pagecode", "p1");
        player.put("watermark", "w");
        player.put("url", "http://v.example/1.mp4");
        Map<String, String> video = new HashMap<>();
        video.put("playbackID", "5");
        video.put("playbackType", "2");
        Map<String, String> im = new HashMap<>();
        im.put("IMSdk_ConversationType", "chat");
        im.put("IMSdk_ConversationId", "c9");
        im.put("IMSdk_BizType", "1102");

        // These nine calls fill indices 0 to 8, in this order.
        new LiveHomeAction().doAction(caller, Collections.singletonMap("districtId", "2"));
        new LivePlayerAction().doAction(caller, player);
        new LiveStageAction().doAction(caller, Collections.<String, String>emptyMap());
        new LiveStreamAction().doAction(caller, Collections.singletonMap("liveID", "77"));
        new LiveVideoAction().doAction(caller, video);
        new LiveVideoListAction().doAction(caller, Collections.<String, String>emptyMap());
        new LiveVideoUploadAction().doAction(caller, Collections.<String, String>emptyMap());
        new LiveChatListAction().doAction(caller, Collections.<String, String>emptyMap());
        new ConversAction().doAction(caller, im);
        // A normal video from a live page plays in the live bundle's player.
        new ToNormalVideoAction().doAction(caller, player);
        // A stream or a playback without its id opens nothing.
        new LiveStreamAction().doAction(caller, Collections.<String, String>emptyMap());
        // A playbackID without playbackType is incomplete, like the stream without liveID above,
        // so neither reaches the bus.
        new LiveVideoAction().doAction(caller, Collections.singletonMap("playbackID", "5"));

        // Ten names for twelve calls, because the two incomplete links add none.
        // ToNormalVideoAction ends up on startPlayer, the same bus action as LivePlayerAction.
        assertEquals(Arrays.asList("livestreammain/home_action", "livestreammain/startPlayer",
                "livestreammain/startLive", "livestreammain/startWatchLive", "livestreammain/startWatchVideo",
                "livestreammain/startVideoList", "livestreammain/startUploadVideo",
                "livestreammain/startLiveChatList", "livestreammain/startConversation",
                "livestreammain/startPlayer"), live.actions);
        // The districtId string "2" arrives as the integer 2.
        assertArrayEquals(new Object[]{2}, live.params.get(0));
        // The player values are passed in a fixed order (from, pagecode, watermark, url), whatever
        // order the map holds them in.
        assertArrayEquals(new Object[]{"poi", "p1", "w", "http://v.example/1.mp4"}, live.params.get(1));
        assertArrayEquals(new Object[]{77}, live.params.get(3));
        // playbackID and playbackType arrive as integers, in that order.
        assertArrayEquals(new Object[]{5, 2}, live.params.get(4));
        assertArrayEquals(new Object[]{"chat", "c9", "1102"}, live.params.get(8));
        // Given the same map, the normal-video action has to pass exactly what the live player
        // action passed.
        assertArrayEquals(live.params.get(1), live.params.get(9));
    }
}
