/*
 * Holds the card and icon Baidu markers, each defaulting to a newly built marker.
 */
package ctrip.android.destination.view.gsmap.bean

import ctrip.android.map.baidu.CBaiduMarker

class GsBaiduMainMarker(
    var cardMarker: CBaiduMarker = CBaiduMarker.MarkerBuilder().build(),
    var iconMarker: CBaiduMarker = CBaiduMarker.MarkerBuilder().build()
)
