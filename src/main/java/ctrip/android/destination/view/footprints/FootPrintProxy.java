/*
 * Builds and runs the history side panel. wakeUpFootPrintPage inflates the panel, wraps it in a
 * GSDialogFragment added to the activity, slides it in from the right and wires its views.
 * FootPrintAdapter lists FootPrintManager's entries newest first. Tapping the left area, or an
 * entry, slides the panel out and dismisses the dialog 200 ms later; a tapped entry then opens its
 * jump schema. URLRequest parses a query string for one routing case, and getLogoByType picks each
 * row's icon.
 */
package ctrip.android.destination.view.footprints;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.footprints.ui.FootPrintItemView;
import ctrip.android.destination.view.footprints.ui.GSDialogFragment;
import ctrip.android.destination.view.footprints.ui.GSViewInDialogFragmentInterface;
import ctrip.android.destination.view.gshome.mvp.util.GSAnimationUtil;
import ctrip.android.destination.view.gshome.mvp.util.ViewSizeUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.bus.Bus;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FootPrintProxy {

    /**
     * The activity must be a FragmentActivity or this cast throws. The panel is inflated with no
     * parent, so its full-screen layout params are passed in explicitly.
     */
    public static void wakeUpFootPrintPage(final Activity activity) {
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        final View footPrintRootView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.layout_gs_foot_print_fragment, null);
        final GSDialogFragment dlg = addChildDialog(fragmentActivity, footPrintRootView, true, false, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Uses the same 0.82 width factor as the title width and the slide-out distance.
        GSAnimationUtil.playRightInAnimation(footPrintRootView, ViewSizeUtil.calcWidth(0.82F));
        playWithFootPrintRootView(footPrintRootView, activity, dlg);
        TraceUtil.write("c_history");
    }


    /**
     * Sets the cancel and space flags and the content view, applies lp to the view, and gives the
     * view a reference to the dialog when it implements GSViewInDialogFragmentInterface. The
     * fragment is added without a tag through commitAllowingStateLoss, so the add may run after
     * state is saved and is then lost on restore. The commit is asynchronous, so the fragment may
     * not be attached yet when this returns.
     */
    public static GSDialogFragment addChildDialog(FragmentActivity activity, View ctripContextView, boolean isCancleable, boolean isSpaceable, ViewGroup.LayoutParams lp) {
        GSDialogFragment ctripDialogFragmentBase = new GSDialogFragment();
        ctripDialogFragmentBase.setCancleable(isCancleable);
        ctripDialogFragmentBase.setSpaceable(isSpaceable);
        ctripDialogFragmentBase.setCtripContextView(ctripContextView, 2131623970);

        ctripContextView.setLayoutParams(lp);

        if (ctripContextView instanceof GSViewInDialogFragmentInterface) {
            ((GSViewInDialogFragmentInterface) ctripContextView).setBaseDialogFragment(ctripDialogFragmentBase);
        }

        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(2130968641, 2130968642, 2130968641, 2130968642).add(ctripDialogFragmentBase, null).commitAllowingStateLoss();

        return ctripDialogFragmentBase;
    }

    private static void playWithFootPrintRootView(final View rootView, final Activity activity, final GSDialogFragment dialog) {
        final ListView listHistory = (ListView) rootView.findViewById(R.id.list_history);
        final View clearHistory = rootView.findViewById(R.id.clear_history);
        final View leftArea = rootView.findViewById(R.id.left_area);
        final View noMore = rootView.findViewById(R.id.no_more);
        ViewSizeUtil.regulateWidth((TextView) rootView.findViewById(R.id.foot_print_title), 0.82F);
        // The empty state is decided once, when the panel opens. Clear wipes the store and
        // switches to the "no more" view without touching the adapter, which holds its own copy of
        // the entries.
        if (FootPrintManager.getInstance().listAllFootPrints().size() > 0) {
            clearHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        leftArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slide-out distance is the panel width plus 20 dp so the panel fully leaves
                // the screen; dismissal waits 200 ms so the animation has time to run.
                GSAnimationUtil.playRightOutAnimation(rootView, ViewSizeUtil.calcWidth(0.82F) + DeviceInfoUtil.getPixelFromDip(20.0F));
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 200);
            }
        });
        listHistory.setAdapter(new FootPrintAdapter(FootPrintManager.getInstance().listAllFootPrints(), activity, rootView, dialog));
    }

    /**
     * Removes the fragment at position 1 in the manager's list, so at least two fragments must be
     * present or get(1) throws.
     */
    private static void removeTopFragment(Activity activity) {
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();

        fragmentManager
                .beginTransaction()
                .setCustomAnimations(2130968641, 2130968642, 2130968641, 2130968642)
                .remove(fragmentManager.getFragments().get(1))
                .commitAllowingStateLoss();
    }

    /**
     * Trims and lowercases the whole URL, then returns the part between the first and second '?',
     * e.g. "A.html?Id=5" gives "id=5". It returns null when there is no '?', when nothing follows
     * it (split drops the trailing empty piece), or when the URL is at most one character long.
     */
    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        String[] arrSplit = null;
        strURL = strURL.trim().toLowerCase();
        arrSplit = strURL.split("[?]");
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }
        return strAllParam;
    }

    /**
     * Splits the query on '&' and each pair on '='. A key with a value maps to the text between
     * its first and second '=', a bare key maps to "", empty pieces are skipped, and later
     * duplicates overwrite earlier ones. Example: "x?Id=5&flag&&k=a=b" gives {id=5, flag="", k=a}.
     * All keys and values come back lowercase.
     */
    public static Map<String, String> URLRequest(String URL) {
        Map<String, String> mapRequest = new HashMap<String, String>();
        String[] arrSplit = null;
        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }

        //每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                if (!"".equals(arrSplitEqual[0])) {
                    //只有参数没有值
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * Each type has its own drawable except the two pocket types, which share one; the destination
     * icon is the starting value.
     */
    public static int getLogoByType(FootPrintType type) {
        int logo = R.drawable.foot_print_destination;
        switch (type) {
            case DESTINATION:
                logo = R.drawable.foot_print_destination;
                break;
            case SIGHT:
                logo = R.drawable.foot_print_sight;
                break;
            case HOTEL:
                logo = R.drawable.foot_print_hotel;
                break;
            case FOOD:
                logo = R.drawable.foot_print_food;
                break;
            case SHOPPING:
                logo = R.drawable.foot_print_shopping;
                break;
            case PLAY:
                logo = R.drawable.foot_print_play;
                break;
            case JOURNEY:
                logo = R.drawable.foot_print_journey;
                break;
            case ASK:
                logo = R.drawable.foot_print_ask;
                break;
            case STORY:
                logo = R.drawable.foot_print_story;
                break;
            case STANDS:
                logo = R.drawable.foot_print_stands;
                break;
            case POCKET_BOOK:
            case POCKET_CHAPTER:
                logo = R.drawable.foot_print_pocket;
                break;
            default:
                break;
        }
        return logo;
    }

    /**
     * The constructor copies the list in reverse, so the newest entry is row 0, and later changes
     * to the store do not reach this adapter.
     */
    private static class FootPrintAdapter extends BaseAdapter {

        private List<FootPrintModel> footPrints = new ArrayList<>();

        private Activity activity;

        private GSDialogFragment dialog;

        private View rootView;

        public FootPrintAdapter(List<FootPrintModel> list, Activity activity, View rootView, GSDialogFragment dialog) {
            for (int i = list.size() - 1; i >= 0; i--) {
                footPrints.add(list.get(i));
            }
            this.activity = activity;
            this.dialog = dialog;
            this.rootView = rootView;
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
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Reuses a recycled row when one is given and inflates a new one only otherwise; every
            // row is fully reconfigured below.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gs_foot_print_item, parent, false);
            }
            FootPrintItemView itemView = (FootPrintItemView) convertView.findViewById(R.id.foot_print_item);
            final FootPrintModel model = getItem(position);
            itemView.configure(FootPrintProxy.getLogoByType(model.getFootPrintType()), model.getDisplayContent(), model.getSubTitle());

            View upDecorate = convertView.findViewById(R.id.up);
            View downDecorate = convertView.findViewById(R.id.down);
            // The up decoration is hidden on the first row and the down one on the last, and shown
            // on all others.
            upDecorate.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            downDecorate.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same slide-out and 200 ms delayed dismissal as the left area, then the entry
                    // is routed inside the delayed task.
                    GSAnimationUtil.playRightOutAnimation(rootView, ViewSizeUtil.calcWidth(0.82F) + DeviceInfoUtil.getPixelFromDip(20.0F));
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            // A pocket entry opened while the host activity's class name equals
                            // this string has its query parsed and sent as a Bundle through
                            // Bus.callData instead of opening the URL. The keys are looked up in
                            // lowercase because URLRequest lowercases everything; missing values
                            // go through StringUtil.toInt, with 2 passed as the fallback for
                            // categoryType. Every other case opens the jump schema with
                            // GSH5Util.goByUrl.
                            if(activity.getClass().getName().equals("ctrip.android.destination.strategy.detail.GSStrategyDetailActivity") && (getItem(position).getFootPrintType() == FootPrintType.POCKET_CHAPTER || getItem(position).getFootPrintType() == FootPrintType.POCKET_BOOK)){
                                Bundle bundle = new Bundle();
                                Map<String, String> urlParams = FootPrintProxy.URLRequest(getItem(position).getJumpSchema());
                                bundle.putInt("cyDestId", StringUtil.toInt(urlParams.get("cydestid")));
                                bundle.putInt("pageId", StringUtil.toInt(urlParams.get("pageid")));
                                bundle.putInt("sectionId", StringUtil.toInt(urlParams.get("sectionid")));
                                bundle.putInt("categoryType", StringUtil.toInt(urlParams.get("categorytype"),2));
                                bundle.putInt("categoryid", StringUtil.toInt(urlParams.get("categoryid")));
                                bundle.putString("keyword", urlParams.get("keyword") == null ? "":urlParams.get("keyword"));
                                Bus.callData(activity, "destinationstrategy/GSToWikiAction", bundle);
                            }else {
                                GSH5Util.goByUrl(activity, getItem(position).getJumpSchema(), "");
                            }
                        }
                    }, 200);

                }
            });

            return convertView;
        }
    }

}
