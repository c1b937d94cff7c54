/*
 * Drives the title bar's back, share and edit buttons on the journal detail screen. The
 * constructor reads the local id and wires back. Share and edit stay invisible until bindData
 * supplies the journal and view model, and view mode decides which of them appear. The listener
 * classes read activity, localId and journal directly and call share, hasJournalId,
 * exitToItinerary, exitWithLocalId and saveJournal to finish navigation.
 */
package ctrip.android.destination.view.travels.read.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.support.share.ShareInfoModel;
import ctrip.android.destination.view.support.share.TravelsNoteShareHelper;
import ctrip.android.destination.view.travels.model.DetailViewModel;
import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;
import ctrip.android.destination.view.travels.service.ItineraryService;
import ctrip.base.logical.component.CtripBaseApplication;

/**
 * 顶部标题栏视图，分享编辑等
 */
public class TrNoteDetailTitleView {
    /**
     * Package-private, along with localId and journal, so the listener and callback classes can
     * read them.
     */
    GSBaseActivity activity;

    /**
     * Null when the intent lacks the extra; the edit handler checks it with isNotBlank before use.
     */
    String localId;

    /**
     * Created during field initialisation, so it exists before the constructor wires it to the
     * back view.
     */
    public View.OnClickListener backClickListener = new TrNoteDetailTitleView$2(this);

    private View.OnClickListener previewClickListener = new TrNoteDetailTitleView$3(this);

    private ImageView shareButton;

    private ImageView editButton;

    DistrictJournalDetailSearchResponse journal;

    private DetailViewModel viewModel;

    public TrNoteDetailTitleView(View view, Intent intent, final GSBaseActivity activity) {
        this.activity = activity;
        localId = intent.getStringExtra("KEY_LOCAL_ID");
        view.findViewById(R.id.ft_nav_back).setOnClickListener(backClickListener);
        shareButton = (ImageView) view.findViewById(R.id.btn_share);
        editButton = (ImageView) view.findViewById(R.id.btn_edit);

        // 置为隐藏，加载完详情后再显示
        shareButton.setVisibility(View.INVISIBLE);
        editButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Share appears only when view mode isn't 2, and edit only in view mode 1; a hidden button
     * gets no listener. Each call replaces the share listener.
     */
    public void bindData(final DistrictJournalDetailSearchResponse journal, DetailViewModel viewModel) {
        this.journal = journal;
        this.viewModel = viewModel;
        int viewMode = TrNoteDetailHomeView.getViewMode();
        if (viewMode != 2) {
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(new TrNoteDetailTitleView$1(this));

            if (viewMode == 1) {
                editButton.setVisibility(View.VISIBLE);
                editButton.setOnClickListener(previewClickListener);
            }
        }
    }

    final void share() {
        // Without a journal nothing is shared. The nickname is null when the journal has no author
        // model.
        if (journal != null) {
            ShareInfoModel model = new ShareInfoModel();
            model.imgUrl = journal.coverImg;
            model.nickName = journal.authorModel != null ? journal.authorModel.nickName : null;
            model.title = journal.title;
            model.shareUrl = journal.shareUrl;
            model.isOld = false;
            model.viewModel = viewModel;
            model.model = journal;
            model.lookCount = journal.lookCount;
            model.loveCount = journal.loveCount;
            new TravelsNoteShareHelper(activity, model).doShare();
        }
    }

    public void triggerBack() {
        // Runs the back logic, including the double-click guard, with a null view, which the
        // listener never reads.
        backClickListener.onClick(null);
    }

    final boolean hasJournalId() {
        // Requires journal to be non-null; zero or negative ids count as missing.
        return journal.journalId > 0;
    }

    final void exitToItinerary() {
        // Starts a new itinerary instead of opening an existing one.
        ItineraryService.createItinerary(activity);
        activity.finish();
    }

    final void exitWithLocalId() {
        ItineraryService.openEditItinerary(activity, localId);
        activity.finish();
    }

    final void saveJournal() {
        // Saves keyed by publishTime, the same key the completion callback uses to reopen the
        // editor.
        DestinationSender.getItineraryAction(CtripBaseApplication.getInstance())
                .saveDistrictJournal(new TrNoteDetailTitleView$4(this), journal.publishTime, journal);
    }
}
