/*
 * Produces a fake response for a request off the main thread instead of calling the server. The
 * response class comes from the first six characters of the request's service code, looked up in
 * ServiceEntityType. If a JSON file named after that class exists under mock_data on external
 * storage, JsonSaver parses it; otherwise EntityFactory builds an instance. A toast shows which
 * source was used, and a non-null result goes to the DataEvent's onSuccess on the main thread.
 */
package ctrip.android.destination.sender.destination.common;

import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import ctrip.android.destination.business.districtEx.ServiceEntityType;
import ctrip.android.destination.business.districtEx.mock.EntityFactory;
import ctrip.android.destination.repository.remote.old.business.districtEx.mock.JsonSaver;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.FoundationContextHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 内部异步任务
 *
 */
public class MockSenderTask extends AsyncTask<Void, Boolean, CtripBusinessBean> {
    private static final String mock_folder = "mock_data";

    private DataEvent mCallback;
    private CtripBusinessBean mRequest;
    private JsonSaver jsonSaver = new JsonSaver();

    MockSenderTask(DataEvent callback, CtripBusinessBean request) {
        this.mCallback = callback;
        this.mRequest = request;
    }

    /**
     * toast message true if using dynamicEntityMock.
     */
    @Override
    protected void onProgressUpdate(Boolean... usingDynamicMock) {
        if (usingDynamicMock[0]) {
            Toast.makeText(FoundationContextHolder.getContext(), "Mocking...(dynamic)", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(FoundationContextHolder.getContext(), "Mocking...(using json)", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected CtripBusinessBean doInBackground(Void... params) {
        Class<? extends CtripBusinessBean> responseClass = getResponseClass();
        File mockJsonFile = getMockJsonFile();

        if (mockJsonFile.exists()) {
            // publishProgress runs onProgressUpdate on the UI thread, where false selects the JSON
            // toast and true the dynamic one.
            publishProgress(false);
            CtripBusinessBean response = null;
            InputStreamReader inReader = null;
            try {
                // 得到fileinputstream对象的输入流
                inReader = new InputStreamReader(new FileInputStream(mockJsonFile), "UTF-8");
                response = jsonSaver.read(inReader, responseClass);
            } catch (IOException e) {
                // A read failure leaves doInBackground as an unchecked exception, so the task
                // delivers no result and the callback is not called.
                throw new RuntimeException(e);
            } finally {
                if (inReader != null) {
                    try {
                        inReader.close();
                    } catch (IOException e) {
                    }
                }
            }

            return response;
        } else {
            publishProgress(true);
            return EntityFactory.getInstance().create(responseClass);
        }
    }

    private File getMockJsonFile() {
        // For a response class named FooResponse, this resolves to the external storage root plus
        // mock_data/FooResponse.json.
        String mockFilePath = Environment.getExternalStorageDirectory().getAbsoluteFile() + File.separator + mock_folder + File.separator + getResponseJsonFileName();
        return new File(mockFilePath);
    }

    private String getResponseJsonFileName() {
        return getResponseClass().getSimpleName() + ".json";
    }

    private Class<? extends CtripBusinessBean> getResponseClass() {
        // Example: a real service code "95000301" gives 950003. A code shorter than six characters
        // makes substring throw, and non-digits make parseInt throw.
        int serviceCode = Integer.parseInt(mRequest.getRealServiceCode().substring(0, 6));

        return ServiceEntityType.getClass(serviceCode);
    }


    @Override
    protected void onPostExecute(CtripBusinessBean result) {
        // Null here means the JSON read or the factory produced nothing, and then the callback is
        // never called.
        if (result == null) {
            Toast.makeText(FoundationContextHolder.getContext(), "No mock data file for request " + mRequest.getClass().getSimpleName() + ".", Toast.LENGTH_SHORT).show();
            return;
        }

        mCallback.onSuccess(result);
    }
}
