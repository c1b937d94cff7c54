/*
 * getView creates one holder per inflated row and stores it as the row's tag.
 */
package ctrip.android.destination.view.merchant;

import android.widget.TextView;

/**
 * Caches one first-level row's title and the text of its checked tags; the click listener reads
 * the latter to tell whether the row has any.
 */
public final class MerchantFirstLabelAdapter$ViewHolder
{

    final MerchantFirstLabelAdapter adapter;
    /**
     * Both views are assigned by getView after construction.
     */
    public TextView titleTextView;
    public TextView contentTextView;

    public MerchantFirstLabelAdapter$ViewHolder(MerchantFirstLabelAdapter merchantfirstlabeladapter)
    {
        adapter = merchantfirstlabeladapter;
    }
}
