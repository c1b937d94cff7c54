/*
 * Download button listener for a book row. An empty JsonUrl shows an error toast and stops.
 * Otherwise, unless the click is a fast double click or the model is already at progress 100, it
 * shows a toast when no network is available. It asks for confirmation when the network is not
 * "WIFI" and the model is not already downloading, and in every other case starts the load
 * directly.
 */
package ctrip.android.destination.view.strategy;

import android.view.View;

import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.GSNetworkStateChecker;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;

class GS_StategyMainFragment$BooksAdapter$2 implements View.OnClickListener
{
    final GS_StategyMainFragment$BooksAdapter adapter;
    final GSStrategyModel model;
    
    GS_StategyMainFragment$BooksAdapter$2(final GS_StategyMainFragment$BooksAdapter adapter, final GSStrategyModel model) {
        this.adapter = adapter;
        this.model = model;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.model.JsonUrl.isEmpty()) {
            CommonUtil.showToast("攻略下载数据文件出错，请稍后再尝试下载吧");
            return;
        }
        if (!CheckDoubleClick.isFastDoubleClick() && this.model.progress != 100) {
            if (!GSNetworkStateChecker.isNetworkAvailable()) {
                CommonUtil.showToast("网络异常，请稍后再尝试下载吧");
            }
            else if (!GSNetworkStateChecker.getNetworkTypeName().equals("WIFI") && this.model.downLoadStatus != GSStrategyModel.GSStrategyDownLoadStatus.isDownLoading) {
                DialogUtil.createTwoButtonDialog(this.adapter.fragment.activity, "非WiFi网络下载攻略会消耗较多流量,确定要继续么？", "是的,继续", "取消下载", false, new GS_StategyMainFragment$BooksAdapter$2$1(this)).show();
            }
            else {
                this.adapter.startLoad(this.model);
            }
        }
    }
}
