/*
 * Builds and fills the header above the travel-note list: cover, title, author avatar and name,
 * label, update time and picture, view and comment counts. The constructor inflates the header,
 * adds it to the list and pre-fills title and cover from intent extras, while author name, label
 * and counts stay hidden. loadJournalDetail binds a full journal through bindJournal. When view
 * mode isn't 2, a local id is present and the journal id is positive, it hides the counts again
 * and requests fresh details; the callback then calls showJournalCounts and applyCounts. Cover
 * loading finishes in a listener that writes coverBitmap and coverImage.
 */
package ctrip.android.destination.view.travels.read.view;

import android.content.Intent;
import android.graphics.Bitmap;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.business.districtEx.model.JournalAuthorModel;
import ctrip.android.destination.sender.destination.help.ImageHelper;
import ctrip.android.destination.sender.destination.help.ItineraryHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.common.GSLoadModeSwitch;
import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.travels.cenum.IteLabel;
import ctrip.android.destination.view.travels.helper.TrNoteUiHelper;
import ctrip.android.destination.view.travels.model.DetailViewModel;
import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;
import ctrip.android.destination.view.util.GSDateUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripCircleImageView;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.DestFileUtil;

/**
 * 顶部视图，包含封面、作者信息、标签、日记时间等
 */
public class TrNoteDetailCoverView {
    private FragmentActivity activity;

    /**
     * Computed once at class initialisation as a third of the screen height in pixels, e.g. 1920
     * gives 640.
     */
    private static final int coverHeight = CtripBaseApplication.getInstance().getResources().getDisplayMetrics().heightPixels / 3;

    private View headerView;

    private ListView listView;

    /**
     * Package-private so the image listener and avatar click handler can reach the cover views.
     */
    ImageView coverImage;

    FrameLayout coverContainer;

    /**
     * Holds either the decoded default cover drawable or the remotely loaded image, whichever
     * bindCover or its listener set last.
     */
    Bitmap coverBitmap;

    private View headerDivider;

    private TextView authorNameView;

    private ImageView travelerLevelIcon;

    private TextView createTimeView;

    private TextView imageCountView;

    private TextView viewCountView;

    /**
     * Rows wrapping the count texts; visibility is toggled on these rows, not on the text views.
     */
    private View viewCountRow;

    private TextView commentCountView;

    private View commentCountRow;

    private CtripCircleImageView authorIcon;

    private TextView labelView;

    private TextView titleView;

    /**
     * initHeaderView must run first, because bindTitle, bindCover and hideCountViews use the views
     * it looks up.
     */
    public TrNoteDetailCoverView(FragmentActivity activity, LayoutInflater inflater, ListView listView, Intent intent) {

        initHeaderView(listView, inflater);
        this.activity = activity;
        this.listView = listView;
        // Missing extras fall through to the placeholder title and the bundled default cover.
        bindTitle(intent.getStringExtra("KEY_TITLE"));
        bindCover(intent.getStringExtra("KEY_COVER_URL"));
        authorNameView.setVisibility(View.INVISIBLE);
        labelView.setVisibility(View.INVISIBLE);
        hideCountViews();

    }

    private void initHeaderView(ListView listView, LayoutInflater inflater) {
        headerView = inflater.inflate(R.layout.dest_gs_tavel_note_header, null);
        listView.addHeaderView(headerView);

        coverImage = (ImageView) headerView.findViewById(R.id.header_cover_image);
        coverContainer = (FrameLayout) headerView.findViewById(R.id.ft_cover);
        // Overrides the container's layout height in place so the cover area is coverHeight pixels
        // whatever the XML declares.
        coverContainer.getLayoutParams().height = coverHeight;
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        headerDivider = headerView.findViewById(R.id.header_divider);
        authorNameView = (TextView) headerView.findViewById(R.id.text_author);
        travelerLevelIcon = (ImageView) headerView.findViewById(R.id.traveler_level);
        createTimeView = (TextView) headerView.findViewById(R.id.travel_note_create_time);
        imageCountView = (TextView) headerView.findViewById(R.id.text_image_count);
        viewCountView = (TextView) headerView.findViewById(R.id.text_view_count);
        viewCountRow = headerView.findViewById(R.id.text_view_count_view);
        commentCountView = (TextView) headerView.findViewById(R.id.text_comment_count);
        commentCountRow = headerView.findViewById(R.id.text_comment_count_view);
        labelView = (TextView) headerView.findViewById(R.id.text_label);
        titleView = (TextView) headerView.findViewById(R.id.note_title);
        authorIcon = (CtripCircleImageView) headerView.findViewById(R.id.iv_author_icon);
    }

    public void setCommentCount(int count) {
        // Uses the 999 cap helper, while showJournalCounts uses the 999999 cap helper for the same
        // text view.
        commentCountView.setText(TrNoteUiHelper.formatCappedTo999(count));
    }

    public void hideHeaderDivider() {
        headerDivider.setVisibility(View.GONE);
    }

