/*
 * Title bar listener for the add screen: the button validates the form and submits it, the logo
 * acts as a back press, and title clicks do nothing.
 */
package ctrip.android.destination.view.merchant;

import android.view.KeyEvent;
import android.view.View;

import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.logical.component.widget.CtripTitleView;

class GSMerchantAddFragmentClosure9
    implements CtripTitleView.OnTitleClickListener
{
    final GSMerchantAddFragment fragment;

    GSMerchantAddFragmentClosure9(GSMerchantAddFragment paramGSMerchantAddFragment)
    {
        this.fragment = paramGSMerchantAddFragment;
    }

    @Override
    public void onButtonClick(View paramView)
    {
        this.fragment.resetBackgrounds();
        try
        {
            // Failed validation returns without sending any message. A valid form logs the trace,
            // sends what 0 and then calls uploadPicture(0).
            if (this.fragment.validateInputs())
            {
                TraceUtil.logTrace("c_submit_poi");
                this.fragment.handler.sendEmptyMessage(0);
                this.fragment.uploadPicture(0);
            }
            return;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        // Only an exception thrown above reaches this what -1 message.
        this.fragment.handler.sendEmptyMessage(-1);
    }

    @Override
    public void onLogoClick(View paramView)
    {
        // Action 0 and key code 4 are ACTION_DOWN and KEYCODE_BACK, so the activity handles this
        // like a back key press.
        KeyEvent localKeyEvent = new KeyEvent(0, 4);
        this.fragment.getActivity().onKeyDown(4, localKeyEvent);
        this.fragment.hideInputMethodWindows();
        TraceUtil.logTrace("c_cancel_add");
    }

    @Override
    public void onTitleClick(View paramView)
    {
    }
}
