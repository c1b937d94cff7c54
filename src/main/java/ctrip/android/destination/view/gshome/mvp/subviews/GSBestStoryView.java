/*
 * Shows one featured story card: initialize fills a logo, a background image, a text, a name and a
 * level badge from a GSDailyBestModel, and wires two clicks. A tap on the background opens the
 * story according to its subject type and logs a trace code, while a tap on the title block goes
 * to a listener from the caller. The constructors inflate the layout and look up the child views
 * that initialize later fills, so a card must be built before initialize is called.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.submodels.GSDailyBestModel;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;
import ctrip.android.destination.view.util.TraceUtil;

public class GSBestStoryView extends LinearLayout{
	
	private Context context;
	private LinearLayout rootView;
	private TextView name;
	private RoundImageView background;
	private TextView desc;
	private ImageView logo;
	private View link;
	private ImageView svg;

	/**
	 * Delegates to the AttributeSet constructor, which inflates the layout.
	 */
	public GSBestStoryView(Context context) {
		this(context, null);
	}

	public GSBestStoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		rootView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.gs_best_story_layout,this);
		logo = (ImageView)rootView.findViewById(R.id.logo);
		background = (RoundImageView) rootView.findViewById(R.id.best_backgound);
		desc= (TextView) rootView.findViewById(R.id.best_desc);
		name= (TextView)rootView.findViewById(R.id.name);
		link = rootView.findViewById(R.id.title_block);
		svg = (ImageView)rootView.findViewById(R.id.svg_iv);
	}
	
	
	/**
	 * 初始化
	 */
	public void initialize(final Activity activity, final GSDailyBestModel model ,OnClickListener desListener){
		setVisibility(VISIBLE);
		// Logo images skip the disk cache, decode as ARGB_8888 and fall back to one drawable
		// resource both when the URL is empty and when loading fails.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.cacheOnDisc(false);
		builder.bitmapConfig(Bitmap.Config.ARGB_8888);
		builder.showImageForEmptyUri(2130838871);
		builder.showImageOnFail(2130838871);
		ImageLoaderHelper.displayImage(model.getLogoUrl(), logo,builder.build(), null);
		ImageViewHelper.displaySmallImage(background, model.getUrl());
		desc.setText(model.getMainText());
		name.setText(model.getName());
		displayImageResource(model.getLevel(), svg);
		background.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only an exactly empty URL shows the toast; subject type 2 opens the subject H5
				// page, type 1 opens the note detail, and any other type opens nothing, yet the
				// trace code is logged in every case.
				if("".equals(model.getUrl())) {
					Toast.makeText(activity, "url is empty", Toast.LENGTH_SHORT).show();
				} else if (model.getSubjectType() == 2) {
					GSH5Util.openH5Page(activity, "", GSH5Url.SUBJECT, "0", model.getSubjectId());
				} else if (model.getSubjectType() == 1) {
					TrNoteDetailHomeView.openNoteDetail(activity,model.getSubjectId(),
							model.getMainText(),model.getUrl(), 0);
				}
				TraceUtil.logCode("c_more_travelnotes_ad01");
			}
		});
		link.setOnClickListener(desListener);
	}
	
	/**
	 * Levels 1, 2 and 3 pick the matching badge drawable; any other level leaves whatever image
	 * the view already had.
	 */
	private void displayImageResource(int level,ImageView svg) {
		if(svg == null) {
			return;
		}
		if (level == 1) {
			svg.setImageResource(R.drawable.gs_traveler_lv1);
		} else if (level == 2) {
			svg.setImageResource(R.drawable.gs_traveler_lv2);
		} else if (level == 3) {
			svg.setImageResource(R.drawable.gs_traveler_lv3);
		}
	}

	/** Told when the story's title block is tapped. */
	public interface BestStoryClickListener {
		void onViewClicked(GSDailyBestModel data, int position);
	}

	public void initialize(final Activity activity, final GSDailyBestModel model, final BestStoryClickListener listener) {
		initialize(activity, model, new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position passed is always 0.
				listener.onViewClicked(model, 0);
			}
		});
	}
}
