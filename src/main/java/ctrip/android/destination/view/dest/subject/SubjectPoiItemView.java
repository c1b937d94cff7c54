/*
 * Renders one point-of-interest row: a layout of image, title, description and rating is inflated
 * into this view, and bindData then fills it from a model using image options held by the owning
 * adapter.
 */
package ctrip.android.destination.view.dest.subject;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.support.RatingBarHelper;
import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;

class SubjectPoiItemView extends RelativeLayout {

	final SubjectPoiAdapter parent;

	private ImageView imageView;
	private TextView titleView;
	private TextView descriptionView;
	private RatingBar ratingBar;

	/**
	 * Guards the inflation below so the row layout is attached as children only once, even if
	 * onFinishInflate runs again.
	 */
	private boolean inflated;

	public SubjectPoiItemView(SubjectPoiAdapter parent, Context context) {
		super(context);
		this.parent = parent;
	}

	@Override
	public void onFinishInflate() {
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.dest_gs_subject_poi_item, this);
			initViews();
		}
		super.onFinishInflate();
	}

	private void initViews() {
		imageView = (ImageView)findViewById(R.id.ivImage);
		titleView = (TextView)findViewById(R.id.tvTitle);
		descriptionView = (TextView)findViewById(R.id.tvDescription);
		ratingBar = (RatingBar)findViewById(R.id.rbRank);
	}

	/**
	 * Requires onFinishInflate to have run first, since the child view fields are set only there.
	 * The score is passed as a string to the rating helper, which turns it into a star value.
	 */
	public void bindData(SubjectPoiModel data) {
		titleView.setText(data.name);
		descriptionView.setText(data.subtitle);
		ratingBar.setRating(RatingBarHelper.getRatingStar(String.valueOf(data.score)));
		ImageLoaderHelper.displayImage(data.imageUrl, imageView, parent.displayOptions, AsyncImageLoaderHelper.getCtripImageLoadingListener());
	}

}
