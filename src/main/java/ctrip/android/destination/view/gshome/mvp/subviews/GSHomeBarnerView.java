/*
 * Drives the home page banner area through three states: showProcess shows a loading frame,
 * loadSucess either fills the banner container with a sliding image fragment or hides the loading
 * frame when there are no items, and loadFail shows a no-network image. The constructor looks
 * these views up in the given root view and sizes the banner height from the screen width. The
 * nested GsHomeImageFragment carries the banner items in its arguments and builds one slide per
 * item showing the item's name and image. Clicking a slide logs a trace code and opens the item's
 * link.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.DistrictBannerItemModel;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.common.slide.AbsSlideFragment;
import ctrip.android.destination.view.common.slide.OnSlideClickListener;
import ctrip.android.destination.view.common.slide.SlideAdapter;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripImageViewFill;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GSHomeBarnerView {
	GSBaseActivity mAct;
	private View banner;
	private CtripImageViewFill noNetWorkImageView;
	
	FrameLayout4Loading mBarnerLoading;
	
	public GSHomeBarnerView(GSBaseActivity activity, View rootView){
		mAct = activity;
		banner = rootView.findViewById(R.id.banner);
		//banner height is a fixed ratio of the screen width
		int bannerHeight = (int)(0.3125 * (float) mAct.getResources().getDisplayMetrics().widthPixels);
		
		ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
		layoutParams.height = bannerHeight;
		banner.setLayoutParams(layoutParams);
		noNetWorkImageView = (CtripImageViewFill) rootView.findViewById(R.id.no_network_imageview);
		mBarnerLoading = (FrameLayout4Loading) rootView.findViewById(R.id.destination_strategy_loading_bigPictures);
	}
	
	public void showProcess(){
		mBarnerLoading.showLoading();
	}
	
	public void loadSucess(ArrayList<DistrictBannerItemModel> bannerItems){
		mBarnerLoading.hideLoading();
		this.noNetWorkImageView.setVisibility(View.GONE);
		// The null-or-empty check must come first, since GsHomeImageFragment.create throws
		// IllegalArgumentException on such a list.
		if(bannerItems != null && !bannerItems.isEmpty()){
			GsHomeImageFragment imageFragment = GsHomeImageFragment.create(bannerItems);
			imageFragment.setOnSlideClickListener(new OnSlideClickListener<DistrictBannerItemModel>() {

				@Override
				public void onClick(DistrictBannerItemModel data, int position) {
					// Fast repeated taps are ignored. The trace code uses a 1-based position, so
					// the first slide logs "c_activities_ad01" and the tenth logs
					// "c_activities_ad010".
					if(CheckDoubleClick.isFastDoubleClick())
						return;
					TraceUtil.logCode("c_activities_ad0" + (position + 1));
					GSH5Util.openUrl(mAct, data.linkUrl, "");
				}

			});

			FragmentTransaction ft = mAct.getSupportFragmentManager().beginTransaction();

			// replace removes whatever fragment the banner container already holds, so a second
			// successful load shows only the new items. commitAllowingStateLoss lets the commit go
			// through even after the activity has saved its state, instead of throwing.
			ft.replace(R.id.banner, imageFragment);
			ft.commitAllowingStateLoss();
		}else{

			// With no items, the loading frame is hidden entirely and the no-network image stays
			// hidden as well.
			mBarnerLoading.setVisibility(View.GONE);
		}
	}
	
	public void loadFail(){
		mBarnerLoading.hideLoading();
		this.noNetWorkImageView.setVisibility(View.VISIBLE);
	}
	
	public static class GsHomeImageFragment extends AbsSlideFragment {

		public static GsHomeImageFragment create(List<DistrictBannerItemModel> imageList) {
			if (imageList == null || imageList.isEmpty()) {
				throw new IllegalArgumentException("imageList should not be null or empty");
			}

			GsHomeImageFragment fragment = new GsHomeImageFragment();
			Bundle bundle = new Bundle();
			// The list is stored as Serializable, so the list passed in must implement it at
			// runtime; the ArrayList that loadSucess passes does.
			bundle.putSerializable("KEY_LIST", (Serializable) imageList);
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public SlideAdapter<?> getAdapter() {
			// getListData is cast back to the item type that create stored under "KEY_LIST".
			return new SlideAdapter<DistrictBannerItemModel>((List<DistrictBannerItemModel>) getListData()) {
				@Override
				public View getView(LayoutInflater inflater, int position, ViewGroup container) {
					// A new item view is inflated for every position rather than recycled, using
					// the application context and no parent.
					View convertView = LayoutInflater.from(CtripBaseApplication.getInstance())
							.inflate(R.layout.dest_gs_city_strategy_recommend_item, null);
					ImageView slideContentImg= (ImageView)convertView.findViewById(R.id.destination_strategy_recommend_img);
					TextView cityName=(TextView) convertView.findViewById(R.id.destination_strategy_recommend_city_name);

					DistrictBannerItemModel item = getItem(position);
					cityName.setText(item.name);
					ImageLoaderHelper.displayLargeImageWithSmallStyle(slideContentImg, item.imgUrl, null);

					return convertView;
				}

			};
		}
	}
	
}
