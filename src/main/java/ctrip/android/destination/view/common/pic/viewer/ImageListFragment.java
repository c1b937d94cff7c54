/*
 * Full-screen, swipeable image viewer whose start page and image list come from the arguments
 * bundle that the static launch helpers build. onCreate copies the arguments into fields,
 * onViewCreated builds the pager and its listeners, and onStart jumps to the current page and
 * fills the title and captions. Each page change goes through setImageInfo, which subclasses
 * replace to show other captions. Tapping a photo fades the header and bottom bar out or back in.
 * When the viewer was started for a result, back puts the current page index into the activity
 * result.
 */
package ctrip.android.destination.view.common.pic.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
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

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.CommentPicAdapter;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.SimpleAnimationListener;
import ctrip.android.destination.view.support.ICallBack;
import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.FragmentUtil;
import ctrip.android.destination.view.widget.JasonViewPager;
import ctrip.android.destination.view.widget.TallLinearLayout;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.DestFileUtil;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片显示界面
 */
public class ImageListFragment extends GSBaseFragment {

	/**
	 * Bundle keys shared by the launch helpers, onCreate, onBack and the subclass's startViewer.
	 */
	public static final String IMG_PAGE_INDEX = "img_page_index";
	public static final String CURRENT_IMG_INDEX = "current_img_index";
	public static final String START_FOR_RESULT = "start_for_result";
	public static final String ALL_IMAGE_LIST = "all_image_list";
	public static final String HAS_TITLE_INFO = "has_title_info";
	public static final String IMAGE_INDEX_LIST = "image_index_list";

	public ImageAdapter imageAdapter;

	public ArrayList<ImageInfo> allImageList;
	public int currentImageIndex;

	protected JasonViewPager mViewPager;
	protected ImageHeadView mHeadView;
	TallLinearLayout mBottomLt;
	private TextView img_sec_info;
	private TextView img_first_info;

	/**
	 * Denominator of the "n/count" title, set in onViewCreated from defCount or, when defCount is
	 * 0, from the list size.
	 */
	public int count;
	/**
	 * 第一次默认显示的图片总数目
	 */
	protected int defCount = 0;
	/**
	 * 支持缩放手势
	 */
	protected boolean mSupportZoom;

	/**
	 * When false, page changes leave the header title untouched.
	 */
	protected boolean hasTitleInfo = true;

	private static final int REQUEST_CODE = 1;

	public static void goWithActivity(Activity activity, int index,
			ArrayList<ImageInfo> images) {

		goWithActivity(activity, index, images, true);
	}

	/**
	 * Flattens the groups into one list and records where each group starts. For groups of sizes 3
	 * and 2 the start list is [0, 3]; with startIndex1=1 and startIndex2=1 the opening page is
	 * 3+1=4. startIndex1 must be a valid group index, or groupIndexList.get throws.
	 */
	public static void goWithActivity(Activity activity, int startIndex1,
			int startIndex2, ArrayList<ArrayList<ImageInfo>> images) {

		ArrayList<Integer> groupIndexList = new ArrayList<Integer>();
		ArrayList<ImageInfo> imgs = new ArrayList<ImageInfo>();
		int index = 0;
		for (int i = 0; i < images.size(); i++) {

			imgs.addAll(images.get(i));
			groupIndexList.add(index);
			index += images.get(i).size();
		}

		int startIndex = groupIndexList.get(startIndex1) + startIndex2;
		Bundle bundle = new Bundle();
		bundle.putInt(IMG_PAGE_INDEX, startIndex);
		bundle.putSerializable(ALL_IMAGE_LIST, imgs);
		bundle.putSerializable(IMAGE_INDEX_LIST, groupIndexList);
		bundle.putBoolean(HAS_TITLE_INFO, true);
		GSGenericFragmentActivity.launch(activity,
				ImageListFragment.class, bundle);
	}

	/**
	 * No START_FOR_RESULT key is set, so onBack sets no result for these launches.
	 */
	public static void goWithActivity(Activity activity, int index,
			ArrayList<ImageInfo> images, boolean hasTitleInfo) {
		Bundle bundle = new Bundle();
		bundle.putInt(IMG_PAGE_INDEX, index);
		bundle.putSerializable(ALL_IMAGE_LIST, images);
		bundle.putBoolean(HAS_TITLE_INFO, hasTitleInfo);
		GSGenericFragmentActivity.launch(activity,
				ImageListFragment.class, bundle);

	}

	public static void goForResult(Fragment fromFragment, int index,
			ArrayList<ImageInfo> imageInfos) {
		goForResult(fromFragment, index, imageInfos, true);
	}

