/*
 * Routes every request the MockWebServer receives to dispatch, which records the path in asked,
 * optionally waits on a latch registered by hold, and returns the reply registered by reply or
 * picture, or a 404 when none is registered. The constructor sets the host.server system property
 * to the server's root URL, so it has to run before the code under test reads that property.
 * readyDevice is separate static setup: it grants permissions, mounts external storage with
 * registered space figures, empties the guide cache folder and the download service's static task
 * maps, and binds a newly created service so bindService calls reach it. offline removes the
 * active network.
 */
package ctrip.android.destination.view.strategy;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ctrip.android.destination.view.strategy.download.GSPicDownLoadService;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/**
 * The server stand-in for the guide tests: answers each path with the reply set for it (404
 * otherwise) and keeps the paths asked for; also readies the device the guide pages need: the
 * storage they may use, room on it, and the bound download service.
 */
public final class GuideServer extends Dispatcher {
    /** A one-pixel PNG, the pictures of the guides. */
    static final byte[] PICTURE = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT);

    /**
     * Keyed by the exact path RecordedRequest reports, query string included; a second reply for
     * the same path replaces the first.
     */
    private final Map<String, MockResponse> replies = new HashMap<>();
    /**
     * Concurrent because dispatch reads it on the server's thread while tests add latches from
     * theirs.
     */
    private final Map<String, CountDownLatch> held = new ConcurrentHashMap<>();
    /**
     * Synchronized because dispatch appends on the server's thread while tests poll it from the
     * main thread, as GuidePageTest does while waiting for the like request.
     */
    public final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
    final MockWebServer server;

    public GuideServer(MockWebServer server) {
        this.server = server;
        // From here on every request goes through dispatch instead of the server's own queue, so
        // enqueue on this server has no effect.
        server.setDispatcher(this);
        System.setProperty("host.server", server.url("/").toString());
    }

    public GuideServer reply(String path, String json) {
        // Every "$SERVER/" in the body becomes the server's root URL, so "$SERVER/guides/2.json"
        // points the app back at this server's /guides/2.json.
        replies.put(path, new MockResponse().setBody(json.replace("$SERVER/", server.url("/").toString())));
        return this;
    }

    public GuideServer reply(String path, MockResponse response) {
        replies.put(path, response);
        return this;
    }

    /** Answers the path only once the latch is opened (or after 15 s), so replies can come in a set order. */
    public GuideServer hold(String path, CountDownLatch latch) {
        held.put(path, latch);
        return this;
    }

    public GuideServer picture(String path) {
        return reply(path, new MockResponse().setBody(new Buffer().write(PICTURE)));
    }

    @Override
    public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) throws InterruptedException {
        asked.add(request.getPath());
        CountDownLatch latch = held.get(request.getPath());
        if (latch != null) {
            // The await result is ignored, so an unopened latch only delays the reply by 15 s and
            // does not fail the request.
            latch.await(15, TimeUnit.SECONDS);
        }
        MockResponse response = replies.get(request.getPath());
        // Any path with no registered reply, such as a jsonUrl a test never registers, gets a 404.
        return response != null ? response : new MockResponse().setResponseCode(404);
    }

    /** The guide storage emptied, storage granted with room on it, the download service bound. */
    public static GSPicDownLoadService readyDevice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 100_000 blocks for the total, free and available counts, so space checks on
        // external storage see room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        // Cached guides and the static task maps are cleared so downloads from an earlier test do
        // not carry over into this one.
        GSStrategyUtil.delAllFile(GSStrategyUtil.GS_CACHE_FOLDER);
        GSPicDownLoadService.mTaskMap.clear();
        GSPicDownLoadService.mTaskModelMap.clear();
        GSPicDownLoadService service = Robolectric.buildService(GSPicDownLoadService.class).create().get();
        // Robolectric hands this binder to any bindService call for the service's component, so
        // the app talks to the instance built above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GSPicDownLoadService.class),
                service.onBind(new Intent()));
        return service;
    }

    /** No connection. */
    public static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, connectivity checks find no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    static boolean exists(String path) {
        return new File(path).exists();
    }
}
