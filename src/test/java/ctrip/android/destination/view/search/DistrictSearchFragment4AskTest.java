/*
 * Tests the district search page that the ask form's destination picker opens. open adds a blank
 * Fragment to a GSBaseActivity, calls startForResult with it, and builds a
 * GSGenericFragmentActivity from the intent that was recorded. Typing into the search field sends
 * SOTP 22000201 requests to the mock server. The dispatcher records each one in sent and answers
 * with the code and reply fields, which a test changes midway to switch to an error or an empty
 * reply. Every other path gets a 404 and is not recorded.
 */
package ctrip.android.destination.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
import java.util.List;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.Wrapper;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The district search that the ask form's destination picker opens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DistrictSearchFragment4AskTest {
    /**
     * One district, with districtId 14, which the pick returns as the "districtID" extra.
     */
    private static final String HANGZHOU = "{\"totalCount\":1,\"itemList\":[{\"name\":\"杭州\",\"districtName\":\"浙江\","
            + "\"districtId\":14,\"resourceId\":14,\"extension\":\"district\"}]}";

    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Holds only search requests, in arrival order, so index 0 is the first search the page sent.
     */
    private final List<RecordedRequest> sent = new ArrayList<>();
    private int code = 200;
    private String reply = HANGZHOU;

    @Before
    public void serve() {
        System.setProperty("host.server", server.url("/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().equals("/sotp/22000201")) {
                    return new MockResponse().setResponseCode(404);
                }
                sent.add(request);
                return new MockResponse().setResponseCode(code).setBody(reply);
            }
        });
    }

    private FragmentActivity open() {
        GSBaseActivity form = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        Fragment picker = new Fragment();
        // commitNow attaches the fragment synchronously, so it already has a host activity when
        // startForResult uses it.
        form.getSupportFragmentManager().beginTransaction().add(picker, "picker").commitNow();
        DistrictSearchFragment4Ask.startForResult(picker);
        return Robolectric.buildActivity(GSGenericFragmentActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void aTypedNameListsDistrictsAndThePickGoesBack() throws Exception {
        FragmentActivity page = open();
        ((EditText) page.findViewById(R.id.gsdest_searchlayout_searchinput)).setText("杭");
        ListView results = page.findViewById(R.id.self_traval_list_view);
        // getCount includes the footer views (see the empty case below), so one matching district
        // brings the count above 1.
        MainLooper.idleUntil(() -> results.getCount() > 1);

        JSONObject request = JSON.parseObject(sent.get(0).getBody().readUtf8());
        assertEquals("杭", request.getString("keyword"));
        // The first page of results: start 0, count 20.
        assertEquals(0, request.getIntValue("start"));
        assertEquals(20, request.getIntValue("count"));
        Wrapper<?> first = (Wrapper<?>) results.getItemAtPosition(0);
        assertTrue(first.hasValue());

        // Position 0 is the Hangzhou row, so the result carries districtID 14 and the page
        // finishes with RESULT_OK.
        results.performItemClick(null, 0, 0);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(14, shadowOf(page).getResultIntent().getIntExtra("districtID", 0));
    }

    /** An error reply or no match lists nothing; an emptied field sends no request. */
    @Test
    public void failuresAndEmptyInputListNothing() throws Exception {
        FragmentActivity page = open();
        EditText input = page.findViewById(R.id.gsdest_searchlayout_searchinput);
        ListView results = page.findViewById(R.id.self_traval_list_view);

        // The next search is answered with a 500 but keeps the default body.
        code = 500;
        input.setText("x");
        MainLooper.idleUntil(() -> results.getVisibility() == android.view.View.VISIBLE);
        assertEquals(1, sent.size());
        // On the error reply the list holds only its footers.
        assertEquals(results.getFooterViewsCount(), results.getCount());

        code = 200;
        reply = "{\"totalCount\":0,\"itemList\":[]}";
        // The list is hidden first so the wait below stands for the handling of the second reply,
        // not for the state the first reply left.
        results.setVisibility(android.view.View.GONE);
        input.setText("xy");
        MainLooper.idleUntil(() -> results.getVisibility() == android.view.View.VISIBLE);
        assertEquals(results.getFooterViewsCount(), results.getCount());

        // Emptying the field sends no request; the idle runs any pending work, and the count stays
        // at the two searches sent before.
        input.setText("");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, sent.size());
        // No result is returned without a pick, so the page stays open.
        assertFalse(page.isFinishing());
    }
}
