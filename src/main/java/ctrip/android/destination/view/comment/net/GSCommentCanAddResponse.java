/*
 * Holds the response of the can-add check: a code and message, plus a VerifyResult. The
 * VerifyResult carries the verdict, scratch-card and rule texts, a POI summary and a two-level
 * category list. getOldExtraCatagroyList turns that category list into
 * CommentExtraCatagroyInfoModel and CommentExtraCatagroySubInfoModel objects, copying the id and
 * name at each level. Code built on those model types can then use this response.
 */
package ctrip.android.destination.view.comment.net;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroySubInfoModel;

import java.io.Serializable;
import java.util.ArrayList;

public class GSCommentCanAddResponse {

    public int code;
    public String msg;
    public VerifyResult result;

    public static class VerifyResult implements Serializable {

        public boolean canAddComment;               //是否可以添加点评
        public int resultCode;                      //场景验签code
        public String resultMessage;                //场景验签描述
        public int scratchCardHadCount;              // 当前有几张刮刮乐
        public String scratchCardDesc;              // 刮刮乐弹窗内容
        public String scratchCardRuleUrl;           // 刮刮乐规则页
        public String ruleTitle;                    // 规则页按钮名称
        public String ruleUrl;                      // 规则页url
        public String airlineCode;                  // 航司代码

        /**
         * Both start as empty objects, so a freshly built VerifyResult has a non-null poiInfo and
         * category list; a later assignment can still make the list null, which
         * getOldExtraCatagroyList checks for.
         */
        public PoiInfo poiInfo = new PoiInfo();
        public ArrayList<ExtraCatagroyInfo> extraCatagroyInfoList = new ArrayList<>();

        /**
         * Builds a new list on each call. For example, one category with two sub-items yields one
         * model whose subInfoList holds two sub-models in the same order. A null
         * extraCatagroyInfoList gives an empty list, not null.
         */
        public ArrayList<CommentExtraCatagroyInfoModel> getOldExtraCatagroyList() {
            ArrayList<CommentExtraCatagroyInfoModel> list = new ArrayList<>();

            if (extraCatagroyInfoList != null) {
                for (ExtraCatagroyInfo temp : extraCatagroyInfoList) {
                    CommentExtraCatagroyInfoModel model = new CommentExtraCatagroyInfoModel();
                    model.catagroyId = temp.catagroyId;
                    model.catagroyName = temp.catagroyName;
                    // A null sub-list leaves model.subInfoList as the model class initializes it,
                    // rather than setting it to an empty list.
                    if (temp.subInfoList != null) {
                        model.subInfoList = new ArrayList<>();
                        for (ExtraCatagroyInfo.SubInfo item : temp.subInfoList) {
                            CommentExtraCatagroySubInfoModel subInfoModel = new CommentExtraCatagroySubInfoModel();
                            subInfoModel.catagroyId = item.catagroyId;
                            subInfoModel.catagroyName = item.catagroyName;

                            model.subInfoList.add(subInfoModel);
                        }
                    }
                    list.add(model);
                }
            }


            return list;
        }

        public static class PoiInfo implements Serializable {
            public int poiId;
            public int poiType;
            public int businessId;
            public int districtId;
            public String districtName;
            public String name;
            public String address;
            public String imageUrl;
        }

        public static class ExtraCatagroyInfo implements Serializable {
            public int catagroyId;
            public String catagroyName;
            public ArrayList<SubInfo> subInfoList = new ArrayList<>();

            /**
             * SubInfo is Serializable, so a VerifyResult with non-empty sub-lists can be
             * serialized.
             */
            public static class SubInfo implements Serializable {
                public int catagroyId;
                public String catagroyName;
            }
        }
    }
}
