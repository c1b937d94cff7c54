/*
 * Shows a full-screen image gallery for a list of ImageInfo records passed in through fragment
 * arguments. Static launchers put the list and a start page into a Bundle and open the fragment in
 * a host activity. The grouped launcher first merges several lists into one and records where each
 * group starts. onCreate reads the arguments back, either by parsing a JSON string or by taking
 * the serialized list, and init stores them. onViewCreated converts the records to gallery items,
 * initImageData hands them to the GalleryView after a short delay, and getHeadTip builds the
 * "n/total" title, counted within a group when group offsets were supplied.
 */
package ctrip.android.destination.view.common.bigpicture;

import ctrip.android.destination.R;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.util.FragmentUtil;
import ctrip.base.ui.gallery.Gallery;
import ctrip.base.ui.gallery.GalleryView;
import ctrip.base.ui.gallery.ImageItem;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseGalleryForGSFragment extends GSBaseFragment{

	/**
	 * Argument keys shared by the launchers below and by onCreate; each value must be written and
	 * read under the same key.
	 */
	public static final String IMG_PAGE_INDEX = "img_page_index";	
	public static final String HAS_TITLE_INFO = "has_title_info";
	public static final String ALL_IMAGE_LIST = "all_image_list";
	public static final String START_FOR_RESULT = "start_for_result";
	public static final String IMAGE_INDEX_LIST_STRING = "image_index_list_string";
	public static final String IMAGE_INDEX_LIST = "image_index_list";
	public static final String CURRENT_IMG_INDEX = "current_img_index";
	
	public static final String IMAGE_LONG_CLICK_SAVE = "image_long_click_to_save";
	/**
	 * Read from IMAGE_LONG_CLICK_SAVE in onCreate; Bundle.getBoolean defaults to false, so only
	 * launchers that put true turn it on.
	 */
	public boolean isImageLongClickToSave = false;

	private static final String gifSuffix = ".gif";
	
	protected boolean hasTitleInfo = true;

	private GalleryView mGalleryView;
	private ArrayList<ImageItem> mImages;
	private boolean isImageListGroup = false;
	/**
	 * Starts as the page index from the arguments and is then updated by setImageInfo to the image
	 * on screen.
	 */
	protected int currentImageIndex;	
	protected ArrayList<ImageInfo> allImageList;
	/**
	 * Total number of images, set in setAllImageList; it is the denominator of every title outside
	 * grouped mode and is used for the last group's size.
	 */
	protected int count;
	/**
	 * Holds init's first argument; onCreate passes 0 on both of its paths.
	 */
	protected int defCount;
	
	public ImageHeadView mHeadView;
	
	/**
	 * Start offset of each group in the merged list, e.g. [0, 3, 5] for groups of 3, 2 and 4
	 * images; a non-empty list switches getHeadTip to per-group counting.
	 */
	private ArrayList<Integer> imageGroupIndex;

	public BaseGalleryForGSFragment() {
	}

	/**
	 * Rebuilds mImages from scratch, so the repeated calls from setAllImageList and onViewCreated
	 * replace the items instead of appending duplicates; only path, description and display name
	 * are carried over.
	 */
	void convertImages(ArrayList<ImageInfo> allImageList) {
		mImages = new ArrayList<ImageItem>();
		for(ImageInfo image : allImageList) {
			ImageItem item = new ImageItem();
			// 非网络地址按本地文件处理
			item.largeUrl = image.allPath.indexOf("http") >= 0 ? image.allPath : "file://" + image.allPath;
			item.description = image.desp;
			item.name = image.displayName;
			mImages.add(item);
		}
	}
	
	/**
	 * Forwards with hasTitleInfo true, so the four-argument launcher also turns long-click save
	 * on.
	 */
	public static void goWithActivity(Activity activity, int imgPageIndex, ArrayList<ImageInfo> imageList) {
		goWithActivity(activity, imgPageIndex, imageList, true);
	}
	
	/**
	 * 将分组的图片列表合并后打开大图页，并记录每组的起始位置
	 * @param activity
	 * @param groupPosition
	 * @param imgPageIndex
	 * @param imageList
	 */
	public static void goWithActivity(Activity activity,int groupPosition, int imgPageIndex, ArrayList<ArrayList<ImageInfo>> imageList) {
		if(imageList == null || imageList.isEmpty()) {
			return;
		}
		// positionList receives each group's start offset in the merged list, computed as a
		// running sum of the group sizes.
		ArrayList<Integer> positionList = new ArrayList<Integer>();
		ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();
		int position = 0;
		for(int i=0; i<imageList.size(); i++){
			images.addAll(imageList.get(i));
			positionList.add(position);
			position+=imageList.get(i).size();
		}
		// Turns a group-relative index into a global page: with groups of 3, 2 and 4 images,
		// groupPosition 1 and imgPageIndex 1 give 3 + 1 = 4. groupPosition must name an existing
		// group, because this lookup runs before the try block.
		imgPageIndex = positionList.get(groupPosition)+imgPageIndex;
		try {
			Bundle bundle = new Bundle();
			bundle.putInt(IMG_PAGE_INDEX, imgPageIndex);		
			bundle.putSerializable(ALL_IMAGE_LIST, images);
			// An empty string here makes onCreate read the serialized ALL_IMAGE_LIST instead of
			// parsing JSON.
			bundle.putString(IMAGE_INDEX_LIST_STRING,"");
			// The offsets let getHeadTip number pages within each group; this launcher does not
			// set IMAGE_LONG_CLICK_SAVE, so saving stays off.
			bundle.putSerializable(IMAGE_INDEX_LIST, positionList);			
			bundle.putBoolean(HAS_TITLE_INFO, true);
			GSGenericFragmentActivity.start(activity, BaseGalleryForGSFragment.class, bundle);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 打开大图页，支持长按保存图片
	 * @param activity
	 * @param imgPageIndex
	 * @param imageList
	 * @param hasTitleInfo
	 */
	public static void goWithActivity(Activity activity, int imgPageIndex, ArrayList<ImageInfo> imageList, boolean hasTitleInfo) {
		if(imageList == null || imageList.isEmpty()) {
			return;
		}
		try {
			Bundle bundle = new Bundle();
			bundle.putInt(IMG_PAGE_INDEX, imgPageIndex);		
			bundle.putSerializable(ALL_IMAGE_LIST, imageList);
			bundle.putString(IMAGE_INDEX_LIST_STRING,"");
			bundle.putBoolean(HAS_TITLE_INFO, hasTitleInfo);
			bundle.putBoolean(IMAGE_LONG_CLICK_SAVE, true);
			GSGenericFragmentActivity.start(activity, BaseGalleryForGSFragment.class, bundle);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// These Gallery fields are static, so they are not tied to this instance and would keep
		// their values for the next gallery opened in the process if not cleared here.
		Gallery.hybridShareDataList = null;
		Gallery.nativeShareDataSourceListener = null;
		Gallery.galleryBusinessCode = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_gallery, null);
	}

	/**
	 * postDelayed defers the setup to a later turn of the main thread's message queue instead of
	 * running it inside onViewCreated.
	 */
	public void initImageData() {
		// 延迟加载图片数据
		mGalleryView.postDelayed(new Runnable() {
			@Override
			public void run() {
				GalleryView.GalleryOption option = new GalleryView.GalleryOption();
				HashMap<Integer, View> map = new HashMap<Integer, View>(16);
				option.arrayList = mImages;
				option.thumbView = null;
				// The first page shown is currentImageIndex as stored by init from the launch
				// arguments.
				option.position = currentImageIndex;
				option.buName = "GS";
				option.needHideShareBtn = true;// 不显示分享按钮
				option.positionList = map;
				
				// A tap on the gallery closes the page viewer without animation if it is showing,
				// and finishes the host activity in either case.
				option.listener=new GalleryView.GalleryClickListener() {
					@Override
					public void onCalleryClick() {
						if (mGalleryView.isViewPagerVisiableNew()) {
							if (mGalleryView.isViewPagerVisiableNew()) {
								mGalleryView.finishPageViewWithNoAnim();
							}
							getActivity().finish();
							mGalleryView.finishPageViewWithNoAnim();
						}
						getActivity().finish();
					}
				};
				
				// The view is made visible only after initData has received the items.
				mGalleryView.initData(option);
				mGalleryView.setVisibility(View.VISIBLE);
			}
		}, 10);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mGalleryView = (GalleryView) view.findViewById(R.id.galleyview);
		
		mHeadView = (ImageHeadView) view.findViewById(R.id.head_view);
		mHeadView.setOnBackClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FragmentUtil.doBackKeyPress(getActivity());
			}
		});	
			
		// Relies on onCreate having set allImageList through init; the items are rebuilt here
		// before the delayed setup in initImageData reads mImages.
		convertImages(allImageList);
		initImageData();
	}
	
	/**
	 * 初始化获取页面加载的数据
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageCode = "destination_comment_detail";
		Bundle bundle = getArguments();
		if(bundle!=null){
			
			isImageLongClickToSave = bundle.getBoolean(IMAGE_LONG_CLICK_SAVE);
			
			String json = bundle.getString(IMAGE_INDEX_LIST_STRING);
			
			// A non-empty JSON string takes priority over any serialized list; the list-based
			// launchers put an empty string, so they land in the else branch.
			if(!TextUtils.isEmpty(json)){
                ArrayList<ImageInfo> imageList=BigPicUtil.parseImageInfosModelsFromJsonString(json);

                int index = 0;
                int imgPageIndex = bundle.getInt(IMG_PAGE_INDEX);
                boolean hasTitleInfo = bundle.getBoolean(HAS_TITLE_INFO,true); 
                this.init(index, imgPageIndex, imageList,hasTitleInfo);
			// Grouped numbering is enabled only when offsets are present and the list is
			// non-empty.
			if(bundle.containsKey(IMAGE_INDEX_LIST)){
				imageGroupIndex = (ArrayList<Integer>) bundle.getSerializable(IMAGE_INDEX_LIST);
				  if(imageGroupIndex.size()>0){
					  isImageListGroup = true;
				  }
			}
				
			}else {
			int index = 0;
			int imgPageIndex = bundle.getInt(IMG_PAGE_INDEX);
			ArrayList<ImageInfo> imageList = (ArrayList<ImageInfo>) bundle.getSerializable(ALL_IMAGE_LIST);
			boolean hasTitleInfo = bundle.getBoolean(HAS_TITLE_INFO,true); 
			this.init(index, imgPageIndex, imageList, hasTitleInfo);
			if(bundle.containsKey(IMAGE_INDEX_LIST)){
		      imageGroupIndex = (ArrayList<Integer>) bundle.getSerializable(IMAGE_INDEX_LIST);
		      if(imageGroupIndex.size()>0){
		    	  isImageListGroup = true;
		      }
			}
			}
		}
	}
	
	/**
	 * 设置图片标题信息
	 * @param currentIndex
	 */
	public void setImageInfo(final int currentIndex) {
       // The index is stored before the lookup; allImageList.get throws if the index is outside
       // the list.
       this.currentImageIndex = currentIndex;
	    ImageInfo imageInfo = allImageList.get(currentImageIndex);

	    // hasTitleInfo defaults to true when the argument is missing, so the counter title is
	    // shown unless a launcher passes false.
	    if (hasTitleInfo) {
	    	mHeadView.setTitle(getHeadTip(currentIndex));
	    }

	    StringUtil.emptyOrNull(imageInfo.desp);
	}
	
	/**
	 * 为了加载不同的标题信息
	 */
	protected String getHeadTip(int currentIndex){
		// Walks the offsets to find the first group start greater than currentIndex; the image
		// lies in the group before it. With offsets [0, 3, 5] and count 9, index 4 stops at j = 2
		// and gives (4+1-3)/(5-3) = "2/2".
		if(isImageListGroup == true){
	        Integer index = 0;
	        for(int j =0; j<imageGroupIndex.size(); j++){
	         if(imageGroupIndex.get(j)>currentIndex){
	            return (currentIndex+1-imageGroupIndex.get(index))+"/"+(imageGroupIndex.get(j)-imageGroupIndex.get(index));
	        }
			else if(j == imageGroupIndex.size()-1)
	        {
				// No later start exists, so the image is in the last group, whose size is count
				// minus its offset: index 6 gives (6+1-5)/(9-5) = "2/4".
				return (currentIndex+1-imageGroupIndex.get(imageGroupIndex.size()-1))+"/"+(count-imageGroupIndex.get(imageGroupIndex.size()-1));
	        }
	     
	        index = j;
	        }              
		} 

		// Without groups the position counts over the whole list, e.g. index 0 of 9 images gives
		// "1/9".
		return (currentIndex+1)+"/"+count;
	
	}

	/**
	 * 
	 * @param allImageList       图片列表
	 * @param imgPageIndex       当前选中的图片
	 * @param hasTitleInfo       是否有详细图片信息，比如上传者等
	 */
	public void init(int currentIndex,int imgPageIndex, ArrayList<ImageInfo> allImageList, boolean hasTitleInfo) {
		this.defCount = currentIndex;
		this.currentImageIndex = imgPageIndex;
		this.hasTitleInfo = hasTitleInfo;
		// Routing through setAllImageList keeps count and the gallery items in step with the list.
		this.setAllImageList(allImageList);
	}
	
	public void setAllImageList(ArrayList<ImageInfo> allImageList) {
		// A null list becomes empty, so count is 0 and convertImages has a list to iterate.
		if (allImageList == null) {
			allImageList = new ArrayList<>();
		}
		this.allImageList = allImageList;
		this.count = allImageList.size();
		convertImages(this.allImageList);
	}

}
