package ctrip.android.destination.view.story.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseActivity;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** O1: the travel-shoot home, made as the host's home tab makes it (the fragment in its activity). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GsTsHomeFragmentTest {
    private static final String TABS = "/15612/json/getTripShootHomePageV3";
    private static final String FEED = "/16189/json/searchHomePageFeeds";

    @Rule
    public final MockWebServer server = new MockWebServer();

    private final List<String> paths = new ArrayList<>();
    /** Replies a path gets, in turn; once they run out, the last one stands. */
    private final Map<String, ArrayDeque<MockResponse>> replies = new HashMap<>();

    private MockResponse tabs() {
        return new MockResponse().setBody("{\"district\":{\"districtId\":2,\"groups\":["
                + "{\"type\":1,\"code\":\"recommend\",\"name\":\"Picks\",\"selected\":true},"
                + "{\"type\":1,\"code\":\"follow\",\"name\":\"Following\"}]}}");
    }

    private MockResponse feed() {
        return new MockResponse().setBody("{\"totalCount\":1,\"resultList\":[{\"type\":1,\"article\":"
                + "{\"articleId\":7,\"articleTitle\":\"Morning at the lake\",\"content\":\"Fog\","
                + "\"images\":[{\"dynamicUrl\":\"" + server.url("/img/7.jpg") + "\",\"width\":300,\"height\":200}]}}]}");
    }

    private void reply(String path, MockResponse... responses) {
        replies.put(path, new ArrayDeque<>(java.util.Arrays.asList(responses)));
    }

    @Before
    public void serve() {
        System.setProperty("host.server", server.url("/").toString());
        reply(TABS, tabs());
        reply(FEED, feed());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                synchronized (paths) {
                    paths.add(path);
                    for (Map.Entry<String, ArrayDeque<MockResponse>> e : replies.entrySet()) {
                        if (path.endsWith(e.getKey())) {
                            ArrayDeque<MockResponse> queue = e.getValue();
                            return queue.size() > 1 ? queue.poll() : queue.peek();
                        }
                    }
                }
                return new MockResponse().setBody("{}");
            }
        });
    }

    private int requests(String suffix) {
        int n = 0;
        synchronized (paths) {
            for (String p : paths) {
                if (p.endsWith(suffix)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The shown view of the tree whose text is text, or null. */
    private static TextView shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private GsTsHomeFragment openHome() {
        GSBaseActivity activity = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // The host's screens run in an AppCompat theme, which the tab bar needs.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        GsTsHomeFragment fragment = new GsTsHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theHomeShowsTheServersTabsAndTheFirstTabsCards() throws Exception {
        GsTsHomeFragment fragment = openHome();

        MainLooper.idleUntil(() -> shown(fragment.getView(), "Morning at the lake") != null);

        TabLayout tabs = fragment.getView().findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertTrue(shown(tabs, "Picks") != null);
        assertTrue(shown(fragment.getView(), "Morning at the lake") != null);
    }

    /** A failed tab request offers a retry, which loads the tabs; a failed feed offers its own, and an empty feed says so. */
    @Test
    public void failedRequestsOfferARetryAndAnEmptyFeedSaysSo() throws Exception {
        reply(TABS, new MockResponse().setResponseCode(500), tabs());
        reply(FEED, new MockResponse().setResponseCode(500), new MockResponse().setBody("{\"totalCount\":0,\"resultList\":[]}"));
        GsTsHomeFragment fragment = openHome();

        MainLooper.idleUntil(() -> shown(fragment.getView(), "再试一次") != null);
        assertFalse(fragment.getView().findViewById(R.id.tab_layout).isShown());

        shown(fragment.getView(), "再试一次").performClick();
        MainLooper.idleUntil(() -> requests(FEED) == 1 && shown(fragment.getView(), "再试一次") != null);
        assertTrue(fragment.getView().findViewById(R.id.tab_layout).isShown());

        shown(fragment.getView(), "再试一次").performClick();
        MainLooper.idleUntil(() -> shown(fragment.getView(), "暂未找到合适的内容") != null);
        assertEquals(2, requests(FEED));
        assertTrue(shown(fragment.getView(), "暂未找到合适的内容") != null);
    }
}
