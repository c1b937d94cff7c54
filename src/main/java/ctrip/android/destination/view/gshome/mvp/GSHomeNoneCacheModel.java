/*
 * Holds the home-screen data that is not cached, filled from two GPS-based district responses.
 * setDistrictMainResidenceWithGpsResponse copies the flight recommendations and their title, the
 * nearby-district count and list, and the notification flag, then turns the first selected travel
 * entry into the daily-best item. setDistrictMainTravelingWithGpsResponse only converts the
 * related district list through GSHomeConverter. Every field starts as an empty list, empty
 * string, fresh sub-model, false or -1, so readers see these defaults until a response arrives.
 * Getters return the stored references themselves, not copies.
 */
package ctrip.android.destination.view.gshome.mvp;

import ctrip.android.destination.business.districtEx.DistrictMainResidenceWithGpsResponse;
import ctrip.android.destination.business.districtEx.DistrictMainTravelingWithGpsResponse;
import ctrip.android.destination.business.districtEx.model.BasicDistrictInfoModel;
import ctrip.android.destination.business.districtEx.model.RecommendFlightInfoModel;
import ctrip.android.destination.business.districtEx.model.TravelInfoV64Model;
import ctrip.android.destination.view.gshome.mvp.submodels.GSDailyBestModel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSResidenceHeadModel;
import ctrip.android.destination.view.gshome.mvp.submodels.RelativeModel;
import ctrip.android.destination.view.gshome.mvp.util.GSHomeConverter;

import java.util.ArrayList;
import java.util.List;

public class GSHomeNoneCacheModel {

    ArrayList<RecommendFlightInfoModel> recommendFlightInfoModels = new ArrayList<>();
    String recommendFlightsTitle = "";

    int aroundCount = 0;
    ArrayList<BasicDistrictInfoModel> aroundData = new ArrayList<>();
    GSDailyBestModel dailyBestData = new GSDailyBestModel();

    List<RelativeModel> relatedDestinations = new ArrayList<>();
    GSResidenceHeadModel headModel = new GSResidenceHeadModel();

    boolean isRDList = false ;
    /**
     * Starts at -1 and changes only through setOrderId; nothing else in this class reads or writes
     * it.
     */
    int orderId = -1;
    boolean hasNewNotify = false;





    /**
     * The response must be non-null because its fields are read directly. Each field is
     * overwritten with the response's own value, so a null list or title in the response replaces
     * the empty default with null.
     */
    public void setDistrictMainResidenceWithGpsResponse(
            DistrictMainResidenceWithGpsResponse response) {
        setRecommendFlightInfoModels(response.recommendFlightsList);
        setRecommendFlightsTitle(response.recommendFlightsTitle);

        setAroundCount(response.aroundDistrictsCount);
        setAroundData(response.aroundDistrictsList);

        setHasNewNotify(response.hasNewNotify);

        // Runs last; if the response has no selected travel entries, the earlier dailyBestData
        // stays, which is an empty GSDailyBestModel until one is parsed.
        parseDailyBestData(response);
    }

    public void setDistrictMainTravelingWithGpsResponse(
            DistrictMainTravelingWithGpsResponse response) {
        // Only relativeDistrictList is taken from the traveling response; the rest of it is
        // ignored.
        parseRelatedDestinations(response.relativeDistrictList);
    }

    public void parseRelatedDestinations(ArrayList<BasicDistrictInfoModel> districtList) {
        setRelatedDestinations(GSHomeConverter.convertRelatedDestinations(districtList));
    }

    /**
     * Only index 0 is used: a list of three entries yields a model built from the first, and the
     * other two are dropped. An empty or null list returns before any read. userInfoModel is
     * dereferenced, so that entry needs a non-null user info to reach the constructor.
     */
    public void parseDailyBestData(DistrictMainResidenceWithGpsResponse response) {
        if (response.selectedTravelList == null
                || response.selectedTravelList.size() == 0) {
            return;
        }
        TravelInfoV64Model travelModel = response.selectedTravelList.get(0);
        setDailyBestData(new GSDailyBestModel(
                travelModel.imageUrl, travelModel.subjectId, travelModel.subjectType, travelModel.authorName,
                travelModel.travelerLevel, travelModel.userInfoModel.headImgUrl, travelModel.subjectTitle
        ));
    }


    public ArrayList<RecommendFlightInfoModel> getRecommendFlightInfoModels() {
        return recommendFlightInfoModels;
    }

    public void setRecommendFlightInfoModels(
            ArrayList<RecommendFlightInfoModel> recommendFlightInfoModels) {
        this.recommendFlightInfoModels = recommendFlightInfoModels;
    }

    public String getRecommendFlightsTitle() {
        return recommendFlightsTitle;
    }

    public void setRecommendFlightsTitle(String recommendFlightsTitle) {
        this.recommendFlightsTitle = recommendFlightsTitle;
    }

    public int getAroundCount() {
        return aroundCount;
    }

    public void setAroundCount(int aroundCount) {
        this.aroundCount = aroundCount;
    }

    public ArrayList<BasicDistrictInfoModel> getAroundData() {
        return aroundData;
    }

    public void setAroundData(
            ArrayList<BasicDistrictInfoModel> aroundData) {
        this.aroundData = aroundData;
    }

    public GSDailyBestModel getDailyBestData() {
        return dailyBestData;
    }

    public void setDailyBestData(GSDailyBestModel dailyBestData) {
        this.dailyBestData = dailyBestData;
    }

    public List<RelativeModel> getRelatedDestinations() {
        return relatedDestinations;
    }

    public void setRelatedDestinations(List<RelativeModel> relatedDestinations) {
        this.relatedDestinations = relatedDestinations;
    }

    public GSResidenceHeadModel getHeadModel() {
        return headModel;
    }

    public void setHeadModel(GSResidenceHeadModel headModel) {
        this.headModel = headModel;
    }

    public boolean isRDList() {
        return isRDList;
    }

    public void setIsRDList(boolean RDList) {
        isRDList = RDList;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public boolean isHasNewNotify() {
        return hasNewNotify;
    }

    public void setHasNewNotify(boolean hasNewNotify) {
        this.hasNewNotify = hasNewNotify;
    }
}
