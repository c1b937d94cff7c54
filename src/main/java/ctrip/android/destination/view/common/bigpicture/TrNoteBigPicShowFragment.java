/*
 * Big-picture page that shows one picture from allImageList at a time, with its photographer,
 * model, place, description and source journal, plus share and like buttons in its own header.
 * go() packs the starting index, the JSON image list and the title flag into a Bundle and starts
 * the page inside CommonFragmentActivity. onViewCreated binds the views and installs the share and
 * like handlers. setImageInfo then sets curImage and refreshes the captions and like state for the
 * given index. The share, like and row click handlers all read curImage, so they rely on
 * setImageInfo having run first.
 */
package ctrip.android.destination.view.common.bigpicture;

import ctrip.android.destination.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.AddPhotoGalleryFavoriteResponse;
import ctrip.android.destination.repository.remote.old.sender.core.DataEvent;
import ctrip.android.destination.repository.remote.old.sender.inter.ModuleManager;
import ctrip.android.destination.view.common.CommonFragmentActivity;
import ctrip.android.destination.view.gshome.travelbefore.GSDestFragment;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.detail.PoiDetailActivity;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.support.share.GSCommonShareHelper;
import ctrip.android.destination.view.support.share.ShareInfoModel;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

public class TrNoteBigPicShowFragment extends BaseBigPicShowFragment
		implements View.OnClickListener {

	/**
	 * Format templates filled by String.format in setImageInfo; each takes exactly one string
	 * argument.
	 */
	private static final String photographer_name = "摄影师: %s";
	private static final String model_name = "模特: %s"; 
	private static final String from_note = "取自游记《%s》";

	private ImageHeadView imageHeadView;
	private TextView poiName; 
	private TextView img_description;
	private TextView photographer;
	private TextView modelName;
	private TextView fromNote;
	private View img_desc_scrollview;
	private View poiNameView;
	private View fromNoteView;
	private View viewSpace;
	private ImageInfo curImage;
	/**
	 * Kept as a field so setImageInfo can restore the login-aware like handler after a liked
	 * picture swapped in a toast-only one.
	 */
	private View.OnClickListener likeListener;

	public static void go(Activity fragment, int imagePageIndex,
			String allImagePageMapJsonList, boolean hasTitleInfo) {
		// A null list starts nothing; any exception while building the Bundle or starting the page
		// is printed and swallowed, so callers get no signal of failure.
		if (allImagePageMapJsonList == null) {
			return;
		}

		try {

			Bundle params = new Bundle();
			params.putInt("img_page_index", imagePageIndex);
			params.putString("image_index_list_string",
					allImagePageMapJsonList);
			params.putBoolean("has_title_info", hasTitleInfo);
			CommonFragmentActivity.start(fragment, TrNoteBigPicShowFragment.class, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent the root element's layout_ attributes are not applied; the fragment
		// manager attaches the returned view itself.
		View view = inflater
				.inflate(R.layout.sog_ct_big_picture_detail, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		PageCode = "picture_detail"; //指定页面编码
		imageHeadView = (ImageHeadView) view.findViewById(R.id.detail_header_view);
		photographer = (TextView) view.findViewById(R.id.photographer);
		modelName = (TextView) view.findViewById(R.id.modelName);
		poiName = (TextView) view.findViewById(R.id.poiName);
		fromNote = (TextView) view.findViewById(R.id.fromNote);
		img_description=(TextView)view.findViewById(R.id.img_description);
		img_desc_scrollview=view.findViewById(R.id.img_desc_scrollview);
		poiNameView=view.findViewById(R.id.poiNameLayout);
		fromNoteView=view.findViewById(R.id.fromNoteLayout);
		viewSpace=view.findViewById(R.id.view_space);
		
		// The header buttons are set once here; setImageInfo switches the like button between the
		// highlighted and normal states.
		imageHeadView.setRightImage(R.drawable.sog_ct_share);
		imageHeadView.setRight2Image(R.drawable.sog_ct_like);
		
		// Builds one text per share channel from curImage; when journalId <= 0 the text labels a
		// model and a photographer, otherwise modelName is shown under the journal-owner label.
		imageHeadView.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_share");
                ShareInfoModel mShareModel = new ShareInfoModel();
                mShareModel.imgUrl =  curImage.allPath;
                String displays = "我觉得不错哟，快来看看我分享的写真馆【"+curImage.displayName+"】的笔记照片吧！";
				mShareModel.title =  displays;
                
                // A missing share URL is replaced by the default and stored back on curImage, so
                // later shares of this picture reuse it.
                if(StringUtil.emptyOrNull(curImage.shareUrl)){
                curImage.shareUrl="http://m.travel.example/you/";
                }
                mShareModel.shareUrl =  curImage.shareUrl;
                
                String phoName=curImage.modelName;
                String photo=curImage.photographerName;
                StringBuilder description=new StringBuilder();
				// Descriptions longer than 7 characters are cut and followed by an ellipsis and a
				// line break, e.g. a 10-character desp keeps its first 7; desp must be non-null
				// here.
				if(curImage.desp.length() > 7){
					String des=curImage.desp.substring(0, 7)+"...\r\n";
					description.append(des);
				}else{
					description.append(curImage.desp);
				}
				if(curImage.journalId<=0)
				{
					phoName="模特："+phoName;
					photo="摄影师："+photo;
					description.append(photo).append("\r\n").append(phoName);
				}else{
					phoName="游记小主："+phoName;
					description.append(phoName);
				}
				description.append("\r\n喜欢:").append(curImage.likeNumber);
                mShareModel.weixinShareContent =  description.toString();
                
                
				StringBuilder sinaShareDesc =new StringBuilder("我刚刚发现 @旅途攻略社区 的【"+curImage.displayName+"——旅途写真馆】\r\n");
				if(curImage.journalId<=0)
				{
					// The labels are rebuilt from the raw curImage fields because phoName and
					// photo already carry a prefix from the WeChat text; reusing them would double
					// that prefix.
					phoName="模特："+curImage.modelName;
					photo="摄影师："+curImage.photographerName;
					sinaShareDesc.append(photo).append("\r\n").append(phoName);
				}else{
					phoName="游记小主："+curImage.modelName;
					sinaShareDesc.append(phoName);
				}
				sinaShareDesc.append("\r\n（请戳：");
                mShareModel.sinaWeiboShareContent = sinaShareDesc.toString();
                
                StringBuilder circleDesc=new StringBuilder("旅途写真馆:来【"+curImage.displayName+"】拍属于你的照片！\r\n");
				if(curImage.journalId<=0)
				{
					phoName="模特："+curImage.modelName;
					photo="摄影师："+curImage.photographerName;
					circleDesc.append(photo).append("\r\n").append(phoName);
				}else{
					phoName="游记小主："+curImage.modelName;
					circleDesc.append(phoName);
				}
				circleDesc.append("\r\n喜欢:").append(curImage.likeNumber);
                
                mShareModel.CircleTitle = circleDesc.toString();
                
                StringBuilder zonDesc=new StringBuilder("旅途写真馆:来【"+curImage.displayName+"】拍属于你的照片！\r\n");
				if(curImage.journalId<=0)
				{
					phoName="模特："+curImage.modelName;
					photo="摄影师："+curImage.photographerName;
					zonDesc.append(photo).append("\r\n").append(phoName);
				}else{
					phoName="游记小主："+curImage.modelName;
					zonDesc.append(phoName);
				}
				zonDesc.append("\r\n喜欢:").append(curImage.likeNumber);
                mShareModel.QQZoneContext =  zonDesc.toString();
                
                // The QQ friend text is the title sentence followed directly by the share URL.
                mShareModel.QQFriendContext = displays +mShareModel.shareUrl;

                GSCommonShareHelper shareHelper=new GSCommonShareHelper(getActivity(), mShareModel);
                shareHelper.doShare();
            }
		});
		
		likeListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TraceUtil.write("c_like");
				// A tap while logged out opens login and likes only when login returns RESULT_OK;
				// a cancelled login does nothing.
				if (!CtripLoginManager.isMemberLogin()) {
					LoginHelper.startLogin(getActivity(),
							new ActivityStarter.OnActivityResultCallback() {
								@Override
								public void onActivityResult(int requestCode,
										int resultCode, Intent data) {
									if (resultCode != Activity.RESULT_OK) {
										return;
									}
									doLike();
								}
							});
				} else {
					doLike();
				}
			}
		};
		imageHeadView.setRightBtn2Listener(likeListener);
	}
	
	/**
	 * Sends the favorite request for curImage.photoId. On a successful response the like icon
	 * turns highlighted and the button gets a toast-only handler, so the request is not sent
	 * again. A rejected response or a failed call shows a retry toast.
	 */
	public void doLike(){
		ModuleManager.getDestinationActivitySender().sendAddPhotoGalleryFavoriteRequest(new DataEvent<AddPhotoGalleryFavoriteResponse>() {
				@Override
				public void onSuccess(AddPhotoGalleryFavoriteResponse response) {
				    if(response.isSuccess){
				        imageHeadView.setRight2Image(R.drawable.sog_ct_like_highlight);
				        Toast.makeText(getActivity(), "点赞成功", Toast.LENGTH_SHORT).show();
						imageHeadView.setRightBtn2Listener(new View.OnClickListener() {
			                @Override
			                public void onClick(View v) {
			                    Toast.makeText(getActivity(), "已点赞", Toast.LENGTH_SHORT).show();
			                }
			            });
					}else{
				        Toast.makeText(getActivity(), "点赞失败了，请重试", Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onFail(int type, ResponseModel responseModel) {
					Toast.makeText(getActivity(), "点赞失败了，请重试", Toast.LENGTH_SHORT).show();
				}

			}, curImage.photoId, 1);
	}

	@Override
	public void setImageInfo(int currentIndex) {

		this.currentImageIndex=currentIndex;
		curImage = allImageList.get(currentIndex);
		// The title comes from getHeadTip for this index only when hasTitleInfo is set; otherwise
		// the header title is left as it was.
		if (hasTitleInfo) {
			String title=getHeadTip(currentIndex);
			mHeadView.setTitle(title);
		}
		
		// Unliked pictures get the normal icon and the like listener back.
		if(curImage.isLiked){
		    imageHeadView.setRight2Image(R.drawable.sog_ct_like_highlight);
		    imageHeadView.setRightBtn2Listener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "已点赞", Toast.LENGTH_SHORT).show();
                }
            });
		}else{
		    imageHeadView.setRight2Image(R.drawable.sog_ct_like);
		    imageHeadView.setRightBtn2Listener(likeListener);
		}
		
		// The same listener is reattached on every page change; setting it again has no further
		// effect.
		poiNameView.setOnClickListener(this);
		fromNoteView.setOnClickListener(this);
		
		photographer.setText(String.format(photographer_name, curImage.photographerName));
		// Each caption row is hidden when its source field is empty, so a formatted label never
		// shows with a blank value.
		photographer.setVisibility(TextUtils.isEmpty(curImage.photographerName)? View.GONE : View.VISIBLE);
		modelName.setText(String.format(model_name, curImage.modelName));
		modelName.setVisibility(TextUtils.isEmpty(curImage.modelName)? View.GONE : View.VISIBLE);
		poiName.setText(curImage.displayName);
		poiNameView.setVisibility(TextUtils.isEmpty(curImage.displayName)?View.GONE : View.VISIBLE);
		img_description.setText(curImage.desp);
		img_desc_scrollview.setVisibility(TextUtils.isEmpty(curImage.desp)?View.GONE : View.VISIBLE);
		// viewSpace follows the description and appears only when a description is shown.
		viewSpace.setVisibility(TextUtils.isEmpty(curImage.desp)?View.GONE:View.VISIBLE);
		// The journal title is shown in full when the place row is hidden. When both rows show, it
		// is cut to 8 characters plus "...", e.g. a 10-character title keeps its first 8;
		// journalTitle must then be non-null.
		if(poiNameView.getVisibility() == View.GONE){
			fromNote.setText(String.format(from_note, curImage.journalTitle));
		}else{
			if(curImage.journalTitle.length()>8){
				// The cut title is written back to curImage, so revisiting this picture shows the
				// same shortened text.
				curImage.journalTitle=curImage.journalTitle.substring(0, 8)+"...";
				fromNote.setText(String.format(from_note,curImage.journalTitle));
			}else{
				fromNote.setText(String.format(from_note, curImage.journalTitle));
			}
		}
		fromNoteView.setVisibility(TextUtils.isEmpty(curImage.journalTitle)? View.GONE: View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Repeated fast taps are ignored, so a double tap opens only one page.
		if (CheckDoubleClick.isFastDoubleClick()) {
			return;
		}
		if (v.getId() == R.id.poiNameLayout) {
			TraceUtil.write("c_poi");
			// A non-zero districtId takes priority over poiType. Otherwise types 0 through 3 open
			// the POI detail page and types 4 to 7 open H5 pages built from poiId; any other type
			// does nothing.
			if (curImage.districtId != 0) {
				GSDestFragment.start(getActivity(), curImage.districtId,
						curImage.displayName);
			} else if (curImage.poiType <= 3 && curImage.poiType >= 0 ) {
				PoiDetailActivity.go(getActivity(), curImage.poiId,
						curImage.displayName,
						PoiType.parseCommentPoiType(curImage.poiType), "0");
			} else if (curImage.poiType == 4) {//航司
				String content = String.format(GSH5Url.H5_FLIGHT_DETAIL,curImage.poiId);
				GSH5Util.goByUrl(getActivity(), content, "");
			} else if (curImage.poiType == 6) {//铁路
                String content = String.format(GSH5Url.H5_TRAIN_DETAIL,curImage.poiId);
                GSH5Util.goByUrl(getActivity(), content, "");
            } else if (curImage.poiType == 5) {//港口
                String content = String.format(GSH5Url.H5_HARBOUR_DETAIL,curImage.poiId);
                GSH5Util.goByUrl(getActivity(), content, "");
            }else if (curImage.poiType == 7) {//汽车站
                String content = String.format(GSH5Url.H5_BUS_STATION_DETAIL,curImage.poiId);
                GSH5Util.goByUrl(getActivity(), content, "");
            }
		} else if (v.getId() == R.id.fromNoteLayout) {
			TraceUtil.write("c_travelnotes");
			// Opens the journal page through this hybrid URL template with curImage.journalId.
			String url = "destination/travels/index.html#travels/%s/%d?searchKeyword=%s&hideBrandTip=1";
			GSH5Util.goByHybirdUrl(getActivity(), "", url, "0",
					curImage.journalId, "");
		}

	}

}
