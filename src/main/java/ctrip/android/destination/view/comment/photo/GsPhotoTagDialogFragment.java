/*
 * Shows a bottom dialog where the user tags a photo with one category and, for a food category,
 * one dish, and it edits the photo's category model in place. newInstance puts the image in the
 * arguments and sets the category list and the listener on fields. onCreateDialog then builds the
 * window, finds the views, reads the image, wires the buttons and lays out the tags, in that
 * order, because the tag pass reads both the image and the views. Tag click handlers write the
 * image's pictureCatagroyInfoModel directly and keep at most one type tag and one dish tag
 * selected. Confirm records any typed dish, reports the chosen name to the listener and removes
 * the fragment.
 */
package ctrip.android.destination.view.comment.photo;

import ctrip.android.destination.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroySubInfoModel;
import ctrip.android.destination.view.comment.mvp.draft.DraftPageAction;
import ctrip.android.destination.view.comment.subviews.GSCommentFoodItemBlue;
import ctrip.android.destination.view.comment.util.ViewUtil;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;
import ctrip.android.destination.view.common.flow.FlowLayout;
import ctrip.android.destination.view.util.DialogCustomUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.component.CtripBaseApplication;

import java.util.ArrayList;

public class GsPhotoTagDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Built in initDialogStyle and returned from onCreateDialog; it has no link to the fragment's
     * own dialog field.
     */
    private Dialog dialog;

    private TextView menuCancel, menuConfirm;
    private FlowLayout layoutType;

    private TextView tipSubType;
    private ScrollView layoutSubTypeScroll;
    private FlowLayout layoutSubType;

    /**
     * Starts empty so the tag loop and the confirm loop run without a null check when no list was
     * set.
     */
    private ArrayList<CommentExtraCatagroyInfoModel> imageCategoryList = new ArrayList<>();
    /**
     * Deserialized from the arguments in initData. The click handlers mutate its
     * pictureCatagroyInfoModel, and confirm reads the result back from it.
     */
    private ImageInfo currentImageInfo;

    /**
     * A dish typed in the custom input dialog. It is set by onMenuOk and cleared when a preset
     * dish is clicked. It is only posted and appended to the categories when the user confirms.
     */
    CommentExtraCatagroySubInfoModel customFood;

    public interface OnFoodTagChangeListener {
        void onChange(String foodName);
    }

    OnFoodTagChangeListener onFoodTagChangeListener;

    /**
     * A null argument keeps the current list. Otherwise the caller's list is held by reference, so
     * dishes added on confirm appear in it.
     */
    public void setImageCategoryList(ArrayList<CommentExtraCatagroyInfoModel> imageCategoryList) {
        if (imageCategoryList != null) {
            this.imageCategoryList = imageCategoryList;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category list and the listener are held only by the instance newInstance built, so
        // one the system restores after the activity is recreated closes instead of showing no
        // tags and failing on confirm.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.gs_comment_dialog_image_tag, null, false);
        initDialogStyle(view);
        initView(view);
        // initData must run before initTagView, which reads currentImageInfo without a null check,
        // so the arguments must carry an image.
        initData();
        initEvent();
        initTagView();
        return dialog;
    }

    private void initDialogStyle(View view) {
        dialog = new Dialog(getActivity(), R.style.gs_district_DefaultDialog);
        // onKey consumes the back key, so the dialog closes only through the buttons or a touch
        // outside it.
        dialog.setOnKeyListener(this);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window is full width, only as tall as
        // its tags, and anchored at the bottom.
        dialog.getWindow().setLayout(-1, -2);
    }

    private void initView(View view) {
        menuCancel = view.findViewById(R.id.menu_cancel);
        menuConfirm = view.findViewById(R.id.menu_confirm);

        layoutType = view.findViewById(R.id.layout_type);
        tipSubType = view.findViewById(R.id.tip_sub_type);
        layoutSubTypeScroll = view.findViewById(R.id.layout_sub_type_scroll);
        layoutSubType = view.findViewById(R.id.layout_sub_type);
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        currentImageInfo = (ImageInfo) bundle.getSerializable("key_extra_image_info");
    }

    private void initEvent() {
        menuCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSelf();
            }
        });
        menuConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A typed dish is posted on the event bus and appended to the subInfoList of every
                // category that isFoodType accepts, creating the list if needed.
                if (customFood != null) {
                    CtripEventBus.post(customFood);
                    for (CommentExtraCatagroyInfoModel item : imageCategoryList) {
                        if (DraftPageAction.isFoodType(item)) {
                            if (item.subInfoList == null) {
                                item.subInfoList = new ArrayList<>();
                            }
                            item.subInfoList.add(customFood);
                        }
                    }
                }
                // A food category with dishes reports its first dish's name, and one without
                // dishes reports its own name. Another category also reports its own name. A null
                // category skips the callback. The listener is called without a null check, so
                // newInstance must be given one.
                if (DraftPageAction.isFoodType(currentImageInfo.pictureCatagroyInfoModel)) {
                    if (currentImageInfo.pictureCatagroyInfoModel.subInfoList != null && currentImageInfo.pictureCatagroyInfoModel.subInfoList.size() > 0) {
                        onFoodTagChangeListener.onChange(currentImageInfo.pictureCatagroyInfoModel.subInfoList.get(0).catagroyName);
                    } else {
                        onFoodTagChangeListener.onChange(currentImageInfo.pictureCatagroyInfoModel.catagroyName);
                    }
                } else if (currentImageInfo.pictureCatagroyInfoModel != null) {
                    onFoodTagChangeListener.onChange(currentImageInfo.pictureCatagroyInfoModel.catagroyName);
                }
                dismissSelf();
            }
        });
    }

    public void setFoodTagChangeListener(OnFoodTagChangeListener onFoodTagChangeListener) {
        this.onFoodTagChangeListener = onFoodTagChangeListener;
    }

    private void initTagView() {
        // Empties both layouts so that building the tags again does not duplicate them.
        layoutType.removeAllViews();
        layoutSubType.removeAllViews();
        for (final CommentExtraCatagroyInfoModel model : imageCategoryList) {
            final GSCommentFoodItemBlue gsCommentFoodItemBlue = createSingleTagView(model.catagroyId
                    , model.catagroyName, getActivity());
            layoutType.addView(gsCommentFoodItemBlue, ViewUtil.getSpaceTagLayoutParams(8, 0));
            if (null != currentImageInfo.pictureCatagroyInfoModel
                    && currentImageInfo.pictureCatagroyInfoModel.catagroyName.equals(gsCommentFoodItemBlue.getTagName())) {
                if (DraftPageAction.isFoodType(currentImageInfo.pictureCatagroyInfoModel)) {
                    setSubLayoutVisible(true);
                }
                gsCommentFoodItemBlue.setTagSelected();
            }
            // A food tag shows "菜" whatever its name is. Its dishes fill layoutSubType, followed
            // by the custom-entry tag, which addDiyFoodView expects to stay last.
            if (DraftPageAction.isFoodType(model)) {
                gsCommentFoodItemBlue.setText("菜");
                initFoodTagView(model.subInfoList);
                addFoodDiyActionTag();
            }
            gsCommentFoodItemBlue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag holds the category id set in createSingleTagView, so for example id
                    // 3 logs "c_choose_label_3".
                    TraceUtil.write("c_choose_label_" + view.getTag());
                    final GSCommentFoodItemBlue itemView = (GSCommentFoodItemBlue) view;
                    itemView.toggleSelected();
                    // This runs after the toggle and clears every other type tag and every dish
                    // tag, because the clicked view is not in layoutSubType; at most one type
                    // stays selected.
                    clearTypeView(itemView);
                    boolean isFood = DraftPageAction.isFood(((Integer) view.getTag()));
                    if (itemView.isSelected()) {
                        // The image may have no category yet, so a model is created before its id
                        // and name are written.
                        if (currentImageInfo.pictureCatagroyInfoModel == null) {
                            currentImageInfo.pictureCatagroyInfoModel = new CommentExtraCatagroyInfoModel();
                        }
                        currentImageInfo.pictureCatagroyInfoModel.catagroyId = model.catagroyId;
                        currentImageInfo.pictureCatagroyInfoModel.catagroyName = model.catagroyName;
                        // A food type only reveals the dishes and returns, keeping any dish
                        // already chosen.
                        if (isFood) {
                            setSubLayoutVisible(true);
                            return;
                        }
                        //其它元素暂不支持二级菜单
                        currentImageInfo.pictureCatagroyInfoModel.subInfoList.clear();
                        clearSubTypeView(itemView);
                        setSubLayoutVisible(false);
                    } else {
                        clearSubTypeView(itemView);
                        setSubLayoutVisible(false);
                        // Deselecting leaves a fresh empty model rather than null, so confirm
                        // still takes a non-null branch.
                        currentImageInfo.pictureCatagroyInfoModel = new CommentExtraCatagroyInfoModel();
                    }
                }
            });
        }
    }

    private void initFoodTagView(ArrayList<CommentExtraCatagroySubInfoModel> foodTypeList) {
        // The current dish is the first entry of the image's subInfoList; it decides which dish
        // tag starts selected.
        String foodNameSelected = null;
        if (currentImageInfo.pictureCatagroyInfoModel != null
                && currentImageInfo.pictureCatagroyInfoModel.subInfoList != null
                && currentImageInfo.pictureCatagroyInfoModel.subInfoList.size() > 0) {
            foodNameSelected = currentImageInfo.pictureCatagroyInfoModel.subInfoList.get(0).catagroyName;
        }
        for (final CommentExtraCatagroySubInfoModel subInfoModel : foodTypeList) {
            final GSCommentFoodItemBlue gsCommentFoodItemBlue = createSingleTagView(subInfoModel.catagroyId
                    , subInfoModel.catagroyName, getActivity());
            layoutSubType.addView(gsCommentFoodItemBlue, ViewUtil.getSpaceTagLayoutParams(8, 10));
            if (currentImageInfo.pictureCatagroyInfoModel != null
                    && currentImageInfo.pictureCatagroyInfoModel.subInfoList != null && null != foodNameSelected
                    && foodNameSelected.equals(gsCommentFoodItemBlue.getTagName())) {
                gsCommentFoodItemBlue.setTagSelected();
            }
            gsCommentFoodItemBlue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TraceUtil.write("c_choose_label_2_dish");
                    final GSCommentFoodItemBlue itemView = (GSCommentFoodItemBlue) view;
                    // Picking a preset dish drops any typed dish, so confirm will not post it.
                    customFood = null;
                    clearSubTypeView(itemView);
                    // Other dish tags are cleared before this one toggles, so at most one dish
                    // stays selected.
                    itemView.toggleSelected();
                    if (itemView.isSelected()) {
                        // Stores a new object with the same id and name, not the list's own entry.
                        CommentExtraCatagroySubInfoModel subInfoModel1 = new CommentExtraCatagroySubInfoModel();
                        subInfoModel1.catagroyId = subInfoModel.catagroyId;
                        subInfoModel1.catagroyName = subInfoModel.catagroyName;
                        // The image keeps at most one dish: the list is emptied before the new
                        // dish is added.
                        currentImageInfo.pictureCatagroyInfoModel.subInfoList.clear();
                        currentImageInfo.pictureCatagroyInfoModel.subInfoList.add(subInfoModel1);
                    } else {
                        currentImageInfo.pictureCatagroyInfoModel.subInfoList.clear();
                    }
                }
            });
        }
    }

    /**
     * 增加“自定义”（添加标签）入口
     */
    private void addFoodDiyActionTag() {
        GSCommentFoodItemBlue addDiyFoodView = new GSCommentFoodItemBlue(getActivity(), true);
        // Added after the dishes, so it is the last child of layoutSubType.
        layoutSubType.addView(addDiyFoodView, ViewUtil.getSpaceTagLayoutParams(8, 10));
        addDiyFoodView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View itemView) {
                TraceUtil.write("c_choose_label_2_dish");
                DialogCustomUtil.createFoodInputDialog(getActivity(), new DialogCustomUtil.DialogInputListener() {
                    @Override
                    public void onMenuOk(String inputStr) {
                        currentImageInfo.pictureCatagroyInfoModel.catagroyId = 1;
                        currentImageInfo.pictureCatagroyInfoModel.catagroyName = "菜";
                        customFood = new CommentExtraCatagroySubInfoModel();
                        // A typed dish has id 0. Each confirmed input adds another tag, but only
                        // the latest one is held in customFood.
                        customFood.catagroyId = 0;
                        customFood.catagroyName = inputStr;
                        GSCommentFoodItemBlue addDiyFoodView = addDiyFoodView(0, inputStr);
                        clearSubTypeView(addDiyFoodView);
                        addDiyFoodView.setTagSelected();
                        currentImageInfo.pictureCatagroyInfoModel.subInfoList.clear();
                        currentImageInfo.pictureCatagroyInfoModel.subInfoList.add(customFood);
                    }
                }).show();
            }
        });

    }

    private GSCommentFoodItemBlue addDiyFoodView(int catagroyId, String name) {
        GSCommentFoodItemBlue gsCommentFoodItemBlue = createSingleTagView(catagroyId
                , name, getActivity());
        // Inserts just before the last child, the custom entry. For example, with 3 dishes plus
        // the entry there are 4 children, so the new tag goes to index 3 and the entry moves to
        // index 4.
        layoutSubType.addView(gsCommentFoodItemBlue, layoutSubType.getChildCount() - 1, ViewUtil.getSpaceTagLayoutParams(8, 10));
        return gsCommentFoodItemBlue;
    }

    private void clearTypeView(GSCommentFoodItemBlue itemView) {
        for (int i = 0; i < layoutType.getChildCount(); i++) {
            // The cast relies on every child being a GSCommentFoodItemBlue, which holds for the
            // views this class adds.
            GSCommentFoodItemBlue gsCommentFoodItemBlue = (GSCommentFoodItemBlue) layoutType.getChildAt(i);
            if (gsCommentFoodItemBlue != itemView) {
                gsCommentFoodItemBlue.clearSelected();
            }
        }
        clearSubTypeView(itemView);
    }

    /**
     * If itemView comes from the other layout, no child here matches it and every dish tag is
     * cleared.
     */
    private void clearSubTypeView(GSCommentFoodItemBlue itemView) {
        for (int i = 0; i < layoutSubType.getChildCount(); i++) {
            GSCommentFoodItemBlue gsCommentFoodItemBlue = (GSCommentFoodItemBlue) layoutSubType.getChildAt(i);
            if (itemView != gsCommentFoodItemBlue) {
                gsCommentFoodItemBlue.clearSelected();
            }
        }
    }

    private void setSubLayoutVisible(boolean visibleFlag) {
        if (visibleFlag) {
            tipSubType.setVisibility(View.VISIBLE);
            layoutSubTypeScroll.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space, so the dialog's height does not jump.
            tipSubType.setVisibility(View.INVISIBLE);
            layoutSubTypeScroll.setVisibility(View.INVISIBLE);
        }
    }

    public GSCommentFoodItemBlue createSingleTagView(int categoryId, String content, Context context) {
        GSCommentFoodItemBlue commentFoodItemBlue = new GSCommentFoodItemBlue(context);
        // The id is stored boxed as an Integer, which the type click handler casts back.
        commentFoodItemBlue.setTag(categoryId);
        commentFoodItemBlue.setText(content);
        return commentFoodItemBlue;
    }


    /**
     * Only the image goes into the arguments. The list and the listener live in fields that are
     * lost when the fragment is recreated, which is why onCreate closes a restored instance.
     */
    public static GsPhotoTagDialogFragment newInstance(ImageInfo currentImageInfo, ArrayList<CommentExtraCatagroyInfoModel> imageCategoryList, OnFoodTagChangeListener onFoodTagChangeListener) {
        GsPhotoTagDialogFragment gsPhotoEditFragment = new GsPhotoTagDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_extra_image_info", currentImageInfo);
        gsPhotoEditFragment.setArguments(bundle);
        gsPhotoEditFragment.setImageCategoryList(imageCategoryList);
        gsPhotoEditFragment.setFoodTagChangeListener(onFoodTagChangeListener);
        return gsPhotoEditFragment;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        final FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss lets the dialog be shown after the activity has saved its state
        // without an IllegalStateException; in that case the transaction may be lost.
        transaction.commitAllowingStateLoss();
    }

    public void dismissSelf() {
        // Removes this fragment, found by its tag, from the current activity's fragment manager
        // instead of calling dismiss(), so show must be given a tag.
        CtripFragmentExchangeController.removeFragment(CtripBaseApplication.getInstance().getCurrentActivity().getSupportFragmentManager(), getTag());
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true for back consumes that key; every other key is passed on.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
