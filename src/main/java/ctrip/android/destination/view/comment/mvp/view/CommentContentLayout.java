/*
 * Compound comment editor view: it inflates a text box, a live hint line, a media tile and a
 * horizontal photo gallery reordered by dragging, and starts the screens that pick, edit or
 * preview media. Views exist only after the attribute constructor, and init must run before
 * methods that use the photo adapter, since it creates the adapter and attaches the text watcher.
 * Text edits go through the watcher to updateTransText and getHintText; updateGallery and
 * updateVideo change the shared adapter list and stored mediaModel, toggle the tile through
 * switchMediaModel and refresh the hint.
 */
package ctrip.android.destination.view.comment.mvp.view;

import ctrip.android.destination.R;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.view.comment.GSAddCommentFragment;
import ctrip.android.destination.view.comment.GSCommentUtil;
import ctrip.android.destination.view.comment.GSUploadEnterFragment;
import ctrip.android.destination.view.comment.mvp.model.MediaModel;
import ctrip.android.destination.view.comment.photo.GsCommentPhotoEditActivity;
import ctrip.android.destination.view.comment.util.VideoPathUtil;
import ctrip.android.destination.view.comment.util.ViewUtil;
import ctrip.android.destination.view.comment.view.GsCommentImageDragCallback;
import ctrip.android.destination.view.comment.view.GsCommentTouchHelperCallback;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;
import ctrip.android.destination.view.poi.detail.ImagesRecyclerAdapter;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.support.mediaselector.GSImageSimpleCallBack;
import ctrip.android.destination.view.support.mediaselector.GSMediaSelector;
import ctrip.android.destination.view.support.videoplayer.demo.GSVideoPlayerFragmentNew;
import ctrip.android.destination.view.util.GsClickUtils;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.component.CtripBaseApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CommentContentLayout extends RelativeLayout {

    /**
     * Request code for the video preview screen; static and non-final, so every instance shares
     * the same value.
     */
    public static int COMMENT_REQUEST_CODE = 1;
    public EditText editText;

    private Context context;
    private TextView transTextView;
    private RelativeLayout commentMediaContainer, commentMediaOperateLayout;
    private ImageView commentMediaPreview, commentMediaVideoTag;
    private RecyclerView photoGallery;
    private TextView commentPhotoUploadHint;

    private ImagesRecyclerAdapter photoAdapter;
    /**
     * Receives the new photo count after each gallery change, including 0 from cleanImage.
     */
    public GSAddCommentFragment.OnGalleryChangeListener onGalleryChangeListener;
    private Fragment fragment;
    private int poiId;

    /**
     * Assigned only by updateVideo, and only with a model that has a video path or a non-zero id;
     * null until then.
     */
    private MediaModel mediaModel;
    /**
     * Filled in init from the text limit and used to build the drag trace code
     * c_<pageCode>_pictureslide.
     */
    private String currentPageCode = "";
    /**
     * When true, tapping the media tile without a video always opens the image selector instead of
     * the upload entry screen.
     */
    public boolean settingHideVideo = false;
    /**
     * When true, text of 15 to 999 characters gets the plain can-publish message, and neither more
     * text nor photos are asked for.
     */
    public boolean settingIgnoreQuality = false;

    private ArrayList<CommentExtraCatagroyInfoModel> extraCategoryInfoList = new ArrayList<>();

    /**
     * Tapping a photo opens the edit screen at that position with the whole current list; rapid
     * repeat taps are dropped.
     */
    private ImagesRecyclerAdapter.OnItemClick onItemClick = new ImagesRecyclerAdapter.OnItemClick() {
        @Override
        public void onItemClick(int position) {
            if (GsClickUtils.isFastDoubleClick()) {
                return;
            }
            TraceUtil.write("c_photo_edit");
            GsCommentPhotoEditActivity.goWithActivity(fragment, poiId, photoAdapter.getShowBottomBar(), position,
                    (ArrayList<ImageInfo>) photoAdapter.getDataList(), extraCategoryInfoList);
        }
    };

    /**
     * This constructor keeps no context and inflates nothing, so the view fields stay null.
     */
    public CommentContentLayout(Context context) {
        super(context);
    }

    public CommentContentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        findView();
    }

    public void setOnGalleryChangeListener(GSAddCommentFragment.OnGalleryChangeListener listener) {
        this.onGalleryChangeListener = listener;
    }

    /**
     * Must be called once before gallery, upload or hint methods that rely on the adapter, the
     * stored fragment or the text watcher.
     */
    public void init(Fragment fragment, ArrayList<CommentExtraCatagroyInfoModel> extraCategoryInfoList, String textHint, String photoHint,
                     int editTextMax, final int poiId) {
        this.fragment = fragment;
        if (textHint != null) {
            editText.setHint(textHint);
            // Scrolling movement lets long text scroll inside the box; it is set only when a hint
            // is given.
            editText.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        if (photoHint != null) {
            commentPhotoUploadHint.setText(photoHint);
        }

        editText.addTextChangedListener(textWatcher);
        photoAdapter = new ImagesRecyclerAdapter(context, new ArrayList<ImageInfo>(), onItemClick);
        photoAdapter.vibrateOnLongPress = true;
        photoGallery.setAdapter(photoAdapter);

        itemTouchHelper = new ItemTouchHelper(new GsCommentTouchHelperCallback(new GsCommentImageDragCallback() {
            @Override
            public void onMove(int from, int target) {
                // Any exception in the swap, refresh or trace is logged and swallowed instead of
                // leaving the drag callback.
                try {
                    // The backing list is swapped first so the data matches the moved rows; the
                    // range refresh then rebinds every row between the two positions, e.g. from 4
                    // to 1 rebinds positions 1 to 4 (count 4).
                    Collections.swap(photoAdapter.getDataList(), from, target);
                    photoAdapter.notifyItemMoved(from, target);
                    photoAdapter.notifyItemRangeChanged(Math.min(from, target), (Math.abs(from - target)) + 1);

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("poiId", String.valueOf(poiId));
                    TraceUtil.logCode("c_" + currentPageCode + "_pictureslide", params);

                } catch (Exception e) {
                    TraceUtil.logException(e, getClass().getSimpleName(), null);
                }
            }
        }));
        itemTouchHelper.attachToRecyclerView(photoGallery);

        photoAdapter.setPreferThumb(true);
        currentPageCode = GSCommentUtil.getPageCode(editTextMax, 0);
        // A limit of 3 turns on the adapter's bottom bar, which isFood reports and which is passed
        // on to the upload and edit screens.
        if (editTextMax == 3)
            photoAdapter.setShowBottomBar(true);
        photoAdapter.setCompact(true);
        this.extraCategoryInfoList = extraCategoryInfoList;
        this.poiId = poiId;

        // The add tile takes the same square size as a compact gallery item so it lines up with
        // the photos.
        ViewGroup.LayoutParams params = commentMediaOperateLayout.getLayoutParams();
        params.height = photoAdapter.getCompactItemWidth();
        params.width = photoAdapter.getCompactItemWidth();
        commentMediaOperateLayout.setLayoutParams(params);

        commentMediaPreview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GsClickUtils.isFastDoubleClick()) {
                    return;
                }
                actionMediaClick(poiId);
            }
        });

        // Shows the initial hint; with empty text the count is 0, so it reads 15 characters still
        // needed.
        updateTransText();
    }

    ItemTouchHelper itemTouchHelper;

    public void initSetting(boolean settingHideVideo, boolean settingIgnoreQuality) {
        this.settingHideVideo = settingHideVideo;
        this.settingIgnoreQuality = settingIgnoreQuality;
    }

    /**
     * Restores a draft: text, then appended photos, then video. Video goes last because
     * updateGallery resets the tile to the album icon, and updateVideo must then switch it to the
     * video preview when the cache holds one.
     */
    public void recoverDataFromCache(String text, List<ImageInfo> imageInfos, MediaModel cacheMediaModel) {
        setEditText(text);
        updateGallery((ArrayList<ImageInfo>) imageInfos, false);
        updateVideo(cacheMediaModel, false);
    }

    private void actionMediaClick(int poiId) {
        // A video counts here only when the stored model has a non-empty path; a model with just
        // an id takes the photo branch.
        boolean hasVideo = mediaModel != null && !TextUtils.isEmpty(mediaModel.getVideoPath());

        if (hasVideo) { // go to preview video
            Bundle bundle = new Bundle();
            bundle.putString("url", VideoPathUtil.getVideoFilePath(mediaModel.getVideoPath()));
            bundle.putString("from", "comment");
            GSGenericFragmentActivity.startForResult(fragment, COMMENT_REQUEST_CODE, GSVideoPlayerFragmentNew.class, bundle);
        } else { // go to photo upload
            // isEmpty is true when the adapter holds at least one photo or settingHideVideo is
            // set, and uploadPhoto gets its negation: the upload entry screen opens only with no
            // photos and video not hidden, otherwise the image selector.
            boolean isEmpty = photoAdapter != null && photoAdapter.getItemCount() > 0;

            if (settingHideVideo) isEmpty = true;

            uploadPhoto(!isEmpty);
        }
    }

    public ArrayList<ImageInfo> getUploadPhoto() {
        // Returns a new list, so callers can change it without altering the gallery; the ImageInfo
        // objects themselves are shared.
        return new ArrayList<>(photoAdapter.getDataList());
    }

    public MediaModel getMediaModel() {
        return mediaModel;
    }

    public boolean isFood() {
        return photoAdapter.getShowBottomBar();
    }


    /**
     * Inflates into this view and caches child views; the gallery gets its horizontal layout
     * manager here, while its adapter is set only in init.
     */
    private void findView() {
        LayoutInflater.from(context).inflate(R.layout.gs_widget_comment_content__layout, this);

        editText = findViewById(R.id.comment_texteidt);
        commentMediaContainer = findViewById(R.id.comment_media_container);
        commentMediaOperateLayout = findViewById(R.id.comment_media_operate_layout);
        commentMediaPreview = findViewById(R.id.comment_media_preview_img);
        commentMediaVideoTag = findViewById(R.id.comment_media_preview_img_video_tag);
        transTextView = findViewById(R.id.trans_textview);
        photoGallery = findViewById(R.id.comdetail_photo_gallery);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        photoGallery.setLayoutManager(mLayoutManager);

        commentPhotoUploadHint = findViewById(R.id.comment_photo_uplaod_hint);

        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.comment_texteidt) {
                    // While the text can scroll, the parent is told not to intercept touches so
                    // vertical drags scroll the text instead of its container; ACTION_UP releases
                    // that, and returning false keeps normal EditText handling.
                    if (ViewUtil.canVerticalScroll(editText)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    public void setEditText(String content) {
        editText.setText(content);
        // Moves the cursor to the end; setText also fires the text watcher once init has attached
        // it, so the hint updates.
        editText.setSelection(editText.getText().length());
    }

    /**
     * Clears only photos; the stored media model is untouched, although the tile is reset to the
     * album icon.
     */
    public void cleanImage() {
        photoAdapter.removeAll();
        photoGallery.setVisibility(GONE);
        commentMediaOperateLayout.setVisibility(VISIBLE);
        if (onGalleryChangeListener != null) onGalleryChangeListener.onGalleryUpdate(0);
        switchMediaModel(true);
        commentPhotoUploadHint.setVisibility(VISIBLE);
        updateTransText();
    }

    public void cleanVideo() {
        // Clears the model in place rather than dropping it, so the text watcher then sees no path
        // and id 0 and counts photos again.
        if (mediaModel != null)
            mediaModel.cleanData();
        switchMediaModel(true);
    }

    public void updateGallery(ArrayList<ImageInfo> imageInfos, boolean clean) {
        // clean true replaces the gallery contents; false appends, as recoverDataFromCache does.
        if (clean) {
            photoAdapter.removeAll();
        }

        if (photoGallery.getVisibility() == GONE) {
            photoGallery.setVisibility(VISIBLE);
        }

        photoAdapter.add(imageInfos);
        int count = photoAdapter.getItemCount();
        if (onGalleryChangeListener != null) onGalleryChangeListener.onGalleryUpdate(count);
        // At 15 photos the add tile hides, matching the selector limit of 15 minus the current
        // count; 12 photos leave 3 picks.
        if (count >= 15) {
            commentMediaOperateLayout.setVisibility(GONE);
        } else {
            commentMediaOperateLayout.setVisibility(VISIBLE);
        }

        // Resets the tile to the album icon and hides the video tag, even when a video model is
        // stored.
        switchMediaModel(true);
        commentPhotoUploadHint.setVisibility(count == 0 ? VISIBLE : GONE);
        updateTransText();
    }

    public void updateVideo(MediaModel mediaModel, boolean reset) {
        // The tile is made visible on every path, including the early returns below.
        commentMediaOperateLayout.setVisibility(VISIBLE);
        if (reset) {
            if (this.mediaModel != null) {
                this.mediaModel.cleanData();
            }
            switchMediaModel(true);
            return;
        }

        // With a null model, or below one with no path and id 0, the tile resets and the
        // previously stored model stays as it was.
        if (mediaModel == null) {
            switchMediaModel(true);
            return;
        }

        if (TextUtils.isEmpty(mediaModel.getVideoPath()) && mediaModel.getVideoId() == 0) {
            switchMediaModel(true);
            return;
        }

        this.mediaModel = mediaModel;
        switchMediaModel(false);
        commentPhotoUploadHint.setVisibility(GONE);
        // With a non-zero id the thumbnail string is loaded as given; otherwise it is treated as a
        // local file path and prefixed with the file scheme.
        if (mediaModel.getVideoId() != 0) {
            ImageLoaderHelper.displayImage(commentMediaPreview, mediaModel.getVideoThumb());
        } else {
            ImageLoaderHelper.displayImage(commentMediaPreview, "file://" + mediaModel.getVideoThumb());
        }

        // Video mode makes the hint ignore the photo count and treat the media requirement as met.
        updateTransText(true);
    }

    private void updateTransText(boolean isVideo) {
        String comment = editText.getText().toString();
        // length counts UTF-16 chars, so a character outside the Basic Multilingual Plane, such as
        // many emoji, counts as 2.
        int length = comment.length();

        int photoCount = 0;

        // Photo count stays 0 in video mode; the null check covers calls made before init creates
        // the adapter.
        if (!isVideo && photoAdapter != null) photoCount = photoAdapter.getItemCount();

        CharSequence sequence = getHintText(length, photoCount, settingIgnoreQuality, isVideo);
        transTextView.setText(sequence);
    }

    public void updateTransText() {
        updateTransText(false);
    }

    public void hideInputMethodWindows() {
        // Uses the application's input method service with the text box's window token to hide the
        // soft keyboard.
        InputMethodManager inputMgr =
                (InputMethodManager) CtripBaseApplication.getInstance().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null && editText != null) {
            inputMgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public String getCommentContent() {
        return editText.getText().toString();
    }


    /**
     * true shows the plain album icon without the video tag; false clears the image and shows the
     * tag, and updateVideo calls it before loading the thumbnail so the cleared drawable does not
     * replace it.
     */
    private void switchMediaModel(boolean deleteMedia) {
        if (deleteMedia) {
            commentMediaVideoTag.setVisibility(GONE);
            commentMediaPreview.setImageResource(R.drawable.album_icon);
        } else {
            commentMediaVideoTag.setVisibility(VISIBLE);
            commentMediaPreview.setImageDrawable(null);
            commentPhotoUploadHint.setVisibility(GONE);
        }
    }

    public RelativeLayout getMediaContainer() {
        return commentMediaContainer;
    }

    /**
     * true opens the upload entry screen; false opens the image selector limited to the free
     * slots, 15 minus the current photo count.
     */
    public void uploadPhoto(boolean isFirstUpload) {
        if (isFirstUpload) {
            GSUploadEnterFragment.goWithActivity(fragment, poiId, photoAdapter.getShowBottomBar(),
                    extraCategoryInfoList);
        } else {
            GSMediaSelector.openImageSelect(fragment.getActivity(), 15 - photoAdapter.getItemCount(),
                    new GSImageSimpleCallBack() {
                        @Override
                        public void onImageSelect(ArrayList<ImageInfo> dataList) {
                            ArrayList<ImageInfo> infos = new ArrayList<>();
                            // The edit screen opens at the first newly picked image: with 4 photos
                            // and 2 picked, the list has 6 entries and index is 4.
                            int index = 0;
                            if (photoAdapter != null && photoAdapter.getDataList() != null) {
                                index = photoAdapter.getDataList().size();
                                infos.addAll(photoAdapter.getDataList());
                            }
                            infos.addAll(dataList);
                            GsCommentPhotoEditActivity
                                    .goWithActivity(fragment, poiId, photoAdapter.getShowBottomBar(), index,
                                            infos, extraCategoryInfoList);
                        }
                    });
        }
    }

    /**
     * 获取提示文本
     *
     * @param textCount    点评字数
     * @param photoCount   选择的图片的张数
     * @param ignoreQualityConstraints 是否需要忽略点评质量约束
     * @param isSelectVideo 是否已选择视频，选择视频时视同图片数量已满足
     */
    private CharSequence getHintText(int textCount, int photoCount, boolean ignoreQualityConstraints, boolean isSelectVideo) {

        CharSequence hintText = "";

        // Thresholds: 1000 characters for the over-length message, 15 to publish, 60 and 3 photos
        // for a quality comment. All seven messages are built eagerly, so unused ones may hold
        // negative counts; only the chosen one is shown.
        String targetTextLength = "1000";
        String leastTextLength = "15";
        String goodTextLength = "60";
        String leastPhotoLength = "3";

        final String commentHintDesc_0 = "字数超过" + targetTextLength + "字";
        final String commentHintDesc_1 = "还差<font color='#FF6912'>" + (Integer.valueOf(leastTextLength) - textCount) + "</font>字，即可发表点评";
        final String commentHintDesc_2 = "太棒了，点评可发表。";
        final String commentHintDesc_3 = "太棒了！加把劲，还差<font color='#FF6912'>" + (Integer.valueOf(goodTextLength) - textCount) + "</font>" + "字，即可成为优质点评";
        final String commentHintDesc_4 = "太赞了，你完成了一条优质点评";
        final String commentHintDesc_5 = "还差<font color='#FF6912'>" + (Integer.valueOf(leastPhotoLength) - photoCount) + "</font>" + "张图，即可成为优质点评";
        final String commentHintDesc_6 = "太棒了！加把劲，还差<font color='#FF6912'>" + (Integer.valueOf(goodTextLength) - textCount) + "</font>" + "字，" + "<font color='#FF6912'>" + (Integer.valueOf(leastPhotoLength) - photoCount) + "</font>" + "张图，即可成为优质点评";

        // The 1000 check comes first and yields plain text; below 15 the shortfall is shown, e.g.
        // 9 characters gives 6.
        if (textCount >= Integer.valueOf(targetTextLength)) {
            hintText = commentHintDesc_0;
        } else if (textCount < Integer.valueOf(leastTextLength)) {
            // Html.fromHtml renders the font tags so the numbers show in color; messages without
            // markup are returned as plain strings.
            hintText = Html.fromHtml(commentHintDesc_1);
        } else {
            if (ignoreQualityConstraints) {
                hintText = commentHintDesc_2;
            } else {
                // From 60 characters, 3 photos or a video complete the quality goal; otherwise it
                // asks for 3 minus the photo count more photos.
                if (textCount >= Integer.valueOf(goodTextLength)) {
                    hintText = photoCount >= Integer.valueOf(leastPhotoLength) || isSelectVideo ? commentHintDesc_4 : Html.fromHtml(commentHintDesc_5);
                } else {
                    // Between 15 and 59 characters: with enough photos or a video only the missing
                    // characters are asked for, else both, e.g. 40 characters and 1 photo asks for
                    // 20 characters and 2 photos.
                    hintText = photoCount >= Integer.valueOf(leastPhotoLength) || isSelectVideo ? Html.fromHtml(commentHintDesc_3) : Html.fromHtml(commentHintDesc_6);
                }
            }
        }
        return hintText;
    }

    /**
     * Updates the hint on every edit. Video state is passed, so typing while a video is chosen
     * keeps the media treated as satisfied.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Uses the same path-or-id test that updateVideo uses to accept a model, so after
            // cleanVideo the hint counts photos again.
            updateTransText(mediaModel != null
                    && (!TextUtils.isEmpty(mediaModel.getVideoPath()) || mediaModel.getVideoId() != 0));
        }
    };
}
