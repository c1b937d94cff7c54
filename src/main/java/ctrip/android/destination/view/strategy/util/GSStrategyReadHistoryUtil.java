/*
 * Keeps a reading history of strategies, one entry per district, as a Gson-serialized list under a
 * single preferences key. Every call rereads the whole list. saveToHistory moves or appends the
 * entry to the end, writes the list back and posts a SaveHistoryEvent only when the write
 * succeeds.
 */
package ctrip.android.destination.view.strategy.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ctrip.android.destination.business.eventbus.EventBus;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.strategy.model.entity.event.SaveHistoryEvent;

import java.util.ArrayList;
import java.util.List;

public class GSStrategyReadHistoryUtil {
    public static final String KEY_GS_STRATEGY_READ_HISTORY = "key_gs_strategy_read_history";

    /**
     * Entries are equal by districtId alone, so contains and remove in saveToHistory match an
     * older entry for the same district whatever its page or title.
     */
    public static class GSStrategyReadEntity {
        /**
         * Lets Gson build entries when reading the stored list.
         */
        private GSStrategyReadEntity(){}
        public GSStrategyReadEntity(int pageIndex, String title, long districtId) {
            this.pageIndex = pageIndex;
            this.title = title;
            this.districtId = districtId;
        }
        public int pageIndex;
        public String title;
        public long districtId;

        @Override
        public boolean equals(Object obj) {

            if (null != obj && obj instanceof GSStrategyReadEntity) {
                GSStrategyReadEntity temp = (GSStrategyReadEntity) obj;
                return districtId == temp.districtId;
            } else {
                return false;
            }
        }
    }

    public static List<GSStrategyReadEntity> getHistoryList(Context context) {
        List<GSStrategyReadEntity> list = null;
        String jsonList = PreferencesHelper.getInstance(context).getString(KEY_GS_STRATEGY_READ_HISTORY);
        if (!TextUtils.isEmpty(jsonList)) {
            try {
                list = new Gson().fromJson(jsonList, new TypeToken<List<GSStrategyReadEntity>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Missing, empty or unreadable JSON, or a stored literal null, all end as an empty mutable
        // list, so callers never get null.
        if (list == null) {
            list = new ArrayList<GSStrategyReadEntity>();
        }
        return list;

    }


    public static GSStrategyReadEntity getHistory(Context context, long districtId) {
        List<GSStrategyReadEntity> list = getHistoryList(context);
        GSStrategyReadEntity histroy = null;
        // The loop does not break, so the last match wins; returns null when the district has no
        // entry.
        for (GSStrategyReadEntity e : list) {
            if (e.districtId == districtId) {
                histroy = e;
            }
        }
        return histroy;
    }




    public static boolean saveToHistory(Context context, GSStrategyReadEntity entity) {
        List<GSStrategyReadEntity> gsStrategyReadEntityList = getHistoryList(context);
        // remove drops the entry with the same districtId and add puts the new one last, so the
        // end is the latest read; saving B to [A,B,C] gives [A,C,B].
        if (gsStrategyReadEntityList.contains(entity)) {
            gsStrategyReadEntityList.remove(entity);
        }
        gsStrategyReadEntityList.add(entity);
        boolean success = PreferencesHelper.getInstance(context).putString(KEY_GS_STRATEGY_READ_HISTORY, new Gson().toJson(gsStrategyReadEntityList));
        if (success) {
            EventBus.getDefault().post(new SaveHistoryEvent());
        }
        return success;


    }
}
