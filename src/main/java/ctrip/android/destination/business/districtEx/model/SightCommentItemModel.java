/*
 * Describes one user comment on a point of interest: author, time, star and sub-ratings, text,
 * pictures, validity and publish state, business linkage and user roles. These are 33 public
 * fields whose SerializeField indices run 0 through 32 in declaration order. Ints and booleans
 * default to zero or false and Strings to empty text, and the two list fields start as empty
 * ArrayLists. The constructor sets realServiceCode; clone builds on the superclass copy and then
 * reassigns both list fields from BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class SightCommentItemModel extends CtripBusinessBean implements Cloneable{

    /**
     * Most Int32 fields here declare length 10, which fits the ten digits of the largest Int32
     * value, 2147483647. Only star, resourceType and commentTag declare 4.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String commentUserId = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String commentUserName = "";

	/**
	 * Kept as text in the yyyyMMddHHmmss pattern: four year digits plus two each for month, day,
	 * hour, minute and second make the 14 declared by length.
	 */
	@SerializeField(format = "yyyyMMddHHmmss", index = 3, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String commentTime = "";

	@SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int star = 0;

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String commentContent = "";

	@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiId = 0;

	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String poiName = "";

	@SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int taste = 0;

	@SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int service = 0;

	@SerializeField(format = "", index = 10, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int environment = 0;

	@SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int averagePrice = 0;

	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String playTime = "";

	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String userDistrictName = "";

	/**
	 * The element type is named DistrictPictrueItem on the server side and held as
	 * DistrictPictrueItemModel; clone reassigns this list too.
	 */
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "DistrictPictrueItem", type = SerializeType.List)
	public ArrayList<DistrictPictrueItemModel> commentPictruesList = new ArrayList<DistrictPictrueItemModel>();

	@SerializeField(format = "", index = 15, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int validCount = 0;

	@SerializeField(format = "", index = 16, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean userIsValid = false;

	@SerializeField(format = "", index = 17, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int publishStatus = 0;

	/**
	 * Separate from commentTime: commentTime carries a DateTime pattern, while this is a plain
	 * Dynamic string with no format.
	 */
	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String time = "";

	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String source = "";

	@SerializeField(format = "", index = 20, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String clientAuth = "";

	@SerializeField(format = "", index = 21, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImgUrl = "";

    /**
     * One of only two fields in this model marked require = true; the other is commentTag at index
     * 25.
     */
    @SerializeField(format = "", index = 22, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int resourceType = 0;

	@SerializeField(format = "", index = 23, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String userHonor = "";

	@SerializeField(format = "", index = 24, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String userType = "";

	@SerializeField(format = "", index = 25, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int commentTag = 0;

	@SerializeField(format = "", index = 26, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isInChina = false;

	@SerializeField(format = "", index = 27, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int businessId = 0;

	@SerializeField(format = "", index = 28, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int businessType = 0;

	@SerializeField(format = "", index = 29, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int businessSubType = 0;

	@SerializeField(format = "", index = 30, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String businessTitle = "";

	/**
	 * This and commentPictruesList are the only fields clone reassigns, so every other field in a
	 * copy is whatever the superclass copy produced.
	 */
	@SerializeField(format = "", index = 31, length = 0, require = false, serverType = "UserRole", type = SerializeType.List)
	public ArrayList<UserRoleModel> userRoleList = new ArrayList<UserRoleModel>();

	@SerializeField(format = "", index = 32, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String airlineCode = "";

	/**
	 * The constructor only sets realServiceCode, inherited from CtripBusinessBean; every declared
	 * field keeps its initializer value.
	 */
	public SightCommentItemModel(){
		realServiceCode = "22006901";
	}

	/**
	 * Returns null if super.clone throws. If either cloneList call throws, the exception is logged
	 * and the partly updated copy is returned: commentPictruesList may already be reassigned while
	 * userRoleList still holds the superclass copy's reference.
	 */
	public SightCommentItemModel clone() {
		SightCommentItemModel _result = null;
		try {
			_result = (SightCommentItemModel) super.clone();
			// Runs before userRoleList is reassigned, so a failure here leaves both lists as the
			// superclass copy set them.
			_result.commentPictruesList = BusinessListUtil.cloneList(this.commentPictruesList);
			_result.userRoleList = BusinessListUtil.cloneList(this.userRoleList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return _result;
	}

}
