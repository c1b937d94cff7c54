/*
 * Fragment that lists the user's footprints from the FootPrintManager singleton, newest first, and
 * offers a clear-history button and two back areas. goWithActivity stores the launching activity
 * in the static fromActivity, then opens this fragment inside GSGenericFragmentActivity.
 * onViewCreated hands that activity to FootPrintAdapter, so fromActivity must be set before the
 * view is built. Tapping a row finishes the host activity, then after a delay opens the
 * footprint's target starting from the stored launching activity.
 */
package ctrip.android.destination.view.gshome.footprints;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.destination.R;

import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.gshome.GSStrategyLightEntry;
import ctrip.android.destination.view.gshome.footprints.ui.FootPrintItemView;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GSFootFragment extends GSBaseFragment{

    /**
     * Adapter over a private reversed copy of the footprints. Each row shows a logo by footprint
     * type, the display content and a subtitle, plus connector lines above and below.
     */
    public static class FootPrintAdapter extends BaseAdapter {

        private Activity activity;

        private List<FootPrintModel> footPrints = new ArrayList<>();
        private GSBaseFragment fragment;

        public FootPrintAdapter(List<FootPrintModel> ls, Activity activity, View root, GSBaseFragment fragment) {

            // Newest footprints first
            for (int i = ls.size() - 1; i >= 0; i--) {
                // The adapter keeps its own list, so clearing the manager's footprints later does
                // not empty it. The clear handler therefore hides the ListView instead of
                // refreshing it.
                footPrints.add(ls.get(i));
            }

            this.activity = activity;

            this.fragment = fragment;
            fragment.getActivity();
        }

        @Override
        public int getCount() {
            return footPrints.size();
        }

        @Override
        public FootPrintModel getItem(int position) {
            return footPrints.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, so ids are not stable across data changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a row only when no recycled view is offered; a reused row has every field
            // reset below.
            if (convertView == null) {
                Context context = parent.getContext();
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_gs_foot_print_item, parent, false);
            }

            FootPrintItemView footPrint = (FootPrintItemView) convertView.findViewById(R.id.foot_print_item);
            final FootPrintModel item = getItem(position);
            footPrint.configure(FootPrintProxy.getLogoByType(item.getFootPrintType()),
                    item.getDisplayContent(), item.getSubTitle());
            View up = convertView.findViewById(R.id.up);
            View down = convertView.findViewById(R.id.down);
            // The up connector is hidden on the first row and the down connector on the last. With
            // 3 items, row 0 hides up, row 2 hides down and row 1 shows both; with 1 item both are
            // hidden.
            up.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            down.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The host activity is finished first, so the later jump starts from the
                    // stored launching activity rather than from this fragment's own activity.
                    fragment.getActivity().finish();

                    // The jump runs on the main thread after the given delay, that is, after the
                    // finish call has been issued.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The strategy-light path is taken only when the launching activity is
                            // the strategy detail page, matched by class name, and the footprint
                            // is a pocket chapter or pocket book. In that case the jump schema is
                            // parsed into a query map, and a missing keyword becomes "".
                            if(activity.getClass().getName().equals("ctrip.android.destination.strategy.detail.GSStrategyDetailActivity") &&
                                    (getItem(position).getFootPrintType() == FootPrintType.POCKET_CHAPTER || getItem(position).getFootPrintType() == FootPrintType.POCKET_BOOK)) {
                                Map<String, String> dic = FootPrintProxy.URLRequest(getItem(position).getJumpSchema());
                                GSStrategyLightEntry.launchStrategyLightWithKeyword(activity,StringUtil.toInt(dic.get("cydestid")), StringUtil.toInt(dic.get("pageid")),
                                        StringUtil.toInt(dic.get("sectionid")), dic.get("keyword") == null ? "" : dic.get("keyword"));

                            } else {
                                // Every other case opens the footprint's jump schema as a URL from
                                // the launching activity.
                                GSH5Util.goByUrl(activity, getItem(position).getJumpSchema(),"");
                            }

                        }
                    },500 + 1);



                }
            });

            return convertView;
        }
    }

    /**
     * Static, so it holds the last activity passed to goWithActivity for all instances until the
     * next call replaces it.
     */
    public static Activity fromActivity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.layout_gs_foot_print_fragment, null);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ListView listHistory = (ListView) view.findViewById(R.id.list_history);
        final View clearHistory = view.findViewById(R.id.clear_history);
        final View leftArea =  view.findViewById(R.id.left_area);
        View iconBack = view.findViewById(R.id.icon_back);
        final View noMore = view.findViewById(R.id.no_more);

        TextView footPrintTitle = (TextView) view.findViewById(R.id.foot_print_title);

        // The page code is switched to "history" before any c_clear or c_back event is written.
        TraceUtil.changePageCode("history");

        // With no footprints, only the "no more" view is shown and no clear listener is attached.
        if (FootPrintManager.getInstance().listAllFootPrints().size() > 0) {
            clearHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    TraceUtil.write("c_clear");

                    // Footprints are cleared in the manager first; the views then switch to the
                    // empty state without rebuilding the adapter.
                    FootPrintManager.getInstance().clearFootPrints();
                    noMore.setVisibility(View.VISIBLE);
                    clearHistory.setVisibility(View.GONE);
                    listHistory.setVisibility(View.GONE);

                }
            });
            clearHistory.setVisibility(View.VISIBLE);
            listHistory.setVisibility(View.VISIBLE);
            noMore.setVisibility(View.GONE);
        } else {
            listHistory.setVisibility(View.GONE);
            noMore.setVisibility(View.VISIBLE);
            clearHistory.setVisibility(View.GONE);
        }

        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // c_back is logged and the activity finished 10 ms after the tap, on the main
                // thread.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TraceUtil.write("c_back");
                        getActivity().finish();

                    }
                }, 10);

            }
        });

        leftArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same delayed finish as the back icon, but without writing a trace event.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().finish();
                    }
                }, 10);

            }
        });

        // fromActivity supplies the activity that row taps will navigate from; it is whatever
        // goWithActivity last stored.
        listHistory.setAdapter(new FootPrintAdapter(FootPrintManager.getInstance().listAllFootPrints(), fromActivity, view, this));

    }

    public static void goWithActivity(Activity activity) {
        // Stored before the start call so that the fragment finds it when its view is created.
        fromActivity = activity;
        GSGenericFragmentActivity.start(activity, GSFootFragment.class, new Bundle(), false);
    }


}
