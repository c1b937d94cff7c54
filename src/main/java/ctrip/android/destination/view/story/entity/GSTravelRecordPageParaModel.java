/*
 * Holds the paging values of a feed request as plain ints: page index, page size and a sort type.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * Paging of a feed request.
 */
public class GSTravelRecordPageParaModel implements Serializable {
    /**
     * All three default to 0 when unset. The bean does not check that the size is positive or that
     * the index is in range.
     */
    private int pageIndex;
    private int pageSize;
    private int sortType;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}
