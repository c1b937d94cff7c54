package ctrip.android.destination.view.external;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ctrip.business.bus.Bus;
import ctrip.foundation.util.StringUtil;

public class TrainJumper {

	public static void jump(Activity activity, String startCityName,
			String endCityName) {
		Class<?> clazz = null;
		try {
			// The train module supplies the activity class name through Bus, and the result is
			// cast to String.
			clazz = Class
					.forName((String) Bus.callData(activity,
							"train/inquire_class"));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return;
		}
		Intent go = new Intent();
		go.setClass(activity, clazz);
		go.setAction(Intent.ACTION_VIEW);

		// An empty city name drops its parameter entirely. For example, "A" and "B" give the path
		// "originatingCity=A&destinationCity=B".
		String fromCity = StringUtil.emptyOrNull(startCityName) ? ""
				: "originatingCity=" + startCityName;
		String toCity = StringUtil.emptyOrNull(endCityName) ? ""
				: "destinationCity=" + endCityName;
		// 执行跳转
		go.setData(Uri.parse("ctrip://trainSearch/" + GSH5Util.connectParamWithPre("&", fromCity, toCity)));
		activity.startActivity(go);
	}

}
