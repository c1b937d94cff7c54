package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ctrip.android.destination.R;

/**
 * Three entry points whose click handling comes entirely from the caller.
 */
public class GSFriendCommunityView extends LinearLayout{

	private Context context;
	private LinearLayout rootView;
	
	private View ask ;
	private View accompany;
	private View localguide ;
	
	/**
	 * This constructor inflates nothing, so initialize would throw on the null child views.
	 */
	public GSFriendCommunityView(Context context) {
		super(context, null);
	}

	public GSFriendCommunityView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		rootView =(LinearLayout)LayoutInflater.from(context).inflate(R.layout.gs_friend_community_layout,this);
		ask = rootView.findViewById(R.id.ask);
		accompany = rootView.findViewById(R.id.accompany);
		localguide = rootView.findViewById(R.id.local_guide);
	}
	
	/**
	 * 初始化
	 */
	public void initialize(OnClickListener askl,OnClickListener accompanyl,OnClickListener localguidel){
		// Makes the view visible and attaches the three listeners; null listeners make those views
		// do nothing on click.
		setVisibility(VISIBLE);
		ask.setOnClickListener(askl);
		accompany.setOnClickListener(accompanyl);
		localguide.setOnClickListener(localguidel);
	}
}
