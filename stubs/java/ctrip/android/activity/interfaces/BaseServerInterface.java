/* Host stand-in: a view that the host's service calls report their progress to. */
package ctrip.android.activity.interfaces;

public interface BaseServerInterface {
}
