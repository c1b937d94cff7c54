/*
 * Drives each POI error-report page from its route action through to the report request.
 * PathReplies queues one reply per service path on a MockWebServer and hands back the requests
 * that were sent. Each test starts signed in, with a fresh GSBaseActivity as caller, and route()
 * runs an action from it and returns the page it opened, or null. The test fills fields through
 * Screens helpers, taps submit, then checks the JSON the page sent and the thanks dialog. Picker
 * screens are opened from their started intents, and their results are handed back by hand because
 * Robolectric does not deliver results between activities. The last test gathers the failure
 * paths.
 */
package ctrip.android.destination.view.errorcheck;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.PathReplies;
import ctrip.android.destination.R;
import ctrip.android.destination.Screens;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.h5.action.ECPictureCorrectAction;
import ctrip.android.destination.view.h5.action.ECPoiRepeatCorrectAction;
import ctrip.android.destination.view.h5.action.PoiClosedAction;
import ctrip.android.destination.view.h5.action.PoiInfoCorrectionAction;
import ctrip.android.destination.view.h5.action.PoiLocationCorrectionAction;
import ctrip.business.login.CtripLoginManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The error reports on a POI, each from its route's action to the report sent. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ErrorReportsTest {
    /**
     * Service paths, one per call: the info fetch, then the info, location, status, picture and
     * duplicate reports, and the duplicate search.
     */
    private static final String FETCH = "/sotp/22016301";
    private static final String INFO = "/sotp/22016101";
    private static final String GPS = "/sotp/22016001";
    private static final String STATUS = "/sotp/22016201";
    private static final String IMAGES = "/sotp/22017801";
    private static final String SAME = "/sotp/22017901";
    private static final String SEARCH = "/sotp/22017501";
    /**
     * The photo upload, which has to succeed before a picture report goes out.
     */
    private static final String UPLOAD = "/uploadphotosvc/photoupload.ashx";
    /**
     * Dialog shown after info, location and status reports; picture and duplicate reports use a
     * longer text.
     */
    private static final String THANKS = "谢谢您的反馈，我们会尽快核实！";

    @Rule
    public final MockWebServer server = new MockWebServer();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private PathReplies replies;
    /**
     * The activity every route is run from, rebuilt in each setUp.
     */
    private GSBaseActivity caller;

    @Before
    public void setUp() {
        System.setProperty("host.server", server.url("/").toString());
        replies = new PathReplies(server);
        Screens.resetTapGuard();
        // Each test runs signed in as u1; signOut clears this afterwards.
        CtripLoginManager.logIn("u1");
        caller = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
    }

    @After
    public void signOut() {
        // CtripLoginManager is called statically, so the login is cleared here to keep it from
        // carrying into the next test.
        CtripLoginManager.logIn(null);
    }

    /** The page the route opens, or null when it opens none. */
    private <F extends Fragment> F route(ActionHolder action, String... keysAndValues) {
        // keysAndValues alternates key and value; an odd count throws on the missing value.
        Map<String, String> query = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            query.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        action.doAction(caller, query);
        // Runs the action's posted work before checking whether it started an activity.
        shadowOf(getMainLooper()).idle();
        // A route that rejects its query starts nothing and gives null. Otherwise the started page
        // is opened and returned, cast unchecked to the caller's type.
        return shadowOf(caller).peekNextStartedActivity() == null ? null : Screens.opened(caller);
    }

    private JSONObject sent(String path) throws InterruptedException {
        // Takes the request sent to the path and parses its body as JSON.
        return JSON.parseObject(replies.sent(path).getBody().readUtf8());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static void awaitThanks(String thanks) throws InterruptedException {
        // The thanks dialog appears only after the report's reply is handled, hence the wait.
        MainLooper.idleUntil(() -> thanks.equals(Screens.dialogText()));
        assertEquals(thanks, Screens.dialogText());
    }

    @Test
    public void infoOfASightFetchedEditedAndSent() throws Exception {
        replies.reply(FETCH, "{\"globalPoiId\":5,\"cName\":\"外滩\",\"eName\":\"The Bund\",\"address\":\"中山东一路\","
                + "\"tel\":\"021-1\",\"openTime\":\"全天\",\"transit\":\"地铁2号线\",\"ticketInfo\":\"免费\"}");
        // bussinessType 11 is a sight: it sets the sight title, shows the sight phone and hides
        // the restaurant phone row.
        ECPoiInfoFragment page = route(new PoiInfoCorrectionAction(), "bussinessType", "11", "poiId", "5");
        // The route's poiId 5 is sent as globalPoiId.
        assertEquals(5, sent(FETCH).getIntValue("globalPoiId"));
        View view = page.getView();
        MainLooper.idleUntil(() -> text(view, R.id.mNameCHTV).equals("外滩"));
        assertEquals("景点信息补充纠错", text(view, R.id.mTitleTV));
        assertEquals("免费", text(view, R.id.mTicketTV));
        assertEquals("021-1", text(view, R.id.mPhoneSightTV));
        assertEquals(View.GONE, view.findViewById(R.id.mPhoneRestaurantLayout).getVisibility());

        // Only the address is edited; fields left alone, such as cName and tel, are sent as they
        // were fetched.
        type(view, R.id.mAddressTV, "中山东一路1号");
        replies.reply(INFO, "{\"message\":\"已收到\"}");
        Screens.tap(view.findViewById(R.id.mBtnSubmit));
        JSONObject report = sent(INFO);
        assertEquals(5, report.getIntValue("globalPoiId"));
        // bussinessType 11 sends resourceType 11, while the restaurant case below sends 12 for
        // bussinessType 1.
        assertEquals(11, report.getIntValue("resourceType"));
        assertEquals("中山东一路1号", report.getString("address"));
        assertEquals("外滩", report.getString("cName"));
        assertEquals("021-1", report.getString("tel"));
        awaitThanks(THANKS);
        // The toast shows the reply's message.
        assertEquals("已收到", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A restaurant's cards come as ids and show by name (unknown ids dropped); the card editor's
     * choice is what is sent; leaving with an edit asks first.
     */
    @Test
    public void restaurantCardsShownByNameEditedAndSent() throws Exception {
        // Of the creditCards ids "1|3|9", ids 1 and 3 show as names, and 9 has no name and is
        // dropped.
        replies.reply(FETCH, "{\"globalPoiId\":5,\"cName\":\"小杨生煎\",\"creditCards\":\"1|3|9\"}");
        ECPoiInfoFragment page = route(new PoiInfoCorrectionAction(), "bussinessType", "1", "poiId", "5");
        View view = page.getView();
        MainLooper.idleUntil(() -> text(view, R.id.mCardTypeTV).length() > 0);
        assertEquals("银联、MasterCard", text(view, R.id.mCardTypeTV));

        Screens.tap(view.findViewById(R.id.mCardTypeTV));
        // Tapping the card row starts the editor for a result, and that intent is then opened as a
        // page of its own.
        ShadowActivity.IntentForResult opened = Screens.startedForResult(page.getActivity(), ECPoiInfoModifyTypeFragment.class);
        ECPoiInfoModifyTypeFragment cards = Screens.open(opened.intent);
        ListView rows = cards.getView().findViewById(R.id.mListView);
        ((CheckBox) rows.getAdapter().getView(1, null, rows)).setChecked(true);
        Screens.tap(cards.getView().findViewById(R.id.mBtnSubmit));
        // The editor's result intent is handed back to the page by hand.
        shadowOf(page.getActivity()).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(cards.getActivity()).getResultIntent());
        shadowOf(getMainLooper()).idle();
        assertEquals("银联、Visa、MasterCard", text(view, R.id.mCardTypeTV));

        page.getActivity().onBackPressed();
        // Back with an unsent edit shows a confirm dialog and leaves the activity running.
        assertEquals("信息尚未提交，确定要离开该页面？", Screens.dialogText());
        assertTrue(!page.getActivity().isFinishing());

        replies.reply(INFO, "{}");
        Screens.tap(view.findViewById(R.id.mBtnSubmit));
        JSONObject report = sent(INFO);
        assertEquals(12, report.getIntValue("resourceType"));
        // The joined display names are sent, not the ids.
        assertEquals("银联、Visa、MasterCard", report.getString("creditCards"));
    }

    @Test
    public void locationTakenFromTheMapCentreAndSent() throws Exception {
        ECPoiMapFragment page = route(new PoiLocationCorrectionAction(), "poiId", "8", "originLat", "31.2", "originLng", "121.5");
        // What the map page's script reports when the user drags the map.
        new MapNativeBridge(page).onMapCenterChanged(31.25, 121.45);
        // Drains the looper so the page stores the new centre before submit.
        shadowOf(getMainLooper()).idle();
        replies.reply(GPS, "{}");
        Screens.tapTitleButton(page.getView());
        JSONObject report = sent(GPS);
        assertEquals(8, report.getIntValue("globalPoiId"));
        // The dragged centre is sent as strings, not the route's origin of 31.2 and 121.5.
        assertEquals("31.25", report.getString("lat"));
        assertEquals("121.45", report.getString("lon"));
        awaitThanks(THANKS);
    }

    /** The location, picture and duplicate reports are sent from the title bar's button, which says so. */
    @Test
    public void titleBarsOfferTheirSubmit() {
        Fragment[] pages = {
                route(new PoiLocationCorrectionAction(), "poiId", "8", "originLat", "31.2", "originLng", "121.5"),
                route(new ECPictureCorrectAction(), "globalPoiId", "9", "wrongImageIds", "12"),
                route(new ECPoiRepeatCorrectAction(), "globalPoiId", "9", "poiType", "3", "districtId", "2")};
        for (Fragment page : pages) {
            // The title-bar submit button is looked up by the same fixed view id on every page.
            TextView submit = page.getView().findViewById(0x1003);
            assertTrue(submit.isShown());
            assertEquals("提交", submit.getText().toString());
        }
    }

    @Test
    public void wrongPicturesReportedWithANoteAndAScreenshot() throws Exception {
        // wrongImageIds "12-34" holds two ids joined by a dash.
        ECPoiImagesFragment page = route(new ECPictureCorrectAction(), "globalPoiId", "9", "wrongImageIds", "12-34");
        View view = page.getView();
        Screens.tapTitleButton(view);
        // With an empty note, submit stops at a toast.
        assertEquals("备注不可为空", ShadowToast.getTextOfLatestToast());

        type(view, R.id.mEditText, "不是这里");
        Screens.tap(view.findViewById(R.id.mBtnPhoto));
        // Picks a.jpg from the temporary folder through the album chooser that the photo button
        // starts.
        Screens.pickPhotos(page.getActivity(), MultiAlbumImageChooser.class, folder.getRoot(), "a.jpg");
        // reply returns the PathReplies, so the upload and report replies are queued in one chain.
        replies.reply(UPLOAD, "{\"data\":[{\"fullUrl\":\"http://img/a.jpg\",\"data\":\"55\"}]}").reply(IMAGES, "{}");
        Screens.tapTitleButton(view);
        // Takes the upload request first, since the report is sent only after the upload.
        replies.sent(UPLOAD);
        JSONObject report = sent(IMAGES);
        assertEquals(9, report.getIntValue("globalPoiId"));
        // The dash-joined ids are sent semicolon-joined, so "12-34" becomes "12;34".
        assertEquals("12;34", report.getString("wrongImageIds"));
        // The upload reply's data "55" becomes imageIds, with each id followed by a semicolon.
        assertEquals("55;", report.getString("imageIds"));
        assertEquals("不是这里", report.getString("note"));
        awaitThanks("谢谢您的反馈，我们会在10个工作日内给您答复！");
    }

    @Test
    public void duplicateChosenFromASearchAndReported() throws Exception {
        ECPoiRepeatFragment page = route(new ECPoiRepeatCorrectAction(), "globalPoiId", "9", "poiType", "3", "districtId", "2");
        View view = page.getView();
        assertEquals("选择重复餐馆", text(view, R.id.mBtnRepeat));
        Screens.tapTitleButton(view);
        // Submitting before a duplicate is chosen stops at a toast.
        assertEquals("请选择重复餐馆", ShadowToast.getTextOfLatestToast());

        Screens.tap(view.findViewById(R.id.mRepeatLayout));
        ShadowActivity.IntentForResult opened = Screens.startedForResult(page.getActivity(), ECPoiRepeatSelectFragment.class);
        ECPoiRepeatSelectFragment select = Screens.open(opened.intent);
        EditText search = ((GSSearchView) select.getView().findViewById(R.id.mGSSearchView)).editText;
        search.setText("小杨");
        replies.reply(SEARCH, "{\"poiList\":[{\"resourceId\":3,\"globalPoiId\":30,\"name\":\"小杨生煎\",\"districtName\":\"上海\"},"
                + "{\"resourceId\":4,\"globalPoiId\":40,\"name\":\"小杨面馆\",\"districtName\":\"上海\"}]}");
        // The search runs on the keyboard's search action, not on typing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JSONObject query = sent(SEARCH);
        assertEquals("小杨", query.getString("keyword"));
        assertEquals(3, query.getIntValue("poiType"));
        // The search carries the typed keyword plus the route's poiType and districtId.
        assertEquals(2, query.getIntValue("districtId"));
        ListView rows = select.getView().findViewById(R.id.mListView);
        MainLooper.idleUntil(() -> rows.getAdapter().getCount() == 2);
        // Row 1 is 小杨面馆 with globalPoiId 40, which is what gets reported.
        Screens.tapItem(rows, 1);
        Screens.tapTitleButton(select.getView());
        ShadowActivity chosen = shadowOf(select.getActivity());
        assertEquals(Activity.RESULT_OK, chosen.getResultCode());
        // The picker's result is delivered by hand, then the looper runs so the page lists the
        // choice.
        shadowOf(page.getActivity()).receiveResult(opened.intent, Activity.RESULT_OK, chosen.getResultIntent());
        shadowOf(getMainLooper()).idle();
        ListView picked = view.findViewById(R.id.mListView);
        // A chosen row shows the name with its district and a delete label, read here joined by
        // "|".
        assertEquals("小杨面馆，上海|删除|", Screens.row(picked.getAdapter(), 0, picked));

        type(view, R.id.mEditText, "同一家");
        replies.reply(SAME, "{}");
        Screens.tapTitleButton(view);
        JSONObject report = sent(SAME);
        assertEquals(9, report.getIntValue("globalPoiId"));
        // Each chosen id is followed by a semicolon, and with no photos imageIds is empty.
        assertEquals("40;", report.getString("samePoiIds"));
        assertEquals("", report.getString("imageIds"));
        assertEquals("同一家", report.getString("note"));
        awaitThanks("谢谢您的反馈，我们会在10个工作日内给您答复！");
    }

    @Test
    public void restaurantReportedNotYetOpen() throws Exception {
        ECShutdownPoiFragment page = route(new PoiClosedAction(), "bussinessType", "1", "poiId", "6");
        View view = page.getView();
        assertEquals("餐馆已关", text(view, R.id.mTitleTV));
        // The three status buttons share one parent and are read in order.
        assertEquals("永久关闭|暂时关闭|尚未营业|", Screens.texts((View) view.findViewById(R.id.mBtnClosed).getParent()));
        Screens.tap(view.findViewById(R.id.mBtnNotOpen));
        type(view, R.id.mEditText, "还在装修");
        replies.reply(STATUS, "{}");
        Screens.tap(view.findViewById(R.id.mBtnSubmit));
        JSONObject report = sent(STATUS);
        assertEquals(6, report.getIntValue("globalPoiId"));
        // Choosing 尚未营业 sends poiStatus 2; with no choice the last test sees 0.
        assertEquals(2, report.getIntValue("poiStatus"));
        assertEquals("还在装修", report.getString("note"));
        awaitThanks(THANKS);
    }

    /**
     * Routes without a POI open nothing; a failed fetch leaves the form empty; signed out, submitting
     * sends nothing; a failed upload stops the report; a refused report leaves the page open.
     */
    @Test
    public void missingPoiFailedFetchSignedOutFailedUploadAndRefusal() throws Exception {
        // Without a poiId no page opens and only a toast shows.
        assertNull(route(new PoiInfoCorrectionAction(), "bussinessType", "11"));
        assertEquals("数据格式不对", ShadowToast.getTextOfLatestToast());
        // A non-numeric latitude also opens nothing.
        assertNull(route(new PoiLocationCorrectionAction(), "poiId", "8", "originLat", "north", "originLng", "121.5"));
        assertEquals("传入数据有误", ShadowToast.getTextOfLatestToast());

        replies.reply(FETCH, new MockResponse().setResponseCode(500));
        ECPoiInfoFragment info = route(new PoiInfoCorrectionAction(), "bussinessType", "12", "poiId", "5");
        replies.sent(FETCH);
        View view = info.getView();
        ViewGroup loading = view.findViewById(R.id.mFrameLayout4Loading);
        // Waits until the loading view's first child is hidden after the failed fetch.
        MainLooper.idleUntil(() -> loading.getChildCount() > 0 && loading.getChildAt(0).getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, loading.getChildAt(0).getVisibility());
        // The title still follows bussinessType 12 even though no data came back.
        assertEquals("餐厅信息补充纠错", text(view, R.id.mTitleTV));
        assertEquals("", text(view, R.id.mNameCHTV));

        CtripLoginManager.logIn(null);
        Screens.tap(view.findViewById(R.id.mBtnSubmit));
        // Signed out, no info report arrives within 300 ms.
        assertNull(replies.next(INFO, 300));

        // Signed back in for the remaining pages.
        CtripLoginManager.logIn("u1");
        ECPoiImagesFragment images = route(new ECPictureCorrectAction(), "globalPoiId", "9", "wrongImageIds", "12");
        type(images.getView(), R.id.mEditText, "模糊");
        Screens.tap(images.getView().findViewById(R.id.mBtnPhoto));
        Screens.pickPhotos(images.getActivity(), MultiAlbumImageChooser.class, folder.getRoot(), "b.jpg");
        replies.reply(UPLOAD, new MockResponse().setResponseCode(500));
        Screens.tapTitleButton(images.getView());
        replies.sent(UPLOAD);
        MainLooper.idleUntil(() -> !Screens.dialogText().isEmpty());
        // A failed upload shows the failure dialog, and the picture report is never sent.
        assertEquals(images.getString(R.string.gs_submit_failed_try_later), Screens.dialogText());
        assertNull(replies.next(IMAGES, 300));

        ECShutdownPoiFragment closed = route(new PoiClosedAction(), "bussinessType", "11", "poiId", "6");
        replies.reply(STATUS, new MockResponse().setResponseCode(500));
        Screens.tap(closed.getView().findViewById(R.id.mBtnSubmit));
        // The status report goes out even with no status chosen, as poiStatus 0.
        assertEquals(0, sent(STATUS).getIntValue("poiStatus"));
        shadowOf(getMainLooper()).idle();
        // After the 500 reply the page stays open.
        assertTrue(!closed.getActivity().isFinishing());
    }
}
