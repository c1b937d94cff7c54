/*
 * Drives the merchant qualification screen end to end under Robolectric. Each test queues canned
 * replies by request path on a MockWebServer, opens the list through MerchantsCertificationAction
 * for merchant 7, and then checks the rows, the guide form and what reached the server. The
 * host.server property points the app at the mock server, so it must be set before any screen is
 * opened. The main looper is paused, so every change that waits on the network is awaited with
 * MainLooper.idleUntil instead of being asserted at once. openGuideForm records the form's request
 * code in formRequest, and the first test later uses it to hand the form's result back to the
 * list.
 */
package ctrip.android.destination.view.merchant.acquirer.quality;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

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

import java.util.Collections;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.PathReplies;
import ctrip.android.destination.R;
import ctrip.android.destination.Screens;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.common.pic.chooser.SingleAlbumImageChooser;
import ctrip.android.destination.view.h5.action.MerchantsCertificationAction;
import ctrip.base.logical.component.widget.CtripEditText;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A merchant's qualifications, from the "toMerchantsQualification" route to an application sent. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QualityCertificationTest {
    /**
     * These are the paths the status query, the picture upload and the application are sent to.
     * Replies are queued and requests read back by these same paths.
     */
    private static final String STATUS = "/sotp/22012601";
    private static final String UPLOAD = "/uploadphotosvc/ProtectPhotoUpload.ashx";
    private static final String APPLY = "/sotp/22012701";

    /**
     * As a JUnit rule the server is started before each test and shut down after it, so replies
     * queued in one test never reach another.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();
    /**
     * Gives the picked pictures a fresh directory that is deleted after each test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private PathReplies replies;
    private QualityCertificationFragment list;

    @Before
    public void setUp() {
        // This must run before any activity is built, or the app's requests would not reach the
        // mock server.
        System.setProperty("host.server", server.url("/").toString());
        replies = new PathReplies(server);
        // Resets the tap guard in Screens, so taps here are not judged against a tap left over
        // from an earlier test.
        Screens.resetTapGuard();
    }

    /**
     * Opens the list as the route does, with merchant id "7", from a fresh caller. list is
     * replaced on every call, so a second call in the same test starts over with a new screen and
     * a new status query.
     */
    private void openFor7() {
        GSBaseActivity caller = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        new MerchantsCertificationAction().doAction(caller, Collections.singletonMap("merchantsId", "7"));
        list = Screens.opened(caller);
    }

    private ListView rows() {
        return list.getView().findViewById(R.id.gs_merchant_quality_listview);
    }

    /**
     * Gives row i as its visible texts, each ended by "|", for example "企业认证|已认证|".
     */
    private String row(int i) {
        return Screens.row(rows().getAdapter(), i, rows());
    }

    /** Taps the guide row, whose form asks for a number and one picture. */
    private IdentificationSubmitFragment openGuideForm() {
        // Row 1 is the guide row, as the first test's status rows show.
        Screens.tapItem(rows(), 1);
        ShadowActivity.IntentForResult form = Screens.startedForResult(list.getActivity(), IdentificationSubmitFragment.class);
        // The request code is kept because the first test delivers the form's result to the list
        // by code.
        formRequest = form.requestCode;
        return Screens.open(form.intent);
    }

    /**
     * Set by openGuideForm, so it only has a meaning after that method has run.
     */
    private int formRequest;

    private void pickPicture(IdentificationSubmitFragment form) throws Exception {
        Screens.tap(form.getView().findViewById(R.id.load_picture1));
        // Picks guide.jpg from the temporary folder through the album chooser that the picture
        // button started.
        Screens.pickPhotos(form.getActivity(), SingleAlbumImageChooser.class, folder.getRoot(), "guide.jpg");
    }

    private static void enterNumber(IdentificationSubmitFragment form, String number) {
        ((CtripEditText) form.getView().findViewById(R.id.login_number)).setEditorText(number);
    }

    @Test
    public void statusesListedThenAGuideApplicationIsSentAndShownAsUnderReview() throws Exception {
        // The statuses 2, 0 and 1 are listed in rows 0 to 2 as 已认证, 未认证 and 审核中.
        replies.reply(STATUS, "{\"enterpriseStatus\":2,\"guideStatus\":0,\"driverStatus\":1}");
        openFor7();
        // The adapter is only set once the reply has been handled, so waiting for it keeps the row
        // checks after the query.
        MainLooper.idleUntil(() -> rows().getAdapter() != null);
        // The id given to the route as the string "7" goes out in the query as the number 7.
        assertEquals(7, JSON.parseObject(replies.sent(STATUS).getBody().readUtf8()).getIntValue("merchantsId"));
        assertEquals("企业认证|已认证|", row(0));
        assertEquals("导游证认证|未认证|", row(1));
        assertEquals("驾驶证认证|审核中|", row(2));

        IdentificationSubmitFragment form = openGuideForm();
        enterNumber(form, "G-2024-001");
        pickPicture(form);
        // The replies are queued only just before submitting, so nothing earlier can use them up.
        // The upload's id "55" comes back below as imageId 55 in the application.
        replies.reply(UPLOAD, "{\"data\":[{\"data\":\"55\"}]}").reply(APPLY, "{\"resultStatus\":1}");
        Screens.tapTitleButton(form.getView());

        // The upload has to reach the server before the application is read.
        replies.sent(UPLOAD);
        JSONObject sent = JSON.parseObject(replies.sent(APPLY).getBody().readUtf8());
        assertEquals(7, sent.getIntValue("merchantsId"));
        // An application made through the guide row's form carries qualificationType 2.
        assertEquals(2, sent.getIntValue("qualificationType"));
        assertEquals(55, sent.getIntValue("imageId"));
        assertEquals("G-2024-001", sent.getString("certificateNumber"));
        // The form only finishes itself after the application is accepted with resultStatus 1.
        MainLooper.idleUntil(() -> form.getActivity().isFinishing());
        ShadowActivity done = shadowOf(form.getActivity());
        assertEquals(Activity.RESULT_OK, done.getResultCode());

        // The form and the chooser it opened are the same screen class, so the result is handed
        // back by the form's request code rather than matched by its intent.
        shadowOf(list.getActivity()).callOnActivityResult(formRequest, Activity.RESULT_OK, done.getResultIntent());
        // Lets the list handle the result, after which row 1 shows 审核中.
        shadowOf(getMainLooper()).idle();
        assertEquals("导游证认证|审核中|", row(1));
    }

    /**
     * The form is sent from the title bar's button, which says so; a missing number is marked on
     * the number's own row, not on the page around it.
     */
    @Test
    public void formOffersSubmitAndMarksTheMissingNumbersRow() throws Exception {
        // With every status at 0, each row offers an application.
        replies.reply(STATUS, "{\"enterpriseStatus\":0,\"guideStatus\":0,\"driverStatus\":0}");
        openFor7();
        MainLooper.idleUntil(() -> rows().getAdapter() != null);
        IdentificationSubmitFragment form = openGuideForm();
        // The title bar's button is found by a fixed view id rather than a resource name.
        TextView submit = form.getView().findViewById(0x1003);
        assertTrue(submit.isShown());
        assertEquals("提交", submit.getText().toString());

        // Submits with neither a number nor a picture.
        Screens.tapTitleButton(form.getView());
        // The number field's grandparent is its row, and a background on that row is the mark. The
        // title and the picture button must lie outside the row, which shows the mark is not on
        // the whole page.
        View marked = (View) form.getView().findViewById(R.id.login_number).getParent().getParent();
        assertNotNull(marked.getBackground());
        assertNull(marked.findViewById(R.id.gs_merchant_submit_title));
        assertNull(marked.findViewById(R.id.load_picture1));
    }

    /** A failed status query shows the failure; the form refuses a missing number; failed upload and a refused application say so. */
    @Test
    public void failedQueryMissingNumberFailedUploadAndRefusal() throws Exception {
        // A 500 reply makes the status query fail.
        replies.reply(STATUS, new MockResponse().setResponseCode(500));
        openFor7();
        // Waits for the failing query to arrive before the loading frame is watched.
        replies.sent(STATUS);
        View frame = list.getView().findViewById(R.id.data_loading);
        MainLooper.idleUntil(() -> Screens.texts(frame).contains("网络不给力"));
        assertEquals("网络不给力，请稍后重试|重试|", Screens.texts(frame));
        // The list never gets an adapter when the query fails.
        assertNull(rows().getAdapter());

        replies.reply(STATUS, "{\"enterpriseStatus\":0,\"guideStatus\":0,\"driverStatus\":0}");
        // A second open builds a new list and sends a new query, which succeeds this time.
        openFor7();
        MainLooper.idleUntil(() -> rows().getAdapter() != null);

        IdentificationSubmitFragment form = openGuideForm();
        pickPicture(form);
        Screens.tapTitleButton(form.getView());
        assertEquals("请填写正确的认证信息", ShadowToast.getTextOfLatestToast());
        // Without a number nothing is uploaded: next gives null when no upload arrives within its
        // wait.
        assertNull(replies.next(UPLOAD, 300));

        enterNumber(form, "G1");
        // Once the number is filled in, the upload itself fails. That shows a dialog, and no
        // application follows.
        replies.reply(UPLOAD, new MockResponse().setResponseCode(500));
        Screens.tapTitleButton(form.getView());
        replies.sent(UPLOAD);
        MainLooper.idleUntil(() -> "网络不给力，请稍后重试".equals(Screens.dialogText()));
        assertEquals("网络不给力，请稍后重试", Screens.dialogText());
        assertNull(replies.next(APPLY, 300));

        // On the next try the upload succeeds with id 56, but the application is refused with
        // resultStatus 0. The form then shows 提交失败 and stays open.
        replies.reply(UPLOAD, "{\"data\":[{\"data\":\"56\"}]}").reply(APPLY, "{\"resultStatus\":0}");
        Screens.tapTitleButton(form.getView());
        replies.sent(APPLY);
        MainLooper.idleUntil(() -> "提交失败\n请重新尝试".equals(Screens.dialogText()));
        assertEquals("提交失败\n请重新尝试", Screens.dialogText());
        assertEquals(false, form.getActivity().isFinishing());
    }
}
