/*
 * Click listener for the shopping entry that logs c_shopping_entrance. Unlike the similar entries,
 * it formats the shopping URL itself with String.format, using the captured index, 1 and three
 * empty strings, and then opens it through openUrl.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

class GSTravelBeforeFragment$4 implements View.OnClickListener {
    final GSTravelBeforeFragment fragment;
    final int index;
    
    GSTravelBeforeFragment$4(final GSTravelBeforeFragment fragment, final int index) {
        this.fragment = fragment;
        this.index = index;
    }
    
    @Override
    public void onClick(final View view) {
        TraceUtil.logCode("c_shopping_entrance");
        // String.format ignores extra arguments, but a specifier whose type does not match its
        // argument throws IllegalFormatConversionException here, when the click happens.
        GSH5Util.openUrl(this.fragment.getActivity(), String.format(GSH5Url.SHOPPING_URL, this.index, 1, "", "", ""), "");
    }
}
