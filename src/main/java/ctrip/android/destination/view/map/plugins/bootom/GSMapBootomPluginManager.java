/*
 * Binds a ViewPager of bottom cards to the map holder. bindViewPager installs the adapter, a touch
 * listener and a page-change listener, then sets the starting visibility from the holder's plugin
 * state. A page selection highlights its entity's marker and records it as the latest clicked
 * entity. The holder's marker-clicked flag is cleared by touches and after each selection, and it
 * keeps the map from recentring when a marker tap drove the change. refreshData rebuilds the
 * shared bottom list and returns to the previously shown entity, so it and scrollToEntity need
 * bindViewPager to have run first.
 */
package ctrip.android.destination.view.map.plugins.bootom;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.map.IMapHolder;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginItem;

/**
 * 关于底部卡片 HIDE,SHOW 参数浮层的业务相关的实现
 */
public class GSMapBootomPluginManager {

    /**
     * Both fields are set only by bindViewPager and stay null until it runs; setVisible alone
     * checks for null.
     */
    protected PagerAdapter adapter;
    protected ViewPager viewPager;

    protected IMapHolder mapHolder;


    public void bindViewPager(@NonNull final IMapHolder mapHolder, @NonNull final ViewPager viewPager) {
        this.viewPager = viewPager;

        this.mapHolder = mapHolder;

        // Up to five pages on each side of the current one stay alive, with a 10-pixel gap between
        // pages.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setPageMargin(10);
        // The same instance is kept in the field so refreshData can notify it after rebuilding the
        // list.
        PagerAdapter adapterOriginal = this.adapter = new GSMapBootomAdapter(viewPager.getContext(), mapHolder);

        //设置监听器, 当触摸viewpager是,需要认为是点击的不是后方的mark
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the cards means the next page change is not a marker tap. Returning
                // false leaves the swipe to the pager.
                mapHolder.setMarkerClicked(false);

                return false;
            }
        });

        //设置监听器, 底部卡片滑动到哪个item时,将该item对应的marker设为选中
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Positions come from the adapter, which counts this same list, so the index is
                // within range.
                GSMapItemBIZEntity itemEntity = mapHolder.getBootomDataList().get(position);

                // If the selected card already matches the latest clicked marker, for example
                // because a marker tap set it first, it is not highlighted again.
                if (itemEntity != null && !itemEntity.equals(mapHolder.getLatestClickedMarkerEntity())) {

                    //重置上次选中的点
                    if (mapHolder.getLatestClickedMarkerEntity() != null && !mapHolder.getLatestClickedMarkerEntity().isMainPoi()) {
                        // Main POI markers keep their icon, and only other markers are switched
                        // back to unselected.
                        mapHolder.getLatestClickedMarkerEntity().resetMarkerIcon(false);
                    }

                    itemEntity.resetMarkerIcon(true);

                    mapHolder.setLatestClickedMarkerEntity(itemEntity);

                    // The map recentres only when the holder allows it and a marker tap did not
                    // cause this selection.
                    if (mapHolder.isEnableClickBottomCardItemToMoveToMapCenter() && !mapHolder.isMarkerClicked()) {
                        mapHolder.setMapItemsCenter(itemEntity);
                    }
                }

                // The flag is cleared after every selection, so a marker tap affects just one page
                // change.
                mapHolder.setMarkerClicked(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(adapterOriginal);

        //设置底部卡片是否显示
        switch (mapHolder.getBootomPluginState()) {
            // HIDE and any other state hide the strip. SHOW displays it only when there is at
            // least one card.
            case HIDE:
            default:
                setVisible(false);
                break;
            case SHOW:
                setVisible(mapHolder.getBootomDataList().size() > 0);
                break;
        }

    }

    public void refreshData(GSMapRightPluginItem... items){

        // In HIDE state the list is left as it is and the strip is not touched.
        if (GSMapBootomPluginState.HIDE.equals(mapHolder.getBootomPluginState())) {
            return;
        }

        GSMapItemBIZEntity latestItemEntity = null;

        //保存当前checked的marker,刷新后让viewpager滑动到该marker对应的位置
        int currentItem = viewPager.getCurrentItem();
        // The entity on the current page is captured before the list is cleared, so the pager can
        // return to it afterwards.
        if (currentItem >= 0 && viewPager.getCurrentItem() < this.mapHolder.getBootomDataList().size()) {
            latestItemEntity = this.mapHolder.getBootomDataList().get(currentItem);
        }

        //底部卡片数据源更新
        //noinspection unchecked
        this.mapHolder.getBootomDataList().clear();
        // The new list is the initial entries followed by the entities of each selected item, in
        // argument order. For example, 3 initial entries plus one selected item with 2 entities
        // gives 5 cards.
        this.mapHolder.getBootomDataList().addAll(this.mapHolder.getInitialDataList());

        if (null != items && items.length > 0) {

            //主图数据源+右侧勾选的浮层数据 合并
            for (GSMapRightPluginItem item : items) {
                if (item.isSelected()) {
                    this.mapHolder.getBootomDataList().addAll(item.getEntities());
                }
            }
        }

        this.adapter.notifyDataSetChanged();

        // If the remembered entity is no longer in the list, the pager goes to page 0.
        scrollToEntity(latestItemEntity);

        setVisible(this.mapHolder.getBootomDataList().size() > 0);
    }

    public void scrollToEntity(GSMapItemBIZEntity entity) {
        if (null != entity) {
            int index = this.mapHolder.getBootomDataList().indexOf(entity);
            // indexOf returns -1 for an entity that is absent, and that falls back to the first
            // page.
            if (index < 0 || index > this.adapter.getCount()) {
                index = 0;
            }
            this.viewPager.setCurrentItem(index, true);
        }
    }


    public void setVisible(boolean visible) {

        if (this.viewPager != null) {
            this.viewPager.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
