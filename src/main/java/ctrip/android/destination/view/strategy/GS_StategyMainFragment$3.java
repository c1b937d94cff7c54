/*
 * Click listener with the same two steps as GS_StategyMainFragment$2: it shows the main loading
 * indicator first and then calls the fragment's init().
 */
package ctrip.android.destination.view.strategy;

import android.view.View;

class GS_StategyMainFragment$3 implements View.OnClickListener
{
    final GS_StategyMainFragment fragment;
    
    GS_StategyMainFragment$3(final GS_StategyMainFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        fragment.mainLoading.showLoading();
        fragment.init();
    }
}
