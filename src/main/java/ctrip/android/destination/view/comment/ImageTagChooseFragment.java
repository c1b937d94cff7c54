/*
 * Shows a list of images in a swipeable pager and lets the user label each one with a category
 * and, for the category with id 1, a dish, or delete it; the edited list is handed back to the
 * caller as an activity result. allImageList and currentImageIndex are the shared state: a page
 * change calls setImageInfo, which moves the index and rebuilds the chips through loadTag, initTag
 * and loadCai. Chip and dialog handlers write their choice into the current image's
 * pictureCatagroyInfoModel and clear isSaved. onCreate must supply the arguments before
 * onViewCreated runs, and back() either asks before discarding or sets the result.
 */
package ctrip.android.destination.view.comment;

import ctrip.android.destination.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroySubInfoModel;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.mvp.draft.DraftPageAction;
import ctrip.android.destination.view.comment.subviews.GSCommentFoodItem;
import ctrip.android.destination.view.comment.util.ViewUtil;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.SimpleAnimationListener;
import ctrip.android.destination.view.common.bigpicture.ImageHeadView;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;
import ctrip.android.destination.view.common.flow.FlowLayout;
import ctrip.android.destination.view.support.ICallBack;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.DialogHelper;
import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.JasonViewPager;
import ctrip.android.livestream.destination.foundation.player.cache.StorageUtils;
import ctrip.sender.destination.help.DestFileUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Each image is edited in place, so the objects the caller passed in carry the labels back.
 */
public class ImageTagChooseFragment extends GSBaseFragment {

    /**
     * Read from IMAGE_LONG_CLICK_SAVE in onCreate; when true, pages loaded through the image
     * loader get a long-press save dialog.
     */
    public boolean isImageLongClickToSave = false;
    /**
     * Request code goWithActivity uses when it starts the host activity for a result.
     */
    public static final int REQUEST_CODE = 666;
    public static final String IMG_PAGE_INDEX = "img_page_index";//图片默认index
    public static final String ALL_IMAGE_LIST = "all_image_list";//图片列表
    public static final String CURRENT_IMG_INDEX = "current_img_index";//当前图片index
    public static final String HAS_TITLE_INFO = "has_title_info";//是否显示图片title
    public static final String START_FOR_RESULT = "start_for_result";
    public static final String IMAGE_INDEX_LIST = "image_index_list";
    public static final String IMAGE_INDEX_LIST_STRING = "image_index_list_string";
    public static final String IMAGE_LONG_CLICK_SAVE = "image_long_click_to_save";

    protected JasonViewPager mViewPager;
    protected ScrollView mScrollView;
    protected ImageHeadView mHeadView;
    protected ImageAdapter imageAdapter;
    /**
     * Overrides the page total shown in the header; zero, which onCreate always passes, makes
     * count fall back to the list size.
     */
    protected int defCount;
    /**
     * Denominator of the header title; delImage decrements it so it tracks the shrinking list.
     */
    protected int count;
    protected ArrayList<ImageInfo> allImageList;
    /**
     * Index into allImageList of the image being labelled; every chip, dialog and delete handler
     * reads it, and setImageInfo is the method that moves it.
     */
    protected int currentImageIndex;
    protected boolean mSupportZoom;
    protected boolean hasTitleInfo = true;

    /**
     * While false, getHeadTip uses the plain "position/count" form and imageGroupIndex is never
     * read.
     */
    private boolean isImageListGroup = false;
    private ArrayList<Integer> imageGroupIndex;

    private View inputLayout;
    private EditText mInputName;
    private TextView mInfoTitle;
    private TextView mSubTitle;
    private FlowLayout mTagsLayout;
    private FlowLayout mTypeLayout;
    private View close;
    private RelativeLayout mTagInfo;
    private Button mBtnSave;
    private boolean isSelected = false;
    /**
     * Starts true; chip clicks and deletes set it false, the Save button and the single-image
     * delete set it true, and back() checks it to decide between a confirm dialog and returning
     * the result.
     */
    private boolean isSaved = true;
    private String diyCai = "";
    /**
     * Category options from the arguments; onCreate appends the "+添加菜" entry to the first
     * food-type category's sub list.
     */
    private ArrayList<CommentExtraCatagroyInfoModel> extraCatagroyInfoList;

