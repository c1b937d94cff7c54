/*
 * Lets the user pick up to ten named tags for a comment, choosing from candidates passed in the
 * arguments or typing new ones, and returns the picks to the calling fragment as an activity
 * result. Picked tags appear as chips in a flow layout ahead of an edit text. Typing switches the
 * screen from the recommended-tag grid to a filtered list whose first row adds the typed text as a
 * new tag. Every pick goes through addOneTag and every delete press through doDeleteAction, which
 * share lastWords and times to decide when a delete removes the last chip. tagAdded and the chip
 * views are kept in the same order, so chip i is child i of searchTagsView.
 */
package ctrip.android.destination.view.comment;

import ctrip.android.destination.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroySubInfoModel;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.util.ViewUtil;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.flow.FlowLayout;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.DetectDelEventEditText;
import ctrip.foundation.imm.CtripInputMethodManager;

import java.util.ArrayList;
import java.util.List;

public class GSCommentChooseFragment extends GSBaseFragment implements View.OnClickListener {

    /**
     * Replaced by the argument list in onCreate; addOneTag appends typed tags with id 0 here, so
     * later searches can find them.
     */
    private ArrayList<CommentExtraCatagroySubInfoModel> stagsAll = new ArrayList<>() ;//所有可选的标签， 包含上次传下来的以及新添加的

    /**
     * Index-aligned with the first children of searchTagsView, capped at ten entries;
     * deliverResult returns a copy of it.
     */
    private List<CommentExtraCatagroySubInfoModel> tagAdded = new ArrayList<>();//这个页面中已选择的标签

    private List<CommentExtraCatagroySubInfoModel> tagsPassed = new ArrayList<>();//上个页面已经选择的标签

    private DetectDelEventEditText searchEdit;

    private FlowLayout searchTagsView;

    private ViewGroup recommendContainer;

    private FlowLayout recommendTags;

    private ListView searchResultList;

    private State state = State.REC_TAGS;

    /**
     * Text of the edit field as last recorded by the watcher or a delete press. It starts
     * non-empty, so the first doDeleteAction call on an empty field only records the empty text
     * instead of removing a chip.
     */
    private String lastWords = "something";

    private View done;
    private View back;

    /**
     * Intent extra key under which deliverResult returns an ArrayList of the picked tags.
     */
    public static final String SELECTED_TAGS = "SELECTED_TAGS";

    /**
     * Request code goWithActivity passes when starting this screen for a result.
     */
    public static final int REQUEST_CODE = 0x1129;

    /**
     * Packs the candidate list of extraInfoKey and the already picked tags under the keys onCreate
     * reads, then starts this fragment in a generic host activity for a result.
     */
    public static void goWithActivity(Fragment frag, CommentExtraCatagroyInfoModel extraInfoKey, ArrayList<CommentExtraCatagroySubInfoModel> tags) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_extra_category_info", extraInfoKey.subInfoList);
        bundle.putSerializable("key_extra_selected", tags);

