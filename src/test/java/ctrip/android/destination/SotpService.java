/*
 * A MockWebServer dispatcher that stands in for the SOTP endpoint of one service. The constructor
 * points the host at the server through host.server and installs itself. Each request to
 * /sotp/<serviceCode> then has its JSON body parsed into sent and is answered with the current
 * code and reply; any other path gets an empty object. Tests may change reply and code between
 * calls, since dispatch reads them on the server's thread. openRoute is a separate helper that
 * runs a route action and builds the screen it started.
 */
package ctrip.android.destination;

import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.h5.ActionHolder;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The server for one SOTP service of a test: it keeps what was posted to it and answers with the
 * reply and status set; other services get an empty object.
 */
public final class SotpService extends Dispatcher {
    /**
     * Synchronized because dispatch appends on the server's thread while the test reads on its
     * own. It holds one parsed body per matching request, in order of arrival.
     */
    public final List<JSONObject> sent = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile, as is code, so a value the test sets after construction is seen by the next
     * dispatch.
     */
    public volatile String reply;
    public volatile int code = 200;
    private final String path;

    public SotpService(MockWebServer server, String serviceCode, String reply) {
        this.path = "/sotp/" + serviceCode;
        this.reply = reply;
        System.setProperty("host.server", server.url("/").toString());
        server.setDispatcher(this);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // Only an exact match counts: a query string or another service code falls to the empty
        // reply and is not recorded.
        if (!request.getPath().equals(path)) {
            return new MockResponse().setBody("{}");
        }
        // Recorded before the response is built, so once the caller has its reply, the body is
        // already in sent.
        sent.add(JSON.parseObject(request.getBody().readUtf8()));
        return new MockResponse().setResponseCode(code).setBody(reply);
    }

    /** Runs a route's action from a plain page, as the router does, and opens the screen it starts. */
    public static FragmentActivity openRoute(ActionHolder action, Map<String, String> query) {
        GSBaseActivity from = Robolectric.buildActivity(GSBaseActivity.class).setup().get();
        action.doAction(from, query);
        // getNextStartedActivity takes the intent the action started; that intent builds a
        // GSGenericFragmentActivity, so the action must have started a screen.
        return Robolectric.buildActivity(GSGenericFragmentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
    }
}
