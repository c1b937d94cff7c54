package ctrip.android.destination.view.citylist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.destination.business.database.DestinationDBUtils;

/**
 * The city lists read the city database through the bundle's bus object, which is not built yet;
 * this answers those four actions from the same database, as the bus object does.
 */
public final class CityDatabaseBus extends BusObject {
    private CityDatabaseBus() {
        super("destination");
    }

    public static void register() {
        Bus.register(new CityDatabaseBus());
    }

    /** The first list in a view tree. */
    public static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public Object doDataJob(Context context, String action, Object... params) {
        switch (action) {
            case "destination/getDestinationDomesticHotCitys":
                return DestinationDBUtils.getDomesticHotCitys();
            case "destination/getDestinationDomesticNormalCitys":
                return DestinationDBUtils.getDomesticNormalCitys();
            case "destination/getDestinationGlobalHotCitys":
                return DestinationDBUtils.getGlobalHotCitys();
            case "destination/getDestinationGlobalNormalCitys":
                return DestinationDBUtils.getGlobalNormalCitys();
            default:
                return null;
        }
    }

    @Override
    public Object doURLJob(Context context, String url) {
        return null;
    }

    @Override
    public void doAsyncDataJob(Context context, String action, AsyncCallResultListener listener, Object... params) {
    }

    @Override
    public void doAsyncURLJob(Context context, String url, AsyncCallResultListener listener) {
    }
}
