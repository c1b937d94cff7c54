/* Host stand-in: result of drawing a route on the host map. */
package ctrip.android.map;

public interface CMapRouterCallback<T> {
    void onMapRouterCallback(boolean success, T router);

    void onMapRouterClickCallback(T router);
}
