/*
 * Runs the photo editor screen on top of a presenter that owns the photo data. goWithActivity
 * packs the extras, and onCreate wires the buttons and page listener, builds GsPhotoEditPresenter
 * from the intent and starts the license check. Once renderView is called, the pager gets one
 * prebuilt view per photo and image loading starts on a background thread. pageIndex,
 * displayViewList and presenter.infoList() are shared by every handler, and the two lists must
 * stay index-aligned. Deleting or finishing returns presenter.photoList() as the result.
 */
package ctrip.android.destination.view.comment.photo;

import ctrip.android.destination.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsFilterItem;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.comment.photo.adapter.GsFilterDemoAdapter;
import ctrip.android.destination.view.comment.photo.listener.GsOnItemClickListener;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment's photo editor: pages through the picked photos, lets each take a filter (when the
 * filters are available) and a category tag, drops photos, and hands the list back to the editor
 * as "piclist" on done.
 */
public class GsCommentPhotoEditActivity extends GSBaseActivity implements IGsPhotoEditView {

    /**
     * The code the calling fragment's onActivityResult receives alongside the "piclist" result
     * sent by done.
     */
    public static final int REQUEST_CODE = 666;

    private GsPhotoEditPresenter presenter;
    /**
     * One page view per photo, filled by presenter.initViewWithFilter. Index i must describe the
     * same photo as presenter.infoList().get(i), so deleteCurrent removes from both at the same
     * index.
     */
    private final ArrayList<View> displayViewList = new ArrayList<View>();
    private ViewPager pager;
    private TextView indexText;
    private View filterLayout;
    private GsFilterDemoAdapter filterAdapter;
    /**
     * The page currently shown. It starts at presenter.getOriginPhotoIndex() and changes only in
     * onPageSelected and deleteCurrent.
     */
    private int pageIndex;

