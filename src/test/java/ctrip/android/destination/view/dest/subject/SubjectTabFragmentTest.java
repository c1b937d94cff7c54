/*
 * Drives the topic tabs that SubjectAction opens for district 2, against a MockWebServer whose
 * dispatcher answers by the request's flag. Flag 2 asks for the kind counts, flag 1 for special
 * subjects, and any other flag for themes. Each request's flag and districtId are recorded, so
 * tests can check which calls were made and in what order. The tests check the two tab titles and
 * the first tab's list, a synthesised tap on the second title, and that an error reply to the
 * counts request stops every request after it. Every wait goes through MainLooper.idleUntil
 * because the main looper is paused.
 */
package ctrip.android.destination.view.dest.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.h5.action.SubjectAction;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A destination's topics, from the toZhuanti route's action. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SubjectTabFragmentTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Flags in arrival order; the error case asserts that this list is exactly [2].
     */
    private final List<Integer> flags = new ArrayList<>();
    private final List<Integer> districts = new ArrayList<>();
    /**
     * Status used for every reply; a test sets it before open() to make all replies fail.
     */
    private int code = 200;

    @Before
    public void serve() {
        // Set before any activity is built, so the requests made during open() go to this server.
        System.setProperty("host.server", server.url("/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                JSONObject bean = JSON.parseObject(request.getBody().readUtf8());
                int flag = bean.getIntValue("flag");
                flags.add(flag);
                districts.add(bean.getIntValue("districtId"));
                // The counts reply gives 3 themes and 1 special subject, which yields the two tabs
                // checked below.
                String body = flag == 2 ? "{\"themeCount\":3,\"specialSubjectCount\":1}"
                        : flag == 1 ? "{\"specialSubjectList\":[{\"subjectId\":5,\"title\":\"Tea gardens\",\"linkUrl\":\"http://x/5\"}]}"
                        : "{\"themeList\":[{\"themeId\":7,\"themeTitle\":\"Lakes\",\"travelCount\":4}]}";
                // The status applies to every flag alike, and a non-200 reply carries an error
                // body instead of the data.
                return new MockResponse().setResponseCode(code).setBody(code == 200 ? body : "{\"errorCode\":90001}");
            }
        });
    }

    private SubjectTabFragment open() throws InterruptedException {
        GSBaseActivity activity = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        new SubjectAction().doAction(activity, Collections.singletonMap("districtId", "2"));
        // The action adds the fragment asynchronously, so it can be found by tag only after the
        // looper has run.
        MainLooper.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SubjectTabFragment") != null);
        return (SubjectTabFragment) activity.getSupportFragmentManager().findFragmentByTag("SubjectTabFragment");
    }

    @Test
    public void theTabsOfItsKindsListTheirTopics() throws Exception {
        SubjectTabFragment topics = open();
        ViewPager pager = (ViewPager) topics.getView();
        // Three recorded flags mean the counts, special-subject and theme requests have all been
        // made.
        MainLooper.idleUntil(() -> pager.getAdapter() != null && flags.size() >= 3);

        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("专题", pager.getAdapter().getPageTitle(0));
        assertEquals("主题", pager.getAdapter().getPageTitle(1));
        // The first child fragment backs the 专题 tab, and its root view is the list.
        Fragment special = topics.getChildFragmentManager().getFragments().get(0);
        ListView list = (ListView) special.getView();
        MainLooper.idleUntil(() -> list.getCount() == 1);
        // The list items are the subject titles, so position 0 is "Tea gardens".
        assertEquals("Tea gardens", list.getItemAtPosition(0));
        // Compared as a set, so every request carried the route's district 2, whatever its flag.
        assertEquals(Collections.singleton(2), new HashSet<>(districts));
    }

    /** The tab strip sits at the top of the page, and a tap on the second kind's title shows its page. */
    @Test
    public void tappingTheSecondTitleShowsItsPage() throws Exception {
        ViewPager pager = (ViewPager) open().getView();
        PagerTabStrip strip = (PagerTabStrip) pager.getChildAt(0);
        // The title must be laid out with a width before its centre can be computed for the tap.
        MainLooper.idleUntil(() -> pager.getAdapter() != null && title(strip, "主题") != null && title(strip, "主题").getWidth() > 0);
        // The strip is the pager's first child and sits at top 0, so strip offsets need only the
        // strip's own position added to become pager coordinates.
        assertEquals(0, strip.getTop());
        View second = title(strip, "主题");
        // Adding the strip's left to the title's strip-relative centre gives a pager-relative
        // point, which is what dispatchTouchEvent expects.
        float x = strip.getLeft() + second.getLeft() + second.getWidth() / 2f;
        float y = strip.getTop() + second.getTop() + second.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowIdle();
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Returns the first child whose text equals the given string, or null when none does; every
     * child is cast to TextView.
     */
    private static TextView title(PagerTabStrip strip, String text) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (text.contentEquals(((TextView) strip.getChildAt(i)).getText())) {
                return (TextView) strip.getChildAt(i);
            }
        }
        return null;
    }

    /** An error reply to the kinds leaves the page without tabs. */
    @Test
    public void anErrorReplyShowsNoTabs() throws Exception {
        code = 500;
        SubjectTabFragment topics = open();
        // Waits for the counts request, then drains the looper so its error reply is handled.
        MainLooper.idleUntil(() -> !flags.isEmpty());
        shadowIdle();
        // With no adapter, the pager never got tabs.
        assertNull(((ViewPager) topics.getView()).getAdapter());
        // Only the counts request was made, so the error stopped the list requests.
        assertEquals(Collections.singletonList(2), flags);
    }

    private static void shadowIdle() {
        // Runs every task already posted to the paused main looper.
        shadowOf(getMainLooper()).idle();
    }
}
