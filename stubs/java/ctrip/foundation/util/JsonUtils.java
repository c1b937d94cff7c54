/* Host stand-in: the host's JSON helper, over fastjson. */
package ctrip.foundation.util;

import com.alibaba.fastjson.JSON;

public class JsonUtils {
    /** The JSON text of an object (its getters and public fields); null gives "null". */
    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
