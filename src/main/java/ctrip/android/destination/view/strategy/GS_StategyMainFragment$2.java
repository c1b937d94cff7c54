/*
 * Click listener that shows the fragment's main loading indicator before calling its init(), so
 * the indicator is already visible while init() runs.
 */
package ctrip.android.destination.view.strategy;

import android.view.View;

class GS_StategyMainFragment$2 implements View.OnClickListener
{
    final GS_StategyMainFragment fragment;
    
    GS_StategyMainFragment$2(final GS_StategyMainFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        fragment.mainLoading.showLoading();
        fragment.init();
    }
}
