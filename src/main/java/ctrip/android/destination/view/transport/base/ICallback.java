/*
 * Result contract for a fetch: onSuccess gets the typed model and a base view model, onError an
 * error code and response.
 */
package ctrip.android.destination.view.transport.base;

import ctrip.android.destination.view.transport.model.TransportBaseViewModel;
import ctrip.business.viewmodel.ResponseModel;

public interface ICallback <T extends TransportBaseViewModel>{
	public void onSuccess(T model,TransportBaseViewModel viewModel);
	public void onError(int errorCode, ResponseModel errorModel);
}
