package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.strategy.GS_StategyMainFragment;

import java.util.Map;

/**
 * Opens the guide list page. All parameters are ignored.
 */
public class ToWikiListAction  implements ActionHolder
{
	@Override
	public void doAction(Activity owner, Map<String, String> params)
	{
		GS_StategyMainFragment.go(owner);
	}

	/** The guide library, where a route leads to no single district's guides. */
	public static void openWikiListPage(Activity activity)
	{
		GS_StategyMainFragment.go(activity);
	}
}
