/*
 * Compound view that inflates a layout holding a tip label, a percentage text and a progress bar,
 * and fills all three through initData.
 */
package ctrip.android.destination.view.comment.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;

public class GSCommentProgress extends RelativeLayout {
	
	TextView mTips;
	TextView mScore;
	ProgressBar mProgressBar;
	
	public GSCommentProgress(Context context) {
		this(context, null);
	}

	public GSCommentProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		inflater.inflate(R.layout.gs_cmt_progress_view, this);
		mTips = (TextView) findViewById(R.id.goodtip);
		mScore = (TextView) findViewById(R.id.goodscore);
		mProgressBar = (ProgressBar) findViewById(R.id.goodprogrss);
	}
	
	/**
	 * The bar's max is fixed at 100, so score is read as a percentage, while the text shown comes
	 * separately from score1 with a percent sign added.
	 */
	public void initData(String tip ,double score , String score1)
	{
		mTips.setText(tip);
		mScore.setText( score1 + "%");
		mProgressBar.setMax(100);
		// Any share above 0 but below 1 is raised to 1 so it still shows a sliver, for example 0.4
		// becomes 1; larger values are truncated, so 57.9 shows as 57.
		if(score < 1 && score >0d){
			score = 1.0;
		}
		mProgressBar.setProgress((int) score);
	}
}
