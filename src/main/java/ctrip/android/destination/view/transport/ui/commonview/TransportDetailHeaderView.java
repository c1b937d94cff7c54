/*
 * Builds and fills the header of a transport hub detail page: a square cover image with a photo
 * count, a score with a star rating, and a comment count. createView must run first, because it
 * stores the hosting fragment and binds and sizes the views. load then hides the loading
 * indicators, stores the model and fills each part. The click listeners set in load and loadCover
 * read the stored model and fragment only when tapped. They open the comment list, the photo grid
 * or, when there are no photos, an image chooser that leads to an upload page.
 */
package ctrip.android.destination.view.transport.ui.commonview;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;

import ctrip.android.destination.R;
import ctrip.android.destination.view.comment.GSPoiCommentListFragment;
import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.common.pic.viewer.GridImageListFragment;
import ctrip.android.destination.view.common.pic.viewer.GridImageListFragment.ImageType;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.detail.PoiUploadPicFragment;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.RatingBarHelper;
import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.transport.base.IDataLoader;
import ctrip.android.destination.view.transport.base.IViewInterface;
import ctrip.android.destination.view.transport.factory.DetailFragment;
import ctrip.android.destination.view.transport.model.TransportViewModel;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Header view for detail page
 */
public class TransportDetailHeaderView implements IDataLoader<TransportViewModel>, IViewInterface<View, DetailFragment> {


    ProgressBar progressBar;
    LinearLayout imageContainer;
    TextView totalImageCount;
    FrameLayout4Loading loadingLayout;
    TextView scoreText;
    RatingBar ratingBar;
    TextView scoreInfoText;
    TextView commentCountText;
    ImageView coverImage;
    private LinearLayout commentContentLayout;

    private FrameLayout poiCoverLayout;
    private LinearLayout poiCommentLayout;
    /**
     * Set by createView; the click handlers use it for the activity and the fragment manager, so
     * createView must come before any tap.
     */
    DetailFragment fragment;
    /**
     * Set by load and read by the click listeners at tap time, so a later load changes what they
     * open.
     */
    TransportViewModel viewModel;

    @SuppressLint("InflateParams")
    @Override
    public View createView(LayoutInflater inflater, DetailFragment fragment) {
        this.fragment = fragment;
        // Inflated without a parent, so the caller must attach the returned view to its own
        // container.
        View view = inflater.inflate(R.layout.dest_gs_transport_detail_head_layout, null);
        bindViews(view);
        return view;
    }

    public void bindViews(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.pbar_load_cover);
        imageContainer = (LinearLayout) view.findViewById(R.id.lt_image);
        totalImageCount = (TextView) view.findViewById(R.id.tv_total_image);
        loadingLayout = (FrameLayout4Loading) view.findViewById(R.id.lt_cmt_loading);
        // The comment area shows a loading state until load hides it.
        loadingLayout.showLoading();
        scoreText = (TextView) view.findViewById(R.id.tv_cmt_score);
        ratingBar = (RatingBar) view.findViewById(R.id.rb_comment_star);
        scoreInfoText = (TextView) view.findViewById(R.id.tv_score_info);
        commentCountText = (TextView) view.findViewById(R.id.tv_cmt_count);
        coverImage = (ImageView) view.findViewById(R.id.iv_cover_image);
        commentContentLayout = (LinearLayout) view.findViewById(R.id.lt_cmt_content);

        poiCoverLayout = (FrameLayout) view.findViewById(R.id.lt_poi_cover);
        poiCommentLayout = (LinearLayout) view.findViewById(R.id.lt_poi_cmt);

        // The cover is a square one third of the window width; for example, a 1080 px window gives
        // a 360 px cover.
        int coveSize = CtripAppController.getWindowWidth() / 3;
        ViewGroup.LayoutParams layoutParams = poiCoverLayout.getLayoutParams();
        layoutParams.height = coveSize;
        layoutParams.width = coveSize;

