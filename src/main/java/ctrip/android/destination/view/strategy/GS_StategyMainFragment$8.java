/*
 * Load-more listener for the book list. It shows the default footer, advances pageIndex by one and
 * requests that page for the current CategoryId; for example, after an area change sets page 1,
 * the first load-more asks for page 2.
 */
package ctrip.android.destination.view.strategy;

import ctrip.base.logical.component.widget.CtripBottomRefreshListView;

class GS_StategyMainFragment$8 implements CtripBottomRefreshListView.OnLoadMoreListener
{
    final GS_StategyMainFragment fragment;
    
    GS_StategyMainFragment$8(final GS_StategyMainFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onLoadMore() {
        fragment.bookListView.showDefaultFooterView();
        fragment.pageIndex = fragment.pageIndex + 1;
        fragment.loadBookForArea(fragment.CategoryId);
    }
}
