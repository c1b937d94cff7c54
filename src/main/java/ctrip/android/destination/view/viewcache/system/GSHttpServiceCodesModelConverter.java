/*
 * Converts GSHttpServiceCodesModel to and from a JSONObject using the keys "code" and "uri". The
 * untyped newObject and putData pass their work to readModel and writeModel. Any failure inside
 * those two is rethrown unchanged through sneakyThrow.
 */
package ctrip.android.destination.view.viewcache.system;

import ctrip.sender.destination.help.json.SimpleConverter;

import org.json.JSONObject;

public class GSHttpServiceCodesModelConverter extends SimpleConverter<GSHttpServiceCodesModel> {
    @Override
    public Object newObject(JSONObject jsonObject) {
        return readModel(jsonObject);
    }

    public void putData(JSONObject jsonObject, Object model) {
        // A model of any other type fails this cast with a ClassCastException.
        writeModel(jsonObject, (GSHttpServiceCodesModel) model);
    }

    public void writeModel(JSONObject jsonObject, GSHttpServiceCodesModel value) {
        try {
            jsonObject.put("code", value.code);
            jsonObject.put("uri", value.uri);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public GSHttpServiceCodesModel readModel(JSONObject jsonObject) {
        try {
            GSHttpServiceCodesModel model = new GSHttpServiceCodesModel();
            // getString throws a JSONException when a key is absent, so a partial object fails
            // here instead of keeping the empty defaults.
            model.code = jsonObject.getString("code");
            model.uri = jsonObject.getString("uri");
            return model;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows the original throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
