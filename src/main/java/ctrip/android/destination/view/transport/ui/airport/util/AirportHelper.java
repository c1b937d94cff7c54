/*
 * Static helpers that build display text for the airport transport screens and assemble the
 * terminal picker. Each formatting method starts from an empty SpannableStringBuilder and appends
 * only when its input passes a check, so a failed check returns an empty builder rather than null.
 */
package ctrip.android.destination.view.transport.ui.airport.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ctrip.android.destination.view.transport.model.TransportViewModel;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripDropdownListView;
import ctrip.foundation.util.StringUtil;

public class AirportHelper {
    /**
     * Only positive counts produce text: 3 gives "(3家)". Zero or a negative count gives an empty
     * builder that callers can append without checking.
     */
    public static SpannableStringBuilder formatHomeCount(int count) {
        SpannableStringBuilder spannableHomeCount = new SpannableStringBuilder();
        if (count > 0) {
            spannableHomeCount.append("(").append(String.valueOf(count)).append("家").append(")");
        }

        return spannableHomeCount;
    }

    /**
     * A null or empty price yields an empty builder, not a lone currency symbol; "45" gives
     * "￥45起".
     */
    public static SpannableStringBuilder formatPriceFrom(String sendCarPrice) {
        SpannableStringBuilder spannablePrice = new SpannableStringBuilder();
        if (!StringUtil.emptyOrNull(sendCarPrice)) {
            spannablePrice.append("￥").append(sendCarPrice).append("起");
        }
        return spannablePrice;
    }

    public static SpannableStringBuilder joinWithGap(String content1, String content2) {
        SpannableStringBuilder gapJoinedString = new SpannableStringBuilder();
        // The inputs are not checked for emptiness, so an empty first argument still leaves the
        // two-space gap in front.
        gapJoinedString.append(content1).append("  ").append(content2);
        return gapJoinedString;
    }

    /**
     * Text is produced only for a non-empty fromStation, as "from : to"; otherwise the returned
     * builder is empty.
     */
    public static SpannableStringBuilder formatRouteLabel(String fromStation, String terminal, String toStation) {
        SpannableStringBuilder routeString = new SpannableStringBuilder();
        if (!StringUtil.emptyOrNull(fromStation)) {
            routeString = routeString.append(fromStation).append(" : ").append(toStation);
        } else {
            if (!StringUtil.emptyOrNull(fromStation))
                routeString = routeString.append(toStation).append(" : ").append(terminal);
        }
        return routeString;
    }

    public static LinearLayout createTerminalDropdown(TransportViewModel viewModel, String hintText, int selected, CtripDropdownListView.OnDropdownItemClickListener clickListener) {
        Context context = CtripBaseApplication.getInstance();
        // Names are copied in list order, so a dropdown index matches the same index in
        // viewModel.terminalList. The view is built on the application context rather than an
        // activity.
        final String[] datas = new String[viewModel.terminalList.size()];
        for (int i = 0; i < datas.length; ++i) {
            datas[i] = viewModel.terminalList.get(i).terminalName;
        }
        CtripDropdownListView mDropdownListView = new CtripDropdownListView(context);
        mDropdownListView.setTitleText(hintText);
        // A selected value of -1 means no preselected row; the number of visible lines equals the
        // terminal count.
        if (selected != -1)
            mDropdownListView.setSelected(selected);
        mDropdownListView.setDatas(datas);
        if (datas != null)
            mDropdownListView.setShowLines(datas.length);
        mDropdownListView.setOnDropdownItemClickListener(clickListener);
        // Full width, height fits the content, centred.
        if (mDropdownListView != null)
            mDropdownListView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return mDropdownListView;
    }

}
