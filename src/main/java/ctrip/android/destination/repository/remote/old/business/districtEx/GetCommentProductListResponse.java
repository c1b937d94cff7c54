/*
 * Holds the comment product list reply as a code, a message and a nested Response with a result
 * code, an end-of-list flag and the product details.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentProductDetailModel;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

public class GetCommentProductListResponse extends CtripBusinessBean implements Cloneable {
    public int code;
    public String msg;
    /**
     * result starts as null, so callers must check it before reading its fields.
     */
    public Response result;

    public static class Response {
        public int resultCode = 0;
        public boolean isEnd = false;
        public ArrayList<CommentProductDetailModel> commentProductDetails = new ArrayList<>();
    }
}
