/*
 * Holds the photo edit screen's images as GsFilterViewItem entries built from the launching
 * intent. A background thread checks whether the filter feature is licensed, shrinks large local
 * images and then tells the view to render. initViewWithFilter then builds one page and one
 * renderer per item and preloads bitmaps around the start page. The index-based methods drive each
 * page's renderer as the user pages, resumes or changes filters. Remote http images are shown
 * through an ImageView, and startTaskLoadImage can download them into local files.
 */
package ctrip.android.destination.view.comment.photo;

import ctrip.android.destination.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsFilterItem;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.view.comment.photo.filter.GsFilterRepository;
import ctrip.android.destination.view.comment.photo.filter.GsFilterUtils;
import ctrip.android.destination.view.comment.photo.filter.GsImageDisplayRender;
import ctrip.android.destination.view.comment.util.GsImageUtil;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSBitmapUtils;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.pic.album.filter.STLicenseUtils;
import ctrip.business.pic.picupload.ImagePickerUtil;
import ctrip.business.util.Feature_Type;
import ctrip.business.util.PackageUtil;
import ctrip.foundation.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GsPhotoEditPresenter {

    // Files below this size (bytes) are used as they are
    private static final long GS_FILTER_MAX_FILESIZE_FOR_USER = 204800L;
    // Target resolution of the thumbnail created for large images
    private static final int GS_FILTER_MAX_IMAGE_RESOLUTION = 1200;

    /**
     * Positions in this list are the page indexes used by every index-based method; removeDisplay
     * shifts all later pages down by one.
     */
    private ArrayList<GsFilterViewItem> infoList = new ArrayList<GsFilterViewItem>();
    private ArrayList<CommentExtraCatagroyInfoModel> categoryInfoList = new ArrayList<CommentExtraCatagroyInfoModel>();
    private HashMap<String, Object> traceParamMap = new HashMap<>();
    /**
     * Set to true by the background check just before it calls renderView.
     */
    public boolean checkEnd = false;
    private boolean filterEnable = true;
    /**
     * Cleared by detachView. The background loop reads it before each image and again before
     * calling back, so it stops early once the view is gone.
     */
    private boolean isViewAttached = true;

    private IGsPhotoEditView mPhotoView;
    private boolean isFood;
    private int originPhotoIndex;

    GsPhotoEditPresenter(IGsPhotoEditView view, Intent intent) {
        isFood = intent.getBooleanExtra("is_food", false);
        traceParamMap.put("poiID", intent.getIntExtra("poiId", 0));

        // When a saved filtered file still exists, filterModel is restored from filterInfo so the
        // earlier filter counts as already applied. Every image is wrapped, whether or not it has
        // a filter.
        ArrayList<ImageInfo> tempI = (ArrayList<ImageInfo>) intent
                .getSerializableExtra("all_image_list");
        if (tempI != null) {
            for (ImageInfo m : tempI) {
                if (m.filterPath != null
                        && FileUtil.isFileExist(m.filterPath)
                        && m.filterInfo != null) {
                    m.filterModel = m.filterInfo.getModel();
                }
                infoList.add(new GsFilterViewItem(m));
            }
        }
        // getSerializableExtra returns null when the extra is absent, so this list can be null.
        categoryInfoList = (ArrayList<CommentExtraCatagroyInfoModel>) intent
                .getSerializableExtra("key_extra_category_info");

        mPhotoView = view;
        // Not checked against the list size here; the preload in initViewWithFilter does its own
        // bounds checks.
        originPhotoIndex = intent.getIntExtra("img_page_index", 0);
    }

    boolean isFilterEnable() {
        return filterEnable;
    }

    void checkLicense() {
        // filterEnable is first set from the feature flag on the calling thread. The worker thread
        // may later turn it off after the license check, so a read before renderView can still see
        // the earlier value.
        filterEnable = PackageUtil.hasFeature(Feature_Type.TYPE_ST_FILTER);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (filterEnable) {
                    if (!STLicenseUtils.checkLicense(mPhotoView.getContext())) {
                        filterEnable = false;
                    }
                }

                for (int i = 0; i < infoList.size(); i++) {
                    if (!isViewAttached) {
                        return;
                    }

                    GsFilterViewItem gsi = infoList.get(i);
                    ImageInfo imageInfo = gsi.imageInfo();

                    // Remote images have no local file to measure.
                    if (imageInfo.allPath != null
                            && imageInfo.allPath.startsWith("http")) {
                        continue;
                    }

                    // Images already measured or shrunk by an earlier run are not processed again.
                    if (imageInfo.sizeChecked || imageInfo.thumbnailed) {
                        continue;
                    }

                    long size = ctrip.business.pic.compress.common.FileUtil.getSizeInBytes(imageInfo.allPath);

                    // Example: a 150 000-byte file is below the 204 800-byte limit, so it is kept
                    // as it is and marked sizeChecked.
                    if (size < GS_FILTER_MAX_FILESIZE_FOR_USER) {
                        imageInfo.sizeChecked = true;
                        continue;
                    }

                    // Larger files are shrunk only when GsFilterUtils judges the image big enough.
                    // Otherwise allPath stays unchanged and sizeChecked stays false, so a later
                    // run checks the file again.
                    if (GsFilterUtils.isBigEnough(imageInfo.allPath)) {

                        String tempPath = GsFilterUtils.getFilterCropSavePath();
                        if (tempPath != null) {
                            String resize = ImagePickerUtil.createThumbnail(
                                    imageInfo.allPath, tempPath,
                                    GS_FILTER_MAX_IMAGE_RESOLUTION);

                            // On success the original's EXIF data is copied onto the thumbnail
                            // before allPath switches to it. If no thumbnail was produced, an
                            // existing thumbPath is used instead.
                            if (resize != null && FileUtil.isFileExist(resize)) {
                                GsImageUtil.saveExif(imageInfo.allPath, resize);
                                imageInfo.allPath = resize;
                                imageInfo.thumbnailed = true;

                            } else if (imageInfo.thumbPath != null
                                    && FileUtil
                                    .isFileExist(imageInfo.thumbPath)) {
                                imageInfo.allPath = imageInfo.thumbPath;
                                imageInfo.thumbnailed = true;
                            }
                        } else if (imageInfo.thumbPath != null
                                && FileUtil.isFileExist(imageInfo.thumbPath)) {
                            imageInfo.allPath = imageInfo.thumbPath;
                            imageInfo.thumbnailed = true;
                        }
                    }
                }

                // renderView is called on this worker thread, not on the main thread.
                if (isViewAttached && mPhotoView != null) {
                    checkEnd = true;
                    mPhotoView.renderView();
                }
            }
        }).start();
    }

    void detachView() {
        isViewAttached = false;
        this.mPhotoView = null;
    }

    /**
     * Builds one page view per item, in list order, so page i in displayViewList matches infoList
     * index i. Every item gets a renderer, including remote ones, so imageDisplay() is non-null
     * for each item after this call.
     */
    void initViewWithFilter(Context mContext, ArrayList<View> displayViewList) {
        GLSurfaceView glSurfaceView;
        ImageView imageView;
        for (int i = 0; i < infoList.size(); i++) {
            View v = LayoutInflater.from(mContext).inflate(
                    R.layout.gs_layout_photo_edit_item_view, null);
            glSurfaceView = (GLSurfaceView) v
                    .findViewById(R.id.imgview_filter_surface);
            imageView = (ImageView) v.findViewById(R.id.imgview_filter_image);
            GsImageDisplayRender imageDisplay = new GsImageDisplayRender(
                    mContext, glSurfaceView, filterEnable);
            GsFilterViewItem gsImageInfo = infoList.get(i);
            ImageInfo imageInfo = gsImageInfo.imageInfo();

            if (imageInfo.allPath != null
                    && imageInfo.allPath.startsWith("http")) {
                imageView.setVisibility(View.VISIBLE);
                try {
                    ImageLoaderHelper.displayImage(imageView, imageInfo.allPath);
                } catch (Exception e) {
                }
            } else {
                imageDisplay.setOriginPath(imageInfo.allPath);
                String model = imageInfo.filterInfo != null ? imageInfo.filterInfo.getModel() : null;
                imageDisplay.setFilterStyle(model);
                // The stored model is applied only when the filter feature is enabled; otherwise
                // the local image is shown unfiltered.
                if (filterEnable && !TextUtils.isEmpty(model)) {
                    imageDisplay.enableFilter(true);
                } else {
                    imageDisplay.enableFilter(false);
                }
            }
            displayViewList.add(v);
            gsImageInfo.setImageDisplay(imageDisplay);
        }

        // Preloads the start page and the pages on each side. Example: start index 2 with 5 items
        // loads pages 1, 2 and 3.
        if (originPhotoIndex < infoList.size()) {
            infoList.get(originPhotoIndex).imageDisplay().getImageBitmap();
        }

        if (originPhotoIndex > 0
                && originPhotoIndex - 1 < infoList.size()) {
            infoList.get(originPhotoIndex - 1).imageDisplay().getImageBitmap();
        }

        if (originPhotoIndex + 1 < infoList.size()) {
            infoList.get(originPhotoIndex + 1).imageDisplay().getImageBitmap();
        }
    }

    int getOriginPhotoIndex() {
        return originPhotoIndex;
    }

    /**
     * Builds a new list, but it holds the same ImageInfo objects, so changes made through it show
     * up here.
     */
    ArrayList<ImageInfo> photoList() {
        ArrayList<ImageInfo> imagePathList = new ArrayList<ImageInfo>();
        for (GsFilterViewItem item : infoList) {
            imagePathList.add(item.imageInfo());
        }
        return imagePathList;
    }

    /**
     * Returns true as soon as any item reports a filtered image that still needs saving.
     */
    boolean hasNeedSaveImage() {
        for (GsFilterViewItem item : infoList) {
            ImageInfo imageInfo = item.imageInfo();
            if (imageInfo != null && imageInfo.needSaveFilterImage()) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<GsFilterViewItem> infoList() {
        return infoList;
    }

    void displayItemVisible(int index, boolean visible) {
        if (index >= 0 && index < infoList.size()) {
            GsImageDisplayRender d = infoList.get(index).imageDisplay();
            if (d != null) {
                if (visible) {
                    d.visible();
                } else {
                    d.invisible();
                }
            }
        }
    }

    /**
     * Acts only on the first page.
     */
    void dispatchVisibleFirstFrame() {
        if (!infoList.isEmpty()) {
            GsImageDisplayRender d = infoList.get(0).imageDisplay();
            if (d != null) {
                d.visibleWindow();
            }
        }
    }

    void displayItemOnResume(int index) {
        if (index >= 0 && index < infoList.size()) {
            GsImageDisplayRender d = infoList.get(index).imageDisplay();
            if (d != null) {
                d.onResume();
            }
        }
    }

    void loadBitmap(int index) {
        // Index 0 is excluded here, while displayItemOnResume accepts it.
        if (index > 0 && index < infoList.size()) {
            infoList.get(index).loadBitmap();
        }
    }

    void refreshView(int index) {
        if (index > 0 && index < infoList.size()) {
            GsImageDisplayRender d = infoList.get(index).imageDisplay();
            if (d != null) {
                d.onResume();
                d.refreshDisplay();
            }
        }
    }

    /**
     * Changes one page's renderer only. Unlike applyAllFilter, it does not write the model into
     * ImageInfo.filterInfo.
     */
    void refreshView(int index, String model) {
        if (index >= 0 && index < infoList.size()) {
            GsImageDisplayRender d = infoList.get(index).imageDisplay();
            if (d != null) {
                d.setFilterStyle(model);
                d.enableFilter(!TextUtils.isEmpty(model));
                d.onResume();
                d.refreshDisplay();
            }
        }
    }

    /**
     * Writes the model into every item's filterInfo and renderer. An empty model turns the filter
     * off on all pages.
     */
    void applyAllFilter(String model) {
        for (GsFilterViewItem item : infoList) {
            item.setFilterModel(model);
        }
    }

    /**
     * Frees the page's bitmap before dropping the item. Every later page then moves down one
     * index.
     */
    void removeDisplay(int index) {
        if (index < infoList.size()) {
            GsFilterViewItem item = infoList.get(index);
            if (item.imageDisplay() != null) {
                item.imageDisplay().recycleImageBitmap();
            }
            infoList.remove(index);
        }
    }

    List<GsFilterItem> getFilterInfoList() {
        // Needs an attached view, because mPhotoView is null after detachView.
        return GsFilterRepository.getThumbData(mPhotoView.getContext(), isFood);
    }

    boolean isFood() {
        return isFood;
    }

    ArrayList<CommentExtraCatagroyInfoModel> getAllCategoryInfoList() {
        return categoryInfoList;
    }

    ImageInfo getCurrentImageInfo(int mPageIndex) {
        if (infoList.size() > mPageIndex) {
            return infoList.get(mPageIndex).imageInfo();
        } else {
            return null;
        }
    }

    boolean hasPhotoWithFilter() {
        // Returns false while the filter feature is off. Otherwise returns true if any item's
        // filterInfo holds a non-empty model.
        if (!filterEnable) {
            return false;
        }

        boolean applyFilter = false;
        if (infoList != null) {
            for (GsFilterViewItem item : infoList) {
                String path = item.imageInfo().filterInfo != null ? item.imageInfo().filterInfo.getModel() : null;
                if (!TextUtils.isEmpty(path)) {
                    applyFilter = true;
                    break;
                }
            }
        }
        return applyFilter;
    }


    /**
     * Downloads each remote image synchronously through the image loader and saves it to a local
     * file, so each step blocks until its download finishes.
     */
    void startTaskLoadImage() {
        for (int i = 0; i < infoList.size(); i++) {
            GsFilterViewItem item = infoList.get(i);
            ImageInfo imageInfo = item.imageInfo();
            if (imageInfo.allPath != null
                    && imageInfo.allPath.startsWith("http")) {
                Bitmap btm = CtripImageLoader.getInstance().loadBitmapSync(
                        imageInfo.allPath, null);
                String path = null;
                // An image that fails to load is skipped and keeps its http path.
                if (btm == null || btm.isRecycled()) {
                    continue;
                }
                path = GSBitmapUtils.saveBitmapToFile(btm);
                // allPath switches only when the saved file exists.
                if (path != null && new File(path).exists()) {
                    imageInfo.allPath = path;
                }
                if (item.imageDisplay() != null
                        && item.imageDisplay().isAlive()) {
                    item.imageDisplay().setOriginPath(path);
                }
            }
        }
    }

    /**
     * Reuses the shared parameter map, which also carries poiID. Each call overwrites the position
     * and name values left by the previous event.
     */
    void traceFilterClick(int position, String filterName) {
        traceParamMap.put("filterPosition", position);
        traceParamMap.put("filterName", filterName);
        TraceUtil.logDevTrace("c_gs_comment_photo_addfilter", traceParamMap);
    }

    /**
     * Builds comma-separated positions from firstVisibleItem to end, with the matching filter
     * names; for example 0 to 2 gives "0,1,2". A position past the end of filterItemList adds no
     * name but still adds its comma, so the names stay aligned with the positions. Errors during
     * building are ignored, and whatever text was built is logged.
     */
    void traceFilterExposure(int firstVisibleItem, int end,
                             List<GsFilterItem> filterItemList) {
        StringBuffer stringBuffer1 = new StringBuffer();
        StringBuffer stringBuffer2 = new StringBuffer();
        try {
            for (int i = firstVisibleItem; i <= end; i++) {
                stringBuffer1.append(i);
                if (i < filterItemList.size()) {
                    stringBuffer2.append(filterItemList.get(i).getSelfName());
                }
                if (i != end) {
                    stringBuffer1.append(",");
                    stringBuffer2.append(",");
                }
            }
        } catch (Exception e) {
        }
        traceParamMap.put("filterPosition", stringBuffer1.toString());
        traceParamMap.put("filterName", stringBuffer2.toString());
        TraceUtil.logDevTrace("o_gs_comment_photo_addfilter", traceParamMap);
    }


}
