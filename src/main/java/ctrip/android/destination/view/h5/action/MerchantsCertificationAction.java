/*
 * Opens the quality-certification page for a merchant id taken from the parameters.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.merchant.acquirer.quality.QualityCertificationFragment;

import java.util.Map;

/**
 * 打开商户认证页
 */
public class MerchantsCertificationAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        int merchantsId = 0;
        try {
            merchantsId = Integer.parseInt(params.get("merchantsId"));
            // The FragmentActivity cast is inside the try, so a failed cast is caught like a bad
            // or missing id and no page opens.
            QualityCertificationFragment.start((FragmentActivity) activity, merchantsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
