package ctrip.android.destination.sender.destination.help.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides a simple implementation of {@link Converter}
 */
public abstract class SimpleConverter<T> implements Converter<T> {

    @Override
    public final JSONObject toJson(T model) {
        // A fresh object per call; subclasses only fill it in, and nothing is returned if putData
        // fails partway.
        JSONObject jsonObject = new JSONObject();
        try {
            putData(jsonObject, model);
            return jsonObject;
        } catch (JSONException e) {
            // Checked JSONException is rethrown unchecked, so callers of toJson need no try block
            // but must expect a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final T toObject(JSONObject json) {
        try {
            // Subclasses build the model; any JSONException surfaces wrapped in RuntimeException.
            return newObject(json);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This method is supposed to populate JSON object with data retrieved from the model object.
     *
     * @param json a JSON object to be populated.
     * @param model a model object to get data from.
     * @throws JSONException
     */
    public abstract void putData(JSONObject json, T model) throws JSONException;

    /**
     * This method is supposed to create model objects by data retrieved from JSON object
     *
     * @param json a JSON object.
     * @return a populated model object.
     * @throws JSONException
     */
    public abstract T newObject(JSONObject json) throws JSONException;
}
