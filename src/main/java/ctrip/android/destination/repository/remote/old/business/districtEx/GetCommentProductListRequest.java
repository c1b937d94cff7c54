/*
 * Request for the comment product list that carries an order id, paging and a product id to
 * exclude; none of its fields has a serialization annotation.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;

public class GetCommentProductListRequest extends CtripBusinessBean implements Cloneable {
    public long orderId = 0;
    /**
     * Paging starts at page 1 with 100 items per page, not at 0 like most request beans here.
     */
    public int pageIndex = 1;
    public int pageSize = 100;
    public long excludeProductId = 0;

    public GetCommentProductListRequest() {
        this.realServiceCode = "22023101";
    }

    @Override
    public GetCommentProductListRequest clone() {
        GetCommentProductListRequest newBean = null;
        try {
            newBean = (GetCommentProductListRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBean;
    }
}
