/*
 * Extends the big-picture viewer with an info panel that shows the current image's source, its
 * place name and its description. Three launchers put the page index, the title flag and either a
 * JSON string or a serialized ImageInfo list into a Bundle and open this fragment in
 * CommonFragmentActivity. onViewCreated looks up the panel views and shows a disclaimer icon that
 * opens an H5 rules page. setImageInfo refills the panel for each image: source text chosen by
 * fromType, a place name that navigates by schema, POI type or district when tapped, and a
 * description area. It makes the content layout transparent when the image carries no text.
 */
package ctrip.android.destination.view.common.bigpicture;

import ctrip.android.destination.R;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.library.schema.GSSchema;
import ctrip.android.destination.view.common.CommonFragmentActivity;
import ctrip.android.destination.view.gshome.travelbefore.GSDestFragment;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.detail.PoiDetailActivity;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.foundation.crouter.CTRouter;

import java.util.ArrayList;

public class BigPicCommonShowFragment extends BaseBigPicShowFragment {
	
	private TextView from_name;
	private TextView from_where;

	private TextView img_description;
	private ImageView disclaimerImg;

	private View img_desc_scrollview;

	/**
	 * Templates whose %s is filled with the image's nickName, or with imageCategory for
	 * FOODS_IMAGE_TYPE.
	 */
	private static final String FROM_COMMENT = "图片来源：%s";
	private static final String FROM_AUTHOR = "由%s上传";
	private static final String FROM_NOTE = "来自%s的游记";
	private static final String FOODS_IMAGE_TYPE = "图片分类：%s";
	
	/**
	 * Values of ImageInfo.fromType that select a source line in setImageInfo; any other value, 4
	 * included, clears that line.
	 */
	private static final int NOTE = 1;
	private static final int COMMENT = 2;
	private static final int AUTHOR = 3;
	private static final int FOODS = 5;
	
