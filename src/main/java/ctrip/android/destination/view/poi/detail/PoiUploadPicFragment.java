/*
 * Screen where the user gathers up to ten photos of a POI and uploads them. Pictures arrive from
 * the fragment arguments, the album chooser or an activity result, and live in picAdapter;
 * selectedImages is a scratch list rebuilt from the adapter whenever needed. Submitting uploads
 * the images one at a time: each success callback calls uploadPicture with the next index and
 * collects the returned id and URLs in uploadItems. Once the index reaches the adapter count, all
 * items go out in one poiPictureUpload request. The progress dialog is driven by handler messages:
 * 0 shows it, 1 updates its text, and -1 dismisses it.
 */
package ctrip.android.destination.view.poi.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictPoiPictureUploadResponse;
import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.CommentPicAdapter;
import ctrip.android.destination.view.comment.GSCommentImageFragment;
import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.HorizontalListView;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class PoiUploadPicFragment extends GSBaseFragment {

	CommentPicAdapter picAdapter;
	CtripTitleView titleView;
	private HorizontalListView photoList;
	ArrayList<ImageInfo> selectedImages = new ArrayList<ImageInfo>();
	CtripProcessDialogFragment processDialog;
	Button submitButton;
	private RelativeLayout takePicLayout;
	DistrictPictrueItemModel currentItem;
	/**
	 * Read once when the fragment is constructed, then sent as strings with every image upload.
	 */
	double cachedLatitude = CityModelHelper.getCachedLatitude();
	double cachedLongitude = CityModelHelper.getCachedLongitude();
	/**
	 * Index of the next image to upload; reset to 0 after the last image and on any failure.
	 */
	int uploadedCount=0;
	/**
	 * Null until the first image succeeds. It is set back to null on per-image failures and
	 * cleared after the batch response.
	 */
	ArrayList<DistrictPictrueItemModel> uploadItems;
	private LinearLayout topicLayout;
	private TextView doneText;

	/**
	 * Argument keys written by newInstance and read back in onCreateView.
	 */
	static String poiIdKey = "poiId";
	static String poiTypeKey = "poiType";
	private int poiIdValue;
	private int poiTypeValue;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentRoot = inflater.inflate(R.layout.dest_gs_poi_uploadpic_layout, null);
		topicLayout = (LinearLayout)fragmentRoot.findViewById(R.id.topic_lt);
		doneText = (TextView) fragmentRoot.findViewById(R.id.donepic_txt);
		titleView = (CtripTitleView) fragmentRoot.findViewById(R.id.poi_title);
		titleView.setOnTitleClickListener(new CtripTitleView.OnTitleClickListener() {
			
			@Override
			public void onTitleClick(View arg0) {
				
			}
			
			@Override
			public void onLogoClick(View arg0) {
				TraceUtil.logCode("c_back");
			}
			
			@Override
			public void onButtonClick(View arg0) {
				
			}
		});
		
		photoList = (HorizontalListView) fragmentRoot.findViewById(R.id.photos_gv);
		photoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Rebuilt from the adapter so the viewer gets the current order, with position
				// indexing into it. The image memory cache is cleared before the viewer opens.
				int count = picAdapter.getCount();
				selectedImages.clear();
				for (int index = 0; index < count; index++)
					selectedImages.add(picAdapter.getItem(index));
				ImageLoader.getInstance().clearMemoryCache();
				GSCommentImageFragment.goWithActivity(PoiUploadPicFragment.this, position, selectedImages);
			}
		});

		takePicLayout = (RelativeLayout) fragmentRoot.findViewById(R.id.take_pic);
		takePicLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TraceUtil.logCode("c_puls");
				// The chooser is capped at 10 minus the current count, matching refreshPhotoList's
				// limit of 10: 7 pictures allow 3 more.
				MultiAlbumImageChooser.launch(getActivity(), new MultiAlbumImageChooser.LoadListener() {

					@Override
					public void finishLoad(ArrayList<ImageInfo> pictures) {
						if (!pictures.isEmpty()) {
							addPictures(pictures);
							refreshPhotoList();
						}
					}
				}, 10-picAdapter.getCount());
			}
		});

		picAdapter = new CommentPicAdapter(getActivity());
		
		Bundle b = getArguments();
		// Attached before the arguments are read so that refreshPhotoList, which counts through
		// photoList's adapter, sees the pictures.
		photoList.setAdapter(picAdapter);
		if(b != null){
			// Replaces the field's list object with the list from the arguments; the adapter
			// receives its contents below.
			selectedImages= (ArrayList<ImageInfo>) b.getSerializable("PICS");
			poiIdValue = b.getInt(poiIdKey);
			poiTypeValue = b.getInt(poiTypeKey);
			
		} 
		if (selectedImages.size() > 0) {
			picAdapter.addAll(selectedImages);
			refreshPhotoList();
		}
		
		submitButton = (Button) fragmentRoot.findViewById(R.id.btn_submit_comment);
		submitButton.setEnabled(picAdapter.getCount() > 0);
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (Checker.isOffline()) {
						DialogHelper.showInfo(getActivity(), "未连接到互联网，请检查网络配置");
						return;
					}
					TraceUtil.logCode("c_upload");
					// The dialog is shown through the handler, and the upload chain starts at
					// index 0.
					handler.sendEmptyMessage(0);
					uploadPicture(0);
				} catch (Exception e) {
					e.printStackTrace();
					// A synchronous failure dismisses the dialog through the default branch.
					handler.sendEmptyMessage(-1);
				}
			}
		});
		
		setPageCodeByType(poiTypeValue);
		return fragmentRoot;
	}
	
	private void setPageCodeByType(int poiType){
		// Converts the comment type code into a PoiType; any type without its own case, such as
		// SIGHT, gets "sort_photo".
		PoiType joyType = PoiType.getJoyTypeByCmtType(poiType);
		switch (joyType) {
		case SHOPPING:
			this.PageCode = "shopping_photo";
			break;
		case RESTAURANT:
			this.PageCode = "restaurant_photo";
			break;
		case FUNNY:
			this.PageCode = "entertainment_photo";
			break;
		case TRANSPORT:
			this.PageCode = "traffic_photo";
			break;
		default:
			this.PageCode = "sort_photo";
			break;
		}
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the fragment.
	 * Codes 11 and 12 set the same processing text, and every unlisted code, including -1,
	 * dismisses the dialog.
	 */
	@SuppressLint("HandlerLeak") Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				showProcessView(false,"",false,false,
						"正在提交...",null);
				break;
			case 1:
				updateProcessText("已完成第" + msg.arg1 + "张图片的上传");
				break;
			case 11:
				updateProcessText("进行图片处理");
				break;
			case 12:
				updateProcessText("进行图片处理");
				break;
			default:
				removeProcessView();
				break;
			}
			super.handleMessage(msg);
		}
	};

	final void refreshPhotoList() {
		int count=photoList.getAdapter() != null ?photoList.getAdapter().getCount():0;
		if (count > 0) {
			photoList.setVisibility(View.VISIBLE);
			topicLayout.setVisibility(View.VISIBLE);
			int size = picAdapter.computeItemSize();
			ViewGroup.LayoutParams lp = topicLayout.getLayoutParams();
			// The topic area is one item tall plus 20: an item size of 150 gives 170.
			lp.height = size + 20;
			topicLayout.setLayoutParams(lp);

			// At 10 pictures the add tile is hidden and the done text is shown in its place.
			if (count >= 10) {
				takePicLayout.setVisibility(View.GONE);
				doneText.setVisibility(View.VISIBLE);
			} else {
				takePicLayout.setVisibility(View.VISIBLE);
				doneText.setVisibility(View.GONE);
			}
		} else {
			photoList.setVisibility(View.GONE);
			topicLayout.setVisibility(View.GONE);
			takePicLayout.setVisibility(View.VISIBLE);
			doneText.setVisibility(View.GONE);
		}
		picAdapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// Only request code 666 carries a picture list; updateSubmitState runs for every OK
			// result.
			if (requestCode == 666) { // select
				addPicturesFromIntent(data);
				refreshPhotoList();
			}
			updateSubmitState();
		}
	};

	private void updateSubmitState() {
		if (picAdapter.getCount() <= 0) {
			submitButton.setEnabled(false);
		} else {
			submitButton.setEnabled(true);
		}
	}
	
	/**
	 * Replaces the whole list instead of appending to it, copying only allPath into new ImageInfo
	 * objects.
	 */
	void addPicturesFromIntent(final Intent data) {
		selectedImages.clear();
		picAdapter.clear();
		ArrayList<ImageInfo> listImage = (ArrayList<ImageInfo>) data.getSerializableExtra("piclist");
		for (ImageInfo imageInfo : listImage) {
			ImageInfo info = new ImageInfo();
			info.allPath = imageInfo.allPath;
			selectedImages.add(info);
		}

		picAdapter.addAll(selectedImages);
		updateSubmitState();
	}

	/**
	 * Appends the new pictures after the existing ones by rebuilding the adapter: 3 existing plus
	 * 2 new gives 5, in that order.
	 */
	void addPictures(ArrayList<ImageInfo> pictures) {
		selectedImages.clear();
		int count = picAdapter.getCount();
		for (int index = 0; index < count; index++)
			selectedImages.add(picAdapter.getItem(index));
		picAdapter.clear();
		for (ImageInfo info : pictures) {
			selectedImages.add(info);
		}
		picAdapter.addAll(selectedImages);
	}

	public static PoiUploadPicFragment newInstance(int poiId, int poiType, ArrayList<ImageInfo> images) {
		PoiUploadPicFragment w = new PoiUploadPicFragment();
		Bundle b = new Bundle();
		b.putInt(poiIdKey, poiId);
		b.putInt(poiTypeKey, poiType);
		b.putSerializable("PICS", images);
		w.setArguments(b);
		return w;
	}

	/**
	 * Sends every collected item in one request with the POI id and type. Both outcomes dismiss
	 * the dialog and clear uploadItems; after a success, the dialog's button sends a back key
	 * event.
	 */
	void uploadPictures() {
		ResponseCallback cb = new ResponseCallback() {
			@Override
			public void onSuccess(Object modelObject) {
				handleResponse((DistrictPoiPictureUploadResponse) modelObject);
			}

			public void handleResponse(DistrictPoiPictureUploadResponse response) {
				handler.sendEmptyMessage(-1);
				uploadItems.clear();
				if (response.result) {
					DialogHelper.showInfo(getActivity(),
							"上传成功，审核通过后，你的照片可能变成这里的封面图哦！", "我知道了", new View.OnClickListener() {									
								@Override
								public void onClick(View v) {
									sendKeyBackEvent();
								}
							}, false);
				} else {
					DialogHelper.showInfo(getActivity(), response.resultMessage);
				}
			}

			@Override
			public void onFail(int errorType, ResponseModel errorModel) {
				// Shows the server's error text when it is non-empty, and otherwise a generic
				// failure string.
				if (errorModel != null && !StringUtil.emptyOrNull(errorModel.getErrorInfo())) {
					Toast.makeText(getActivity(), errorModel.getErrorInfo(), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getActivity(),
							getActivity().getResources().getString(R.string.dest_gs_order_fail), 
							Toast.LENGTH_SHORT).show();
				}
				handler.sendEmptyMessage(-1);
				uploadItems.clear();
			}
		};
		DestinationSender.getDistrictLinkedSender().poiPictureUpload(cb, poiIdValue, poiTypeValue, uploadItems);
	}

	/**
	 * step is the index of the image to send. With 3 pictures, indexes 0, 1 and 2 upload in turn,
	 * and step 3 equals the count, which triggers the batch request.
	 */
	public void uploadPicture(int step) {

		if (picAdapter.getCount() == step) {
			uploadedCount=0;
			uploadPictures();
		} else {
			DestinationSender.getDestinationService().uploadDistrictJournalImg(new ProcessCallback() {

				@Override
				public void onProcessFinish(int type, Object obj) {
					handleResult(type, (String) obj);
				}

				public void handleResult(int type, String jsonText) {

					// A nonzero type is a failure: a toast, a dismissed dialog, the collected
					// items discarded and the counter reset, and no further images are sent.
					if (type != 0) {

						Toast.makeText(getActivity(),
								getActivity().getResources().getString(R.string.dest_gs_order_fail),
								Toast.LENGTH_SHORT).show();
						handler.sendEmptyMessage(-1);
						if (uploadItems != null)
							uploadItems = null;
						uploadedCount=0;
						return;

					} else {		
						try {
							// Reads the first element of the "data" array; an empty fullUrl is
							// handled like a failed upload.
							JSONArray array = new JSONObject(jsonText).getJSONArray("data");
							JSONObject jsonObject = (JSONObject) array.get(0);
							int data = StringUtil.toInt(jsonObject.getString("data"));
							String fullUrl = jsonObject.getString("fullUrl");
							if (fullUrl.length() == 0) {
								Toast.makeText(getActivity(),
										getActivity().getResources().getString(R.string.dest_gs_order_fail),
										Toast.LENGTH_SHORT).show();
								handler.sendEmptyMessage(-1);
								uploadItems = null;
								uploadedCount=0;
								return;
							} else {						
								ImageInfo info=new ImageInfo();
								info.id = data;
								info.allPath = fullUrl;
								info.createTime = jsonObject.getString("shootTime");
								info.displayName = jsonObject.getString("fileUrl");
								info.path = jsonObject.getString("fileUrl");
								info.thumbPath = jsonObject.getString("thumbUrl");
								addUploadItem(info,data,fullUrl);
								Message message=new Message();
								message.what=1;
								message.arg1=uploadedCount+1;
								// Pre-increments the counter, so the next call sends the following
								// image.
								uploadPicture(++uploadedCount);
							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(getActivity(),
									getActivity().getResources().getString(R.string.dest_gs_order_fail),
									Toast.LENGTH_SHORT).show();
							handler.sendEmptyMessage(-1);
							uploadItems = null;
							uploadedCount=0;
						}
					}
				}
			}, "poiPicture", "2","YOUR_CLIENT_ID","xxx","1",
					"2", ((ImageInfo) picAdapter.getItem(step)).allPath, "2", String.valueOf(cachedLatitude), String.valueOf(cachedLongitude),"");
		}
	}
	 void addUploadItem(ImageInfo imageInfo, int picId, String fullUrl) {
		 // The list is created lazily because failures set it to null; currentItem ends up holding
		 // the most recent item.
		 if(uploadItems==null)
			 uploadItems= new ArrayList<DistrictPictrueItemModel>();
		 currentItem=new DistrictPictrueItemModel();
		 currentItem.pictureId=imageInfo.id;
		 currentItem.tinyPictrueUrl=imageInfo.thumbPath;
		 currentItem.pictrueUrl=imageInfo.allPath;			
		uploadItems.add(currentItem);		
	 }
	 
	@Override
	public void removeProcessView() {
		if (processDialog!=null){
			processDialog.dismiss();
		}
		// Cleared after dismissal so that the next showProcessView builds a new dialog.
		processDialog =null;
	}
	
	/***
	 * 更换进度条内容
	 * 
	 * @param content
	 */
	public void updateProcessText(String content) {

		// processDialog must already be set. While its view is not created yet, message 0 is
		// posted again, which leads back here through showProcessView.
		if (processDialog.getView()!=null){
			TextView textView = (TextView) processDialog.getView().findViewById(R.id.progresstext);
			textView.setText(content);
		}else{
			handler.sendEmptyMessage(0);
		}
	}
	
	@Override
	public void showProcessView(boolean cancleAble,String businessCode,
			boolean mBussinessCancelable,boolean spaceAble, String content,View.OnClickListener listener) {
		// An existing dialog is reused: only its text changes and the other arguments are ignored.
		if (processDialog!=null){
			updateProcessText(content);
		}else{
			processDialog = new CtripProcessDialogFragment();
			processDialog.setContentTxt(content);
			processDialog.setSpaceable(spaceAble);
			processDialog.setCancleable(cancleAble);
			processDialog.setBussinessCancelable(mBussinessCancelable);
			processDialog.setmBussinessCode(businessCode);
			if(listener!=null){
				processDialog.setSingleClickListener(listener);
			}
			FragmentManager fm = this.getFragmentManager();
	        FragmentTransaction ft = fm.beginTransaction();
	        ft.add(processDialog, "CtripProcessDialog");
	        // Added as a tagged fragment; commitAllowingStateLoss lets the commit go through even
	        // after the state has been saved.
	        ft.commitAllowingStateLoss();
		}
	}
}
