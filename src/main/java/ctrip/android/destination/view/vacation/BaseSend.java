/*
 * Holds the callback interfaces shared by the senders; CallBackObject reports success plus one
 * result object.
 */
package ctrip.android.destination.view.vacation;

public abstract class BaseSend {
    /**
     * 回调处理
     *
     */
    public  interface  CallBack {

    }

    /**
     * 回调处理
     *
     */
    public  interface  CallBackObject {

        public void onResult(boolean state, Object resultObj);
    }
}
