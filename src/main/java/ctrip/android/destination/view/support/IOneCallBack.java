/*
 * A single no-argument callback that passes and returns nothing.
 */
package ctrip.android.destination.view.support;

public abstract interface IOneCallBack
{
    public abstract void callBack();
}
