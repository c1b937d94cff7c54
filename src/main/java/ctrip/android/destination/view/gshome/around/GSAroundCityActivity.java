/*
 * Hosts the nearby-city screen by setting the shared content view and installing a new
 * GSAroundCityFragment under its own tag name.
 */
package ctrip.android.destination.view.gshome.around;

import android.os.Bundle;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.util.FragmentUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

/**
 * 附近城市
 */

public class GSAroundCityActivity extends GSBaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		FragmentUtil.setContentView(this);
		GSAroundCityFragment aroundFragment = new GSAroundCityFragment();
		CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), aroundFragment,
				aroundFragment.getTagName());
	}

}