	/**
	 * Passes the images as a JSON array string in the format
	 * BigPicUtil.parseImageInfosModelsFromJsonString reads; a null or empty string opens nothing.
	 */
	public static void goWithActivityExt(Activity activity,int imgPageIndex,String imageList,boolean hasTitleInfo){
		if(imageList == null || imageList.isEmpty()){
			return;
		}
		try{
			Bundle bundle = new Bundle();
			bundle.putInt(IMG_PAGE_INDEX, imgPageIndex);
			bundle.putBoolean(HAS_TITLE_INFO, hasTitleInfo);
			bundle.putString(IMAGE_INDEX_LIST_STRING, imageList);
			CommonFragmentActivity.start(activity, BigPicCommonShowFragment.class, bundle);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	/**
	 * Same as goWithActivityExt, but also sets IMAGE_LONG_CLICK_SAVE to true.
	 */
	public static void goWithActivityBySave(Activity activity,int imgPageIndex,String imageList,boolean hasTitleInfo){
		if(imageList == null || imageList.isEmpty()){
			return;
		}
		try{
			Bundle bundle = new Bundle();
			bundle.putInt(IMG_PAGE_INDEX, imgPageIndex);
			bundle.putBoolean(HAS_TITLE_INFO, hasTitleInfo);
			bundle.putString(IMAGE_INDEX_LIST_STRING, imageList);
			bundle.putBoolean(IMAGE_LONG_CLICK_SAVE, true);
			CommonFragmentActivity.start(activity, BigPicCommonShowFragment.class, bundle);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Passes the list as a serialized object together with an empty JSON string, so a reader that
	 * checks the string first falls back to the list.
	 */
	public static void goWithActivity(Activity activity, int imgPageIndex, ArrayList<ImageInfo> imageList,boolean hasTitleInfo) {
		if(imageList == null || imageList.isEmpty()){
			return;
		}
		try{
			Bundle bundle = new Bundle();
			bundle.putInt(IMG_PAGE_INDEX, imgPageIndex);
			bundle.putBoolean(HAS_TITLE_INFO, hasTitleInfo);
			bundle.putSerializable(ALL_IMAGE_LIST, imageList);
			bundle.putString(IMAGE_INDEX_LIST_STRING,"");
			CommonFragmentActivity.start(activity, BigPicCommonShowFragment.class, bundle);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public BigPicCommonShowFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_big_pic_show_common, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		PageCode = "dest_pic_detail";
		disclaimerImg = (ImageView)view.findViewById(R.id.disclaimer_view);
		disclaimerImg.setVisibility(View.VISIBLE);
		disclaimerImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				GSH5Util.goByUrl(getActivity(), "http://m.travel.example/webapp/you/common/imageRule.html?navBarStyle=white", "");
			}
		});
		from_name = (TextView) view.findViewById(R.id.from_name);
		from_where = (TextView) view.findViewById(R.id.from_where);

		img_desc_scrollview = view.findViewById(R.id.img_desc_scrollview);
		img_description = (TextView) view.findViewById(R.id.img_description);
	}

	/**
	 * The image last shown by setImageInfo; the name click listener reads this field when tapped,
	 * so it acts on the image currently on screen.
	 */
	private ImageInfo curImage;

	/**
	 * 设置图片来源、名称和描述等信息
	 */
	@Override
	public void setImageInfo(final int currentIndex) {
		this.currentImageIndex = currentIndex;
		// An index at or past the end leaves the panel showing the previous image's data, although
		// the index is still recorded above.
		if(allImageList.size()<=currentIndex){
			return;
		}
		curImage = allImageList.get(currentImageIndex);
		if (hasTitleInfo) {
			mHeadView.setTitle(getHeadTip(currentIndex));
		}

		if (curImage.fromType == NOTE) {
			// An empty nickName clears the line instead of formatting an empty name into the
			// template.
			from_where.setText(TextUtils.isEmpty(curImage.nickName) ? "" : String.format(FROM_NOTE, curImage.nickName));
		} else if (curImage.fromType == COMMENT) {
			// For comment images the category is shown in from_name; it is overwritten below when
			// the image also has a displayName.
			if (!TextUtils.isEmpty(curImage.imageCategory)) {
				from_name.setVisibility(View.VISIBLE);
				from_name.setCompoundDrawables(null, null, null, null);
				from_name.setText(curImage.imageCategory);
			} else {
				from_name.setVisibility(View.GONE);
			}
			from_where.setText(TextUtils.isEmpty(curImage.nickName) ? "" : String.format(FROM_COMMENT, curImage.nickName));
		}  else if (curImage.fromType == AUTHOR) {
			from_where.setText(TextUtils.isEmpty(curImage.nickName) ? "" : String.format(FROM_AUTHOR, curImage.nickName));
		} else if (curImage.fromType == FOODS){
			from_name.setCompoundDrawables(null, null, null, null);
			// FOODS shows eName first, then the category in its template, and otherwise an empty
			// line.
			if(!TextUtils.isEmpty(curImage.eName)){
				from_where.setText(curImage.eName);
			}else if (!TextUtils.isEmpty(curImage.imageCategory)){
				from_where.setText(String.format(FOODS_IMAGE_TYPE, curImage.imageCategory));
			}else {
				from_where.setText("");
			}
		} else {
			from_where.setText("");
		}
		from_where.setTag(curImage.fromType);

		if (!TextUtils.isEmpty(curImage.displayName)) {
			from_name.setVisibility(View.VISIBLE);
			from_name.setText(curImage.displayName);

			from_name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					TraceUtil.write("c_pic_dest");
					
					// A full schema takes precedence over all POI-type routing.
					if(!TextUtils.isEmpty(curImage.jumpToFullSchema)){
						GSSchema.goToBySchema(getActivity(), curImage.jumpToFullSchema);
					}
					else {

						// Types 0 to 3 open the POI detail page when districtId is 0, otherwise
						// the district page through the router, and then return. For example,
						// poiType 2 with districtId 15 builds a toDestinationPage URI with
						// districtId=15.
						if (curImage.poiType >= 0 && curImage.poiType <= 3) {
							if (curImage.districtId == 0) {
								PoiDetailActivity.go(getActivity(), curImage.poiId, curImage.displayName, PoiType.parseCommentPoiType(curImage.poiType), "0");
							} else{
								String url = String.format("travelapp://wireless/destination/toDestinationPage?districtId=%d", curImage.districtId);
								CTRouter.openUri(getActivity(), url, "");
							}
							return;
						} else if (curImage.poiType == 4){
							GSH5Util.goByUrl(getActivity(), String.format(GSH5Url.H5_FLIGHT_DETAIL, curImage.poiId), "");
						} else if (curImage.poiType == 6){
							GSH5Util.goByUrl(getActivity(), String.format(GSH5Url.H5_TRAIN_DETAIL, curImage.poiId), "");
						} else if (curImage.poiType == 5){
							GSH5Util.goByUrl(getActivity(), String.format(GSH5Url.H5_HARBOUR_DETAIL, curImage.poiId), "");
						} else if (curImage.poiType == 7){
							GSH5Util.goByUrl(getActivity(), String.format(GSH5Url.H5_BUS_STATION_DETAIL, curImage.poiId), "");
						}
						// Reached for every type outside 0 to 3, so a non-zero districtId also
						// opens the destination fragment, e.g. right after the H5 page for type 4.
						if (curImage.districtId != 0) {
							GSDestFragment.goToGSDestFragment(getActivity(), curImage.districtId, curImage.displayName);
						}
					
                     }
				}
			});
		} else {
			// Without a display name the view is made unclickable; it stays visible only for a
			// comment image whose category was shown above.
			from_name.setOnClickListener(null);
			from_name.setClickable(false);
			if (curImage.fromType != COMMENT || TextUtils.isEmpty(curImage.imageCategory)) {
				from_name.setVisibility(View.GONE);
			}
		}

		if (!TextUtils.isEmpty(curImage.desp)) {
			img_desc_scrollview.setVisibility(View.VISIBLE);
			// The description may contain the escaped entity &#x0A;, which is shown as a line
			// break.
			img_description.setText(curImage.desp.replaceAll("&#x0A;", "\n"));
		} else {
			img_desc_scrollview.setVisibility(View.GONE);
		}

		// With no name, description, nickname or eName the content layout is made fully
		// transparent; any one of them present restores alpha 1.
		if (TextUtils.isEmpty(curImage.displayName)
				&& TextUtils.isEmpty(curImage.desp)
				&& TextUtils.isEmpty(curImage.nickName)
				&& TextUtils.isEmpty(curImage.eName)) {
			mImgContentLayout.setAlpha(0);
		} else {
			mImgContentLayout.setAlpha(1);
		}

	}

}
