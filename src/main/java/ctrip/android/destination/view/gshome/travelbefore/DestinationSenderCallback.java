/*
 * Adapts ResponseCallback to the subclass's onCore and onError hooks, so subclasses implement
 * those three methods and never the callback itself.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.business.viewmodel.ResponseModel;

/**
 * A reply callback in the form onCore(request, result) / onError: a reply goes to onCore (with no
 * request), a failed one to onError with its response model, and an exception thrown while
 * handling the reply to onError(Exception).
 */
abstract class DestinationSenderCallback<T> implements ResponseCallback<T> {

    protected abstract void onCore(Object request, Object result);

    protected abstract void onError(Object model);

    protected abstract void onError(Exception e);

    @Override
    public void onSuccess(T result) {
        try {
            // Only Exceptions are caught, not Errors; onError(Exception) then runs instead of
            // letting the exception escape.
            onCore(null, result);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onFail(int errCode, ResponseModel result) {
        // The error code is dropped; only the response model reaches onError.
        onError(result);
    }
}
