/*
 * Started through launch, which passes the draft's local id, the journal and its size totals as
 * intent extras. onCreate finishes at once when there is no journal and uses an empty total when
 * there is none. The activity acts as its own IProcessHolder: the service reports each uploaded
 * node through showJournalNode and the sending step through onProcessEnd, onProcessStart puts the
 * screen in its failed state, and showJournalDetail handles success. Success broadcasts a refresh,
 * opens the reader and finishes. onDestroy always asks the service to save the journal.
 */
package ctrip.android.destination.view.travels.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.business.districtEx.model.JournalNodeModel;
import ctrip.android.destination.sender.destination.action.ItineraryTotalAction;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;
import ctrip.android.destination.view.travels.service.ItineraryPublishService;
import ctrip.android.destination.view.travels.service.inter.IProcessHolder;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Publishes a draft: shows what will be sent (pictures still to upload and their size), then, on
 * "publish", uploads the pictures one after another and sends the note. A published note opens in
 * the reader and the user's note lists are told to refresh; a failure keeps the draft and offers
 * to try again.
 */
public class PublishItineraryActivity extends GSBaseActivity implements IProcessHolder {

    private static final String KEY_LOCAL_ID = "KEY_LOCAL_ID";
    private static final String KEY_TOTAL = "KEY_TOTAL";
    private static final String KEY_JOURNAL = "KEY_JOURNAL";

    private final ItineraryPublishService publishService = new ItineraryPublishService();
    private String localId;
    private DistrictJournalDetailSearchResponse journal;
    private ItineraryTotalAction.ItineraryTotalModel total;
    private TextView progressText;
    private Button publishButton;
    private int uploaded;

    public static void launch(Activity activity, String localId, ItineraryTotalAction.ItineraryTotalModel total,
                              DistrictJournalDetailSearchResponse journal) {
        // Skips launching when Checker.needBreak says so for the calling activity.
        if (Checker.needBreak(activity)) {
            return;
        }
        Intent intent = new Intent(activity, PublishItineraryActivity.class);
        intent.putExtra(KEY_LOCAL_ID, localId);
        intent.putExtra(KEY_TOTAL, total);
        intent.putExtra(KEY_JOURNAL, journal);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PageCode is set before anything else, so the rest of onCreate and any later call runs
        // under this page code.
        PageCode = "travelnotes_publish";
        setContentView(R.layout.dest_gs_itinerary_publish);
        localId = getIntent().getStringExtra(KEY_LOCAL_ID);
        journal = (DistrictJournalDetailSearchResponse) getIntent().getSerializableExtra(KEY_JOURNAL);
        total = (ItineraryTotalAction.ItineraryTotalModel) getIntent().getSerializableExtra(KEY_TOTAL);
        if (journal == null) {
            finish();
            return;
        }
        if (total == null) {
            total = new ItineraryTotalAction.ItineraryTotalModel();
        }
        ((TextView) findViewById(R.id.publish_title)).setText(StringUtil.emptyOrNull(journal.title) ? "未命名的游记" : journal.title);
        ((TextView) findViewById(R.id.publish_summary)).setText(total.imageCount > 0
                ? "需上传" + total.imageCount + "张照片，约" + total.imageFileMB + "MB"
                : "游记约" + total.itineraryDataMB + "MB");
        progressText = (TextView) findViewById(R.id.publish_progress);
        publishButton = (Button) findViewById(R.id.publish_button);
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.logCode("c_publish_start");
                startPublish();
            }
        });
    }

    /**
     * Ignored while the service is running, so repeated taps never start a second publish.
     * Otherwise it resets the counter and disables the button, which stays disabled until failure
     * re-enables it or success finishes the screen.
     */
    final void startPublish() {
        if (publishService.isRunning()) {
            return;
        }
        uploaded = 0;
        publishButton.setEnabled(false);
        // With 3 pictures this shows "正在上传照片 0/3", while a note with no pictures goes straight to
        // the sending text.
        progressText.setText(total.imageCount > 0 ? "正在上传照片 0/" + total.imageCount : "正在发表...");
        publishService.start(this, localId, journal, this);
    }

    @Override
    public void showJournalNode(JournalNodeModel node) {
        uploaded++;
        // The denominator is never below the count, so a fourth upload against an expected 3 shows
        // 4/4 rather than 4/3.
        progressText.setText("正在上传照片 " + uploaded + "/" + Math.max(uploaded, total.imageCount));
    }

    @Override
    public void onProcessEnd() {
        progressText.setText("正在发表...");
    }

    @Override
    public void onProcessStart() {
        // Returns before any view is touched when Checker.needBreak says so for this activity.
        if (Checker.needBreak(this)) {
            return;
        }
        progressText.setText("发表失败，游记已保存在草稿中");
        // Re-enabling the button lets the user call startPublish again, which restarts the count
        // at 0.
        publishButton.setText("重新发表");
        publishButton.setEnabled(true);
    }

    @Override
    public void showJournalDetail(DistrictJournalDetailSearchResponse journal, String message) {
        if (Checker.needBreak(this)) {
            return;
        }
        // An empty or null message from the service falls back to "发表成功".
        progressText.setText(StringUtil.emptyOrNull(message) ? "发表成功" : message);
        Intent refresh = new Intent("act_refresh_journal");
        refresh.putExtra("refresh_type", 19);
        sendBroadcast(refresh);
        // Opens the published journal by its server id, title and cover, then finishes, so going
        // back does not return to this screen.
        TrNoteDetailHomeView.openDetail(this, journal.journalId, journal.title, journal.coverImg, 1);
        finish();
    }

    /** Leaving while publishing keeps the note as a draft. */
    @Override
    protected void onDestroy() {
        // Called on every destroy: after success, after failure, and when the user leaves during
        // an upload.
        publishService.saveJournal();
        super.onDestroy();
    }
}
