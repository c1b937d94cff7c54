/*
 * Holds the reply to a single sight's detail query as a flat bean of 55 serialized fields, with
 * indexes 0 through 54 in declaration order, each annotated with a server type, a length and, for
 * decimals, a format pattern. Every field is optional. Each field starts with a non-null default:
 * numbers at 0, flags at false, text at the empty string, the six lists as empty ArrayLists and
 * the three nested models as fresh instances. The constructor ties the bean to its service code.
 * clone() copies the superclass state and then reassigns every list and nested model from a copy
 * of the original.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.BrightItemModel;
import ctrip.android.destination.business.districtEx.model.CommentItemCountModel;
import ctrip.android.destination.business.districtEx.model.NearPoiCountModel;
import ctrip.android.destination.business.districtEx.model.NewSightTicketItemModel;
import ctrip.android.destination.business.districtEx.model.SightCommentItemModel;
import ctrip.android.destination.business.districtEx.model.SightRateItemModel;
import ctrip.android.destination.business.districtEx.model.TravelTipItemModel;
import ctrip.android.destination.business.districtEx.model.UserImpressItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * The annotation index, not the field's position in the source, is what labels each value, so a
 * new field needs the next free index, 55, rather than a reused one.
 */
public class DistrictSightTicketDetailSearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int rank = 0;
    /**
     * Decimal values are held as Strings, not numbers. The format pattern differs by field: '#0.0'
     * here, '#0.000000' on the coordinates, '0.##' on prices and rates, and '0.#' on the three
     * sub-scores.
     */
    @SerializeField(format = "#0.0", index = 3, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String commentScore = "";
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int imageTotal = 0;
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imageCoverUrl = "";
    @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int sightId = 0;
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String sightName = "";
    /**
     * Latitude and longitude share the six-decimal pattern and a declared length of 12, the same
     * as the coordinates on the list and suggest requests.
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
     * List-typed fields name the element's server type, here TravelTipItem, and are declared with
     * length 0. They start empty, not null, so callers can iterate them without a null check.
     */
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "TravelTipItem", type = SerializeType.List)
    public ArrayList<TravelTipItemModel> travelTipsList = new ArrayList<>();
    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String feature = "";
    /**
     * With '0.##' the price is written with at most two decimals and no forced zeros, unlike the
     * fixed '#0.0' used for commentScore.
     */
    @SerializeField(format = "0.##", index = 16, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String minPrice = "";
    /**
     * ticketList and ttdTicketList, at index 42, hold the same element type NewSightTicketItem but
     * are separate fields under separate indexes, and clone() copies each one on its own.
     */
    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "NewSightTicketItem", type = SerializeType.List)
    public ArrayList<NewSightTicketItemModel> ticketList = new ArrayList<>();
    /**
     * Boolean fields declare length 1, and isWantGo, hasCollection, isInChina, isDiytour, isHot
     * and hasCar follow the same pattern.
     */
    @SerializeField(format = "", index = 18, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isBeen = false;
    @SerializeField(format = "", index = 19, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isWantGo = false;
    @SerializeField(format = "", index = 20, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasCollection = false;
    @SerializeField(format = "", index = 21, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentCount = 0;
    @SerializeField(format = "", index = 22, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resourceCount = 0;
    @SerializeField(format = "0.##", index = 23, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String goodCommentRate = "";
    /**
     * NullableClass fields are the only object-typed members besides the lists. This one starts as
     * a new SightRateItemModel, yet clone() still guards it against null, so code may set it to
     * null and copying will still work.
     */
    @SerializeField(format = "", index = 24, length = 0, require = false, serverType = "SightRateItem", type = SerializeType.NullableClass)
    public SightRateItemModel sightRatingModel = new SightRateItemModel();
    @SerializeField(format = "", index = 25, length = 0, require = false, serverType = "SightCommentItem", type = SerializeType.List)
    public ArrayList<SightCommentItemModel> itemList = new ArrayList<>();
    @SerializeField(format = "", index = 26, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 27, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";
    @SerializeField(format = "", index = 28, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isInChina = false;
    @SerializeField(format = "", index = 29, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String shareUrl = "";
    @SerializeField(format = "", index = 30, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String ticketDes = "";
    @SerializeField(format = "", index = 31, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isDiytour = false;
    @SerializeField(format = "", index = 32, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String specialTips = "";
    @SerializeField(format = "", index = 33, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int userImpressCount = 0;
    @SerializeField(format = "", index = 34, length = 0, require = false, serverType = "UserImpressItem", type = SerializeType.List)
    public ArrayList<UserImpressItemModel> userImpressList = new ArrayList<>();
    /**
     * sceneScore, interestScore and priceScore share the '0.#' pattern, which keeps one decimal at
     * most, while commentScore at index 3 uses '#0.0'.
     */
    @SerializeField(format = "0.#", index = 35, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String sceneScore = "";
    @SerializeField(format = "0.#", index = 36, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String interestScore = "";
    @SerializeField(format = "0.#", index = 37, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String priceScore = "";
    /**
     * commentItemCountModel is the second of the three nested models that clone() copies only when
     * it is non-null.
     */
    @SerializeField(format = "", index = 38, length = 0, require = false, serverType = "CommentItemCount", type = SerializeType.NullableClass)
    public CommentItemCountModel commentItemCountModel = new CommentItemCountModel();
    @SerializeField(format = "", index = 39, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int cityId = 0;
    @SerializeField(format = "", index = 40, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int poiId = 0;
    @SerializeField(format = "0.##", index = 41, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String sightHotelPrice = "";
    @SerializeField(format = "", index = 42, length = 0, require = false, serverType = "NewSightTicketItem", type = SerializeType.List)
    public ArrayList<NewSightTicketItemModel> ttdTicketList = new ArrayList<>();
    /**
     * Unlike most Int32 fields here, which declare length 10, claimStatus and userStatus declare
     * length 4.
     */
    @SerializeField(format = "", index = 43, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int claimStatus = 0;
    @SerializeField(format = "", index = 44, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int userStatus = 0;
    @SerializeField(format = "", index = 45, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isHot = false;
    @SerializeField(format = "", index = 46, length = 0, require = false, serverType = "BrightItem", type = SerializeType.List)
    public ArrayList<BrightItemModel> brightList = new ArrayList<>();
    @SerializeField(format = "", index = 47, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String guide = "";
    @SerializeField(format = "", index = 48, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String officalWeb = "";
    @SerializeField(format = "", index = 49, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int journalCount = 0;
    /**
     * nearCountModel is the third nested model handled by the null check in clone().
     */
    @SerializeField(format = "", index = 50, length = 0, require = false, serverType = "NearPoiCount", type = SerializeType.NullableClass)
    public NearPoiCountModel nearCountModel = new NearPoiCountModel();
    @SerializeField(format = "", index = 51, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String telephone = "";
    @SerializeField(format = "", index = 52, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String eName = "";
    @SerializeField(format = "", index = 53, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasCar = false;
    @SerializeField(format = "", index = 54, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String ticketPriceDes = "";

    /**
     * realServiceCode is inherited from CtripBusinessBean and is set here so each instance carries
     * the detail service's code from construction onward.
     */
    public DistrictSightTicketDetailSearchResponse() {
        this.realServiceCode = "22006101";
    }

    /**
     * Returns a copy whose lists and nested models are replaced rather than left pointing at this
     * object's fields. Strings and primitives come across from super.clone() as they are.
     */
    @Override
    public DistrictSightTicketDetailSearchResponse clone() {
        DistrictSightTicketDetailSearchResponse districtSightTicketDetailSearchResponse = null;
        try {
            // super.clone() has to run first, because each later line writes into the object it
            // returns. If it throws, the variable stays null and the catch returns null.
            districtSightTicketDetailSearchResponse = (DistrictSightTicketDetailSearchResponse) super.clone();
            // Each list field is reassigned from BusinessListUtil.cloneList, in the same order the
            // lists are declared.
            districtSightTicketDetailSearchResponse.travelTipsList = BusinessListUtil.cloneList(this.travelTipsList);
            districtSightTicketDetailSearchResponse.ticketList = BusinessListUtil.cloneList(this.ticketList);
            // A null model is left untouched, so the copy keeps the null that super.clone()
            // carried over instead of failing on a method call.
            if (this.sightRatingModel != null) {
                districtSightTicketDetailSearchResponse.sightRatingModel = this.sightRatingModel.clone();
            }
            districtSightTicketDetailSearchResponse.itemList = BusinessListUtil.cloneList(this.itemList);
            districtSightTicketDetailSearchResponse.userImpressList = BusinessListUtil.cloneList(this.userImpressList);
            if (this.commentItemCountModel != null) {
                districtSightTicketDetailSearchResponse.commentItemCountModel = this.commentItemCountModel.clone();
            }
            districtSightTicketDetailSearchResponse.ttdTicketList = BusinessListUtil.cloneList(this.ttdTicketList);
            districtSightTicketDetailSearchResponse.brightList = BusinessListUtil.cloneList(this.brightList);
            if (this.nearCountModel != null) {
                districtSightTicketDetailSearchResponse.nearCountModel = this.nearCountModel.clone();
            }
            return districtSightTicketDetailSearchResponse;
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return districtSightTicketDetailSearchResponse;
        }
    }
}
