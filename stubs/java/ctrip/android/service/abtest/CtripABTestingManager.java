/* Host stand-in: the host's A/B test service. An experiment's version comes from the setting
   host.abtest.<experiment code> (a system property); an experiment with no setting has no result,
   as when the service has not answered. */
package ctrip.android.service.abtest;

import java.util.Map;

public class CtripABTestingManager {
    private static final CtripABTestingManager instance = new CtripABTestingManager();

    public static CtripABTestingManager getInstance() {
        return instance;
    }

    /** The version this user sees in the experiment, or null when there is none. */
    public CtripABTestResultModel getABTestResultModelByExpCode(String expCode, Map<String, String> extra) {
        String version = System.getProperty("host.abtest." + expCode);
        if (version == null) {
            return null;
        }
        CtripABTestResultModel model = new CtripABTestResultModel();
        model.expVersion = version;
        return model;
    }

    public static class CtripABTestResultModel {
        public String expVersion;
    }
}
