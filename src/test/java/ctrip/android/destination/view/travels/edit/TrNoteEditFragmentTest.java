/*
 * Robolectric tests that drive the travel-note editor screen by screen, from the title page
 * through drafts, photos, tags, place search and publishing. Each test builds an activity from the
 * intent the previous screen started, so the screens run in the order a user would meet them. A
 * MockWebServer dispatcher answers the publish, photo-upload and tag endpoints with bodies the
 * tests set in the fields `published` and `uploaded`, and keeps each request path and the publish
 * body for the assertions. The main looper is paused, so posted work runs only when a test idles
 * it or waits through MainLooper.idleUntil. Drafts are cleared before each test and the login is
 * reset after it, so no test sees another's state.
 */
package ctrip.android.destination.view.travels.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.io.FileOutputStream;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.business.districtEx.model.JournalNodeModel;
import ctrip.android.destination.view.h5.action.IteNewAction;
import ctrip.android.destination.view.travels.Drafts;
import ctrip.android.destination.view.travels.publish.PublishItineraryActivity;
import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;
import ctrip.android.destination.view.travels.service.ItineraryService;
import ctrip.business.login.CtripLoginManager;
import ctrip.sender.destination.help.PathUtil;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A note created from the H5 route toCreateTravels, as the router calls the action: the title
 * page, then the editor, which keeps the new note among the drafts of the module's temp-data
 * database.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TrNoteEditFragmentTest {
    /**
     * View id that each test looks up inside a title bar (tv_common_title, titleView, tile_tv) to
     * press that page's confirm or save button.
     */
    private static final int TITLE_BUTTON = 0x1003;

    /**
     * As a JUnit rule the mock server is started before each test and shut down after it, so every
     * test gets its own port and dispatcher.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Every request path the server saw, in order; assertions print it as their failure message to
     * show which endpoints were reached.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Body returned for the publish request; each publish test sets it before pressing the button.
     */
    private String published;
    private String uploaded;
    /**
     * Starts empty rather than null, so the contains checks fail with the path list instead of
     * throwing when no publish request arrived.
     */
    private String sent = "";

    @Before
    public void serve() throws Exception {
        // Empties the drafts store so counts such as the single draft in the first test and the
        // draft1 lookups see only this test's drafts.
        Drafts.clear();
        // Points the host.server system property at the mock server's root URL before any screen
        // is built.
        System.setProperty("host.server", server.url("/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Recorded before matching, so paths that end in a 404 are listed too.
                paths.add(request.getPath());
                if (request.getPath().equals("/restapi/soa2/10129/AddWeiTravelForApp.json")) {
                    // The publish body is kept so tests can check that the note's title and text
                    // were sent.
                    sent = request.getBody().readUtf8();
                    return new MockResponse().setBody(published);
                }
                if (request.getPath().equals("/uploadphotosvc/photoupload.ashx")) {
                    return new MockResponse().setBody(uploaded);
                }
                if (request.getPath().equals("/sotp/22003801")) {
                    return new MockResponse().setBody("{\"journalTagList\":[{\"tagId\":3,\"tagName\":\"美食\"},{\"tagId\":7,\"tagName\":\"徒步\"}]}");
                }
                // Any path not matched above gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void logOut() {
        // Undoes the logIn("u1") made by the publish tests.
        CtripLoginManager.logIn(null);
    }

    /**
     * Opens the title page as the H5 route does: a bare activity acts as caller, the action starts
     * an activity from it, and that intent is built into a GSGenericFragmentActivity and taken
     * through setup.
     */
    private static FragmentActivity titlePage(Map<String, String> query) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new IteNewAction().doAction(caller, query);
        // getNextStartedActivity consumes the intent, so this relies on doAction having started
        // exactly the title page.
        return Robolectric.buildActivity(GSGenericFragmentActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aNewNoteGetsItsTitleAndIsKeptAsADraft() throws Exception {
        FragmentActivity title = titlePage(Collections.singletonMap("travelTitle", "西湖"));
        // With the looper paused, the fragment's posted work runs only here.
        shadowOf(Looper.getMainLooper()).idle();
        EditText titleEdit = title.findViewById(R.id.et_ite_title);
        // The travelTitle query value comes back wrapped in #, so "西湖" shows as "#西湖#".
        assertEquals("#西湖#", titleEdit.getText().toString());
        // The title bar must end at or above the field's top, so it does not cover the field.
        assertTrue(title.findViewById(R.id.tv_common_title).getBottom() <= titleEdit.getTop());

        // Pressing confirm finishes the title page at once; the editor's start is looked for only
        // after the clock has moved on.
        title.findViewById(R.id.tv_common_title).findViewById(TITLE_BUTTON).performClick();
        assertTrue(title.isFinishing());
        // Moves the paused clock 600 ms so work posted with a delay up to that has run before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent toEditor = shadowOf(title).getNextStartedActivity();
        assertEquals(TrNoteEditActivity.class.getName(), toEditor.getComponent().getClassName());

        FragmentActivity editor = Robolectric.buildActivity(TrNoteEditActivity.class, toEditor).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("#西湖#", ((TextView) editor.findViewById(R.id.edit_title)).getText().toString());
        // Opening the editor alone stored the new note as a draft, keyed by whatever key the
        // editor chose, so only the count and the title are checked.
        Map<String, DistrictJournalDetailSearchResponse> drafts = Drafts.all();
        assertEquals(1, drafts.size());
        assertEquals("#西湖#", drafts.values().iterator().next().title);
    }

    /**
     * Saves a draft holding one text node under the fixed key draft1 and returns that key; the
     * title argument changes only the stored title.
     */
    private static String savedDraft(String title) throws Exception {
        DistrictJournalDetailSearchResponse draft = new DistrictJournalDetailSearchResponse();
        draft.title = title;
        JournalNodeModel text = new JournalNodeModel();
        text.nodeType = 3;
        text.date = "20240501";
        text.textElement = "湖上起雾";
        draft.nodeList.add(text);
        // The save reports back through a callback, so the flag lets the paused looper be idled
        // until the callback has run.
        AtomicBoolean saved = new AtomicBoolean();
        DestinationSender.getItineraryAction().saveDistrictJournal((code, result) -> saved.set(true), "draft1", draft);
        MainLooper.idleUntil(saved::get);
        // Tests that reopen or look up the draft rely on this same key.
        return "draft1";
    }

    /** A saved draft opened in the editor as my notes open it. */
    private static FragmentActivity draftInEditor() throws Exception {
        Activity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ItineraryService.openEditItinerary(caller, savedDraft("西湖三日"));
        FragmentActivity editor = Robolectric.buildActivity(TrNoteEditActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The editor loads the draft asynchronously; waiting for the stored title to appear shows
        // the load is done.
        MainLooper.idleUntil(() -> "西湖三日".equals(((TextView) editor.findViewById(R.id.edit_title)).getText().toString()));
        return editor;
    }

    /** From the editor's publish button through the destinations to the publish screen, whose button sends the note. */
    private FragmentActivity publishScreen() throws Exception {
        FragmentActivity editor = draftInEditor();
        editor.findViewById(R.id.edit_publish).performClick();

        // The publish button first opens the destinations page, whose submit text is checked
        // before it is pressed.
        FragmentActivity spots = Robolectric.buildActivity(GSGenericFragmentActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下一步", ((TextView) spots.findViewById(R.id.tv_submit)).getText().toString());
        spots.findViewById(R.id.tv_submit).performClick();
        // The publish screen starts only after the destinations step finishes its posted work, so
        // the test waits for a started intent instead of idling once.
        MainLooper.idleUntil(() -> shadowOf(spots).peekNextStartedActivity() != null);
        FragmentActivity publish = Robolectric.buildActivity(PublishItineraryActivity.class, shadowOf(spots).getNextStartedActivity()).setup().get();
        assertEquals("西湖三日", ((TextView) publish.findViewById(R.id.publish_title)).getText().toString());
        // Returns with the publish request still in flight; callers wait for its outcome.
        publish.findViewById(R.id.publish_button).performClick();
        return publish;
    }

    @Test
    public void aDraftIsPublishedAndLeavesTheDrafts() throws Exception {
        // A success answer with a model, which the test expects to close the publish screen and
        // open the reader.
        published = ("{\"ResponseStatus\":{\"Ack\":\"Success\",\"Extension\":[{\"Value\":\"发表成功\"}]},"
                + "\"Model\":{\"Id\":99,\"Nickname\":\"阿明\",\"TravelStatus\":1}}");
        CtripLoginManager.logIn("u1");
        FragmentActivity publish = publishScreen();
        // The screen finishing marks the end of the publish flow, after which the request body and
        // next intent can be read.
        MainLooper.idleUntil(publish::isFinishing);

        // Both the draft title and its text node's text must reach the server.
        assertTrue(paths.toString(), sent.contains("西湖三日") && sent.contains("湖上起雾"));
        Intent reader = shadowOf(publish).getNextStartedActivity();
        assertEquals(TrNoteDetailHomeView.class.getName(), reader.getComponent().getClassName());
        // A successful publish removes draft1, leaving no drafts.
        assertTrue(Drafts.all().isEmpty());
    }

    /** A picture the upload server gives no address for does not stop the note being published. */
    @Test
    public void aPictureWithoutAnAddressDoesNotStopThePublish() throws Exception {
        // The upload answer gives an empty fullUrl for the picture.
        uploaded = "{\"data\":[{\"data\":\"5\",\"fullUrl\":\"\"}]}";
        published = "{\"ResponseStatus\":{\"Ack\":\"Success\",\"Extension\":[{\"Value\":\"发表成功\"}]},\"Model\":{\"Id\":99}}";
        CtripLoginManager.logIn("u1");
        DistrictJournalDetailSearchResponse journal = new DistrictJournalDetailSearchResponse();
        journal.title = "西湖三日";
        JournalNodeModel picture = new JournalNodeModel();
        picture.nodeType = 1;
        picture.date = "20240501";
        // url and bigUrl share one local path, which PathUtil maps to the file written below.
        picture.mediaElementModel.url = picture.mediaElementModel.bigUrl = "/p/lake.jpg";
        journal.nodeList.add(picture);
        // A 40 by 30 JPEG is written where the publish screen will look for the picture, so the
        // upload has real bytes to send.
        try (FileOutputStream out = new FileOutputStream(PathUtil.getLocalImagePath("/p/lake.jpg"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Launched straight with the journal and key draft1, skipping the editor and destinations
        // pages.
        PublishItineraryActivity.launch(caller, "draft1", null, journal);
        FragmentActivity publish = Robolectric.buildActivity(PublishItineraryActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // Passes if the screen still finishes and the publish body carries the title despite the
        // picture lacking an address.
        publish.findViewById(R.id.publish_button).performClick();
        MainLooper.idleUntil(publish::isFinishing);
        assertTrue(paths.toString(), sent.contains("西湖三日"));
    }

    /** A refused note stays among the drafts and can be sent again. */
    @Test
    public void aRefusedNoteStaysADraft() throws Exception {
        // A Failure acknowledgement with an empty model.
        published = "{\"ResponseStatus\":{\"Ack\":\"Failure\"},\"Model\":{}}";
        CtripLoginManager.logIn("u1");
        FragmentActivity publish = publishScreen();
        // After a refusal the publish button is enabled again, which is the signal the attempt is
        // over.
        MainLooper.idleUntil(() -> publish.findViewById(R.id.publish_button).isEnabled());
        assertEquals("发表失败，游记已保存在草稿中", ((TextView) publish.findViewById(R.id.publish_progress)).getText().toString());
        assertTrue(paths.toString(), sent.contains("西湖三日"));
        // The refused note is still stored under draft1.
        assertTrue(Drafts.all().containsKey("draft1"));
    }

    /** The editor's photo button opens the album; the photo chosen there becomes a picture of the note. */
    @Test
    public void aPhotoFromTheAlbumJoinsTheNote() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted so the album page can read the media store.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "lake.jpg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera/");
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The media store assigns the file path; it is read from the DATA column and a small JPEG
        // is written there so the album has one real photo.
        try (Cursor row = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
             FileOutputStream out = openPhoto(row)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        FragmentActivity editor = draftInEditor();
        editor.findViewById(R.id.edit_add_image).performClick();
        ShadowActivity.IntentForResult toAlbum = shadowOf(editor).getNextStartedActivityForResult();
        // The album is started for a result, so its intent is kept to hand the result back to the
        // editor later.
        FragmentActivity album = Robolectric.buildActivity(AddImgActivity.class, toAlbum.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView albums = album.findViewById(R.id.album_lv);
        // Pressing the first album pushes its picture page as a fragment.
        albums.performItemClick(albums.getAdapter().getView(0, null, albums), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> pages = album.getSupportFragmentManager().getFragments();
        // The newest fragment in the manager is the picture page opened by the album click.
        Fragment page = pages.get(pages.size() - 1);
        GridView grid = page.getView().findViewById(R.id.gsitinerary_album_pic_gv);
        // Selects the first picture, then the title bar button confirms the choice and finishes
        // the album.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        page.getView().findViewById(R.id.titleView).findViewById(TITLE_BUTTON).performClick();
        MainLooper.idleUntil(album::isFinishing);

        // Robolectric does not deliver results between separately built activities, so the album's
        // result is passed to the editor by hand.
        shadowOf(editor).receiveResult(toAlbum.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The album reports one chosen picture, and the editor's view model then holds one image.
        assertEquals(1, shadowOf(album).getResultIntent().getIntExtra("size", 0));
        assertEquals(1, TrNoteEditFragment.getEditViewModel().getImageViewModels().size());
    }

    /** A draft in the editor, one of its buttons pressed. */
    private static FragmentActivity editorAfter(int button) throws Exception {
        FragmentActivity editor = draftInEditor();
        editor.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** Back from changing the title returns to the open note. */
    @Test
    public void backFromTheTitleReturnsToTheNote() throws Exception {
        // Pressing the title opens the title editing view inside the same editor.
        FragmentActivity editor = editorAfter(R.id.edit_title);
        assertTrue(editor.findViewById(R.id.et_ite_title).isShown());
        // Back here closes the title view instead of the editor.
        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());
        assertTrue(editor.findViewById(R.id.edit_title).isShown());
    }

    /** Leaving a changed note shows the drafts notice, whose button closes the editor; the note opens again as changed. */
    @Test
    public void aChangedNoteIsLeftThroughTheDraftsNoticeAndOpensChanged() throws Exception {
        FragmentActivity editor = editorAfter(R.id.edit_title);
        ((EditText) editor.findViewById(R.id.et_ite_title)).setText("西湖四日");
        // Confirms the new title, which marks the note as changed.
        editor.findViewById(R.id.tv_common_title).findViewById(TITLE_BUTTON).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.edit_back).performClick();
        // Leaving the changed note shows a dialog; its button closes the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.loading_known).performClick();
        assertTrue(editor.isFinishing());

        Activity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Reopens the same key draft1 from a fresh caller.
        ItineraryService.openEditItinerary(caller, "draft1");
        FragmentActivity again = Robolectric.buildActivity(TrNoteEditActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView title = again.findViewById(R.id.edit_title);
        // Waits until the asynchronous load fills the title before comparing it with the changed
        // title.
        MainLooper.idleUntil(() -> title.getText().length() > 0);
        assertEquals("西湖四日", title.getText().toString());
    }

    /** The editor's place search opens and lays out its list with no places found. */
    @Test
    public void thePlaceSearchOpensWithNoPlaces() throws Exception {
        FragmentActivity editor = editorAfter(R.id.edit_add_place);
        ListView places = editor.findViewById(R.id.spot_search_list);
        // A footer on the list marks that the search has finished with no places; the extra idle
        // lets layout run before the height is read.
        MainLooper.idleUntil(() -> places.getFooterViewsCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        // A height above zero shows the list was laid out, not just created.
        assertTrue(places.getHeight() > 0);
    }

    /** The tags page lists the server's tags; the one chosen is kept with the draft. */
    @Test
    public void aChosenTagIsKeptWithTheDraft() throws Exception {
        FragmentActivity editor = editorAfter(R.id.edit_tags);
        GridView tags = editor.findViewById(R.id.tag_grid);
        // The dispatcher serves two tags, so a count of 2 shows the server's list has arrived.
        MainLooper.idleUntil(() -> tags.getAdapter().getCount() == 2);
        // Position 1 is the second served tag, whose name the final assertion expects.
        tags.performItemClick(tags.getAdapter().getView(1, null, tags), 1, 1);
        View save = editor.findViewById(R.id.tile_tv).findViewById(TITLE_BUTTON);
        assertTrue(save.isShown());
        save.performClick();
        // Saving is asynchronous, so the draft is read until its tag list holds one entry.
        MainLooper.idleUntil(() -> {
            try {
                return Drafts.all().get("draft1").tagList.size() == 1;
            } catch (InterruptedException e) {
                // An interrupted read ends the wait, and the assertion below reads the drafts
                // again.
                return true;
            }
        });
        assertEquals("徒步", Drafts.all().get("draft1").tagList.get(0).tagName);
    }

    /**
     * Opens for writing the file whose path is in the cursor's first column; the caller closes
     * both the stream and the cursor.
     */
    private static FileOutputStream openPhoto(Cursor row) throws Exception {
        // The insert made one row, so the first row is that photo's.
        row.moveToFirst();
        File file = new File(row.getString(0));
        // The camera folder may not exist yet, and the stream cannot be opened without it.
        file.getParentFile().mkdirs();
        return new FileOutputStream(file);
    }

    /** A blank title can't go on; an over-long one is cut to 50 characters. */
    @Test
    public void aBlankTitleCantGoOnAndALongOneIsCut() {
        FragmentActivity title = titlePage(Collections.<String, String>emptyMap());
        shadowOf(Looper.getMainLooper()).idle();
        EditText titleEdit = title.findViewById(R.id.et_ite_title);
        // With no travelTitle the field starts blank and confirm is disabled.
        assertFalse(title.findViewById(R.id.tv_common_title).findViewById(TITLE_BUTTON).isEnabled());

        // Two leading spaces and 60 digits cycling 0 to 9 make 62 characters.
        StringBuilder longTitle = new StringBuilder("  ");
        for (int i = 0; i < 60; i++) {
            longTitle.append(i % 10);
        }
        titleEdit.setText(longTitle);
        // The test expects the spaces dropped and the 60 digits cut to their first 50, starting
        // "0123", which also enables confirm.
        assertEquals(50, titleEdit.getText().length());
        assertTrue(titleEdit.getText().toString().startsWith("0123"));
        assertTrue(title.findViewById(R.id.tv_common_title).findViewById(TITLE_BUTTON).isEnabled());
    }
}
