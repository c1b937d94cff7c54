/*
 * Robolectric tests that drive GSHomeControler's entry points, changeTraveling and SwitchCity, and
 * GSDistrictTravelFragment's launcher against a MockWebServer. They check which district fragment
 * fills android.R.id.content, the request bodies sent, the visible texts, the stored home mode and
 * the trace events logged. Each test starts with a fresh server, a new PathReplies and a plain
 * FragmentActivity host, and shown() reads whatever fragment the controller placed there. Replies
 * and layout arrive asynchronously under the paused looper, so checks wait with
 * MainLooper.idleUntil. Tests queue several copies of a reply where the page may ask the same path
 * more than once.
 */
package ctrip.android.destination.view.gshome;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ctrip.ubt.mobile.UBTMobileAgent;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.PathReplies;
import ctrip.android.destination.R;
import ctrip.android.destination.Screens;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.gshome.mvp.GSHomeControler;
import ctrip.android.destination.view.gshome.residenceView.DistrictResidenceView;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.citylist.CityModel;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The district home. Nothing in this version opens it but its own controller
 * (GSHomeControler), which shows a district travelling, or asks to switch to the located city and
 * then shows the resident or the travelling page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GSDistrictHomeTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    /**
     * Both are rebuilt for each test in serve; one test replaces host with a
     * GSGenericFragmentActivity.
     */
    private PathReplies replies;
    private FragmentActivity host;

    @Before
    public void serve() {
        System.setProperty("host.server", server.url("/").toString());
        replies = new PathReplies(server);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Reads host at call time, so after host is reassigned it looks in the new activity; it is
     * null until the controller has placed a fragment.
     */
    private Fragment shown() {
        return host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void travellingShowsTheDistrictOfTheReply() throws Exception {
        // The travelling page asks this path for its district; the request must carry districtId
        // 2, and districtEName fills the English name view.
        replies.reply("/sotp/22014101", "{\"districtId\":2,\"districtName\":\"上海\",\"districtEName\":\"Shanghai\",\"isInChina\":true}");
        GSHomeControler.changeTraveling(host.getSupportFragmentManager(), 2, "上海");
        MainLooper.idleUntil(() -> shown() != null && shown().getView() != null
                && "Shanghai".equals(((TextView) shown().getView().findViewById(R.id.gs_district_main_name_en_text)).getText().toString()));

        assertTrue(shown() instanceof GSDistrictTravelFragment);
        assertEquals(2, JSON.parseObject(replies.sent("/sotp/22014101").getBody().readUtf8()).getIntValue("districtId"));
        assertTrue(Screens.texts(shown().getView()).contains("上海"));
        // The default here is false, so the check only passes if showing the travelling page wrote
        // true; the resident test reads with a default of true to prove false was written.
        assertTrue(PreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).getBoolean(PreferencesHelper.HOME_MODE, false));
    }

    @Test
    public void switchingToTheLocatedCityShowsItsResidentPage() throws Exception {
        // The page may ask again as locating reports back (a located city kept from an earlier run).
        for (int i = 0; i < 3; i++) {
            // Three copies, so a repeat request made when locating reports back still gets a
            // reply.
            replies.reply("/restapi/soa2/14266/districtmainresidence",
                    "{\"districtId\":2,\"districtName\":\"上海\",\"searchBoxText\":\"外滩\"}");
        }
        Dialog prompt = switchToShanghai();
        assertTrue(Screens.texts(prompt.getWindow().getDecorView()).contains("定位 你在上海需要切换吗？"));
        clickYes(prompt);
        // The hint is "搜搜看：" followed by the reply's searchBoxText "外滩".
        MainLooper.idleUntil(() -> shown() instanceof GSDistrictResidenceFragment && shown().getView() != null
                && "搜搜看：外滩".equals(((TextView) shown().getView().findViewById(R.id.search_hint_text)).getText().toString()));

        assertEquals("搜搜看：外滩", ((TextView) shown().getView().findViewById(R.id.search_hint_text)).getText().toString());
        assertEquals(2, JSON.parseObject(replies.sent("/restapi/soa2/14266/districtmainresidence").getBody().readUtf8()).getIntValue("districtId"));
        assertEquals(false, PreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).getBoolean(PreferencesHelper.HOME_MODE, true));
    }

    /** The cards of the first content tab show under the tab row. */
    @Test
    public void theResidentPageShowsTheCardsUnderItsTabs() throws Exception {
        // The page may ask again for the district and each tab's cards, as its replies come.
        for (int i = 0; i < 10; i++) {
            // Ten district replies and twenty card replies cover the repeat requests the page may
            // make as earlier replies arrive.
            replies.reply("/restapi/soa2/14266/districtmainresidence", "{\"districtId\":2,\"districtName\":\"上海\"}");
        }
        for (int i = 0; i < 20; i++) {
            replies.reply("/restapi/soa2/14266/getgscontentcard", "{\"tabs\":[{\"tabName\":\"推荐\",\"tabType\":1},"
                    + "{\"tabName\":\"美食\",\"tabType\":2}],\"hasMore\":false,\"items\":[{\"title\":\"Card one\",\"templateType\":1}]}");
        }
        clickYes(switchToShanghai());
        MainLooper.idleUntil(() -> shown() instanceof GSDistrictResidenceFragment && shown().getView() != null);
        // The list lays its cards out on a frame, which comes as the clock moves on.
        MainLooper.idleUntil(() -> {
            // Each poll moves the clock 100 ms, so frame callbacks that lay out the cards get
            // their turn.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return Screens.texts(shown().getView().findViewById(R.id.content_tabs)).contains("Card one");
        });

        String tabs = Screens.texts(shown().getView().findViewById(R.id.content_tabs));
        // The tab names appear in reply order ahead of the card title.
        assertTrue(tabs, tabs.startsWith("推荐|美食|") && tabs.contains("Card one|"));
    }

    /** A video card scrolled into view on the resident page logs its exposure with the view type its click logs. */
    @Test
    public void aVideoCardLogsItsExposureWithTheViewTypeOfItsClick() throws Exception {
        for (int i = 0; i < 10; i++) {
            replies.reply("/restapi/soa2/14266/districtmainresidence", "{\"districtId\":2,\"districtName\":\"上海\"}");
        }
        for (int i = 0; i < 20; i++) {
            // The second item is a video card (templateType 4); its timeDesc "02:10" is used to
            // tell when that card has been bound.
            replies.reply("/restapi/soa2/14266/getgscontentcard", "{\"tabs\":[{\"tabName\":\"推荐\",\"tabType\":1}],\"hasMore\":false,"
                    + "\"items\":[{\"title\":\"Card one\",\"templateType\":1},{\"title\":\"Video one\",\"templateType\":4,\"timeDesc\":\"02:10\"}]}");
        }
        clickYes(switchToShanghai());
        MainLooper.idleUntil(() -> shown() instanceof GSDistrictResidenceFragment && shown().getView() != null);
        MainLooper.idleUntil(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return Screens.texts(shown().getView().findViewById(R.id.content_tabs)).contains("02:10");
        });
        // The page scrolls its cards up into view, then the card list moves on to the video card.
        RecyclerView cards = shown().getView().findViewById(R.id.content_tabs).findViewById(R.id.recyclerView);
        // Climbs the parents from the card list until it reaches the DistrictResidenceView that
        // holds the whole page.
        View page = cards;
        while (!(page instanceof DistrictResidenceView)) {
            page = (View) page.getParent();
        }
        // A 2000-pixel scroll of the outer page brings the card list into view, then 300 ms of
        // clock let the work posted by that scroll run.
        page.scrollBy(0, 2000);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        cards.scrollBy(0, 1);
        shadowOf(getMainLooper()).idle();
        // The last child is the video card, the second and last item of the reply; clicking it
        // logs the article event.
        cards.getChildAt(cards.getChildCount() - 1).performClick();

        // Both the click event and the exposure event for "Video one" must carry viewtype 2.
        assertEquals(2, traced("o_gs_destination_c_article", "Video one").get("viewtype"));
        assertEquals(2, traced("o_gs_destination_c_content_expose", "Video one").get("viewtype"));
    }

    /** The last trace of that name logged for the article of that title, or null. */
    private static Map<String, ?> traced(String name, String title) {
        // The loop never stops early, so a later match replaces an earlier one; events without
        // data are skipped.
        Map<String, ?> found = null;
        for (UBTMobileAgent.Event event : UBTMobileAgent.getInstance().getEvents()) {
            if (name.equals(event.name) && event.data != null && title.equals(event.data.get("articletitle"))) {
                found = event.data;
            }
        }
        return found;
    }

    @Test
    public void signedInTheTravellingPageAsksForHotelCouponsOnceADay() throws Exception {
        // The coupon path gets only one reply, so any second coupon request has nothing waiting
        // for it.
        replies.reply("/sotp/22014101", "{\"districtId\":2,\"districtName\":\"上海\",\"isInChina\":true}");
        replies.reply("/sotp/22020001", "{\"isRedeemSuccess\":true,\"hotelCouponItemsList\":[]}");
        // Signed in for this test only; the finally block signs out even if an assertion fails.
        CtripLoginManager.logIn("u1");
        try {
            // A GSGenericFragmentActivity told to show a plain Fragment becomes the new host, and
            // shown() looks in it from here on.
            Intent generic = new Intent(RuntimeEnvironment.getApplication(), GSGenericFragmentActivity.class)
                    .putExtra("KEY_FRAGMENT_CLASS", Fragment.class.getName());
            host = Robolectric.buildActivity(GSGenericFragmentActivity.class, generic).setup().get();
            GSHomeControler.changeTraveling(host.getSupportFragmentManager(), 2, "上海");
            MainLooper.idleUntil(() -> shown() instanceof GSDistrictTravelFragment && shown().isResumed());

            RecordedRequest asked = replies.sent("/sotp/22020001");
            // The coupon request names the page it comes from, and its pageCode begins with
            // "homepage_traveling".
            assertTrue(JSON.parseObject(asked.getBody().readUtf8()).getString("pageCode").startsWith("homepage_traveling"));
            Fragment first = shown();
            // Opening the travelling page again on the same day must replace the fragment without
            // a second coupon request, so the test expects null from replies.next.
            GSHomeControler.changeTraveling(host.getSupportFragmentManager(), 2, "上海");
            MainLooper.idleUntil(() -> shown() != first && shown().isResumed());
            assertNull(replies.next("/sotp/22020001", 500));
        } finally {
            CtripLoginManager.logIn(null);
        }
    }

    /** The before-trip launcher passes no response: the page asks for the district and shows it. */
    @Test
    public void theBeforeTripLauncherOpensTheDistrict() throws Exception {
        replies.reply("/sotp/22014101", "{\"districtId\":2,\"districtName\":\"上海\",\"districtEName\":\"Shanghai\",\"isInChina\":true}");
        // This launcher is given no district response, so the page must ask for the district
        // itself; Screens.opened finds the fragment it starts.
        GSDistrictTravelFragment.goToGSTravelBeforeFragment(host, 2, "上海", 0, false);
        Fragment page = Screens.opened(host);
        MainLooper.idleUntil(() -> "Shanghai".equals(((TextView) page.getView().findViewById(R.id.gs_district_main_name_en_text)).getText().toString()));

        assertEquals("Shanghai", ((TextView) page.getView().findViewById(R.id.gs_district_main_name_en_text)).getText().toString());
        assertEquals(2, JSON.parseObject(replies.sent("/sotp/22014101").getBody().readUtf8()).getIntValue("districtId"));
    }

    /** Two lives without auto-play show as two tiles, and the page shows no failure. */
    @Test
    public void twoLivesWithoutAutoPlayShowAsTwoTiles() throws Exception {
        // Two lives with needAutoPlay false should render as two tiles, one per entry in
        // liveInfosList.
        replies.reply("/sotp/22014101", "{\"districtId\":2,\"districtName\":\"上海\",\"districtEName\":\"Shanghai\",\"isInChina\":true,"
                + "\"liveEntryInfoModel\":{\"needAutoPlay\":false,\"liveInfosList\":[{\"name\":\"Bund at night\"},{\"name\":\"Yu Garden\"}]}}");
        GSHomeControler.changeTraveling(host.getSupportFragmentManager(), 2, "上海");
        MainLooper.idleUntil(() -> shown() != null && shown().getView() != null
                && Screens.texts(shown().getView().findViewById(R.id.gs_district_live_show)).contains("Yu Garden"));

        String lives = Screens.texts(shown().getView().findViewById(R.id.gs_district_live_show));
        assertTrue(lives, lives.contains("Bund at night|") && lives.contains("Yu Garden|"));
        // The loading frame must not be showing a failure view once the lives are shown.
        assertFalse(failureShown(shown().getView().findViewById(R.id.travel_before_gs_layout_loading)));
    }

    /** An error reply shows either page's failure state. */
    @Test
    public void anErrorReplyShowsTheFailure() throws Exception {
        // A 500 status stands for a failed district request on the travelling page.
        replies.reply("/sotp/22014101", new MockResponse().setResponseCode(500));
        GSHomeControler.changeTraveling(host.getSupportFragmentManager(), 2, "上海");
        MainLooper.idleUntil(() -> shown() != null && shown().getView() != null
                && failureShown(shown().getView().findViewById(R.id.travel_before_gs_layout_loading)));
        assertTrue(failureShown(shown().getView().findViewById(R.id.travel_before_gs_layout_loading)));

        // Then the resident page is checked too: three failing replies cover its repeat requests
        // after switching.
        for (int i = 0; i < 3; i++) {
            replies.reply("/restapi/soa2/14266/districtmainresidence", new MockResponse().setResponseCode(500));
        }
        clickYes(switchToShanghai());
        MainLooper.idleUntil(() -> shown() instanceof GSDistrictResidenceFragment && shown().getView() != null
                && failureShown(shown().getView().findViewById(R.id.loading_view)));
        assertTrue(failureShown(shown().getView().findViewById(R.id.loading_view)));
    }

    private static boolean failureShown(FrameLayout4Loading loading) {
        // FrameLayout4Loading keeps its state views in a keyed sparse array; any view under a key
        // other than 0 that is visible counts as a failure shown.
        for (int i = 0; i < loading.views.size(); i++) {
            if (loading.views.keyAt(i) != 0 && loading.views.valueAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** Switches the home to a located Shanghai and returns the prompt that asks to switch. */
    private Dialog switchToShanghai() throws InterruptedException {
        // A located city with districtID 2 and the name 上海 is what SwitchCity compares against
        // before it asks to switch.
        CityModel located = new CityModel();
        located.districtID = 2;
        located.cityName = "上海";
        GSHomeControler.SwitchCity(host, located, false, host.getSupportFragmentManager(), null);
        // SwitchCity shows its prompt asynchronously, so the test waits until a dialog exists and
        // returns the latest one.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The prompt's "switch now" button (the host's id for a dialog's yes button). */
    private static void clickYes(Dialog prompt) {
        TextView yes = prompt.findViewById(2131624627);
        // Checking the label first makes a wrong button fail here rather than after a click that
        // does nothing.
        assertEquals("立即切换", yes.getText().toString());
        yes.performClick();
    }
}
