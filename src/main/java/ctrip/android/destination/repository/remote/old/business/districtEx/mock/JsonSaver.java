package ctrip.android.destination.repository.remote.old.business.districtEx.mock;

import java.io.InputStreamReader;

/**
 * Both methods do nothing: read always returns null and save writes nothing.
 */
public class JsonSaver {
    public <T> T read(InputStreamReader inputStreamReader, Class<T> type) {
        return null;
    }

    public void save(Object object, boolean backup, String directory) {
    }
}
