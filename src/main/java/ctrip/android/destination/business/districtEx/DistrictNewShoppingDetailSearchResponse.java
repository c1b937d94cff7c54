/*
 * Response bean for one shopping entry, with 38 annotated fields at indexes 0 to 37. They cover
 * district and shopping identity, location and text details, three user flags, counts, scores kept
 * as formatted Strings, two nested models and three lists. The constructor pairs it with
 * DistrictNewShoppingDetailSearchRequest through the shared service code. clone starts from the
 * superclass copy, then gives it its own copy of each non-null nested model and of each list. If
 * any step throws, the catch returns whatever copy has been built so far.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.CommentItemCountModel;
import ctrip.android.destination.business.districtEx.model.PreferentialDetailItemModel;
import ctrip.android.destination.business.districtEx.model.SightCommentItemModel;
import ctrip.android.destination.business.districtEx.model.SightRateItemModel;
import ctrip.android.destination.business.districtEx.model.UserImpressItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictNewShoppingDetailSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * districtId and districtName come first; shoppingId and shoppingName follow at indexes 6 and
     * 7.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int rank = 0;
    /**
     * commentScore is a String with format "#0.0" and length 8, one decimal place. goodCommentRate
     * uses "0.##" and the three sub-scores use "0.#", so the score fields do not share one
     * pattern.
     */
    @SerializeField(format = "#0.0", index = 3, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String commentScore = "";
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int imageTotal = 0;
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imageCoverUrl = "";
    @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int shoppingId = 0;
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String shoppingName = "";
    /**
     * The coordinates use the same six-decimal pattern and length 12 as the request's latitude and
     * longitude.
     */
    @SerializeField(format = "#0.000000", index = 8, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";
    @SerializeField(format = "#0.000000", index = 9, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String summary = "";
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String address = "";
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String traffic = "";
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String shopTime = "";
    /**
     * isBeen, isWantGo and hasCollection are Boolean fields of length 1 that default to false.
     */
    @SerializeField(format = "", index = 14, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isBeen = false;
    @SerializeField(format = "", index = 15, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isWantGo = false;
    @SerializeField(format = "", index = 16, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasCollection = false;
    @SerializeField(format = "", index = 17, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentCount = 0;
    @SerializeField(format = "", index = 18, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resourceCount = 0;
    /**
     * The format "0.##" allows up to two fraction digits, where commentScore uses "#0.0".
     */
    @SerializeField(format = "0.##", index = 19, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String goodCommentRate = "";
    /**
     * A NullableClass field that starts as an empty model. Because it is public and can be set to
     * null, clone checks it before copying.
     */
    @SerializeField(format = "", index = 20, length = 0, require = false, serverType = "SightRateItem", type = SerializeType.NullableClass)
    public SightRateItemModel sightRatingModel = new SightRateItemModel();
    /**
     * itemList holds SightCommentItemModel entries and starts empty rather than null.
     */
    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "SightCommentItem", type = SerializeType.List)
    public ArrayList<SightCommentItemModel> itemList = new ArrayList<>();
    @SerializeField(format = "", index = 22, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 23, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";
    /**
     * Indexes keep rising past flag and extension, so every one of the 38 fields has a distinct
     * index from 0 to 37.
     */
    @SerializeField(format = "", index = 24, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isInChina = false;
    @SerializeField(format = "", index = 25, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String shareUrl = "";
    @SerializeField(format = "", index = 26, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String specialTips = "";
    /**
     * userImpressCount is its own Int32 field, and nothing in this bean ties it to the size of
     * userImpressList.
     */
    @SerializeField(format = "", index = 27, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int userImpressCount = 0;
    @SerializeField(format = "", index = 28, length = 0, require = false, serverType = "UserImpressItem", type = SerializeType.List)
    public ArrayList<UserImpressItemModel> userImpressList = new ArrayList<>();
    /**
     * goodsScore, environmentScore and serviceScore share format "0.#" and length 12, so each
     * allows at most one decimal place.
     */
    @SerializeField(format = "0.#", index = 29, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String goodsScore = "";
    @SerializeField(format = "0.#", index = 30, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String environmentScore = "";
    @SerializeField(format = "0.#", index = 31, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String serviceScore = "";
    /**
     * Like sightRatingModel, this NullableClass field starts non-null and is null-checked in
     * clone.
     */
    @SerializeField(format = "", index = 32, length = 0, require = false, serverType = "CommentItemCount", type = SerializeType.NullableClass)
    public CommentItemCountModel commentItemCountModel = new CommentItemCountModel();
    @SerializeField(format = "", index = 33, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int cityId = 0;
    @SerializeField(format = "", index = 34, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int poiId = 0;
    /**
     * preferentialList starts as an empty list and is replaced by a cloneList result in clone.
     */
    @SerializeField(format = "", index = 35, length = 0, require = false, serverType = "PreferentialDetailItem", type = SerializeType.List)
    public ArrayList<PreferentialDetailItemModel> preferentialList = new ArrayList<>();
    /**
     * claimStatus and userStatus are declared with length 4, where most Int32 fields here use
     * length 10.
     */
    @SerializeField(format = "", index = 36, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int claimStatus = 0;
    @SerializeField(format = "", index = 37, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int userStatus = 0;

    public DistrictNewShoppingDetailSearchResponse() {
        super.realServiceCode = "22006501";
    }

    @Override // ctrip.business.CtripBusinessBean
    public DistrictNewShoppingDetailSearchResponse clone() {
        // Declared outside the try so the catch can return it: null if super.clone threw, or the
        // partly updated copy if a later step threw.
        DistrictNewShoppingDetailSearchResponse districtNewShoppingDetailSearchResponse = null;
        try {
            districtNewShoppingDetailSearchResponse = (DistrictNewShoppingDetailSearchResponse) super.clone();
            // Skipping a null model leaves the copy's field as super.clone set it. Without the
            // check, calling clone on null would throw into the catch and return a half-built
            // copy.
            if (this.sightRatingModel != null) {
                districtNewShoppingDetailSearchResponse.sightRatingModel = this.sightRatingModel.clone();
            }
            // Each of the three lists is replaced through cloneList, so the copy does not keep the
            // list references carried over by super.clone.
            districtNewShoppingDetailSearchResponse.itemList = BusinessListUtil.cloneList(this.itemList);
            districtNewShoppingDetailSearchResponse.userImpressList = BusinessListUtil.cloneList(this.userImpressList);
            // Same null guard as for sightRatingModel, applied to the second nested model.
            if (this.commentItemCountModel != null) {
                districtNewShoppingDetailSearchResponse.commentItemCountModel = this.commentItemCountModel.clone();
            }
            districtNewShoppingDetailSearchResponse.preferentialList = BusinessListUtil.cloneList(this.preferentialList);
            return districtNewShoppingDetailSearchResponse;
        } catch (Exception e) {
            // Log the failure and return the copy as it stands. Fields not yet replaced still hold
            // the references super.clone carried over.
            BusinessLogUtil.d("Exception", e);
            return districtNewShoppingDetailSearchResponse;
        }
    }
}
