/*
 * Runs GSHTTPClient.sendRequest against a MockWebServer. Each request is checked as the server
 * recorded it, then the paused main looper is idled until the callback has filled reply. A POST
 * sends its map as a JSON body under /restapi/soa2/ and its reply is read into the given class. A
 * GET puts the map into the query string, and a non-2xx reply reaches onFailure with the status
 * and the body.
 */
package ctrip.android.destination.library.utils.communication;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.business.districtEx.GetDistrictByCityResponse;
import ctrip.android.httpv2.CTHTTPRequest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GSHTTPClientTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Slot 0 holds the response or the error code, slot 1 the error message. The waits key on slot
     * 0 becoming non-null.
     */
    private final Object[] reply = new Object[2];

    private final GSCallback<GetDistrictByCityResponse> callback = new GSCallback<GetDistrictByCityResponse>() {
        @Override
        public void onSuccess(GetDistrictByCityResponse response) {
            reply[0] = response;
        }

        @Override
        public void onFailure(Integer errorCode, String errorMessage) {
            reply[0] = errorCode;
            reply[1] = errorMessage;
        }
    };

    @Before
    public void pointAtServer() {
        // Set in @Before, so every request of the test goes to this server's base URL.
        System.setProperty("host.server", server.url("/").toString());
    }

    /** As the location manager asks the REST service 14266 for the district of a city. */
    @Test
    public void aRestRequestPostsItsBodyAsJsonAndReadsTheReplyIntoTheResponseClass() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"districtId\":14,\"districtName\":\"Hangzhou\",\"isInChina\":true}"));
        Map<String, Object> body = new HashMap<>();
        body.put("cityId", 17);

        GSHTTPClient.sendRequest("14266/getdistrictbycity", CTHTTPRequest.HTTPMethod.POST, body,
                GetDistrictByCityResponse.class, callback);

        // takeRequest blocks until the server has received a request, so the checks below see what
        // was actually sent.
        RecordedRequest sent = server.takeRequest();
        assertEquals("POST", sent.getMethod());
        assertEquals("/restapi/soa2/14266/getdistrictbycity", sent.getPath());
        assertEquals(17, JSON.parseObject(sent.getBody().readUtf8()).getIntValue("cityId"));
        // The looper is paused, so the callback is delivered only while the test idles it here.
        MainLooper.idleUntil(() -> reply[0] != null);
        GetDistrictByCityResponse response = (GetDistrictByCityResponse) reply[0];
        assertEquals(14, response.districtId);
        assertEquals("Hangzhou", response.districtName);
    }

    @Test
    public void aGetCarriesTheBodyInItsQueryAndAnErrorReplyTakesOnFailure() throws Exception {
        // Status 503 with body down: the failure is expected to carry the status as errorCode and
        // the body as errorMessage.
        server.enqueue(new MockResponse().setResponseCode(503).setBody("down"));
        Map<String, Object> body = new HashMap<>();
        body.put("commentId", 5);

        GSHTTPClient.sendRequest("13444/json/getCommentGoodInfo", CTHTTPRequest.HTTPMethod.GET, body,
                GetDistrictByCityResponse.class, callback);

        // The map's single entry appears as commentId=5 in the query string, and the path keeps
        // the service's json segment.
        assertEquals("/restapi/soa2/13444/json/getCommentGoodInfo?commentId=5", server.takeRequest().getPath());
        MainLooper.idleUntil(() -> reply[0] != null);
        assertEquals(503, reply[0]);
        assertEquals("down", reply[1]);
    }
}
