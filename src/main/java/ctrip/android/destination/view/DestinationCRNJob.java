/*
 * Single entry point through which CRN calls native code, kept as one lazily created instance.
 * handleCRNAction stores a message id for a district through AuxiliayUtils, reads it back and
 * reports the outcome to the caller's listener.
 */
package ctrip.android.destination.view;

import ctrip.android.destination.view.gshome.mvp.util.AuxiliayUtils;
import ctrip.business.bus.BusObject;

import java.util.HashMap;

/**
 * CRN调用native方法的统一入口
 * 使用静态内部类实现单例
 */

public class DestinationCRNJob {
    private DestinationCRNJob() {
    }

    public static DestinationCRNJob getInstance() {
        // The holder class loads on the first call here, so INSTANCE is created lazily and only
        // once.
        return InstanceHolder.INSTANCE;
    }

    public void handleCRNAction(BusObject.AsyncCallResultListener asyncCallResultListener, String functionName, HashMap<String, Object> params) {
        if ("handleSetWeChatMessageID".equalsIgnoreCase(functionName)) {
            // A missing key becomes 0. A present value is turned into a string and then parsed, so
            // 12 and "12" both give 12.0.
            double messageId = params.get("messageId") == null ? 0 : Double.parseDouble(String.valueOf(params.get("messageId")));
            double districtId = params.get("districtId") == null ? 0 : Double.parseDouble(String.valueOf(params.get("districtId")));
            AuxiliayUtils.changeMessageId(districtId, messageId);
            // The stored value is read back to confirm the write. A match returns a null error
            // with the stored id; anything else returns an error message with -1.
            if (AuxiliayUtils.getMessageIdByDistrictId(districtId) == messageId) {
                asyncCallResultListener.asyncCallResult(null, new Object[]{AuxiliayUtils.getMessageIdByDistrictId(districtId)});
            } else {
                asyncCallResultListener.asyncCallResult("save action failed", new Object[]{-1});
            }
        }
    }

    private static class InstanceHolder {
        private static final DestinationCRNJob INSTANCE = new DestinationCRNJob();
    }

    public interface CRNFunction {

    }
}
