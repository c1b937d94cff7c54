/*
 * Lists next-stop district names in a GSGridView and hands each tapped district to a callback. The
 * BarrenHelper form of initialize does the work by building an adapter over the given list. The
 * NextStopListener form wraps its listener in a BarrenHelper and delegates. A district id of 0 or
 * an empty list skips setup entirely.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.DistrictSummaryInfoModel;
import ctrip.android.destination.view.gshome.mvp.general.GSGridView;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.base.logical.component.CtripBaseApplication;

import java.util.List;

public class GSNoneBarrenTopStandsView extends LinearLayout {
    private LinearLayout rootView;
    private Context context;
    private GSDeviceUtil deviceUtil = new GSDeviceUtil(CtripBaseApplication.getInstance().getApplicationContext());
    private GSGridView gsGridView;

    public interface BarrenHelper {
        void onGridWindowClicked(DistrictSummaryInfoModel data);
    }


    public GSNoneBarrenTopStandsView(Context context) {
        this(context, null);
    }

    public GSNoneBarrenTopStandsView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.gs_none_barren, this);
        gsGridView = (GSGridView) rootView.findViewById(R.id.next_stop_list);
    }

    public void initialize(final List<DistrictSummaryInfoModel> data, int districtId, final BarrenHelper helper) {
        // Returns without changing visibility, so the view keeps whatever visibility it already
        // had.
        if (districtId == 0 || data == null || data.size() == 0)
            return;
        setVisibility(VISIBLE);
        // The adapter reads the caller's list directly, so changes to that list appear when the
        // grid next redraws its rows.
        gsGridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public DistrictSummaryInfoModel getItem(int position) {
                return data.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused; a new row is inflated without a parent.
                if (convertView == null)
                    convertView = LayoutInflater.from(context).inflate(R.layout.dest_gs_next_stop_barren_item, null);
                ((TextView) convertView.findViewById(2131624510)).setText(getItem(position).name);
                // The listener is replaced on every bind so a recycled row reports its current
                // position, not the one it was first created for.
                convertView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a null helper, taps do nothing.
                        if (helper != null)
                            helper.onGridWindowClicked(getItem(position));
                    }
                });
                return convertView;
            }
        });
    }

    /** Told which next stop was tapped. */
    public interface NextStopListener {
        void onClick(DistrictSummaryInfoModel data);
    }

    /** The district home's next stops; a tap goes to the listener. */
    public void initialize(final List<DistrictSummaryInfoModel> data, int districtId, final NextStopListener listener) {
        // Each tap forwards the tapped model unchanged to the listener.
        initialize(data, districtId, new BarrenHelper() {
            @Override
            public void onGridWindowClicked(DistrictSummaryInfoModel model) {
                listener.onClick(model);
            }
        });
    }
}
