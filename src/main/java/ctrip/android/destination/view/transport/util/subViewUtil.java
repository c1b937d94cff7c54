/*
 * Factories for the four sections of a hub detail page: header, content, title and footer. Each
 * call builds a new view object, so no instance is shared between pages, and the same four classes
 * are returned for every TransportType.
 */
package ctrip.android.destination.view.transport.util;

import ctrip.android.destination.view.transport.base.IViewInterface;
import ctrip.android.destination.view.transport.ui.commonview.TransportDetailContentView;
import ctrip.android.destination.view.transport.ui.commonview.TransportDetailFooterView;
import ctrip.android.destination.view.transport.ui.commonview.TransportDetailHeaderView;
import ctrip.android.destination.view.transport.ui.commonview.TransportDetailTitleView;

/**
 * 用于创建枢纽点详情页的view
 */
public class subViewUtil {
    public static IViewInterface<?, ?> createHeaderView(TransportType typeOrdinal) {
        return new TransportDetailHeaderView();
    }

    public static IViewInterface<?, ?> createContentView(TransportType typeOrdinal) {
        return new TransportDetailContentView();
    }

    public static IViewInterface<?, ?> createTitleView(TransportType typeOrdinal) {
        return new TransportDetailTitleView();
    }

    public static IViewInterface<?, ?> createFooterView(TransportType typeOrdinal) {
        return new TransportDetailFooterView();
    }
}
