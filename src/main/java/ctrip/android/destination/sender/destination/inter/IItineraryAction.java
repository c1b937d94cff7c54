/*
 * Declares operations whose handling class each method names through ActionBinding. Nine go to
 * ItineraryAction, covering journal details stored under string ids, temporary ids grouped by
 * TempDataType, and user-defined locations. checkUrlIsOk goes to UrlCheckAction and
 * getItineraryTotalModel to ItineraryTotalAction. Every method takes a ProcessCallback first for
 * its result.
 */
package ctrip.android.destination.sender.destination.inter;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.sender.destination.action.ItineraryAction;
import ctrip.android.destination.sender.destination.action.ItineraryTotalAction;
import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.sender.destination.core.async.ActionBinding;
import ctrip.android.destination.sender.destination.core.http.UrlCheckAction;
import ctrip.android.destination.sender.destination.core.tempdata.TempDataType;

import java.util.List;
import java.util.Map;

public interface IItineraryAction {

    /**
     * The String Id here is the same key type used by getDistrictJournalById and the map returned
     * to getAllDistrictJournal's callback.
     */
    @ActionBinding(targetClass = ItineraryAction.class)
    public void saveDistrictJournal(ProcessCallback<Boolean> callBack, String Id, DistrictJournalDetailSearchResponse model);

    @ActionBinding(targetClass = ItineraryAction.class)
    public void getDistrictJournalById(ProcessCallback<DistrictJournalDetailSearchResponse> callBack, String Id);

    @ActionBinding(targetClass = ItineraryAction.class)
    public void removeDistrictJournal(ProcessCallback<Boolean> callBack, String journalId);

    @ActionBinding(targetClass = ItineraryAction.class)
    public void getAllDistrictJournal(ProcessCallback<Map<String, DistrictJournalDetailSearchResponse>> callBack);

    @ActionBinding(targetClass = ItineraryAction.class)
    public void getAllTempDataByType(ProcessCallback<List<String>> callBack, TempDataType type);

    /**
     * Adds an id under a TempDataType together with an action string. Removal below needs only the
     * type and the id.
     */
    @ActionBinding(targetClass = ItineraryAction.class)
    public void addTempDataByType(ProcessCallback<Boolean> callBack, TempDataType type, String id, String action);

    @ActionBinding(targetClass = ItineraryAction.class)
    public void removeTempDataByTypeAndId(ProcessCallback<Boolean> callBack, TempDataType type, String id);

    @ActionBinding(targetClass = ItineraryAction.class)
    public void addUserDefinelocation(ProcessCallback<Boolean> callBack, String city, LocationItemModel locationItemModel);

    @ActionBinding(targetClass = ItineraryAction.class)
    public void getAllUserDefinelocation(ProcessCallback<List<LocationItemModel>> callBack, String journalId);

    @ActionBinding(targetClass = UrlCheckAction.class)
    public void checkUrlIsOk(ProcessCallback<Boolean> callBack,String url);

    /**
     * The only method here with a return value; it also takes a ProcessCallback typed to the same
     * model.
     */
    @ActionBinding(targetClass = ItineraryTotalAction.class)
    public ItineraryTotalAction.ItineraryTotalModel getItineraryTotalModel(ProcessCallback<ItineraryTotalAction.ItineraryTotalModel> callBack, DistrictJournalDetailSearchResponse response);

}
