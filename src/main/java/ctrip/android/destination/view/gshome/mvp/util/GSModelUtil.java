/*
 * Two null-safe checks over a GSHomeModel, each answering whether the cached model can be shown as
 * it is.
 */
package ctrip.android.destination.view.gshome.mvp.util;

import ctrip.android.destination.view.gshome.mvp.GSHomeModel;

/** Whether a cached home model holds what a mode's page needs, or the page must be loaded first. */
public class GSModelUtil {

    /** The travelling page needs the city the server answered for. */
    public static boolean hasTravelData(GSHomeModel model) {
        // A district id of 0 or less counts as no city.
        return model != null && model.getCityFromServer() != null && model.getCityFromServer().districtID > 0;
    }

    /** The residence page needs at least one list of destinations. */
    public static boolean hasResidenceData(GSHomeModel model) {
        // Any one non-empty list of the four is enough.
        return model != null && (!model.getDomesticData().isEmpty() || !model.getOverSeaData().isEmpty()
                || !model.getAroundData().isEmpty() || !model.getRecommendDestinationsData().isEmpty());
    }
}