	/**
	 * The START_FOR_RESULT flag makes onBack return the page being viewed under CURRENT_IMG_INDEX
	 * with RESULT_OK.
	 */
	public static void goForResult(Fragment fromFragment, int index,
			ArrayList<ImageInfo> imageInfos, boolean hasTitleInfo) {
		Bundle bundle = new Bundle();
		bundle.putInt(IMG_PAGE_INDEX, index);
		bundle.putSerializable(ALL_IMAGE_LIST, imageInfos);
		bundle.putBoolean(START_FOR_RESULT, true);
		bundle.putBoolean(HAS_TITLE_INFO, hasTitleInfo);
		GSGenericFragmentActivity.startForResultFromFragment(fromFragment,
				REQUEST_CODE, ImageListFragment.class, bundle);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.PageCode = "destination_comment_detail";
		Bundle bundle = this.getArguments();
		// Without arguments, init is never called, and allImageList stays unset.
		if (bundle != null) {
			// defCount is always 0 here, so count later becomes the full list size.
			init(0, bundle.getInt(IMG_PAGE_INDEX),
					(ArrayList<ImageInfo>) bundle
							.getSerializable(ALL_IMAGE_LIST),
					bundle.getBoolean(HAS_TITLE_INFO, true));

			if (bundle.containsKey(IMAGE_INDEX_LIST)) {
				imageGroupIndex = (ArrayList<Integer>) bundle
						.getSerializable(IMAGE_INDEX_LIST);
				// Group numbering is turned on only by a non-empty start list; an empty one falls
				// back to plain "n/total" numbering.
				if (imageGroupIndex.size() > 0) {
					isImageListGroup = true;
				}
			}

		}
	}

