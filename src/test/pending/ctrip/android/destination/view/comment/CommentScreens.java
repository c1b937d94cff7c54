package ctrip.android.destination.view.comment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;

import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** What the comment screens' tests share: opening the screen a route started, reading what it shows and sent. */
final class CommentScreens {
    private CommentScreens() {
    }

    static FragmentActivity caller() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** The page the caller's last started screen shows. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F opened(FragmentActivity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        Class<?> screen = started.getComponent() == null ? null : loadClass(started.getComponent().getClassName());
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity((Class) screen, started).setup().get();
        shadowOf(getMainLooper()).idle();
        return (F) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Where the pages look up the cities near the user, which they do whenever no place is known yet. */
    static final String NEAR_CITIES = "/sotp/22007501";

    /**
     * Answers each path with its replies in turn (the last one again once they run out); the
     * near-city lookups, and paths with no reply, get an empty one.
     */
    static Replies replies(MockWebServer server) {
        Replies replies = new Replies();
        server.setDispatcher(replies);
        return replies;
    }

    static final class Replies extends okhttp3.mockwebserver.Dispatcher {
        private final java.util.Map<String, java.util.Deque<MockResponse>> byPath = new java.util.concurrent.ConcurrentHashMap<>();

        Replies to(String path, String body) {
            return to(path, new MockResponse().setBody(body));
        }

        Replies to(String path, MockResponse response) {
            byPath.computeIfAbsent(path, p -> new java.util.concurrent.LinkedBlockingDeque<>()).add(response);
            return this;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            java.util.Deque<MockResponse> queue = byPath.get(request.getPath());
            if (queue == null || queue.isEmpty()) {
                return new MockResponse().setBody("{}");
            }
            return queue.size() > 1 ? queue.poll() : queue.peek();
        }
    }

    /** The body of the next request (the near-city lookups aside), which must go to path. */
    static JSONObject sent(MockWebServer server, String path) throws InterruptedException {
        RecordedRequest request = server.takeRequest();
        while (NEAR_CITIES.equals(request.getPath())) {
            request = server.takeRequest();
        }
        assertEquals(path, request.getPath());
        return JSON.parseObject(request.getBody().readUtf8());
    }

    /** The paths of the requests not taken yet, the near-city lookups aside. */
    static String paths(MockWebServer server) throws InterruptedException {
        StringBuilder paths = new StringBuilder();
        for (RecordedRequest request; (request = server.takeRequest(100, java.util.concurrent.TimeUnit.MILLISECONDS)) != null; ) {
            if (!NEAR_CITIES.equals(request.getPath())) {
                paths.append(request.getPath()).append(' ');
            }
        }
        return paths.toString().trim();
    }

    /** The visible texts of a view tree, each followed by '|'; lists are laid out first. */
    static String texts(View view) {
        if (view instanceof AbsListView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 480, 3000);
        }
        StringBuilder all = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static boolean isGenericScreen(Intent intent) {
        return GSGenericFragmentActivity.class.getName().equals(intent.getComponent().getClassName());
    }
}
