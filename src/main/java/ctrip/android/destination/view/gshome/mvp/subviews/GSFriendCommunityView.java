package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ctrip.android.destination.R;
import ctrip.android.destination.view.gshome.mvp.submodels.GSComeBackModel;
import ctrip.android.destination.view.gshome.GSResidenceCommunityReplyModel;
import ctrip.android.destination.view.gshome.GSResidenceCommunityPraiseModel;
import ctrip.android.destination.view.gshome.CommunityWriteModel;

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
	 * Delegates to the AttributeSet constructor, which inflates the layout.
	 */
	public GSFriendCommunityView(Context context) {
		this(context, null);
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

	/** Told of the community posts: a post, its praise, and "see all". */
	public interface OpinionsClickListener {
		void onViewClicked(int position, CommunityWriteModel model);

		void onPraiseClicked(int position, GSResidenceCommunityPraiseModel model);

		void onSeeAllClicked();
	}

	/** Told of the come-back entry of the community block. */
	public interface ComeBackListener {
		void onViewClicked(GSComeBackModel model);

		void onForwardClicked();

		void onCommentClicked(int districtId);
	}

	/** Told of the friends' replies and their authors. */
	public interface FriendsListener {
		void onReplyAvatarClicked(int position, GSResidenceCommunityPraiseModel.AuthorBean model);

		void onReplyContentClicked(int position, GSResidenceCommunityReplyModel model);

		void onReplyTimeClicked(int position, GSResidenceCommunityReplyModel model);

		void onAvatarClicked(int position, GSResidenceCommunityPraiseModel.AuthorBean model);
	}

	/** The three entries (ask, accompany, local guide) each lead to the whole community. */
	public void initialize(final OpinionsClickListener opinions, ComeBackListener comeBack, FriendsListener friends) {
		OnClickListener all = new OnClickListener() {
			@Override
			public void onClick(View v) {
				opinions.onSeeAllClicked();
			}
		};
		initialize(all, all, all);
	}
}
