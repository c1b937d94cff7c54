/*
 * Main-thread handler that turns progress messages from the comment submit flow into updates of
 * the detail's progress view. Code 0 shows it, 1, 11 and 12 change its text, and every other code,
 * such as -1, removes it.
 */
package ctrip.android.destination.view.comment;

import android.os.Handler;
import android.os.Message;

class GSCommentDetailClosure18 extends Handler {

    final GSCommentDetail detail;

    GSCommentDetailClosure18(GSCommentDetail detail) {
        this.detail = detail;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                detail.showProcessView(false, "", false, false, "点评提交中", null);
                break;
            case 1:// 提示已经上传了几张图片
                // arg1 holds the number of finished pictures; arg1 of 2 shows the text for the
                // second upload done.
                detail.updataProcessText("已完成第" + msg.arg1 + "张图片的上传");
                break;
            // Codes 12 and 11 show the same text.
            case 12: // 提示进行图片处理，如长度的拉伸压缩等
                detail.updataProcessText("进行图片处理");
                break;
            case 11: // 提示进行图片处理，如长度的拉伸压缩等
                detail.updataProcessText("进行图片处理");
                break;
            default:
                detail.removeProcessView();
                break;
        }
        super.handleMessage(msg);
    }
}
