/*
 * Click listener for a book row that opens it in GSStrategyContentsFragment. An empty JsonUrl only
 * shows an error toast, and fast double clicks are ignored. Otherwise it logs "c_pocketguide" and
 * passes the model's URL, names, destination id, image and size, together with the fixed values 0,
 * -1 and true.
 */
package ctrip.android.destination.view.strategy;

import android.view.View;

import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;

class GS_StategyMainFragment$BooksAdapter$1 implements View.OnClickListener
{
    final GS_StategyMainFragment$BooksAdapter adapter;
    final GSStrategyModel model;
    
    GS_StategyMainFragment$BooksAdapter$1(final GS_StategyMainFragment$BooksAdapter adapter, final GSStrategyModel model) {
        this.adapter = adapter;
        this.model = model;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.model.JsonUrl.isEmpty()) {
            CommonUtil.showToast("攻略下载数据文件出错，请稍后再尝试下载吧");
        }
        else if (!CheckDoubleClick.isFastDoubleClick()) {
            TraceUtil.logCode("c_pocketguide");
            GSStrategyContentsFragment.goTo(this.adapter.fragment.activity, this.model.JsonUrl, this.model.NameZhCn, (int)this.model.cyDestinationId, 0, this.model.ImageUrl, -1, this.model.wikiSize, this.model.NameEn, true);
        }
    }
}
