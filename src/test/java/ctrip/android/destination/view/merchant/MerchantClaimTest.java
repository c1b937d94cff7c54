/*
 * Covers the claim route H5MerchantAction, where the "state" query chooses the first page. State
 * "0" opens the agreement, which leads to the local user form; state "1" opens
 * MerchantInforFragment, which loads the merchant through the search service and then shows the
 * form or a review notice, depending on the reply's status. PathReplies queues replies per path on
 * the MockWebServer and returns the request sent there, so tests both answer and inspect each
 * call. Saving the profile calls the validity service and then the claim service. openIntroEditor
 * sets the shared profile field that later assertions read.
 */
package ctrip.android.destination.view.merchant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.PathReplies;
import ctrip.android.destination.R;
import ctrip.android.destination.Screens;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.h5.action.H5MerchantAction;
import ctrip.android.destination.view.merchant.acquirer.AgreementFragment;
import ctrip.android.destination.view.merchant.acquirer.GetSelfIntroductions;
import ctrip.android.destination.view.merchant.acquirer.LocalUserInfoFragment;
import ctrip.android.destination.view.merchant.acquirer.MerchantInforFragment;
import ctrip.base.logical.component.widget.CtripEditText;
import okhttp3.mockwebserver.MockWebServer;

/** Claiming a merchant from the "toAddLocalMerchant" route, by the verify state it gives. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MerchantClaimTest {
    /**
     * Paths of the three services the flow calls: merchant search, validity check and claim.
     */
    private static final String SEARCH = "/sotp/22011601";
    private static final String VALID = "/sotp/22010001";
    private static final String CLAIM = "/sotp/22011101";

    @Rule
    public final MockWebServer server = new MockWebServer();

    private PathReplies replies;
    private GSBaseActivity caller;

    @Before
    public void setUp() {
        // Points host.server at this test's server before any screen starts, since the port
        // changes per test.
        System.setProperty("host.server", server.url("/").toString());
        replies = new PathReplies(server);
        Screens.resetTapGuard();
        caller = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
    }

    /**
     * Assigned by openIntroEditor so a test can look back at the profile once the editor is
     * closed.
     */
    private MerchantInforFragment profile;

    /** The profile of a merchant without an introduction, shown, and its introduction editor opened. */
    private GetSelfIntroductions openIntroEditor() throws Exception {
        // A status-1 merchant with no introduction, so the editor starts empty; the cover image
        // fields aren't checked.
        replies.reply(SEARCH, "{\"merchantsId\":7,\"merchantsName\":\"阿力的店\",\"telePhone\":\"13800000000\","
                + "\"coverImg\":\"http://127.0.0.1/a.jpg\",\"coverImgId\":5,\"status\":1}");
        profile = route("1");
        // Taking the search request confirms the profile asked for the merchant before its page is
        // read.
        replies.sent(SEARCH);
        View form = profile.getView().findViewById(R.id.gs_merchantInfor_content_layout);
        // The content layout turns visible only after the reply is applied, so the tap below lands
        // on a filled page.
        MainLooper.idleUntil(() -> form.getVisibility() == View.VISIBLE);
        Screens.tap(profile.getView().findViewById(R.id.gs_merchantInfor_resume_layout));
        // The editor is looked up in the profile's fragment manager by the tag equal to its class
        // name.
        GetSelfIntroductions editor = (GetSelfIntroductions) profile.getFragmentManager()
                .findFragmentByTag(GetSelfIntroductions.class.getName());
        ((EditText) editor.getView().findViewById(R.id.self_intro_content_et)).setText("本地向导");
        return editor;
    }

    private <F extends Fragment> F route(String state) {
        // Screens.opened returns the first page typed as the caller expects, so a page of the
        // wrong kind fails with a ClassCastException at the assignment.
        new H5MerchantAction().doAction(caller, Collections.singletonMap("state", state));
        return Screens.opened(caller);
    }

    @Test
    public void aNewClaimShowsTheAgreementAndAgreeingOpensTheLocalForm() {
        AgreementFragment agreement = route("0");
        View page = agreement.getView();
        assertTrue(((TextView) page.findViewById(R.id.gs_agreement_tv)).getText().toString().startsWith("商户入驻协议"));
        Screens.tap(page.findViewById(R.id.gs_agreement_right_agree_btn));
        List<Fragment> pages = agreement.getActivity().getSupportFragmentManager().getFragments();
        // Agreeing pushes LocalUserInfoFragment as the last fragment of the activity.
        assertTrue(pages.get(pages.size() - 1) instanceof LocalUserInfoFragment);
    }

    /** The local form's example of an identity card opens in a dialog. */
    @Test
    public void theLocalFormShowsItsExample() {
        AgreementFragment agreement = route("0");
        Screens.tap(agreement.getView().findViewById(R.id.gs_agreement_right_agree_btn));
        List<Fragment> pages = agreement.getActivity().getSupportFragmentManager().getFragments();
        // After agreeing, the last fragment is the local form; its tv_show_demo_pic opens the
        // example dialog, which must contain gs_merchant_head.
        Screens.tap(pages.get(pages.size() - 1).getView().findViewById(R.id.tv_show_demo_pic));
        Dialog example = ShadowDialog.getLatestDialog();
        assertTrue(example.isShowing());
        assertNotNull(example.findViewById(R.id.gs_merchant_head));
    }

    @Test
    public void aVerifiedMerchantSeesItsProfile() throws Exception {
        // sex 2 is expected to check the female radio button, and the introduction fills
        // resume_tv.
        replies.reply(SEARCH, "{\"merchantsId\":7,\"merchantsName\":\"阿力的店\",\"districtName\":\"上海\","
                + "\"telePhone\":\"13800000000\",\"introduction\":\"本地向导\",\"sex\":2,\"status\":1}");
        MerchantInforFragment profile = route("1");
        replies.sent(SEARCH);
        View page = profile.getView();
        View form = page.findViewById(R.id.gs_merchantInfor_content_layout);
        MainLooper.idleUntil(() -> form.getVisibility() == View.VISIBLE);
        assertEquals("阿力的店", ((CtripEditText) page.findViewById(R.id.nick_name_tv)).getEditorText());
        assertEquals("上海", ((TextView) page.findViewById(R.id.city_name_tv)).getText().toString());
        assertEquals("本地向导", ((TextView) page.findViewById(R.id.resume_tv)).getText().toString());
        assertTrue(((android.widget.RadioButton) page.findViewById(R.id.radiobutton_female)).isChecked());
    }

    /** A claim still under review says so and shows no form. */
    @Test
    public void aClaimUnderReviewShowsNoForm() throws Exception {
        // Status 2 yields a dialog with the review notice and leaves the content layout invisible.
        replies.reply(SEARCH, "{\"merchantsId\":7,\"status\":2}");
        MerchantInforFragment profile = route("1");
        replies.sent(SEARCH);
        // The dialog text starts empty, so idling until it isn't waits for the reply to be
        // handled.
        MainLooper.idleUntil(() -> !Screens.dialogText().isEmpty());
        assertEquals("申请正在审核，请耐心等待", Screens.dialogText());
        assertEquals(View.INVISIBLE, profile.getView().findViewById(R.id.gs_merchantInfor_content_layout).getVisibility());
    }

    /** The introduction typed in its editor comes back into the profile and goes out with the claim. */
    @Test
    public void theIntroductionTypedIsSentWithTheClaim() throws Exception {
        GetSelfIntroductions editor = openIntroEditor();
        // The editor's title button puts the typed text back into the profile's resume_tv.
        Screens.tapTitleButton(editor.getView());
        View page = profile.getView();
        assertEquals("本地向导", ((TextView) page.findViewById(R.id.resume_tv)).getText().toString());
        // Both replies are queued before the press: the validity check answers resultStatus 0 and
        // the claim answers 1.
        replies.reply(VALID, "{\"resultStatus\":0}").reply(CLAIM, "{\"resultStatus\":1}");
        Screens.tapTitleButton(page);
        replies.sent(VALID);
        // The claim body nests the introduction under localMerchantsMessageModel.
        JSONObject claim = JSON.parseObject(replies.sent(CLAIM).getBody().readUtf8());
        assertEquals("本地向导", claim.getJSONObject("localMerchantsMessageModel").getString("introduction"));
    }

    /** Turning the screen while the introduction editor is open brings the editor back. */
    @Test
    public void theIntroductionEditorComesBackAfterTheScreenTurns() throws Exception {
        // A second identical search reply is queued for the recreated screen, which may load the
        // merchant again.
        replies.reply(SEARCH, "{\"merchantsId\":7,\"merchantsName\":\"阿力的店\",\"status\":1}")
                .reply(SEARCH, "{\"merchantsId\":7,\"merchantsName\":\"阿力的店\",\"status\":1}");
        new H5MerchantAction().doAction(caller, Collections.singletonMap("state", "1"));
        // Unlike route(), the screen is built by hand here so that its controller can recreate it.
        ActivityController<GSGenericFragmentActivity> screen = Robolectric.buildActivity(GSGenericFragmentActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        MerchantInforFragment page = (MerchantInforFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        View form = page.getView().findViewById(R.id.gs_merchantInfor_content_layout);
        MainLooper.idleUntil(() -> form.getVisibility() == View.VISIBLE);
        Screens.tap(page.getView().findViewById(R.id.gs_merchantInfor_resume_layout));

        // recreate tears the activity down and rebuilds it from saved state, as a screen turn
        // does; the editor must come back under the same tag.
        screen.recreate();
        shadowOf(getMainLooper()).idle();
        Fragment editor = screen.get().getSupportFragmentManager().findFragmentByTag(GetSelfIntroductions.class.getName());
        assertNotNull(editor.getView().findViewById(R.id.self_intro_content_et));
    }

    /** The title bar's "<" on the editor asks first; leaving returns to the profile as it was. */
    @Test
    public void leavingTheIntroductionEditorReturnsToTheProfile() throws Exception {
        GetSelfIntroductions editor = openIntroEditor();
        // The view with id 0x1001 in the editor opens a dialog that asks before leaving.
        Screens.tap(editor.getView().findViewById(0x1001));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131624627)); // its first button, 确定
        // Confirming removes the editor, and the profile still shows the name loaded before the
        // editor opened.
        assertTrue(!editor.isAdded());
        assertEquals("阿力的店", ((CtripEditText) profile.getView().findViewById(R.id.nick_name_tv)).getEditorText());
    }
}
