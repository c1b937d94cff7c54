/*
 * Presenter that loads travel journal detail for a view. readIntent stores a district id and an
 * optional local id. loadDetail then either fetches one journal by that local id or searches the
 * district's journals. Results and errors go back through the view interface. readIntent must run
 * before loadDetail, or both ids keep their field defaults.
 */
package ctrip.android.destination.view.travels.read.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.help.ItineraryHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.common.GSLoadModeSwitch;
import ctrip.android.destination.view.travels.read.view.ITrNoteDetailHomeView;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.ResponseModel;

public class TrNoteDetailHomePresenterCompl implements ITrNoteDetailHomePresenter {
    private Activity activity;
    String localId;
    /**
     * Fixed page size sent with every district journal search.
     */
    private final int pageSize = 3;
    private int districtId;
    ITrNoteDetailHomeView view;


    public TrNoteDetailHomePresenterCompl(Activity activity, ITrNoteDetailHomeView view){
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void showLoading() {
        view.showProgress();
    }

    @Override
    public void readIntent(Intent intent) {
        // Missing extras leave districtId at 0 and localId null.
        districtId = intent.getIntExtra("KEY_ID", 0);
        localId = intent.getStringExtra("KEY_LOCAL_ID");
    }


    @Override
    public void loadDetail() {
        // A non-blank local id selects the single-journal fetch; otherwise the district search
        // runs.
        if (ItineraryHelper.isNotBlank(localId)){
            fetchDetailById();
        } else {
            searchDetailList();
        }
    }

    public void searchDetailList(){
        // Captured so the callback can log the round-trip time of the request.
        final long currentTime = System.currentTimeMillis();
        // Arguments: the district id, a page size of 3, and the flow save size from the load-mode
        // switch.
        DestinationSender.getDistrictJournalSender().searchDistrictJournalDetail(new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((DistrictJournalDetailSearchResponse) o);
            }

            private void handleResponse(DistrictJournalDetailSearchResponse response) {
                long responseTime = System.currentTimeMillis();
                // Logs the request time, then the time spent in view.showDetail, both in
                // milliseconds.
                Log.d("morgan" , "gs travels note detail request time = " + (responseTime - currentTime));
                view.showDetail(response);
                Log.d("morgan" , "gs travels note detail ui loading time = " + (System.currentTimeMillis() - responseTime));
            }

            @Override
            public void onFail(int status, ResponseModel responseModel) {
                // The status and response model are passed to the view unchanged.
                view.onError(status, responseModel);
            }
        }, districtId, pageSize, GSLoadModeSwitch.getInstance().getFlowSaveSize());
    }

    public void fetchDetailById(){
        DestinationSender.getItineraryAction(CtripBaseApplication.getInstance())
                .getDistrictJournalById(new ProcessCallback() {
                    @Override
                    public void onProcessFinish(int status, Object o) {
                        handleResult(status,(DistrictJournalDetailSearchResponse) o);
                    }

                    private void handleResult(int status, DistrictJournalDetailSearchResponse model ) {
                        // The status is forwarded together with the local id, so the view, not
                        // this presenter, decides what a failed status means.
                        view.onJournalLoaded(status, localId, model);
                    }
                }, localId);
    }

}
