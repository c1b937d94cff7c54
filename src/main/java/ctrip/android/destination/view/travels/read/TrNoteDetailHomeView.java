/*
 * Shows one travel note, loaded by a presenter that reads the launch intent and then calls back
 * showDetail, onJournalLoaded or onError. showDetail turns the note's node list into a
 * DetailViewModel, which then feeds the row adapter, the bottom bar, the cover, the title bar and
 * the top bar in that order, before the loading view is hidden. The view and page modes live in
 * static fields so other classes can read them through the static getters. Each reader sets them
 * again on create and on resume, so the reader last resumed decides their value.
 */
package ctrip.android.destination.view.travels.read;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.sender.destination.help.ItineraryHelper;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.travels.helper.TrNoteItemViewHelper;
import ctrip.android.destination.view.travels.model.DetailViewModel;
import ctrip.android.destination.view.travels.read.presenter.ITrNoteDetailHomePresenter;
import ctrip.android.destination.view.travels.read.presenter.TrNoteDetailHomePresenterCompl;
import ctrip.android.destination.view.travels.read.view.ITrNoteDetailHomeView;
import ctrip.android.destination.view.travels.read.view.TrNoteDetailBottomBarView;
import ctrip.android.destination.view.travels.read.view.TrNoteDetailCoverView;
import ctrip.android.destination.view.travels.read.view.TrNoteDetailTitleView;
import ctrip.android.destination.view.travels.read.view.TrNoteDetailTopBar;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.destination.view.widget.PinnedSectionListView;
import ctrip.business.viewmodel.ResponseModel;

/**
 * The travel-note reader: cover and author, then the note's days, places, pictures and texts, with
 * the route, collect, comment and picture-quality bar below. A note comes from the server by its id
 * (KEY_ID) or from the local drafts by KEY_LOCAL_ID.
 *
 * The view mode says whose note it is: 0 someone else's, 1 the user's own (it can be edited), 2 the
 * user's own draft shown before publishing (the editor's preview: edit and publish on top, back
 * goes to the editor). The page mode is 2 whenever the note is a local one, whose pictures are local
 * files: they show at full quality and places show no booking mark.
 */
public class TrNoteDetailHomeView extends GSBaseActivity implements ITrNoteDetailHomeView {

    /**
     * The launchers below write these extras; the whole intent is also handed to the cover, title
     * bar, top bar and presenter.
     */
    static final String KEY_ID = "KEY_ID";
    static final String KEY_LOCAL_ID = "KEY_LOCAL_ID";
    static final String KEY_TITLE = "KEY_TITLE";
    static final String KEY_COVER_URL = "KEY_COVER_URL";
    static final String KEY_VIEW_MODE = "KEY_VIEW_MODE";

    /**
     * Static, not per instance, so other classes can read the mode without a reference to this
     * activity; with two readers open, onResume puts back the values of the one coming to the
     * front.
     */
    private static int viewMode;
    /**
     * 2 for a local note, else equal to viewMode; both are always set together, in onCreate and
     * onResume.
     */
    private static int pageMode;

    private ITrNoteDetailHomePresenter presenter;
    private PinnedSectionListView listView;
    private TrNoteDetailAdapter adapter;
    private TrNoteDetailCoverView coverView;
    private TrNoteDetailTitleView titleView;
    private TrNoteDetailTopBar topBar;
    private TrNoteDetailBottomBarView bottomBar;
    private FrameLayout4Loading loadingView;
    /**
     * Built from the note's nodeList in showDetail; null until the first note has loaded, and
     * fillAdapter then shows no rows.
     */
    private DetailViewModel detailModel;
    /**
     * The loaded note; null until showDetail runs, which onActivityResult checks before it touches
     * the comment count.
     */
    private DistrictJournalDetailSearchResponse journal;
    /**
     * From KEY_LOCAL_ID; null when the reader was opened by server id, which makes pageMode follow
     * viewMode.
     */
    private String localId;

    /** The mode of the reader on screen (see the class comment). */
    public static int getViewMode() {
        return viewMode;
    }

    public static int getPageMode() {
        return pageMode;
    }

