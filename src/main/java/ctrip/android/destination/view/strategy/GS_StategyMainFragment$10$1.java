/*
 * Row click handler for an area's book list. It reads the row's guide model and refuses one with
 * an empty JsonUrl by showing a toast. Otherwise it opens the guide contents screen, unless the
 * tap follows another too quickly.
 */
package ctrip.android.destination.view.strategy;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;

class GS_StategyMainFragment$10$1 implements AdapterView.OnItemClickListener {
    final GS_StategyMainFragment$10 callback;

    GS_StategyMainFragment$10$1(GS_StategyMainFragment$10 callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        GSStrategyModel model = (GSStrategyModel) adapterView.getItemAtPosition(i);
        if (model.JsonUrl.isEmpty()) {
            CommonUtil.showToast("攻略下载数据文件出错，请稍后再尝试下载吧");
            return;
        }
        if (!CheckDoubleClick.isFastDoubleClick()) {
            // The cast narrows cyDestinationId to int; the other row values are passed straight
            // from the model.
            GSStrategyContentsFragment.goTo(this.callback.fragment.activity, model.JsonUrl, model.NameZhCn, (int) model.cyDestinationId, model.goodCount, model.ImageUrl, -1, model.wikiSize, model.NameEn, true);
        }
    }
}
