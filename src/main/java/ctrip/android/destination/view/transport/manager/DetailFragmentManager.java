/*
 * Eagerly created singleton with no state of its own; getFragment returns a new DetailFragment on
 * each call through TransportFragmentCreator.
 */
package ctrip.android.destination.view.transport.manager;

import ctrip.android.destination.view.transport.factory.DetailFragment;
import ctrip.android.destination.view.transport.factory.TransportFragmentCreator;
import ctrip.android.destination.view.transport.model.JumperModel;

public class DetailFragmentManager {

	private static final DetailFragmentManager instance = new DetailFragmentManager();

	private DetailFragmentManager() {
	}

	public static DetailFragmentManager getInstance() {
		return instance;
	}
	
	
	public DetailFragment getFragment(JumperModel jumperModel){
		return TransportFragmentCreator.createFragment(jumperModel);
	}
}
