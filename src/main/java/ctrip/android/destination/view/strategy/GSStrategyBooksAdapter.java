/*
 * Feeds a pinned-section list that mixes section-title rows and book rows in one model list, where
 * each model's viewType picks the layout. getView binds each row, refreshes the model's download
 * status from the download service binder and draws the circular progress view as start, progress,
 * pause or complete. injectView and injectData must supply the list view, service connection and
 * binder before rows are bound or tapped. Taps go through GSStrategyBooksAdapter$1 into
 * startDownload, which pauses a running download or starts a new one through
 * GSJsonFileDownloadUtil.
 */
package ctrip.android.destination.view.strategy;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.strategy.download.GSPicDownLoadService;
import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.android.destination.view.strategy.util.GSJsonFileDownloadUtil;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.destination.view.strategy.util.GSStrategyserviceConnUtil;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSNetworkStateChecker;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.GSCircleLoadingView;
import ctrip.android.destination.view.widget.PinnedSectionListView;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GSStrategyBooksAdapter extends BaseAdapter implements
		PinnedSectionListView.Pinnable {

	private LayoutInflater mInflater; // 使用该布局装载器，将一个布局文件转换成为视图对象
	/**
	 * The constructor replaces this with the caller's list, so the adapter and its owner share one
	 * list, and startDownload finds rows in it by indexOf.
	 */
	public ArrayList<GSStrategyModel> wikiList = new ArrayList<GSStrategyModel>();

	/**
	 * These three are set only by injectData; binder is used on every book-row bind, so injectData
	 * has to run before the list shows a book row.
	 */
	private GSStrategyserviceConnUtil connUtil;
	/**
	 * Set only by injectView and needed by startDownload to reach the on-screen row.
	 */
	private CtripBottomRefreshListView bookListView;
	private GSPicDownLoadService.DownloadBinder binder;

	private boolean isAllowWikiDownload;

	public static final int TITLE_TYPE = 0; // title type标志
	public static final int BOOK_TYPE = 1; // book type标志

	/**
	 * Chooses between the downloaded-books variant of a row (size and date) and the main list
	 * variant (likes and size).
	 */
	boolean isHasDownloadedPage;
	Activity activity;

	public GSStrategyBooksAdapter(
			Activity activity,
			ArrayList<GSStrategyModel> wikiList,
			boolean isHasDownloadedPage) {
		this.activity = activity;
		this.wikiList = wikiList;
		this.isHasDownloadedPage = isHasDownloadedPage;
		mInflater = activity.getLayoutInflater();
	}

	public void injectView(CtripBottomRefreshListView BookListView) {
		this.bookListView = BookListView;
	}

	public void injectData(GSStrategyserviceConnUtil downloadServeConn,
			GSPicDownLoadService.DownloadBinder binder,
			boolean isAllowWikiDownload) {
		this.connUtil = downloadServeConn;
		this.binder = binder;
		this.isAllowWikiDownload = isAllowWikiDownload;
	}

	@Override
	public int getCount() {
		return wikiList.size();
	}

	public Object getItem(int i) {
		return wikiList.get(i);
	}

	public long getItemId(int i) {
		// The destination id doubles as the row id, so title and book models both need one set.
		return wikiList.get(i).cyDestinationId;
	}

	@Override
	public int getItemViewType(int position) {
		// The model's viewType must be 0 or 1, because getViewTypeCount reports 2 and ListView
		// recycles views by this value.
		return wikiList.get(position).viewType;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Only title rows (type 0) stay pinned at the top while the list scrolls.
		switch (viewType) {
		case 0:
			return true;
		default:
			return false;
		}

	}

	/**
	 * 返回所有的layout的数量
	 */
	@Override
	public int getViewTypeCount() {
		// Two layouts, matching TITLE_TYPE and BOOK_TYPE.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return handleViews(position, convertView, parent, wikiList);
	}

	private View handleViews(int position, View convertView, ViewGroup parent,
			ArrayList<GSStrategyModel> wikiList) {
		GSStrategyModel m = wikiList.get(position);
		GSStrategyBooksAdapter$ViewHolder viewholder = null;
		GSStrategyBooksAdapter$TitleViewHolder titleViewholder = null;
		// New views are inflated by type and tagged with their holder; recycled views come from
		// ListView for the same view type, so their tag already holds the matching holder.
		if (convertView == null) {
			switch (m.viewType) {
			case TITLE_TYPE:
				titleViewholder = new GSStrategyBooksAdapter$TitleViewHolder(this);
				convertView = mInflater.inflate(R.layout.gs_strategy_title, null);
				titleViewholder.title_name = (TextView) convertView.findViewById(R.id.title_name);
				convertView.setTag(titleViewholder);
				break;
			case BOOK_TYPE:
				viewholder = new GSStrategyBooksAdapter$ViewHolder(this);
				convertView = mInflater.inflate(
						R.layout.gs_strategy_book, null);
				findViews(viewholder, convertView);
				convertView.setTag(viewholder);
				break;
			}
		} else {
			switch (m.viewType) {
			case TITLE_TYPE:
				titleViewholder = (GSStrategyBooksAdapter$TitleViewHolder) convertView.getTag();
				break;
			case BOOK_TYPE:
				viewholder = (GSStrategyBooksAdapter$ViewHolder) convertView.getTag();
				break;
			default:
				break;
			}
		}
		// Binding runs for new and recycled views alike, so every field set here overwrites
		// whatever the recycled row showed before.
		switch (m.viewType) {
		case TITLE_TYPE:
			titleViewholder.title_name.setText(m.parentDistrictName);
			break;
		case BOOK_TYPE:

			ImageLoaderHelper.displaySmallImage(
					viewholder.bookcor, m.ImageUrl);

			viewholder.book_name.setText(m.NameZhCn);
			viewholder.book_ename.setText(m.NameEn);

			viewholder.downloadProgressView.setProgress(m.progress);

			// The service status is the starting point; the branches below may refine it, for
			// example through connUtil.
			m.downLoadStatus = binder.getService().getDownLoadStatus(
					m.cyDestinationId);
			// On the downloaded page a finished book hides the circle, a running one shows
			// progress and a paused one shows pause; any other status keeps whatever state the
			// recycled circle last had.
			if (isHasDownloadedPage) {
				viewholder.book_goods.setText(m.wikiSize);
				viewholder.book_size.setText(m.downLoadDate);
				viewholder.downloadProgressView.setVisibility(View.VISIBLE);

				if (m.progress == 100) {
					viewholder.downloadProgressView.setVisibility(View.GONE);
				} else if (m.downLoadStatus == GSStrategyModel.GSStrategyDownLoadStatus.isDownLoading) {
					if (m.progress == 100) {
						viewholder.downloadProgressView.setStateComplete();
					}
					viewholder.downloadProgressView.setStateProgress();
					viewholder.downloadProgressView.setProgress(m.progress);
				} else if (m.downLoadStatus == GSStrategyModel.GSStrategyDownLoadStatus.Pause) {
					viewholder.downloadProgressView.setStatePause();
					viewholder.downloadProgressView.setProgress(m.progress);
				}
			} else {
				// The like count gets a suffix, so goodCount 12 shows as "12赞".
				viewholder.book_goods.setText(String.valueOf(m.goodCount) + "赞");
				viewholder.book_size.setText(m.wikiSize);
				viewholder.downloadProgressView.setVisibility(View.VISIBLE);
				
				// The status is read from connUtil only when the connection exists and the
				// service's task map holds this destination id; otherwise the binder's value
				// stands.
				if (connUtil != null
						& GSPicDownLoadService.mTaskMap
								.containsKey(m.cyDestinationId)) {
					m.downLoadStatus = connUtil
							.getDownLoadStatus(m.cyDestinationId);
				}
				// A book that was downloaded before shows complete at 100 percent; otherwise a
				// running download shows progress and any other status shows pause.
				if (m.hasAlreadyDownLoad) {
					if (m.progress == 100) {
						viewholder.downloadProgressView.setStateComplete();
					} else {
						if (m.downLoadStatus == GSStrategyModel.GSStrategyDownLoadStatus.isDownLoading) {
							viewholder.downloadProgressView.setStateProgress();
							viewholder.downloadProgressView.setProgress(m.progress);
						} else {
							viewholder.downloadProgressView.setStatePause();
							viewholder.downloadProgressView.setProgress(m.progress);
						}
					}

				} else {
					// A book never downloaded shows progress or pause for an active task, and the
					// start state when no task exists.
					if (m.downLoadStatus == GSStrategyModel.GSStrategyDownLoadStatus.isDownLoading) {
						if (m.progress == 100) {
							viewholder.downloadProgressView.setStateComplete();
						}
						viewholder.downloadProgressView.setStateProgress();
						viewholder.downloadProgressView.setProgress(m.progress);
					} else if (m.downLoadStatus == GSStrategyModel.GSStrategyDownLoadStatus.Pause) {
						viewholder.downloadProgressView.setStatePause();
						viewholder.downloadProgressView.setProgress(m.progress);
					} else {
						viewholder.downloadProgressView.setStateStart();
					}
				}

				// With no network this overrides any state set above, complete included, with
				// pause.
				if (!GSNetworkStateChecker.isNetworkAvailable()) {
					viewholder.downloadProgressView.setStatePause();
					viewholder.downloadProgressView.setProgress(m.progress);
				}
				
				// This runs last, so it wins over the VISIBLE set earlier and hides the control
				// entirely.
				if (!isAllowWikiDownload) {
					viewholder.downloadProgressView.setVisibility(View.GONE);
				}
			}

			if (m.isNew) {
				viewholder.newicn.setVisibility(View.VISIBLE);
			} else {
				viewholder.newicn.setVisibility(View.GONE);
			}

			// 点击下载时离线状态判断
			// 点击下载时网络状态判断
			viewholder.downloadProgressViewLayout.setOnClickListener(new GSStrategyBooksAdapter$1(this, m));

			break;
		}

		return convertView;
	}

	/**
	 * Tapping toggles a download: a running one is paused through connUtil, any other status tries
	 * to start one. bookListView must be injected and the row must be visible on screen.
	 */
	final void startDownload(GSStrategyModel m) {
		int position = wikiList.indexOf(m);
		int firstPosition = bookListView.getFirstVisiblePosition();
		// The child index is relative to the first visible row: with model position 7 and first
		// visible 3, child 4 is the row.
		View v2 = bookListView.getChildAt(position - firstPosition);
		// Rebinds that row so its circle reflects the current status before the state is changed
		// below.
		bookListView.getAdapter().getView(position, v2, bookListView);
		GSCircleLoadingView loadingView = (GSCircleLoadingView) v2
				.findViewById(R.id.loading_circle);
		if (m.downLoadStatus == GSStrategyModel.GSStrategyDownLoadStatus.isDownLoading) {
			TraceUtil.trackEvent("c_pause");

			GSStrategyModel.GSStrategyDownLoadStatus olddownLoadStatus = m.downLoadStatus;
			m.downLoadStatus = GSStrategyModel.GSStrategyDownLoadStatus.Pause;

			connUtil.pauseTaskModelById(m.cyDestinationId);
			loadingView.setProgress(m.progress);
			loadingView.setStatePause();
		} else {
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("id", m.cyDestinationId);
			data.put("name", m.NameZhCn);
			TraceUtil.trackEvent("c_download", data);

			// At most five tasks may be queued; with five already in the service's task map, only
			// the toast is shown and nothing starts.
			if (GSPicDownLoadService.mTaskMap.size() >= 5) {
				CommonUtil.showToast("等待任务过多，请稍后再试");
				return;
			}

			// When storage is short, the model is marked paused and shows pause, so the user can
			// tap again to retry.
			if (GSStrategyUtil.isSDCardMemoryEnough()) {
				
				// Both the list element and the passed model are marked downloading before the
				// helper starts, so a rebind during start-up shows progress.
				wikiList.get(wikiList.indexOf(m)).downLoadStatus = GSStrategyModel.GSStrategyDownLoadStatus.isDownLoading;
				m.downLoadStatus = GSStrategyModel.GSStrategyDownLoadStatus.isDownLoading;
				loadingView.setStateProgress();
				loadingView.setProgress(m.progress);
				GSJsonFileDownloadUtil downloadHelper = new GSJsonFileDownloadUtil(binder, activity);
				downloadHelper.startDownload(m);
				
			} else {
				CommonUtil.showToast("内存不足200M，请清理手机内存后重新下载");
				GSStrategyModel.GSStrategyDownLoadStatus olddownLoadStatus = m.downLoadStatus;
				m.downLoadStatus = GSStrategyModel.GSStrategyDownLoadStatus.Pause;
				loadingView.setProgress(m.progress);
				loadingView.setStatePause();
			}

		}
	}

	/**
	 * Looks up each book-row child in the inflated gs_strategy_book layout and returns the same
	 * holder that was passed in.
	 */
	private GSStrategyBooksAdapter$ViewHolder findViews(GSStrategyBooksAdapter$ViewHolder viewholder, View convertView) {
		viewholder.bookcor = (ImageView) convertView
				.findViewById(R.id.gs_book_cor);
		viewholder.book_name = (TextView) convertView
				.findViewById(R.id.book_name);
		viewholder.book_ename = (TextView) convertView
				.findViewById(R.id.book_ename);
		viewholder.book_size = (TextView) convertView
				.findViewById(R.id.book_size);
		viewholder.book_goods = (TextView) convertView
				.findViewById(R.id.book_goods);
		viewholder.newicn = (ImageView) convertView.findViewById(R.id.gs_book_new);
		viewholder.downloadProgressView = (GSCircleLoadingView) convertView
				.findViewById(R.id.loading_circle);

		viewholder.downloadProgressViewLayout = convertView
				.findViewById(R.id.loading_circle_layout);

		return viewholder;
	}

}
