/*
 * Tag picker for the note being edited. initData takes the shared edit view model and starts a tag
 * search. Its callback fills tagList and seeds selectedTags from the model. Grid taps then toggle
 * entries in selectedTags and set tagChanged. Nothing reaches the model until the title button
 * calls syncTagsToModel and notifies listener, and a back press with pending changes shows a
 * confirm dialog first.
 */
package ctrip.android.destination.view.travels.edit;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.JournalTagModel;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.travels.model.ItineraryEditViewModel;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.base.logical.component.widget.CtripTitleView;

import java.util.ArrayList;

/**
 * 标签编辑页面
 *
 */
public class AddTagFragment extends GSBaseFragment implements AdapterView.OnItemClickListener {

    FrameLayout4Loading loadingView; // 加载动画

    private GridView gridView; // 标签grid

    /**
     * onItemClick reads this list by grid position, so it has to stay in the order the grid shows.
     */
    ArrayList<JournalTagModel> tagList = new ArrayList<>(); // 标签列表

    TagAdapter adapter; // 适配器

    /**
     * Working selection keyed by tagId, so each tag is held at most once; it reaches the model
     * only on confirm.
     */
    SparseArray<JournalTagModel> selectedTags = new SparseArray<>();

    /**
     * Set on every grid tap and cleared only after a confirmed sync; onBack uses it to decide
     * whether to prompt.
     */
    boolean tagChanged = false;

    ItineraryEditViewModel viewModel;
    /**
     * Notified after the tags are synced. If it is null, the title button closes the page without
     * writing the tags.
     */
    TagSelectListener listener;


    @Override
    public View initView(View inflatedView, ViewGroup container, Bundle savedInstanceStat) {
        View view = layoutInflater().inflate(R.layout.dest_gs_itinerary_add_tag, null);
        loadingView = (FrameLayout4Loading) view.findViewById(R.id.loading);
        gridView = (GridView) view.findViewById(R.id.tag_grid);
        titleView = (CtripTitleView) view.findViewById(R.id.tile_tv);
        titleView.setOnTitleClickListener(titleClickListener);
        adapter = new TagAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public boolean onBack() {
        // Returning true consumes the back press while the dialog is shown, so leaving happens
        // only through the dialog's confirm action.
        if (tagChanged) {
            DialogHelper.showDialog(getActivity(), "标签尚未保存，确定要离开当前页面？", "确定", "取消", new AddTagFragment$2(this), null);
            return true;
        }
        return false;
    }

    /**
     * 点击事件
     *
     * @param adapterView parent view
     * @param view        view
     * @param position    click position
     * @param id          id
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TagViewHolder tagHolder = (TagViewHolder) view.getTag();
        TextView tagText = tagHolder.tagText;
        JournalTagModel tag = tagList.get(position);
        // This is a toggle. A tag already keyed in selectedTags is removed and drawn unselected;
        // otherwise it is added and drawn pressed. Tapping tag id 7 twice leaves it unselected.
        if (selectedTags.indexOfKey(tag.tagId) >= 0) {
            selectedTags.remove(tag.tagId);
            tagText.setBackgroundResource(R.drawable.destination_ite_tag_shape);
        } else {
            selectedTags.put(tag.tagId, tag);
            tagText.setBackgroundResource(R.drawable.destination_ite_tag_shape_pressed);
        }
        tagChanged = true;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // viewModel must be set here, because the search callback reads it to seed the selection.
        viewModel = TrNoteEditFragment.getEditViewModel();
        searchTags();
    }

    /**
     * 查询所有标签
     */
    private void searchTags() {
        DestinationSender.getDistrictJournalSender().searchDistrictTag(new AddTagFragment$3(this), 0);
    }

    private CtripTitleView titleView; // 标题

    // 标题点击事件
    private CtripTitleView.OnTitleClickListener titleClickListener = new AddTagFragment$1(this);

    /**
     * Replaces the model's tagList with the selected tags in SparseArray key order, so they end up
     * sorted by ascending tagId. It returns the same model it was given.
     */
    final ItineraryEditViewModel syncTagsToModel(SparseArray<JournalTagModel> selectedTags, ItineraryEditViewModel viewModel) {
        viewModel.tagList.clear();
        for (int i = 0; i < selectedTags.size(); i++) {
            viewModel.tagList.add(selectedTags.get(selectedTags.keyAt(i)));
        }
        tagChanged = true;
        return viewModel;
    }

    /**
     * The inverse of syncTagsToModel: it clears the array and refills it from the model's tags
     * keyed by tagId. If the model repeats an id, only the last one is kept.
     */
    final SparseArray<JournalTagModel> loadTagsFromModel(SparseArray<JournalTagModel> selectedTags, ItineraryEditViewModel viewModel) {
        selectedTags.clear();
        for (JournalTagModel tag : viewModel.tagList) {
            selectedTags.put(tag.tagId, tag);
        }
        return selectedTags;
    }


}
