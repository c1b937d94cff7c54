/*
 * OkHttp callback for requestAsync. On a successful response it reads the body as text, writes it
 * to the file when one is given, then hands it to the listener. Failures and unsuccessful
 * responses hand the listener null.
 */
package ctrip.android.destination.view.util;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import ctrip.android.destination.view.util.handler.GSResponseListener;

import java.io.File;
import java.io.IOException;

final class GSOkHttpClient$1 implements Callback
{
	final GSResponseListener listener;
    final File file;

	GSOkHttpClient$1(GSResponseListener paramGSResponseListener, File paramFile)
    {
      this.listener = paramGSResponseListener;
      this.file = paramFile;
    }

    public void onFailure(Request request, IOException e)
    {
      if (this.listener != null)
    	  this.listener.postResponse(null);
    }

    public void onResponse(Response response) throws IOException
    {
      if ((response != null) && (response.isSuccessful())) {        
        String str = response.body().string();
        // The file is written before the listener runs, so the listener can read it. A failed
        // write is ignored, and the text still reaches the listener.
        if (this.file != null)
          GSOkHttpClient.writeTextFile(str, this.file);
        if (this.listener != null)
          this.listener.postResponse(str);
      } else if (this.listener != null) {
        this.listener.postResponse(null);
      }
    }
  };
