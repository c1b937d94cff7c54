/*
 * Sends real requests through the destination senders to a MockWebServer and checks both ends: the
 * path and JSON body the server recorded, and what the callback received. The looper is paused, so
 * nothing posted back to the main thread runs until MainLooper.idleUntil idles it. Each test waits
 * there until a callback has written the shared reply array. The cases cover a typed bean request,
 * an older DataEvent request, a raw POST, an error reply and a shut-down server, and each failing
 * case is expected to end with a code.
 */
package ctrip.android.destination.sender.destination.inter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.business.districtEx.DistrictNearCitySearchResponse;
import ctrip.android.destination.business.districtEx.GetTicketSightInfoResponse;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.core.IDataEvent;
import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.core.http.HttpProxy;
import ctrip.android.destination.sender.destination.core.http.HttpProxyHandler;
import ctrip.android.destination.sender.destination.core.http.anno.HttpApi;
import ctrip.business.viewmodel.ResponseModel;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * In paused mode, callbacks posted to the main looper stay queued until the test idles it, which
 * is why every check on a reply comes after an idleUntil.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DestinationSenderTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * reply[0] takes a success result or a fail code, and reply[1] takes a fail model or a raw
     * body; JUnit builds a new instance for each test, so every test starts with both null.
     */
    private final Object[] reply = new Object[2];

    @Before
    public void pointAtServer() {
        // Runs before each test inside the rule, so the property holds that test's server.
        System.setProperty("host.server", server.url("/").toString());
    }

    private ResponseCallback<DistrictNearCitySearchResponse> nearCities() {
        return new ResponseCallback<DistrictNearCitySearchResponse>() {
            @Override
            public void onSuccess(DistrictNearCitySearchResponse result) {
                reply[0] = result;
            }

            @Override
            public void onFail(int errCode, ResponseModel result) {
                // Writing the code into reply[0] lets the same idleUntil condition end on either
                // outcome.
                reply[0] = errCode;
                reply[1] = result;
            }
        };
    }

    /** As the home screen asks for the cities near the user. */
    @Test
    public void nearCitiesGoOutAsTheBoundBeanAndComeBackAsItsResponse() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"totalCount\":1,\"citysList\":[{\"districtId\":2,\"districtName\":\"Hangzhou\",\"isInChina\":true}]}"));

        DestinationSender.getInstance().sendDistrictNearCitySearchRequest(nearCities(), "31.2", "121.4", 1, "0", 0, 1, "");

        // takeRequest blocks until the request arrives, so it also waits out the background send.
        RecordedRequest sent = server.takeRequest();
        assertEquals("/sotp/22007501", sent.getPath());
        JSONObject bean = JSON.parseObject(sent.getBody().readUtf8());
        assertEquals("31.2", bean.getString("latitude"));
        assertEquals("121.4", bean.getString("longitude"));
        assertEquals(1, bean.getIntValue("pageIndex"));
        assertEquals(1, bean.getIntValue("flag"));
        MainLooper.idleUntil(() -> reply[0] != null);
        DistrictNearCitySearchResponse response = (DistrictNearCitySearchResponse) reply[0];
        assertEquals(1, response.totalCount);
        assertEquals("Hangzhou", response.citysList.get(0).districtName);
        assertEquals(2, response.citysList.get(0).districtId);
    }

    @Test
    public void anErrorReplyOrNoServerEndsInOnFail() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"errorCode\":90001,\"errorInfo\":\"busy\"}"));
        DestinationSender.getInstance().sendDistrictNearCitySearchRequest(nearCities(), "31.2", "121.4", 1, "0", 0, 1, "");
        MainLooper.idleUntil(() -> reply[0] != null);
        // The code expected is the errorCode from the body, not the HTTP status 500.
        assertEquals(90001, reply[0]);
        assertEquals("busy", ((ResponseModel) reply[1]).getErrorInfo());
        assertFalse(((ResponseModel) reply[1]).isSuccess());

        // Cleared so the next idleUntil waits for the second call instead of passing on the first
        // reply; with the server shut down, that call is expected to fail with -1.
        reply[0] = null;
        server.shutdown();
        DestinationSender.getInstance().sendDistrictNearCitySearchRequest(nearCities(), "31.2", "121.4", 1, "0", 0, 1, "");
        MainLooper.idleUntil(() -> reply[0] != null);
        assertEquals(-1, reply[0]);
    }

    /** A method in the older style (RequestParam, ProtcolParam and a DataEvent) goes through the same getters. */
    @Test
    public void anOlderStyleMethodFillsItsBeanAndAnswersItsDataEvent() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"sightId\":7,\"sightName\":\"West Lake\"}"));

        ModuleManager.getMapSender().getTicketSightInfoRequest(7, new DataEvent<GetTicketSightInfoResponse>() {
            @Override
            public void onSuccess(GetTicketSightInfoResponse data) {
                reply[0] = data;
            }

            @Override
            public void onFail(int failCode, ResponseModel data) {
                reply[1] = failCode;
            }
        });

        RecordedRequest sent = server.takeRequest();
        assertEquals("/sotp/22019001", sent.getPath());
        assertEquals(7, JSON.parseObject(sent.getBody().readUtf8()).getIntValue("sightId"));
        MainLooper.idleUntil(() -> reply[0] != null);
        assertEquals("West Lake", ((GetTicketSightInfoResponse) reply[0]).sightName);
        // Confirms that onFail was not also called after the success.
        assertNull(reply[1]);
    }

    /** The journal editor's raw HTTP call: its absolute address keeps its path on the server. */
    @Test
    public void aJournalEditIsPostedAsItsBodyToTheServersPath() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ResponseStatus\":{\"Ack\":\"Success\"}}"));

        DestinationSender.getDestinationService().editDistrictJournal((code, result) -> {
            reply[0] = code;
            reply[1] = result;
        }, "{\"journalId\":3}");

        RecordedRequest sent = server.takeRequest();
        assertEquals("POST", sent.getMethod());
        assertEquals("/restapi/soa2/10129/AddWeiTravelForApp.json", sent.getPath());
        assertEquals("{\"journalId\":3}", sent.getBody().readUtf8());
        MainLooper.idleUntil(() -> reply[0] != null);
        // The raw callback is expected to get 0 and the body as unparsed text.
        assertEquals(0, reply[0]);
        assertEquals("{\"ResponseStatus\":{\"Ack\":\"Success\"}}", reply[1]);
    }

    interface RawGet {
        @HttpApi(path = "https://api.travel-app.example/restapi/soa2/10129/GetWeiTravel.json")
        void get(Object callBack);
    }

    /**
     * A JDK dynamic proxy, so each call to get goes to the given handler's invoke along with the
     * RawGet method and its annotation.
     */
    private static RawGet rawGet(InvocationHandler handler) {
        return (RawGet) Proxy.newProxyInstance(RawGet.class.getClassLoader(), new Class<?>[]{RawGet.class}, handler);
    }

    /**
     * Implements both callback interfaces so either proxy can accept it; it only records the state
     * it finished with.
     */
    private static class Heard implements IDataEvent<String>, ProcessCallback<String> {
        Object code;

        @Override
        public void onProcessFinish(int state, String data) {
            code = state;
        }
    }

    /** A raw GET that cannot reach the server ends with the error code, through either proxy, not with 0. */
    @Test
    public void aRawGetThatCannotReachTheServerEndsInAnError() throws Exception {
        // Shut down before either call, so both fail to connect and are expected to report state
        // 1.
        server.shutdown();
        Heard proxy = new Heard();
        Heard handler = new Heard();
        rawGet(new HttpProxy()).get(proxy);
        MainLooper.idleUntil(() -> proxy.code != null);
        rawGet(new HttpProxyHandler()).get(handler);
        MainLooper.idleUntil(() -> handler.code != null);
        assertEquals(1, proxy.code);
        assertEquals(1, handler.code);
    }
}
