/*
 * Lazily created singleton holding one IOneCallBack slot; register replaces any stored callback,
 * unRegister empties it, and getCallBack returns the current one, or null when none is registered.
 */
package ctrip.android.destination.view.support.callback;

public class CallbackInjector {
    /**
     * volatile so the double-checked creation in getInstance cannot publish a partly constructed
     * instance to another thread.
     */
    private volatile static CallbackInjector instance;

    private IOneCallBack callBack = null;

    public static CallbackInjector getInstance() {
        if (instance == null) {
            synchronized (CallbackInjector.class) {
                // Second check inside the lock, because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new CallbackInjector();
                }
            }
        }
        return instance;
    }

    public void register(IOneCallBack callBack) {
        this.callBack = callBack;
    }

    public void unRegister() {
        if (this.callBack != null) {
            this.callBack = null;
        }
    }

    public IOneCallBack getCallBack() {
        return this.callBack;
    }

}