    public void loadJournalDetail(String localId, final DistrictJournalDetailSearchResponse journal,
            final DetailViewModel viewModel, final TrNoteDetailBottomBarView bottomBar) {
        bindJournal(journal);
        int viewMode = TrNoteDetailHomeView.getViewMode();
        // All three conditions must hold to refetch; otherwise the counts shown by bindJournal
        // stay as they are.
        if (viewMode != 2 && ItineraryHelper.isNotBlank(localId)
                && ItineraryHelper.isPositive(journal.journalId)) {
            // 先隐藏计数，拿到最新详情后再显示
            hideCountViews();

            // The callback captures this journal and bottom bar, so the refreshed counts land on
            // the same objects passed here.
            DestinationSender.getDistrictJournalSender().searchDistrictJournalDetail(
                    new TrNoteDetailCoverView$1(this, journal, bottomBar),
                    journal.journalId, 3, GSLoadModeSwitch.getInstance().getFlowSaveSize());
        }
    }

    /**
     * Mutates the given journal in place and touches no views.
     */
    void applyCounts(DistrictJournalDetailSearchResponse journal, int lookCount, int loveCount, int commentCount) {
        journal.lookCount = lookCount;
        journal.loveCount = loveCount;
        journal.commentCount = commentCount;
    }

    private void hideCountViews() {
        commentCountRow.setVisibility(View.INVISIBLE);
        viewCountRow.setVisibility(View.INVISIBLE);
    }

    /**
     * Also makes both count rows visible again, undoing hideCountViews.
     */
    void showJournalCounts(String lastUpdateStr, int lookCount, int picCount, int commentCount) {
        imageCountView.setText(TrNoteUiHelper.formatCappedTo9999(picCount));
        createTimeView.setText(GSDateUtil.formatDateString(lastUpdateStr));
        viewCountView.setText(TrNoteUiHelper.formatCappedTo9999999(lookCount));
        commentCountView.setText(TrNoteUiHelper.formatCappedTo999999(commentCount));

        commentCountRow.setVisibility(View.VISIBLE);
        viewCountRow.setVisibility(View.VISIBLE);
    }

    /**
     * 绑定标题、封面、标签等信息
     */
    public void bindJournal(final DistrictJournalDetailSearchResponse journal) {
        if (journal != null) {
            IteLabel iteLabel = IteLabel.getIteLabelByType(journal.label);
            if (iteLabel != null && iteLabel.getLableBackgroundResId() != 0) {
                labelView.setVisibility(View.VISIBLE);
                labelView.setText(iteLabel.name);
                labelView.setBackgroundResource(iteLabel.getLableBackgroundResId());
            } else {
                labelView.setVisibility(View.GONE);
            }
            showJournalCounts(journal.lastUpdateTime, journal.lookCount, journal.picCount, journal.commentCount);
            bindAuthor(journal);
            bindTitle(journal.title);
            bindCover(journal.coverImg);
        }
    }

    /**
     * A null author hides avatar and name. An empty nickname clears the text but keeps the current
     * visibility, which is INVISIBLE after the constructor.
     */
    private void bindAuthor(DistrictJournalDetailSearchResponse journal) {
        if (journal.authorModel == null) {
            authorIcon.setVisibility(View.GONE);
            authorNameView.setVisibility(View.GONE);
        } else {
            String nickName = journal.authorModel.nickName;
            bindAuthorIcon(authorIcon, journal.authorModel);
            if (TextUtils.isEmpty(nickName)) {
                authorNameView.setText("");
            } else {
                authorNameView.setText(nickName);
                authorNameView.setVisibility(View.VISIBLE);
            }
            TrNoteUiHelper.setTravelerLevelIcon(travelerLevelIcon, journal.authorModel.authorLevel);
        }
    }

    /**
     * Null or empty titles show a fixed placeholder title.
     */
    private void bindTitle(String title) {
        if (StringUtil.emptyOrNull(title)) {
            titleView.setText("未命名的游记");
        } else {
            titleView.setText(title);
        }
    }

    /**
     * With no URL, it decodes the bundled default cover sized for the view and keeps the current
     * scale type. Otherwise it resolves the URL through DestFileUtil, shows it FIT_XY while
     * loading, and lets the listener switch to CENTER_CROP.
     */
    public void bindCover(String cover) {
        if (StringUtil.emptyOrNull(cover)) {
            coverBitmap = ImageHelper.decodeBitmapForView(CtripBaseApplication.getInstance(), coverImage,
                    R.drawable.dest_icon_destination_ite_cover);
            coverImage.setImageBitmap(coverBitmap);
        } else {
            String coverUrl = DestFileUtil.getImgUrl(cover);
            coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoaderHelper.displayImage(coverUrl, coverImage, AsyncImageLoaderHelper.getCtripDispalyImageOption(),
                    new TrNoteDetailCoverView$2(this));
        }
    }

    /**
     * An empty avatar URL hides the view and attaches no click handler. Otherwise the avatar loads
     * without disk caching at ARGB_8888, showing the default photo on an empty URI or a failure,
     * and becomes clickable to open the profile.
     */
    private void bindAuthorIcon(CtripCircleImageView view, final JournalAuthorModel model) {
        if (StringUtil.emptyOrNull(model.coverImg)) {
            view.setVisibility(View.GONE);
        } else {
            DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
            optionsBuilder.cacheOnDisc(false);
            optionsBuilder.bitmapConfig(Bitmap.Config.ARGB_8888);
            optionsBuilder.showImageForEmptyUri(R.drawable.gs_destination_list_default_photo_bg_icon);
            optionsBuilder.showImageOnFail(R.drawable.gs_destination_list_default_photo_bg_icon);
            ImageLoaderHelper.displayImage(model.coverImg, view, optionsBuilder.build(), null);
            view.setOnClickListener(new TrNoteDetailCoverView$3(this, model));
        }
    }

}
