/*
 * Handles the title button on the second-label screen by finishing with RESULT_OK and the
 * fragment's edited item list under SELECTED_ITEM_LIST, the key ActivityResultListener reads.
 */
package ctrip.android.destination.view.merchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ctrip.base.logical.component.widget.CtripTitleView;

class TitleClickListener extends CtripTitleView.SimpleTitleClickListener {
    final MerchantSecondLabelFilterFragment<?> fragment;
    TitleClickListener(MerchantSecondLabelFilterFragment<?> f){
        fragment = f;
    }

    @Override
    public void onButtonClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("SELECTED_ITEM_LIST", fragment.items);
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getActivity().finish();
    }

}
