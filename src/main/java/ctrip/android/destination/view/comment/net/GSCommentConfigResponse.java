/*
 * Holds the write-comment page configuration (score items, choice-or-fill items and guidance
 * texts) on top of the code and status from GsBaseResponse. convertToOldVersion maps this into
 * WriteCommentPageConfigResponse and its item models so that code using the older types can
 * consume it. It reads the result field, so it should run only after result is set.
 */
package ctrip.android.destination.view.comment.net;

import android.text.TextUtils;

import ctrip.android.destination.repository.remote.old.business.districtEx.WriteCommentPageConfigResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.WriteCommentPageChoiceFillItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.WriteCommentPageConfigScoreItemModel;

import java.io.Serializable;
import java.util.ArrayList;

public class GSCommentConfigResponse extends GsBaseResponse {
    public Result result;

    public static class Result implements Serializable {
        // 提交星级返回列表
        public ArrayList<ScoreItem> scoreItems = new ArrayList<>();
        // 照片评论引导语
        public String uploadImageTip;
        // 点评评论引导语
        public String contentTip;
        // 提交选择或填写返回列表
        public ArrayList<ChoiceFillItem> choiceFillItems = new ArrayList<>();

        public static class ScoreItem implements Serializable {

            public int score;
            public String name;
            public String logicName;
            public int logicValue;
        }

        public static class ChoiceFillItem implements Serializable {
            public int choiceFillItemType;
            public String name;
        }
    }

    /**
     * Copies each choice-fill item and then each score item, keeping list order. A ScoreItem's
     * name becomes businessName, and its score field is not carried over. Empty or null strings
     * become "", so a null contentTip gives the old model an empty string.
     */
    public WriteCommentPageConfigResponse convertToOldVersion() {
        WriteCommentPageConfigResponse result = new WriteCommentPageConfigResponse();
        // The old response's resultCode is set to 0 whatever this response's code is.
        result.resultCode = 0;
        result.contentTip = TextUtils.isEmpty(this.result.contentTip) ? "" : this.result.contentTip;
        result.uploadImageTip = TextUtils.isEmpty(this.result.uploadImageTip) ? "" : this.result.uploadImageTip;
        result.choiceFillItemsList = new ArrayList<>();
        for (Result.ChoiceFillItem temp : this.result.choiceFillItems) {
            WriteCommentPageChoiceFillItemModel item = new WriteCommentPageChoiceFillItemModel();
            item.choiceFillItemType = temp.choiceFillItemType;
            item.name = TextUtils.isEmpty(temp.name) ? "" : temp.name;
            result.choiceFillItemsList.add(item);
        }
        for (Result.ScoreItem temp : this.result.scoreItems) {
            WriteCommentPageConfigScoreItemModel item = new WriteCommentPageConfigScoreItemModel();
            item.businessName = TextUtils.isEmpty(temp.name) ? "" : temp.name;
            item.logicName = TextUtils.isEmpty(temp.logicName) ? "" : temp.logicName;
            item.logicValue = temp.logicValue;
            result.scoreItemsList.add(item);
        }
        return result;
    }
}
