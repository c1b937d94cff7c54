package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * Reply to marking the trip-shoot messages read; only its arrival is used.
 */
public class GSTripShootChangeMessageStatusResponse implements Serializable {
}
