/*
 * Reads the "CTDestConfig" mobile config category and binds its JSON to a DestinationConfig. When
 * the category is absent or parses to null, it returns an empty default config instead.
 */
package ctrip.android.destination.view.common;

import com.alibaba.fastjson.JSON;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

public class DestinationConfigHelper {

    private static final String DESTINATION_CONFIG = "CTDestConfig";

    public static DestinationConfig getDestinationConfig() {
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel =
                CtripMobileConfigManager.getMobileConfigModelByCategory(DESTINATION_CONFIG);
        DestinationConfig config = null;
        if (mobileConfigModel != null) {
            // The config is parsed again on every call; nothing is cached.
            config = JSON.parseObject(mobileConfigModel.configJSON().toString(), DestinationConfig.class);
        }
        if (config == null) {
            config = new DestinationConfig();
        }
        return config;
    }


}