    /**
     * Does nothing on a null or empty list, so no empty editor can open. It packs the start page,
     * the images, the start-for-result flag and the categories into arguments and starts the host
     * activity with REQUEST_CODE.
     */
    public static void goWithActivity(Fragment fragment, int defCount, ArrayList<ImageInfo> allImageList, ArrayList<CommentExtraCatagroyInfoModel> extraCatagroyInfoList) {
        if (allImageList == null || allImageList.isEmpty()) {
            return;
        }
        Bundle args = new Bundle();
        args.putInt(IMG_PAGE_INDEX, defCount);
        args.putSerializable(ALL_IMAGE_LIST, allImageList);
        args.putBoolean(START_FOR_RESULT, true);
        args.putSerializable("key_extra_category_info", extraCatagroyInfoList);
        GSGenericFragmentActivity.startForResultWithoutClean(fragment, REQUEST_CODE, ImageTagChooseFragment.class, args);
    }

    /**
     * Runs before the view exists, so the arguments, and with them allImageList, are in place by
     * the time onViewCreated reads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置跳转的页面统计的PageCode.
        PageCode = "comments_write_picedit";

        Bundle args = getArguments();
        if (args != null) {
            isImageLongClickToSave = args.getBoolean(IMAGE_LONG_CLICK_SAVE);
            // The loop needs this list, so the arguments must carry "key_extra_category_info".
            extraCatagroyInfoList = (ArrayList<CommentExtraCatagroyInfoModel>) args
                    .getSerializable("key_extra_category_info");
            // 增加“+添加菜”
            for (CommentExtraCatagroyInfoModel info : extraCatagroyInfoList) {
                // The break below stops after the first food-type category, so at most one
                // category gets the add-dish entry per onCreate.
                if (!DraftPageAction.isFoodType(info)) {
                    continue;
                }
                CommentExtraCatagroySubInfoModel tmp = new CommentExtraCatagroySubInfoModel();
                // Id -1 marks a user-defined dish; addDiy and loadCai use the same marker to
                // recognise a custom name stored on an image.
                tmp.catagroyId = -1;
                tmp.catagroyName = "+添加菜";
                info.subInfoList.add(tmp);
                break;
            }
            // Passes 0 as defCount, so count becomes the list size; HAS_TITLE_INFO defaults to
            // true when absent, so the header shows the position unless the caller turns it off.
            init(0, args.getInt(IMG_PAGE_INDEX), (ArrayList<ImageInfo>) args.getSerializable(ALL_IMAGE_LIST), args.getBoolean(HAS_TITLE_INFO, true));
        }
    }

    /**
     * Builds a category chip whose view tag is the category id; initTag's click handler compares
     * that tag against 1 to pick the dish flow.
     */
    public GSCommentFoodItem inflateTagTextView(CommentExtraCatagroyInfoModel info,
                                                Context context) {

        GSCommentFoodItem ret = new GSCommentFoodItem(context);

        ret.setTag(info.catagroyId);
        ret.setText(info.catagroyName);
        return ret;
    }

    /**
     * Builds a dish chip tagged with the dish id; clicks are matched by the chip's name, not this
     * tag.
     */
    public GSCommentFoodItem inflateCaiTextView(CommentExtraCatagroySubInfoModel info,
                                                Context context) {

        GSCommentFoodItem ret = new GSCommentFoodItem(context);

        ret.setTag(info.catagroyId);
        ret.setText(info.catagroyName);
        return ret;
    }

