/*
 * Holds one ticket entry as public fields, each tagged with a SerializeField annotation that gives
 * its server type, its length and an index from 0 to 14 with no gaps. The three prices and the
 * mobile discount amount are declared with a Decimal server type and a 0.## format, yet they are
 * kept as Strings. Counts, flags and the promotion type are primitives. Every field starts as an
 * empty string, zero or false, so a new instance has no null field. The constructor fixes the
 * service code, and clone makes a copy or returns null if copying fails.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * realServiceCode is inherited from CtripBusinessBean, since this class never declares it.
 * Cloneable is what lets the super.clone call inside clone run without throwing
 * CloneNotSupportedException.
 */
public class TicketDetailItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * 票ID
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 10,
            index = 0,
            require = false,
            type = SerializeType.Default)
    public int ticketId = 0;

    /**
     * 票名称
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 1,
            require = false,
            type = SerializeType.Dynamic)
    public String ticketName = "";

    /**
     * 货币
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 2,
            require = false,
            type = SerializeType.Dynamic)
    public String currency = "";

    /**
     * 是否需要返回旅客详情
     **/
    @SerializeField(serverType = "Boolean",
            format = "",
            length = 1,
            index = 3,
            require = false,
            type = SerializeType.Default)
    public boolean isRequirePerson = false;

    /**
     * 门票原价
     **/
    @SerializeField(serverType = "Decimal",
            format = "0.##",
            length = 12,
            index = 4,
            require = false,
            type = SerializeType.Decimal)
    public String price = "";

    /**
     * 门票促销价
     **/
    @SerializeField(serverType = "Decimal",
            format = "0.##",
            length = 12,
            index = 5,
            require = false,
            type = SerializeType.Decimal)
    public String salePrice = "";

    /**
     * 门票精对手价
     **/
    @SerializeField(serverType = "Decimal",
            format = "0.##",
            length = 12,
            index = 6,
            require = false,
            type = SerializeType.Decimal)
    public String restorePrice = "";

    /**
     * 促销特殊标志
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 4,
            index = 7,
            require = false,
            type = SerializeType.Default)
    public int promotionType = 0;

    /**
     * 是否换卡
     **/
    @SerializeField(serverType = "Boolean",
            format = "",
            length = 1,
            index = 8,
            require = false,
            type = SerializeType.Default)
    public boolean isNeedCard = false;

    /**
     * 购买最大值
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 10,
            index = 9,
            require = false,
            type = SerializeType.Default)
    public int maxBookCount = 0;

    /**
     * 购买最小值
     **/
    @SerializeField(serverType = "Int32",
            format = "",
            length = 10,
            index = 10,
            require = false,
            type = SerializeType.Default)
    public int minBookCount = 0;

    /**
     * 门票说明（如有）
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 11,
            require = false,
            type = SerializeType.Dynamic)
    public String ticketRemark = "";

    /**
     * 是否有手机价
     **/
    @SerializeField(serverType = "Boolean",
            format = "",
            length = 1,
            index = 12,
            require = false,
            type = SerializeType.Default)
    public boolean isMobileDiscount = false;

    /**
     * 手机减免金额
     **/
    @SerializeField(serverType = "Decimal",
            format = "0.##",
            length = 12,
            index = 13,
            require = false,
            type = SerializeType.Decimal)
    public String mobileDiscountMoney = "";

    /**
     * 是否今日可预订
     **/
    @SerializeField(serverType = "Boolean",
            format = "",
            length = 1,
            index = 14,
            require = false,
            type = SerializeType.Default)
    public boolean isTodayEnter = false;


    /**
     * This is the only constructor, so every instance made with new starts with this fixed code in
     * realServiceCode.
     */
    public TicketDetailItemModel() {
        realServiceCode = "22007101";
    }

    /**
     * Returns the concrete type, so callers need no cast. It declares no checked exception,
     * because any failure during copying is caught inside.
     */
    @Override
    public TicketDetailItemModel clone() {
        TicketDetailItemModel ret = null;
        try {
            // Nothing is reassigned after this copy, because every field is either a primitive or
            // an immutable String.
            ret = (TicketDetailItemModel) super.clone();
        } catch (Exception e) {
            // If copying throws, for example CloneNotSupportedException or a failed cast, the
            // exception is only logged. ret then stays null, so callers must check the result
            // before using it.
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }

}
