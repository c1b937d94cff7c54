/*
 * Turns message codes into actions on GSMerchantMapFragment: 1 starts location setup, 2 shows a
 * map-load failure toast, and 3 clears the loading state after MapSearchTask stores an address.
 */
package ctrip.android.destination.view.merchant;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.ref.WeakReference;

class MapHandler extends Handler {
	/**
	 * Held weakly so queued messages do not keep the fragment reachable; once it is collected,
	 * messages are dropped.
	 */
	final WeakReference<GSMerchantMapFragment> fragmentRef;

	MapHandler(GSMerchantMapFragment fragment){
		this.fragmentRef = new WeakReference(fragment);
	}

	public void handleMessage(Message msg) {
		GSMerchantMapFragment fragment = fragmentRef.get();
		if (fragment == null) {
			super.handleMessage(msg);
			return;
		}
		switch (msg.what) {
		case 1:
			fragment.initLocation();
			break;
		case 2:
			Toast.makeText(fragment.getActivity(), "网络故障，地图加载失败！",
					Toast.LENGTH_LONG).show();
			break;
		case 3:
			GSMerchantMapFragment.setLoadingState(fragment, false);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
