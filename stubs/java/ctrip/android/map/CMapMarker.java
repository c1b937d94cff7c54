/* Host stand-in: a marker placed on the host map view. It is a Baidu marker overlay on the map (so a test
   reads it back from the map's overlays), with its model, its bubble and its callback. */
package ctrip.android.map;

import android.os.Bundle;

import com.baidu.mapapi.map.Marker;

public class CMapMarker {
    public CtripMapMarkerModel mParamsModel;
    public boolean mIsBubbleShowing;
    private CMapMarker bubble;
    private final CtripUnitedMapView owner;
    private Marker overlay;
    CMapMarkerCallback<CMapMarker> callback;

    /** For the SDK map views' own markers (CBaiduMarker), which no united map view owns. */
    protected CMapMarker() {
        this(null, null, null);
    }

    CMapMarker(CtripUnitedMapView owner, CtripMapMarkerModel model, CMapMarkerCallback<CMapMarker> callback) {
        this.owner = owner;
        this.mParamsModel = model;
        this.callback = callback;
    }

    void attach(Marker overlay) {
        this.overlay = overlay;
        Bundle info = new Bundle();
        info.putInt("cmapmarker", System.identityHashCode(this));
        overlay.setExtraInfo(info);
    }

    public Marker getOverlay() {
        return overlay;
    }

    public CtripMapMarkerModel getParamsModel() {
        return mParamsModel;
    }

    public CMapMarker getBubble() {
        return bubble;
    }

    public void setBubble(CMapMarker bubble) {
        this.bubble = bubble;
    }

    public boolean isShowing() {
        return overlay != null && !overlay.isRemoved() && overlay.isVisible();
    }

    public boolean isSelected() {
        return mParamsModel != null && mParamsModel.isSelected;
    }

    public boolean isBubbleShowing() {
        return bubble != null && mIsBubbleShowing;
    }

    public void showBubbleV2(boolean animate) {
        if (bubble != null) {
            mIsBubbleShowing = true;
            if (bubble.overlay != null) {
                bubble.overlay.setVisible(true);
            }
        }
    }

    public void hideBubbleV2() {
        mIsBubbleShowing = false;
        if (bubble != null && bubble.overlay != null) {
            bubble.overlay.setVisible(false);
        }
    }

    public void hideBubble() {
        hideBubbleV2();
    }

    public void updateSelectedStatus(boolean selected) {
        if (mParamsModel != null) {
            mParamsModel.isSelected = selected;
        }
        if (overlay != null) {
            overlay.setZIndex(selected ? 1 : 0);
        }
    }

    public void setToTop() {
        if (overlay != null) {
            overlay.setToTop();
        }
    }

    public void remove() {
        if (bubble != null) {
            bubble.remove();
        }
        if (overlay != null) {
            overlay.remove();
        }
        if (owner != null) {
            owner.forget(this);
        }
    }

    void click() {
        if (callback != null) {
            callback.onMarkerClick(this);
        }
    }
}
