/*
 * Checks the form for adding a local merchant, opened by calling MerchantAction directly with
 * districtId 2 and poiType 3. Each test starts with the tap guard reset and a fresh caller
 * activity, and afterwards the user is signed out so no test inherits a login. The tests cover the
 * order of the form's field checks, shown through toasts, and that a signed-out call opens no
 * form. They also follow the map picker both ways: the form starts the map screen for a result,
 * the test acts for the web page through its script bridge, and the result is handed back to the
 * form.
 */
package ctrip.android.destination.view.merchant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.Screens;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.h5.action.MerchantAction;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.business.login.CtripLoginManager;

/** Adding a local merchant from the "toAddMerchant" route. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MerchantAddTest {
    /**
     * Rebuilt before every test, so the activities each test starts are checked against that
     * test's caller only.
     */
    private GSBaseActivity caller;

    @Before
    public void setUp() {
        Screens.resetTapGuard();
        caller = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
    }

    @After
    public void signOut() {
        // Passing null clears the user, so the signed-out test passes whatever order the tests run
        // in.
        CtripLoginManager.logIn(null);
    }

    /**
     * With poiType 3 the form opens as a restaurant form, as the labels checked below show.
     */
    private void route() {
        Map<String, String> query = new HashMap<>();
        query.put("districtId", "2");
        query.put("poiType", "3");
        new MerchantAction().doAction(caller, query);
    }

    /** A restaurant's form; the fields are checked in order, the destination first. */
    @Test
    public void aRestaurantsFormChecksItsFieldsInOrder() {
        CtripLoginManager.logIn("u1");
        route();
        GSMerchantAddFragment form = Screens.opened(caller);
        View page = form.getView();
        // For this type the tag label reads as cuisine and the ticket row stays hidden.
        assertEquals("餐馆", ((TextView) page.findViewById(R.id.poitype_res)).getText().toString());
        assertEquals("菜系", ((TextView) page.findViewById(R.id.txttags)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.layout_tickit).getVisibility());

        ((TextView) page.findViewById(R.id.destname_res)).setText("");
        // Every field is still empty, yet only the destination error shows, which proves the
        // destination is checked first.
        Screens.tapTitleButton(page);
        assertEquals("目的地不可为空", ShadowToast.getTextOfLatestToast());

        // Request code 120 is delivered as the destination picker's answer; the form shows the
        // city name from KEY_CITY_NAME.
        form.onActivityResult(120, Activity.RESULT_OK, new Intent().putExtra("KEY_DISTRICT_ID", 2).putExtra("KEY_CITY_NAME", "上海"));
        assertEquals("上海", ((TextView) page.findViewById(R.id.destname_res)).getText().toString());
        Screens.tapTitleButton(page);
        // Next comes the name check, where either the Chinese or the English name is enough.
        assertEquals("中文、英文名称请至少填写一项", ShadowToast.getTextOfLatestToast());
        ((CtripEditText) page.findViewById(R.id.poi_name_cn)).setEditorText("小杨生煎");
        Screens.tapTitleButton(page);
        assertEquals("地址不可为空", ShadowToast.getTextOfLatestToast());
        ((CtripEditText) page.findViewById(R.id.poi_addr)).setEditorText("黄河路90号");
        // With destination, name and address filled, the tags are the next field that fails.
        Screens.tapTitleButton(page);
        assertEquals("标签不可为空", ShadowToast.getTextOfLatestToast());
    }

    /** Signed out, the route asks for a sign-in and opens no form. */
    @Test
    public void signedOutOpensNoForm() {
        // Nobody is signed in. The loop drains every started activity and checks that none carries
        // the form fragment; if nothing was started, it passes at once.
        route();
        for (Intent started = shadowOf(caller).getNextStartedActivity(); started != null;
                started = shadowOf(caller).getNextStartedActivity()) {
            assertNotEquals(GSMerchantAddFragment.class.getCanonicalName(), started.getStringExtra("KEY_FRAGMENT_CLASS"));
        }
    }

    /** The point the map page hands back after a drag is the one the form keeps. */
    @Test
    public void aPointPickedOnTheMapComesBackToTheForm() throws Exception {
        CtripLoginManager.logIn("u1");
        route();
        GSMerchantAddFragment form = Screens.opened(caller);
        Screens.tap(form.getView().findViewById(R.id.chooseAddrByMap));
        // The request found here does double duty: its intent opens the map screen, and it later
        // matches the returned result to the form.
        ShadowActivity.IntentForResult opened = Screens.startedForResult(form.getActivity(), GSMerchantMapFragment.class);
        GSMerchantMapFragment map = Screens.open(opened.intent);
        ShadowWebView web = shadowOf((WebView) map.getView().findViewById(R.id.map));
        String page;
        // The bundled page must define each function the screen loads by name and call back
        // through the bridge, so a rename on either side fails here.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("DestGoogleMap.html")) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String function : new String[] {"setMapCenterAndZoom(", "setMapCenter(", "setMyLocation(", "searchOnMap("}) {
            assertTrue(function, page.contains("function " + function));
        }
        assertTrue(page.contains("native.searchOnScreenMapBy(") && page.contains("native.onMapLoaded()"));

        // The bridge the screen registers under "mapDAO"; calling it directly plays the page's
        // part.
        GSMerchantMapFragment$MapDataDAO js = (GSMerchantMapFragment$MapDataDAO) web.getJavascriptInterface("mapDAO");
        js.onMapLoaded();
        // Runs the work that onMapLoaded posted before the drag begins.
        shadowOf(getMainLooper()).idle();
        // A drag ends: the screen asks the page, whose searchOnMap reports the point under its pin.
        map.getView().findViewById(R.id.map).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Lifting the finger makes the screen ask the page for the pin's point, which shows up as
        // this URL.
        MainLooper.idleUntil(() -> "javascript:searchOnMap()".equals(web.getLastLoadedUrl()));
        // The page reports the point 31.2304, 121.4737; the assertions below expect exactly these
        // values back in the form.
        js.searchOnScreenMapBy(31.2304, 121.4737, 13);
        Screens.tapTitleButton(map.getView());
        // Confirming set the map activity's result; this hands it to the form's activity under the
        // original request.
        shadowOf(form.getActivity()).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(map.getActivity()).getResultIntent());
        shadowOf(getMainLooper()).idle();
        // A delta of 0 demands exact equality, so the point must pass through unchanged.
        assertEquals(31.2304, form.merchant.getLatitude(), 0);
        assertEquals(121.4737, form.merchant.getLongitude(), 0);
    }

    /** With no point to open at and no known place, confirming the map without a drag gives the form no location. */
    @Test
    public void confirmingTheMapWithoutAPickGivesNoLocation() throws Exception {
        CtripLoginManager.logIn("u1");
        route();
        GSMerchantAddFragment form = Screens.opened(caller);
        Screens.tap(form.getView().findViewById(R.id.chooseAddrByMap));
        ShadowActivity.IntentForResult opened = Screens.startedForResult(form.getActivity(), GSMerchantMapFragment.class);
        GSMerchantMapFragment map = Screens.open(opened.intent);
        ShadowWebView web = shadowOf((WebView) map.getView().findViewById(R.id.map));
        ((GSMerchantMapFragment$MapDataDAO) web.getJavascriptInterface("mapDAO")).onMapLoaded();
        shadowOf(getMainLooper()).idle();
        // Confirmed right after loading, with no drag and no search answer from the page.
        Screens.tapTitleButton(map.getView());
        shadowOf(form.getActivity()).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(map.getActivity()).getResultIntent());
        shadowOf(getMainLooper()).idle();
        // Zero latitude and longitude mean the form got no location.
        assertEquals(0, form.merchant.getLatitude(), 0);
        assertEquals(0, form.merchant.getLongitude(), 0);
    }
}
