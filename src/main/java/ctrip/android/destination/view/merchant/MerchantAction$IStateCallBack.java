/*
 * An empty interface with no methods or constants declared.
 */
package ctrip.android.destination.view.merchant;

public interface MerchantAction$IStateCallBack
{
}
