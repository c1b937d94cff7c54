/*
 * Implements the screen for reporting that a sight or restaurant has closed. The user picks one of
 * three statuses, types a note and attaches up to five images. On submit the code makes sure the
 * user is logged in, then hands off to ECUploadUtil, which uploads the images one by one and calls
 * back into postCorrection. postCorrection sends the poi id, status, trimmed note and returned
 * image ids to the server. The image list lives inside uploadUtil and is shared by the thumbnail
 * adapter, the chooser limit and the viewer. onAttach must set ecType before onViewCreated uses it
 * for labels, and uploadUtil exists only once onViewCreated has run.
 */
package ctrip.android.destination.view.errorcheck;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.PoiCorrectStatusResponse;
import ctrip.android.destination.business.districtEx.model.BaseInt10Model;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.GSCommentImageFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.HorizontalListView;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class ECShutdownPoiFragment extends GSBaseFragment implements View.OnClickListener {
	FragmentActivity hostActivity;
	private TextView mTitleTV;//标题
	private TextView mStatusTV;//类型
	private TextView mBtnClosed;
	private TextView mBtnClosedZS;
	private TextView mBtnNotOpen;
	private EditText mEditText;
	private ImageView mBtnPhoto;
	private LinearLayout mNormalLayout;
	private HorizontalListView mHorizontalListView;
	
	private EcImagesAdapter imagesAdapter;
	
	/**
	 * Status code sent by postCorrection: onClick sets 0, 1 or 2 for mBtnClosed, mBtnClosedZS and
	 * mBtnNotOpen. The default 0 is the same value as the mBtnClosed choice.
	 */
	private int selectedStatus = 0;
	private int poiId = 0;
	private int bussinessId = 0;
	private int bussinessType = 0;
	private ECType ecType = ECType.SIGHT;
	/**
	 * Text colours for unselected and selected status buttons, applied by resetStatusButtons and
	 * onClick.
	 */
	private int textColor = Color.parseColor("#666666"), textSelectedColor = Color.parseColor("#099fde");
	
	/**
	 * Rejects a non-positive poiId, or a context that Checker says to break on, with a toast.
	 * Otherwise it stores the three ints under the bundle keys that onAttach reads back.
	 */
	public static void start(Activity context, int bussinessId, int bussinessType, int poiId){
		if (Checker.needBreak(context) || poiId <= 0) {
			CommonUtil.showToast("数据格式不对");
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putInt("bussiness_id", bussinessId);
		bundle.putInt("bussiness_type", bussinessType);
		bundle.putInt("poi_id", poiId);
		GSGenericFragmentActivity.launchWithDefaults(context, ECShutdownPoiFragment.class, bundle);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		hostActivity = (FragmentActivity)activity;
		Bundle bundle = getArguments();
		if (bundle != null) {
			bussinessId = bundle.getInt("bussiness_id", 0);
			bussinessType = bundle.getInt("bussiness_type", 0);
			poiId = bundle.getInt("poi_id", 0);
			// Any business type other than 11 becomes RESTAURANT; with no arguments ecType keeps
			// its SIGHT default.
			ecType = ECType.parseFromH5BusinessType(bussinessType);
		}
		// PageCode is chosen before logPage so the page trace is recorded under the sight or the
		// restaurant code.
		if (ecType.isSight()) {
			PageCode = "sight_details_status";
		} else {
			PageCode = "restaurant_details_status";
		}
		TraceUtil.logPage(PageCode);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated from the host activity with no parent; the returned view is what the fragment
		// framework attaches.
		View view = LayoutInflater.from(hostActivity).inflate(R.layout.gs_ec_poishutdown_fragment, null);
		
		mTitleTV = (TextView)view.findViewById(R.id.mTitleTV);
		mStatusTV = (TextView)view.findViewById(R.id.mStatusTV);
		mBtnClosed = (TextView)view.findViewById(R.id.mBtnClosed);
		mBtnClosedZS = (TextView)view.findViewById(R.id.mBtnClosedZS);
		mBtnNotOpen = (TextView)view.findViewById(R.id.mBtnNotOpen);
		mEditText = (EditText)view.findViewById(R.id.mEditText);
		mBtnPhoto = (ImageView)view.findViewById(R.id.mBtnPhoto);
		mNormalLayout = (LinearLayout) view.findViewById(R.id.mNormalLayout);
		mHorizontalListView = (HorizontalListView) view.findViewById(R.id.mHorizontalListView);
		
		view.findViewById(R.id.mBtnBack).setOnClickListener(this);
		view.findViewById(R.id.mBtnSubmit).setOnClickListener(this);
		mBtnClosed.setOnClickListener(this);
		mBtnClosedZS.setOnClickListener(this);
		mBtnNotOpen.setOnClickListener(this);
		mBtnPhoto.setOnClickListener(this);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Labels depend on ecType, which onAttach has already set from the arguments.
		if (ecType.isSight()) {
			mStatusTV.setText("景点状态");
			mBtnNotOpen.setText("尚未开放");
			mTitleTV.setText("景点已关");
		} else {
			mStatusTV.setText("商户状态");
			mBtnNotOpen.setText("尚未营业");
			mTitleTV.setText("餐馆已关");
		}
		
		imagesAdapter = new EcImagesAdapter(hostActivity);
		mHorizontalListView.setAdapter(imagesAdapter);
		mHorizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Opens the image viewer at the tapped position over the same list that uploadUtil
				// holds.
				GSCommentImageFragment.goWithActivity(ECShutdownPoiFragment.this, position, uploadUtil.getImageList());
			}
		});
		// Created only here, so submit and the photo button depend on this view setup having run.
		// The callback fires once every image has uploaded and passes the collected ids to
		// postCorrection.
		uploadUtil = new ECUploadUtil(this, new ImageSubmitCallback() {
			@Override
			public void onSubmit(ArrayList<BaseInt10Model> successfullyUploadedModels) {
				postCorrection(successfullyUploadedModels);
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		// The three status buttons act as one choice: all are reset, then the clicked one is
		// highlighted and its code stored.
		int i = v.getId();
		if (i == R.id.mBtnClosed) {
			resetStatusButtons();
			mBtnClosed.setBackgroundResource(R.drawable.gs_ec_choice_selector);
			mBtnClosed.setTextColor(textSelectedColor);
			selectedStatus = 0;

		} else if (i == R.id.mBtnClosedZS) {
			resetStatusButtons();
			mBtnClosedZS.setBackgroundResource(R.drawable.gs_ec_choice_selector);
			mBtnClosedZS.setTextColor(textSelectedColor);
			selectedStatus = 1;

		} else if (i == R.id.mBtnNotOpen) {
			resetStatusButtons();
			mBtnNotOpen.setBackgroundResource(R.drawable.gs_ec_choice_selector);
			mBtnNotOpen.setTextColor(textSelectedColor);
			selectedStatus = 2;

		} else if (i == R.id.mBtnSubmit) {
			TraceUtil.logCode("c_submit");
			// When logged out, submit runs only if the login activity returns RESULT_OK; a
			// cancelled login leaves the form unchanged.
			if(!ECUtil.isLoggedIn()){
				LoginHelper.startLogin(hostActivity, new ActivityStarter.OnActivityResultCallback() {
					@Override
					public void onActivityResult(int requestCode, int resultCode, Intent data) {
						if(resultCode == Activity.RESULT_OK){
							submit();
						}
					}
				});
			}else {
				submit();
			}

		} else if (i == R.id.mBtnBack) {
			TraceUtil.logCode("c_back");
			goBack(hostActivity);

		} else if (i == R.id.mBtnPhoto) {
			TraceUtil.logCode("c_photos");
			MultiAlbumImageChooser.launchWithCallback(hostActivity, new MultiAlbumImageChooser.LoadListener() {
				@Override
				public void finishLoad(ArrayList<ImageInfo> imageList) {
					refreshImages(imageList, true);
				}
			}, 5 - uploadUtil.getImageCount());
		}
	}
	
	/**
	 * Sends a back key-down to the activity instead of finishing it, so the activity's own back
	 * handling decides what happens.
	 */
	public static void goBack(FragmentActivity activity) {
		if (Checker.needBreak(activity)) return;
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
	
	//region upload
	ECUploadUtil uploadUtil;
	/**
	 * uploadUtil resumes from its uploadedCount, so a submit after a failed upload continues at
	 * the image that failed.
	 */
	final void submit() {
		uploadUtil.submit();
	}
	//endregion
	
	private void resetStatusButtons() {
		// Also logs the c_status trace, so each status click is traced once.
		TraceUtil.logCode("c_status");
		mBtnClosed.setBackgroundResource(R.drawable.gs_ec_selector);
		mBtnClosedZS.setBackgroundResource(R.drawable.gs_ec_selector);
		mBtnNotOpen.setBackgroundResource(R.drawable.gs_ec_selector);
		mBtnClosed.setTextColor(textColor);
		mBtnClosedZS.setTextColor(textColor);
		mBtnNotOpen.setTextColor(textColor);
	}

	/**
	 * Runs after all images have uploaded; the note text is read now, at send time, not when
	 * submit was tapped.
	 */
	private void postCorrection(ArrayList<BaseInt10Model> successfullyUploadedModels){
		LogUtil.d("jdoe", "正在提交.." + successfullyUploadedModels.size());
		DestinationSender.getErrorCheckSender().poiCorrectStatusRequest(new ResponseCallback() {
			
			@Override
			public void onSuccess(Object entity) {
				handleResponse((PoiCorrectStatusResponse)entity);
			}
			
			public void handleResponse(PoiCorrectStatusResponse response){
				// Ignores the result if the host activity is gone; otherwise it closes the
				// progress dialog that uploadUtil.submit opened.
				if(Checker.needBreak(hostActivity)){
					return;
				}

				uploadUtil.dismissDialog();
				LogUtil.d("jdoe", "上传成功！");
				if(response != null && !TextUtils.isEmpty(response.message)){
					CommonUtil.showToast(response.message);
				}
				// The confirmation dialog cannot be cancelled, so pressing its button, which
				// finishes the host activity, is the only way to close it.
				DialogUtil.createOneButtonDialog(hostActivity,"谢谢您的反馈，我们会尽快核实！","确定",
						false,new DialogUtil.OneButtonListener() {
					
					@Override
					public void onYes() {
						if(hostActivity != null){
							hostActivity.finish();
						}
					}
				}).show();
			}

			@Override
			public void onFail(int whatError, ResponseModel response) {
				// On failure the dialog closes and a toast appears only when the response carries
				// error info; the form stays open so the user can submit again.
				if(Checker.needBreak(hostActivity)){
					return;
				}
	
				uploadUtil.dismissDialog();
				LogUtil.d("jdoe", "上传失败！");
				if(response != null && !TextUtils.isEmpty(response.getErrorInfo())){
					CommonUtil.showToast(response.getErrorInfo());
					LogUtil.d("jdoe", "上传失败：whatError：" + whatError + ":" + response.getErrorInfo());
				}
			}
		}, 
		poiId, 
		selectedStatus, 
		mEditText.getText().toString().trim(), 
		successfullyUploadedModels);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// A 666 result carrying "piclist" replaces the whole image list instead of appending
			// to it.
			if (requestCode == 666) {
				ArrayList<ImageInfo> listSelected = (ArrayList<ImageInfo>) data.getSerializableExtra("piclist");
				refreshImages(listSelected, false);
			}
		}
	}
	
	final void refreshImages(ArrayList<ImageInfo> listSelected, boolean fromPhotoBtn) {
		// A null selection leaves the list and views untouched.
		if (listSelected == null) return;
		
		// Viewer results (fromPhotoBtn false) replace the list; chooser results are added after
		// the existing images.
		if (!fromPhotoBtn) uploadUtil.getImageList().clear();
		uploadUtil.getImageList().addAll(listSelected);
		imagesAdapter.clear();
		imagesAdapter.addAll(uploadUtil.getImageList());
		
		// The photo button is hidden once five images are held, which matches the chooser's limit
		// of 5 minus the count.
		if (uploadUtil.getImageCount() >= 5) {
			mBtnPhoto.setVisibility(View.GONE);
		} else {
			mBtnPhoto.setVisibility(View.VISIBLE);
			
		}
		
		// The thumbnail strip takes the place of the empty-state layout whenever at least one
		// image exists.
		if (uploadUtil.getImageCount() > 0) {
			mHorizontalListView.setVisibility(View.VISIBLE);
			mNormalLayout.setVisibility(View.GONE);
		} else {
			mHorizontalListView.setVisibility(View.GONE);
			mNormalLayout.setVisibility(View.VISIBLE);
		}
		
		imagesAdapter.notifyDataSetChanged();
	}
	
}
