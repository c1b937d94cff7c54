/* Vendor stand-in (Baidu map SDK): the map view. A plain view over its BaiduMap: it draws the lines,
   markers and info window at their projected places on a blank ground, turns a tap into a marker or map
   click and a drag into a move of the map. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LogoPosition logoPosition;
    private boolean scaleControlShown;
    private boolean zoomControlsShown;
    private float downX, downY;
    private boolean dragging;
    private InfoWindow infoWindow;

    public MapView(Context context) {
        this(context, new BaiduMapOptions());
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this, new BaiduMapOptions());
        init(new BaiduMapOptions());
    }

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        map = new BaiduMap(this, options == null ? new BaiduMapOptions() : options);
        init(options == null ? new BaiduMapOptions() : options);
    }

    private void init(BaiduMapOptions options) {
        setWillNotDraw(false);
        setClickable(true);
        logoPosition = options.logoPosition;
        scaleControlShown = options.scaleControlEnabled;
        zoomControlsShown = options.zoomControlsEnabled;
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty in this stub, unlike the Baidu SDK, whose onResume and onPause resume and pause the
     * map's drawing.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        // Only clears the overlays here; in the SDK, onDestroy also releases the map's own
        // resources.
        map.clear();
    }

    /**
     * Only stores the flag: this stub draws no scale bar or zoom buttons, unlike the SDK, which
     * shows or hides them.
     */
    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /**
     * The logo is never drawn here, so the position is only stored; the SDK places its logo there.
     */
    public void setLogoPosition(LogoPosition position) {
        logoPosition = position;
    }

    /** A view-made info window is a child of this view, placed above its point; an image one is drawn. */
    void showInfoView(InfoWindow window) {
        if (infoWindow != null && infoWindow.view != null) {
            removeView(infoWindow.view);
        }
        infoWindow = window;
        if (window != null && window.view != null) {
            if (window.view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) window.view.getParent()).removeView(window.view);
            }
            addView(window.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null && infoWindow.view != null && infoWindow.position != null) {
            Point p = map.getProjection().toScreenLocation(infoWindow.position);
            int[] pad = map.padding();
            int w = infoWindow.view.getMeasuredWidth(), h = infoWindow.view.getMeasuredHeight();
            int x = p.x + pad[0] - w / 2, y = p.y + pad[1] + infoWindow.yOffset - h;
            infoWindow.view.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        map.onViewAttached();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A flat colour with no map tiles, unlike the SDK's MapView, which draws the map itself
        // beneath the overlays.
        canvas.drawColor(0xfff3f1ec);
        Projection projection = map.getProjection();
        int[] pad = map.padding();
        for (Overlay overlay : map.getOverlays()) {
            if (!overlay.visible) continue;
            if (overlay instanceof Polyline) {
                Polyline line = (Polyline) overlay;
                // Every line is drawn solid here, whatever its dottedLine flag; the SDK draws a
                // dotted line dashed.
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width);
                Point last = null;
                for (LatLng point : line.points) {
                    Point p = projection.toScreenLocation(point);
                    if (last != null) {
                        canvas.drawLine(last.x + pad[0], last.y + pad[1], p.x + pad[0], p.y + pad[1], paint);
                    }
                    last = p;
                }
            } else if (overlay instanceof Marker && ((Marker) overlay).icon != null) {
                Marker marker = (Marker) overlay;
                Bitmap icon = marker.icon.getBitmap();
                Point p = projection.toScreenLocation(marker.position);
                canvas.drawBitmap(icon, p.x + pad[0] - icon.getWidth() * marker.anchorX,
                        p.y + pad[1] - icon.getHeight() * marker.anchorY, null);
            }
        }
        for (InfoWindow window : map.getAllInfoWindows()) {
            BitmapDescriptor image = window.bitmap;
            if (image != null && window.position != null) {
                Point p = projection.toScreenLocation(window.position);
                Bitmap bitmap = image.getBitmap();
                canvas.drawBitmap(bitmap, p.x + pad[0] - bitmap.getWidth() / 2f, p.y + pad[1] + window.yOffset - bitmap.getHeight(), null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.onTouch(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (dragging || Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragging = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    Projection projection = map.getProjection();
                    Point center = projection.toScreenLocation(map.getMapStatus().target);
                    LatLng target = projection.fromScreenLocation(new Point(center.x - (int) (event.getX() - downX),
                            center.y - (int) (event.getY() - downY)));
                    map.changeStatus(MapStatusUpdateFactory.newLatLng(target), BaiduMap.OnMapStatusChangeListener.REASON_GESTURE);
                } else {
                    map.onTap((int) event.getX(), (int) event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
