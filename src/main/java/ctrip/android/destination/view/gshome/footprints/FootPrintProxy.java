/*
 * Shows the footprint history as a sliding side panel inside a dialog fragment and opens the entry
 * the user picks. wakeUpFootPrintPage inflates the panel, adds it through addChildDialog, plays
 * the slide-in animation and wires it up in playWithFootPrintRootView. That method switches
 * between the list and an empty view based on FootPrintManager's current list and attaches
 * FootPrintAdapter. Tapping an entry, back or close slides the panel out and dismisses the dialog
 * after a delay. A tapped entry then either reopens the strategy light page, using parameters
 * parsed from its jump link by URLRequest, or is opened as a URL through GSH5Util.
 */
package ctrip.android.destination.view.gshome.footprints;

import ctrip.android.destination.R;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ctrip.android.destination.view.gshome.GSStrategyLightEntry;
import ctrip.android.destination.view.gshome.footprints.ui.FootPrintItemView;
import ctrip.android.destination.view.gshome.footprints.ui.GSDialogFragment;
import ctrip.android.destination.view.gshome.footprints.ui.GSViewInDialogFragmentInterface;
import ctrip.android.destination.view.gshome.mvp.util.GSAnimationUtil;
import ctrip.android.destination.view.gshome.mvp.util.ViewSizeUtil;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FootPrintProxy {
    /**
     * The context must be a FragmentActivity because of the cast; each call adds a new dialog,
     * slides the panel in over the width from ViewSizeUtil.calcWidth(0.82f) and writes the
     * "c_history" trace event.
     */
    public static void wakeUpFootPrintPage(final Activity context) {
        FragmentActivity activity = (FragmentActivity) context;
        // Inflated with the application context and no parent, so the layout params that take
        // effect are the ones applied in addChildDialog.
        View rootView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.gs_manager_history_view, null);
        GSDialogFragment dialogFragment = addChildDialog(activity, rootView, true, false, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GSAnimationUtil.playRightInAnimation(rootView, ViewSizeUtil.calcWidth(0.82f));
        playWithFootPrintRootView(rootView, activity, dialogFragment);
        TraceUtil.write("c_history");
    }

    /**
     * touchOutSide is passed to setCancleable and drakColor to setSpaceable.
     * commitAllowingStateLoss lets the transaction run even after the activity's state has been
     * saved, at the cost of the dialog possibly not being restored.
     */
    public static GSDialogFragment addChildDialog(final FragmentActivity activity, View childView, boolean touchOutSide, boolean drakColor, ViewGroup.LayoutParams params) {
        GSDialogFragment dialogFragment = new GSDialogFragment();
        dialogFragment.setCancleable(touchOutSide);
        dialogFragment.setSpaceable(drakColor);
        dialogFragment.setCtripContextView(childView, R.id.gs_fragment_dialog_container);
        childView.setLayoutParams(params);
        // Views that implement GSViewInDialogFragmentInterface are handed the dialog fragment
        // before the transaction is committed.
        if (childView instanceof GSViewInDialogFragmentInterface) {
            ((GSViewInDialogFragmentInterface) childView).setBaseDialogFragment(dialogFragment);
        }
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.gs_dialog_animation_show_bottom, R.anim.gs_dialog_animation_dismiss_bottom,
                        R.anim.gs_dialog_animation_show_bottom, R.anim.gs_dialog_animation_dismiss_bottom)
                .add(dialogFragment, null)
                .commitAllowingStateLoss();
        return dialogFragment;
    }

    private static void playWithFootPrintRootView(final View rootView, final Activity activity, final GSDialogFragment dialogFragment) {
        final ListView listHistory = (ListView) rootView.findViewById(R.id.gs_lv_manager_history);
        final View clearHistory = rootView.findViewById(R.id.gs_tv_manager_clear);
        View closeButton = rootView.findViewById(R.id.gs_tv_manager_close);
        View backButton = rootView.findViewById(R.id.public_left_back_iv);
        final View noMoreView = rootView.findViewById(R.id.gs_ll_view_none);
        TextView titleView = ((TextView) rootView.findViewById(R.id.gs_tv_manager_title));
        // Which view shows is decided once, from the list size at the moment the panel opens.
        if (FootPrintManager.getInstance().listAllFootPrints().size() > 0) {
            clearHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing swaps in the empty-state view and hides the list instead of
                    // refreshing it, since the adapter holds its own copy of the entries.
                    FootPrintManager.getInstance().clearFootPrints();
                    noMoreView.setVisibility(View.VISIBLE);
                    clearHistory.setVisibility(View.GONE);
                    listHistory.setVisibility(View.GONE);
                }
            });
            clearHistory.setVisibility(View.VISIBLE);
            listHistory.setVisibility(View.VISIBLE);
            noMoreView.setVisibility(View.GONE);
        } else {
            listHistory.setVisibility(View.GONE);
            noMoreView.setVisibility(View.VISIBLE);
            clearHistory.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slides out by the panel width plus an extra 20 dp, then dismisses the dialog on
                // the main thread 10 ms later.
                GSAnimationUtil.playRightOutAnimation(rootView, ViewSizeUtil.calcWidth(0.82f) + DeviceInfoUtil.getPixelFromDip(20));
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogFragment.dismiss();
                    }
                }, 10);
            }
        });
        // Close behaves exactly like back.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GSAnimationUtil.playRightOutAnimation(rootView, ViewSizeUtil.calcWidth(0.82f) + DeviceInfoUtil.getPixelFromDip(20));
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogFragment.dismiss();
                    }
                }, 10);
            }
        });
        // The adapter copies the list in reverse, so the newest footprint is shown at the top.
        listHistory.setAdapter(new FootPrintAdapter(FootPrintManager.getInstance().listAllFootPrints(), activity, rootView, dialogFragment));
    }

    /**
     * Removes the fragment at index 1 of the manager's fragment list; at least two fragments must
     * be present or get(1) throws.
     */
    private static void removeTopFragment(final Activity activity) {
        FragmentActivity activityCopy = (FragmentActivity) activity;
        FragmentManager fragmentCopy = activityCopy.getSupportFragmentManager();
        fragmentCopy.beginTransaction()
                .setCustomAnimations(R.anim.gs_dialog_animation_show_bottom, R.anim.gs_dialog_animation_dismiss_bottom,
                        R.anim.gs_dialog_animation_show_bottom, R.anim.gs_dialog_animation_dismiss_bottom)
                .remove(fragmentCopy.getFragments().get(1))
                .commitAllowingStateLoss();
    }

    /**
     * Returns the text between the first '?' and any following '?' of the trimmed, lowercased URL,
     * or null when there is no query; for example, "a?X=1&b=2" gives "x=1&b=2".
     */
    private static java.lang.String TruncateUrlPage(java.lang.String strURL) {
        java.lang.String strAllParam = null;
        strURL = strURL.trim().toLowerCase();
        String[] arrSplit = strURL.split("[?]");
        if (strURL.length() > 1 && arrSplit.length > 1 && arrSplit[1] != null) {
            strAllParam = arrSplit[1];
        }
        return strAllParam;
    }

    /*********************************解析url中的参数*****************************************/
    public static Map<String, String> URLRequest(String URL) {
        // Splits the query on '&' and each pair on '='; for example, "p?cydestid=5&keyword=sea"
        // yields {cydestid=5, keyword=sea}. A pair without '=' maps its name to "", and for
        // "a=b=c" only b is kept as the value. Because the URL was lowercased, keys must be looked
        // up in lowercase, and a link without a query gives an empty map.
        Map<String, String> mapRequest = new HashMap<>();
        String strAllParam = TruncateUrlPage(URL);
        if (strAllParam == null) {
            return mapRequest;
        }
        String[] arrSplit = strAllParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = strSplit.split("[=]");
            if (arrSplitEqual.length > 1) {
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                if (arrSplitEqual[0] != "")
                    mapRequest.put(arrSplitEqual[0], "");
            }
        }
        return mapRequest;
    }

    private static class FootPrintAdapter extends BaseAdapter {
        private List<FootPrintModel> footPrints = new ArrayList<>();
        private Activity activity;
        private GSDialogFragment dialog;

        private View rootView;

        /**
         * Reverses the caller's oldest-first list so row 0 is the latest visit; the separate copy
         * means later changes in FootPrintManager do not reach the adapter.
         */
        public FootPrintAdapter(List<FootPrintModel> footPrints_, Activity activity, View rootView, GSDialogFragment dialog) {
            for (int i = footPrints_.size() - 1; i >= 0; i--) {
                footPrints.add(footPrints_.get(i));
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
        public FootPrintModel getItem(int i) {
            return footPrints.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gs_item_history_list, viewGroup, false);
            }
            FootPrintItemView footPrintItemView = (FootPrintItemView) view.findViewById(R.id.gs_item_history);
            FootPrintModel footPrint = getItem(i);
            footPrintItemView.configure(getLogoByType(footPrint.getFootPrintType()), footPrint.getDisplayContent(), footPrint.getSubTitle());
            View shadowLeft = view.findViewById(R.id.gs_history_item_shadow_left);
            View shadowRight = view.findViewById(R.id.gs_history_item_shadow_right);

            // Hides the left shadow on the first row and the right shadow on the last row; when
            // there is a single row, both are hidden.
            shadowLeft.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
            shadowRight.setVisibility(i == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GSAnimationUtil.playRightOutAnimation(rootView, ViewSizeUtil.calcWidth(0.82f) + DeviceInfoUtil.getPixelFromDip(20));
                    // Dismissal and navigation run 501 ms after the slide-out animation starts, on
                    // the main thread.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            //是否是攻略详情页
                            boolean isStrategyDetailPage = activity.getClass().getName().equals("ctrip.android.destination.strategy.detail.GSStrategyDetailActivity");
                            // Only pocket book or chapter entries tapped from that activity go to
                            // the strategy light page. A link such as
                            // "x?cydestid=5&pageid=2&sectionid=3" launches with 5, 2 and 3 and an
                            // empty keyword. Missing ids become whatever StringUtil.toInt returns
                            // for null, and a districtId that is not positive ends in the entry
                            // point's error toast.
                            if (isStrategyDetailPage && (getItem(i).getFootPrintType() == FootPrintType.POCKET_CHAPTER || getItem(i).getFootPrintType() == FootPrintType.POCKET_BOOK)) {
                                Map<String, String> params = URLRequest(getItem(i).getJumpSchema());
                                GSStrategyLightEntry.launchStrategyLightWithKeyword(activity, StringUtil.toInt(params.get("cydestid")),
                                        StringUtil.toInt(params.get("pageid")), StringUtil.toInt(params.get("sectionid")),
                                        params.get("keyword") != null ? params.get("keyword") : "");
                            } else {
                                // Every other entry opens its jump link directly as a URL.
                                GSH5Util.goByUrl(activity, getItem(i).getJumpSchema(), "");
                            }
                        }
                    }, 501);
                }
            });
            return view;
        }
    }

    /**
     * DESTINATION, and any type without a case, keeps the default photo; the two pocket types
     * share one icon, and so do the three guide types.
     */
    public static int getLogoByType(FootPrintType footPrintType) {
        int logo = R.drawable.gs_dest_default_photo;
        switch (footPrintType) {
            case SIGHT:
                logo = R.drawable.gs_user_manager_sight;
                break;
            case HOTEL:
                logo = R.drawable.gs_user_manager_hotel;
                break;
            case FOOD:
                logo = R.drawable.gs_user_manager_food;
                break;
            case SHOPPING:
                logo = R.drawable.gs_user_manager_shopping;
                break;
            case PLAY:
                logo = R.drawable.gs_user_manager_play;
                break;
            case JOURNEY:
                logo = R.drawable.gs_user_manager_journey;
                break;
            case ASK:
                logo = R.drawable.gs_user_manager_question;
                break;
            case STORY:
                logo = R.drawable.gs_user_manager_story;
                break;
            case STANDS:
                logo = R.drawable.gs_user_manager_activity;
                break;

            case POCKET_BOOK:
            case POCKET_CHAPTER:
                logo = R.drawable.gs_user_manager_handbook;
                break;
            case GUIDE_CHI_HE:
            case GUIDE_GAN_HUO:
            case GUIDE_HEADLINE:
                logo = R.drawable.gs_user_manager_guide_head_line;
                break;
        }
        return logo;
    }
}
