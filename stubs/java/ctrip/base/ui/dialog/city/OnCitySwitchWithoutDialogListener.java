/* Host stand-in: what the host's city switcher hands back once it has located the user. */
package ctrip.base.ui.dialog.city;

import ctrip.android.location.CTCtripCity;

public interface OnCitySwitchWithoutDialogListener {
    /** The outcome of locating: the district the host recommends for the place, or none. */
    class Result {
        private final CTCtripCity.RecommendPosition recommendMapPosition;

        public Result(CTCtripCity.RecommendPosition recommendMapPosition) {
            this.recommendMapPosition = recommendMapPosition;
        }

        public CTCtripCity.RecommendPosition getRecommendMapPosition() {
            return recommendMapPosition;
        }
    }

    void onHandleFinished(Result result);
}
