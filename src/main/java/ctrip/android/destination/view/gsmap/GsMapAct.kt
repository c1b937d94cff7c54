package ctrip.android.destination.view.gsmap

/** The base the two map forms ([GsBaiduMapAct], [GsGoogleMapAct]) extend: the gsmap screen of [GsMapActivity]. */
abstract class GsMapAct : GsMapActivity()
