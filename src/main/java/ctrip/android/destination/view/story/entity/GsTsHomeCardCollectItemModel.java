/*
 * Holds the product type, business type and product id of a collected home card item as strings.
 * The fields keep capitalised names while the accessors use normal bean casing, so anything that
 * maps by field name sees ProductType, BizType and ProductID.
 */
package ctrip.android.destination.view.story.entity;

public class GsTsHomeCardCollectItemModel {

    private String ProductType;

    private String BizType;

    private String ProductID;

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getBizType() {
        return BizType;
    }

    public void setBizType(String bizType) {
        BizType = bizType;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }
}
