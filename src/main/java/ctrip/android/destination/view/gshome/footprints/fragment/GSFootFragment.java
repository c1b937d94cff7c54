/*
 * Displays the stored footprint history in a ListView, newest first, inside a generic fragment
 * host started by goWithActivity. goWithActivity saves the caller in the static fromActivity and
 * can pass a list of footprint types. onCreateView reads that list, and onViewCreated builds the
 * list, the clear-history button and the title buttons from FootPrintManager. The nested
 * FootPrintAdapter, which GSFootContainerFragment also uses, renders each footprint row. On a map
 * or row tap it opens a link through the remembered activity after a short delay; a row tap also
 * finishes the host activity first.
 */
package ctrip.android.destination.view.gshome.footprints.fragment;

import ctrip.android.destination.R;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.gshome.GSStrategyLightEntry;
import ctrip.android.destination.view.gshome.footprints.FootPrintManager;
import ctrip.android.destination.view.gshome.footprints.FootPrintModel;
import ctrip.android.destination.view.gshome.footprints.FootPrintProxy;
import ctrip.android.destination.view.gshome.footprints.FootPrintType;
import ctrip.android.destination.view.gshome.footprints.ui.FootPrintItemView;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 足迹fragment
 */
public class GSFootFragment extends GSBaseFragment {

