/* Host stand-in: the host's list that loads more at its bottom: scrolled to its end, it shows its
   footer's loading text and asks the listener for more, until the page says all is loaded. */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

public class CtripBottomRefreshListView extends ListView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final TextView defaultFooter;
    private View footer;
    private OnLoadMoreListener loadMoreListener;
    private OnScrollListener userScrollListener;
    private String loadingText = "加载中...";
    private String promptText = "没有更多了";
    private String loadFailText = "加载失败";
    private boolean loading;
    private boolean allLoaded;
    private View bottomBar;
    private float bottomBarHeight;
    private boolean autoUpFilterShow = true;
    private int lastFirst;

    public CtripBottomRefreshListView(Context context) {
        this(context, null);
    }

    public CtripBottomRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultFooter = new TextView(context);
        defaultFooter.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        defaultFooter.setPadding(padding, padding, padding, padding);
        footer = defaultFooter;
        addFooterView(footer, null, false);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (userScrollListener != null) {
                    userScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (userScrollListener != null) {
                    userScrollListener.onScroll(view, first, visible, total);
                }
                if (total > 0 && first + visible >= total) {
                    loadMore();
                }
                if (bottomBar != null && autoUpFilterShow && first != lastFirst) {
                    bottomBar.setTranslationY(first > lastFirst ? bottomBarHeight : 0);
                    lastFirst = first;
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        userScrollListener = listener;
    }

    /** A bar under the list, heightDp high, that slides away while the list moves on and comes back when it moves back. */
    public void setBottomBar(View bar, int heightDp) {
        bottomBar = bar;
        bottomBarHeight = heightDp * getResources().getDisplayMetrics().density;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    private void loadMore() {
        if (loading || allLoaded || loadMoreListener == null || getAdapter() == null
                || getAdapter().getCount() <= getHeaderViewsCount() + getFooterViewsCount()) {
            return;
        }
        loading = true;
        defaultFooter.setText(loadingText);
        loadMoreListener.onLoadMore();
    }

    /** The page got its next part; the list may ask again. */
    public void onLoadMoreComplete() {
        loading = false;
    }

    /** Nothing more to load: the footer tells so. */
    public void onAllLoaded() {
        loading = false;
        allLoaded = true;
        defaultFooter.setText(promptText);
    }

    /** Back to the start, as for a new first page. */
    public void resetAll() {
        loading = false;
        allLoaded = false;
        defaultFooter.setText("");
    }

    public void setLoadingText(String text) {
        loadingText = text;
    }

    public void setPromptText(String text) {
        promptText = text;
    }

    /** The text for a failed load; the host's list shows it on its failure call, which the stand-in lacks. */
    public void setLoadFailText(String text) {
        loadFailText = text;
    }

    public void setFooterViewBackground(int color) {
        footer.setBackgroundColor(color);
    }

    public void hideDefaultFooterView() {
        defaultFooter.setVisibility(GONE);
    }

    public void showDefaultFooterView() {
        defaultFooter.setVisibility(VISIBLE);
    }

    /** The page's own footer in place of the default one. */
    public void replaceFooterView(View view) {
        removeFooterView(footer);
        footer = view;
        addFooterView(footer, null, false);
    }

    /** With auto show off, the bar under the list stays in place while the list scrolls. */
    public void setAutoUpFilterShow(boolean autoShow) {
        autoUpFilterShow = autoShow;
        if (!autoShow && bottomBar != null) {
            bottomBar.setTranslationY(0);
        }
    }
}
