/*
 * Builds a flight-search link from two optional city names and passes it to the host's link
 * handler. Nothing is returned, and a null activity means no jump.
 */
package ctrip.android.destination.view.external;

import android.app.Activity;
import android.net.Uri;

import ctrip.android.view.urihandle.IntentHandlerUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 机票查询：hands a flight search over to the flight bundle through the host's native link, as
 * TrainJumper does for trains.
 */
public class FlightJumper {

	/**
	 * An empty city name drops its parameter. For example, "A" and "B" give
	 * "ctrip://flightSearch/originatingCity=A&destinationCity=B".
	 */
	public static void openFlightSearch(Activity activity, String startCityName, String endCityName) {
		if (activity == null) {
			return;
		}
		// Uri.encode percent-escapes the name, so a name holding "&" or "=" stays a single
		// parameter value.
		String fromCity = StringUtil.emptyOrNull(startCityName) ? "" : "originatingCity=" + Uri.encode(startCityName);
		String toCity = StringUtil.emptyOrNull(endCityName) ? "" : "destinationCity=" + Uri.encode(endCityName);
		IntentHandlerUtil.jumpByUrl("ctrip://flightSearch/" + GSH5Util.connectParamWithPre("&", fromCity, toCity));
	}
}
