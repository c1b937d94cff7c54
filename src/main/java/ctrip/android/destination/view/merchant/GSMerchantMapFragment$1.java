/*
 * Title button listener of the map screen; it returns the picked point to the caller and finishes
 * the activity.
 */
package ctrip.android.destination.view.merchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ctrip.base.logical.component.widget.CtripTitleView;

class GSMerchantMapFragment$1 extends CtripTitleView.SimpleTitleClickListener
{
    final GSMerchantMapFragment fragment;

    GSMerchantMapFragment$1(GSMerchantMapFragment paramGSMerchantMapFragment)
    {
        this.fragment = paramGSMerchantMapFragment;
    }

    @Override
    public void onButtonClick(View paramView)
    {
        Object localObject = null;
        // A longitude of 0 counts as no point picked. The result is still RESULT_OK, but with a
        // null intent, so the caller gets no latitude, longitude or address extras.
        if (this.fragment.longitude != 0.0D)
        {
            localObject = new Intent();
            ((Intent)localObject).putExtra("latitude", this.fragment.latitude);
            ((Intent)localObject).putExtra("longitude", this.fragment.longitude);
            ((Intent)localObject).putExtra("address", this.fragment.address);
        }
        this.fragment.getActivity().setResult(Activity.RESULT_OK, (Intent)localObject);
        this.fragment.getActivity().finish();
    }
}