    //打开此页面的activity
    public static Activity fromActivity;
    /**
     * Stays an empty list unless a "showtypes" argument is present; an empty list means footprints
     * of every type are listed.
     */
    ArrayList<Integer> showTypes = new ArrayList<>(); // 展示足迹类型集合

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container.
        View rootView =inflater.inflate(R.layout.gs_fragment_foot_print, null);
        Bundle bundle = getArguments();
        if(bundle!=null&&bundle.containsKey("showtypes")){
            showTypes =bundle.getIntegerArrayList("showtypes");
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ListView listHistory = (ListView) view.findViewById(R.id.listHistory);
        final View  clearHistory=(View)view.findViewById(R.id.clearHistory);
        final View title_back= (View)view.findViewById(R.id.title_back);
        final View title_close= (View)view.findViewById(R.id.title_close);
        final View no_desc=(View)view.findViewById(R.id.no_desc);
        TextView close_desc=(TextView)view.findViewById(R.id.close_desc);
        TraceUtil.changePageCode("history");
        // Only the unfiltered count decides whether the clear button and the list are shown, even
        // when showTypes later filters the rows.
        List<FootPrintModel> footprint = FootPrintManager.getInstance().listAllFootPrints();
        if (footprint.size() > 0) {
            // Clearing empties the manager's store and then hides the list instead of rebuilding
            // the adapter, which keeps its own copy of the rows.
            clearHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraceUtil.write("c_clear");
                    FootPrintManager.getInstance().clearFootPrints();
                    no_desc.setVisibility(View.VISIBLE);
                    clearHistory.setVisibility(View.GONE);
                    listHistory.setVisibility(View.GONE);
                }
            });
            clearHistory.setVisibility(View.VISIBLE);
            listHistory.setVisibility(View.VISIBLE);
            no_desc.setVisibility(View.GONE);
        } else {
            listHistory.setVisibility(View.GONE);
            no_desc.setVisibility(View.VISIBLE);
            clearHistory.setVisibility(View.GONE);
        }

        // The finish is posted to run 10 ms later on the main looper rather than inside the click
        // callback.
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler =new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TraceUtil.write("c_back");
                        getActivity().finish();
                    }
                },10);

            }
        });
        // Same delayed finish as the back button, but without writing a trace event.
        title_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler =new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().finish();
                    }
                },10);

            }
        });
        if (null != showTypes && showTypes.size() > 0) {
            listHistory.setAdapter(new FootPrintAdapter(FootPrintManager.getInstance()
                    .listFootPrintsByTypes(showTypes), fromActivity, view, this));
        } else {
            listHistory.setAdapter(new FootPrintAdapter(FootPrintManager.getInstance().listAllFootPrints()
                    , fromActivity, view, this));
        }
    }


    /**
     * Starts the host with an empty Bundle, so the fragment finds no "showtypes" key and lists all
     * footprints. The static fromActivity is overwritten on every call.
     */
    public static void goWithActivity(final Activity activity) {
        fromActivity = activity;
        GSGenericFragmentActivity.start(activity, GSFootFragment.class, new Bundle(), false);
    }

    /**
     * The key "showtypes" must match the one read in onCreateView.
     */
    public static void goWithActivity(final Activity activity, ArrayList<Integer> showTypes) {
        fromActivity = activity;
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("showtypes",showTypes);
        GSGenericFragmentActivity.start(activity, GSFootFragment.class, bundle, false);
    }

    /**
     * 足迹列表Adapter
     */
    public static class FootPrintAdapter extends BaseAdapter {
        /**
         * Holds the rows in reverse order of the given list. For [A, B, C] the adapter shows C, B,
         * A, so position 0 is the last element of the source list.
         */
        private List<FootPrintModel> footPrints = new ArrayList<>();
        private Activity activity;
        private GSBaseFragment fragment;

        /**
         * The view argument is not stored. The fragment is kept so a row tap can finish its host
         * activity, and the activity is kept for navigating after that.
         */
        public FootPrintAdapter(List<FootPrintModel> list, Activity activity, View view
                , GSBaseFragment fragment) {
            for (int i = list.size() - 1; i >= 0; i--) {
                footPrints.add(list.get(i));
            }
            this.activity = activity;
            this.fragment = fragment;
            Activity activityfrag =fragment.getActivity();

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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so the visibility of the time, map and line views is set again on
            // each call; this keeps a reused row from carrying over the previous row's state.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.gs_footprint_item, parent, false);
            }
            FootPrintItemView itemView = (FootPrintItemView) convertView.findViewById(R.id.footprint_item);
            FootPrintModel footPrint = getItem(position);
            itemView.configure(FootPrintProxy.getLogoByType(footPrint.getFootPrintType())
                    , footPrint.getDisplayContent(), footPrint.getSubTitle());

            View grapTitle = convertView.findViewById(R.id.grapTitle);
            View line=convertView.findViewById(R.id.line);
            TextView textTime = (TextView) convertView.findViewById(R.id.textTime);

            // A new SimpleDateFormat is built for each row. The check below compares the formatted
            // month-day text of this row and the one above it, so only rows that are adjacent
            // after the reversal are grouped under one date.
            if(footPrint.getLastTime()!=null){
                SimpleDateFormat df = new SimpleDateFormat("MM月dd日");
                textTime.setText(df.format(footPrint.getLastTime()));
                textTime.setVisibility(View.VISIBLE);
                // 与上一条同一天时不重复显示日期
                if(position-1>=0&& this.getItem(position - 1).getLastTime()!=null&& df.format(footPrint.getLastTime()).equals(df.format(this.getItem(position - 1).getLastTime()))){
                    textTime.setVisibility(View.GONE);
                }
            }else{
                textTime.setVisibility(View.GONE);
            }

            View map = convertView.findViewById(R.id.map);
            // A row gets a map button only when its map schema is non-empty. The URL opens 501 ms
            // after the tap, and the item is fetched again by position at that moment.
            if (StringUtil.emptyOrNull(footPrint.getMapSchema())) {
                map.setVisibility(View.GONE);
            } else {
                map.setVisibility(View.VISIBLE);
                map.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TraceUtil.write("c_tab_footmark_map");
                        Handler handler =new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GSH5Util.goByUrl(activity, GSFootFragment.FootPrintAdapter.this.getItem(position)
                                        .getMapSchema(), "");
                            }
                        },501);

                    }
                });

            }

            line.setVisibility(View.INVISIBLE);

            // Order matters here. The fragment's host activity is finished first; 501 ms later
            // navigation runs from the stored activity, which is the static fromActivity captured
            // when the adapter was built.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.getActivity().finish();
                    TraceUtil.write("c_tab_footmark_jump");
                    Handler handler =new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The host is identified by comparing the stored activity's class name
                            // as a string. When that activity is the strategy detail screen and
                            // the footprint is a pocket chapter or pocket book, the jump schema is
                            // parsed into query parameters. The strategy screen is then launched
                            // directly with cydestid, pageid, sectionid and keyword (an empty
                            // string when keyword is absent). In every other case the jump schema
                            // is opened as a URL.
                            if(activity.getClass().getName().equals("ctrip.android.destination.strategy.detail.GSStrategyDetailActivity")&&
                                    (FootPrintAdapter.this.getItem(position)
                                            .getFootPrintType()==FootPrintType.POCKET_CHAPTER||FootPrintAdapter.this.getItem(position)
                                            .getFootPrintType()==FootPrintType.POCKET_BOOK) ) {
                                Map<String,String> finnalMap = FootPrintProxy.URLRequest(FootPrintAdapter.this.getItem(position).getJumpSchema());
                                GSStrategyLightEntry.launchStrategyLightWithKeyword(activity,
                                        StringUtil.toInt(finnalMap.get("cydestid")),StringUtil.toInt(finnalMap.get("pageid")),StringUtil.toInt(finnalMap.get("sectionid")),
                                        finnalMap.get("keyword")!=null?finnalMap.get("keyword"):"");
                            } else {
                                GSH5Util.goByUrl(activity, FootPrintAdapter.this.getItem(position).getJumpSchema(),
                                        "");
                            }
                        }
                    }, 501);
                }
            });
            return convertView;
        }
    }
}
