/*
 * Calls H5DestinationBusinessJob.doBusinessJob directly with a job code and its JSON params, as
 * the H5 container would. The job's callback pushes its result code, result JSON and error text
 * onto a blocking queue. call() takes that entry and turns it into one comparable string. Values
 * the job reads are seeded through PreferencesHelper beforehand. The host.server property points
 * at the mock server so code 9001's ping gets an answer. Codes whose callback is null, like 9000,
 * put nothing on the queue.
 */
package ctrip.android.destination.view.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.view.h5.plugin.H5BusinessJob.eBusinessResultCode;
import okhttp3.mockwebserver.MockWebServer;

/** The hybrid job codes the module's H5 pages call, as the H5 container hands them over. */
@RunWith(RobolectricTestRunner.class)
public class H5DestinationBusinessJobTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Each call() removes one answer, so the queue never fills. add would throw if it ever held
     * four unread answers.
     */
    private final BlockingQueue<Object[]> answers = new ArrayBlockingQueue<>(4);

    @Before
    public void setUp() {
        // This is the server address the 9001 ping goes to. The second test points it at an
        // unreachable port to get the failed rating.
        System.setProperty("host.server", server.url("/").toString());
    }

    /** The page's answer: "ok" or the error, then the result ("" when none). */
    private String call(String code, String params) throws Exception {
        new H5DestinationBusinessJob().doBusinessJob(code, null, new JSONObject(params),
                (result, json, error) -> answers.add(new Object[] {result, json, error}));
        // If no answer arrives within 5 seconds, poll returns null and reading answer[0] fails the
        // test.
        Object[] answer = answers.poll(5, TimeUnit.SECONDS);
        // Refusals therefore read as the error name plus a trailing space, for example
        // "UID_NOT_EXIST ". Successes read as "ok " followed by the result's JSON text.
        String said = answer[0] == eBusinessResultCode.BusinessResultCode_Sucess ? "ok" : (String) answer[2];
        return said + " " + (answer[1] == null ? "" : answer[1].toString());
    }

    @Test
    public void eachCodeAnswersFromWhatTheAppKeeps() throws Exception {
        // Type 0 stores "v1" under key "trip" and type 1 reads it back. An unknown key answers
        // status 404 with an empty context rather than an error.
        assertEquals("ok {\"status\":200}", call("801001", "{\"type\":0,\"key\":\"trip\",\"context\":\"v1\",\"expiry\":0}"));
        assertEquals("ok {\"status\":200,\"context\":\"v1\"}", call("801001", "{\"type\":1,\"key\":\"trip\",\"context\":\"\",\"expiry\":0}"));
        assertEquals("ok {\"status\":404,\"context\":\"\"}", call("801001", "{\"type\":1,\"key\":\"none\",\"context\":\"\",\"expiry\":0}"));

        // The resident city is answered exactly as stored.
        PreferencesHelper.getInstance().putString("GS_HOME_RESIDENT_CITY", "{\"cityName\":\"上海\",\"cityID\":2}");
        assertEquals("ok {\"cityName\":\"上海\",\"cityID\":2}", call("80000", "{}"));

        // 9000 stores the tag with a null callback, so nothing is queued. The 9001 call that
        // follows reads tag 2 back with tipsFlag 1.
        new H5DestinationBusinessJob().doBusinessJob("9000", null, new JSONObject("{\"tag\":2}"), null);
        assertEquals("ok {\"tag\":2,\"tipsFlag\":1}", call("9001", "{}"));

        PreferencesHelper.getInstance().putString("GS_COMMENTS_MODEL", "[{\"poiID\":7,\"poiType\":3,\"content\":\"好吃\"}]");
        // substring(3) drops the "ok " prefix, leaving the stored comment matched on both poiID 7
        // and poiType 3.
        assertEquals("好吃", new JSONObject(call("80009", "{\"poiId\":7,\"poiType\":3}").substring(3)).getString("content"));

        PreferencesHelper.getInstance().putInt("hasNewPocket", 1);
        assertEquals("ok {\"hasNewPocket\":1}", call("80010", "{}"));
        // The unread count is 0 here, and the answer has the same shape whatever is stored.
        assertEquals("ok {\"name\":\"totalUnreadCount\",\"count\":0}", call("60001", "{}"));
    }

    /**
     * Missing or wrong fields are refused by name; with no reading type chosen yet, the answer
     * waits for a ping of the server and rates it.
     */
    @Test
    public void refusalsAndTheReadingTypeRatedByAPing() throws Exception {
        // A missing user id is refused under the name UID_NOT_EXIST, even when other params such
        // as pockets are given.
        assertEquals("UID_NOT_EXIST ", call("60000", "{}"));
        assertEquals("UID_NOT_EXIST ", call("80008", "{\"pockets\":[]}"));
        // Only types 0 and 1 are accepted, and type 2 is refused as TPYE_ERROR. Missing key,
        // context and expiry give ANY_ERROR.
        assertEquals("TPYE_ERROR ", call("801001", "{\"type\":2,\"key\":\"k\",\"context\":\"\",\"expiry\":0}"));
        assertEquals("ANY_ERROR ", call("801001", "{\"type\":0}"));
        PreferencesHelper.getInstance().putString("GS_COMMENTS_MODEL", "[{\"poiID\":7,\"poiType\":3}]");
        // The stored comment is for poiType 3, so asking for poiType 1 with the same id finds
        // nothing.
        assertEquals("NO_SCORE_FOUND ", call("80009", "{\"poiId\":7,\"poiType\":1}"));

        // With no tag stored the answer is tag 1, and the reachable mock server rates the ping as
        // tipsFlag 1.
        assertEquals("ok {\"tag\":1,\"tipsFlag\":1}", call("9001", "{}"));
        System.setProperty("host.server", "http://127.0.0.1:1/");
        // Port 1 refuses the ping, which rates it tipsFlag -1 while the tag stays 1.
        assertEquals("ok {\"tag\":1,\"tipsFlag\":-1}", call("9001", "{}"));
        // The queue must be empty: each code answered exactly once.
        assertNull(answers.poll());
    }
}
