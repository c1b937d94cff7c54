/*
 * Lets a user correct the stored details of one place, either a sight or a restaurant, and send
 * the correction with up to five photos. start packs the ids into arguments, onAttach reads them
 * and picks the place type, and onViewCreated sets up the layout and the photo list, then fetches
 * the current details to fill the form. Ticket, traffic, opening-time, card and facility values
 * are edited in child screens and come back through onActivityResult by request code. Submitting
 * runs the image step in uploadUtil first, whose callback sends every field through
 * sendCorrection. onBack compares the form with the fetched values and asks before leaving when
 * anything changed.
 */
package ctrip.android.destination.view.errorcheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.PoiCorrectInfoResponse;
import ctrip.android.destination.business.districtEx.PoiInfoFetchResponse;
import ctrip.android.destination.business.districtEx.model.BaseInt10Model;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.GSCommentImageFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser.LoadListener;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.support.ActivityStarter.OnActivityResultCallback;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.util.DialogUtil.OneButtonListener;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.destination.view.widget.HorizontalListView;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ECPoiInfoFragment extends GSBaseFragment implements View.OnClickListener
{
	private TextView titleText;
	private ImageView photoButton;
	private LinearLayout normalLayout;
	private HorizontalListView photoList;
	FrameLayout4Loading loadingFrame;

	EditText nameChineseEdit;
	EditText nameEnglishEdit;
	EditText addressEdit;
	TextView ticketText;
	TextView openTimeText;
	TextView trafficText;
	private EditText otherEdit;
	EditText sightPhoneEdit;
	EditText restaurantPhoneEdit;

	private LinearLayout ticketLayout;
	private LinearLayout sightPhoneLayout;
	private LinearLayout restaurantPhoneLayout;
	private LinearLayout cardTypeLayout;
	private LinearLayout deviceLayout;

	private TextView cardTypeText;
	private TextView timeToastText;
	private TextView deviceText;

	private EcImagesAdapter imagesAdapter;

	ECUploadUtil uploadUtil;
	FragmentActivity activity;

	/**
	 * These three ids come from the fragment arguments in onAttach and stay 0 when no arguments
	 * are present.
	 */
	private int poiId = 0;
	private int businessId = 0;
	private int businessType = 0;
	
	/**
	 * Replaced in onAttach from businessType; it picks the title, visible layouts, phone field,
	 * page code and the type sent to the server.
	 */
	ECType ecType = ECType.SIGHT;
	/**
	 * The original card and facility lists are filled from the fetched response, while the working
	 * lists are replaced by child-screen results; onBack compares each pair with isSameEntities.
	 */
	ArrayList<ECTypeEntity> originalFacilities = new ArrayList<ECTypeEntity>();
	private ArrayList<ECTypeEntity> facilities = new ArrayList<ECTypeEntity>();
	ArrayList<ECTypeEntity> originalCards = new ArrayList<ECTypeEntity>();
	private ArrayList<ECTypeEntity> cards = new ArrayList<ECTypeEntity>();
	/**
	 * Starts non-null but is overwritten by whatever the fetch returns, which may be null; onBack
	 * then treats null as an empty response.
	 */
	PoiInfoFetchResponse poiInfo = new PoiInfoFetchResponse();
	
	/**
	 * Rejects poiId of zero or below, or a true Checker.needBreak, with a toast; the "bussiness_*"
	 * and "poi_id" keys must match the ones read in onAttach.
	 */
	public static void start(Activity activity, int bussinessId,int bussinessType, int poiId)
	{
		if (Checker.needBreak(activity) || poiId <= 0)
		{
			CommonUtil.showToast("数据格式不对");
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putInt("bussiness_id", bussinessId);
		bundle.putInt("bussiness_type", bussinessType);
		bundle.putInt("poi_id", poiId);
		GSGenericFragmentActivity.launchWithDefaults(activity, ECPoiInfoFragment.class, bundle);
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// The cast requires the host activity to be a FragmentActivity; later calls such as the
		// chooser and dialogs use this field.
		this.activity = (FragmentActivity) activity;
		Bundle bundle = getArguments();
		if(null != bundle){
            businessId = bundle.getInt("bussiness_id", 0);
            businessType = bundle.getInt("bussiness_type", 0);
			poiId = bundle.getInt("poi_id", 0);
            ecType =ECType.parseFromH5BusinessType(businessType);
        }
        // Type tables are refreshed here, before fillFromResponse looks up card and facility types
        // by id.
        ECUtil.refreshTypes();
        if(ecType.isSight()){
			// PageCode is logged right away by TraceUtil.logPage and chooses between the sight and
			// restaurant page names.
			PageCode = "sight_details_information";
		}else{
			PageCode = "restaurant_details_information";
		}
		TraceUtil.logPage(PageCode);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflates through the activity stored in onAttach, with no parent view.
		View contentView = LayoutInflater.from(activity).inflate(R.layout.gs_ec_poiinfo_fragment, null);
		loadingFrame = (FrameLayout4Loading) contentView.findViewById(R.id.mFrameLayout4Loading);

		//标题
		titleText = (TextView) contentView.findViewById(R.id.mTitleTV);
		//名称
		nameChineseEdit = (EditText) contentView.findViewById(R.id.mNameCHTV);
		nameEnglishEdit = (EditText) contentView.findViewById(R.id.mNameENTV);
		addressEdit = (EditText) contentView.findViewById(R.id.mAddressTV);
		//信息
		ticketText = (TextView) contentView.findViewById(R.id.mTicketTV);
		openTimeText = (TextView) contentView.findViewById(R.id.mOpenTimeTV);
		trafficText = (TextView) contentView.findViewById(R.id.mTrafficInfoTV);
		//电话
		sightPhoneEdit = (EditText) contentView.findViewById(R.id.mPhoneSightTV);
		restaurantPhoneEdit = (EditText) contentView.findViewById(R.id.mPhoneRestaurantTV);
		otherEdit = (EditText) contentView.findViewById(R.id.mOtherTV);
		
		ticketLayout = (LinearLayout) contentView.findViewById(R.id.mTicketLayout);
		sightPhoneLayout = (LinearLayout) contentView.findViewById(R.id.mPhoneSightLayout);
		restaurantPhoneLayout = (LinearLayout) contentView.findViewById(R.id.mPhoneRestaurantLayout);
		cardTypeLayout = (LinearLayout) contentView.findViewById(R.id.mCardTypeLayout);
		timeToastText = (TextView) contentView.findViewById(R.id.mTimeToastTV);

		cardTypeText = (TextView) contentView.findViewById(R.id.mCardTypeTV);

		deviceLayout = (LinearLayout) contentView.findViewById(R.id.mDeviceLayout);
		deviceText = (TextView) contentView.findViewById(R.id.mDeviceTV);
		photoButton = (ImageView) contentView.findViewById(R.id.mBtnPhoto);
		normalLayout = (LinearLayout) contentView.findViewById(R.id.mNormalLayout);
		photoList = (HorizontalListView) contentView.findViewById(R.id.mHorizontalListView);

		contentView.findViewById(R.id.mBtnBack).setOnClickListener(this);
		contentView.findViewById(R.id.mBtnSubmit).setOnClickListener(this);
		photoButton.setOnClickListener(this);
		deviceText.setOnClickListener(this);
		cardTypeText.setOnClickListener(this);
		ticketText.setOnClickListener(this);
		trafficText.setOnClickListener(this);
		openTimeText.setOnClickListener(this);
		return contentView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		// Sights show the ticket and sight phone rows; restaurants show the restaurant phone, card
		// and facility rows. The timeToastText label is reused later as the title of the
		// opening-time editor.
		if(ecType.isSight()){
			titleText.setText("景点信息补充纠错");
			timeToastText.setText("开放时间");
			
			ticketLayout.setVisibility(View.VISIBLE);
			sightPhoneLayout.setVisibility(View.VISIBLE);
			restaurantPhoneLayout.setVisibility(View.GONE);
			restaurantPhoneLayout.setVisibility(View.GONE);
			cardTypeLayout.setVisibility(View.GONE);
			deviceLayout.setVisibility(View.GONE);
		}else{
			titleText.setText("餐厅信息补充纠错");
			timeToastText.setText("营业时间");
			ticketLayout.setVisibility(View.GONE);
			sightPhoneLayout.setVisibility(View.GONE);
			restaurantPhoneLayout.setVisibility(View.VISIBLE);
			restaurantPhoneLayout.setVisibility(View.VISIBLE);
			cardTypeLayout.setVisibility(View.VISIBLE);
			deviceLayout.setVisibility(View.VISIBLE);
		}

		imagesAdapter = new EcImagesAdapter(activity);
		photoList.setAdapter(imagesAdapter);

		photoList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// uploadUtil is read only when an item is clicked, so assigning it a few lines
				// below is in time.
				GSCommentImageFragment.goWithActivity(ECPoiInfoFragment.this, position, uploadUtil.getImageList());
			}
		});

		// The upload helper calls onSubmit once the image step ends, handing over only the uploads
		// that succeeded.
		uploadUtil = new ECUploadUtil(this, new ImageSubmitCallback()
		{
			@Override
			public void onSubmit(ArrayList<BaseInt10Model> successfulUploads)
			{
				sendCorrection(successfulUploads);
			}
		});
		// Fetched last because the response callback writes into the views found above.
		loadPoiInfo();
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.mBtnSubmit)
		{
			// When the user is not logged in, the form is submitted only if the login screen
			// returns RESULT_OK; any other result does nothing.
			if(!ECUtil.isLoggedIn()){
				LoginHelper.startLogin(activity, new OnActivityResultCallback(){

					@Override
					public void onActivityResult(int requestCode,
							int resultCode, Intent data) {
						if(resultCode == Activity.RESULT_OK){
							submitForm();
						}

					}
				});
			}else{
				submitForm();
			}

		}else if (id == R.id.mBtnBack)
		{
			TraceUtil.logCode("c_back");
			ECShutdownPoiFragment.goBack(activity);
		}else if(id == R.id.mBtnPhoto){
			TraceUtil.logCode("c_photos");
			// The chooser limit is what is left of five, e.g. with 2 images chosen at most 3 more
			// can be picked; results are appended.
			MultiAlbumImageChooser.launchWithCallback(activity, new LoadListener()
			{
				@Override
				public void finishLoad(ArrayList<ImageInfo> results)
				{
					updateImages(results, true);
				}
			}, 5 - uploadUtil.getImageCount());
		}else if(id == R.id.mDeviceTV){
			TraceUtil.logCode("c_facilities");
			// Request codes pair with onActivityResult: 7777 cards, 7778 facilities, 7779 ticket,
			// 7780 traffic, 7781 opening time, 7782 other.
			ECPoiInfoModifyTypeFragment.start(ECPoiInfoFragment.this, 7778, "餐厅设施", facilities);
		}else if(id == R.id.mCardTypeTV){
			TraceUtil.logCode("c_card");
			ECPoiInfoModifyTypeFragment.start(ECPoiInfoFragment.this, 7777, "刷卡种类", cards);
		}else if(id == R.id.mTicketTV){
			TraceUtil.logCode("c_ticket");
			ECPoiInfoModifyMsgFragment.start(ECPoiInfoFragment.this, 7779, "门票信息", ticketText.getText().toString().trim());
		}else if(id == R.id.mTrafficInfoTV){
			TraceUtil.logCode("c_traffic");
			ECPoiInfoModifyMsgFragment.start(ECPoiInfoFragment.this, 7780, "交通信息", trafficText.getText().toString().trim());
		}else if(id == R.id.mOpenTimeTV){
			TraceUtil.logCode("c_openingtime");
			// The title is the label set in onViewCreated, so it reads as opening time for sights
			// and business hours for restaurants.
			ECPoiInfoModifyMsgFragment.start(ECPoiInfoFragment.this, 7781,
					timeToastText.getText().toString().trim(), openTimeText.getText().toString().trim());
		}else if(id == R.id.mOtherTV){
			ECPoiInfoModifyMsgFragment.start(ECPoiInfoFragment.this, 7782, "其他补充", otherEdit.getText().toString().trim());
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Each block checks its own request code; every result arrives under "response_key", and
		// list results replace the working list and redraw its text.
		if (requestCode == 7777 && resultCode == Activity.RESULT_OK
				&& data != null)
		{
			ArrayList<ECTypeEntity> entityList = data.getParcelableArrayListExtra("response_key");
			cards = entityList;
			updateCardTypes(entityList);
		}
		if (requestCode == 7778 && resultCode == Activity.RESULT_OK
				&& data != null)
		{
			ArrayList<ECTypeEntity> entityList = data.getParcelableArrayListExtra("response_key");
			facilities = entityList;
			updateDeviceTypes(entityList);
		}
		
		if (requestCode == 7779 && resultCode == Activity.RESULT_OK
				&& data != null)
		{
			String ticket = data.getStringExtra("response_key");
			ticketText.setText(ticket);
		}
		
		if (requestCode == 7780 && resultCode == Activity.RESULT_OK
				&& data != null)
		{
			String trafic = data.getStringExtra("response_key");
			trafficText.setText(trafic);
		}
		
		if (requestCode == 7781 && resultCode == Activity.RESULT_OK
				&& data != null)
		{
			String openTime = data.getStringExtra("response_key");
			openTimeText.setText(openTime);
		}
		
		if (requestCode == 7782 && resultCode == Activity.RESULT_OK
				&& data != null)
		{
			String other = data.getStringExtra("response_key");
			otherEdit.setText(other);
		}
		
		// Request code 666 returns a whole picture list under "piclist", which replaces the
		// current images instead of appending.
		if (requestCode == 666 && resultCode == Activity.RESULT_OK)
		{
			ArrayList<ImageInfo> selectedImageFileList = (ArrayList<ImageInfo>)data.getSerializableExtra("piclist");
			updateImages(selectedImageFileList, false);
		}
	}
	
	/**
	 * Sets cards even when the list is null, leaving the text unchanged in that case. Null entries
	 * are skipped, and a "、" follows any entry that is not at the last index, e.g. descs A, B, C
	 * give "A、B、C".
	 */
	final void updateCardTypes(ArrayList<ECTypeEntity> entityList){
		cards = entityList;
		if(entityList != null)
		{
			String strAllTypes = "";
			for(ECTypeEntity model : entityList)
			{
				if (model != null)
				{
					strAllTypes += model.desc;
					if (entityList.indexOf(model) != (entityList.size() - 1))
					{
						strAllTypes += "、";
					}
				}
			}
			cardTypeText.setText(strAllTypes);
		}
	}
	
	/**
	 * Same joining as updateCardTypes, but for facilities and deviceText; a null list still
	 * replaces facilities.
	 */
	final void updateDeviceTypes(ArrayList<ECTypeEntity> entityList){
		facilities = entityList;
		if(entityList != null)
		{
			String strAllTypes = "";
			for(ECTypeEntity model : entityList)
			{
				if (model != null)
				{
					strAllTypes += model.desc;
					if (entityList.indexOf(model) != (entityList.size() - 1))
					{
						strAllTypes += "、";
					}
				}
			}
			deviceText.setText(strAllTypes);
		}
	}

	ResponseCallback poiInfoFetchCallback = new ResponseCallback()
	{
		@Override
		public void onSuccess(Object responseModel)
		{
			fillFromResponse((PoiInfoFetchResponse)responseModel);
		}

		// Stores the model even when it is null; a null model or a globalPoiId of 0 only hides the
		// loading view and leaves the form empty.
		public void fillFromResponse(PoiInfoFetchResponse model){
			poiInfo = model;
			if(model == null || model.globalPoiId == 0){
				loadingFrame.hideAll();
				return;
			}
			nameChineseEdit.setText(model.cName);
			// Puts the cursor at the end of the filled Chinese name.
			Editable e = nameChineseEdit.getText();
			if (e instanceof Spannable)
			{
				Spannable spanText = e;
				Selection.setSelection(spanText, e.length());
			}
			nameEnglishEdit.setText(model.eName);
			addressEdit.setText(model.address);
			ticketText.setText(model.ticketInfo);
			openTimeText.setText(model.openTime);
			trafficText.setText(model.transit);
			// The single tel value goes into whichever phone field is visible for the place type.
			if(ecType.isSight()){
				sightPhoneEdit.setText(model.tel);
			}else{
				restaurantPhoneEdit.setText(model.tel);
			}
			
			//解析刷卡信息
			originalCards.clear();
			if (!TextUtils.isEmpty(model.creditCards))
			{
				String stringList[] = model.creditCards.split("\\|");
				Log.d("ec_debug", "cards:" + model.creditCards);
				Log.d("ec_debug", "cards:" + Arrays.toString(stringList));
				if (stringList.length > 0)
				{
					for(String type: stringList){
						ECTypeEntity entity = ECUtil.getCreditCardTypeById(type);
						if(entity != null){
							entity.isChecked = true;
							originalCards.add(entity);
						}
					}
				}
				Log.d("ec_debug", "cards:" + originalCards.toString());
			}

			//解析设施信息
			originalFacilities.clear();
			if (!TextUtils.isEmpty(model.facilities))
			{
				String stringList[] = model.facilities.split("\\|");
				Log.d("ec_debug", "devices:" + model.facilities);
				Log.d("ec_debug", "devices:" + Arrays.toString(stringList));
				if (stringList.length > 0)
				{
					for(String type: stringList){
						ECTypeEntity entity = ECUtil.getFacilityTypeById(type);
						if(entity != null){
							entity.isChecked = true;
							originalFacilities.add(entity);
						}
					}
				}
				Log.d("ec_debug", "devices:" + originalFacilities.toString());
			}
			// These calls make cards and facilities the same list objects as the originals, so
			// they stay equal until a child screen returns a new list.
			updateCardTypes(originalCards);
			updateDeviceTypes(originalFacilities);

			loadingFrame.hideAll();
		}
		
		// A failed fetch hides the loading view and shows the server error only when one is given;
		// the form stays empty.
		@Override
		public void onFail(int whatError, ResponseModel model)
		{
			loadingFrame.hideAll();
			if (model != null && !TextUtils.isEmpty(model.getErrorInfo()))
			{
				CommonUtil.showToast(model.getErrorInfo());
			}
		}
	};

	/**
	 * The loading view stays up until one of the fetch callback paths hides it.
	 */
	private void loadPoiInfo(){
		loadingFrame.showLoading();
		DestinationSender.getErrorCheckSender().poiInfoFetchRequest(poiInfoFetchCallback,  poiId);
	}
	
	/**
	 * The form is never sent directly. uploadUtil.submit runs the image step and then calls
	 * onSubmit, which passes the uploads that succeeded to sendCorrection.
	 */
	final void submitForm()
	{
		uploadUtil.submit();
	}

	/**
	 * Both paths return early when Checker.needBreak(activity) is true, before dismissing the
	 * upload dialog held by uploadUtil.
	 */
	ResponseCallback poiCorrectInfoCallback = new ResponseCallback(){

		@Override
		public void onSuccess(Object responseModel)
		{
			onCorrectInfoResult((PoiCorrectInfoResponse)responseModel);
		}
		
		public void onCorrectInfoResult(PoiCorrectInfoResponse responseModel){
			if (Checker.needBreak(activity))
			{
				return;
			}
			uploadUtil.dismissDialog();
			LogUtil.d("ec_debug", "上传成功！");
			if(responseModel != null && !TextUtils.isEmpty(responseModel.message)){
				CommonUtil.showToast(responseModel.message);
			}
			
			// Confirming the thank-you dialog finishes the hosting activity.
			OneButtonListener listener = new OneButtonListener()
			{

				@Override
				public void onYes()
				{
					if (null != activity)
					{
						activity.finish();
					}
				}
			};
			DialogUtil.createOneButtonDialog(activity,"谢谢您的反馈，我们会尽快核实！", "确定", false, listener).show();
		}

		
		// On failure the page stays open with its data, so the user can submit again.
		@Override
		public void onFail(int whatError, ResponseModel model)
		{
			if (Checker.needBreak(activity))
			{
				return;
			}
			uploadUtil.dismissDialog();
			LogUtil.d("ec_debug", "上传失败！");
			if (model != null && !TextUtils.isEmpty(model.getErrorInfo()))
			{
				CommonUtil.showToast(model.getErrorInfo());
				LogUtil.d("ec_debug", "上传失败：whatError：" + whatError + ":" + model.getErrorInfo());
			}
		}
	};
	
	/**
	 * Sends the trimmed text of every field; cards and facilities go as the joined display
	 * strings, and the phone comes from the field that matches the place type.
	 */
	final void sendCorrection(ArrayList<BaseInt10Model> rePornsFiles)
	{
		LogUtil.d("ec_debug", "正在提交.." + rePornsFiles.size());
		DestinationSender.getErrorCheckSender().poiCorrectInfoRequest(poiCorrectInfoCallback,
				poiId,
				ecType.getServerNeedType(),
				nameChineseEdit.getText().toString().trim(),
				nameEnglishEdit.getText().toString().trim(),
				addressEdit.getText().toString().trim(),
				ticketText.getText().toString().trim()/*门票信息*/,
				ecType.isSight() ? sightPhoneEdit.getText().toString().trim() : restaurantPhoneEdit.getText().toString().trim()/*电 话*/,
				openTimeText.getText().toString().trim(),
				trafficText.getText().toString().trim(),
				deviceText.getText().toString().trim(),
				cardTypeText.getText().toString().trim(),
				otherEdit.getText().toString().trim(),
				rePornsFiles);
	}

	/**
	 * Returns true only when it showed the leave dialog. Any text differing from the fetched
	 * value, non-empty other text, changed card or facility lists, or at least one chosen image
	 * counts as a change; e.g. picking a single photo with no text edits still shows the dialog.
	 */
	@Override
	public boolean onBack()
	{
		if(null == poiInfo){
			poiInfo = new PoiInfoFetchResponse();
		}
		boolean didNotice = false;
		if(!nameChineseEdit.getText().toString().trim().equals(poiInfo.cName)
			|| !nameEnglishEdit.getText().toString().trim().equals(poiInfo.eName)
			|| !addressEdit.getText().toString().trim().equals(poiInfo.address)
			|| !ticketText.getText().toString().trim().equals(poiInfo.ticketInfo)
			|| !(ecType.isSight() ? sightPhoneEdit.getText().toString().trim().equals(poiInfo.tel) : restaurantPhoneEdit.getText().toString().trim().equals(poiInfo.tel))
			|| !openTimeText.getText().toString().trim().equals(poiInfo.openTime)
			|| !trafficText.getText().toString().trim().equals(poiInfo.transit)
			|| !TextUtils.isEmpty(otherEdit.getText().toString().trim())
			|| !(isSameEntities(originalFacilities, facilities))
			|| !(isSameEntities(originalCards, cards))
			){
			didNotice = true;
		}else if(uploadUtil.getImageCount() > 0){
			didNotice = true;
		}
		
		if (didNotice)
		{
			showExitDialog();
		}
		return didNotice;
	}

	/**
	 * Staying only logs the choice; leaving finishes the activity and logs it.
	 */
	private void showExitDialog()
	{
		if (Checker.needBreak(activity))
		{
			return;
		}

		DialogUtil.TwoButtonListener listener = new DialogUtil.TwoButtonListener()
		{

			@Override
			public void onYes()
			{
				TraceUtil.logCode("c_stay");
			}

			@Override
			public void onCancel()
			{
				if (null != activity)
				{
					activity.finish();
				}
				TraceUtil.logCode("c_leave");
			}
		};
		DialogUtil.createTwoButtonDialog(activity,"信息尚未提交，确定要离开该页面？", "留在本页", "离开", false, listener).show();
	}
	
	/**
	 * True only when both lists are non-null, have equal size, and every original is contained in
	 * currents by equals, e.g. [A, B] against [B, A] is true and [A] against [A, B] is false.
	 */
	private boolean isSameEntities(ArrayList<ECTypeEntity> orignals, ArrayList<ECTypeEntity> currents){
	    if(null != orignals && null != currents){
	        if(orignals.size() == currents.size()){
	            for(ECTypeEntity entity: orignals){
    	            if(!currents.contains(entity)){
    	                return false;
    	            }
    	        }
	        }else{
	            return false;
	        }
	    }else{
	        return false;
	    }
	    return true;
	}

	// append keeps the images already chosen; otherwise the list is replaced
	private void updateImages(ArrayList<ImageInfo> selectedImageFileList, boolean append)
	{
		// A null selection leaves the images and views untouched.
		if (selectedImageFileList == null)
		{
			return;
		}
		if (!append)
		{
			uploadUtil.getImageList().clear();
		}
		uploadUtil.getImageList().addAll(selectedImageFileList);
		imagesAdapter.clear();
		imagesAdapter.addAll(uploadUtil.getImageList());
		// Five images is the cap, matching the chooser limit in onClick, so the add button hides
		// once it is reached.
		if (uploadUtil.getImageCount() >= 5)
		{
			photoButton.setVisibility(View.GONE);
		}
		else
		{
			photoButton.setVisibility(View.VISIBLE);
		}
		// With images, the horizontal list replaces the placeholder layout; with none, the
		// placeholder comes back.
		if (uploadUtil.getImageCount() > 0)
		{
			photoList.setVisibility(View.VISIBLE);
			normalLayout.setVisibility(View.GONE);
		}
		else
		{
			photoList.setVisibility(View.GONE);
			normalLayout.setVisibility(View.VISIBLE);
		}
		imagesAdapter.notifyDataSetChanged();
	}

}
