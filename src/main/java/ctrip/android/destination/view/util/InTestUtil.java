/*
 * Sends a response's error code on to logErrorCode; the response must be non-null, since its code
 * is read directly.
 */
package ctrip.android.destination.view.util;

import ctrip.business.viewmodel.ResponseModel;

public class InTestUtil
{
  public static void logResponseError(ResponseModel paramResponseModel)
  {
    logErrorCode(paramResponseModel.getErrorCode());
  }

  public static void logErrorCode(int paramInt)
  {
  }

  public static void logMessage(String paramString)
  {
  }
}