    /**
     * setAllImageList turns a null list into an empty one, so later size() calls do not fail.
     */
    public void init(int defCount, int currentIndex, ArrayList<ImageInfo> imgList, boolean hasTitleInfo) {
        this.defCount = defCount;
        this.currentImageIndex = currentIndex;
        this.hasTitleInfo = hasTitleInfo;
        setAllImageList(imgList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gs_comment_tag_choose, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With defCount 0, a list of 4 images gives count 4 and the header reads "1/4" on the
        // first page.
        count = defCount == 0 ? allImageList.size() : defCount;
        mViewPager = (JasonViewPager) view.findViewById(1091043486);
        mScrollView = (ScrollView) view.findViewById(R.id.keyboardLayout2);
        // Ten dp of gap between pages, converted to pixels for the current screen density.
        mViewPager.setPageMargin(DeviceInfoUtil.getPixelFromDip(10));
        imageAdapter = new ImageAdapter();
        mViewPager.setAdapter(imageAdapter);
        mBtnSave = (Button) view.findViewById(R.id.btnSave);
        // Save marks the edit as kept, posts the custom dish typed in the dialog, resets the dish
        // chips, then back() takes its result branch because isSaved is now true.
        mBtnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TraceUtil.write("c_save");
                isSaved = true;
                CtripEventBus.post(customFood);
                clearSub();
                back();
            }
        });
        view.findViewById(R.id.btnDel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                delImage();
            }
        });
        // Every settled page rebinds the chips to that image; reaching the last index also fires
        // pageEndCallBack.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == -1) {
                    return;
                }
                setImageInfo(position);
                if (position == allImageList.size() - 1) {//最后一页回调
                    pageEndCallBack();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mHeadView = (ImageHeadView) view.findViewById(R.id.imageHeadViewPicInfo);
        mHeadView.findViewById(R.id.head_title_container).setBackgroundColor(Color.parseColor("#099fde"));
        // The header's back arrow goes through back(), so unsaved changes still trigger the
        // confirm dialog.
        mHeadView.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        inputLayout = view.findViewById(R.id.k1s);
        mInfoTitle = (TextView) view.findViewById(R.id.infoTitle);
        mSubTitle = (TextView) view.findViewById(R.id.subTitle);
        mTagsLayout = (FlowLayout) view.findViewById(R.id.tagsLayout);
        mTypeLayout = (FlowLayout) view.findViewById(R.id.typeLayout);
        mTagInfo = (RelativeLayout) view.findViewById(R.id.tag_info);
        close = view.findViewById(R.id.close);
        // initTag touches the layouts found just above, so it has to run after those lookups.
        initTag();
        mInputName = (EditText) view.findViewById(R.id.input_name);
        // touch_flag counts touches for this EditText; only the second touch writes the trace
        // event. Returning false lets the EditText still take focus and open the keyboard.
        mInputName.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (touch_flag == 1) {//只在第二次触摸时埋点
                    TraceUtil.write("c_choose_label_2_input");
                }
                touch_flag++;
                return false;
            }
        });
        checkEdit();
    }

    /**
     * Walks every image and looks for a non-empty category name, then enables the Save button.
     * Every image must have a non-null pictureCatagroyInfoModel with a non-null name, or the
     * equals call fails.
     */
    void checkEdit() {
        boolean isEdit = false;
        for (int i = 0; i < allImageList.size(); i++) {
            ImageInfo ii = (ImageInfo) allImageList.get(i);
            if (!ii.pictureCatagroyInfoModel.catagroyName.equals("")) {
                isEdit = true;
            }
        }
        if (isEdit) {
            mBtnSave.setEnabled(true);
        } else {
            mBtnSave.setEnabled(true);
        }
    }

    /**
     * Returns every dish chip to its unselected look after a save.
     */
    void clearSub() {
        for (int i = 0; i < mTagsLayout.getChildCount(); i++) {
            ((GSCommentFoodItem) mTagsLayout.getChildAt(i)).initData();
        }
    }

    /**
     * menu1 is a category chip, so every other category chip is deselected. Because menu1 is not
     * in mTagsLayout, resetSub then deselects every dish chip as well.
     */
    void resetSubType(GSCommentFoodItem menu1) {
        for (int i = 0; i < mTypeLayout.getChildCount(); i++) {
            GSCommentFoodItem menu = (GSCommentFoodItem) mTypeLayout.getChildAt(i);
            if (menu1 != menu) {
                menu.initData();
            }
        }
        resetSub(menu1);
    }

    /**
     * Keeps single selection among dish chips: every chip except the one just chosen goes back to
     * its unselected state.
     */
    void resetSub(GSCommentFoodItem menu1) {
        for (int i = 0; i < mTagsLayout.getChildCount(); i++) {
            GSCommentFoodItem menu = (GSCommentFoodItem) mTagsLayout.getChildAt(i);
            if (menu1 != menu) {
                menu.initData();
            }
        }
    }

    /**
     * Selects each category chip whose name equals the stored category name; duplicate names would
     * all light up.
     */
    void setSub(String menu) {
        for (int i = 0; i < mTypeLayout.getChildCount(); i++) {
            GSCommentFoodItem menu1 = (GSCommentFoodItem) mTypeLayout.getChildAt(i);
            if (menu.equals(menu1.getName()))
                menu1.doSelected();
        }
    }

    void setxSub(String menu) {
        for (int i = 0; i < mTagsLayout.getChildCount(); i++) {
            GSCommentFoodItem menu1 = (GSCommentFoodItem) mTagsLayout.getChildAt(i);
            if (menu.equals(menu1.getName())) menu1.doSelected();
        }
    }

    /**
     * Replaces the current image's dish list with one id -1 entry and adds a selected chip for it.
     * The chip is inserted one before the end, so with chips [A, B, +添加菜] it becomes [A, B,
     * custom, +添加菜]. On an empty layout the index is -1, which ViewGroup treats as "append".
     */
    void addDiy(String diyCai) {
        ImageInfo image = allImageList.get(currentImageIndex);
        CommentExtraCatagroySubInfoModel model = new CommentExtraCatagroySubInfoModel();
        model.catagroyId = -1;
        model.catagroyName = diyCai;
        image.pictureCatagroyInfoModel.subInfoList.clear();
        image.pictureCatagroyInfoModel.subInfoList.add(model);
        GSCommentFoodItem menu1 = inflateCaiTextView(model, getActivity());
        menu1.doSelected();
        resetSub(menu1);
        menu1.setOnClickListener(getItemListener(model));
        mTagsLayout.addView(menu1, mTagsLayout.getChildCount() - 1, ViewUtil.getTagLayoutParams());
    }

    /**
     * Rebuilds the dish chips from sub_array and matches them against the first dish stored on the
     * current image. For example, options [A, B, +添加菜] and a stored {-1, "X"} select nothing in
     * the loop and put "X" in the input. The final block then finds no chip named X and calls
     * addDiy, which adds a selected X chip.
     */
    void loadCai(ArrayList<CommentExtraCatagroySubInfoModel> sub_array) {
        inputLayout.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.VISIBLE);
        mSubTitle.setText("哪一道菜?");
        mTagsLayout.removeAllViews();
        ImageInfo image = allImageList.get(currentImageIndex);
        // With no options there is nothing to match, so only a stored custom dish (id -1 with a
        // non-empty name) is shown again; otherwise the input is cleared.
        if (sub_array.size() == 0) {
            if (image.pictureCatagroyInfoModel.subInfoList.size() > 0) {
                if (image.pictureCatagroyInfoModel.subInfoList.get(0).catagroyId == -1) {
                    if (!StringUtil.emptyOrNull(image.pictureCatagroyInfoModel.subInfoList.get(0).catagroyName)) {
                        addDiy(image.pictureCatagroyInfoModel.subInfoList.get(0).catagroyName);
                    } else {
                        mInputName.setText("");
                    }
                }
            } else {
                mInputName.setText("");
            }

        }

        for (CommentExtraCatagroySubInfoModel model : sub_array) {
            GSCommentFoodItem menu1 = inflateCaiTextView(model, getActivity());
            if (image.pictureCatagroyInfoModel != null
                    && image.pictureCatagroyInfoModel.subInfoList.size() > 0) {
                // A stored dish matches an option by name only; a match selects the chip and marks
                // the image as selected.
                if (image.pictureCatagroyInfoModel.subInfoList.get(0).catagroyName.equals(model.catagroyName)) {
                    image.isSelected = true;
                    menu1.doSelected();
                    mInputName.setText("");
                } else {
                    if (image.pictureCatagroyInfoModel.subInfoList.get(0).catagroyId == -1) {
                        image.isSelected = false;
                        mInputName.setText(image.pictureCatagroyInfoModel.subInfoList.get(0).catagroyName);
                    }
                }

            } else {
                image.isSelected = false;
                mInputName.setText("");
            }
            menu1.setTag(model.catagroyId);
            mTagsLayout.addView(menu1, ViewUtil.getTagLayoutParams());
            menu1.setOnClickListener(getItemListener(model));
        }
        // A custom dish whose name is not among the chips just built still has to appear, so it is
        // added as a selected chip.
        if (image.pictureCatagroyInfoModel != null
                && image.pictureCatagroyInfoModel.subInfoList.size() > 0
                && image.pictureCatagroyInfoModel.subInfoList.get(0).catagroyId == -1) {
            CommentExtraCatagroySubInfoModel model = image.pictureCatagroyInfoModel.subInfoList.get(0);
            boolean is_have = false;
            for (int i = 0; i < mTagsLayout.getChildCount(); i++) {
                GSCommentFoodItem menu1 = (GSCommentFoodItem) mTagsLayout.getChildAt(i);
                if (model.catagroyName != null
                        && model.catagroyName.equals(menu1.getName())) {
                    is_have = true;
                    break;
                }
            }
            if (!is_have) {
                image.isSelected = false;
                addDiy(image.pictureCatagroyInfoModel.subInfoList.get(0).catagroyName);
            }
        }

    }

    /**
     * Dish typed in the add-dish dialog; the Save button and the single-image delete post it, and
     * clicking a listed dish resets it to null.
     */
    CommentExtraCatagroySubInfoModel customFood = null;

    /**
     * Click handler for one dish chip. "+添加菜" opens a text dialog instead of toggling, and returns
     * early so the chip itself is never selected. Any other chip toggles: deselecting empties the
     * image's dish list, and selecting stores a copy of subModel as the only dish and deselects
     * the other chips.
     */
    View.OnClickListener getItemListener(final CommentExtraCatagroySubInfoModel subModel) {
        View.OnClickListener costomListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_choose_label_2_dish");
                isSaved = false;
                final GSCommentFoodItem menu1 = (GSCommentFoodItem) v;
                String name = menu1.getName();
                if (name.equals("+添加菜")) {
                    DialogHelper.showDialog(getActivity(), "请输入自定义菜名", true, "确认", "取消", new DialogUtil.TwoButtonHasInputListener() {

                        @Override
                        public void onYes(String input) {
                            ImageInfo image = allImageList.get(currentImageIndex);
                            // Confirming a typed name forces the image into category id 1 with the
                            // name "菜", then stores the text as a custom dish via addDiy.
                            image.pictureCatagroyInfoModel.catagroyId = 1;
                            image.pictureCatagroyInfoModel.catagroyName = "菜";
                            customFood = new CommentExtraCatagroySubInfoModel();
                            customFood.catagroyName = input;
                            customFood.catagroyId = 0;
                            addDiy(input);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, false);
                    return;
                }
                customFood = null;
                mInputName.setText("");
                if (menu1.isSelected()) {
                    menu1.initData();
                    checkEdit();
                    ImageInfo image = allImageList.get(currentImageIndex);
                    image.pictureCatagroyInfoModel.subInfoList.clear();
                } else {
                    // A fresh model is stored rather than subModel itself, so later edits to the
                    // image do not touch the shared option list.
                    CommentExtraCatagroySubInfoModel model = new CommentExtraCatagroySubInfoModel();
                    model.catagroyId = subModel.catagroyId;
                    model.catagroyName = subModel.catagroyName;
                    ImageInfo image = allImageList.get(currentImageIndex);
                    image.pictureCatagroyInfoModel.subInfoList.clear();
                    resetSub(menu1);
                    image.pictureCatagroyInfoModel.subInfoList.add(model);
                    menu1.doSelected();
                    checkEdit();
                }
            }
        };
        return costomListener;
    }

    /**
     * Resets the panel to the category step: hides the dish area, input and close views, and
     * builds one chip per category. Each chip's handler writes into the image at currentImageIndex
     * at click time, so the handlers stay valid after page changes.
     */
    void initTag() {
        mScrollView.setVisibility(View.GONE);
        inputLayout.setVisibility(View.GONE);
        close.setVisibility(View.GONE);
        mInfoTitle.setText("告诉大家这是什么图?");
        mSubTitle.setText("");
        mTagsLayout.removeAllViews();
        mTypeLayout.removeAllViews();
        for (final CommentExtraCatagroyInfoModel model : extraCatagroyInfoList) {
            GSCommentFoodItem menu1 = inflateTagTextView(model, getActivity());
            menu1.setTag(model.catagroyId);
            mTypeLayout.addView(menu1, ViewUtil.getTagLayoutParams());
            menu1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraceUtil.write("c_choose_label_" + v.getTag());
                    isSaved = false;
                    ImageInfo image = (ImageInfo) allImageList.get(currentImageIndex);
                    final GSCommentFoodItem menu1 = (GSCommentFoodItem) v;

                    // Deselecting a category swaps in an empty model, which drops any dish too.
                    // Categories without dishes rebuild the whole panel through loadTag; the
                    // others only hide and clear the dish area.
                    if (menu1.isSelected()) {//取消选中，清理数据
                        menu1.initData();
                        image.pictureCatagroyInfoModel = new CommentExtraCatagroyInfoModel();
                        if (model.subInfoList.size() == 0) {
                            loadTag(allImageList.get(currentImageIndex));
                            checkEdit();
                        } else {
                            mScrollView.setVisibility(View.GONE);
                            mSubTitle.setText("");
                            mTagsLayout.removeAllViews();
                            checkEdit();
                        }
                        return;
                    }

                    // The view tag is the category id set when the chip was built, so id 1 is the
                    // category that opens the dish list; loadTag and the add-dish dialog use the
                    // same id.
                    if (new Integer(1).equals((Integer) v.getTag())) {
                        mScrollView.setVisibility(View.VISIBLE);
                        mSubTitle.setText("哪一道菜?");
                        // loadCai runs before the id and name are copied, so it still sees the
                        // image's previous dish and can show it selected again.
                        loadCai(model.subInfoList);
                        image.pictureCatagroyInfoModel.catagroyId = model.catagroyId;
                        image.pictureCatagroyInfoModel.catagroyName = model.catagroyName;
                    } else {
                        mScrollView.setVisibility(View.GONE);
                        mSubTitle.setText("");
                        image.pictureCatagroyInfoModel.catagroyId = model.catagroyId;
                        image.pictureCatagroyInfoModel.catagroyName = model.catagroyName;
                        // Categories other than id 1 carry no dish, so any earlier dish is
                        // dropped.
                        image.pictureCatagroyInfoModel.subInfoList.clear();
                    }
                    menu1.doSelected();
                    resetSubType(menu1);
                    checkEdit();
                }
            });
        }

    }

    /**
     * Rebuilds the category chips, then selects the one matching the image's stored category name.
     * An image with category id 1 and at least one dish also gets the dish chips, built from the
     * first category's options.
     */
    void loadTag(ImageInfo image) {
        initTag();
        mScrollView.setVisibility(View.GONE);
        if (image.pictureCatagroyInfoModel != null) {
            setSub(image.pictureCatagroyInfoModel.catagroyName);
            if (image.pictureCatagroyInfoModel.catagroyId == 1 && image.pictureCatagroyInfoModel.subInfoList.size() > 0) {
                loadCai(extraCatagroyInfoList.get(0).subInfoList);
                mScrollView.setVisibility(View.VISIBLE);
                mSubTitle.setText("哪一道菜?");
                setxSub(image.pictureCatagroyInfoModel.catagroyName);
                return;
            }
        }
    }

    //删除图片
    private void delImage() {
        TraceUtil.write("c_del");
        isSaved = false;
        if (allImageList.size() == 1) {
            DialogHelper.showDialog(getActivity(), "删除图片\n您确定要删除这图片吗？",
                    "确定", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            allImageList.remove(currentImageIndex);
                            isSaved = true;
                            if (customFood != null)
                                CtripEventBus.post(customFood);
                            back();
                        }
                    }, null);
        } else {
            // getItemPosition returns POSITION_NONE, so this notify makes the pager rebuild every
            // page and the removed image's view is not reused.
            allImageList.remove(currentImageIndex);
            count--;
            imageAdapter.notifyDataSetChanged();
            int targetIndex = 0;
            // Keeps the same index where possible. With 3 images and index 2 deleted, 2 remain and
            // the target is min(2, 1) = 1; with one image left the target is always 0.
            if (allImageList.size() > 1) {
                targetIndex = currentImageIndex < 0 ? 0 : Math.min(currentImageIndex, allImageList.size() - 1);
            }
            setImageInfo(targetIndex);
        }
    }

    /**
     * The one place that moves currentImageIndex; it is called on page change, after a delete and
     * from onStart. The index must be within the list, or get throws.
     */
    public void setImageInfo(int i) {
        currentImageIndex = i;
        ImageInfo image = allImageList.get(currentImageIndex);
        if (hasTitleInfo) {
            mHeadView.setTitle(getHeadTip(i));
        }
        loadTag(image);
    }

    /**
     * Plain mode gives position 0 of 5 as "1/5". In group mode imageGroupIndex holds ascending
     * start offsets, and tmp trails one step behind i. With [0, 3] and count 5, position 1 gives
     * "2/3" and position 4 reaches the last group and gives "2/2".
     */
    protected String getHeadTip(int position) {
        if (isImageListGroup) {
            int tmp = 0;
            for (int i = 0; i < imageGroupIndex.size(); i++) {
                if (imageGroupIndex.get(i) > position) {
                    return position - imageGroupIndex.get(tmp) + 1 + "/" + (imageGroupIndex.get(i) - imageGroupIndex.get(tmp));
                } else if (i == imageGroupIndex.size() - 1) {
                    return position - imageGroupIndex.get(imageGroupIndex.size() - 1) + 1 + "/" + (count - imageGroupIndex.get(imageGroupIndex.size() - 1));
                }
                tmp = i;
            }
        }
        return position + 1 + "/" + count;
    }

    /**
     * Reads allImageList on every call, so deletes show up as soon as notifyDataSetChanged runs.
     */
    public class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return allImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View tempView = (View) object;
            PhotoView photoView = (PhotoView) tempView.findViewById(R.id.iv_photo);
            ((ViewPager) container).removeView(tempView);
        }

        /**
         * Inflates one page for allImageList[position] and keeps the image on the PhotoView's tag.
         * An existing local file is shown directly; otherwise allPath is treated as a URL and
         * loaded with a progress bar.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = ((LayoutInflater) container.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            final View view = inflater.inflate(R.layout.gs_comment_img_viewpager_item, null);

            container.addView(view, 0);
            final View imageLoadLayout = view.findViewById(1091043522);
            final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
            progressBar.setVisibility(View.GONE);
            final ImageInfo image = allImageList.get(position);

            final String url = image.allPath;
            final PhotoView imageView = (PhotoView) view.findViewById(R.id.iv_photo);

            imageView.setTag(image);
            imageView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(image.allPath) && DestFileUtil.isFileExist(image.allPath)) {
                ImageLoaderHelper.displayLocalImage(image.allPath, imageView, ImageView.ScaleType.FIT_CENTER);
            } else {
                ImageLoaderHelper.displayImage(url, imageView, progressBar,
                        ImageView.ScaleType.FIT_CENTER, ImageLoaderHelper.getDisplayImageOptions(), new ICallBack<String, Bitmap>() {
                            @Override
                            public void success(String s, Bitmap bitmap) {
                                // An empty result string is treated as a failed load: the error
                                // layout is shown in place of the image.
                                if (TextUtils.isEmpty(s)) {
                                    imageLoadLayout.setVisibility(View.VISIBLE);
                                    imageView.setVisibility(View.GONE);
                                } else {
                                    // The file name is the text after the last "/", so "a/b/c.jpg"
                                    // yields "c.jpg".
                                    if (isImageLongClickToSave)
                                        imageView.setOnLongClickListener(getImageLongClickListener(s.substring(s.lastIndexOf("/") + 1), bitmap));
                                }
                            }

                            @Override
                            public void fail(String s) {
                                imageLoadLayout.setVisibility(View.VISIBLE);
                                imageView.setVisibility(View.GONE);
                            }
                        });
            }
            return view;
        }

        /**
         * Offers the save dialog only when a bitmap was loaded. Returning false leaves the long
         * press unconsumed.
         */
        View.OnLongClickListener getImageLongClickListener(final String fileName, final Bitmap bmp) {
            return new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (bmp != null) {
                        DialogHelper.showDialog(getActivity(), "保存图片到相册?", "确定", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SaveImageToSysAlbum(fileName, bmp);
                            }
                        }, null);
                    }
                    return false;
                }
            };
        }

        /**
         * Skips saving when the fragment is detached or there is no bitmap.
         */
        private void SaveImageToSysAlbum(String fileName, Bitmap bitmap) {
            if (getActivity() != null) {
                if (bitmap == null) {
                    return;
                }
                StorageUtils.saveBitmapToSDCard(bitmap);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Empty here; it is called each time the last page becomes selected.
     */
    public void pageEndCallBack() {

    }

    /**
     * Returning true consumes the system back press, so it always goes through back()'s
     * unsaved-changes check.
     */
    @Override
    public boolean onBack() {
        back();
        return true;
    }

    public void setAllImageList(ArrayList<ImageInfo> allImageList) {
        this.allImageList = allImageList != null ? allImageList : new ArrayList<ImageInfo>();
    }

    /**
     * Runs on every start, so returning to this screen re-syncs the pager position and the chips
     * with currentImageIndex.
     */
    @Override
    public void onStart() {
        super.onStart();
        mViewPager.setCurrentItem(currentImageIndex);
        setImageInfo(currentImageIndex);
    }

    /**
     * Tapping a photo toggles the header and the tag panel with a 500 ms fade. Hiding sets
     * INVISIBLE only when the fade ends, so the layout keeps their space. Showing makes the views
     * visible first, so the fade-in is drawn.
     */
    PhotoViewAttacher.OnPhotoTapListener getImageTabListener() {
        return new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View view, float x, float y) {

                if (mHeadView.getVisibility() == View.VISIBLE) {
                    AlphaAnimation askBarAnimation = new AlphaAnimation(1,
                            0);
                    askBarAnimation.setDuration(500);
                    askBarAnimation.setStartOffset(0);
                    askBarAnimation.setAnimationListener(new SimpleAnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mHeadView.setVisibility(View.INVISIBLE);
                            mTagInfo.setVisibility(View.INVISIBLE);
                        }
                    });
                    mHeadView.startAnimation(askBarAnimation);
                    mTagInfo.startAnimation(askBarAnimation);

                } else {
                    AlphaAnimation askBarAnimation = new AlphaAnimation(0,
                            1);
                    askBarAnimation.setDuration(500);
                    askBarAnimation.setStartOffset(0);
                    mHeadView.setVisibility(View.VISIBLE);
                    mHeadView.startAnimation(askBarAnimation);
                    mTagInfo.setVisibility(View.VISIBLE);
                    mTagInfo.startAnimation(askBarAnimation);

                }


            }
        };
    }

    /**
     * With unsaved changes a dialog offers to keep editing, where the first button does nothing,
     * or to leave, which finishes without setting a result. Otherwise food-type images with no
     * dish are reset to category 0 and an empty name, so they come back unlabelled, and the list
     * is returned with RESULT_OK.
     */
    void back() {
        Intent intent = new Intent();
        if (!isSaved) {
            DialogHelper.showDialog(getActivity(), "您未保存图片的操作，确定退出吗？",
                    "继续编辑", "不保存，退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            getActivity().finish();
                        }
                    });
        } else {
            if (allImageList != null) {
                for (ImageInfo info : allImageList) {
                    if (DraftPageAction.isFoodType(info.pictureCatagroyInfoModel)
                            && (info.pictureCatagroyInfoModel.subInfoList == null
                            || info.pictureCatagroyInfoModel.subInfoList.isEmpty())) {
                        info.pictureCatagroyInfoModel.catagroyId = 0;
                        info.pictureCatagroyInfoModel.catagroyName = "";
                    }
                }
            }
            intent.putExtra("piclist", allImageList);
            // The edited list goes back under the key "piclist".
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * Turns a JSON array into ImageInfo items. optString and optInt give "" and 0 for missing
     * keys, while the has() checks leave ImageInfo's own defaults for the optional ones. For
     * example, [{"url":"u"}] gives one item with allPath "u" and every int 0. A parse error is
     * printed and the items built so far are returned.
     */
    private ArrayList<ImageInfo> getImageInfosModels(String jsonString) {

        ArrayList<ImageInfo> modelList = new ArrayList<ImageInfo>();
        try {
            JSONArray details = new JSONArray(jsonString);
            int len = details.length();
            for (int i = 0; i < len; i++) {
                JSONObject subjson = details.getJSONObject(i);
                ImageInfo itemModel = new ImageInfo();
                itemModel.allPath = subjson.optString("url");
                itemModel.displayName = subjson.optString("displayName");
                itemModel.eName = subjson.optString("eName");
                itemModel.nickName = subjson.optString("nickName");
                itemModel.createTime = subjson.optString("createTime");
                itemModel.desp = subjson.optString("desc");
                itemModel.districtId = subjson.optInt("districtId");
                itemModel.poiId = subjson.optInt("poiId");
                itemModel.poiType = subjson.optInt("poiType");
                itemModel.commentId = subjson.optInt("commentId");
                itemModel.fromType = subjson.optInt("fromType");
                itemModel.journalId = subjson.optInt("journalId");
                itemModel.journalType = subjson.optInt("journalType");
                itemModel.clientAuth = subjson.optString("clientAuth");
                itemModel.modelName = subjson.optString("modelName");
                itemModel.journalTitle = subjson.optString("journalTitle");
                itemModel.photographerName = subjson
                        .optString("photographerName");
                if (subjson.has("shareUrl")) {
                    itemModel.shareUrl = subjson
                            .optString("shareUrl");
                }
                if (subjson.has("likeNumber")) {
                    itemModel.likeNumber = subjson
                            .optInt("likeNumber");
                }
                if (subjson.has("isLiked")) {
                    itemModel.isLiked = subjson
                            .optBoolean("isLiked");
                }
                if (subjson.has("photoId")) {
                    itemModel.photoId = subjson
                            .optInt("photoId");
                }
                modelList.add(itemModel);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modelList;
    }
}
