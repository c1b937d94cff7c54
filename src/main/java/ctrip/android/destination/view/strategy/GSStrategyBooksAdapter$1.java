/*
 * Reacts to a tap on a book row's download control by checking, in order, that the model has a
 * JSON URL, that the tap is not a fast repeat and the book is not at 100 percent, and that a
 * network is available. On a non-WiFi network it shows a confirmation dialog whose buttons are
 * handled by GSStrategyBooksAdapter$1$1; otherwise it calls the adapter's startDownload directly.
 */
package ctrip.android.destination.view.strategy;

import android.app.Dialog;
import android.view.View;

import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.GSNetworkStateChecker;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;

class GSStrategyBooksAdapter$1 implements View.OnClickListener {
    final GSStrategyModel model;
    final GSStrategyBooksAdapter adapter;

    GSStrategyBooksAdapter$1(GSStrategyBooksAdapter adapter, GSStrategyModel model) {
        super();
        this.adapter = adapter;
        this.model = model;
    }

    public void onClick(View v) {
        if(this.model.JsonUrl.isEmpty()) {
            CommonUtil.showToast("攻略下载数据文件出错，请稍后再尝试下载吧");
        } else if(!CheckDoubleClick.isFastDoubleClick() && this.model.progress != 100) {
            if(!GSNetworkStateChecker.isNetworkAvailable()) {
                CommonUtil.showToast("网络异常，请稍后再尝试下载吧");
            } else {
                // A book that is already downloading skips the dialog, because startDownload then
                // pauses it instead of using more data.
                if(!GSNetworkStateChecker.getNetworkTypeName().equals("WIFI") && this.model.downLoadStatus != GSStrategyModel.GSStrategyDownLoadStatus.isDownLoading) {
                    Dialog dialog = DialogUtil.createTwoButtonDialog(this.adapter.activity, "非WiFi网络下载攻略会消耗较多流量,确定要继续么？", "是的,继续", "取消下载", false, new GSStrategyBooksAdapter$1$1(this));
                    dialog.show();
                    return;
                }

                this.adapter.startDownload(this.model);
            }
        }

    }
}
