/*
 * Caches a second-label row's check box and text view; the adapter stores it as the row's view tag
 * and the click listener reads it back.
 */
package ctrip.android.destination.view.merchant;

import android.widget.CheckBox;
import android.widget.TextView;

public final class MerchantSecondLabelAdapter$ViewHolder
{

    final MerchantSecondLabelAdapter adapter;
    public CheckBox checkBox;
    public TextView textView;
    
    public MerchantSecondLabelAdapter$ViewHolder(MerchantSecondLabelAdapter merchantsecondlabeladapter)
    {
        adapter = merchantsecondlabeladapter;
    }
}
