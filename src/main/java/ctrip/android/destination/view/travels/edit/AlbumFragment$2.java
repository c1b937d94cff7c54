/*
 * Runs the photo import on the worker thread. If importImage throws, it logs the error, removes
 * the progress view, shows a failure toast and quits the worker thread.
 */
package ctrip.android.destination.view.travels.edit;

import android.widget.Toast;

import ctrip.base.logical.component.CtripBaseApplication;

class AlbumFragment$2 implements Runnable {
	final AlbumFragment fragment;
	final String path;

	AlbumFragment$2(AlbumFragment fragment, String path) {
		this.fragment = fragment;
		this.path = path;
	}

	@Override
	public void run() {
		try {
			fragment.importImage(path);
		} catch (Throwable t) {
			t.printStackTrace();
			fragment.removeProcessView();
			Toast.makeText(CtripBaseApplication.getInstance(), "照相失败", Toast.LENGTH_SHORT).show();
			// On success the thread is quit only in finishWithPosition, which a throw never
			// reaches.
			fragment.handlerThread.quit();
		}
	}
}
