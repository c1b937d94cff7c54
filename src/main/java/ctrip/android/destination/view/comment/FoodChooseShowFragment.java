/*
 * Shows the picked images in a swipeable full-screen pager, lets the user delete images and attach
 * a category and an optional dish name to each one, and hands the edited list back to the calling
 * screen. goWithActivity packs the start index, the image list and the category list into
 * arguments. onCreate reads them through init, onViewCreated builds the pager, header and tag
 * panel, and onStart selects the start page. allImageList and currentImageIndex are shared by
 * every listener: tag clicks, typing and deletion all edit the ImageInfo at currentImageIndex in
 * place. back() then returns the whole list as the "piclist" extra.
 */
package ctrip.android.destination.view.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;
import ctrip.android.destination.R;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroySubInfoModel;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.subviews.GSCommentFoodItem;
import ctrip.android.destination.view.comment.subviews.ViewUtil;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.SimpleAnimationListener;
import ctrip.android.destination.view.common.bigpicture.ImageHeadView;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;
import ctrip.android.destination.view.common.flow.FlowLayout;
import ctrip.android.destination.view.support.ICallBack;
import ctrip.android.destination.view.support.imageload.GSDisplayImageOptionsHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.DialogHelper;
import ctrip.android.destination.view.util.FragmentUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.JasonViewPager;
import ctrip.sender.destination.help.DestFileUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class FoodChooseShowFragment extends GSBaseFragment {

    /**
     * Index into allImageList of the image being edited. setImageInfo updates it, and the text
     * watcher, the chip handlers and the delete confirmation read it.
     */
    protected JasonViewPager mViewPager;
    protected ImageAdapter imageAdapter;
    protected int currentImageIndex = 0;
    public static final String IMG_PAGE_INDEX = "img_page_index";
    public static final String ALL_IMAGE_LIST = "all_image_list";
    public static final String START_FOR_RESULT = "start_for_result";
    public static final String IMAGE_INDEX_LIST = "image_index_list";
    public static final String IMAGE_INDEX_LIST_STRING = "image_index_list_string";

    /**
     * Request code under which goWithActivity starts this screen for a result.
     */
    private static final int REQUEST_CODE = 0x29A;
    protected ArrayList<ImageInfo> allImageList;
    protected ImageHeadView mHeadView;
    /**
     * count is the denominator of the header counter. defCount 0 means the list size is used, and
     * each confirmed delete lowers count by one.
     */
    protected int defCount = 0, count = 0;
    protected boolean mSupportZoom;
    public static final String CURRENT_IMG_INDEX = "current_img_index";
    public static final String IMAGE_LONG_CLICK_SAVE = "image_long_click_to_save";
    /**
     * When true, remote images that load successfully get a long-click prompt to save them to the
     * system album.
     */
    public boolean isImageLongClickToSave = false;
    protected boolean hasTitleInfo = true;

    public static final String HAS_TITLE_INFO = "has_title_info";

    /**
     * When isImageListGroup is true, getHeadTip counts positions within a group. imageGroupIndex
     * then holds each group's first index in ascending order.
     */
    private boolean isImageListGroup = false;
    private ArrayList<Integer> imageGroupIndex = null;

    private TextView mInfoTitle;
    private FlowLayout mTagsLayout;
    private ArrayList<CommentExtraCatagroyInfoModel> extraCatagroyInfoList;
    private View inputLayout;
    private EditText mInputName;
    private boolean isSelected = false;
    private View close;
    private RelativeLayout mTagInfo;

    /**
     * Starts nothing for a null or empty list. The category list travels under GSCommentUtil's key
     * and becomes the chip source for initTag.
     */
    public static void goWithActivity(Fragment fragment, int index, ArrayList<ImageInfo> list,ArrayList<CommentExtraCatagroyInfoModel> cataList) {
        if (list == null || list.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(IMG_PAGE_INDEX, index);
        bundle.putSerializable(ALL_IMAGE_LIST, list);
        bundle.putBoolean(START_FOR_RESULT, true);
        bundle.putSerializable(GSCommentUtil.KEY_EXTRA_CATAGROYINFO,cataList);
        GSGenericFragmentActivity.startForResultWithoutClean(fragment, REQUEST_CODE, FoodChooseShowFragment.class,
                bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page identifier for this screen, set before the arguments are read.
        PageCode = "comments_write_picedit";
        Bundle bundle = getArguments();
        if (bundle != null) {
            isImageLongClickToSave = bundle.getBoolean(IMAGE_LONG_CLICK_SAVE);
            extraCatagroyInfoList = (ArrayList<CommentExtraCatagroyInfoModel>) bundle.getSerializable(GSCommentUtil.KEY_EXTRA_CATAGROYINFO);
            // defcount is passed as 0, so count later equals the list size. HAS_TITLE_INFO
            // defaults to true when the caller omits it, as goWithActivity does.
            init(0, bundle.getInt(IMG_PAGE_INDEX), (ArrayList<ImageInfo>) bundle.getSerializable(ALL_IMAGE_LIST), bundle.getBoolean(HAS_TITLE_INFO,true));
        }
    }

    /**
     * Builds a top-level category chip: the category id goes into the view tag and the name into
     * the text.
     */
    public GSCommentFoodItem inflateTagTextView(CommentExtraCatagroyInfoModel catagroyInfo,Context context) {
        GSCommentFoodItem textView = new GSCommentFoodItem(context);
        textView.setTag(catagroyInfo.catagroyId);
        textView.setText(catagroyInfo.catagroyName);
        return textView;
    }

    /**
     * Same as inflateTagTextView, but for a dish entry of a category.
     */
    public GSCommentFoodItem inflateCaiTextView(CommentExtraCatagroySubInfoModel catagroyInfo,Context context) {
        GSCommentFoodItem textView = new GSCommentFoodItem(context);
        textView.setTag(catagroyInfo.catagroyId);
        textView.setText(catagroyInfo.catagroyName);
        return textView;
    }

    /**
     * Only stores values; the views that use them are built later in onViewCreated.
     */
    public void init(int defcount, int position, ArrayList<ImageInfo> list, boolean hasTitleInfo) {
        defCount = defcount;
        currentImageIndex = position;
        this.hasTitleInfo = hasTitleInfo;
        setAllImageList(list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dest_gs_foodimageviewlist, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs allImageList from init. For example, 3 images with defCount 0 give count 3, so the
        // header reads "1/3" on the first page.
        count = (defCount == 0 ? allImageList.size() : defCount);
        mViewPager = (JasonViewPager) view.findViewById(R.id.image_viewpager);
        // Leaves a 10dp gap between neighbouring pages while swiping.
        int pageMargin = DeviceInfoUtil.getPixelFromDip(10);
        mViewPager.setPageMargin(pageMargin);
        imageAdapter = new ImageAdapter();
        mViewPager.setAdapter(imageAdapter);
        view.findViewById(R.id.img_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delImage();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change resyncs the header and the tag panel to the newly shown image.
                // Landing on the last page also calls the pageEndCallBack hook.
                if (position != -1) {
                    setImageInfo(position);
                    if (position == allImageList.size() - 1) {
                        pageEndCallBack();
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        mHeadView = (ImageHeadView) view.findViewById(R.id.image_viewer_head);
        // Colours the header bar and turns its right-hand text into the action that returns the
        // edited list.
        mHeadView.findViewById(R.id.ft_head).setBackgroundColor(Color.parseColor("#099fde"));
        mHeadView.setRightText("保存");
        mHeadView.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // onBack below also runs back(), so the result is set there as well.
                FragmentUtil.doBackKeyPress(getActivity());
            }
        });
        mHeadView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_save");
                back();
            }
        });
        inputLayout = view.findViewById(R.id.inputLayout);
        mInfoTitle = ((TextView)view.findViewById(R.id.infoTitle));
        mTagsLayout = (FlowLayout) view.findViewById(R.id.tags);
        mTagInfo = (RelativeLayout) view.findViewById(R.id.tagInfo);
        close = view.findViewById(R.id.close);
        // initTag uses inputLayout, mInfoTitle, mTagsLayout and close, so it must run after those
        // four lookups.
        initTag();
        mInputName = ((EditText)view.findViewById(R.id.inputname));
        mInputName.addTextChangedListener(textWatcher);
        mInputName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_choose_label_2_input");
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the panel from dish level to category level for the current image and
                // hides the keyboard. The stored dish list is left unchanged.
                loadTag(allImageList.get(currentImageIndex));
                CtripInputMethodManager.hideSoftInput(mInputName);
            }
        });
    }

    /**
     * The setText calls in loadCai and in the dish chip handler fire this watcher too, so its side
     * effects run during programmatic updates as well as user typing.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ImageInfo photoInfo = allImageList.get(currentImageIndex);
            // Any non-empty text cancels a chip-chosen dish, so the typed name replaces it below.
            if (!TextUtils.isEmpty(s.toString())){
                photoInfo.isSelected = false;
            }

            // Empty text with isSelected false leaves the dish list empty. The dish chips are
            // deselected after every typed change.
            if (!photoInfo.isSelected) {
                // a typed dish name is stored as a custom entry with id -1
                photoInfo.pictureCatagroyInfoModel.subInfoList.clear();
                CommentExtraCatagroySubInfoModel subModel = new CommentExtraCatagroySubInfoModel();
                subModel.catagroyId = -1;
                subModel.catagroyName = s.toString();
                if (!subModel.catagroyName.isEmpty()) {
                    photoInfo.pictureCatagroyInfoModel.subInfoList.add(subModel);
                }
                clearSub();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Every child of the tag panel is treated as a GSCommentFoodItem; the panel holds only the
     * chips added by initTag and loadCai.
     */
    void clearSub() {
        for (int i = 0; i < mTagsLayout.getChildCount(); i++) {
            GSCommentFoodItem tv = (GSCommentFoodItem) mTagsLayout.getChildAt(i);
            tv.initData();
        }
    }

    /**
     * Deselects every chip except cv, which keeps the choice single within the panel.
     */
    void resetSub(GSCommentFoodItem cv) {
        for (int i = 0; i < mTagsLayout.getChildCount(); i++) {
            GSCommentFoodItem tv = (GSCommentFoodItem) mTagsLayout.getChildAt(i);
            if (cv == tv) {

            } else {
                tv.initData();
            }
        }
    }

    /**
     * name must not be null, because equals is called on it. Every chip whose name matches is
     * selected.
     */
    void setSub(String name) {
        for (int i = 0; i < mTagsLayout.getChildCount(); i++) {
            GSCommentFoodItem tv = (GSCommentFoodItem) mTagsLayout.getChildAt(i);
            if (name.equals(tv.getName())) {
                tv.doSelected();
            }
        }
    }

    /**
     * Switches the panel to dish level: it shows the input row and close button, sets the title,
     * and rebuilds one chip per dish in subList.
     */
    void loadCai(ArrayList<CommentExtraCatagroySubInfoModel> subList) {
        inputLayout.setVisibility(View.VISIBLE);
        close.setVisibility(View.VISIBLE);
        mInfoTitle.setText("菜名是什么?");
        mTagsLayout.removeAllViews();
        final ImageInfo photoInfo = allImageList.get(currentImageIndex);
        // With no dish chips, the field shows the stored custom name (first entry with id -1), or
        // empty text. A stored entry with another id leaves the field untouched.
        if (subList.size() == 0) {
            if (photoInfo.pictureCatagroyInfoModel.subInfoList.size() > 0) {
                if (photoInfo.pictureCatagroyInfoModel.subInfoList.get(0).catagroyId == -1) {
                    if (!StringUtil.emptyOrNull(photoInfo.pictureCatagroyInfoModel.subInfoList.get(0).catagroyName)) {
                        mInputName.setText(photoInfo.pictureCatagroyInfoModel.subInfoList.get(0).catagroyName);
                    } else {
                        mInputName.setText("");
                    }
                }
            } else {
                mInputName.setText("");
            }
        }
        // Trace: if the stored first entry is {5, "A"}, chip A is selected, isSelected becomes
        // true and the field is cleared, while chip B is skipped. If it is {-1, "X"}, no chip
        // matches, so every pass sets isSelected false and puts "X" in the field.
        for(final CommentExtraCatagroySubInfoModel model:subList){
            GSCommentFoodItem textView = inflateCaiTextView(model, getActivity());
            if (photoInfo.pictureCatagroyInfoModel.subInfoList.size() > 0) {
                if (photoInfo.pictureCatagroyInfoModel.subInfoList.get(0).catagroyName.equals(model.catagroyName)) {
                    photoInfo.isSelected = true;
                    textView.doSelected();
                    mInputName.setText("");
                } else {
                    if (photoInfo.pictureCatagroyInfoModel.subInfoList.get(0).catagroyId == -1) {
                        photoInfo.isSelected = false;
                        mInputName.setText(photoInfo.pictureCatagroyInfoModel.subInfoList.get(0).catagroyName);
                    }
                }
            } else {
                photoInfo.isSelected = false;
                mInputName.setText("");
            }
            textView.setTag(model.catagroyId);
            mTagsLayout.addView(textView, ViewUtil.getTagLayoutParams());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setText("") runs first because it fires the watcher, which may clear the
                    // dish list. Clearing and adding afterwards keeps that from wiping the new
                    // choice.
                    TraceUtil.write("c_choose_label_2_dish");
                    mInputName.setText("");
                    ImageInfo photoInfo = allImageList.get(currentImageIndex);
                    photoInfo.pictureCatagroyInfoModel.subInfoList.clear();
                    // Tapping the selected chip deselects it and leaves the list empty. Tapping
                    // another chip selects it, deselects the rest and stores a copy of the dish as
                    // the only entry.
                    if (((GSCommentFoodItem) v).isSelected()) {
                        ((GSCommentFoodItem) v).initData();

                    } else {
                        ((GSCommentFoodItem) v).doSelected();
                        resetSub((GSCommentFoodItem) v);
                        CommentExtraCatagroySubInfoModel subModel = new CommentExtraCatagroySubInfoModel();
                        subModel.catagroyId = model.catagroyId;
                        subModel.catagroyName = model.catagroyName;
                        photoInfo.pictureCatagroyInfoModel.subInfoList.add(subModel);
                    }
                }
            });
        }
    }
    /**
     * Switches the panel to category level: it hides the input row and close button, sets the
     * title, and adds one chip per category. extraCatagroyInfoList must not be null here.
     */
    void initTag(){
        inputLayout.setVisibility(View.GONE);
        close.setVisibility(View.GONE);
        mInfoTitle.setText("告诉大家这是什么图?");
        mTagsLayout.removeAllViews();
        for(final CommentExtraCatagroyInfoModel model:extraCatagroyInfoList){
            GSCommentFoodItem textView = inflateTagTextView(model, getActivity());
            textView.setTag(model.catagroyId);
            mTagsLayout.addView(textView, ViewUtil.getTagLayoutParams());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraceUtil.write("c_choose_label_" + v.getTag());
                    final ImageInfo photoInfo = allImageList.get(currentImageIndex);
                    CommentExtraCatagroyInfoModel infoModel = new CommentExtraCatagroyInfoModel();
                    // Tapping the highlighted category either clears it, replacing the model with
                    // a blank one when no dish is stored, or reopens its dish level when one is.
                    if (((GSCommentFoodItem) v).isSelected()) {
                        if (photoInfo.pictureCatagroyInfoModel.subInfoList.size() == 0) {
                            ((GSCommentFoodItem) v).initData();
                            photoInfo.pictureCatagroyInfoModel = infoModel;
                        } else {
                            loadCai(model.subInfoList);
                        }
                    } else {
                        // Choosing a new category stores a fresh model holding only its id and
                        // name. The image's previous model object is no longer referenced from
                        // photoInfo.
                        infoModel.catagroyId = model.catagroyId;
                        infoModel.catagroyName = model.catagroyName;
                        photoInfo.pictureCatagroyInfoModel = infoModel;
                        // A category with dishes opens the dish level. So does the category with
                        // id 1 even when it has none, in which case loadCai shows only the
                        // free-text field.
                        if (model.subInfoList.size() > 0 || model.catagroyId == 1) {
                            loadCai(model.subInfoList);
                        } else {
                            ((GSCommentFoodItem) v).doSelected();
                            resetSub((GSCommentFoodItem) v);
                        }
                    }
                }
            });
        }
    }

    /**
     * Always redraws the category level, then highlights the chip whose name matches the stored
     * category, even when a dish is already stored.
     */
    void loadTag(ImageInfo photoInfo){
        initTag();
        if (photoInfo.pictureCatagroyInfoModel != null) {
            setSub(photoInfo.pictureCatagroyInfoModel.catagroyName);
        }
    }

    /**
     * The removal happens only after the dialog is confirmed. Removing the last image returns the
     * now-empty list through back().
     */
    private void delImage() {
        TraceUtil.write("c_del");
        DialogHelper.showDialog(getActivity(), "删除图片\n您确定要删除这图片吗？", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                allImageList.remove(currentImageIndex);
                if (allImageList.size() == 0) {
                    back();
                    return;
                } else {
                    count--;
                    // getItemPosition returns POSITION_NONE, so this rebuilds every page and the
                    // removed image disappears.
                    imageAdapter.notifyDataSetChanged();
                }
                // Clamps to the new last index. Example: with 3 images, deleting index 2 leaves 2
                // and picks min(2, 1) = 1; deleting index 0 keeps 0, now the former second image.
                int selectIndex = 0;
                if (allImageList.size() <= 1) {
                    selectIndex = 0;
                } else {
                    if (currentImageIndex < 0) {
                        selectIndex = 0;
                    } else {
                        selectIndex = Math.min(currentImageIndex, allImageList.size() - 1);
                    }
                }
                setImageInfo(selectIndex);
            }


        }, null);
    }

    /**
     * index must be within allImageList, since get throws otherwise. This refreshes the header
     * counter and the tag panel; it does not move the pager.
     */
    public void setImageInfo(int index) {
        currentImageIndex = index;
        ImageInfo info = allImageList.get(index);
        if (hasTitleInfo) {
            mHeadView.setTitle(getHeadTip(index));
        }
        loadTag(info);
    }

    /**
     * Without groups it returns "index+1/count". With groups [0, 3], count 5 and index 4, no start
     * exceeds 4, so the last branch gives (4-3+1)/(5-3) = "2/2". With index 1, start 3 exceeds it
     * and start still points to group 0, giving "2/3".
     */
    protected String getHeadTip(int index) {
        if (isImageListGroup) {
            int start = 0;
            for (int i = 0; i < imageGroupIndex.size(); i++) {
                if (imageGroupIndex.get(i) > index) {
                    return (index - imageGroupIndex.get(start) + 1) + "/" + (imageGroupIndex.get(i) - imageGroupIndex.get(start));
                } else {
                    if (i == imageGroupIndex.size() - 1) {
                        return (index - imageGroupIndex.get(imageGroupIndex.size() - 1) + 1) + "/" + (count - imageGroupIndex.get(imageGroupIndex.size() - 1));
                    }
                }
                // start is set after the checks, so during the next pass it holds the previous
                // group's start.
                start = i;

            }
        }
        return (index + 1) + "/" + count;
    }

    /**
     * back() sets the result and finishes the activity before false is returned.
     */
    @Override
    public boolean onBack() {
        back();
        return false;
    }

    public void setAllImageList(ArrayList<ImageInfo> list) {
        // Keeps the given list object itself. Deletions and tag edits change that instance, which
        // back() returns, and null becomes an empty list.
        allImageList = (list == null ? new ArrayList<ImageInfo>() : list);
    }

    /**
     * Empty hook, called when the last page is selected.
     */
    public void pageEndCallBack() {

    }

    /**
     * Runs on every start, moving the pager to currentImageIndex and syncing the header and tags
     * with it.
     */
    @Override
    public void onStart() {
        super.onStart();
        mViewPager.setCurrentItem(currentImageIndex);
        setImageInfo(currentImageIndex);
    }

    /**
     * One page per entry of allImageList, read live, so list changes show after
     * notifyDataSetChanged.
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
            // Cancels any pending load into the page's image before removing the page, so the load
            // does not finish into a discarded view.
            View view = (View) object;
            PhotoView imgView = (PhotoView) view.findViewById(R.id.imgView);
            if (imgView != null) {
                ImageLoader.getInstance().cancelDisplayTask(imgView);
            }
            ((ViewPager) container).removeView(view);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflate = (LayoutInflater) container.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            View pageLayout = inflate.inflate(R.layout.dest_gs_itinerary_image_pager_layout, null);
            container.addView(pageLayout, 0);
            final View imageLoadLayout = pageLayout.findViewById(R.id.image_load_layout);
            final ProgressBar progressBar = (ProgressBar) pageLayout.findViewById(R.id.load_pic_progressBar);
            // The progress bar starts hidden; only the remote load receives it.
            progressBar.setVisibility(ProgressBar.GONE);
            final ImageInfo photoInfo = allImageList.get(position);
            String path = photoInfo.allPath;
            final PhotoView imageView = (PhotoView) pageLayout.findViewById(R.id.imgView);
            imageView.setTag(photoInfo);
            imageView.setVisibility(View.VISIBLE);
            if (DestFileUtil.isFileExist(photoInfo.allPath)) {
                ImageLoaderHelper.displayLocalImage(photoInfo.allPath, imageView, ImageView.ScaleType.FIT_CENTER);
            } else {
                ImageLoaderHelper.displayImage(path, imageView, progressBar, ImageView.ScaleType.FIT_CENTER,
                        GSDisplayImageOptionsHelper.getCtripDispalyWithoutLoadingImageOption(),
                        new ICallBack<String, Bitmap>() {

                            @Override
                            public void fail(String param) {
                                imageLoadLayout.setVisibility(View.VISIBLE);
                                imageView.setVisibility(View.GONE);
                            }

                            @Override
                            public void success(String param, Bitmap result) {
                                // A success with an empty path or a null bitmap is handled like a
                                // failure.
                                if (TextUtils.isEmpty(param) || result == null) {
                                    imageLoadLayout.setVisibility(View.VISIBLE);
                                    imageView.setVisibility(View.GONE);
                                } else if (isImageLongClickToSave) {
                                    // The file name is the text after the last "/". For example,
                                    // ".../a/b.jpg" gives "b.jpg", and a path without "/" is used
                                    // whole, since lastIndexOf returns -1 and one is added.
                                    imageView.setOnLongClickListener(getImageLongClickListener(
                                            param.substring(param.lastIndexOf("/") + 1), result));
                                }
                            }
                        });
            }
            return pageLayout;
        }

        /**
         * Asks for confirmation before saving. Returns false, so the long click is not consumed.
         */
        View.OnLongClickListener getImageLongClickListener(final String name, final Bitmap bmp) {
            return new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View arg0) {
                    if (bmp != null)
                        DialogHelper.showDialog(getActivity(), "保存图片到相册?", "确定", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                SaveImageToSysAlbum(name, bmp);
                            }
                        }, null);
                    return false;
                }
            };
        }

        /**
         * Inserts the bitmap into MediaStore with name as its title and an empty description, then
         * broadcasts ACTION_MEDIA_MOUNTED for the external storage root. Any Throwable is printed
         * and dropped.
         */
        private void SaveImageToSysAlbum(String name, Bitmap mScaledBitmap) {
            if (getActivity() == null || mScaledBitmap == null) {
                return;
            }
            try {
                MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), mScaledBitmap, name, "");
                getActivity().sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
                                + Environment.getExternalStorageDirectory())));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

    }

    /**
     * Tapping a photo toggles the header and tag panel together. Visible views fade out over 500ms
     * and become INVISIBLE at the end, keeping their space; hidden ones are made visible and fade
     * in.
     */
    PhotoViewAttacher.OnPhotoTapListener getImageTabListener() {
        return new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (mHeadView.getVisibility() == View.VISIBLE) {
                    // One animation object drives both views; its end listener hides both.
                    AlphaAnimation anim = new AlphaAnimation(1, 0);
                    anim.setDuration(500);
                    anim.setStartOffset(0);
                    anim.setAnimationListener(new SimpleAnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mHeadView.setVisibility(View.INVISIBLE);
                            mTagInfo.setVisibility(View.INVISIBLE);
                        }
                    });
                    mHeadView.startAnimation(anim);
                    mTagInfo.startAnimation(anim);
                } else {
                    AlphaAnimation anim = new AlphaAnimation(0, 1);
                    anim.setDuration(500);
                    anim.setStartOffset(0);
                    mHeadView.setVisibility(View.VISIBLE);
                    mHeadView.startAnimation(anim);
                    mTagInfo.setVisibility(View.VISIBLE);
                    mTagInfo.startAnimation(anim);
                }
            }
        };
    }

    /**
     * Returns the edited list under "piclist" with RESULT_OK and closes the activity;
     * getActivity() must not be null.
     */
    void back() {
        Intent data = new Intent();
        data.putExtra("piclist", allImageList);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    /**
     * Parses a JSON array string into ImageInfo objects: "url" fills allPath and "desc" fills
     * desp. Missing string fields become "" and missing ints 0 through the opt getters.
     */
    private ArrayList<ImageInfo> getImageInfosModels(String string) {
        ArrayList<ImageInfo> picList = new ArrayList<>();
        JSONArray array = null;
        try {
            array = new JSONArray(string);
            for (int i = 0; i < array.length(); i++) {
                JSONObject model = array.getJSONObject(i);
                ImageInfo info = new ImageInfo();
                info.allPath = model.optString("url");
                info.displayName = model.optString("displayName");
                info.eName = model.optString("eName");
                info.nickName = model.optString("nickName");
                info.createTime = model.optString("createTime");
                info.desp = model.optString("desc");
                info.districtId = model.optInt("districtId");
                info.poiId = model.optInt("poiId");
                info.poiType = model.optInt("poiType");
                info.commentId = model.optInt("commentId");
                info.fromType = model.optInt("fromType");
                info.journalId = model.optInt("journalId");
                info.journalType = model.optInt("journalType");
                info.clientAuth = model.optString("clientAuth");
                info.modelName = model.optString("modelName");
                info.journalTitle = model.optString("journalTitle");
                info.photographerName = model.optString("photographerName");
                // These four fields are set only when their key is present, so otherwise they keep
                // the ImageInfo defaults.
                if (model.has("shareUrl")) {
                    info.shareUrl = model.optString("shareUrl");
                }
                if (model.has("likeNumber")) {
                    info.likeNumber = model.optInt("likeNumber");
                }
                if (model.has("isLiked")) {
                    info.isLiked = model.optBoolean("isLiked");
                }
                if (model.has("photoId")) {
                    info.photoId = model.optInt("photoId");
                }

                picList.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return picList;
    }

}
