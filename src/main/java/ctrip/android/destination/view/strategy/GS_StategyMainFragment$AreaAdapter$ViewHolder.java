/*
 * Caches an area row's text view so that a recycled row skips findViewById; adapter links the
 * holder to its owning AreaAdapter.
 */
package ctrip.android.destination.view.strategy;

import android.widget.TextView;

public class GS_StategyMainFragment$AreaAdapter$ViewHolder
{
    public TextView areaText;
    final GS_StategyMainFragment$AreaAdapter adapter;
    
    public GS_StategyMainFragment$AreaAdapter$ViewHolder(final GS_StategyMainFragment$AreaAdapter adapter) {
        this.adapter = adapter;
    }
}
