/*
 * Holds the card and icon Google markers, each defaulting to a newly built marker.
 */
package ctrip.android.destination.view.gsmap.bean

import ctrip.android.map.google.CGoogleMarker

class GsGoogleMainMarker(var cardMarker:CGoogleMarker=CGoogleMarker.MarkerBuilder().build(),var iconMarker: CGoogleMarker=CGoogleMarker.MarkerBuilder().build())
