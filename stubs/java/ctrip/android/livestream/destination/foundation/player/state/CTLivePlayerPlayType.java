/* Stand-in for the live-stream bundle's player state of the same name (values the module uses). */
package ctrip.android.livestream.destination.foundation.player.state;

public enum CTLivePlayerPlayType {
    AutoPlay_Always
}
