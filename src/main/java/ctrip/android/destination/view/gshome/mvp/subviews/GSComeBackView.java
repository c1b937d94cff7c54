/*
 * Shows a panel with a title, a two-cell grid for writing a review or a travel note, a hint that a
 * link image toggles, and a collapse animation. Callers chain setTitle and a listener, then call
 * beginToWork to show the title and attach the grid adapter; cell clicks and hide report to the
 * ComebackListener. The CommentListener overload wraps that listener, passing the district ID from
 * setDistrictId and ignoring onHide.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import ctrip.android.destination.R;
import ctrip.android.destination.view.gshome.mvp.general.GSGridView;
import ctrip.android.destination.view.gshome.mvp.submodels.GSComeBackModel;

public class GSComeBackView extends RelativeLayout {

	private RelativeLayout rootView;
	LayoutInflater inflater;
	
	private TextView titleView;
	private GSGridView grid;
	ComebackListener listener;
	private ImageView hyperLink;
	private TextView hint;
	
	public GSComeBackView(Context context) {
		this(context,null);
	}

	public GSComeBackView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		rootView = (RelativeLayout)inflater.inflate(R.layout.gs_home_come_back,this);
		titleView = (TextView)rootView.findViewById(R.id.title);
		grid = (GSGridView) rootView.findViewById(R.id.grid);
		hyperLink = (ImageView)rootView.findViewById(R.id.hyper_link);
		hint = (TextView)rootView.findViewById(R.id.hint);
		// Tapping the hint collapses the whole panel, while the link image only shows or hides the
		// hint.
		hint.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				hide();
			}
		});
		hyperLink.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				toggle();
			}
		});
		
	}
	
	public void toggle() {
		if(hint.getVisibility() == VISIBLE){
			hint.setVisibility(View.GONE);
		}else{
			hint.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Returns the hint's visibility constant, so callers can tell whether toggle last showed it.
	 */
	public int getStatus() {
		return hint.getVisibility();
	}
	

	/**
	 * Unlike the other two constructors, this one inflates no layout and finds no child views, so
	 * beginToWork, toggle and the clicks need one of those instead.
	 */
	public GSComeBackView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private String title;
	/**
	 * The title is only stored here; it reaches the title view when beginToWork runs.
	 */
	public GSComeBackView setTitle(String title) {
		this.title = title;
		return this;
	}
	
	public GSComeBackView setListener(ComebackListener listener) {
		this.listener = listener;
		return this;
	}
	
	public GSComeBackView beginToWork() {
		titleView.setText(title);
		grid.setAdapter(new ComeBackViewAdapter());
		return this;
	}
	
	
	/**
	 * Backs the "_height" property that hide animates; ObjectAnimator finds set_height by name, so
	 * renaming that method stops the collapse.
	 */
	private int _height;

	public int get_height() {
		return _height;
	}

	public void set_height(int _height) {
		this._height = _height;
		// Needs existing layout params, so the view must already be in a parent.
		ViewGroup.LayoutParams params = getLayoutParams();
		params.height = _height;
		setLayoutParams(params);
	}

	public void hide() {
		AnimatorSet set = new AnimatorSet();
		// Animates from the current height down to 0 over 300 ms, and the view is set to GONE when
		// the animation ends.
		Animator anim = ObjectAnimator.ofInt(this, "_height", getHeight() , 0);
		set.play(anim);
		set.setDuration(300);
		// onHide runs as the collapse begins, and a listener must already be set or this throws.
		listener.onHide();
		set.start();
		set.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator arg0) {
				setVisibility(View.GONE);
			}
			
			@Override
			public void onAnimationCancel(Animator arg0) {
				
			}
		});
	}

	public interface ComebackListener {
		public void makeComment();

		public void writeStory();

		public void onHide();
	}
	class ComeBackViewAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// There are always two cells: 0 is 写点评 (write a review) and 1 is 写游记 (write a travel
			// note).
			return 2;
		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			// A fresh item is inflated on every call, and the recycled view argument is not used.
			View v = inflater.inflate(R.layout.gs_home_come_back_item,null);
			TextView title = (TextView)v.findViewById(R.id.gs_home_come_back_title);
			ImageView icon = (ImageView)v.findViewById(R.id.gs_home_come_back_icon);
			switch(arg0) {
				case 0:
					title.setText("写点评");
					icon.setImageResource(R.drawable.dest_index_comment_flat);
					v.setOnClickListener(new OnClickListener() {
						public void onClick(View arg0) {
							listener.makeComment();
						}
					});
					break;
				case 1:
					title.setText("写游记");
					icon.setImageResource(R.drawable.dest_index_travel_flat);
					v.setOnClickListener(new OnClickListener() {
						public void onClick(View arg0) {
							listener.writeStory();
						}
					});
					
					break;
			}
			return v;
		}
		
	}

	/**
	 * Told of the two entries: writing a review (onCommentClicked) and writing a travel note
	 * (onForwardClicked), for the district the view is about.
	 */
	public interface CommentListener {
		void onViewClicked(int position, GSComeBackModel model);

		void onForwardClicked(int districtId);

		void onCommentClicked(int districtId);
	}

	private int districtId;

	public GSComeBackView setDistrictId(int districtId) {
		this.districtId = districtId;
		return this;
	}

	public GSComeBackView setListener(final CommentListener commentListener) {
		// The wrapper reads districtId when a cell is tapped, so a later setDistrictId still takes
		// effect.
		return setListener(new ComebackListener() {
			@Override
			public void makeComment() {
				commentListener.onCommentClicked(districtId);
			}

			@Override
			public void writeStory() {
				commentListener.onForwardClicked(districtId);
			}

			@Override
			public void onHide() {
			}
		});
	}
}
