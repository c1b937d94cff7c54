/*
 * Shares one OkHttpClient, with 10-second connect, read and write timeouts, through a lazily
 * created instance. It sends GET requests whose outcome reaches a GSResponseListener as text or
 * null. Response text can be saved to a file in UTF-8 through writeTextFile.
 */
package ctrip.android.destination.view.util;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import ctrip.android.destination.view.util.handler.GSResponseListener;
import ctrip.foundation.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

public class GSOkHttpClient
{

    private OkHttpClient httpClient = new OkHttpClient();
    
    GSOkHttpClient()
    {
    	this.httpClient.setConnectTimeout(10L, TimeUnit.SECONDS);
    	this.httpClient.setReadTimeout(10L, TimeUnit.SECONDS);
    	this.httpClient.setWriteTimeout(10L, TimeUnit.SECONDS);
    }
  
  public static GSOkHttpClient getInstance()
  {
    // The holder class is first loaded here, so the client is built on the first call and only
    // once.
    return GSOkHttpClientHolder.client;
  }

  public OkHttpClient getClient() {
    return httpClient;
  }

  public static void requestAsync(String url, final File file, final GSResponseListener listener) {
    try {
      Request localRequest = new Request.Builder().url(url).get().build();
      getInstance().getClient().newCall(localRequest).enqueue(new GSOkHttpClient$1(listener, file));
    }
    catch (Exception localException) {
      // A malformed URL makes building the request throw; the listener then gets null at once, on
      // the caller's thread.
      LogUtil.d("GSOkHttpClient", "url:" + url, localException);
      if (listener != null)
        listener.postResponse(null);
    }
  }

  public static boolean writeTextFile(String paramString, File paramFile)
  {
    return writeTextFileWithError(paramString, null, paramFile);
  }

  public static boolean writeTextFileWithError(String paramString, Throwable paramThrowable, File paramFile)
  {
    try
    {
      // Passing false opens the file for overwrite, replacing any earlier content.
      OutputStreamWriter localOutputStreamWriter = new OutputStreamWriter(new FileOutputStream(paramFile, false), "UTF-8");
      PrintWriter localPrintWriter = new PrintWriter(localOutputStreamWriter, true);
      localPrintWriter.print(paramString);
      // The stack trace, if any, follows the text in the same file.
      if (paramThrowable != null)
        paramThrowable.printStackTrace(localPrintWriter);
      localPrintWriter.flush();
      localPrintWriter.close();
      return true;
    }
    catch (Exception localException) {
      // Any exception from opening or writing is printed, and the method returns false.
      localException.printStackTrace();
    }
    return false;
  }
}
