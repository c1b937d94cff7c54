/* Host stand-in: one marker (with its optional bubble) to add to the host map in a batch. */
package ctrip.android.map;

public class CMapMarkerBean {
    public CtripMapMarkerModel markerModel;
    public CtripMapMarkerModel bubbleModel;
    public CMapMarkerCallback<CMapMarker> markerCallback;
    public CMapMarkerCallback<CMapMarker> bubbleCallback;
    public boolean needShowBubbleImmediately;
    public boolean isAddWithAnimation;
    /** The marker keeps its bubble (shown or hidden) when the marker is updated. */
    public boolean disableResetBubbleWhileMarkerUpdate;
}
