/*
 * Holds one shopping place entry: rating, comment count, cover image, distance, district,
 * coordinates, id, name and rank. Each is a public field whose SerializeField metadata gives its
 * position (index 0 to 9), server type and declared length. The constructor sets realServiceCode,
 * and clone returns a copy built only by the superclass clone, or null after logging if that
 * throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class ShoppingItemModel extends CtripBusinessBean implements Cloneable{
    /**
     * A server Decimal kept as text. The #0.0 pattern has one fixed fraction digit, so a value
     * reads like 4.5; its declared length is 8.
     */
    @SerializeField(format = "#0.0", index = 0, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String allRating = "";

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentCount = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImg = "";

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int distance = 0;

    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    /**
     * Double coordinates are also kept as text with six fraction digits, for example 31.230416.
     * gLon below uses the same pattern and length.
     */
    @SerializeField(format = "#0.000000", index = 5, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
    public String gLat = "";

    @SerializeField(format = "#0.000000", index = 6, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
    public String gLon = "";

    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int shoppingId = 0;

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String shoppingName = "";

    @SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int rank = 0;

	public ShoppingItemModel(){
		realServiceCode = "22000501";
	}

	public ShoppingItemModel clone() {
		ShoppingItemModel _result = null;
		try {
			_result = (ShoppingItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return _result;
	}
}
