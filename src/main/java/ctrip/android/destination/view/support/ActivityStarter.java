/*
 * Routes activity results to a callback given per launch, rather than to one shared result
 * handler. startActivityForResult stores the callback in a process-wide registry under a fresh
 * random request code and launches with that code. The host activity must pass its results to the
 * static onActivityResult, which finds the entry, calls the callback with the caller's own
 * registerId, then removes the entry.
 */
package ctrip.android.destination.view.support;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.util.Pair;
import android.util.SparseArray;

import ctrip.foundation.util.LogUtil;

import java.util.Random;

public class ActivityStarter {
    private static final String TAG="ActivityStarter";
    private ActivityStarter() {

    }

    public interface OnActivityResultCallback{
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
    // generated request code -> (callback, caller's own request code)
    private static class CallbackRegistry{
        private static CallbackRegistry instance;
        synchronized static CallbackRegistry getInstance() {
            if(instance == null) {
                instance = new CallbackRegistry();
            }
            return instance;
        }
        private SparseArray<Pair<OnActivityResultCallback,Integer>> pendingCallbacks=new SparseArray<>();
        /**
         * Generates a code that is not already pending and stores the pair under it. More than two
         * pending entries only logs an error as a leak hint; the entry is still stored.
         */
        synchronized int register(OnActivityResultCallback callback,int registerId) {
           int requestCode = generateRequestCode();
            pendingCallbacks.put(requestCode,new Pair<OnActivityResultCallback,Integer>(callback,registerId));
            if(pendingCallbacks.size()>2) {
               LogUtil.e(TAG,String.format("ActivityStarter has %d callbacks, make sure it's not leaking.",pendingCallbacks.size()));
            }
            return requestCode;
        }

        boolean isPending(int requestCode) {
            return pendingCallbacks.indexOfKey(requestCode)>=0;
        }
        Pair<OnActivityResultCallback,Integer> getPending(int requestCode) {
            return pendingCallbacks.get(requestCode);
        }
        void unregister(int requestCode) {
            pendingCallbacks.remove(requestCode);
        }
        Integer generateRequestCode() {
            Random random=new Random();
            int code= random.nextInt(100000);
            // A first draw such as 45000 fails the check, so the loop draws again from the full
            // int range until a value in 1..32767 that is not pending comes up.
            while (!isValidRequestCode(code)) {
                code=random.nextInt();
            }
            return code;
        }
        // request codes must be positive, fit in 16 bits and not be in use
        boolean isValidRequestCode(int code) {
            return code>0 && code <=32767 && !isPending(code);
        }
    }
    public static void startActivityForResult(FragmentActivity activity, Intent intent, OnActivityResultCallback callback) {
       startActivityForResult(activity,intent,0,callback);
    }
    public static void startActivityForResult(FragmentActivity activity, Intent intent, int registerId, OnActivityResultCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback can not be null");
        }
        // The callback is registered before the launch so that the request code exists when the
        // activity is started.
        activity.startActivityForResult(intent, CallbackRegistry.getInstance().register( callback,registerId));
    }
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackRegistry registry = CallbackRegistry.getInstance();
        boolean handled=false;
        // Returns false for codes this registry did not issue, so the host can handle those
        // results itself.
        if(registry.isPending(requestCode)) {
            Pair<OnActivityResultCallback,Integer> target = registry.getPending(requestCode);
            // The callback receives registerId, not the generated code; the three-argument
            // overload passes 0. If the callback throws, unregister is skipped and the entry
            // stays.
            target.first.onActivityResult(target.second, resultCode, data);
            registry.unregister(requestCode);
            handled=true;
        }
        return handled;
    }
}
