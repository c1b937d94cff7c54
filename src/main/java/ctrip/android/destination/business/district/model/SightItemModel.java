/*
 * Holds one sight or product entry: an id, a type, a name, image links, a grade, a comment count,
 * a sales rank, coordinates, a distance, a currency, an average cost, a cooking style and a flag.
 * Several numbers travel as Strings. grade, distance and averageCost have server type Double with
 * no format, while latitude and longitude are Decimal with a #0.000000 pattern. All of them
 * default to "", which Double.parseDouble rejects with a NumberFormatException. Unlike the other
 * strings, currency uses SerializeType.Default with length 8 instead of Dynamic.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 景点业务Model
 */
public class SightItemModel extends CtripBusinessBean implements Cloneable {

	public SightItemModel() {
		// None of the neighbouring models sets this same code.
		super.realServiceCode = "21000501";
	}

	/**
	 * 商品Id
	 */
	@SerializeField(index = 0, length = 10, serverType = "Int32", type = SerializeType.Default)
	public int itemID = 0;

	/**
	 * 商品类型
	 */
	@SerializeField(index = 1, length = 4, serverType = "Int32", type = SerializeType.Default)
	public int itemType = 0;

	/**
	 * 商品名称
	 */
	@SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic)
	public String itemName = "";

	/**
	 * 图片Url
	 */
	@SerializeField(index = 3, serverType = "String", type = SerializeType.Dynamic)
	public String imageUrls = "";

	/**
	 * 评分
	 */
	@SerializeField(index = 4, length = 12, serverType = "Double", type = SerializeType.Default)
	public String grade = "";

	/**
	 * 评论总数
	 */
	@SerializeField(index = 5, length = 10, serverType = "Int32", type = SerializeType.Default)
	public int commentCount = 0;

	/**
	 * 商品所在地销售排名
	 */
	@SerializeField(index = 6, length = 10, serverType = "Int32", type = SerializeType.Default)
	public int rank = 0;

	/**
	 * 纬度(类型：#0.000000)
	 */
	@SerializeField(index = 7, length = 12, format = "#0.000000", serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";

	/**
	 * 经度(类型：#0.000000)
	 */
	@SerializeField(index = 8, length = 12, format = "#0.000000", serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";

	/**
	 * 距离
	 */
	@SerializeField(index = 9, length = 12, serverType = "Double", type = SerializeType.Default)
	public String distance = "";

	/**
	 * 币种
	 */
	@SerializeField(index = 10, length = 8, serverType = "String", type = SerializeType.Default)
	public String currency = "";

	/**
	 * 商品平均价格
	 */
	@SerializeField(index = 11, length = 12, serverType = "Double", type = SerializeType.Default)
	public String averageCost = "";

	/**
	 * 商品菜系
	 */
	@SerializeField(index = 12, serverType = "String", type = SerializeType.Dynamic)
	public String cookingStyle = "";

	/**
	 * 商品标签
	 */
	@SerializeField(index = 13, length = 4, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@Override
	public SightItemModel clone() {
		SightItemModel sightItem = null;
		try {
			// Every field is an int or a String, so this field copy is enough and no list or
			// nested object needs rebuilding.
			sightItem = (SightItemModel) super.clone();

		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);

		}
		// This is null only if super.clone threw; BusinessLogUtil.d receives the exception.
		return sightItem;
	}
}