        GSGenericFragmentActivity.startForResult(frag, REQUEST_CODE, GSCommentChooseFragment.class, bundle);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.done) {
            deliverResult();
            TraceUtil.write("c_save");
        } else if (v.getId() == R.id.iv_back) {
            // Back finishes without calling setResult, so picks made here are not returned.
            getActivity().finish();
            CtripInputMethodManager.hideSoftInput(searchEdit);
        }
    }

    private void deliverResult() {
        Intent intent = new Intent();
        // A new ArrayList is built because tagAdded is typed as List and putExtra needs a
        // Serializable value.
        intent.putExtra(SELECTED_TAGS, new ArrayList<>(tagAdded));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        CtripInputMethodManager.hideSoftInput(searchEdit);
    }

    /**
     * Registered on searchEdit in prepareWork; feeds delete key events into doDeleteAction.
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only ACTION_DOWN is handled, before the edit text deletes, as with the soft
            // keyboard's delete, so one key press counts once and not twice; returning
            // false lets the edit text still process the key.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                return doDeleteAction();
            }
            return false;
        }
    };

    /**
     * Second route into doDeleteAction, through the delete callback of the custom edit text.
     */
    private DetectDelEventEditText.OnDelKeyEventListener delKeyEventListener = new DetectDelEventEditText.OnDelKeyEventListener() {
        @Override
        public void onDeleteEvent() {
            doDeleteAction();
        }
    };

    /**
     * Runs search on each change, then records the new text in lastWords. It is attached after the
     * passed tags are replayed, so their setText calls in addOneTag trigger no search.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, int start, int before, int count) {
            search(s.toString());
            lastWords = searchEdit.getText().toString();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CtripStatusBarUtil.setStatusBarForWhiteTitleBar(getActivity());
        TraceUtil.changePageCode("comments_write_dish");
        // Both lists are replaced by the argument lists, so the field defaults only matter when
        // there are no arguments.
        Bundle bun = getArguments();
        if (bun != null) {
            stagsAll = (ArrayList<CommentExtraCatagroySubInfoModel>) bun.getSerializable("key_extra_category_info");
            tagsPassed = (ArrayList<CommentExtraCatagroySubInfoModel>)bun.getSerializable("key_extra_selected");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_cmt_choose, null);

        searchTagsView = view.findViewById(R.id.search_tags);
        recommendContainer = view.findViewById(R.id.recommend_container);
        recommendTags = view.findViewById(R.id.recommend_tags);
        searchResultList = view.findViewById(R.id.result_list);
        done = view.findViewById(R.id.done);
        back = view.findViewById(R.id.iv_back);

        //没有可选标签时，隐藏标题
        if (stagsAll.size() == 0) {
            View tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setVisibility(View.GONE);
        }

        // Starts with the recommended grid shown and the result list hidden.
        changeState(state);

        // Must run before search, since it creates searchEdit, which search and changeHint use.
        prepareWork();

        search("");

        init();

        return view;
    }

    /**
     * Builds one clickable chip per candidate in stagsAll. It runs once, so tags later appended to
     * stagsAll reach the user only through the search list.
     */
    private void init() {
        for (final CommentExtraCatagroySubInfoModel model : stagsAll) {
            View tagView = ViewUtil.inflateTagTextView(model.catagroyName, getActivity());
            recommendTags.addView(tagView, ViewUtil.getTagLayoutParams());
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addOneTag(model);
                    TraceUtil.write("c_choose_dish");
                }
            });
        }
    }

    /**
     * 搜索标签
     *
     * @param content   搜索内容
     */
    private void search(String content) {
        // Empty text shows the grid and keeps the old adapter; other text builds a new adapter
        // over a fresh filtered list. E.g. with candidates "fish soup" and "rice", typing "fish"
        // lists the add-new row for "fish", then "fish soup".
        boolean hasContent = !TextUtils.isEmpty(content);
        changeState(hasContent ? State.REC_LIST : State.REC_TAGS);
        if (hasContent) {
            searchResultList.setAdapter(new SimpleListAdapter(getActivity(), seachlist(content), searchEdit.getText().toString()));
        }
        changeHint();
    }

    /**
     * 按照搜索内容过滤
     *
     * @param content   搜索内容
     */
    private ArrayList<CommentExtraCatagroySubInfoModel> seachlist(String content) {
        // Case-sensitive substring match on the name. A new list is returned, so the row the
        // adapter prepends never lands in stagsAll.
        ArrayList<CommentExtraCatagroySubInfoModel> list = new ArrayList<>();
        for (CommentExtraCatagroySubInfoModel temp : stagsAll) {
            if (temp.catagroyName.contains(content)) {
                list.add(temp);
            }
        }
        return list;
    }

    /**
     * Replays the passed tags through addOneTag, making them chips at indices 0 to n-1, and only
     * then appends the edit text, so it stays the last child of the flow layout.
     */
    private void prepareWork() {
        searchEdit = ViewUtil.inflateTagEditText(getActivity());
        searchEdit.setDelKeyEventListener(delKeyEventListener);
        for (CommentExtraCatagroySubInfoModel model : tagsPassed) {
            addOneTag(model);
        }
        searchTagsView.addView(searchEdit, ViewUtil.getTagLayoutParams());
        searchEdit.setOnKeyListener(keyListener);
        searchEdit.addTextChangedListener(textWatcher);

        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vv) {
                TraceUtil.write("c_focusinput");
            }
        });

        done.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * 添加标签，比如推荐标签，搜索选择的标签都走这里
     *
     * @param tag
     */
    private void addOneTag(CommentExtraCatagroySubInfoModel tag) {
        //相同的直接返回,也不更新数据,也不获取焦点
        boolean containSame = false;
        for (CommentExtraCatagroySubInfoModel addedOne : tagAdded) {
            if (addedOne.catagroyName.equals(tag.catagroyName)) {
                containSame = true;
            }
        }
        if (containSame) {
            CommonUtil.showToast("已经添加过" + tag.catagroyName + "啦");
            searchEdit.setText("");
            return;
        }

        // The eleventh pick is refused with a toast, and the typed text is still cleared.
        if (tagAdded.size() >= 10) {
            CommonUtil.showToast("最多选择10个推荐菜");
            searchEdit.setText("");
            return;
        }
        tagAdded.add(tag);

        //在输入框前添加标签视图
        View tagView = ViewUtil.inflateTagTextView(tag.catagroyName, getActivity());
        // Index size-1 places the chip after the existing chips and before the edit text; e.g.
        // with two chips the third goes to index 2 and the edit text moves to index 3.
        searchTagsView.addView(tagView, tagAdded.size() - 1, ViewUtil.getTagLayoutParams());
        // Once the watcher is attached, this runs search with empty text, which returns to the
        // grid and updates the hint.
        searchEdit.setText("");

        //标签不存在于原始列表且没有id时，说明是新添加的，加入列表并通过事件总线抛出
        containSame = false;
        for (CommentExtraCatagroySubInfoModel stag : stagsAll) {
            if (stag.catagroyName.equals(tag.catagroyName)) {
                containSame = true;
            }
        }
        // Passed tags that are not among the candidates and have id 0 also take this path when
        // prepareWork replays them.
        if (!containSame && tag.catagroyId == 0) {
            stagsAll.add(tag);
            CtripEventBus.post(tag);
        }
    }

    /**
     * 删除标签（键盘点击回删，或者删除按钮）
     */
    private void removeOneTag() {
        // Acts only when both the recorded and the current text are empty; otherwise it just
        // records the current text.
        if (TextUtils.isEmpty(lastWords) && TextUtils.isEmpty(searchEdit.getText().toString())) {
            lastWords = searchEdit.getText().toString();
            //没有标签时，点击删除键，不往下继续执行
            if (tagAdded.size() == 0) {
                return;
            }
            // The last chip is child size-1, just before the edit text, so the view and the list
            // entry are removed together to keep them aligned.
            searchTagsView.removeViewAt(tagAdded.size() - 1);
            tagAdded.remove(tagAdded.size() - 1);
            // Resets the countdown so the next qualifying delete removes the next chip.
            times = 1;
            changeHint();
        } else {
            lastWords = searchEdit.getText().toString();
        }
    }

    /**
     * 标签有无，决定输入框提示文字
     */
    private void changeHint() {
        if (tagAdded.size() == 0) {
            if(stagsAll.size()==0){
                searchEdit.setHint("输入推荐菜");
            }
            else{

                searchEdit.setHint("请选择或输入推荐菜");
            }

        } else {
            // Chips already show the picks, so no hint is shown.
            searchEdit.setHint("");
        }
    }

    /**
     * 界面状态切换
     *
     * @param state
     */
    private void changeState(State state) {
        if (state == State.REC_TAGS) {
            searchResultList.setVisibility(View.GONE);
            recommendContainer.setVisibility(View.VISIBLE);
        } else if (state == State.REC_LIST) {
            recommendContainer.setVisibility(View.GONE);
            searchResultList.setVisibility(View.VISIBLE);
        }
        this.state = state;
    }

    /**
     * 输入框为空时的删除键处理，计数归零时删除最后一个标签
     */
    private boolean doDeleteAction() {
        // A chip goes only when the field was already empty before the press. Typing "a" and
        // pressing delete takes the else branch, since the text is still "a" on ACTION_DOWN; the
        // watcher then empties lastWords, and the next press counts times from 1 to 0 and calls
        // removeOneTag.
        if (TextUtils.isEmpty(lastWords) && TextUtils.isEmpty(searchEdit.getText().toString())) {
            times--;
            if (times == 0) {
                removeOneTag();
            } else {
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    times = 1;
                }
            }
        } else {
            lastWords = searchEdit.getText().toString();
        }
        // Returns false in every case, so the key is never consumed.
        return false;
    }

    /**
     * Countdown shared by doDeleteAction and removeOneTag: a chip is removed when it reaches 0,
     * and removeOneTag sets it back to 1 after a removal.
     */
    int times = 1;

    /**
     * 搜索结果下拉列表的适配器
     */
    public class SimpleListAdapter extends BaseAdapter {

        private List<CommentExtraCatagroySubInfoModel> items;

        public SimpleListAdapter(Context context, List<CommentExtraCatagroySubInfoModel> items, String firstLine) {
            this.context = context;
            this.items = items;

            // The row is inserted into the list the caller passed, which search builds fresh for
            // each query.
            if (!TextUtils.isEmpty(firstLine)) {
                firstAdded = true;
                CommentExtraCatagroySubInfoModel firstModel = new CommentExtraCatagroySubInfoModel();
                firstModel.catagroyId = 0;//表示该标签没有id,要传递给上个页面保持状态
                firstModel.catagroyName = "添加推荐菜: " + firstLine;
                this.items.add(0, firstModel);
            }
        }

        /**
         * True only when the add-new row exists at position 0, so only then does a click on row 0
         * strip the prefix.
         */
        private boolean firstAdded = false;

        private Context context;

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CommentExtraCatagroySubInfoModel getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Views are reused, so the name and icon below are set on every call, not only on
            // inflation.
            if (convertView == null) {
                convertView = ViewUtil.inflateTagSegView(getItem(position).catagroyName, getItem(position).catagroyName.contains("添加推荐菜"), context);
            }
            View root = convertView;

            String name = getItem(position).catagroyName;
            // Rows whose name holds the add-new prefix get one drawable, all others the second.
            boolean added = getItem(position).catagroyName.contains("添加推荐菜");

            //添加内容
            TextView tagName = (TextView) root.findViewById(R.id.tag_name);
            tagName.setText(name);
            View image = (View) root.findViewById(R.id.tag_image);
            image.setBackgroundResource(added ? R.drawable.choose_img_tp : R.drawable.choose_img_tg);

            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (firstAdded && position == 0) {

                        TraceUtil.write("c_label_new");
                        CommentExtraCatagroySubInfoModel firstModel = getItem(position);
                        // Strips the prefix from the model itself, so the chip and the returned
                        // tag carry just the typed text, and id 0 lets addOneTag treat it as new.
                        firstModel.catagroyName = firstModel.catagroyName.replace("添加推荐菜: ", "");
                        addOneTag(firstModel);
                    } else {
                        addOneTag(getItem(position));
                        TraceUtil.write("c_label_list");
                    }
                }
            });
            return root;
        }
    }

    /**
     * REC_TAGS shows the recommended grid and REC_LIST the search result list; changeState
     * switches between them.
     */
    public enum State {
        REC_TAGS,
        REC_LIST;
    }
}