    /** Opens the note with this id; title and cover show until the note has loaded. */
    public static void openDetail(Activity activity, int journalId, String title, String coverUrl, int viewMode) {
        // Starts nothing when Checker.needBreak reports true for the calling activity.
        if (Checker.needBreak(activity)) {
            return;
        }
        Intent intent = new Intent(activity, TrNoteDetailHomeView.class);
        // No KEY_LOCAL_ID is written, so the reader treats the note as a server one and pageMode
        // equals the given viewMode.
        intent.putExtra(KEY_ID, journalId);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_COVER_URL, coverUrl);
        intent.putExtra(KEY_VIEW_MODE, viewMode);
        activity.startActivity(intent);
    }

    /** The launcher under the other names its callers use. */
    public static void open(Activity activity, int journalId, String title, String coverUrl, int viewMode) {
        openDetail(activity, journalId, title, coverUrl, viewMode);
    }

    public static void openNoteDetail(Activity activity, int journalId, String title, String coverUrl, int viewMode) {
        openDetail(activity, journalId, title, coverUrl, viewMode);
    }

    public static void start(Activity activity, int journalId, String title, String coverUrl, int viewMode) {
        openDetail(activity, journalId, title, coverUrl, viewMode);
    }

    /** Opens a local draft as the editor's preview (view mode 2). */
    public static void openDraft(Activity activity, String localId) {
        if (Checker.needBreak(activity)) {
            return;
        }
        Intent intent = new Intent(activity, TrNoteDetailHomeView.class);
        intent.putExtra(KEY_LOCAL_ID, localId);
        // Forces preview mode; because localId is set, pageMode becomes 2 as well.
        intent.putExtra(KEY_VIEW_MODE, 2);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "travelnotes_detail";
        setContentView(R.layout.dest_gs_travel_note_detail);
        Intent intent = getIntent();
        localId = intent.getStringExtra(KEY_LOCAL_ID);
        // A missing extra gives 0, someone else's note.
        viewMode = intent.getIntExtra(KEY_VIEW_MODE, 0);
        // Example: openDraft gives a non-blank localId, so pageMode is 2; openDetail with viewMode
        // 1 leaves localId null, so pageMode is 1.
        pageMode = ItineraryHelper.isNotBlank(localId) ? 2 : viewMode;

        listView = (PinnedSectionListView) findViewById(R.id.travel_note_list);
        coverView = new TrNoteDetailCoverView(this, getLayoutInflater(), listView, intent);
        titleView = new TrNoteDetailTitleView(findViewById(R.id.title_bar), intent, this);
        topBar = new TrNoteDetailTopBar(this, findViewById(R.id.top_bar), null, intent);
        // Preview shows the top bar (edit and publish) instead of the normal title bar; the two
        // are never visible together.
        boolean preview = viewMode == 2;
        findViewById(R.id.title_bar).setVisibility(preview ? View.GONE : View.VISIBLE);
        findViewById(R.id.top_bar).setVisibility(preview ? View.VISIBLE : View.GONE);
        // The adapter starts empty; rows arrive in fillAdapter once the note has loaded.
        adapter = new TrNoteDetailAdapter(this);
        listView.setAdapter(adapter);

        loadingView = (FrameLayout4Loading) findViewById(R.id.loading_view);
        // Retry after an error runs the same two presenter steps as the first load; presenter is
        // assigned below, before any click can reach this listener.
        loadingView.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showLoading();
                presenter.loadDetail();
            }
        });
        presenter = new TrNoteDetailHomePresenterCompl(this, this);
        // readIntent comes before loadDetail so the presenter already has the id or local id from
        // the intent when it loads.
        presenter.readIntent(intent);
        presenter.showLoading();
        presenter.loadDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another reader opened on top may have overwritten the static modes; this puts back the
        // values from this reader's own intent.
        viewMode = getIntent().getIntExtra(KEY_VIEW_MODE, 0);
        pageMode = ItineraryHelper.isNotBlank(localId) ? 2 : viewMode;
    }

    @Override
    public void showProgress() {
        loadingView.showLoading();
    }

    @Override
    public void onError(int errorCode, ResponseModel error) {
        // A late callback is dropped when Checker.needBreak reports true for this activity.
        if (Checker.needBreak(this)) {
            return;
        }
        // A server answer is shown as a response error. No answer at all (null) is shown as a
        // network error, and this includes the null-model case of onJournalLoaded. errorCode plays
        // no part in the choice.
        if (error != null) {
            loadingView.showResponseError(error);
        } else {
            loadingView.showNetworkError();
        }
    }

    @Override
    public void onJournalLoaded(int status, String localId, DistrictJournalDetailSearchResponse model) {
        if (model == null) {
            onError(status, null);
        } else {
            showDetail(model);
        }
    }

    @Override
    public void showDetail(DistrictJournalDetailSearchResponse response) {
        if (Checker.needBreak(this)) {
            return;
        }
        // A null response is reported like a failed network load, with code 0.
        if (response == null) {
            onError(0, null);
            return;
        }
        journal = response;
        detailModel = TrNoteItemViewHelper.buildDetailViewModel(response.nodeList);
        // Rows from the new model replace any shown before, so a reload does not stack rows.
        fillAdapter();
        // The bottom bar is made once, on the first loaded note, with the viewMode of that moment;
        // later loads only refresh its data.
        if (bottomBar == null) {
            bottomBar = new TrNoteDetailBottomBarView(this, findViewById(R.id.bottom_bar), viewMode, response, listView, detailModel, coverView);
        }
        bottomBar.refreshData(response, detailModel);
        // The cover receives the bottom bar, so the bar must already exist at this step.
        coverView.loadJournalDetail(localId, response, detailModel, bottomBar);
        titleView.bindData(response, detailModel);
        topBar.setJournal(response);
        topBar.showRightLayout();
        // Hidden last, once every part has its data.
        loadingView.hideAll();
    }

    /** Builds the rows again, so pictures load at a newly chosen quality. */
    public void rebuildAdapter() {
        // A fresh adapter rather than notifyDataSetChanged on the old one, so every row view is
        // made again; the model itself is not reloaded.
        adapter = new TrNoteDetailAdapter(this);
        listView.setAdapter(adapter);
        fillAdapter();
    }

    private void fillAdapter() {
        // Clearing first keeps a second call from adding the rows twice; with no model yet, the
        // list ends empty.
        adapter.clear();
        if (detailModel != null) {
            adapter.setDetailModel(detailModel);
            adapter.addAll(detailModel.typeModes);
        }
        adapter.notifyDataSetChanged();
    }

    /** The comment list reports the new comment count when comments were added. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-null journal means showDetail has run, and that run also created bottomBar, so
        // neither is null below.
        if (resultCode == RESULT_OK && data != null && data.hasExtra("NEW_COMMENT_COUNT") && journal != null) {
            // The count on the note itself is updated too, so later readers of journal see the new
            // number.
            journal.commentCount = data.getIntExtra("NEW_COMMENT_COUNT", journal.commentCount);
            coverView.setCommentCount(journal.commentCount);
            bottomBar.setCommentCount(journal.commentCount);
        }
    }

    @Override
    public void onBackPressed() {
        // In preview the back key acts as the top bar's back button; in every other mode the title
        // bar handles it.
        if (viewMode == 2) {
            findViewById(R.id.btn_back).performClick();
        } else {
            titleView.triggerBack();
        }
    }
}
