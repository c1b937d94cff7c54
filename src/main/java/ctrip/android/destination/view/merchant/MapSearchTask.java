/*
 * Looks up the owner's latitude and longitude on a background thread, stores the feature name (or
 * an empty string) in owner.address and posts message 3 to its mapHandler.
 */
package ctrip.android.destination.view.merchant;

import android.location.Address;

import ctrip.android.destination.view.support.map.impl.AmapUtil;

final class MapSearchTask extends Thread {
	final GSMerchantMapFragment owner;

	/**
	 * Set by cancelLookup or after a result is delivered; a lookup that finishes after
	 * cancellation writes nothing.
	 */
	private boolean finished;

	MapSearchTask(GSMerchantMapFragment owner) {
		this.owner = owner;
	}

	public void cancelLookup() {
		try {
			this.interrupt();
		} catch (Exception e) {
		} finally {
			finished = true;
		}
	}

	public void run() {
		Address address = AmapUtil.getLocation(this.owner.latitude, this.owner.longitude);
		if (this.finished == false)//cancelLookup函数会使此变成true
		{
			if (address == null || address.getFeatureName() == null) {
				this.owner.address = "";
			} else {
				this.owner.address = address.getFeatureName();
			}

			this.owner.mapHandler.sendEmptyMessage(3);//更新地址显示
			this.finished = true;
		}
	}
}