	public void init(int defCount, int pageIndex,
			ArrayList<ImageInfo> images, boolean hasTitleInfo) {
		// setAllImageList swaps null for an empty list.
		this.defCount = defCount;
		this.currentImageIndex = pageIndex;
		this.hasTitleInfo = hasTitleInfo;
		setAllImageList(images);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.dest_gs_imageviewlist, null);
		return inflate;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must run after init, because it reads allImageList and defCount.
		count = defCount == 0 ? allImageList.size() : defCount;
		mViewPager = (JasonViewPager) view.findViewById(R.id.image_viewpager);
		// Puts a 10dp gap between pages.
		mViewPager.setPageMargin(DeviceInfoUtil.getPixelFromDip(10f));
		imageAdapter = new ImageAdapter();
		mViewPager.setAdapter(imageAdapter);
		mViewPager
				.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						setImageInfo(position);
						// Reaching the last page calls pageEndCallBack, which is empty here and
						// left for subclasses.
						if (position == allImageList.size() - 1) {
							pageEndCallBack();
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
		mHeadView.setOnBackClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FragmentUtil.simulateBackPress(getActivity());
			}
		});

		mBottomLt = (TallLinearLayout) view.findViewById(R.id.img_content);

		img_sec_info = (TextView) view.findViewById(R.id.img_desc);
		img_first_info = (TextView) view.findViewById(R.id.img_author);
	}

	/**
	 * When there is no description, the lower line shows "<nickName> 上传" and the upper line the
	 * display name, each blank when empty. When a description exists, they show desp and
	 * displayName instead.
	 */
	public void setImageInfo(int pageIndex) {
		this.currentImageIndex = pageIndex;
		ImageInfo info = allImageList.get(pageIndex);
		if (hasTitleInfo) {
			mHeadView.setTitle(getHeadTip(pageIndex));
		}

		if (StringUtil.emptyOrNull(info.desp)) {
			img_sec_info.setText(!TextUtils.isEmpty(info.nickName) ? info.nickName
					+ " 上传"
					: "");
			img_first_info
					.setText(!TextUtils.isEmpty(info.displayName) ? info.displayName
							: "");
		} else {
			img_first_info.setText(info.displayName);
			img_sec_info.setText(info.desp);
		}

	}

	private ArrayList<Integer> imageGroupIndex;
	private boolean isImageListGroup = false;

	/**
	 * Numbers pages within their group, using group start offsets. With starts [0, 3] and count 5,
	 * page 1 stops at i=1 (3>1) and gives 1-0+1 "/" 3-0 = "2/3". Page 4 never finds a larger
	 * start, so it hits the last-group branch and gives 4-3+1 "/" 5-3 = "2/2". Because group is
	 * assigned after the checks, it always holds the previous start index. Without groups, page 4
	 * reads "5/5".
	 */
	protected String getHeadTip(int pageIndex) {
		if (isImageListGroup) {

			int group = 0;

			for (int i = 0; i < imageGroupIndex.size(); i++) {
				if (imageGroupIndex.get(i) > pageIndex) {
					return pageIndex - imageGroupIndex.get(group) + 1
							+ "/"
							+ (imageGroupIndex.get(i) - imageGroupIndex
									.get(group));
				}

				if (i == (imageGroupIndex.size() - 1)) {
					return pageIndex
							- imageGroupIndex.get(imageGroupIndex.size() - 1)
							+ 1
							+ "/"
							+ (count - imageGroupIndex
									.get(imageGroupIndex.size() - 1));
				}

				group = i;
			}
		}

		return pageIndex + 1 + "/" + count;
	}

	@Override
	public boolean onBack() {
		// Only launches through goForResult get a result; the index is read from the pager at the
		// moment back is handled.
		if (isForResult()) {
			Intent result = new Intent();
			result.putExtra(CURRENT_IMG_INDEX, mViewPager.getCurrentItem());
			getActivity().setResult(Activity.RESULT_OK, result);
		}
		return false;
	}

	private boolean isForResult() {
		// Only the presence of the key is checked, not its boolean value.
		return this.getArguments() != null
				&& this.getArguments().containsKey(START_FOR_RESULT);
	}

	public void setAllImageList(ArrayList<ImageInfo> mImages) {
		// A null list becomes an empty one, so later size() and get() calls see an empty list
		// rather than null.
		this.allImageList = mImages == null ? new ArrayList<ImageInfo>()
				: mImages;
	}

	public void pageEndCallBack() {
	}

	@Override
	public void onStart() {
		super.onStart();
		// The explicit setImageInfo call fills captions even when the pager is already on this
		// page and reports no selection change.
		mViewPager.setCurrentItem(currentImageIndex);
		setImageInfo(currentImageIndex);
	}

	PhotoViewAttacher.OnPhotoTapListener getImageTabListener() {
		return new PhotoViewAttacher.OnPhotoTapListener() {
			@Override
			public void onPhotoTap(View view, float x, float y) {
				// One animation instance drives both bars. Fading out hides them only when the
				// 500ms animation ends. Fading in makes them visible first so the fade can be
				// seen.
				if (mHeadView.getVisibility() == View.VISIBLE) {
					AlphaAnimation anim1 = new AlphaAnimation(1f, 0f);
					anim1.setDuration(500);
					anim1.setStartOffset(0);
					anim1.setAnimationListener(new SimpleAnimationListener() {

						@Override
						public void onAnimationEnd(Animation animation) {
							mHeadView.setVisibility(View.INVISIBLE);
							mBottomLt.setVisibility(View.INVISIBLE);
						}
					});
					mHeadView.startAnimation(anim1);
					mBottomLt.startAnimation(anim1);
				} else {
					AlphaAnimation anim1 = new AlphaAnimation(0f, 1f);
					anim1.setDuration(500);
					anim1.setStartOffset(0);
					mHeadView.setVisibility(View.VISIBLE);
					mHeadView.startAnimation(anim1);
					mBottomLt.setVisibility(View.VISIBLE);
					mBottomLt.startAnimation(anim1);
				}

			}
		};
	}

    /**
     * One page per image in allImageList, with every page view inflated fresh.
     */
    public class ImageAdapter extends PagerAdapter{

        public ImageAdapter(){
            
        }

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
            View view = (View) object;
            // Cancel the current display task of this page's image.
            PhotoView imageView = (PhotoView) view.findViewById(R.id.iv_dest_image_pager);
            if (imageView != null) {
                ImageLoader.getInstance().cancelDisplayTask(imageView);
            }
            container.removeView(view);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that no existing page can be kept, so
            // notifyDataSetChanged rebuilds all pages.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) container.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View adapterView = inflater.inflate(
                    R.layout.dest_gs_itinerary_image_pager_layout, null);
            container.addView(adapterView, 0);
            final View placeholderView = adapterView.findViewById(R.id.image_load_layout);
            ProgressBar spinner = (ProgressBar) adapterView.findViewById(R.id.image_loading_progress);
            spinner.setVisibility(View.GONE);
            ImageInfo info = allImageList.get(position);
            String imageUrl = info.allPath;
           

            final PhotoView imageView = (PhotoView) adapterView.findViewById(R.id.iv_dest_image_pager);
            // The page's ImageInfo rides on the view's tag.
            imageView.setTag(info);
            imageView.setOnPhotoTapListener(getImageTabListener());
            
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // The photo is sized to the full window before its image is set.
            layoutParams.width = CtripAppController.getWindowWidth();
            layoutParams.height= CtripAppController.getWindowHeight();
            
            // allPath is tried first as a local file. Only when no such file exists is it loaded
            // as a remote URL.
            if (DestFileUtil.isFileExist(info.allPath)) {
                CommentPicAdapter.getLoacalBitmap(info.allPath, imageView, ImageView.ScaleType.FIT_CENTER);
            } else {
                ImageLoaderHelper.displayImage(imageUrl, imageView, spinner,
                        ImageView.ScaleType.FIT_CENTER,
                        AsyncImageLoaderHelper
                                .getCtripDispalyWithoutLoadingImageOption(),
                        new ICallBack() {
                            @Override
                            public void success(Object result, Object image) {
                                // A success with an empty URI or a null bitmap is treated like a
                                // failure. The placeholder is shown and the photo is hidden.
                                showPlaceholderOnEmpty((String) result, (Bitmap) image);

                            }

                            @Override
                            public void fail(Object result) {
                                showPlaceholder((String) result);
                            }

                            public void showPlaceholderOnEmpty(String imageUri, Bitmap loadedImage) {
                                if (TextUtils.isEmpty(imageUri) || loadedImage == null) {
                                    
                                    placeholderView.setVisibility(View.VISIBLE);
                                    imageView.setVisibility(View.GONE);
                                }
                                
                            }

                            public void showPlaceholder(String imageUri) {
                                
                                placeholderView.setVisibility(View.VISIBLE);
                                imageView.setVisibility(View.GONE);
                                
                            }
                        });
            }
            return adapterView;
        }

    }

}
