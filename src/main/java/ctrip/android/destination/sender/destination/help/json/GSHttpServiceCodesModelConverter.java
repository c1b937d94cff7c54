/*
 * Converts GSHttpServiceCodesModel to and from a JSONObject under the keys "code" and "uri". Any
 * JSONException is rethrown as an undeclared checked exception through sneakyThrow.
 */
package ctrip.android.destination.sender.destination.help.json;

import org.json.JSONException;
import org.json.JSONObject;

public class GSHttpServiceCodesModelConverter extends SimpleConverter<GSHttpServiceCodesModel> {
    /**
     * The JSON key is "code", while the Java field it maps to is serviceCode.
     */
    private static final String CODE = "code";
    private static final String URI = "uri";

    @Override
    public void putData(JSONObject jsonObject, GSHttpServiceCodesModel bean) {
        try {
            jsonObject.put(CODE, bean.serviceCode);
            jsonObject.put(URI, bean.uri);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public GSHttpServiceCodesModel newObject(JSONObject jsonObject) {
        try {
            GSHttpServiceCodesModel model = new GSHttpServiceCodesModel();
            // getString throws when a key is absent, so an object lacking "code" or "uri" fails
            // the conversion instead of keeping the "" defaults.
            model.serviceCode = jsonObject.getString(CODE);
            model.uri = jsonObject.getString(URI);
            return model;
        } catch (JSONException e) {
            // sneakyThrow itself throws and never returns. The throw keyword here only satisfies
            // the compiler's return-path check.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
