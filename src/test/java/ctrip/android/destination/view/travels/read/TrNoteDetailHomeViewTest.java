/*
 * Drives the note detail page under Robolectric with a paused main looper. open() runs
 * IteDetailAction with id 11 and builds the TrNoteDetailHomeView that the action started. The
 * dispatcher answers only the detail code, always with NOTE but with a status taken from the code
 * field, and records each request body. Rows are read straight from the adapter's items, and
 * failureShown inspects FrameLayout4Loading's keyed views to tell whether a failure view is
 * visible. The first test walks the list, the header, the picture-quality dialog and the comment
 * button; the second covers an error status and a stopped server.
 */
package ctrip.android.destination.view.travels.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.view.h5.action.IteDetailAction;
import ctrip.android.destination.view.travels.cenum.TravelsReadingType;
import ctrip.android.destination.view.travels.helper.TrNoteItemViewHelper.TravelNoteItemTypeMode;
import ctrip.android.destination.view.travels.helper.TrNoteSharedPreferencesHelper;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A note read from its H5 route toIteDetail, as the router calls the action; the note comes
 * from the server stand-in (SOTP 22003901).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TrNoteDetailHomeViewTest {
    /**
     * Day nodes (type 6) split the note into two days; one place node (type 5) has tickets, and
     * text appears with and without a picture (types 1 and 3).
     */
    private static final String NOTE = "{\"journalId\":11,\"title\":\"西湖三日\",\"commentCount\":2,\"lookCount\":30,"
            + "\"authorModel\":{\"nickName\":\"阿明\"},\"nodeList\":["
            + "{\"nodeType\":6,\"date\":\"20240501\"},"
            + "{\"nodeType\":5,\"date\":\"20240501\",\"locationElementModel\":{\"poiName\":\"断桥\",\"poiType\":1,\"resourceId\":\"77\",\"hasTicket\":true}},"
            + "{\"nodeType\":1,\"date\":\"20240501\",\"textElement\":\"湖上起雾\",\"mediaElementModel\":{\"url\":\"/p/1.jpg\",\"lowQualityUrl\":\"/p/1s.jpg\",\"mediaHeight\":\"300\",\"mediaWidth\":\"400\"}},"
            + "{\"nodeType\":6,\"date\":\"20240502\"},"
            + "{\"nodeType\":3,\"date\":\"20240502\",\"textElement\":\"第二天去了灵隐寺\"}]}";

    @Rule
    public final MockWebServer server = new MockWebServer();

    private final List<JSONObject> asked = new ArrayList<>();
    /**
     * Set before open(); the body stays NOTE even with an error status, so only the status decides
     * success.
     */
    private int code = 200;

    @Before
    public void serve() {
        System.setProperty("host.server", server.url("/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/sotp/22003901")) {
                    asked.add(JSON.parseObject(request.getBody().readUtf8()));
                    return new MockResponse().setResponseCode(code).setBody(NOTE);
                }
                // Any other code gets 404, so the page cannot depend on a call this test does not
                // answer.
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    private static TrNoteDetailHomeView open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new IteDetailAction().doAction(caller, Collections.singletonMap("id", "11"));
        Intent started = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(TrNoteDetailHomeView.class, started).setup().get();
    }

    /**
     * Only TravelNoteItemTypeMode items are counted: type 6 gives the day title, type 5 the place
     * name, and any other type its text. The five nodes therefore give five strings.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof TravelNoteItemTypeMode) {
                TravelNoteItemTypeMode row = (TravelNoteItemTypeMode) item;
                rows.add(row.itemType == 6 ? row.dayTitle : row.itemType == 5 ? row.journalNode.locationElementModel.poiName
                        : row.journalNode.textElement);
            }
        }
        return rows;
    }

    @Test
    public void theNotesDaysPlacesPicturesAndTextsShowAndPictureQualityCanBeChosen() throws Exception {
        TrNoteDetailHomeView page = open();
        ListView list = page.findViewById(R.id.travel_note_list);
        MainLooper.idleUntil(() -> rows(list).size() == 5);
        assertEquals(11, asked.get(0).getIntValue("journalId"));
        // Day titles are numbered from the first day, so the two dates become "第1天" and "第2天".
        assertEquals("[第1天, 断桥, 湖上起雾, 第2天, 第二天去了灵隐寺]", rows(list).toString());
        assertEquals("西湖三日", ((TextView) page.findViewById(R.id.note_title)).getText().toString());
        assertEquals("阿明", ((TextView) page.findViewById(R.id.text_author)).getText().toString());
        assertEquals("2", ((TextView) page.findViewById(R.id.comment_number_tv)).getText().toString());
        // The header's counts stand in the rows that are shown and hidden with them.
        assertEquals(page.findViewById(R.id.text_comment_count_view), page.findViewById(R.id.text_comment_count).getParent());
        assertEquals(page.findViewById(R.id.text_view_count_view), page.findViewById(R.id.text_view_count).getParent());

        // The place row of a sight with tickets carries the booking mark.
        View placeRow = list.getAdapter().getView(2, null, list);
        assertEquals("订", ((TextView) placeRow.findViewById(R.id.tv_type)).getText().toString());

        // The quality button offers three choices; "no pictures" is kept and shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.imageType_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The choices list is the first child of the dialog's content view.
        ListView choices = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, choices.getCount());
        // Index 2, the third choice, is "no pictures"; it is saved to shared preferences and shown
        // on the button.
        choices.performItemClick(null, 2, 2);
        assertEquals(TravelsReadingType.READING_TYPE_NO_PIC.type, TrNoteSharedPreferencesHelper.getReadingType());
        assertEquals("无图模式", ((TextView) page.findViewById(R.id.imageType_tv)).getText().toString());

        // The comment button opens the note's comments with their count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.comment_view).performClick();
        // The comment button starts the comment page with the note id and its comment count from
        // NOTE.
        Intent comments = shadowOf(page).getNextStartedActivity();
        assertEquals(TrNoteCommentListActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(11, comments.getIntExtra("NOTE_ID", 0));
        assertEquals(2, comments.getIntExtra("CMT_COUNT", 0));
    }

    /**
     * Any visible view kept under a non-zero key counts as the failure state; the view under key 0
     * is ignored.
     */
    private static boolean failureShown(TrNoteDetailHomeView page) {
        FrameLayout4Loading loading = page.findViewById(R.id.loading_view);
        for (int i = 0; i < loading.views.size(); i++) {
            if (loading.views.keyAt(i) != 0 && loading.views.valueAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** An error reply or no server shows the failure state and no rows. */
    @Test
    public void anErrorReplyOrNoServerShowsTheFailure() throws Exception {
        // An error status with a full body must still show the failure state and leave no rows.
        code = 500;
        TrNoteDetailHomeView page = open();
        MainLooper.idleUntil(() -> failureShown(page));
        assertTrue(failureShown(page));
        assertTrue(rows(page.findViewById(R.id.travel_note_list)).isEmpty());

        // With the server shut down the request cannot connect, which must show the same failure.
        server.shutdown();
        TrNoteDetailHomeView offline = open();
        MainLooper.idleUntil(() -> failureShown(offline));
        assertTrue(failureShown(offline));
        assertTrue(rows(offline.findViewById(R.id.travel_note_list)).isEmpty());
    }
}
