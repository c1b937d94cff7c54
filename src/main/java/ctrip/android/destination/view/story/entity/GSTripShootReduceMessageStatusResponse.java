package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * Reply to lowering the trip-shoot message count; only its arrival is used.
 */
public class GSTripShootReduceMessageStatusResponse implements Serializable {
}
