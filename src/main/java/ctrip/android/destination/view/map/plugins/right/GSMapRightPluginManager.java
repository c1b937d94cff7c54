/*
 * Owns the column of right-side plugin buttons and its main toggle. init copies the items, hides
 * those whose ids the holder lists as hidden, and selects and draws those listed for auto request.
 * It then applies the holder's initial column state and wires the main button to toggle expansion.
 * Expansion moves each visible item upward by a growing offset, with a staggered start. getFlags
 * ORs the request bits of all selected items.
 */
package ctrip.android.destination.view.map.plugins.right;

import android.animation.ObjectAnimator;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.map.IMapHolder;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 地图webview右侧按钮管理类
 */
public class GSMapRightPluginManager {

    /**
     * Timings are static, so the shorter hotel values set in init are shared by every instance,
     * and nothing in this class restores the defaults.
     */
    protected static float itemOffset = GSDeviceHelper.getPixelFromDip(35f);
    protected static long expandDuration = 500;
    protected static long itemDelay = 100;
    protected ImageView mainButton;
    protected List<GSMapRightPluginItem> items;
    protected boolean expanded = false;
    protected IMapHolder mapHolder;

    public void init(@NonNull IMapHolder holder,@NonNull View anchor, @NonNull final String traceName, @NonNull GSMapRightPluginItem... arguments) {
        mapHolder = holder;
        mainButton = anchor.findViewById(R.id.rightPluginMainButton);
        // Copies the arguments into a new list, keeping the order in which they were passed.
        items = new ArrayList<>(Arrays.asList(arguments));
        switch (holder.getMapProcessor()) {
            case HOTEL:
                expandDuration = 10;
                itemDelay = 2;
                break;
        }
        ArrayList<Integer> hideTypes = holder.getHideTypes();
        ArrayList<Integer> autoRequestTypes = holder.getAutoRequestTypes();
        //右边的多个item的状态隐藏
        if (hideTypes != null)
            for (Integer itemID : hideTypes) {
                // Only the first item with a matching id is changed; ids with no matching item are
                // ignored.
                for (GSMapRightPluginItem menu : items) {
                    if (menu.getId() == itemID) {
                        menu.setHidden(true);
                        break;
                    }
                }
            }
        //设置自动请求, 上个页面选中了, 该页面也需要选中, 自动请求相应设施
        if (autoRequestTypes != null) {
            for (Integer itemID : autoRequestTypes) {
                for (GSMapRightPluginItem menu : items) {
                    if (menu.getId() == itemID) {
                        // Selecting this way draws markers but, unlike a click, does not call the
                        // holder's click callback.
                        menu.setSelectedAndRefresh(true);
                        break;
                    }
                }
            }
        }
        //设置右侧拓展按钮展示状态
        anchor.setVisibility(View.VISIBLE);
        // SHRINK does nothing on a fresh manager, because expanded already starts false and
        // setExpanded returns early.
        switch (holder.getRightPluginState()) {
            case HIDE:
                anchor.setVisibility(View.GONE);
                break;
            case EXPAND:
                setExpanded(true);
                break;
            case SHRINK:
                setExpanded(false);
                break;
        }
        mainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write(traceName);
                setExpanded(!expanded);
            }
        });
    }

    @NonNull
    public List<GSMapRightPluginItem> getSelectedItems() {
        List<GSMapRightPluginItem> selectedItems = new ArrayList<>();
        if (items != null)
            for (GSMapRightPluginItem item : items) {
                if (item.isSelected()) {
                    selectedItems.add(item);
                }
            }
        return selectedItems;
    }

    public int getFlags() {
        int flags = 0;
        List<GSMapRightPluginItem> items = getSelectedItems();
        for (GSMapRightPluginItem item : items) {
            // For example, on a domestic hotel map with RESTAURANT and SHOPPING selected, 1 | 2
            // gives 3.
            flags = flags | item.getFlags();
        }
        return flags;
    }

    public void setExpanded(boolean expand) {
        // Calling with the current state does nothing, which keeps repeated calls from restarting
        // the animation.
        if (expanded != expand) {
            int count = 0;
            for (GSMapRightPluginItem menu : items) {
                if (!menu.isHidden()) {
                    // count covers only visible items, so with the default timings the third
                    // visible item rises 3 × 35dp and starts 200ms late. Collapsing sends every
                    // visible item back to 0 with the same stagger but the default interpolator.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(menu.getImageView(), "translationY", expand ? -(count + 1) * itemOffset : 0);
                    count += 1;
                    animator.setDuration(expandDuration);
                    animator.setStartDelay((count - 1) * itemDelay);
                    if (expand) {
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    }
                    animator.start();
                }
            }
            expanded = expand;
            mainButton.setImageResource(expanded ? R.drawable.dest_search_around_down : R.drawable.dest_search_around);
        }
    }
}
