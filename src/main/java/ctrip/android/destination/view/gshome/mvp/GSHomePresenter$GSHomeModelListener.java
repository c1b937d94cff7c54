package ctrip.android.destination.view.gshome.mvp;

/**
 * Notified as each of the four main responses arrives.
 */
public interface GSHomePresenter$GSHomeModelListener
{
    void onDistrictMainResidenceResponseFinished();
    
    void onDistrictMainResidenceWithGpsResponseFinished();
    
    void onDistrictMainTravelingResponseFinished();
    
    void onDistrictMainTravelingWithGpsResponseFinished();
}
