/*
 * Keeps a static, mutable map from request identifiers to custom timeouts in milliseconds, filled
 * when the class first loads.
 */
package ctrip.android.destination.sender.destination.common;

import java.util.HashMap;

public class RequestConfig {

    /**
     * 自定义请求超时时间
     * key:请求标识
     * value:超时时间(ms)
     */
    public static HashMap<String, Integer> requestMap = new HashMap<String, Integer>() {
        {
            put("22021901", 5000);
            put("22022801", 5000);
        }
    };

}
