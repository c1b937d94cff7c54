package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * The tag detail of an author; nothing in the module reads it, so it declares no fields.
 */
public class GSTripShootTagDetailModel implements Serializable {
}
