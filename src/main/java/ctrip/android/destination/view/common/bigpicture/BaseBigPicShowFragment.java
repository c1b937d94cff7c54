/*
 * Shows a full-screen, swipeable viewer for a list of images, started through the static
 * goWithActivity methods, which pack the list, the start index and flags into a Bundle and launch
 * a generic fragment container. onCreate reads that Bundle back into fields through init,
 * onViewCreated builds the ViewPager and its ImageAdapter, and onStart moves to the start page and
 * fills the captions; this lifecycle order is what makes the fields ready before use. Each page
 * change updates the header counter and the caption lines through setImageInfo, which uses group
 * offsets to count within a group when the images came in groups. Tapping an image fades the
 * header and bottom bar in or out, and a long press on a remotely loaded image can offer to save
 * it.
 */
package ctrip.android.destination.view.common.bigpicture;

import ctrip.android.destination.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.SimpleAnimationListener;
import ctrip.android.destination.view.support.ICallBack;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.DialogHelper;
import ctrip.android.destination.view.util.FragmentUtil;
import ctrip.android.destination.view.widget.JasonViewPager;
import ctrip.android.destination.view.widget.TallLinearLayout;
import ctrip.android.livestream.destination.foundation.player.cache.StorageUtils;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.util.DestFileUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class BaseBigPicShowFragment extends GSBaseFragment {

    /**
     * Argument keys written by goWithActivity and read back in onCreate; the value under each must
     * keep the type read there (int, serialized list, String or boolean).
     */
    public static final String IMG_PAGE_INDEX = "img_page_index";
    public static final String ALL_IMAGE_LIST = "all_image_list";
    public static final String IMAGE_INDEX_LIST = "image_index_list";
    public static final String IMAGE_INDEX_LIST_STRING="image_index_list_string";
    public static final String CURRENT_IMG_INDEX = "current_img_index";
    public static final String START_FOR_RESULT = "start_for_result";
    public static final String HAS_TITLE_INFO = "has_title_info";

    public static final String IMAGE_LONG_CLICK_SAVE = "image_long_click_to_save";
    public boolean isImageLongClickToSave = false; //是否显示长按保存图片功能

    protected View mImgContentLayout;
    protected ImageHeadView mHeadView;
    private TallLinearLayout mBottomLt;

    private TextView img_sec_info;
    private TextView img_first_info;

    protected JasonViewPager mViewPager;
    protected ImageAdapter imageAdapter;

    /**
     * defCount replaces the list size as the header's page count when non-zero; onCreate always
     * passes 0 through init, so on that path count ends up as the list size.
     */
    protected int defCount;
    protected int count;
    protected int currentImageIndex;
    protected ArrayList<ImageInfo> allImageList;
    /**
     * Start offset of each group in the flattened allImageList, e.g. groups of 3, 2 and 4 images
     * give 0, 3 and 5.
     */
    private ArrayList<Integer> imageGroupIndex;
    protected boolean hasTitleInfo = true;
    /**
     * Set only when imageGroupIndex is present and non-empty; it switches getHeadTip to counting
     * within a group.
     */
    private boolean isImageListGroup=false;

    /**
     * Shortcut for the flat-list form with the header title shown; that form also turns on
     * long-press saving.
     */
    public static void goWithActivity(Activity activity, int page, ArrayList<ImageInfo> allImageList) {
        goWithActivity(activity, page, allImageList, true);
    }

    /**
     * @param mActivity     当前容器 Activity
     * @param groupPosition 当前页是第几组图片 如果是第一组, 传 0
     * @param pagerPosition 当前页在组内的位置
     * @param allList       所有的图片, 需要 ArrayList<ArrayList<ImageInfo>>, 每个数组表示一个小组
     */
    public static void goWithActivity(Activity mActivity, int groupPosition, int pagerPosition, ArrayList<ArrayList<ImageInfo>> allList) {

        // Null or empty input starts nothing. groupPosition must be a valid group index, because
        // the offset lookup below runs outside the try block.
        if (allList == null || allList.isEmpty()) return;

        ArrayList<Integer> imageGroupIndexes = new ArrayList<Integer>();

        ArrayList<ImageInfo> all_list = new ArrayList<ImageInfo>();
        int count = 0;
        // Flattens the groups and records each group's start offset; with groups of 3, 2 and 4
        // images this yields 9 images and offsets 0, 3 and 5.
        for (int i = 0; i < allList.size(); i++) {
            all_list.addAll(allList.get(i));
            imageGroupIndexes.add(count);
            count += allList.get(i).size();
        }

        // Example: groupPosition 1 and pagerPosition 1 with offsets 0, 3 and 5 give position 4,
        // the second image of the second group.
        int current_pos = imageGroupIndexes.get(groupPosition) + pagerPosition;

        try {

            Bundle args = new Bundle();

            args.putInt(IMG_PAGE_INDEX, current_pos);
            args.putSerializable(ALL_IMAGE_LIST, all_list);
            // An empty string steers onCreate to the serialized list rather than the JSON parsing
            // branch.
            args.putString(IMAGE_INDEX_LIST_STRING,"");
            args.putSerializable(IMAGE_INDEX_LIST,imageGroupIndexes);
            // The title counter is always on for groups; IMAGE_LONG_CLICK_SAVE is not put, so
            // onCreate reads it as false and long-press saving stays off.
            args.putBoolean(HAS_TITLE_INFO,true);

            GSGenericFragmentActivity.start(mActivity, BaseBigPicShowFragment.class, args);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flat-list launcher: no group offsets are passed, so the header counts across the whole list,
     * and isShowRlt decides whether that counter title is shown at all.
     */
    public static void goWithActivity(Activity mActivity, int pagerPosition, ArrayList<ImageInfo> allList, boolean isShowRlt) {
        if (allList == null || allList.isEmpty())
            return;

        try {

            Bundle args = new Bundle();

            args.putInt(IMG_PAGE_INDEX, pagerPosition);
            args.putSerializable(ALL_IMAGE_LIST, allList);
            args.putString(IMAGE_INDEX_LIST_STRING,"");
            args.putBoolean(HAS_TITLE_INFO,isShowRlt);

            args.putBoolean(IMAGE_LONG_CLICK_SAVE, true);

            GSGenericFragmentActivity.start(mActivity, BaseBigPicShowFragment.class, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static final String gifSuffix = ".gif";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CtripStatusBarUtil.setDefaultStatusBarColor(getActivity());
        PageCode = "destination_comment_detail";
        Bundle data = getArguments();
        if (data != null) {
            // getBoolean returns false when the key is absent, as it is with the grouped launcher.
            isImageLongClickToSave = data.getBoolean(IMAGE_LONG_CLICK_SAVE);
            String imageIndexListString=data.getString(IMAGE_INDEX_LIST_STRING);

            // A non-empty JSON string takes precedence over the serialized list; both branches
            // then read the optional group offsets the same way.
            if(!TextUtils.isEmpty(imageIndexListString)){
                 ArrayList<ImageInfo> allImageList=BigPicUtil.parseImageInfosModelsFromJsonString(imageIndexListString);
                // init gets defCount 0, so onViewCreated later takes count from the list size.
                init(0, data.getInt(IMG_PAGE_INDEX), allImageList,data.getBoolean(HAS_TITLE_INFO,true));

                if(data.containsKey(IMAGE_INDEX_LIST)){
                    imageGroupIndex =  (ArrayList<Integer>) data.getSerializable(IMAGE_INDEX_LIST);
                    if(imageGroupIndex.size() > 0) {
                        isImageListGroup = true;
                    }
                }
            }else {
                init(0, data.getInt(IMG_PAGE_INDEX), (ArrayList<ImageInfo>) data.getSerializable(ALL_IMAGE_LIST),data.getBoolean(HAS_TITLE_INFO,true));
                if(data.containsKey(IMAGE_INDEX_LIST)){
                    imageGroupIndex =  (ArrayList<Integer>) data.getSerializable(IMAGE_INDEX_LIST);
                    if(imageGroupIndex.size() > 0) {
                        isImageListGroup = true;
                    }
                }
            }


        }
    }

    /**
     * Stores the page-count override, the start index and the title flag; a null list becomes an
     * empty one through setAllImageList.
     */
    public void init(int defCount, int CurrentImageIndex, ArrayList<ImageInfo> imageList, boolean isShowRlt) {
        this.defCount = defCount;
        this.currentImageIndex = CurrentImageIndex;
        this.hasTitleInfo = isShowRlt;
        setAllImageList(imageList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_imagepage_item_detail, null);

        return mainView;
    }


    @Override
    public void onViewCreated(View pView, Bundle savedInstanceState) {
        super.onViewCreated(pView, savedInstanceState);

        // count feeds the header counter; with defCount 0 it is the list size, e.g. 9 for the
        // grouped example.
        if (defCount != 0) {
            count = defCount;
        } else {
            count = allImageList.size();
        }

        mViewPager = (JasonViewPager) pView.findViewById(R.id.imagepager);
        mViewPager.setPageMargin(DeviceInfoUtil.getPixelFromDip(10));

        imageAdapter = new ImageAdapter();
        mViewPager.setAdapter(imageAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Guards a -1 position before it can index the list.
                if (position == -1) {
                    return;
                }
                setImageInfo(position);
                // The last-page check uses the list size, not count.
                if (position == allImageList.size() - 1) {
                    pageEndCallBack();
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int pPosition, float pPositionOffset, int pPositionOffsetPixels) {


            }
        });
        mHeadView = (ImageHeadView) pView.findViewById(R.id.ImageHeadView);

        mHeadView.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentUtil.doBackKeyPress(getActivity());
            }
        });


        mBottomLt = (TallLinearLayout) pView.findViewById(R.id.lt_img_bottom);
        img_sec_info = (TextView) pView.findViewById(R.id.sec_info);
        img_first_info = (TextView) pView.findViewById(R.id.first_info);
        mImgContentLayout = pView.findViewById(R.id.ll_imagecontent);
    }

    public void setImageInfo(int ImageIndex) {
        // Records the index, then refreshes the header counter, if titles are on, and the two
        // caption lines for that image.
        currentImageIndex = ImageIndex;
        ImageInfo imageInfo = allImageList.get(ImageIndex);

        if(hasTitleInfo){
            mHeadView.setTitle(getHeadTip(ImageIndex));
        }

        // With a description, the first line shows the display name and the second the
        // description; otherwise the second line shows the uploader nickname plus the suffix, and
        // missing values become empty text.
        if (!StringUtil.emptyOrNull(imageInfo.desp)) {
            img_first_info.setText(imageInfo.displayName);
            img_sec_info.setText(imageInfo.desp);
        } else {
            img_sec_info.setText(TextUtils.isEmpty(imageInfo.nickName) ? "" : imageInfo.nickName + " 上传");
            img_first_info.setText(TextUtils.isEmpty(imageInfo.displayName) ? "" : imageInfo.displayName);
        }

    }

    /**
     * Builds the header counter. For grouped images it finds the first offset above the index and
     * counts within the group before it, and the last group runs up to count. With offsets 0, 3
     * and 5 and count 7, index 1 gives 2/3, index 4 gives 2/2 and index 6 gives 2/2.
     */
    protected String getHeadTip(int pImageIndex) {
        String headtip = "";
        if (isImageListGroup) {
            Integer oldindex = 0;
            for (int i = 0; i < imageGroupIndex.size(); i++) {
                if (imageGroupIndex.get(i) > pImageIndex) {
                    headtip = (pImageIndex - imageGroupIndex.get(oldindex) + 1) + "/" + (imageGroupIndex.get(i) - imageGroupIndex.get(oldindex));
                    break;
                } else if ((i == imageGroupIndex.size() - 1)) {
                    headtip = (pImageIndex - imageGroupIndex.get(imageGroupIndex.size() - 1) + 1) + "/" + (count - imageGroupIndex.get(imageGroupIndex.size() - 1));
                    break;
                }
                // oldindex trails one step behind i, so it points at the group holding pImageIndex
                // when a larger offset is found.
                oldindex = i;
            }

        } else {
            // Without groups the counter is the one-based index over count, e.g. 1/9 for the first
            // of nine images.
            headtip = (pImageIndex + 1) + "/" + count;
        }

        return headtip;
    }


    @Override
    public boolean onBack() {
        // When START_FOR_RESULT is in the arguments, the page currently shown goes back to the
        // caller under CURRENT_IMG_INDEX; false is returned either way.
        if (isForResult()) {
            Intent intent = new Intent();
            intent.putExtra(CURRENT_IMG_INDEX, mViewPager.getCurrentItem());
            getActivity().setResult(Activity.RESULT_OK, intent);
        }

        return false;
    }


    private boolean isForResult() {
        // Only the key's presence counts, not its value; neither launcher in this class puts it.
        return getArguments() != null && getArguments().containsKey(START_FOR_RESULT);
    }

    public void setAllImageList(ArrayList<ImageInfo> allImageList) {
        // A null list is replaced with an empty one, so size calls after this see an empty list
        // rather than null.
        this.allImageList = allImageList == null ? new ArrayList<ImageInfo>() : allImageList;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onViewCreated, so the pager exists; calling setImageInfo directly fills the
        // captions whether or not the pager reports a page change.
        mViewPager.setCurrentItem(currentImageIndex);
        setImageInfo(currentImageIndex);
    }

    public class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The pager's page count follows the list size, independent of the count shown in the
            // header.
            return allImageList.size();
        }

        @Override
        public boolean isViewFromObject(View paramView, Object paramObject) {
            return paramView == paramObject;
        }

        @Override
        public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
            View view = (View) paramObject;
            PhotoView photoView = (PhotoView) view.findViewById(R.id.view);
            ((ViewPager) paramViewGroup).removeView(view);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;//每次notifyDataSetChanged都会刷新整个list
        }

        @Override
        public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
            LayoutInflater pLayoutInflater = (LayoutInflater) paramViewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View paramView = pLayoutInflater.inflate(R.layout.fragment_imagepager_imgshow, null);
            // Each page is inflated fresh and added to the pager; destroyItem removes it again.
            paramViewGroup.addView(paramView, 0);
            final View failView = paramView.findViewById(R.id.photoview_load_fail);
            final ProgressBar progressBar = (ProgressBar) paramView.findViewById(R.id.pb_loading);
            // The spinner starts hidden and is handed to the remote loader below.
            progressBar.setVisibility(View.GONE);

            ImageInfo imageInfo = allImageList.get(paramInt);
            final String strPicPath = imageInfo.allPath;
            // The check is case-sensitive, so only paths ending in lower-case .gif take the GIF
            // branch; allPath must be non-null because endsWith is called on it.
            boolean isGIF = strPicPath.endsWith(gifSuffix);
            final PhotoView photoView = (PhotoView) paramView.findViewById(R.id.view);
            if (isGIF) {

                // GIFs get neither the tag, nor the tap toggle, nor long-press saving.
                CtripImageLoader.getInstance().displayImage(strPicPath, photoView);

            }else{
                photoView.setTag(imageInfo);//给PhotoView打上标签，方便获取图片信息
                photoView.setOnPhotoTapListener(getImageTabListener()); // Set the OnPhotoTapListener
                RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams)photoView.getLayoutParams();
                // The image view is sized to the whole window, and FIT_CENTER scales the picture
                // inside it.
                imageParams.width = DeviceUtil.getWindowWidth();
                imageParams.height = DeviceUtil.getWindowHeight();

                // An existing local file is shown directly; this branch sets no long-press
                // listener, so saving is offered only for remotely loaded images.
                if(DestFileUtil.isFileExist(imageInfo.allPath)){
                    //如果是本地的图片，则直接替换
                    ImageLoaderHelper.displayLocalImage(imageInfo.allPath, photoView, ImageView.ScaleType.FIT_CENTER);
                }else{
                    ImageLoaderHelper.loadImage(strPicPath, photoView, progressBar, ImageView.ScaleType.FIT_CENTER,
                            ImageLoaderHelper.getDisplayImageOptions(), new ICallBack() {

                                @Override
                                public void success(Object o, Object o2) {
                                    // The loader reports the URL and the Bitmap as untyped
                                    // objects; these casts assume those types.
                                    String imageUrl = (String) o;
                                    Bitmap loadImage = (Bitmap)o2;
                                    onImageLoaded(imageUrl,loadImage);
                                }
                                @Override
                                public void fail(Object o) {
                                    String s = (String) o;
                                    onImageLoadFailed(s);
                                }

                                public void onImageLoaded(String imageUri, final Bitmap loadedImage) {
                                    // An empty URL is treated as a failure and shows the fail view
                                    // in place of the image.
                                    if (TextUtils.isEmpty(imageUri)) {
                                        failView.setVisibility(View.VISIBLE);
                                        photoView.setVisibility(View.GONE);
                                    } else {
                                        if (isImageLongClickToSave) {
                                            // The file name is the text after the last slash, e.g.
                                            // a/b/photo.jpg gives photo.jpg.
                                            photoView.setOnLongClickListener(getImageLongClickListener(imageUri.substring(imageUri.lastIndexOf("/") + 1), loadedImage));
                                        }
                                    }
                                }

                                public void onImageLoadFailed(String imageUri) {
                                    failView.setVisibility(View.VISIBLE);
                                    photoView.setVisibility(View.GONE);
                                }
                            });
                }
            }

            return paramView;
        }

        View.OnLongClickListener getImageLongClickListener(final String fileName, final Bitmap bitmap) {
            return new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Without a bitmap no dialog is shown; the listener returns false, so the long
                    // click is not consumed.
                    if (bitmap != null) {

                        DialogHelper.showDialog(getActivity(), "保存图片到相册?", "确定", "取消",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SaveImageToSysAlbum(fileName, bitmap);
                                    }
                                }, null);
                    }
                    return false;
                }
            };
        }

        private void SaveImageToSysAlbum(String pFileName, Bitmap bitmap) {
            // Saves only while the fragment is attached to an activity and the bitmap exists.
            if (getActivity() != null && bitmap != null) {
                StorageUtils.saveBitmapToSDCard(bitmap);
            }
        }
    }

    PhotoViewAttacher.OnPhotoTapListener getImageTabListener() {

        return new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View arg0, float arg1, float arg2) {

                // The header's visibility alone decides the direction for both bars; one animation
                // object drives both, and its end listener hides them after the 500 ms fade.
                if (mHeadView.getVisibility() == View.VISIBLE) {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                    alphaAnimation.setDuration(500);
                    alphaAnimation.setStartOffset(0);
                    alphaAnimation.setAnimationListener(new SimpleAnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation arg0) {
                            mHeadView.setVisibility(View.INVISIBLE);
                            mBottomLt.setVisibility(View.INVISIBLE);
                        }
                    });
                    mHeadView.startAnimation(alphaAnimation);
                    mBottomLt.startAnimation(alphaAnimation);

                } else {

                    // Fading in makes the views visible first, so the 0-to-1 animation can be
                    // seen.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    alphaAnimation.setDuration(500);
                    alphaAnimation.setStartOffset(0);
                    mHeadView.setVisibility(View.VISIBLE);
                    mHeadView.startAnimation(alphaAnimation);
                    mBottomLt.setVisibility(View.VISIBLE);
                    mBottomLt.startAnimation(alphaAnimation);

                }
            }
        };
    }

    /**
     * Empty hook called when the last page is selected; subclasses can override it.
     */
    public void pageEndCallBack() {
    }
}
