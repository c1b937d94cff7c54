/*
 * Applies a picked map location. With RESULT_OK and a non-null intent, it writes latitude and
 * longitude into the merchant, stores the address and switches the location icon to its done
 * drawable.
 */
package ctrip.android.destination.view.merchant;

import android.content.Intent;

import ctrip.android.destination.R;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.foundation.util.StringUtil;

class GSMerchantAddFragmentClosure8
    implements ActivityStarter.OnActivityResultCallback
{
    final GSMerchantAddFragment fragment;

    GSMerchantAddFragmentClosure8(GSMerchantAddFragment paramGSMerchantAddFragment)
    {
        this.fragment = paramGSMerchantAddFragment;
    }

    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
    {
        if ((paramInt2 == -1) && (paramIntent != null))
        {
            // Missing coordinate extras become 0.0.
            this.fragment.merchant.setLatitude(paramIntent.getDoubleExtra("latitude", 0.0D));
            this.fragment.merchant.setLongitude(paramIntent.getDoubleExtra("longitude", 0.0D));
            // A typed address is kept, and the picked address only fills an empty editor; the
            // fragment's address field is updated either way.
            if (StringUtil.emptyOrNull(this.fragment.addressEdit.getEditorText())) {
                this.fragment.addressEdit.setEditorText(paramIntent.getStringExtra("address"));
            }
            this.fragment.address = paramIntent.getStringExtra("address");
            this.fragment.locationIcon.setBackgroundResource(R.drawable.dest_getlocation_ok);
        }
    }
}
