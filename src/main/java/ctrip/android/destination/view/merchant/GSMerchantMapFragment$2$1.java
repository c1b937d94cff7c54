/*
 * Delayed task posted after a touch on the map ends; it asks the map page to search at the current
 * view through triggerSearchOnMap.
 */
package ctrip.android.destination.view.merchant;

class GSMerchantMapFragment$2$1
    implements Runnable
{
    final GSMerchantMapFragment$2 touchListener;

    GSMerchantMapFragment$2$1(GSMerchantMapFragment$2 paramGSMerchantMapFragment$2)
    {
        this.touchListener = paramGSMerchantMapFragment$2;
    }

    @Override
    public void run()
    {
        this.touchListener.fragment.triggerSearchOnMap();
    }
}
