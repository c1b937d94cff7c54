package ctrip.android.destination.view.story.v2;

import static org.junit.Assert.assertEquals;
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

import java.util.ArrayList;
import java.util.List;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.view.base.GSBaseActivity;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** O1: the travel-shoot home, made as the host's home tab makes it (the fragment in its activity). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GsTsHomeFragmentTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    private final List<String> paths = new ArrayList<>();

    @Before
    public void serve() {
        System.setProperty("host.server", server.url("/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                synchronized (paths) {
                    paths.add(path);
                }
                if (path.endsWith("/15612/json/getTripShootHomePageV3")) {
                    return new MockResponse().setBody("{\"district\":{\"districtId\":2,\"groups\":["
                            + "{\"type\":1,\"code\":\"recommend\",\"name\":\"Picks\",\"selected\":true},"
                            + "{\"type\":1,\"code\":\"follow\",\"name\":\"Following\"}]}}");
                }
                if (path.endsWith("/16189/json/searchHomePageFeeds")) {
                    return new MockResponse().setBody("{\"totalCount\":1,\"resultList\":[{\"type\":1,\"article\":"
                            + "{\"articleId\":7,\"articleTitle\":\"Morning at the lake\",\"content\":\"Fog\","
                            + "\"images\":[{\"dynamicUrl\":\"" + server.url("/img/7.jpg") + "\",\"width\":300,\"height\":200}]}}]}");
                }
                return new MockResponse().setBody("{}");
            }
        });
    }

    private boolean requested(String suffix) {
        synchronized (paths) {
            for (String p : paths) {
                if (p.endsWith(suffix)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theHomeShowsTheServersTabsAndTheFirstTabsCards() throws Exception {
        GSBaseActivity activity = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        // The host's screens run in an AppCompat theme, which the tab bar needs.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        GsTsHomeFragment fragment = new GsTsHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        MainLooper.idleUntil(() -> requested("/16189/json/searchHomePageFeeds"));
        MainLooper.idleUntil(() -> shows(fragment.getView(), "Morning at the lake"));

        TabLayout tabs = fragment.getView().findViewById(ctrip.android.destination.R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertTrue(shows(tabs, "Picks"));
        assertTrue(shows(fragment.getView(), "Morning at the lake"));
    }
}
