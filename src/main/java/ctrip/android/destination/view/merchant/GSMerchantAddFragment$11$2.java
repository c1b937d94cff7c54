/*
 * Click listener for the dialog shown when a non-zero status response has no message; like its
 * twin, it sends what -1 to the fragment's handler, then finishes the activity.
 */
package ctrip.android.destination.view.merchant;

import android.view.View;

class GSMerchantAddFragment$11$2 implements View.OnClickListener
{
    final GSMerchantAddFragmentClosure11 callback;

    GSMerchantAddFragment$11$2(GSMerchantAddFragmentClosure11 paramCallback)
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
