/*
 * Base for fragments that show one paged list inside a loading frame. Once the view exists it
 * finds the frame and list, installs the subclass's adapter, binds the load-more and retry
 * listeners, and asks requestPage for page 1. Later pages come from the load-more listener, and
 * the frame's refresh button asks for page 1 again. Subclasses supply createAdapter, override
 * requestPage to fetch data and fill the adapter, and override handleItemClick to react to taps.
 */
package ctrip.android.destination.view.common;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;

public abstract class AbsPagingListFragment<T> extends GSBaseFragment {

	protected FrameLayout4Loading loadingLayout;
	protected CtripBottomRefreshListView listView;

	private DestinationLoadMore loadMoreListener;
	private boolean listenersBound;
	private View.OnClickListener refreshClickListener;

	protected ArrayAdapter<T> adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dest_gs_common_paging_list, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		loadingLayout = (FrameLayout4Loading) view.findViewById(R.id.dest_gs_common_paging_list_layout);

		listView = (CtripBottomRefreshListView) loadingLayout.findViewById(android.R.id.list);
		listView.setOnItemClickListener(itemClickListener);

		adapter = createAdapter();
		listView.setAdapter(adapter);

		Resources resources = getResources();
		listView.setPromptText(resources.getString(R.string.dest_gs_list_loadmore_prompt));
		listView.setLoadingText(resources.getString(R.string.loading));

		// Reset for each new view so the listeners get bound to this view's list and frame rather
		// than an earlier one.
		listenersBound = false;
		prepareLoad();
	}

	protected void prepareLoad() {
		// Needs onViewCreated to have found both views first; otherwise it throws.
		if (loadingLayout == null) {
			throw new IllegalAccessError();
		}

		if (listView == null) {
			throw new IllegalAccessError();
		}

		bindListeners();
		reload();
	}

	/**
	 * 创建提供给列表的数据适配器
	 */
	public abstract ArrayAdapter<T> createAdapter();

	/**
	 * 请求某一页的数据.
	 *
	 * @param pageIndex
	 *            页索引
	 * @param isLoadMore
	 *            是否是加载更多
	 */
	public void requestPage(int pageIndex, boolean isLoadMore) {

	}

	protected void bindListeners() {
		if (!listenersBound) {

			listenersBound = true;

			// The load-more counter starts at 1, so its first trigger asks for page 2.
			loadMoreListener = new DestinationLoadMore() {
				@Override
				protected void loadPage(int pageIndex) {
					requestPage(pageIndex, true);
				}
			};
			listView.setOnLoadMoreListener(loadMoreListener);

			refreshClickListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					loadingLayout.showLoading();
					requestPage(1, false);
				}
			};
			loadingLayout.setRefreashClickListener(refreshClickListener);
		}
	}

	/**
	 * 重新获取数据
	 */
	public void reload() {
		// Does nothing until bindListeners has run, so a reload before the view exists makes no
		// request.
		if (listenersBound) {
			loadingLayout.showLoading();
			requestPage(1, false);
		}
	}

	private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			handleItemClick((ListView) parent, view, position, id);
		}
	};

	/**
	 * 处理列表项的点击事件
	 */
	public void handleItemClick(ListView parent, View view, int position, long id) {

	}
}