        ViewGroup.LayoutParams cmtLayoutParam = poiCommentLayout.getLayoutParams();
        // The comment column takes the rest of the width less 30 dp: at 1080 px and 3x density
        // that is 1080 - 90 - 360 = 630 px, and its content gets a minimum height of 360 - 36 =
        // 324 px.
        cmtLayoutParam.width = CtripAppController.getWindowWidth() - DeviceInfoUtil.getPixelFromDip(30) - coveSize;
        commentContentLayout.setMinimumHeight(coveSize - DeviceInfoUtil.getPixelFromDip(12));
        coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Shows an initial cover image by resource id until load sets the real cover or the
        // no-photo image.
        coverImage.setImageResource(2130838930);
    }

    @Override
    public void load(final TransportViewModel model) {

        // Ends the waiting state by hiding the cover progress bar and comment loading layout, and
        // shows the photo count container, which loadCover may hide again.
        progressBar.setVisibility(View.GONE);
        loadingLayout.hideLoading();
        imageContainer.setVisibility(View.VISIBLE);
        viewModel = model;

        scoreInfoText.setText("");

        loadCover(viewModel.imageCoverUrl, viewModel.imageTotal, "AirportPic");

        // With no comments the score is forced to "0", so buildScoreText shows the no-score text
        // and the rating is computed from 0 rather than from any stored score.
        String score = viewModel.commentCount == 0 ? "0" : viewModel.commentScore;
        scoreText.setText(buildScoreText(score));
        ratingBar.setRating(RatingBarHelper.getRatingStar(score));
        showCommentCount(viewModel.commentCount);


        poiCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Checker.isFastDoubleClick()) {
                    TraceUtil.logCode("c_conmments");
                    // Airport comments are keyed by transportId with 0 as the POI id; every other
                    // hub type passes 0 and the poiId instead.
                    if (model.poiType == PoiType.AIRPORT) {
                        GSPoiCommentListFragment.goWithActivity(fragment.getActivity(),
                                viewModel.transportId, viewModel.poiType, 0);
                    } else {
                        GSPoiCommentListFragment.goWithActivity(fragment.getActivity(), 0,
                                viewModel.poiType, viewModel.poiId);
                    }
                }
            }
        });
    }

    /**
     * Shows the cover or, if there is none, a placeholder that starts an upload; tag names the
     * upload fragment when it is added.
     */
    private void loadCover(String url, final int count, final String tag) {
        // A count of 0 or less, or a null or empty url, means no photos: the count container is
        // hidden and a tap on the placeholder opens the image chooser.
        if (count <= 0 || StringUtil.emptyOrNull(url)) {
            imageContainer.setVisibility(View.GONE);
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            coverImage.setImageResource(R.drawable.dest_gs_poi_nopic);
            coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CheckDoubleClick.isFastDoubleClick()) {
                        TraceUtil.logCode("c_puls");
                        // Once images are picked, an upload fragment is added under tag, keyed by
                        // transportId for airports and by poiId for the other types.
                        MultiAlbumImageChooser.launchWithCallback(fragment.getActivity(), new MultiAlbumImageChooser.LoadListener() {
                            @Override
                            public void finishLoad(ArrayList<ImageInfo> selectedResults) {
                                if (viewModel.poiType == PoiType.AIRPORT) {
                                    PoiUploadPicFragment uploadFragment = PoiUploadPicFragment.newInstance(viewModel.transportId, viewModel.poiType.cmtType, selectedResults);
                                    CtripFragmentExchangeController.addFragment(fragment.getFragmentManager(), uploadFragment, tag);
                                } else {
                                    PoiUploadPicFragment uploadFragment = PoiUploadPicFragment.newInstance(viewModel.poiId, viewModel.poiType.cmtType, selectedResults);
                                    CtripFragmentExchangeController.addFragment(fragment.getFragmentManager(), uploadFragment, tag);
                                }
                            }
                        }, 5);
                    }
                }
            });
            // Returns early, so the image loader and the photo-grid listener below are not set up
            // for an empty cover.
            return;
        }

        ImageLoaderHelper.displayImage(url,
                coverImage,
                AsyncImageLoaderHelper.getCtripDispalyWithNoImageOption(),
                AsyncImageLoaderHelper.getCtripImageLoadingListener()
        );

        // Drawable alpha runs from 0 to 255, so 80 makes the background about a third opaque
        // behind the count text.
        imageContainer.getBackground().setAlpha(80);

        // For example, a count of 12 shows "12张".
        totalImageCount.setText(count + "张");

        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckDoubleClick.isFastDoubleClick()) {
                    TraceUtil.logCode("c_picture");
                    // The grid always gets the poiId, and toImageType throws for any poiType
                    // outside the four hub types.
                    if (count > 0) {
                        GridImageListFragment.showImageList(fragment.getActivity().getSupportFragmentManager(), viewModel.poiId, count,
                                toImageType(viewModel.poiType));
                    }
                }
            }
        });
    }

    /**
     * Parses the score. An unparsable value leaves 0, and 0 or less yields the no-score text in a
     * single style. For "4.5" the text is "4.5/5分", which is 7 chars long: the first style covers
     * chars 0 to 4, the score, and the second covers the last 3 chars, "/5分".
     */
    private SpannableStringBuilder buildScoreText(String score) {
        float scoreValue = 0;
        try {
            scoreValue = Float.parseFloat(score);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        SpannableStringBuilder scoreStringBuilder;
        if (scoreValue > 0) {
            scoreStringBuilder = new SpannableStringBuilder();
            scoreStringBuilder.append(score).append("/5分");
            scoreStringBuilder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131166380), 0,
                    scoreStringBuilder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            scoreStringBuilder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131166148),
                    scoreStringBuilder.length() - 3, scoreStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            scoreStringBuilder = new SpannableStringBuilder("暂无评分");
            scoreStringBuilder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131166313), 0,
                    scoreStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return scoreStringBuilder;
    }

    /**
     * Sets the formatted count right away. If the text then wraps onto more than one line, its
     * size drops to 14 sp.
     */
    public final void showCommentCount(final int commentCount) {
        commentCountText.setText(fragment.getCtripString(R.string.ttd_cmt_count, commentCount));

        new Handler().post(new Runnable() { // 使用了Handler的post方法让textView在重绘之后执行，这时textView可以通过getLineCount()方法获取行数
            @Override
            public void run() {
                if (commentCountText.getLineCount() > 1) {
                    commentCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
            }
        });
    }

    /**
     * Maps the four hub POI types to grid image types; any other value throws
     * IllegalStateException, which can only happen when the cover is tapped.
     */
    private ImageType toImageType(PoiType poiType) {
        ImageType imageType;
        switch (poiType) {
            case AIRPORT:
                imageType = ImageType.Airport;
                break;
            case BUS:
                imageType = ImageType.Bus;
                break;
            case SHIP:
                imageType = ImageType.Ship;
                break;
            case TRAIN:
                imageType = ImageType.Train;
                break;
            default:
                throw new IllegalStateException("sorry, undefined this pType = " + poiType);
        }
        return imageType;
    }
}
