/*
 * Checks the two request styles of GSApiManager against a MockWebServer. A REST call,
 * getUserSetting, posts its parameters as JSON under /restapi/soa2/14045 and reads the reply into
 * its response class. A gateway call, requestOneStreetEntry, wraps its model as a JSON string in
 * the data field of an envelope that names the service. It then parses the data string of the
 * reply. Every call reports through Callback into reply, and the test idles the paused main looper
 * until slot 0 is set, clearing it between calls.
 */
package ctrip.android.destination.repository.remote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.models.CtripOneStreetEntryRequest;
import ctrip.android.destination.repository.remote.models.CtripOneStreetEntryResponse;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsHomeUserSeting;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsHomeUserSettingResponse;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GSApiManagerTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /** What came back: the reply, or the failure's code and message. */
    private final Object[] reply = new Object[2];

    @Before
    public void pointAtServer() {
        System.setProperty("host.server", server.url("/").toString());
    }

    /** Takes the reply or the failure into {@link #reply}. */
    private class Callback<T> implements GSCallback<T> {
        @Override
        public void onSuccess(T response) {
            reply[0] = response;
        }

        @Override
        public void onFailure(Integer errorCode, String errorMessage) {
            reply[0] = errorCode;
            reply[1] = errorMessage;
        }
    }

    private void userSetting() {
        GsHomeUserSeting setting = new GsHomeUserSeting();
        setting.setSettingType(3);
        GSApiManager.getUserSetting(setting, new Callback<>());
    }

    /** As the schema asks the gateway for the street entry of a located district. */
    private void streetEntry() {
        // Sets locatedDistrictId 2 and geoId 9, the values the gateway test reads back out of the
        // envelope's data string.
        CtripOneStreetEntryRequest.RequestData data = new CtripOneStreetEntryRequest.RequestData();
        data.locatedDistrictId = 2;
        data.geoId = 9;
        GSApiManager.requestOneStreetEntry(data, new Callback<>());
    }

    @Test
    public void aRestCallPostsItsParametersAndReadsTheReply() throws Exception {
        // The reply lists one setting, of type 3 with value 1, which is read back through
        // getUserSettings.
        server.enqueue(new MockResponse().setBody("{\"userSettings\":[{\"settingType\":3,\"settingValue\":1}]}"));

        userSetting();

        RecordedRequest sent = server.takeRequest();
        assertEquals("/restapi/soa2/14045/json/userSetting", sent.getPath());
        JSONObject body = JSON.parseObject(sent.getBody().readUtf8());
        // The posted body carries action Get beside the setting, though the model given held only
        // the setting type.
        assertEquals("Get", body.getString("action"));
        assertEquals(3, body.getJSONObject("userSetting").getIntValue("settingType"));
        MainLooper.idleUntil(() -> reply[0] != null);
        GsHomeUserSettingResponse response = (GsHomeUserSettingResponse) reply[0];
        assertEquals(1, response.getUserSettings().get(0).getSettingValue());
    }

    @Test
    public void aRestCallThatTheServerRefusesTakesTheFailurePath() throws Exception {
        // A 500 is expected with the status as code and the body as message.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("busy"));

        userSetting();

        // Taken so the failure is known to follow a request that reached the server.
        server.takeRequest();
        MainLooper.idleUntil(() -> reply[0] != null);
        assertEquals(500, reply[0]);
        assertEquals("busy", reply[1]);
    }

    @Test
    public void aGatewayCallSendsItsModelAsAJsonStringAndParsesTheDataStringOfTheReply() throws Exception {
        // The reply's data is itself a JSON string escaped inside the outer object. It parses to
        // result 1 and a street entry titled Old town.
        server.enqueue(new MockResponse().setBody("{\"data\":\"{\\\"result\\\":1,\\\"streetEntry\\\":{\\\"title\\\":\\\"Old town\\\"}}\"}"));

        streetEntry();

        RecordedRequest sent = server.takeRequest();
        assertEquals("/restapi/soa2/17916/invokeOnDemand", sent.getPath());
        JSONObject envelope = JSON.parseObject(sent.getBody().readUtf8());
        assertEquals("DestinationCoreService.getOneStreetEntry", envelope.getString("serviceName"));
        // The model travels as a string, not a nested object, so it is parsed a second time before
        // its fields are read.
        JSONObject data = JSON.parseObject(envelope.getString("data"));
        assertEquals(2, data.getIntValue("locatedDistrictId"));
        assertEquals(9, data.getIntValue("geoId"));
        MainLooper.idleUntil(() -> reply[0] != null);
        CtripOneStreetEntryResponse response = (CtripOneStreetEntryResponse) reply[0];
        assertEquals(1, response.result);
        assertEquals("Old town", response.streetEntry.title);
    }

    @Test
    public void aGatewayReplyWithoutDataOrAnErrorOrNoNetworkTakesTheFailurePath() throws Exception {
        // An envelope with a ResponseStatus but no data fails with code -1 and the message empty
        // data body.
        server.enqueue(new MockResponse().setBody("{\"ResponseStatus\":{}}"));
        streetEntry();
        MainLooper.idleUntil(() -> reply[0] != null);
        assertEquals(-1, reply[0]);
        assertEquals("empty data body", reply[1]);

        // Cleared so the next wait stops only on the next call's answer.
        reply[0] = null;
        server.enqueue(new MockResponse().setResponseCode(502).setBody("gateway down"));
        streetEntry();
        MainLooper.idleUntil(() -> reply[0] != null);
        assertEquals(502, reply[0]);

        reply[0] = null;
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the call fails with -3 at once and sends no request. The
        // assertion therefore needs no idling.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        streetEntry();
        assertEquals(-3, reply[0]);
        // Only the first two calls reached the server.
        assertEquals(2, server.getRequestCount());
    }
}
