/*
 * Screen where a logged-in user writes a question with a title, an optional body and up to five
 * photos, then submits it. Submitting first runs a tag search on the title to find a district ID.
 * If none is found, a city picker is opened, and its result resumes the flow in onActivityResult.
 * Photos are then uploaded one at a time: uploadPicture calls itself from each success callback
 * and collects results in districtPictures, and after the last one postAskAdd sends the question.
 * The handler shows the progress view on message 0 and removes it on any other message; every
 * network path ends by sending -1.
 */
package ctrip.android.destination.view.ask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictAskAddResponse;
import ctrip.android.destination.business.districtEx.DistrictAskTagSearchResponse;
import ctrip.android.destination.business.districtEx.model.DistrictAskTagModel;
import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.citylist.CithListFragment4Ask;
import ctrip.android.destination.view.comment.CommentPicAdapter;
import ctrip.android.destination.view.comment.GSCommentImageFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.destination.view.widget.HorizontalListView;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class GSAskaddFragment extends GSBaseFragment implements OnClickListener {

	/**
	 * Scratch list rebuilt from picAdapter before each use (viewer, merge, album result);
	 * picAdapter holds the photos actually shown and uploaded.
	 */
	ArrayList<ImageInfo> selectedImages = new ArrayList<ImageInfo>();
	
	CommentPicAdapter picAdapter;

	CtripTitleView titleView;
	EditText titleInput;
	EditText bodyInput;
	HorizontalListView photoListView;
	Button takePhotoButton;
	CtripBottomRefreshListView questionListView;
	RelativeLayout questionLayout, closeLayout;

	FrameLayout4Loading loadingView;
	
	/**
	 * Index of the photo currently being uploaded; it is set on every uploadPicture call and reset
	 * to 0 once the chain reaches the end.
	 */
	int uploadIndex = 0;

	/**
	 * Read once from the cache when the fragment is created and sent as strings with every photo
	 * upload.
	 */
	double latitude = CityModelHelper.getCachedLatitude(), longitude = CityModelHelper.getCachedLongitude();
	/**
	 * -1 means no district is known yet. It is set by the tag search or by the city picker result,
	 * and submitQuestion refuses to post while it is -1. It is not reset before a new tag search,
	 * so a value from an earlier attempt stays in effect if no tag matches.
	 */
	int districtId = -1; 
	String pageTitle;
	/**
	 * Last entry appended by recordUploadedPicture.
	 */
	DistrictPictrueItemModel currentPicture;
    /**
     * Upload results passed to AskAdd. It stays null until the first photo succeeds, and every
     * upload or post failure sets it back to null so a retry re-uploads from scratch.
     */
    ArrayList<DistrictPictrueItemModel> districtPictures;
    
    /**
     * Only a member login opens the screen directly. Otherwise the login flow runs first, and the
     * screen opens only if it returns RESULT_OK. The title travels under the "title" key that
     * onCreate reads into pageTitle.
     */
    public static void startWithTitle(final Activity activity, final String title) {
    	if(ApplicationCache.getInstance().getLoginStatus() != LoginStatusEnum.MemberLogin){
			LoginHelper.startLogin((FragmentActivity) activity, new ActivityStarter.OnActivityResultCallback() {
				
				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data) {
					if(resultCode == Activity.RESULT_OK){
						Bundle b = new Bundle();
						b.putString("title", title);
						GSGenericFragmentActivity.start(activity, GSAskaddFragment.class, b);
					}
				}
			});
		} else {
			Bundle b = new Bundle();
			b.putString("title", title);
			GSGenericFragmentActivity.start(activity, GSAskaddFragment.class, b);
		}
    }

    /**
     * Same login gate as startWithTitle, but with an empty bundle, so the title field starts
     * blank.
     */
    public static void start(final Activity activity){
		if(ApplicationCache.getInstance().getLoginStatus() != LoginStatusEnum.MemberLogin){
			LoginHelper.startLogin((FragmentActivity) activity, new ActivityStarter.OnActivityResultCallback() {
				
				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data) {
					if(resultCode == Activity.RESULT_OK){
						Bundle b = new Bundle();
						GSGenericFragmentActivity.start(activity, GSAskaddFragment.class, b);
					}
				}
			});
		} else {
			Bundle b = new Bundle();
			GSGenericFragmentActivity.start(activity, GSAskaddFragment.class, b);
		}
	}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        //键盘不顶起界面
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        
    	super.onCreate(savedInstanceState);
    	// pageTitle is read here, before onCreateView, which uses it to prefill the title field.
    	PageCode = "ask_add";
    	Bundle bundleArg = getArguments() ;
    	if(bundleArg != null){
    		pageTitle = bundleArg.getString("title");
    	}
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.dest_gs_ask_add_layout,null);
    	titleView = (CtripTitleView) view.findViewById(R.id.titleview2);
    	titleInput = (EditText) view.findViewById(R.id.et_asktitle);
    	bodyInput = (EditText) view.findViewById(R.id.body_context);
    	photoListView = (HorizontalListView) view.findViewById(R.id.photos_gv);
    	takePhotoButton = (Button) view.findViewById(R.id.takepoto);
    	questionListView = (CtripBottomRefreshListView) view.findViewById(R.id.questions);
    	questionLayout = (RelativeLayout) view.findViewById(R.id.question_layout);
    	closeLayout = (RelativeLayout)view.findViewById(R.id.close_layout);
    	closeLayout.setOnClickListener(this);
    	loadingView = (FrameLayout4Loading) view.findViewById(R.id.loading);
    	
    	// A null or empty title leaves the field as the layout defines it.
    	if(!StringUtil.emptyOrNull(pageTitle)) {
    		titleInput.setText(pageTitle);
    	}
    	
    	picAdapter = new CommentPicAdapter(getActivity() , true);
    	photoListView.setAdapter(picAdapter);
    	// The viewer is given a fresh copy of the adapter's items, so the clicked position indexes
    	// the same order the strip shows.
    	photoListView.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long arg3) {
				int count = picAdapter.getCount();
				selectedImages.clear();
				for(int i =0;i<count;i++) {
					selectedImages.add(picAdapter.getItem(i));
				}
				ImageLoader.getInstance().clearMemoryCache();
				GSCommentImageFragment.goWithActivity(GSAskaddFragment.this, position, selectedImages);
			}
    	});


    	takePhotoButton.setOnClickListener(this);

    	titleView.setOnTitleClickListener(titleClickListener);
    	titleView.setTitleButtonText("提交");
    	titleInput.addTextChangedListener(textWatcher);
    	// Runs once so the button state matches any prefilled title before the user types.
    	updateSubmitButton(titleView);
    	
    	// The add-photo button is made square, and the strip as tall as, one adapter item.
    	LayoutParams params = takePhotoButton.getLayoutParams();
        params.height = picAdapter.askcomputeItemSize();
        params.width = picAdapter.askcomputeItemSize();
        takePhotoButton.setLayoutParams(params);
        
        LayoutParams params2 = photoListView.getLayoutParams();
        params2.height = picAdapter.askcomputeItemSize();
        photoListView.setLayoutParams(params2);
 
        questionListView.setPromptText("没有更多结果了");
        questionListView.setLoadingText("加载中...");
        
        // Enter hides and resets the suggested-question list. Returning false lets the EditText
        // still handle the key.
        titleInput.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) { 
				if(keyCode == KeyEvent.KEYCODE_ENTER) {
					questionLayout.setVisibility(View.GONE);
					questionListView.resetAll();
					questionListView.onLoadMoreComplete();
				}
				return false;
			}
		});
        
    	return view;
    }
    CtripTitleView.OnTitleClickListener titleClickListener = new CtripTitleView.OnTitleClickListener(){

		@Override
		public void onLogoClick(View paramView) {
			// The back press is sent through the activity's own key handling instead of finishing
			// it directly.
			KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
			getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent);

			hideInputMethodWindows(titleInput);
		}

		@Override
		public void onTitleClick(View paramView) {
			
		}

		@Override
		public void onButtonClick(View paramView) {
			// The submit path checks the title and then the body length. It then shows progress
			// and runs a tag search on the trimmed title; the callback decides whether a city must
			// be picked or the uploads can start.
			TraceUtil.trace("ask_add");
			if(!validateTitle()){
				return;
			}
			// Counted in chars on the untrimmed body, so 1001 characters including spaces is
			// rejected.
			if(bodyInput.getText().length() > 1000){
				CommonUtil.showToast("详细描述不可大于1000字");
				return;
			}
			ResponseCallback askTagCallback = new ResponseCallback(){

				@Override
				public void onSuccess(Object t) {
					handleTagSearch((DistrictAskTagSearchResponse)t);
				}
				
				public void handleTagSearch(DistrictAskTagSearchResponse r) {
					// Progress is hidden first, so the city picker opens without it. The upload
					// branch shows it again with message 0.
					handler.sendEmptyMessage(-1);
					if(r.tagList.size() > 0) {
						for(DistrictAskTagModel model : r.tagList) {
							// Takes the first tag whose relationType equals 6; later matches are
							// ignored.
							if(model.relationType ==  6) {
								districtId = model.relationId;
								break;
							}
						}
						if(districtId == -1) {
							// Both picker branches leave the flow paused until onActivityResult
							// receives request code 5050.
							CithListFragment4Ask.start(GSAskaddFragment.this, false);
						} else {
							handler.sendEmptyMessage(0);
							try {
								uploadPicture(0);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else {
						CithListFragment4Ask.start(GSAskaddFragment.this, false);
					}
				}

				@Override
				public void onFail(int errorCode, ResponseModel model) {
					if (model != null && !StringUtil.emptyOrNull(model.getErrorInfo())){
						Toast.makeText(getActivity(), model.getErrorInfo(), Toast.LENGTH_SHORT).show();
					}else {
						Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.destination_uploadfailtryagain), Toast.LENGTH_SHORT).show();
					}
					// Hides the progress view that was shown just before the request was sent.
					handler.sendEmptyMessage(-1);
				}
				
			};
			handler.sendEmptyMessage(0);
			DestinationSender.getAskSender().AskTagSearch(askTagCallback, titleInput.getText().toString().trim());
		}
    	
    };

    private TextWatcher textWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			// Re-evaluated on every keystroke; an empty or whitespace-only title also hides the
			// suggestion list.
			updateSubmitButton(titleView);
			if(StringUtil.emptyOrNull(arg0.toString().trim())) {
				if(questionLayout != null)
					questionLayout.setVisibility(View.GONE);//如果标题为空关闭问题列表
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			
		}
		
		@Override
		public void afterTextChanged(Editable arg0) {
			
		}
	};
    /**
     * Messages are posted rather than handled inline so network callbacks change the progress view
     * through the fragment's handler.
     */
    @SuppressLint("HandlerLeak")
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case 0:
				// Message 0 shows a non-cancellable progress view; every other value falls to
				// default and removes it.
				showProcessView(false,"",false,false,"问题提交中",null);
				break;
			default:
				removeProcessView();
				break;
			}
			super.handleMessage(msg);
		}
	};
    
	@Override
	public boolean onBack() {
		hideInputMethodWindows(titleInput);
		// Title and body count as entered only when non-blank after trimming. Any photo also
		// counts.
		if(!StringUtil.emptyOrNull(titleInput.getText().toString().trim()) ||
			!StringUtil.emptyOrNull(bodyInput.getText().toString().trim()) ||
			picAdapter.getCount() > 0) {
			
			DialogHelper.showDialog(getActivity(), "问题还未提交，确定要离开吗？", "确定离开", "取消", new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					getActivity().finish();
				}
				
			}, null);
			// Returning true consumes the back press while the dialog decides. Confirming finishes
			// the activity; cancel has no listener, so the screen stays.
			return true;
		}
		return false;
	}
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored, including a cancelled city picker, which
		// leaves the progress view as it was.
		if (resultCode == Activity.RESULT_OK) {
			if(requestCode == 666) {
				// A request code 666 result replaces the photo list from its piclist extra and
				// then falls through to updatePhotoGrid.
				handleAlbumResult(data);
			} else if (requestCode == 5050) {
				// The districtID extra defaults to -1, in which case the uploads still run but
				// submitQuestion rejects the post at the end.
				districtId = data.getIntExtra("districtID", -1);
				 handler.sendEmptyMessage(0);	
			  	 try {
		        	   if(validateTitle()){
		        		   uploadPicture(0);
		        	   }
		           } catch (Exception e) {
		        	   e.printStackTrace();
		           }
			  	 // Returns before updatePhotoGrid because the photo list did not change.
			  	 return;
			} 
			updatePhotoGrid();
		}
	}
    /**
     * Sizes the strip to its contents. With item size S and 3 photos, width is 3S + 3*40 and
     * height is S + 60. At 5 photos the add button hides, which is the cap enforced elsewhere.
     */
    private void updatePhotoGrid() {
    	int count = photoListView.getAdapter().getCount();

    	if(count > 0) {
    		photoListView.setVisibility(View.VISIBLE);
    		if(count < 5) {
    			takePhotoButton.setVisibility(View.VISIBLE);
    		} else {
    			takePhotoButton.setVisibility(View.GONE);
    		}
    	} else {
    		LayoutParams params = photoListView.getLayoutParams();
            params.height = picAdapter.askcomputeItemSize()+55;
            photoListView.setLayoutParams(params);
    	}
    	
    	LayoutParams params = photoListView.getLayoutParams();
    	params.width = picAdapter.askcomputeItemSize() * picAdapter.getCount()+ picAdapter.getCount() * 40;
    	params.height = picAdapter.askcomputeItemSize()+60;
        photoListView.setLayoutParams(params);
    	picAdapter.notifyDataSetChanged();
    }
	/**
	 * Uses the untrimmed length. A 10-character title made of spaces passes, while a 9-character
	 * one is rejected.
	 */
	boolean validateTitle()
	{
		String text = titleInput.getText().toString();
		if(StringUtil.emptyOrNull(text))
		{
			CommonUtil.showToast("你还没有输入标题哦");
			return false;
		}
		if(text.length() < 10)
		{
			CommonUtil.showToast("标题至少要输入10个字哦");
			return false;
		}
		return true;
	}
	/**
	 * Existing adapter items are copied first and the adapter is cleared, then the picked images
	 * are appended after them. Because the adapter is already empty when getRemainingSlots runs,
	 * num is 5; the limit on the total comes from the count passed to the chooser in onClick.
	 * Example: 3 shown, chooser limited to 2, 2 picked gives 5.
	 */
	void mergePickedImages(ArrayList<ImageInfo> list){
		this.selectedImages.clear();
		int count = picAdapter.getCount();
		for (int i = 0; i <count ; i++) {
			selectedImages.add(picAdapter.getItem(i));
		}
		picAdapter.clear();
		int num = getRemainingSlots();
		if ( getRemainingSlots()> 0) {
			int i = 0;
			for (ImageInfo imageInfo : list) {
				if(i == num)
					break;
				selectedImages.add(imageInfo);
				i++;
			}
			picAdapter.addAll(this.selectedImages);
			updatePhotoGrid();
		}
	}
	
	/**
	 * Replaces the whole photo set. Each entry is a new ImageInfo carrying only allPath from the
	 * returned list.
	 */
	void handleAlbumResult(Intent data) {
		selectedImages.clear();
		picAdapter.clear();
		@SuppressWarnings("unchecked")
		ArrayList<ImageInfo> newList = (ArrayList<ImageInfo>) data.getSerializableExtra("piclist");
		for (ImageInfo imageInfo : newList) {
			ImageInfo info = new ImageInfo();
			info.allPath = imageInfo.allPath;
			selectedImages.add(info);
		}
		picAdapter.addAll(selectedImages);
	}
	/**
	 * Five photos at most; the result goes negative only if the adapter ever holds more than five.
	 */
	int getRemainingSlots(){
		return 5 - picAdapter.getCount();
	}
	
	private void updateSubmitButton(CtripTitleView titleview)
	{
		String text = titleInput.getText().toString();
		if(StringUtil.emptyOrNull(text) || text.length() < 10)
		{
			// Both branches enable the button, so the title rules are enforced only by
			// validateTitle at submit time.
			titleview.setTitleButtonEnable(true);
		}
		else
		{
			titleview.setTitleButtonEnable(true);
		}
	}
   
		
    /**
     * Runs as a chain: each successful upload callback calls this with the next index. Once i
     * equals the adapter count, the chain ends and the question is posted. With 2 photos: index 0,
     * then 1, then 2 == count, then submit. With no photos it posts at once.
     */
    public void uploadPicture(int i) {
		uploadIndex = i;
		if (picAdapter.getCount() == i) {
			uploadIndex = 0;
			if (validateTitle()){
				submitQuestion();
			}
			return;
		}
		DestinationSender.getUploadSender().uploadDistrictJournalImg(new ProcessCallback() {

			@Override
			public void onProcessFinish(int processType, final Object result){
				
				handleResponse(processType,(String)result);

			}

			public void handleResponse(int processType,String result) {
				// A non-zero processType is treated as failure. The chain stops there, hides
				// progress, and drops the partial results.
				if (processType != 0) {
					DialogHelper.showInfo(getActivity(), getActivity().getResources().getString(R.string.destination_uploadfailtryagain));
					handler.sendEmptyMessage(-1);
					//已上传的图片要删除
					if(districtPictures!=null)
						districtPictures =null;
				} else {
					try {
						// Expects the first element of a "data" array with data, fullUrl,
						// shootTime, fileUrl and thumbUrl keys. A missing key or malformed JSON
						// throws and is handled by the catch below.
						JSONObject jobj = new JSONObject(result);
						JSONArray jarr = jobj.getJSONArray("data");
						jobj = (JSONObject) jarr.get(0);

						int id = StringUtil.toInt(jobj.getString("data"));
						String detailLink = jobj.getString("fullUrl");
						// An empty fullUrl also stops the chain and drops the entries already
						// recorded, so a later retry starts with an empty list.
						if (detailLink.length() == 0) {
							DialogHelper.showInfo(getActivity(), getActivity().getResources().getString(R.string.destination_uploadfailtryagain));
							handler.sendEmptyMessage(-1);
							districtPictures = null;
						}else{
							ImageInfo imageInfo = new ImageInfo();
							imageInfo.id = id ;
							imageInfo.allPath = detailLink;
							imageInfo.createTime = jobj.getString("shootTime");
							imageInfo.displayName = jobj.getString("fileUrl");
							imageInfo.path = jobj.getString("fileUrl");
							imageInfo.thumbPath = jobj.getString("thumbUrl");
							recordUploadedPicture(imageInfo , id , detailLink);
							Message msg = new Message();
							msg.what = 1;
							msg.arg1 = uploadIndex + 1;
							// The pre-increment advances the field before the next call, which
							// stores the same value again.
							uploadPicture(++uploadIndex);
						}
					} catch (Exception e) {
						e.printStackTrace();
						districtPictures = null;
						DialogHelper.showInfo(getActivity(), getActivity().getResources().getString(R.string.destination_uploadfailtryagain));
						handler.sendEmptyMessage(-1);
					}
				}

			}

		}, "comment", "2", "00000000-0000-0000-0000-000000000000", "xxx", "1", "2", picAdapter.getItem(i).allPath, "2",
		String.valueOf(latitude)+"", String.valueOf(longitude)+"", "");
	}
	 /**
     * 记录上传的各图片相关信息
     * @param image      上传后的图片信息
     * @param pictureId  图片ID
     * @param fullUrl    图片全路径
     */
    void recordUploadedPicture(ImageInfo image,
        int pictureId, String fullUrl) {
        if (districtPictures == null) {
            districtPictures = new ArrayList<DistrictPictrueItemModel>();
        }
        currentPicture = new DistrictPictrueItemModel();
        currentPicture.pictureId = image.id;
        currentPicture.tinyPictrueUrl = image.thumbPath;
        currentPicture.pictrueUrl = image.allPath;
        districtPictures.add(currentPicture);
    }
	private void submitQuestion() {
		// Reached only after every photo uploaded, so a missing district fails here after the
		// uploads are already done.
		if (districtId != -1) {
			postAskAdd();
		} else {
			handler.sendEmptyMessage(-1);
			Toast.makeText(getActivity(), "提交失败", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Posts the trimmed title and body, the district, the uploaded pictures (null when there are
	 * none) and the device UUID.
	 */
	void postAskAdd() {
		ResponseCallback askAddCallback = new ResponseCallback() {

			@Override
			public void onSuccess(Object t) {
				handleAskAddResult((DistrictAskAddResponse) t);
			}

			public void handleAskAddResult(DistrictAskAddResponse response) {
				// On success the result message or a default text is shown. The detail page then
				// opens from linkUrl, or from ASK_DETAIL formatted with askId when no link is
				// given, and this screen finishes.
				if (response.result) {
					LogUtil.d("askid", "" + response.askId);
					if (!StringUtil.emptyOrNull(response.resultMessage)) {
						Toast.makeText(getActivity(), response.resultMessage, Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getActivity(), "提问成功，等待大家为你解答！", Toast.LENGTH_SHORT).show();
					}
					handler.sendEmptyMessage(-1);
					if (StringUtil.emptyOrNull(response.linkUrl)) {
						
						GSH5Util.openFormattedUrl(getActivity(), "", GSH5Url.ASK_DETAIL, new Object[]{response.askId});
					} else {
						GSH5Util.openUrl(getActivity(), response.linkUrl, "");
					}
					getActivity().finish();
					
				} else {
					if (!StringUtil.emptyOrNull(response.resultMessage))
						Toast.makeText(getActivity(), response.resultMessage, Toast.LENGTH_SHORT).show();
					else
						Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.destination_uploadfailtryagain), Toast.LENGTH_SHORT).show();
					// A rejected post discards the uploaded pictures, so the next submit uploads
					// them again.
					if(districtPictures != null) {
						districtPictures = null;
					}
					handler.sendEmptyMessage(-1);
				}

			}

			@Override
			public void onFail(int errorCode, ResponseModel errorInfo) {
				// Cleared before the toast so a retry always starts a fresh upload chain.
				districtPictures = null;
				if(errorInfo != null && !StringUtil.emptyOrNull(errorInfo.getErrorInfo())) {
					Toast.makeText(getActivity(), errorInfo.getErrorInfo(), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.destination_uploadfailtryagain), Toast.LENGTH_SHORT).show();
				}
				handler.sendEmptyMessage(-1);
			}

		};
		
		DestinationSender
				.getAskSender()
				.AskAdd(askAddCallback, titleInput.getText().toString().trim(), bodyInput.getText().toString().trim(), districtId,districtPictures, CtripAppController.getMobileUUID());
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The chooser is limited to the slots left out of five, and an empty selection changes
		// nothing.
		if (id == R.id.takepoto) {
				MultiAlbumImageChooser.pickImages(getActivity(), new MultiAlbumImageChooser.LoadListener(){

					@Override
					public void finishLoad(ArrayList<ImageInfo> result) {
						if(!result.isEmpty()){
							mergePickedImages(result);
						} 
					}

					}, 5 - picAdapter.getCount());
		} else if (id == R.id.close_layout) {
				// Same reset of the suggestion list as the Enter key in the title field.
				questionLayout.setVisibility(View.GONE);
				questionListView.resetAll();
				questionListView.onLoadMoreComplete();
		}
		
	}
    
}
