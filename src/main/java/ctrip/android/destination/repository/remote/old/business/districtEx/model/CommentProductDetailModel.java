/*
 * Holds a product id, an order id, a title and an image URL for one commented product. Unlike its
 * siblings, none of its fields carries a SerializeField annotation. clone is a plain super.clone
 * copy.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;

/**
 * 类型	字段名	注释
 * Long 	productId	旅游产品订单ID
 * Long	orderId	旅游服务订单ID
 * String	title	商品标题
 * String	imageUrl	商品图片
 */
public class CommentProductDetailModel extends CtripBusinessBean implements Cloneable {
    /**
     * Both long ids default to 0L.
     */
    public long productId = 0L;
    public long orderId = 0L;
    public String title = "";
    public String imageUrl = "";

    public CommentProductDetailModel() {
        super.realServiceCode = "22023101";
    }

    @Override
    public CommentProductDetailModel clone() {
        CommentProductDetailModel cln = null;
        try {
            cln = (CommentProductDetailModel)super.clone();
        }
        catch (Exception e) {
            // Null is returned after the trace.
            e.printStackTrace();
        }
        return cln;
    }
}
