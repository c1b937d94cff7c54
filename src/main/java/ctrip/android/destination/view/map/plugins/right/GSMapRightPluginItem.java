/*
 * Represents one toggle button in the map's right column for one POI type and keeps the entities
 * drawn for it. bindView stores the holder, context and icons and installs the click handler. The
 * handler flips selection, redraws or clears this item's markers, updates the icon and then tells
 * the holder. getFlags turns the type into a request bit that depends on the holder's map
 * processor and oversea state, and the manager ORs these bits across selected items. Incoming
 * entities are kept only if they are new, absent from the holder's initial list, and either main
 * POIs or arriving while the item is selected.
 */
package ctrip.android.destination.view.map.plugins.right;

import android.content.Context;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.map.GSMapProcessor;
import ctrip.android.destination.view.map.IMapHolder;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图的webview的右下角的图标位置selectedIconRes,  unselectedIconRes
 */
public class GSMapRightPluginItem {

    /**
     * Kept across deselection: clearMarks removes markers but not these entries, so reselecting
     * redraws them.
     */
    @DrawableRes
    protected List<GSMapItemBIZEntity> entities = new ArrayList<>();//保存选中item后请求到在地图上画的点
    /**
     * The manager matches this against the holder's hide and auto-request id lists.
     */
    protected int id;
    protected GSMapRightPluginType type;
    protected int selectedIconRes;
    @IdRes
    protected int viewId = 0;
    protected boolean selected = false;
    protected int unselectedIconRes;
    protected IMapHolder mapHolder;
    protected boolean hidden = false;
    protected ImageView imageView = null;
    protected Context context;

    protected GSMapRightPluginItem() {
    }

    public GSMapRightPluginItem(int enumIndex, GSMapRightPluginType type) {
        this.id = enumIndex;
        this.type = type;
    }

