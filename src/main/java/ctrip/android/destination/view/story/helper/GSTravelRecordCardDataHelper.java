/*
 * Keeps a shared static list of home-page card results and picks the app URL that belongs to the
 * tripShoot2 version from a list of URL entries.
 */
package ctrip.android.destination.view.story.helper;

import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordUrlDtoModel;

import java.util.ArrayList;
import java.util.List;

public class GSTravelRecordCardDataHelper {
    /**
     * A single mutable list shared by every caller; getCardList returns it directly, so changes
     * made through it are visible everywhere.
     */
    private static List<GSTravelRecordHomePageResultListModel> cardList = new ArrayList<>();

    public static List<GSTravelRecordHomePageResultListModel> getCardList(){
        return cardList;
    }

    public static String getJumpUrl(List<GSTravelRecordUrlDtoModel> urlArr) {
        String appUrl = "";
        // urlArr must not be null. Null entries are skipped, the first tripShoot2 entry wins, and
        // if none matches an empty string is returned.
        for (GSTravelRecordUrlDtoModel dtoModel : urlArr) {
            if (dtoModel != null && "tripShoot2".equals(dtoModel.getVersion())) {
                appUrl = dtoModel.getAppUrl();
                break;
            }
        }
        return appUrl;
    }
}
