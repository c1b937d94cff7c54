/*
 * Keeps a queue of replies for each request path of a MockWebServer. reply appends to the path's
 * queue, and dispatch takes its head or answers 404. next and sent read the server's recorded
 * requests in order until one has the wanted path. The constructor installs the dispatcher on the
 * server, so it must be made before the requests it should answer.
 */
package ctrip.android.destination;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers a MockWebServer's requests by their path, in the order the replies were given for that
 * path (404 when none is left), so requests a screen makes on the side (the locating's near-city
 * search) take no reply meant for another.
 */
public final class PathReplies extends Dispatcher {
    private final Map<String, Deque<MockResponse>> replies = new HashMap<>();
    private final MockWebServer server;

    public PathReplies(MockWebServer server) {
        this.server = server;
        server.setDispatcher(this);
    }

    /**
     * Synchronized with dispatch, which runs on the server's threads while the test adds replies.
     */
    public synchronized PathReplies reply(String path, MockResponse response) {
        replies.computeIfAbsent(path, p -> new ArrayDeque<>()).add(response);
        return this;
    }

    public PathReplies reply(String path, String body) {
        return reply(path, new MockResponse().setBody(body));
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        // The key is the recorded request path, query string included, so a reply must be given
        // under that exact string; each reply is used once.
        Deque<MockResponse> queue = replies.get(request.getPath());
        return queue == null || queue.isEmpty() ? new MockResponse().setResponseCode(404) : queue.poll();
    }

    /**
     * The next request to this path, skipping the others; null when none comes within the time.
     * The main looper runs meanwhile, since a request may go out from a reply it delivers.
     */
    public RecordedRequest next(String path, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Waits in slices of at most 50 ms: with 120 ms it waits 50, 50 and then what is left,
        // running the looper's due tasks after each empty wait. Requests to other paths are taken
        // off and dropped, so a later call won't see them.
        for (long left = millis; left > 0; left = end - System.currentTimeMillis()) {
            RecordedRequest request = server.takeRequest(Math.min(left, 50), TimeUnit.MILLISECONDS);
            if (request == null) {
                shadowOf(getMainLooper()).idle();
            } else if (path.equals(request.getPath())) {
                return request;
            }
        }
        return null;
    }

    /** The next request to this path, which must come. */
    public RecordedRequest sent(String path) throws InterruptedException {
        // Fails the test if nothing reaches the path within 15 seconds.
        RecordedRequest request = next(path, 15000);
        assertNotNull("nothing sent to " + path, request);
        return request;
    }
}
