/*
 * Hosts six category checkboxes, each bound to its own list, inside a bottom panel over a hotel
 * map, and animates the panel's height between four states. The states are the start height, level
 * 0 (start plus arrow bar plus two list rows), level 1 (near full screen) and mini (start plus
 * arrow bar only). Checkbox changes go through the shared listener to toggleExpandLevel0, the fold
 * text runs collapseToMini, and the arrow bar either toggles level 1 or reopens level 0. Three
 * flags record the state and pick each animation's start height and duration. init must run before
 * any checkbox can report a change.
 */
package ctrip.android.destination.view.maphotel.plugins.bottom;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.map.IMapHolder;
import ctrip.android.destination.view.maphotel.GSHotelMapActivity;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginItem;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginType;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;

import java.util.ArrayList;
import java.util.List;

public class GSHotelBottomView extends LinearLayout {

    /**
     * Set only by init; the shared checkbox listener, the fold action and the refresh action all
     * dereference it.
     */
    protected IMapHolder mapHolder;
    /**
     * Optional companion view; when present, its height is snapped to the start height together
     * with this panel when a box is unchecked in the mini state.
     */
    private View injectedView;

    /**
     * True only after collapseToMini; both toggle methods clear it once they actually animate.
     */
    protected boolean isBottomViewExpandLevelMini = false;
    protected boolean isBottomViewExpandLevel0 = false;
    /**
     * Level 1 is only entered while level 0 is set, and leaving level 0 or collapsing to mini
     * clears it, so level 1 implies level 0.
     */
    protected boolean isBottomViewExpandLevel1 = false;
    /**
     * Durations in milliseconds; the longer one is used whenever the animation starts from the
     * near-full-screen height.
     */
    protected int animatorLevel0Duration = 50;
    protected int animatorLevel1Duration = 400;
    /**
     * Caller-supplied listeners from init; the level 0 and mini animations forward to them, while
     * level 1 animations do not.
     */
    protected ValueAnimator.AnimatorUpdateListener animator0UpdateListener;
    protected Animator.AnimatorListener animator0Listener;

    protected LinearLayout rootView;
    protected ImageView arrowIV;
    private RelativeLayout arrowLayout;
    private TextView foldListText;
    public GSMapBottomItemView rightMenuTransport = new GSMapBottomItemView(21, GSMapRightPluginType.TRANSPORT);
    protected CheckBox menuTransport;
    public GSMapBottomItemView rightMenuRestaurant = new GSMapBottomItemView(3, GSMapRightPluginType.RESTAURANT);
    protected CheckBox menuRestaurant;
    public GSMapBottomItemView rightMenuFunny = new GSMapBottomItemView(2, GSMapRightPluginType.FUNNY);
    protected CheckBox menuFunny;
    public GSMapBottomItemView rightMenuSight = new GSMapBottomItemView(0, GSMapRightPluginType.SIGHT);
    protected CheckBox menuSight;
    public GSMapBottomItemView rightMenuShopping = new GSMapBottomItemView(1, GSMapRightPluginType.SHOPPING);
    protected CheckBox menuShopping;
    public GSMapBottomItemView rightMenuHotel = new GSMapBottomItemView(8, GSMapRightPluginType.HOTEL);
    protected CheckBox menuHotel;
    /**
     * Filled by init in a fixed order and empty before it, so getOpenedTypes and isEmptyAndOpened
     * report nothing until init has run.
     */
    public List<GSMapBottomItemView> itemList = new ArrayList<GSMapBottomItemView>();
    protected FrameLayout4Loading frameLayout4Loading;
    protected ListView listViewTransport;
    protected ListView listViewRestaurant;
    protected ListView listViewFunny;
    protected ListView listViewSight;
    protected ListView listViewShopping;
    protected ListView listViewHotel;

    /**
     * Heights in pixels, computed once in the constructor; start, middle (level 0), end (level 1)
     * and fold (mini).
     */
    protected int startAnimatorHeight;
    protected int middleAnimatorHeight;
    protected int endAnimatorHeight;
    protected int foldListAnimatorHeight;

