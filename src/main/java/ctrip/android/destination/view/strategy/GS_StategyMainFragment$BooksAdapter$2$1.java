/*
 * Listener for the confirmation dialog shown before downloading on a network other than WiFi: yes
 * logs "c_yes" and starts the adapter's load of the clicked model, while cancel only logs "c_no".
 */
package ctrip.android.destination.view.strategy;

import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.TraceUtil;

class GS_StategyMainFragment$BooksAdapter$2$1 implements DialogUtil.TwoButtonListener
{
    final GS_StategyMainFragment$BooksAdapter$2 clickListener;
    
    GS_StategyMainFragment$BooksAdapter$2$1(final GS_StategyMainFragment$BooksAdapter$2 clickListener) {
        this.clickListener = clickListener;
    }
    
    @Override
    public void onYes() {
        TraceUtil.logCode("c_yes");
        this.clickListener.adapter.startLoad(this.clickListener.model);
    }
    
    @Override
    public void onCancel() {
        TraceUtil.logCode("c_no");
    }
}
