/* Host stand-in: how the host map activity sets up its map (centre, zoom, gestures and controls). */
package ctrip.base.logical.util.map;

public class CtripBaiduMapParamModel {
    public double mTargetLatitude;
    public double mTargetLongitude;
    public float mZoom = 14f;
    public boolean mNeedZoomGestures = true;
    public boolean mNeedScrollGestures = true;
    public boolean mNeedRotateGestures = true;
    public boolean mNeedOverlookGestures = true;
    public boolean mNeedCompass = true;
    public boolean mNeedMapPoi = true;
    public boolean mShowZoomControls = true;
    public boolean mShowScale = true;
}
