/*
 * Drives the travel-shoot home fragment, and some of its card views and helpers on their own,
 * against a MockWebServer whose dispatcher picks queued replies by path suffix and records every
 * path it is asked for. Each test starts signed out with the default tab and feed replies,
 * overrides the replies it needs, then opens the home in a bare GSBaseActivity or binds a view to
 * cards parsed from feed JSON. It waits on the paused main looper with MainLooper.idleUntil until
 * the expected text or state shows, taps, and checks the requests sent, toasts, the router's
 * unhandled URLs, the recording buses and traced events. The shared state is the recorded paths,
 * the reply queues and the opened screens; closeAndLogOut destroys every screen and signs out, and
 * tests that fill GSTravelRecordCardDataHelper's shared card list empty it again.
 */
package ctrip.android.destination.view.story.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.ctrip.ubt.mobile.UBTMobileAgent;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.RecordingBus;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTravelShootStorage;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.story.entity.GSTravelRecordArticleSummaryCardModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordCardOperationModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordImageDtoModel;
import ctrip.android.destination.view.story.helper.GSTravelRecordCardDataHelper;
import ctrip.android.destination.view.story.v2.comment.CommentInputDialog;
import ctrip.android.destination.view.story.v2.startvideo.GsTsStartVideoActivity;
import ctrip.android.destination.view.story.v2.startvideo.manager.GsTsStartVideoManager;
import ctrip.android.destination.view.story.v2.waterflow.adapter.CardImageAdapter;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardBottomView;
import ctrip.android.destination.view.story.v2.waterflow.helper.GsTsHomePriseViewUtil;
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardImageTextViewHolder;
import ctrip.android.destination.view.story.v2.waterflow.viewholder.GsTsCardReviewViewHolder;
import ctrip.android.destination.view.story.v2.widget.GsTsTipDialog;
import ctrip.android.destination.view.widget.tripshootview.GSTravelRecordOperationBarView;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.crouter.CTRouter;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** O1: the travel-shoot home, made as the host's home tab makes it (the fragment in its activity). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GsTsHomeFragmentTest {
    /**
     * Path suffixes, not full paths: the dispatcher and requests() match with endsWith, so
     * whatever prefix comes before them in a request still matches.
     */
    private static final String TABS = "/15612/json/getTripShootHomePageV3";
    private static final String FEED = "/16189/json/searchHomePageFeeds";

    /**
     * As a JUnit rule the server is started before each test and shut down after it, so each test
     * has its own server, whose URL serve() hands to the code under test.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Every request path the server was asked for, in arrival order, for this test only. The
     * dispatcher appends from the server's threads while requests() reads from the test thread, so
     * both lock on this list.
     */
    private final List<String> paths = new ArrayList<>();
    /** Replies a path gets, in turn; once they run out, the last one stands. */
    private final Map<String, ArrayDeque<MockResponse>> replies = new HashMap<>();

    /**
     * The default tab reply: two groups, the first selected, so the home loads the feed for
     * "Picks"; theHomeShowsTheServersTabsAndTheFirstTabsCards counts these two tabs.
     */
    private MockResponse tabs() {
        return new MockResponse().setBody("{\"district\":{\"districtId\":2,\"groups\":["
                + "{\"type\":1,\"code\":\"recommend\",\"name\":\"Picks\",\"selected\":true},"
                + "{\"type\":1,\"code\":\"follow\",\"name\":\"Following\"}]}}");
    }

    /**
     * The default feed: one article card with articleId 7, likeCount 10 and an author a1 who is
     * not followed. The like and follow tests check exactly these values ("10", targetId 7,
     * friendClientAuth a1). The picture URL points at this server, so its download gets the
     * dispatcher's fallback reply rather than leaving the test's network.
     */
    private MockResponse feed() {
        return new MockResponse().setBody("{\"totalCount\":1,\"resultList\":[{\"type\":1,\"article\":"
                + "{\"articleId\":7,\"articleTitle\":\"Morning at the lake\",\"content\":\"Fog\",\"likeCount\":10,"
                + "\"author\":{\"clientAuth\":\"a1\",\"nickName\":\"Ann\",\"isFollow\":false},"
                + "\"images\":[{\"dynamicUrl\":\"" + server.url("/img/7.jpg") + "\",\"width\":300,\"height\":200}]}}]}");
    }

    /**
     * Replaces any queue set before for the path, so a test's own reply overrides what serve()
     * set. The responses are served in the order given and the last one then repeats; reply(TABS,
     * 500, tabs()) fails the first tab request and answers every later one with tabs().
     */
    private void reply(String path, MockResponse... responses) {
        replies.put(path, new ArrayDeque<>(java.util.Arrays.asList(responses)));
    }

    /**
     * Runs before each test: signs out, points the code under test at this server, sets the
     * default replies and installs the dispatcher, so a test only states what differs.
     */
    @Before
    public void serve() {
        // Every test starts with no user; aLikeOrFollowNeedsASignInAndARefusalKeepsTheCard depends
        // on taps being made signed out before it signs in.
        CtripLoginManager.logIn(null);
        // The base URL the code under test sends to is this test's server; the trailing slash
        // comes from server.url("/").
        System.setProperty("host.server", server.url("/").toString());
        reply(TABS, tabs());
        reply(FEED, feed());
        // A custom dispatcher answers by path rather than by the order responses were enqueued, so
        // requests can arrive in any order and still get the right reply.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The same lock as requests(), so a count taken on the test thread never sees the
                // list halfway through an append.
                synchronized (paths) {
                    paths.add(path);
                    // The first key that is a suffix of the path wins; none of the suffixes used
                    // here ends with another, so the map's iteration order does not change the
                    // reply chosen.
                    for (Map.Entry<String, ArrayDeque<MockResponse>> e : replies.entrySet()) {
                        if (path.endsWith(e.getKey())) {
                            ArrayDeque<MockResponse> queue = e.getValue();
                            // Polls while more than one reply is queued and peeks once one is
                            // left, so the last reply repeats. With [500, tabs()]: the first
                            // request takes the 500 and leaves [tabs()]; the second and every
                            // later one get tabs().
                            return queue.size() > 1 ? queue.poll() : queue.peek();
                        }
                    }
                }
                // Any path without a queue, such as picture downloads or tracing, gets 200 with an
                // empty JSON object.
                return new MockResponse().setBody("{}");
            }
        });
    }

    /**
     * Counts the recorded paths ending with suffix since the test began, retries included; the
     * failed-request test expects 2 for FEED after one failed load and one retry.
     */
    private int requests(String suffix) {
        int n = 0;
        synchronized (paths) {
            for (String p : paths) {
                if (p.endsWith(suffix)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The shown view of the tree whose text is text, or null. */
    private static TextView shown(View view, String text) {
        // contentEquals compares with any CharSequence the view holds, styled text included, and
        // needs an exact match, so "Picks" does not match a longer text that contains it.
        return shown(view, (CharSequence shownText) -> text.contentEquals(shownText));
    }

    /** The shown view of the tree whose text matches, or null. */
    private static TextView shown(View view, Predicate<CharSequence> matches) {
        // A view not VISIBLE hides its whole subtree, so the search does not go below it; a match
        // inside a hidden card is not counted as shown.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Pre-order, depth first: the view itself is tested before its children, and the first
        // match in child order is returned.
        if (view instanceof TextView && matches.test(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the home as its host tab does: a GSBaseActivity taken through create, start and
     * resume, recorded in screens for teardown, with the fragment added to its content view. The
     * fragment's requests are only answered when the looper runs, so callers wait with
     * MainLooper.idleUntil before reading the cards.
     */
    private GsTsHomeFragment openHome() {
        ActivityController<GSBaseActivity> screen = Robolectric.buildActivity(GSBaseActivity.class).setup();
        screens.add(screen);
        GSBaseActivity activity = screen.get();
        // The host's screens run in an AppCompat theme, which the tab bar needs.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // Made only after the theme is set, so the tab bar inflates under the AppCompat theme.
        GsTsHomeFragment fragment = new GsTsHomeFragment();
        // commitNow runs the transaction at once, so fragment.getView() exists when this returns;
        // a plain commit would wait on the paused looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * The like and follow services share a prefix but their suffixes differ, so each has its own
     * reply queue and its own count in requests().
     */
    private static final String LIKE = "/14045/json/action";
    private static final String FOLLOW = "/14045/json/attention";

    /**
     * Every activity made by openHome() or screen(), destroyed in closeAndLogOut(); a test that
     * opens two homes, as the refusal test does, leaves both here.
     */
    private final List<ActivityController<GSBaseActivity>> screens = new ArrayList<>();

    /** Closes the homes opened, so that none of them hears what the next test sends (the host's buses outlive a test). */
    @After
    public void closeAndLogOut() {
        // Each screen is taken through pause, stop and destroy, in lifecycle order, so its
        // fragments and listeners are let go before the next test.
        for (ActivityController<GSBaseActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
        // Signs out again, so a user signed in here is not signed in when the next test begins.
        CtripLoginManager.logIn(null);
    }

    /** The home with its cards shown, and the first card's like button. */
    private View likeOfFirstCard() throws InterruptedException {
        // A fresh home each call; the refusal test calls this twice and gets the second home's
        // like button.
        GsTsHomeFragment fragment = openHome();
        // The article's title being shown means both the tabs and the feed have been answered and
        // the card is bound.
        MainLooper.idleUntil(() -> shown(fragment.getView(), "Morning at the lake") != null);
        // findViewById returns the first ll_prise in the tree, which with the one-card default
        // feed is that card's like button.
        return fragment.getView().findViewById(R.id.ll_prise);
    }

    /** The view of the given id on the card that holds view. */
    private static View ofSameCard(View view, int id) {
        // Climbs from view to the nearest ancestor that holds id; callers pass only ids that sit
        // on the same card, so the climb stops inside the card.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /**
     * The count sits beside the like button, under the same parent, so it is read through the
     * button's parent.
     */
    private static String likes(View like) {
        return ((TextView) ((View) like.getParent()).findViewById(R.id.tv_prise_num)).getText().toString();
    }

    /**
     * Signed in, a like the server accepts raises the card's count from the feed's 10 to 11, sends
     * the like for article 7 as user u1, and shows a toast.
     */
    @Test
    public void aSignedInUserLikesACardAndItsCountRises() throws Exception {
        CtripLoginManager.logIn("u1");
        // The like is accepted; without this reply the fallback "{}" would be the like's answer.
        reply(LIKE, new MockResponse().setBody("{\"result\":{\"result\":true}}"));
        View like = likeOfFirstCard();
        assertEquals("10", likes(like));

        // The tap starts the request; the count only changes once the answer has been handled on
        // the main looper.
        like.performClick();
        MainLooper.idleUntil(() -> "11".equals(likes(like)));
        assertEquals("11", likes(like));
        // takeRequest returns requests in arrival order, tabs, feed and picture first, so the loop
        // skips until the like request. The count reached 11 only after the like was answered, so
        // the request is already recorded and takeRequest does not block.
        RecordedRequest sent = server.takeRequest();
        while (!sent.getPath().endsWith(LIKE)) {
            sent = server.takeRequest();
        }
        String body = sent.getBody().readUtf8();
        // The body must name the like action, the feed article's id 7 and the signed-in user's
        // uid.
        assertTrue(body, body.contains("\"action\":\"like\"") && body.contains("\"targetId\":7") && body.contains("\"uid\":\"u1\""));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Signed in, a follow the server accepts hides the card's follow button, shows the followed
     * mark in its place and sends the author's clientAuth.
     */
    @Test
    public void aSignedInUserFollowsACardsAuthor() throws Exception {
        CtripLoginManager.logIn("u1");
        // attentionType is 1 here; the refusal test answers attentionType 0 with the same result
        // true and the follow then fails, so this field decides the outcome, not result alone.
        reply(FOLLOW, new MockResponse().setBody("{\"result\":{\"result\":true},\"attentionType\":1}"));
        View like = likeOfFirstCard();
        // The follow button is found from the like button, so it is the follow of the same card.
        View follow = ofSameCard(like, R.id.right_rl);
        assertTrue(follow.isShown());

        follow.performClick();
        View followed = ofSameCard(like, R.id.your_follow_ts);
        // The followed mark appears only after the answer is handled; the follow button is then
        // expected gone.
        MainLooper.idleUntil(followed::isShown);
        assertFalse(follow.isShown());
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        RecordedRequest sent = server.takeRequest();
        while (!sent.getPath().endsWith(FOLLOW)) {
            sent = server.takeRequest();
        }
        // The body is exactly the author's clientAuth from the feed, a1, and nothing else.
        assertEquals("{\"friendClientAuth\":\"a1\"}", sent.getBody().readUtf8());
    }

    /** Signed out, taps send nothing; a like the server refuses shows its reason and keeps the count, a refused follow keeps the button. */
    @Test
    public void aLikeOrFollowNeedsASignInAndARefusalKeepsTheCard() throws Exception {
        // Refused with a reason: resultText is expected as the toast, and the count is expected to
        // stay.
        reply(LIKE, new MockResponse().setBody("{\"result\":{\"result\":false,\"resultText\":\"Too many likes\"}}"));
        // result is true but attentionType is 0, and the card is expected to treat that as a
        // failed follow.
        reply(FOLLOW, new MockResponse().setBody("{\"result\":{\"result\":true},\"attentionType\":0}"));
        View like = likeOfFirstCard();
        like.performClick();
        ofSameCard(like, R.id.right_rl).performClick();
        // A condition that never holds lets the looper run as long as idleUntil allows, so any
        // request these signed-out taps might start has time to reach the server before it is
        // counted.
        MainLooper.idleUntil(() -> false);
        assertEquals(0, requests(LIKE) + requests(FOLLOW));

        // Signed in now; a second home is opened, so the taps below go to freshly bound cards.
        CtripLoginManager.logIn("u1");
        View like2 = likeOfFirstCard();
        View follow = ofSameCard(like2, R.id.right_rl);
        follow.performClick();
        // With attentionType 0, the follow ends in the failure toast and the follow button stays
        // on the card.
        MainLooper.idleUntil(() -> "关注失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(follow.isShown());

        like2.performClick();
        MainLooper.idleUntil(() -> "Too many likes".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one like reached the server: the signed-out tap sent none.
        assertEquals(1, requests(LIKE));
        assertEquals("Too many likes", ShadowToast.getTextOfLatestToast());
        // The refused like leaves the feed's count of 10.
        assertEquals("10", likes(like2));
    }

    /** A topic card shows its topic (its list's gaps are host dimensions whose ids share the host's style type). */
    @Test
    public void aTopicCardShowsItsTopic() throws Exception {
        // A topic card (type 6) with an empty article list; its remark is the text waited for.
        reply(FEED, new MockResponse().setBody("{\"totalCount\":1,\"resultList\":[{\"type\":6,\"topic\":"
                + "{\"topicId\":3,\"topicName\":\"Lakes\",\"topicRemark\":\"Show us your lake\",\"articles\":[]}}]}"));
        GsTsHomeFragment fragment = openHome();
        MainLooper.idleUntil(() -> shown(fragment.getView(), "Show us your lake") != null);
        assertTrue(shown(fragment.getView(), "Show us your lake") != null);
    }

    /** The writer's bundle (destination_story), which opens after the login bundle's real-name check, here passed; both stand in for bundles not in this tree. */
    private static RecordingBus writer() {
        // Stands in for the login bundle: the real-name check is answered at once with 0 and an
        // empty message, which lets the publish flow continue to the writer; any other action
        // returns null.
        RecordingBus.register("login", (action, data) -> {
            if ("login/checkRealName".equals(action)) {
                ((CtripLoginManager.CheckRealNameCallBack) data[0]).onCheckResult(0, "");
            }
            return null;
        });
        // Records the actions and parameters sent to destination_story, which the publish tests
        // check.
        return RecordingBus.register("destination_story");
    }

    /** Signed in, the home's 发布 sends the publish link, which reaches the writer. */
    @Test
    public void aSignedInUsersPublishOpensTheWriter() throws Exception {
        CtripLoginManager.logIn("u1");
        RecordingBus story = writer();
        GsTsHomeFragment fragment = openHome();
        MainLooper.idleUntil(() -> shown(fragment.getView(), "Morning at the lake") != null);
        // Only after the feed has shown is the publish view tapped, so the home is fully set up.
        fragment.getView().findViewById(R.id.home_publish_view).performClick();
        // Exactly one action reached the writer's bus, the travel-shot writer.
        assertEquals(java.util.Arrays.asList("destination_story/travelShot"), story.actions);
        // The second parameter of the first call is expected to be "community".
        assertEquals("community", story.params.get(0)[1]);
    }

    /** On a topic card, a tapped post opens its article, and 去发布 opens the writer on the topic. */
    @Test
    public void aTopicCardsPostsAndPublishAreTapped() throws Exception {
        CtripLoginManager.logIn("u1");
        RecordingBus story = writer();
        // The post's link, given under version tripShoot2, is what a tap on the post is expected
        // to open.
        String article = "ctrip://wireless/tripshoot/article?id=9";
        reply(FEED, new MockResponse().setBody("{\"totalCount\":1,\"resultList\":[{\"type\":6,\"topic\":{\"topicId\":3,"
                + "\"topicName\":\"Lakes\",\"articles\":[{\"articleId\":9,\"images\":[{\"dynamicUrl\":\"" + server.url("/img/9.jpg")
                + "\"}],\"pois\":[{\"poiName\":\"West Lake\"}],\"urls\":[{\"version\":\"tripShoot2\",\"appUrl\":\"" + article + "\"}]}]}}]}"));
        GsTsHomeFragment fragment = openHome();
        MainLooper.idleUntil(() -> shown(fragment.getView(), "West Lake") != null);
        ((View) shown(fragment.getView(), "West Lake").getParent().getParent()).performClick();
        assertTrue(CTRouter.unhandled().contains(article));

        ((View) shown(fragment.getView(), "去发布").getParent()).performClick();
        // The topic card's publish opens the same writer action as the home's publish.
        assertEquals(java.util.Arrays.asList("destination_story/travelShot"), story.actions);
        // Before the writer opens, the topic's id 3 and name are kept in the GsTravelShootStorage
        // singleton.
        assertEquals(3, GsTravelShootStorage.getInstance().getTopicId());
        assertEquals("Lakes", GsTravelShootStorage.getInstance().getTopicName());
    }

    /** On a vote card, a signed-in user's comment is posted and shown on the card; an empty one is not sent. */
    @Test
    public void aCommentOnAVoteCardIsPostedAndShown() throws Exception {
        CtripLoginManager.logIn("u1");
        // A vote card (type 4) that is open to votes, with two options and three who have taken
        // part.
        reply(FEED, new MockResponse().setBody("{\"totalCount\":1,\"resultList\":[{\"type\":4,\"article\":"
                + "{\"articleId\":8,\"interact\":{\"name\":\"Which lake?\",\"isInteract\":true,\"joinCount\":3,"
                + "\"interactItems\":[{\"itemId\":1,\"name\":\"West\"},{\"itemId\":2,\"name\":\"East\"}]}}}]}"));
        // The comment service answers with the content Base64-encoded (UTF-8, no line wraps), and
        // the card is expected to show it decoded as "Go west".
        reply("/14045/json/comment", new MockResponse().setBody("{\"comment\":{\"commentId\":5,\"content\":\""
                + android.util.Base64.encodeToString("Go west".getBytes("UTF-8"), android.util.Base64.NO_WRAP) + "\"}}"));
        GsTsHomeFragment fragment = openHome();
        MainLooper.idleUntil(() -> shown(fragment.getView(), "Which lake?") != null);
        // The comment input is found through the vote's question, so it belongs to the vote card.
        View input = ofSameCard(shown(fragment.getView(), "Which lake?"), R.id.re_input_comment);
        assertTrue(input.isShown());

        input.performClick();
        // Runs the looper so the dialog's show transaction commits and its view exists before it
        // is looked up.
        shadowOf(getMainLooper()).idle();
        CommentInputDialog dialog = (CommentInputDialog) fragment.getActivity().getSupportFragmentManager().findFragmentByTag("CommentInputDialog");
        // A post with the input still empty; the single comment request counted at the end shows
        // it was not sent.
        dialog.getView().findViewById(R.id.btnPost).performClick();
        ((TextView) dialog.getView().findViewById(R.id.etComment)).setText("Go west");
        dialog.getView().findViewById(R.id.btnPost).performClick();
        // Matched by containment, since the shown line may hold more than the comment text itself.
        Predicate<CharSequence> posted = text -> text.toString().contains("Go west");
        MainLooper.idleUntil(() -> shown(fragment.getView(), posted) != null);
        assertTrue(shown(fragment.getView(), posted) != null);
        assertEquals(1, requests("/14045/json/comment"));
    }

    /** The launch video the server names (asked for at the app's launch) is downloaded; the home then plays it, once. */
    @Test
    public void theLaunchVideoIsFetchedAndThenShownOnceByTheHome() throws Exception {
        // Both URLs point at this server, which answers them with the fallback reply, so the files
        // can be fetched.
        String video = server.url("/v/launch.mp4").toString();
        String cover = server.url("/v/cover.jpg").toString();
        reply("/16189/json/moduleListSearch", new MockResponse().setBody("{\"result\":[{\"name\":\"launchvideo\",\"resourceItems\":["
                + "{\"content\":\"" + video + "\",\"coverImageUrl\":\"" + cover + "\",\"isVisible\":true}]}]}"));
        // Asks for the launch video as the app's launch does; the manager's videoPath takes the
        // URL named in the module list.
        GsTsStartVideoManager.requestVideo();
        MainLooper.idleUntil(() -> video.equals(GsTsStartVideoManager.videoPath));
        // Moves the paused looper's clock five seconds ahead so any delayed work queued on it runs
        // before the readiness check.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Ready is waited for separately from the path, since the download finishes after the URL
        // is known.
        MainLooper.idleUntil(GsTsStartVideoManager.INSTANCE::isVideoReady);

        openHome();
        shadowOf(getMainLooper()).idle();
        // Pops the first activity started, which is expected to be the video player.
        Intent started = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals(GsTsStartVideoActivity.class.getName(), started.getComponent().getClassName());
        // The player gets a local file path that exists, not the URL.
        assertTrue(new File(started.getStringExtra("videoPath")).isFile());
        // The cover is passed as the manager's local path for the cover URL.
        assertEquals(GsTsStartVideoManager.INSTANCE.getLocalPath(cover), started.getStringExtra("coverImageUrl"));
        GsTsStartVideoActivity player = Robolectric.buildActivity(GsTsStartVideoActivity.class, started).setup().get();
        // Skipping finishes the player.
        player.findViewById(R.id.skipView).performClick();
        assertTrue(player.isFinishing());
        // A second home after the video was shown starts no activity, so it is played once.
        openHome();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(getApplication()).getNextStartedActivity());
    }

    /**
     * The home shows both tabs from the tab reply and the selected tab's card from the feed reply.
     */
    @Test
    public void theHomeShowsTheServersTabsAndTheFirstTabsCards() throws Exception {
        GsTsHomeFragment fragment = openHome();

        MainLooper.idleUntil(() -> shown(fragment.getView(), "Morning at the lake") != null);

        TabLayout tabs = fragment.getView().findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertTrue(shown(tabs, "Picks") != null);
        assertTrue(shown(fragment.getView(), "Morning at the lake") != null);
    }

    /** A tab the server serves as a CRN page opens it, though no host tab bar reports its height. */
    @Test
    public void anRNTabOpensItsPageWithoutATabBarHeight() throws Exception {
        // A single selected tab that names an RN page instead of a native feed.
        reply(TABS, new MockResponse().setBody("{\"district\":{\"districtId\":2,\"groups\":["
                + "{\"type\":1,\"code\":\"live\",\"name\":\"Live\",\"rnUrl\":\"/rn_live/main.js\",\"selected\":true}]}}"));
        // The loaded-URL list outlives a test, so the count before opening marks where this test's
        // loads begin; get(before) is the first page loaded here.
        int before = ctrip.android.reactnative.CRNBaseFragment.getLoadedUrls().size();
        openHome();
        MainLooper.idleUntil(() -> ctrip.android.reactnative.CRNBaseFragment.getLoadedUrls().size() > before);
        shadowOf(getMainLooper()).idle();
        assertTrue(ctrip.android.reactnative.CRNBaseFragment.getLoadedUrls().get(before).contains("/rn_live/main.js"));
    }

    /** A failed tab request offers a retry, which loads the tabs; a failed feed offers its own, and an empty feed says so. */
    @Test
    public void failedRequestsOfferARetryAndAnEmptyFeedSaysSo() throws Exception {
        // The first tab request fails and every later one gets the two default tabs.
        reply(TABS, new MockResponse().setResponseCode(500), tabs());
        // The first feed request fails and every later one gets an empty list with totalCount 0.
        reply(FEED, new MockResponse().setResponseCode(500), new MockResponse().setBody("{\"totalCount\":0,\"resultList\":[]}"));
        GsTsHomeFragment fragment = openHome();

        // The failed tab request shows the retry text while the tab bar stays hidden.
        MainLooper.idleUntil(() -> shown(fragment.getView(), "再试一次") != null);
        assertFalse(fragment.getView().findViewById(R.id.tab_layout).isShown());

        shown(fragment.getView(), "再试一次").performClick();
        // The retry loads the tabs; the feed is then asked for once, fails, and shows its own
        // retry. Both parts are waited for together, since the retry text is already shown before
        // this step.
        MainLooper.idleUntil(() -> requests(FEED) == 1 && shown(fragment.getView(), "再试一次") != null);
        assertTrue(fragment.getView().findViewById(R.id.tab_layout).isShown());

        // The second feed request gets the empty list and the empty-feed message replaces the
        // retry.
        shown(fragment.getView(), "再试一次").performClick();
        MainLooper.idleUntil(() -> shown(fragment.getView(), "暂未找到合适的内容") != null);
        assertEquals(2, requests(FEED));
        assertTrue(shown(fragment.getView(), "暂未找到合适的内容") != null);
    }

    /** A screen for one card or dialog, closed after the test. */
    private ActivityController<GSBaseActivity> screen() {
        // A bare activity for tests that bind a card view, dialog or helper by hand; recorded in
        // screens so it is destroyed after the test.
        ActivityController<GSBaseActivity> screen = Robolectric.buildActivity(GSBaseActivity.class).setup();
        screens.add(screen);
        return screen;
    }

    /** A feed entry as the server sends it. */
    private static GSTravelRecordHomePageResultListModel card(String json) {
        // Parsed with fastjson into the same model type the feed delivers, so the views get the
        // fields a server sends.
        return JSON.parseObject(json, GSTravelRecordHomePageResultListModel.class);
    }

    /** The last article click traced. */
    private static Map<String, ?> articleClick() {
        // Every traced event is scanned and later matches overwrite earlier ones, so the data of
        // the most recent article click is returned, or null if there was none.
        Map<String, ?> found = null;
        for (UBTMobileAgent.Event event : UBTMobileAgent.getInstance().getEvents()) {
            if ("c_gs_tripshoot_community_home_article_click".equals(event.name)) {
                found = event.data;
            }
        }
        return found;
    }

    /** Taps the first picture of a card's grid, past the double-tap guard. */
    private static void tapFirstPicture(View card) {
        // Moves the looper's clock a second ahead before tapping, so the tap does not fall inside
        // the guard's time since an earlier tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        GridView grid = card.findViewById(R.id.n_4108066c);
        // The grid is not laid out here, so the first cell is made through the adapter with no
        // view to reuse and clicked directly.
        grid.getAdapter().getView(0, null, grid).performClick();
    }

    /** An image-text card's holder bound again to another article traces that article's position and data on a picture tap. */
    @Test
    public void aRecycledImageTextCardTracesItsNewArticle() {
        GSBaseActivity activity = screen().get();
        View view = LayoutInflater.from(activity).inflate(R.layout.gs_card_view_image_text, null, false);
        GsTsCardImageTextViewHolder holder = new GsTsCardImageTextViewHolder(view, activity);
        // First bound at position 0 to article 7, then rebound at position 3 to article 8, as a
        // recycled holder would be; the trace must carry 8, 3 and "second" from the later binding.
        holder.onBindViewHolder(0, card("{\"type\":1,\"article\":{\"articleId\":7,\"aiExt\":\"first\",\"images\":[{\"dynamicUrl\":\"a.jpg\"}],"
                + "\"urls\":[{\"version\":\"tripShoot2\",\"appUrl\":\"ctrip://wireless/tripshoot/article?id=7\"}]}}"));
        holder.onBindViewHolder(3, card("{\"type\":1,\"article\":{\"articleId\":8,\"aiExt\":\"second\",\"images\":[{\"dynamicUrl\":\"b.jpg\"}],"
                + "\"urls\":[{\"version\":\"tripShoot2\",\"appUrl\":\"ctrip://wireless/tripshoot/article?id=8\"}]}}"));
        tapFirstPicture(view);
        assertEquals("8", articleClick().get("articleId"));
        assertEquals("3", articleClick().get("articlePosition"));
        assertEquals("second", articleClick().get("ext"));
    }

    /** A review card's holder bound again to another review opens and traces that review on a picture tap. */
    @Test
    public void aRecycledReviewCardOpensItsNewReview() {
        GSBaseActivity activity = screen().get();
        View view = LayoutInflater.from(activity).inflate(R.layout.gs_card_view_review, null, false);
        GsTsCardReviewViewHolder holder = new GsTsCardReviewViewHolder(view, activity);
        // Bound to review 1 at position 0, then to review 2 at position 2; the tap must open
        // review 2's link and trace position 2.
        holder.onBindViewHolder(0, card("{\"type\":5,\"comment\":{\"commentId\":1,\"score\":5,\"imageList\":[{\"dynamicUrl\":\"a.jpg\"}],"
                + "\"url\":{\"appUrl\":\"ctrip://wireless/review?id=1\"}}}"));
        holder.onBindViewHolder(2, card("{\"type\":5,\"comment\":{\"commentId\":2,\"score\":5,\"imageList\":[{\"dynamicUrl\":\"b.jpg\"}],"
                + "\"url\":{\"appUrl\":\"ctrip://wireless/review?id=2\"}}}"));
        tapFirstPicture(view);
        List<String> opened = CTRouter.unhandled();
        // The last unhandled route is the one the tap opened.
        assertEquals("ctrip://wireless/review?id=2", opened.get(opened.size() - 1));
        assertEquals("2", articleClick().get("articlePosition"));
    }

    /** An ended PK whose left side won, listed first, shows the left side's winner badge. */
    @Test
    public void anEndedPKShowsTheLeftWinnersBadge() throws Exception {
        // A PK card (type 3) that has ended, the first option winning with tagStyle 1 and the
        // second losing with tagStyle 2.
        reply(FEED, new MockResponse().setBody("{\"totalCount\":1,\"resultList\":[{\"type\":3,\"article\":{\"articleId\":9,"
                + "\"interact\":{\"name\":\"Tea or coffee?\",\"isInteract\":true,\"isEnd\":true,\"interactItems\":["
                + "{\"itemId\":1,\"name\":\"Tea\",\"percentage\":\"60\",\"tagStyle\":1,\"isWin\":true},"
                + "{\"itemId\":2,\"name\":\"Coffee\",\"percentage\":\"40\",\"tagStyle\":2,\"isWin\":false}]}}}]}"));
        GsTsHomeFragment fragment = openHome();
        MainLooper.idleUntil(() -> shown(fragment.getView(), "Tea or coffee?") != null);
        // The first option's winner badge is the one shown, and the second option's stays hidden.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.gs_ts_home_card_pk_red_win).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.gs_ts_home_card_pk_blue_win).getVisibility());
    }

    /** A tip dialog open while its screen is made again (a rotation) comes back with its text. */
    @Test
    public void aTipDialogComesBackWithItsTextAfterARotation() {
        ActivityController<GSBaseActivity> screen = screen();
        // The dialog is made with its layout and text, and a null third argument.
        new GsTsTipDialog(R.layout.el_gs_ts_dialog_content_tip_view, "Ranked by likes", null)
                .show(screen.get().getSupportFragmentManager(), "GsTsTipDialog");
        shadowOf(getMainLooper()).idle();
        // recreate() destroys the activity and makes a new one; the fragment manager brings the
        // dialog back, and the test expects the text to come back with it.
        screen.recreate();
        shadowOf(getMainLooper()).idle();
        // Looked up in the new activity's manager, since screen.get() now returns the recreated
        // activity.
        DialogFragment tip = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("GsTsTipDialog");
        assertTrue(shown(tip.getView(), "Ranked by likes") != null);
    }

    /** On a trip-shoot author row, a like that fails keeps the card's stored like and count. */
    @Test
    public void aFailedLikeOnAnAuthorRowKeepsTheStoredCount() throws Exception {
        CtripLoginManager.logIn("u1");
        reply(LIKE, new MockResponse().setResponseCode(500));
        // GSTravelRecordCardDataHelper's card list is shared, so it is emptied before use and
        // holds only this card at index 0, which configOperation(…, 0) binds the bar to.
        GSTravelRecordHomePageResultListModel card = card("{\"type\":1,\"article\":{\"articleId\":7,\"likeCount\":10}}");
        List<GSTravelRecordHomePageResultListModel> cards = GSTravelRecordCardDataHelper.getCardList();
        cards.clear();
        cards.add(card);
        GSTravelRecordOperationBarView bar = new GSTravelRecordOperationBarView(screen().get());
        bar.configOperation(new GSTravelRecordCardOperationModel(), 0);
        // The like is refused with a 500, which is expected to end in the failure toast.
        bar.findViewById(R.id.fragment_comment_praise_layout).performClick();
        MainLooper.idleUntil(() -> "点赞失败".equals(ShadowToast.getTextOfLatestToast()));
        // Emptied again so this card does not stay in the shared list for a later test.
        cards.clear();
        assertEquals("点赞失败", ShadowToast.getTextOfLatestToast());
        // After the failed like the stored card is still not liked and still has 10 likes.
        assertFalse(card.getArticle().getIsLike());
        assertEquals(10, card.getArticle().getLikeCount());
    }

    /** On a trip-shoot author row, a like answered after the feed changed, with a topic card now at the liked card's place, keeps the page up. */
    @Test
    public void aLikeAnsweredAfterTheFeedChangedOnAnAuthorRowKeepsThePage() throws Exception {
        // Like the previous test, but the liked place changes while the like is in flight.
        CtripLoginManager.logIn("u1");
        reply(LIKE, new MockResponse().setBody("{\"result\":{\"result\":true}}"));
        List<GSTravelRecordHomePageResultListModel> cards = GSTravelRecordCardDataHelper.getCardList();
        cards.clear();
        cards.add(card("{\"type\":1,\"article\":{\"articleId\":7,\"likeCount\":10}}"));
        GSTravelRecordOperationBarView bar = new GSTravelRecordOperationBarView(screen().get());
        bar.configOperation(new GSTravelRecordCardOperationModel(), 0);
        bar.findViewById(R.id.fragment_comment_praise_layout).performClick();
        // Index 0 now holds a topic card with no article; the like's answer must still be handled
        // without breaking the page.
        cards.set(0, card("{\"type\":6,\"topic\":{\"topicId\":3,\"topicName\":\"Lakes\"}}"));
        // The list is emptied in finally, so a failed wait does not leave the cards for later
        // tests.
        try {
            MainLooper.idleUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            cards.clear();
        }
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The bar itself shows the raised count, 11, from the 10 it was bound with.
        assertEquals("11", ((TextView) bar.findViewById(R.id.fragment_comment_praise_tv)).getText().toString());
    }

    /** On a trip-shoot author row, a like answered after the feed changed, with another article now at the liked card's place, leaves that article's like and count. */
    @Test
    public void aLikeAnsweredAfterTheFeedChangedLeavesTheNewArticlesLike() throws Exception {
        CtripLoginManager.logIn("u1");
        reply(LIKE, new MockResponse().setBody("{\"result\":{\"result\":true}}"));
        List<GSTravelRecordHomePageResultListModel> cards = GSTravelRecordCardDataHelper.getCardList();
        cards.clear();
        cards.add(card("{\"type\":1,\"article\":{\"articleId\":7,\"likeCount\":10}}"));
        GSTravelRecordOperationBarView bar = new GSTravelRecordOperationBarView(screen().get());
        bar.configOperation(new GSTravelRecordCardOperationModel(), 0);
        bar.findViewById(R.id.fragment_comment_praise_layout).performClick();
        // Another article, with 4 likes, takes index 0 after the tap and before the answer.
        GSTravelRecordHomePageResultListModel other = card("{\"type\":1,\"article\":{\"articleId\":8,\"likeCount\":4}}");
        cards.set(0, other);
        try {
            MainLooper.idleUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            cards.clear();
        }
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The answer leaves the article now at that place unliked, with its own 4 likes.
        assertFalse(other.getArticle().getIsLike());
        assertEquals(4, other.getArticle().getLikeCount());
    }

    /** A picture cell of a card's grid, reused for another picture, reports that picture and its place on a tap. */
    @Test
    public void aReusedPictureCellReportsItsNewPicture() {
        GSBaseActivity activity = screen().get();
        List<GSTravelRecordImageDtoModel> images = JSON.parseArray("[{\"dynamicUrl\":\"a.jpg\"},{\"dynamicUrl\":\"b.jpg\"}]",
                GSTravelRecordImageDtoModel.class);
        // An adapter over two pictures, with a listener that records what a tap reports.
        CardImageAdapter adapter = new CardImageAdapter(images);
        List<Object> tapped = new ArrayList<>();
        adapter.setOnImageClickListener((image, position) -> {
            tapped.add(image);
            tapped.add(position);
        });
        GridView grid = new GridView(activity);
        // A cell made for picture 0, then handed back for picture 1 as a grid reuses cells.
        View cell = adapter.getView(0, null, grid);
        adapter.getView(1, cell, grid).performClick();
        // The tap reports picture 1 and position 1, not what the cell was made for.
        assertEquals(java.util.Arrays.asList(images.get(1), 1), tapped);
    }

    /** A vote card whose article came without its vote data is shown, with its author. */
    @Test
    public void aVoteCardWithoutVoteDataIsShown() throws Exception {
        // A vote card whose article has no interact data at all; its author's name is expected
        // shown.
        reply(FEED, new MockResponse().setBody("{\"totalCount\":1,\"resultList\":[{\"type\":4,\"article\":"
                + "{\"articleId\":8,\"author\":{\"clientAuth\":\"a2\",\"nickName\":\"Bea\"}}}]}"));
        GsTsHomeFragment fragment = openHome();
        MainLooper.idleUntil(() -> shown(fragment.getView(), "Bea") != null);
        assertTrue(shown(fragment.getView(), "Bea") != null);
    }

    /** A vote card whose vote came without its options is shown, with its question and count. */
    @Test
    public void aVoteCardWithoutOptionsIsShown() throws Exception {
        // A vote with a question and count but no options list.
        reply(FEED, new MockResponse().setBody("{\"totalCount\":1,\"resultList\":[{\"type\":4,\"article\":"
                + "{\"articleId\":8,\"interact\":{\"name\":\"Which lake?\",\"joinCount\":3}}}]}"));
        GsTsHomeFragment fragment = openHome();
        MainLooper.idleUntil(() -> shown(fragment.getView(), "Which lake?") != null);
        // The shown count is built from joinCount 3.
        assertTrue(shown(fragment.getView(), "3人已参与") != null);
    }

    /** On a card's footer, a like that fails keeps the article's count, shown again when the card is bound again. */
    @Test
    public void aFailedLikeOnACardFooterKeepsItsCount() throws Exception {
        CtripLoginManager.logIn("u1");
        reply(LIKE, new MockResponse().setResponseCode(500));
        // A card with 10 likes, not yet liked, given only to the footer; the like service fails
        // with a 500.
        GSTravelRecordHomePageResultListModel card = card("{\"type\":1,\"article\":{\"articleId\":7,\"likeCount\":10}}");
        GSTsHomeCardBottomView footer = new GSTsHomeCardBottomView(screen().get());
        // The first argument matches the card's type, 1, and the last is the card's position.
        footer.setData(1, card, 0);
        footer.findViewById(R.id.ll_prise).performClick();
        MainLooper.idleUntil(() -> "点赞失败".equals(ShadowToast.getTextOfLatestToast()));
        // Bound again to the same card after the failure, so the count shown comes from the
        // article's stored values.
        footer.setData(1, card, 0);
        assertFalse(card.getArticle().getIsLike());
        assertEquals("10", ((TextView) footer.findViewById(R.id.tv_prise_num)).getText().toString());
    }

    /** A card's footer bound again to an article without likes shows no count, not the count of the article it showed before. */
    @Test
    public void aFooterBoundAgainToAnArticleWithoutLikesShowsNoCount() {
        GSTsHomeCardBottomView footer = new GSTsHomeCardBottomView(screen().get());
        // A first binding with 10 likes, then a second with 0 at another position; the count must
        // be emptied, not left at "10".
        footer.setData(1, card("{\"type\":1,\"article\":{\"articleId\":7,\"likeCount\":10}}"), 0);
        footer.setData(1, card("{\"type\":1,\"article\":{\"articleId\":8,\"likeCount\":0}}"), 1);
        assertEquals("", ((TextView) footer.findViewById(R.id.tv_prise_num)).getText().toString());
    }

    /** On a card's footer, a like taken back to no likes hides the count, and a new like, or an article with likes bound after, shows it again. */
    @Test
    public void aFootersCountHiddenAtNoLikesComesBackWithALike() throws Exception {
        CtripLoginManager.logIn("u1");
        // One accepted reply serves both the unlike and the like below, since the last reply
        // repeats.
        reply(LIKE, new MockResponse().setBody("{\"result\":{\"result\":true}}"));
        // The card starts liked with one like, so the first tap takes it back to zero.
        GSTravelRecordHomePageResultListModel card = card("{\"type\":1,\"article\":{\"articleId\":7,\"likeCount\":1,\"isLike\":true}}");
        GSTsHomeCardBottomView footer = new GSTsHomeCardBottomView(screen().get());
        TextView count = footer.findViewById(R.id.tv_prise_num);
        footer.setData(1, card, 0);
        footer.findViewById(R.id.ll_prise).performClick();
        MainLooper.idleUntil(() -> !card.getArticle().getIsLike());
        // At zero likes the count is hidden.
        assertEquals(View.GONE, count.getVisibility());
        footer.findViewById(R.id.ll_prise).performClick();
        MainLooper.idleUntil(() -> card.getArticle().getIsLike());
        // The like brings the count back, showing 1.
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("1", count.getText().toString());
        footer.findViewById(R.id.ll_prise).performClick();
        MainLooper.idleUntil(() -> !card.getArticle().getIsLike());
        // Unliked to zero again, then bound to another article with 5 likes, which must show its
        // count.
        footer.setData(1, card("{\"type\":1,\"article\":{\"articleId\":8,\"likeCount\":5}}"), 1);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("5", count.getText().toString());
    }

    /** A vote card's footer bound again to a vote without an end time counts a new vote without the end time of the vote it showed before. */
    @Test
    public void aFooterBoundAgainToAVoteWithoutAnEndCountsAVoteWithoutTheOldEnd() {
        GSTsHomeCardBottomView footer = new GSTsHomeCardBottomView(screen().get());
        // The first vote has an end text; the second, bound after it, has none.
        footer.setData(4, card("{\"type\":4,\"article\":{\"articleId\":7,\"interact\":{\"name\":\"Which lake?\",\"endDisplayTime\":\"Ends in 3 days\",\"joinCount\":3}}}"), 0);
        footer.setData(4, card("{\"type\":4,\"article\":{\"articleId\":8,\"interact\":{\"name\":\"Which hill?\",\"joinCount\":3}}}"), 1);
        // Counts a new vote, four with the three before; the text must not carry the first vote's
        // end text.
        footer.setBottomTvNum(4);
        assertEquals("4人已参与", ((TextView) footer.findViewById(R.id.poi_name_tv)).getText().toString());
    }

    /** A like button driven by the like helper, as a ranked article's row has it. */
    private static View likeButton(GSBaseActivity activity) {
        // A button with the ids the like helper looks for, its icon inside it.
        FrameLayout button = new FrameLayout(activity);
        button.setId(R.id.a_res_0x7f091bac);
        ImageView icon = new ImageView(activity);
        icon.setId(R.id.a_res_0x7f091bad);
        button.addView(icon);
        return button;
    }

    /** With the like helper, a like that fails keeps the article's like and count. */
    @Test
    public void aFailedLikeWithTheLikeHelperKeepsTheCount() throws Exception {
        CtripLoginManager.logIn("u1");
        reply(LIKE, new MockResponse().setResponseCode(500));
        GSBaseActivity activity = screen().get();
        View button = likeButton(activity);
        GsTsHomePriseViewUtil helper = new GsTsHomePriseViewUtil(activity, button);
        GSTravelRecordArticleSummaryCardModel article = card("{\"type\":1,\"article\":{\"articleId\":7,\"likeCount\":10}}").getArticle();
        // Binds the helper to this article before the tap.
        helper.updatePosition(0, 8, article, "Picks", 0, 1);
        button.performClick();
        // The like is refused with a 500; the article must stay unliked with its 10 likes.
        MainLooper.idleUntil(() -> "点赞失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(article.getIsLike());
        assertEquals(10, article.getLikeCount());
    }

    /** With the like helper bound to another article while a like is on its way, the like lands on the article liked. */
    @Test
    public void aLikeLandsOnItsArticleThoughTheHelperIsBoundAgain() throws Exception {
        CtripLoginManager.logIn("u1");
        reply(LIKE, new MockResponse().setBody("{\"result\":{\"result\":true}}"));
        GSBaseActivity activity = screen().get();
        View button = likeButton(activity);
        GsTsHomePriseViewUtil helper = new GsTsHomePriseViewUtil(activity, button);
        GSTravelRecordArticleSummaryCardModel liked = card("{\"type\":1,\"article\":{\"articleId\":7,\"likeCount\":10}}").getArticle();
        GSTravelRecordArticleSummaryCardModel next = card("{\"type\":1,\"article\":{\"articleId\":8,\"likeCount\":20}}").getArticle();
        // The helper is bound to the liked article, tapped, then bound to the next article before
        // the answer arrives.
        helper.updatePosition(0, 8, liked, "Picks", 0, 1);
        button.performClick();
        helper.updatePosition(1, 8, next, "Picks", 0, 2);
        MainLooper.idleUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The answer lands on the article that was tapped, raising it from 10 to 11.
        assertTrue(liked.getIsLike());
        assertEquals(11, liked.getLikeCount());
        // The article bound after the tap keeps its own state, unliked with 20 likes.
        assertFalse(next.getIsLike());
        assertEquals(20, next.getLikeCount());
    }
}
