/*
 * Click listener for a button in the dialog shown after a merchant-add request: it sends what -1
 * to the add fragment's handler and then finishes the hosting activity.
 */
package ctrip.android.destination.view.merchant;

import android.view.View;

class GSMerchantAddFragment$11$1 implements View.OnClickListener
{
    final GSMerchantAddFragmentClosure11 callback;

    GSMerchantAddFragment$11$1(GSMerchantAddFragmentClosure11 paramCallback)
    {
        this.callback = paramCallback;
    }

    @Override
    public void onClick(View paramView)
    {
        this.callback.fragment.handler.sendEmptyMessage(-1);
        this.callback.fragment.getActivity().finish();
    }
}
