/*
 * Binds a list of local note models to the rows of the notes list. The list is sorted with
 * NoteTimeComparator when the adapter is built and each time a batch arrives through updateItems.
 * getView reads the list by position through getNote. Each bind resets every optional view,
 * because a recycled row still carries the previous note's state.
 */
package ctrip.android.destination.view.travels.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;

import ctrip.android.destination.R;
import ctrip.android.destination.sender.destination.help.ImageHelper;
import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.travels.cenum.IteLabel;
import ctrip.android.destination.view.travels.helper.TrNoteUiHelper;
import ctrip.android.destination.view.travels.model.LocalNoteModel;
import ctrip.android.destination.view.util.GSDateUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.sender.destination.help.DestFileUtil;

import java.util.ArrayList;
import java.util.Collections;

public class TrNoteMyListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The constructor replaces this with the caller's list, so the adapter and the caller share
	 * one list object, and updateItems changes that same object.
	 */
	private ArrayList<LocalNoteModel> items = new ArrayList<LocalNoteModel>();
	// 为true时显示发表时间，为false时显示草稿保存时间
	private boolean preferCreateTime = false;

	public TrNoteMyListAdapter(Context context,
			ArrayList<LocalNoteModel> noteDrafts, boolean preferCreateTime) {
		super();
		this.context = context;
		// Sorts the caller's list in place before it becomes the backing list.
		Collections.sort(noteDrafts, new NoteTimeComparator());
		items = noteDrafts;
		this.preferCreateTime = preferCreateTime;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public LocalNoteModel getNote(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	

	@Override
	public Object getItem(int position) {
		return getNote(position);
	}

	private DisplayImageOptions displayOptions = AsyncImageLoaderHelper
			.getCtripDispalyImageOption();

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TrNoteListViewHolder holder = null;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.dest_gs_ite_item, null);
			holder = new TrNoteListViewHolder(convertView);
			convertView.setTag(holder);
			TrNoteUiHelper.setHeightByScreenWidth(holder.coverFrame);
		} else {
			holder = (TrNoteListViewHolder) convertView.getTag();
		}

	
		final LocalNoteModel note = getNote(position);

		// With noticeCount 3 the notice shows the formatted string filled with 3; with 0 the
		// notice is hidden.
		if (note.noticeCount > 0) {
			holder.newCommentNotice.setVisibility(View.VISIBLE);
			holder.newCommentNotice.setText(CtripBaseApplication.getInstance().getString(R.string.ite_cmt_notice, note.noticeCount));
		}else{	
			holder.newCommentNotice.setVisibility(View.GONE);
		}		

		// An empty or null cover URL shows a bundled default cover instead of starting a load.
		if (TextUtils.isEmpty(note.coverImageUrl)) {
			holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageHelper.setDefaultImage(context, holder.coverImage, R.drawable.dest_gs_travels_default_cover);
		}else{
			holder.coverProgress.setVisibility(View.GONE);
			ImageLoaderHelper.displayImage(DestFileUtil.getImgUrl(note.coverImageUrl), holder.coverImage, displayOptions, AsyncImageLoaderHelper.getCtripImageLoadingListener());
		}

		if (TextUtils.isEmpty(note.journalTitle)) {
			holder.title.setText("未命名的游记");
		} else {
			holder.title.setText(note.journalTitle);
		}
		
		holder.picNumber.setText(String.valueOf(note.picCount));
		// Each count container is hidden when its count is 0. For example, picCount 0 hides the
		// picture badge, while commentCount 2 still shows "2".
		holder.picNumberView.setVisibility(note.picCount == 0 ? View.GONE : View.VISIBLE);
		holder.commentsCount.setText(String.valueOf(note.commentCount));
		holder.commentNumberView.setVisibility(note.commentCount == 0 ? View.GONE : View.VISIBLE);
		holder.looksCount.setText(String.valueOf(note.lookCount));
		holder.lookView.setVisibility(note.lookCount == 0 ? View.GONE : View.VISIBLE);
		
		// Author avatar, name and level are hidden for every row in this list.
		holder.headIcon.setVisibility(View.GONE);
		holder.travelerName.setVisibility(View.GONE);
		holder.travelerLevel.setVisibility(View.GONE);

		// preferCreateTime picks publishTime or lastUpdateTime. Both are parsed as yyyyMMddHHmmss
		// strings and then reformatted for display.
		holder.createTime.setText(GSDateUtil.formatDate((preferCreateTime ? GSDateUtil
				.parseDate(note.publishTime, "yyyyMMddHHmmss") : GSDateUtil.parseDate(
				note.lastUpdateTime, "yyyyMMddHHmmss"))));

		// These are reset to hidden first, so a recycled row shows only what the checks below turn
		// on for this note.
		holder.maskLayout.setVisibility(View.GONE);
		holder.labelIcon.setVisibility(View.GONE);
		holder.labelState.setVisibility(View.GONE);

		// isDraft is a Boolean object, so it is null-checked before unboxing. The auditing label
		// appears only while a network connection is available.
		if (NetworkStateUtil.checkNetworkState()&&note.isDraft!=null&&note.isDraft) {
			holder.labelState.setVisibility(View.VISIBLE);
			holder.labelState.setBackgroundColor(convertView.getResources().getColor(R.color.itinery_bottom_lab_auditing));
			holder.labelState.setText(convertView.getResources().getString(R.string.destination_itinerary_auditing));
		}
		// This runs after the auditing check and writes the same view, so syncStatus 4 overrides
		// the auditing label when both apply.
		if (note.syncStatus == 4) {
			holder.labelState.setVisibility(View.VISIBLE);
			holder.labelState.setBackgroundColor(convertView.getResources().getColor(R.color.itinery_bottom_lab_needmodify));
			holder.labelState.setText(convertView.getResources().getString(R.string.destination_itinerary_needmodify));
		}

		IteLabel iteLabel = IteLabel.getIteLabelByType(note.label);
		// The label shows only when the type maps to an IteLabel whose background resource id is
		// non-zero.
		if(iteLabel!=null&&iteLabel.getLableBackgroundResId()!=0){
			holder.labelIcon.setBackgroundResource(iteLabel.getLableBackgroundResId());
			holder.labelIcon.setText(iteLabel.name);
			holder.labelIcon.setVisibility(View.VISIBLE);
		}else{
			holder.labelIcon.setVisibility(View.GONE);
		}
		
		
		return convertView;

	}

	
	
	/**
	 * With needClear, the old items are dropped and observers get notifyDataSetInvalidated.
	 * Without it, the batch is appended and observers get notifyDataSetChanged. Only the incoming
	 * batch is sorted, so appended items are not merged into the existing order.
	 */
	public void updateItems(ArrayList<LocalNoteModel> drafts,boolean needClear){
		if(needClear){
			items.clear();
		}
		Collections.sort(drafts, new NoteTimeComparator());
		items.addAll(drafts);
		
		if(needClear){
			notifyDataSetInvalidated();
		}else{
			notifyDataSetChanged();
		}
	}
	
}
