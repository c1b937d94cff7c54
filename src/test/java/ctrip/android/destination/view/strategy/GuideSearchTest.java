/*
 * Tests both search screens: GSStrategySearchFragment looks for words in the guide held by
 * GSStrategyBus, and GS_StrategySearchFragment asks the server for guides. Each screen is opened
 * through its own launcher; open destroys any earlier screen first, so reopening within a test
 * shows the history the first visit saved. row reads one result title through the adapter rather
 * than from drawn rows.
 */
package ctrip.android.destination.view.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.function.Consumer;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.RecordingBus;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.strategy.detail.GSStrategyDetailActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Guide search, from the two search screens' own launchers: the words looked for in the open
 * guide's sections, and guides found by the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuideSearchTest {
    /**
     * One guide for district 2; tapping it routes to the contents with cyDestId 2.
     */
    private static final String FOUND = "{\"cyWikiList\":[{\"cyWikiName\":\"上海口袋攻略\",\"districtName\":\"上海\",\"districtId\":2}]}";

    @Rule
    public final MockWebServer mock = new MockWebServer();
    private GuideServer server;
    private ActivityController<GSGenericFragmentActivity> screen;

    @Before
    public void setUp() {
        server = new GuideServer(mock).reply("/sotp/22016801", FOUND);
        GuideServer.readyDevice();
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.destroy();
        }
    }

    /** Runs a screen's launcher from a page and opens the screen it starts. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(Consumer<FragmentActivity> launcher) {
        if (screen != null) {
            screen.destroy();
        }
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        launcher.accept(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        screen = Robolectric.buildActivity(GSGenericFragmentActivity.class, started).setup();
        GuideLibraryTest.laidOut();
        return (T) screen.get().getSupportFragmentManager().getFragments().get(0);
    }

    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.mTitleView)).getText().toString();
    }

    @Test
    public void findsTheWordsInTheOpenGuideTitleHitsFirstAndOpensTheirPage() throws Exception {
        // The local search reads the guide from the singleton, so it is reset and loaded with
        // GUIDE as district 2 before the screen opens.
        GSStrategyBus.getInstance().reset();
        GSStrategyBus.getInstance().initWithGSStrategyContentsFragmentInit(GSStrategyHelper.formatJson(new JSONArray(GuideLibraryTest.GUIDE)),
                2, "上海", 7, false, "", "", -1, false);
        GSStrategySearchFragment search = open(GSStrategySearchFragment::goTo);

        search.mInput.setText("小笼");
        search.mBtnSearch.performClick();
        // 小笼 is the title of a section of the food page and a link in the city page's text.
        assertEquals(2, search.mResultList.getAdapter().getCount());
        // The title hit, child 102 of the food page, ranks before the city page child whose
        // section links to it.
        assertEquals("小笼", row(search.mResultList, 0));
        assertEquals("外滩", row(search.mResultList, 1));
        search.mResultList.performItemClick(null, 0, 0);
        Intent page = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(GSStrategyDetailActivity.class.getName(), page.getComponent().getClassName());
        // The index is 1 because the hit belongs to the food page, the second of the guide's two
        // pages.
        assertEquals(1, page.getIntExtra("KEY_INDEX", -1));

        search.mInput.setText("长城");
        search.mBtnSearch.performClick();
        // A word with no hit shows the message under key 100 of booksLayout.
        assertEquals("没有找到符合条件的结果", GuideLibraryTest.status(search.booksLayout, 100));

        // Only words that found something are kept.
        search = open(GSStrategySearchFragment::goTo);
        assertEquals(View.VISIBLE, search.mHistoryLayout.getVisibility());
        ListAdapter history = search.mHistoryList.getAdapter();
        assertEquals("小笼", history.getItem(0));
        // Footer rows are excluded so only saved words are checked.
        for (int i = 0; i < history.getCount() - search.mHistoryList.getFooterViewsCount(); i++) {
            assertNotEquals("长城", history.getItem(i));
        }
    }

    @Test
    public void findsGuidesOnTheServerOpensTheOneTappedAndKeepsIt() throws Exception {
        // Records calls to the "destination" host instead of routing them.
        RecordingBus routes = RecordingBus.register("destination");
        GS_StrategySearchFragment search = open(GS_StrategySearchFragment::goTo);
        // History is hidden before any search has been saved.
        assertEquals(View.GONE, search.mHistoryLayout.getVisibility());

        search.mInput.setText("上海");
        // Typing alone starts the server search, with no button press, so the test waits for the
        // adapter.
        MainLooper.idleUntil(() -> search.mResultList.getAdapter() != null);
        assertEquals("上海口袋攻略", row(search.mResultList, 0));
        // The first recorded request is the search, whose JSON body carries the typed keyword.
        assertTrue(mock.takeRequest().getBody().readUtf8().contains("\"keyword\":\"上海\""));
        GuideLibraryTest.laidOut();
        search.mResultList.performItemClick(null, 0, 0);
        // The tap sends the toWikiDetail route URL, with cyDestId taken from the result's
        // districtId, as the first parameter.
        assertEquals("destination/h5_to_native_action", routes.actions.get(0));
        assertEquals("ctrip://wireless/destination/toWikiDetail?districtname=&cyDestId=2", routes.params.get(0)[0]);

        // Reopening shows history, with the tapped guide's name as its first row.
        GS_StrategySearchFragment again = open(GS_StrategySearchFragment::goTo);
        assertEquals(View.VISIBLE, again.mHistoryLayout.getVisibility());
        ListView history = (ListView) again.getView().findViewById(R.id.lvHistory);
        assertEquals("上海口袋攻略", row(history, 0));
    }

    @Test
    public void nothingFoundOnTheServerTakesTheLoadingAway() throws Exception {
        // An empty result list shows the empty view and hides the loading view under key 0.
        server.reply("/sotp/22016801", "{\"cyWikiList\":[]}");
        GS_StrategySearchFragment search = open(GS_StrategySearchFragment::goTo);
        search.mInput.setText("火星");
        MainLooper.idleUntil(() -> search.mEmptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.mEmptyView.getVisibility());
        assertEquals(View.GONE, search.mUiLoadingView.views.get(0).getVisibility());
    }

    @Test
    public void anErrorReplyOffersARetryAndNothingFoundSaysSo() throws Exception {
        // A 500 reply shows the retry state under key 98; after the reply is changed to an empty
        // list, retrying shows the empty view.
        server.reply("/sotp/22016801", new MockResponse().setResponseCode(500));
        GS_StrategySearchFragment search = open(GS_StrategySearchFragment::goTo);
        search.mInput.setText("火星");
        MainLooper.idleUntil(() -> GuideLibraryTest.status(search.mUiLoadingView, 98) != null);
        assertEquals("网络不给力，请再试试吧", GuideLibraryTest.status(search.mUiLoadingView, 98));

        server.reply("/sotp/22016801", "{\"cyWikiList\":[]}");
        search.mUiLoadingView.views.get(98).findViewById(R.id.btn_error_retry).performClick();
        MainLooper.idleUntil(() -> search.mEmptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.mEmptyView.getVisibility());
    }
}