    /**
     * Opens the editor for a fragment's result: the photos, the one shown first, whether they
     * belong to a restaurant (food tags), and the photo categories to tag with.
     */
    public static void goWithActivity(Fragment fragment, int poiId, boolean isFood, int index, ArrayList<ImageInfo> imageList,
                                      ArrayList<CommentExtraCatagroyInfoModel> categoryInfoList) {
        // These extras reach GsPhotoEditPresenter through the intent handed to it in onCreate.
        Intent intent = new Intent(fragment.getActivity(), GsCommentPhotoEditActivity.class);
        intent.putExtra("poiId", poiId);
        intent.putExtra("is_food", isFood);
        intent.putExtra("img_page_index", index);
        intent.putExtra("all_image_list", imageList);
        intent.putExtra("key_extra_category_info", categoryInfoList);
        // Started from the fragment rather than its activity, so the result is delivered to that
        // fragment's onActivityResult.
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gs_comment_photo_edit_activity);
        pager = (ViewPager) findViewById(R.id.gs_photo_edit_pager);
        indexText = (TextView) findViewById(R.id.gs_photo_edit_index);
        filterLayout = findViewById(R.id.gs_photo_edit_filter_layout);
        findViewById(R.id.gs_photo_edit_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.gs_photo_edit_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        findViewById(R.id.gs_photo_edit_apply_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickApplyAll();
            }
        });
        findViewById(R.id.gs_photo_edit_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTagDialog();
            }
        });
        findViewById(R.id.gs_photo_edit_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrent();
            }
        });
        // pageIndex still holds the old page when the first call hides it; only then is it moved,
        // the new bitmap loaded and the new page made visible. Reordering would hide the page just
        // selected.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.displayItemVisible(pageIndex, false);
                pageIndex = position;
                presenter.loadBitmap(position);
                presenter.displayItemVisible(position, true);
                showPage();
            }
        });
        // The pager has no adapter until renderView runs, so the page listener above cannot fire
        // before presenter is assigned.
        presenter = new GsPhotoEditPresenter(this, getIntent());
        // Read before checkLicense, because renderView uses pageIndex for the starting page.
        pageIndex = presenter.getOriginPhotoIndex();
        presenter.checkLicense();
    }

    @Override
    protected boolean isDefaultEnabled() {
        return false;
    }

    @Override
    public void renderView() {
        // runOnUiThread lets this be called from any thread. The isFinishing check skips building
        // views for an activity that is already closing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // displayViewList must be filled before the adapter is set, because getCount reads
                // its size.
                presenter.initViewWithFilter(GsCommentPhotoEditActivity.this, displayViewList);
                pager.setAdapter(new PhotoPagerAdapter());
                // Jumps to the starting page without animation. That page is made visible and
                // labeled here directly, and onPageSelected handles later page changes.
                pager.setCurrentItem(pageIndex, false);
                presenter.dispatchVisibleFirstFrame();
                showPage();
                if (presenter.isFilterEnable()) {
                    initFilterSampleView(presenter.getFilterInfoList(), false);
                } else {
                    checkLicenseFail();
                }
                // Image loading runs on a separate unnamed thread so the main thread stays free.
                // No reference to it is kept.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        presenter.startTaskLoadImage();
                    }
                }).start();
            }
        });
    }

    @Override
    public void initFilterSampleView(List<GsFilterItem> filterItemList, boolean isNone) {
        // Shows the filter row as a horizontal list. A click logs the choice, saves the filter
        // model on the shown photo's info, then redraws that page.
        filterLayout.setVisibility(View.VISIBLE);
        RecyclerView list = (RecyclerView) findViewById(R.id.gs_photo_edit_filter_list);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new GsFilterDemoAdapter(this, filterItemList);
        filterAdapter.setOnItemClickListener(new GsOnItemClickListener<GsFilterItem>() {
            @Override
            public void onItemClick(int position, GsFilterItem model) {
                presenter.traceFilterClick(position, model.getSelfName());
                // Writing to the info at pageIndex ties the filter to the photo rather than to the
                // page position.
                presenter.infoList().get(pageIndex).setFilterModel(model.getModel());
                presenter.refreshView(pageIndex, model.getModel());
            }
        });
        list.setAdapter(filterAdapter);
    }

    @Override
    public void checkLicenseFail() {
        // When filters are unavailable the row is hidden and filterAdapter stays null, so
        // onClickApplyAll returns at once.
        filterLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClickApplyAll() {
        // There is no selection to apply before initFilterSampleView has built the adapter.
        if (filterAdapter == null) {
            return;
        }
        String model = filterAdapter.getSelectedFilter().getModel();
        // The selected model is stored on every photo first, then each page from 0 to size-1 is
        // redrawn with it.
        presenter.applyAllFilter(model);
        for (int i = 0; i < presenter.infoList().size(); i++) {
            presenter.refreshView(i, model);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void showPage() {
        int count = presenter.infoList().size();
        // For example, pageIndex 2 with 5 photos formats the label with 3 and 5. An empty list
        // shows a blank label.
        indexText.setText(count == 0 ? "" : getString(R.string.gs_photo_edit_index, pageIndex + 1, count));
        ImageInfo current = presenter.getCurrentImageInfo(pageIndex);
        TextView tag = (TextView) findViewById(R.id.gs_photo_edit_tag);
        // The tag button shows the photo's category name, or the default label when there is no
        // photo, no category or an empty name.
        if (current != null && current.pictureCatagroyInfoModel != null && !TextUtils.isEmpty(current.pictureCatagroyInfoModel.catagroyName)) {
            tag.setText(current.pictureCatagroyInfoModel.catagroyName);
        } else {
            tag.setText(R.string.gs_photo_edit_tag);
        }
        // Moves the filter row's selection to the filter stored on the photo now shown.
        if (filterAdapter != null && current != null && current.filterInfo != null) {
            filterAdapter.updateSelectedItem(current.filterInfo.getModel());
        }
    }

    private void showTagDialog() {
        ImageInfo current = presenter.getCurrentImageInfo(pageIndex);
        ArrayList<CommentExtraCatagroyInfoModel> categories = presenter.getAllCategoryInfoList();
        // No dialog opens without a current photo or without categories to choose from.
        if (current == null || categories == null || categories.isEmpty()) {
            return;
        }
        GsPhotoTagDialogFragment.newInstance(current, categories, new GsPhotoTagDialogFragment.OnFoodTagChangeListener() {
            @Override
            public void onChange(String foodName) {
                // Only the label is refreshed after a tag change.
                showPage();
            }
        }).show(getSupportFragmentManager(), "GsPhotoTagDialogFragment");
    }

    private void deleteCurrent() {
        // Guards against an index past the end, for example when the list is already empty.
        if (pageIndex >= presenter.infoList().size()) {
            return;
        }
        // The presenter's entry and the page view are removed at the same index to keep the two
        // lists aligned.
        presenter.removeDisplay(pageIndex);
        displayViewList.remove(pageIndex);
        // Removing the last photo ends the editor, returning the list from presenter.photoList()
        // as an OK result.
        if (presenter.infoList().isEmpty()) {
            done();
            return;
        }
        // Clamps to the new last index. Deleting index 2 of 3 photos leaves 2 and moves to index
        // 1. Deleting index 0 stays at 0, which now shows the former second photo.
        pageIndex = Math.min(pageIndex, presenter.infoList().size() - 1);
        // With getItemPosition returning POSITION_NONE, this makes the pager drop and re-create
        // every page from displayViewList.
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(pageIndex, false);
        showPage();
    }

    private void done() {
        Intent data = new Intent();
        // "piclist" is the key the caller reads in its result.
        data.putExtra("piclist", presenter.photoList());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity tears down, so it no longer holds this
        // view.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Pages are the prebuilt views in displayViewList. They are added to and removed from the
     * container, never inflated here.
     */
    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return displayViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = displayViewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as changed forces a full rebuild after a deletion, so no stale
            // view stays at a shifted index.
            return POSITION_NONE;
        }
    }
}
