/* Host stand-in: a bundle's handler for the business jobs that H5 pages ask for by code. */
package ctrip.android.view.h5.plugin;

import org.json.JSONObject;

import ctrip.android.view.h5.view.H5Fragment;

public abstract class H5BusinessJob {

    public enum eBusinessResultCode {
        BusinessResultCode_Sucess,
        BusinessResultCode_Faild
    }

    /** Gets the job's answer back to the page. */
    public interface BusinessResultListener {
        void businessResult(eBusinessResultCode code, JSONObject result, String error);
    }

    public abstract void doBusinessJob(String jobCode, H5Fragment h5Fragment, JSONObject params,
            BusinessResultListener listener);
}
