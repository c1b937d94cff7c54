/*
 * Shows a short toast when the navigation chooser reports a chosen map; a null or empty map name
 * shows nothing.
 */
package ctrip.android.destination.view.gsmap.utils

import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import ctrip.business.map.MapNavigationUtil

internal class MapSelectedToastCallback(private val activity: FragmentActivity) : MapNavigationUtil.OnMapSelectedCallback{
    override fun selectedMapCallback(mapName: String?) {
        if (mapName.isNullOrEmpty()){
            return
        }
        Toast.makeText(activity, "正在打开 地图", Toast.LENGTH_SHORT).show()
    }
}
