/* Host stand-in: the host's marketing data centre; the page-performance log goes to the tracking
   agent. */
package ctrip.business.market;

import com.ctrip.ubt.mobile.UBTMobileAgent;

import java.util.HashMap;
import java.util.Map;

public class MarketData {
    private static final MarketData instance = new MarketData();

    public static MarketData Instance() {
        return instance;
    }

    /** Records that a bundle's page opened. */
    public void logMarketPagePerformance(String bundle, String pageCode, Map<String, ?> extra) {
        Map<String, Object> data = new HashMap<>();
        if (extra != null) {
            data.putAll(extra);
        }
        data.put("bundle", bundle);
        UBTMobileAgent.getInstance().record("market", pageCode, data);
    }
}
