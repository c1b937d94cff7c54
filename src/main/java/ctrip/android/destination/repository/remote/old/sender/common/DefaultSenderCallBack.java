/*
 * On success, takes the request bean and response bean at the given row of the sender task and
 * passes them to doSucess, cast to T and V. Failure returns false without further handling.
 */
package ctrip.android.destination.repository.remote.old.sender.common;

import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;

public abstract class DefaultSenderCallBack<T,V> extends SenderCallBack{

	
	public abstract void doSucess(T requestBean,V responeseBean);
	
	@Override
	public boolean senderSuccess(SenderTask senderTask, int row) {
		
		// These casts are unchecked, so a wrong T or V fails only where doSucess uses the value.
		T requestBean = (T) senderTask.getRequestEntityArr()[row].getRequestBean();
		V responseBean = (V)senderTask.getResponseEntityArr()[row].getResponseBean();
		doSucess(requestBean, responseBean);
		return true;
	} 
	
	@Override
	public boolean senderFail(SenderTask task, int row) {
		return false;
	}

}