    /**
     * 绑定图标控件与选中/未选中图标
     */
    public GSMapRightPluginItem bindView(@NonNull final IMapHolder holder, @NonNull ImageView imageView, @DrawableRes int selectedIconRes,
                                         @DrawableRes int unselectedIconRes, @NonNull final String traceName) {
        // Until this runs, mapHolder and context are null, so getFlags and addEntities cannot be
        // used and drawEntities draws nothing.
        this.imageView = imageView;
        viewId = imageView.getId();
        this.selectedIconRes = selectedIconRes;
        this.unselectedIconRes = unselectedIconRes;
        context = imageView.getContext();
        mapHolder = holder;

        this.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write(traceName);
                setSelectedAndRefresh(!isSelected());
                GSMapRightPluginItem.this.imageView.setImageResource(isSelected() ? GSMapRightPluginItem.this.selectedIconRes : GSMapRightPluginItem.this.unselectedIconRes);
                // The holder hears the new state only after markers have been drawn or cleared for
                // it.
                holder.onCallbackAfterRightPluginTypeClicked(GSMapRightPluginItem.this, isSelected());
            }
        });
        // Shows a selection made before binding, since applySelectedImage skips the icon while
        // imageView is null.
        imageView.setImageResource(isSelected() ? selectedIconRes : unselectedIconRes);

        return this;
    }

    public int getId() {
        return id;
    }

    public GSMapRightPluginType getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelectedAndRefresh(boolean selected) {
        // Stores the state first, so the isSelected check below reads the new value.
        applySelectedImage(selected);
        //目前逻辑是:选中和关闭时主动调用接口
        if (!isSelected()) {
            clearMarks();
        } else {
            drawEntities();
        }
        // The bottom list is reset only when this item has entities, so toggling an empty item
        // leaves it untouched.
        if (!entities.isEmpty())
            mapHolder.resetBottomDataList();
    }

    /**
     * Changes the state and icon only; markers and the bottom list are left as they are.
     */
    public void applySelectedImage(boolean selected) {
        this.selected = selected;
        if (imageView != null)
            imageView.setImageResource(this.selected ? selectedIconRes : unselectedIconRes);
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        // GONE frees the layout space, and the manager's expand animation skips hidden items when
        // spacing the rest.
        if (imageView != null)
            imageView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }


    /**
     * Bits differ per processor. On a hotel map a domestic RESTAURANT gives 1 and an oversea one
     * gives 2048, while other maps give 8. Types without a case give 0, so HOTEL adds nothing to
     * the manager's mask on a hotel map and TRANSPORT adds nothing on other maps.
     */
    public int getFlags() {
        switch (mapHolder.getMapProcessor()) {
            case HOTEL:
                switch (type) {
                    case RESTAURANT://美食
                        return mapHolder.isOversea() ? 2048 : 1;
                    case SHOPPING://购物
                        return mapHolder.isOversea() ? 8192 : 2;
                    case SIGHT://景点
                        return mapHolder.isOversea() ? 512 : 16;
                    case FUNNY://玩乐
                        return mapHolder.isOversea() ? 4096 : 4;
                    case TRANSPORT://交通
                        return mapHolder.isOversea() ? 256 : 128;
                    default:
                        return 0;
                }
            default:
                switch (type) {
                    case RESTAURANT://美食
                        return 8;
                    case HOTEL://酒店
                        return 32;
                    case SHOPPING://购物
                        return 2;
                    case SIGHT://景点
                        // Within the non-hotel set only SIGHT depends on the processor: 128 for
                        // LAND_TICKET, otherwise 1.
                        return mapHolder.getMapProcessor() == GSMapProcessor.LAND_TICKET ? 128 : 1;
                    case FUNNY://玩乐
                        return 4;
                    case TRANSPORT://交通
                        return 0;//陆地暂时不管，其他传0即可
                    default:
                        return 0;
                }
        }
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public boolean equals(Object o) {
        // Falls back to Object identity, so list lookups of plugin items match only the same
        // instance.
        return super.equals(o);
    }

    public void drawEntities() {
        if (context != null && entities != null && entities.size() > 0) {
            // Oversea maps draw the whole list in one call; domestic maps draw one entity at a
            // time and skip non-main items while deselected.
            if (mapHolder.isOversea()) {
                mapHolder.drawMarkers(context, entities);
            } else {
                for (GSMapItemBIZEntity entity : entities) {
                    if (isSelected() || entity.isMainPoi())
                        mapHolder.drawMarker(context, entity);
                }
            }
        }
    }

    /**
     * 新增坐标
     */
    public void addEntities(@Nullable List<GSMapItemBIZEntity> items) {
        if (items != null && items.size() > 0) {
            // Oversea items are filtered into entities, but the holder is asked to draw the full
            // incoming list in one call. Domestic items go through addEntity, which draws only
            // what it keeps.
            if (mapHolder.isOversea())
            {
                for (GSMapItemBIZEntity entity : items) {
                    if (!entities.contains(entity) && !mapHolder.getInitialDataList().contains(entity)) {
                        if (entity.isMainPoi() || isSelected()) {
                            entities.add(entity);
                        }
                    }
                }
                mapHolder.drawMarkers(context, items);
            } else {
                for (GSMapItemBIZEntity entity : items) {
                    addEntity(entity);
                }
            }
        }
    }

    /**
     * 新增坐标
     */
    protected void addEntity(@NonNull GSMapItemBIZEntity item) {
        // contains relies on the entity's equals, so an item equal to one already kept, or to one
        // in the holder's initial list, is neither stored nor drawn again.
        if (context != null && !entities.contains(item) && !mapHolder.getInitialDataList().contains(item)) {
            if (item.isMainPoi() || isSelected()) {
                entities.add(item);
                mapHolder.drawMarker(context, item);
            }
        }
    }

    public void clearMarks() {
        // Does nothing before bindView, since mapHolder is still null.
        if (mapHolder != null) mapHolder.clearMarks(this);
    }

    /**
     * Returns the live list, so changes made by callers change what this item redraws.
     */
    public List<GSMapItemBIZEntity> getEntities() {
        return entities;
    }
}
