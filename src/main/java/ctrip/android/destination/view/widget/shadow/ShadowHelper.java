/*
 * Gives views a shadow background and frees their drawing caches when the owning lifecycle stops.
 * The constructor registers the helper as a lifecycle observer. setShadowBgForView switches a view
 * to software rendering, sets a ShadowConfig as its background and records a weak reference to the
 * view. The ON_STOP handler walks those references.
 */
package ctrip.android.destination.view.widget.shadow;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShadowHelper implements LifecycleObserver {

    private static final String TAG = ShadowHelper.class.getSimpleName();
    /**
     * Weak references keep this list from holding views alive; it is created on first use and
     * entries are never removed.
     */
    private List<WeakReference<View>> views;

    public ShadowHelper(@NonNull LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public void setShadowBgForView(@NonNull View view, @Nullable ShadowConfig.Builder builder) {
        try {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            if (builder == null) {
                builder = new ShadowConfig.Builder();
            }
            ShadowConfig background = builder.builder();
            ViewCompat.setBackground(view, background);

            if (views == null) {
                views = new ArrayList<>();
            }
            views.add(new WeakReference<>(view));
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void recycleDrawingCache() {
        if (views != null && !views.isEmpty()) {
            for (WeakReference<View> viewWeakReference : views) {
                // Skips views that have already been collected.
                if (viewWeakReference != null && viewWeakReference.get() != null) {
                    // 回收cachedBitmap
                    viewWeakReference.get().destroyDrawingCache();
                }
            }
        }
    }
}
