/*
 * Handler that drives the fragment's progress view: what 0 shows it with a submitting message, and
 * every other code, such as the -1 sent when a request ends, removes it.
 */
package ctrip.android.destination.view.merchant;

import android.os.Handler;
import android.os.Message;

class GSMerchantAddFragmentClosure2 extends Handler
{
    final GSMerchantAddFragment fragment;

    GSMerchantAddFragmentClosure2(GSMerchantAddFragment paramGSMerchantAddFragment)
    {
        this.fragment = paramGSMerchantAddFragment;
    }

    @Override
    public void handleMessage(Message paramMessage)
    {
        switch (paramMessage.what)
        {
            case 0: 
            this.fragment.showProcessView(false, "", false, false, "POI提交中", null);
            break;
            default:
            this.fragment.removeProcessView();
            break;
        }

        super.handleMessage(paramMessage);
    }
}
