/*
 * Lists local travel stories as inflated rows under a check-all header, each row showing an image,
 * a title and two counts. The base initializeBasic rebuilds the rows and gives each one a default
 * tap that opens the story by its subject type and logs a trace event. The other two overloads
 * call the base first. One replaces every row's tap with a story listener, and the other wraps a
 * callback as the check-all tap.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLocalStoryModel;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;

public class GSLocalStoryView extends LinearLayout {
	private Context context;
	private LinearLayout container;
	private LinearLayout rootView;
	/**
	 * Delegates to the AttributeSet constructor, which inflates the layout and sets context.
	 */
	public GSLocalStoryView(Context context) {
		this(context, null);
	}
	public GSLocalStoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Inflating with this as the root attaches the layout and returns this view, so rootView
		// is the view itself.
		rootView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.gs_local_story_layout, this);
		container = (LinearLayout) rootView.findViewById(R.id.container);
	}

	public void initializeBasic(final Activity activity, ArrayList<GSLocalStoryModel> data, int totalCount, OnClickListener  listener){		
		// Null or empty data returns at once, leaving the visibility, the old rows and the header
		// as they were.
		if (data == null || data.size() == 0) {
			return;
		}
		setVisibility(View.VISIBLE);
		container.removeAllViews();
		// The header hides at two or fewer stories; a totalCount of 5 shows "查看全部5篇游记".
		if(totalCount<=2){
			rootView.findViewById(R.id.check_all).setVisibility(View.GONE);			
		}else{
			((TextView)rootView.findViewById(R.id.checkalltext)).setText("查看全部" + totalCount + "篇游记");
		}
		// The handler is set whether the header is shown or hidden, and a null listener clears any
		// earlier handler.
		rootView.findViewById(R.id.check_all).setOnClickListener(listener);
		for(int i = 0;i < data.size();i++){
			final GSLocalStoryModel model = data.get(i);
			final int finali = i;
			View view = LayoutInflater.from(context).inflate(R.layout.gs_local_story_item, null);
			ImageViewHelper.displayImage((ImageView) view.findViewById(R.id.img),model.getImgUrl());
			((TextView) view.findViewById(R.id.thirdLabel)).setText(model.getTitle());
			((TextView) view.findViewById(R.id.tv1)).setText(String.valueOf(model.getSightCount()));
			((TextView) view.findViewById(R.id.tv2)).setText(String.valueOf(model.getCommentCount()));
			view.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
				// Subject type 2 opens the subject page with "0" and the subject id, type 1 opens
				// the note detail, and any other type opens nothing; the trace fires in every
				// case.
				if (model.getSubjectType() == 2) {
					GSH5Util.openUrl(activity, "", GSH5Url.SUBJECT, new Object[]{"0", model.getSubjectId()});
				} else if(model.getSubjectType() == 1) {
					TrNoteDetailHomeView.openNoteDetail(activity, model.getSubjectId(), model.getTitle(), model.getImgUrl(), 0);					
				}
				// The row index is one-based in the event name, so the third row logs
				// "c_more_travelnotes_ad03".
				TraceUtil.trace("c_more_travelnotes_ad0"+String.valueOf(finali+1));
				}
			});
			container.addView(view);
		}
	}

	/** Told the tapped story and its row. */
	public interface LocalStoryClickListener {
		void onViewClicked(GSLocalStoryModel model, int position);
	}

	/** Told that "check all" was tapped. */
	public interface ILocalStoryViewCallback {
		void onClickMoreButton();
	}

	/** The stories, each row telling the listener instead of opening the story itself. */
	public void initializeBasic(Activity activity, final ArrayList<GSLocalStoryModel> data, int totalCount,
								final LocalStoryClickListener listener) {
		// The cast picks the OnClickListener overload, since a bare null would match all three;
		// the check-all header gets no handler here.
		initializeBasic(activity, data, totalCount, (OnClickListener) null);
		// The child-count bound keeps the loop within the rows actually built, and each row's
		// default tap, including its trace, is replaced by the listener call.
		for (int i = 0; data != null && i < data.size() && i < container.getChildCount(); i++) {
			final int position = i;
			container.getChildAt(i).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onViewClicked(data.get(position), position);
				}
			});
		}
	}

	public void initializeBasic(Activity activity, ArrayList<GSLocalStoryModel> data, int totalCount,
								final ILocalStoryViewCallback callback) {
		// Rows keep their default taps; only the check-all header is routed to the callback.
		initializeBasic(activity, data, totalCount, new OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.onClickMoreButton();
			}
		});
	}
}
