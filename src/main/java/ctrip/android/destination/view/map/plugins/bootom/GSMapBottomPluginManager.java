/*
 * Wires a ViewPager of bottom cards to the map holder: bind builds the adapter and listeners,
 * selectItem moves the pager to a given map item, and refresh reloads after the holder's list
 * changes. Page swipes update the selected marker through the holder, and visibility follows the
 * holder's bottom plugin state. bind must run before selectItem or refresh, because they use the
 * pager, adapter and holder that bind stores.
 */
package ctrip.android.destination.view.map.plugins.bootom;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.map.IMapHolder;

import java.util.Collections;

public class GSMapBottomPluginManager {

    public PagerAdapter getAdapter() {
        return adapter;
    }

    protected PagerAdapter adapter;
    protected ViewPager pager;
    protected IMapHolder mapHolder;

    public void bind(@NonNull final IMapHolder holder, @NonNull ViewPager viewPager) {
        this.pager = viewPager;
        this.mapHolder = holder;
        int leftRightOffset = 10;
        viewPager.setOffscreenPageLimit(5);
        viewPager.setPageMargin(leftRightOffset);

        adapter = new GSMapBootomAdapter(viewPager.getContext(), holder);
        // Any touch on the pager clears the holder's marker-clicked flag; returning false leaves
        // the swipe to the pager itself.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                holder.setMarkerClicked(false);
                return false;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                holder.resetDestSelectedMarker(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setAdapter(adapter);

        //初始化底部插件的显隐
        switch (holder.getBottomPluginState()) {
            case HIDE:
                setPluginVisible(false);
                break;
            // Any state other than HIDE shows the pager only when the holder has bottom data.
            default:
                setPluginVisible(holder.getBottomDataList().size() > 0);
                break;
        }
    }

    /**
     * 底部插件：根据数据去找
     *
     * @param mapItem
     */
    public void selectItem(GSMapItemBIZEntity mapItem) {

        if (mapItem == null) {
            return;
        }
        int position = mapHolder.getBottomDataList().indexOf(mapItem);
        // A missing item (index -1) falls back to the first page.
        position = position < 0 || position > adapter.getCount() ? 0 : position;

        pager.setCurrentItem(position, true);

        // Called directly as well, because ViewPager skips onPageSelected when the target page is
        // already current.
        mapHolder.resetDestSelectedMarker(position);

    }

    public void refresh() {
        try {
            // Drops every null entry before the adapter counts items; a list that rejects removal
            // only gets its exception printed.
            mapHolder.getBottomDataList().removeAll(Collections.singleton(null));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            getAdapter().notifyDataSetChanged();
            switch (mapHolder.getBottomPluginState()) {
                case HIDE:
                    setPluginVisible(false);
                    break;
                default:
                    setPluginVisible(mapHolder.getBottomDataList().size() > 0);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setPluginVisible(boolean isVisible) {
        // GONE frees the layout space; before bind the pager is null and the call does nothing.
        if(pager!=null) {
            pager.setVisibility(isVisible?View.VISIBLE:View.GONE);
        }
    }
}
