/*
 * Keeps one shared table from request codes to a callback paired with an integer identifier.
 * register draws a free code, stores the pair and returns the code. containsKey, getCallback and
 * removeCallback then look an entry up or drop it by that code. Only register and getInstance take
 * the lock.
 */
package ctrip.android.destination.view.support;

import android.util.Pair;
import android.util.SparseArray;

import ctrip.foundation.util.LogUtil;

import java.util.Random;

class ActivityResultRegistry {

    private static ActivityResultRegistry instance;

    private SparseArray<Pair<ActivityStarter.OnActivityResultCallback, Integer>> callbacks = new SparseArray<>();

    private ActivityResultRegistry() {
    }

    static synchronized ActivityResultRegistry getInstance() {
        if (instance == null) {
            instance = new ActivityResultRegistry();
        }
        return instance;
    }

    synchronized int register(ActivityStarter.OnActivityResultCallback callback, int identifier) {
        int key = generateUniqueKey();
        callbacks.put(key, new Pair<>(callback, identifier));
        // More than two held entries is read as a sign that callbacks are not being removed, but
        // it only logs.
        if (callbacks.size() > 2) {
            LogUtil.e("ActivityStarter", String.format("ActivityStarter has %d callbacks, make sure it's not leaking.", callbacks.size()));
        }
        return key;
    }

    boolean containsKey(int key) {
        return callbacks.indexOfKey(key) >= 0;
    }

    Pair<ActivityStarter.OnActivityResultCallback, Integer> getCallback(int key) {
        return callbacks.get(key);
    }

    void removeCallback(int key) {
        callbacks.remove(key);
    }

    Integer generateUniqueKey() {
        Random random = new Random();
        int key = random.nextInt(100000);
        // The first draw is below 100000 but may exceed 0x7FFF (for example 40000), so retries
        // draw from the full int range until a positive, unused code up to 32767 turns up.
        while (!isValidKey(key)) {
            key = random.nextInt();
        }
        return key;
    }

    // 请求码须为正数、不超过 0x7FFF 且未被占用
    boolean isValidKey(int key) {
        return key > 0 && key <= 0x00007FFF && !this.containsKey(key);
    }
}
