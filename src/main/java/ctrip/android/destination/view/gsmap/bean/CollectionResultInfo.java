/*
 * Maps the favourites reply; a missing ResultInfo or Result stays null, so null rather than false
 * marks an absent answer.
 */
package ctrip.android.destination.view.gsmap.bean;

/**
 * The favorites service's answer to adding or removing a favourite: ResultInfo.Result says whether
 * it was done.
 */
public class CollectionResultInfo {
    public ResultInfoModel ResultInfo;

    public static class ResultInfoModel {
        public Boolean Result;
    }
}
