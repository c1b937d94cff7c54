/*
 * Result callback that reopens the merchant-add screen. It keeps the POI name, type and district
 * id given at construction. Once the launched activity returns, it starts GSMerchantAddFragment in
 * a generic fragment activity with those three values in its arguments.
 */
package ctrip.android.destination.view.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.support.ActivityStarter;

final class GSMerchantAddFragmentClosure4
    implements ActivityStarter.OnActivityResultCallback
{
    final String poiName;
    final int poiType;
    final int districtId;
    final Activity activity;

    GSMerchantAddFragmentClosure4(String paramString, int paramInt1, int paramInt2, Activity paramActivity)
    {
        this.poiName = paramString;
        this.poiType = paramInt1;
        this.districtId = paramInt2;
        this.activity = paramActivity;
    }

    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
    {
        // -1 is Activity.RESULT_OK; any other result code, such as a cancel, starts nothing.
        if (paramInt2 == -1)
        {
            Bundle localBundle = new Bundle();
            localBundle.putString(GSMerchantAddFragment.POI_NAME_KEY, this.poiName);
            localBundle.putInt(GSMerchantAddFragment.POI_TYPE_KEY, this.poiType);
            localBundle.putInt(GSMerchantAddFragment.DISTRICT_ID_KEY, this.districtId);
            GSGenericFragmentActivity.startFragment(this.activity, GSMerchantAddFragment.class, localBundle);
        }
    }
}