    /**
     * Shared by all six items through bind in init, so every selection change funnels into the
     * same expand logic.
     */
    protected CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // 有选中项时隐藏所有蒙版
                frameLayout4Loading.hideAllMask();
            } else {
                // 取消选中时，若处于折叠状态则隐藏箭头并恢复初始高度
                if (isBottomViewExpandLevelMini) {
                    // Unchecking while folded snaps the panel back to the start height without
                    // animation and hides the arrow bar; toggleExpandLevel0 below then animates
                    // from that same start height.
                    arrowLayout.setVisibility(GONE);
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = startAnimatorHeight;
                    setLayoutParams(layoutParams);
                    // Keeps the injected view's height in step with this panel.
                    if(injectedView != null) {
                        ViewGroup.LayoutParams layoutParams1 = injectedView.getLayoutParams();
                        layoutParams1.height = startAnimatorHeight;
                        injectedView.setLayoutParams(layoutParams1);
                    }
                }
            }
            mapHolder.hideInfoWindow();
            // Expands when at least one item is still selected. If none is and level 0 is already
            // false, the call does nothing and the mini flag stays set.
            toggleExpandLevel0(getOpenedTypes().size() > 0);
        }
    };

    public GSHotelBottomView(Context context) {
        this(context, null);
    }

    public GSHotelBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSHotelBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout with this view as the parent, so the findViewById lookups below
        // search this panel's own children.
        LayoutInflater.from(context).inflate(R.layout.gs_hotel_map_bottom_view, this);
        rootView = (LinearLayout) this.findViewById(R.id.rootView);
        arrowIV = (ImageView) this.findViewById(R.id.arrowIV);
        arrowLayout = (RelativeLayout) this.findViewById(R.id.arrowLayout);
        foldListText = (TextView) this.findViewById(R.id.fold_list);
        menuTransport = (CheckBox) this.findViewById(R.id.menuTransport);
        menuRestaurant = (CheckBox) this.findViewById(R.id.menuRestaurant);
        menuFunny = (CheckBox) this.findViewById(R.id.menuFunny);
        menuSight = (CheckBox) this.findViewById(R.id.menuSight);
        menuShopping = (CheckBox) this.findViewById(R.id.menuShopping);
        menuHotel = (CheckBox) this.findViewById(R.id.menuHotel);
        frameLayout4Loading =(FrameLayout4Loading) this.findViewById(R.id.frameLayout4Loading);
        listViewTransport = (ListView) this.findViewById(R.id.listViewTransport);
        listViewRestaurant = (ListView) this.findViewById(R.id.listViewRestaurant);
        listViewFunny = (ListView) this.findViewById(R.id.listViewFunny);
        listViewSight = (ListView) this.findViewById(R.id.listViewSight);
        listViewShopping = (ListView) this.findViewById(R.id.listViewShopping);
        listViewHotel = (ListView) this.findViewById(R.id.listViewHotel);

        // The fold text logs a trace event and then collapses the panel to the mini height.
        foldListText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TraceUtil.write("c_closeup");
                collapseToMini();
            }
        });
        // Hidden until an expansion finishes; INVISIBLE on the fold text keeps its space, while
        // later collapses use GONE.
        arrowLayout.setVisibility(View.GONE);
        foldListText.setVisibility(INVISIBLE);

        // 上拉动画高度预先计算
        int arrowLayoutHeight = getResources().getDimensionPixelOffset(R.dimen.gs_hotel_map_arrow_layout_height);
        startAnimatorHeight = getResources().getDimensionPixelOffset(R.dimen.gs_hotel_map_level0_height);
        // For example, a 50px start, a 30px arrow bar and 60px rows give 50 + 30 + 2 * 60 = 200px
        // for level 0, and 50 + 30 = 80px for the fold height.
        middleAnimatorHeight = startAnimatorHeight + arrowLayoutHeight + getResources().getDimensionPixelOffset(R.dimen.gs_hotel_map_list_view_item_height) * 2;
        // Full display height minus the status bar and 80dp, so level 1 stops just short of the
        // top of the screen.
        endAnimatorHeight = context.getResources().getDisplayMetrics().heightPixels - GSDeviceHelper.getStatusBarHeight() - GSDeviceHelper.getPixelFromDip(80.0F);
        foldListAnimatorHeight = arrowLayoutHeight + startAnimatorHeight;
        // The retry action in the loading frame re-issues the map request, which requires the
        // holder to be a GSHotelMapActivity.
        frameLayout4Loading.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GSHotelMapActivity) mapHolder).processRequestOnMapMoved();
            }
        });
    }

    public void injectView(View injectedView) {
        this.injectedView = injectedView;
    }

    /**
     * Wires each item to its checkbox, list, trace key and the shared listener, then applies the
     * holder's hidden and auto-request types.
     */
    public void init(@NonNull IMapHolder mapHolder, ValueAnimator.AnimatorUpdateListener animator0UpdateListener, Animator.AnimatorListener animator0Listener) {
        this.mapHolder = mapHolder;
        this.animator0UpdateListener = animator0UpdateListener;
        this.animator0Listener = animator0Listener;
        rightMenuTransport.bind(mapHolder, menuTransport, listViewTransport, "map_around_traffic", onCheckedChangeListener);
        rightMenuRestaurant.bind(mapHolder, menuRestaurant, listViewRestaurant, "map_around_restaurant", onCheckedChangeListener);
        rightMenuFunny.bind(mapHolder, menuFunny, listViewFunny, "map_around_resort", onCheckedChangeListener);
        rightMenuSight.bind(mapHolder, menuSight, listViewSight, "map_around_attraction", onCheckedChangeListener);
        rightMenuShopping.bind(mapHolder, menuShopping, listViewShopping, "map_around_shopping", onCheckedChangeListener);
        rightMenuHotel.bind(mapHolder, menuHotel, listViewHotel, "map_around_hotel", onCheckedChangeListener);

        itemList.add(rightMenuTransport);
        itemList.add(rightMenuRestaurant);
        itemList.add(rightMenuFunny);
        itemList.add(rightMenuSight);
        itemList.add(rightMenuShopping);
        itemList.add(rightMenuHotel);

        ArrayList<Integer> hideTypes = mapHolder.getHideTypes();
        ArrayList<Integer> autoRequestTypes = mapHolder.getAutoRequestTypes();

        // For each hide type, only the first item with a matching id is hidden.
        if (hideTypes != null) {
            for (Integer hideType : hideTypes) {
                for (GSMapRightPluginItem item : itemList) {
                    if (item.getId() == hideType) {
                        item.setHidden(true);
                        break;
                    }
                }
            }
        }
        // Both EXPAND and SHRINK only make the panel visible; toggleExpandLevel0(false) is a no-op
        // on a fresh panel because level 0 is already false.
        switch (mapHolder.getRightPluginState()) {
            case HIDE:
                this.setVisibility(GONE);
                break;
            case EXPAND:
                this.setVisibility(VISIBLE);
                toggleExpandLevel0(false);
                break;
            case SHRINK:
                this.setVisibility(VISIBLE);
                toggleExpandLevel0(false);
                break;
        }
        // Each auto-request type checks its first matching item and expands to level 0. The expand
        // guard makes repeat calls no-ops, so only one animation runs.
        if (autoRequestTypes != null) {
            for (Integer autoRequestType : autoRequestTypes) {
                for (GSMapBottomItemView item : itemList) {
                    if (item.getId() == autoRequestType) {
                        item.setChecked(true);
                        toggleExpandLevel0(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Runs only when the requested state differs from level 0. Expanding animates from start to
     * middle; collapsing runs to start from end (if level 1 was open) or from middle. Expansion
     * always starts at startAnimatorHeight, even when called from the mini state.
     */
    public void toggleExpandLevel0(final boolean expand) {
        if (isBottomViewExpandLevel0 != expand) {
            foldListText.setVisibility(expand ? VISIBLE : GONE);
            ValueAnimator valueAnimator = ValueAnimator.ofInt(expand ? startAnimatorHeight : (isBottomViewExpandLevel1 ? endAnimatorHeight : middleAnimatorHeight),
                    expand ? middleAnimatorHeight : startAnimatorHeight);
            // Reads level 1 before it is cleared below, so collapsing from full screen takes 400ms
            // and the other cases take 50ms.
            valueAnimator.setDuration(isBottomViewExpandLevel1 ? animatorLevel1Duration : animatorLevel0Duration);
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (animator0Listener != null) {
                        animator0Listener.onAnimationStart(animation);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The arrow bar appears only after an expansion finishes, and the arrow is
                    // reset to point up because level 1 is now closed.
                    arrowLayout.setVisibility(expand ? VISIBLE : GONE);
                    arrowIV.setImageResource(R.drawable.gs_map_hotel_arrow_up);
                    if (animator0Listener != null) {
                        animator0Listener.onAnimationEnd(animation);
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (animator0Listener != null) {
                        animator0Listener.onAnimationCancel(animation);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    if (animator0Listener != null) {
                        animator0Listener.onAnimationRepeat(animation);
                    }
                }
            });
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame writes the animated value straight into this view's layout height
                    // and then lets the caller react to the same frame.
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = (Integer) animation.getAnimatedValue();
                    setLayoutParams(layoutParams);
                    if(animator0UpdateListener != null) {
                        animator0UpdateListener.onAnimationUpdate(animation);
                    }
                }
            });
            // Flags change before start(), so callbacks and clicks during the animation already
            // see the target state.
            isBottomViewExpandLevel0 = expand;
            isBottomViewExpandLevelMini = false;
            if (!isBottomViewExpandLevel0) {
                isBottomViewExpandLevel1 = false;
            }
            valueAnimator.start();

            //进行第二种状态的切换动画
            arrowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    toggleExpandLevel1(!isBottomViewExpandLevel1);//控制切换动画
                }
            });
        }
    }

    public boolean isBottomViewExpandLevelMini() {
        return  isBottomViewExpandLevelMini;
    }
    public boolean isBottomViewExpandLevel0() {
        return  isBottomViewExpandLevel0;
    }
    public boolean isBottomViewExpandLevel1() {
        return  isBottomViewExpandLevel1;
    }

    /**
     * Has an effect only while level 0 is expanded and the target differs; it moves between the
     * middle and end heights over 400ms and does not notify the caller's listeners.
     */
    public void toggleExpandLevel1(final boolean expand) {
        if (isBottomViewExpandLevel1 != expand && isBottomViewExpandLevel0) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(expand ? middleAnimatorHeight : endAnimatorHeight, expand ? endAnimatorHeight : middleAnimatorHeight);
            valueAnimator.setDuration(animatorLevel1Duration);
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A down arrow marks the fully expanded list; an up arrow marks the return to
                    // level 0.
                    arrowIV.setImageResource(expand ?
                            R.drawable.gs_map_hotel_arrow_down
                            : R.drawable.gs_map_hotel_arrow_up);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = (Integer) animation.getAnimatedValue();
                    setLayoutParams(layoutParams);
                }
            });
            valueAnimator.start();
            // Set right after start(), so a second tap during the animation reverses the direction
            // instead of repeating it.
            isBottomViewExpandLevel1 = expand;
            isBottomViewExpandLevelMini = false;
        }
    }

    /**
     * Runs without a state guard: it animates from the end height (if level 1 is open) or the
     * middle height down to the fold height, whatever the current state.
     */
    private void collapseToMini() {
        mapHolder.hideInfoWindow();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(isBottomViewExpandLevel1 ? endAnimatorHeight : middleAnimatorHeight, foldListAnimatorHeight);
        // As in toggleExpandLevel0, the duration is chosen before level 1 is cleared below.
        valueAnimator.setDuration(isBottomViewExpandLevel1 ? animatorLevel1Duration : animatorLevel0Duration);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animator0Listener != null) {
                    animator0Listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After folding, the arrow bar stays visible as the handle for reopening, and the
                // fold text is hidden.
                arrowLayout.setVisibility(VISIBLE);
                arrowIV.setImageResource(R.drawable.gs_map_hotel_arrow_up);
                foldListText.setVisibility(INVISIBLE);
                if (animator0Listener != null) {
                    animator0Listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (animator0Listener != null) {
                    animator0Listener.onAnimationCancel(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (animator0Listener != null) {
                    animator0Listener.onAnimationRepeat(animation);
                }
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = (Integer) animation.getAnimatedValue();
                setLayoutParams(layoutParams);
                if(animator0UpdateListener != null) {
                    animator0UpdateListener.onAnimationUpdate(animation);
                }
            }
        });
        // All three flags are set before the animation starts, so the mini state holds during the
        // animation.
        isBottomViewExpandLevel0 = false;
        isBottomViewExpandLevel1 = false;
        isBottomViewExpandLevelMini = true;
        valueAnimator.start();

        // In the mini state a tap on the arrow bar reopens level 0. This works because level 0 is
        // false, so the toggle's guard passes.
        arrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                toggleExpandLevel0(true);
            }
        });
    }

    /**
     * Builds a new list on each call, in itemList order, holding every item that reports itself
     * selected; it is empty when none is.
     */
    public List<GSMapRightPluginItem> getOpenedTypes() {
        List<GSMapRightPluginItem> result = new ArrayList<GSMapRightPluginItem>();
        for (GSMapRightPluginItem item : itemList) {
            if (item.isSelected()) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * ORs together the flags of the selected items; the result is 0 when nothing is selected.
     */
    public int getOpenedTypesFlags() {
        int flag = 0;
        List<GSMapRightPluginItem> items = getOpenedTypes();
        for (GSMapRightPluginItem item : items) {
            flag |= item.getFlags();
        }
        return flag;
    }

    //开始位子高度
    public int getStartAnimatorHeight() {
        return startAnimatorHeight;
    }

    //列表高度
    public int getMiddleAnimatorHeight() {
        return middleAnimatorHeight;
    }

    //屏幕高度-80dp-状态栏。 接近最大高度
    public int getEndAnimatorHeight() {
        return endAnimatorHeight;
    }

    //折叠高度
    public int getEndAnimatorMiniHeight() {
        return foldListAnimatorHeight;
    }

    /**
     * Each request callback first clears all masks and then shows a state view only when a
     * selected category still has no entities.
     */
    public void onRequestStart() {
        frameLayout4Loading.hideAllMask();
        if(isEmptyAndOpened()) {
            frameLayout4Loading.showLoadingView();
        }
    }

    public void onRequestFailure() {
        frameLayout4Loading.hideAllMask();
        if(isEmptyAndOpened()) {
            frameLayout4Loading.showExceptionView(0);
        }
    }

    /**
     * True as soon as one selected item has an empty entity list; false when nothing is selected
     * or every selected item has data.
     */
    public boolean isEmptyAndOpened(){
        boolean isEmptyAndOpened = false;
        for(GSMapRightPluginItem item : itemList){
            if(item.isSelected() && item.getEntities().isEmpty()){
                isEmptyAndOpened = true;
                break;
            }
        }
        return isEmptyAndOpened;
    }

    /**
     * After a successful request, a selected category left empty shows the no-data view instead of
     * its empty list.
     */
    public void onRequestSuccess() {
        frameLayout4Loading.hideAllMask();
        if(isEmptyAndOpened()) {
            frameLayout4Loading.showNoDataView();
        }
    }
}
