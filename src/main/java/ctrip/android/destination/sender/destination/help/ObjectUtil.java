/*
 * Turns objects into strings and back. Journal responses and location items go through the JSON
 * pairs in ItineraryHelper; everything else, and any JSON failure, falls back to Java
 * serialization encoded as unwrapped Base64. Both directions print failures and return null or an
 * empty string instead of throwing.
 */
package ctrip.android.destination.sender.destination.help;

import android.util.Base64;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** serialized, or deserialized common tool class[序列化或反序列化的通用工具类]
 * Journals and location items use JSON; anything else, or a JSON failure,
 * falls back to base64-encoded Java serialization.
 */

public class ObjectUtil {
	
	@SuppressWarnings("unchecked")
	public static <T> T deserialize(String serialized, Class<T> clazz) {
		ByteArrayInputStream bais;
		try {
			// clazz needs an accessible no-argument constructor; if newInstance fails the
			// exception is caught and the Base64 path runs instead. A JSON parse failure also
			// falls through to Base64 decoding.
			if (clazz.newInstance() instanceof DistrictJournalDetailSearchResponse) {
				return (T) ItineraryHelper.parseJournalDetail(serialized);
			}
			if (clazz.newInstance() instanceof LocationItemModel) {
				return (T) ItineraryHelper.parseLocationItem(serialized);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		Object object;
		try {
			// base64 decode
			byte[] byteArray = Base64.decode(serialized, Base64.NO_WRAP);
			bais = new ByteArrayInputStream(byteArray);
			ObjectInputStream ois = new ObjectInputStream(bais);
			object = ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			object = null;
		}
		// Unchecked cast: a stored object of another class is not caught here but fails with
		// ClassCastException where the caller assigns the result.
		return (T) object;
	}

	public static String serialize(Object obj) {

		try {
			if (obj instanceof DistrictJournalDetailSearchResponse) {
				return ItineraryHelper.journalDetailToJson((DistrictJournalDetailSearchResponse) obj);
			}
			if (obj instanceof LocationItemModel) {
				return ItineraryHelper.locationItemToJson((LocationItemModel) obj);
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		String serializedStr = "";

		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// obj and everything it references must be Serializable; otherwise writeObject throws
			// and the result is the empty string.
			oos.writeObject(obj);
			
			//base64 code
			serializedStr = new String(Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP));

		} catch (Exception e) {
			e.printStackTrace();
			serializedStr = "";
		}

		return serializedStr;
	}

	/** The same as serialize. */
	public static String object2String(Object obj) {
		return serialize(obj);
	}

	/** The same as deserialize. */
	public static <T> T string2Object(String serialized, Class<T> clazz) {
		return deserialize(serialized, clazz);
	}
}
