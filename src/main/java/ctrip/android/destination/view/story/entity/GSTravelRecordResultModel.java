package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * Result part of a feed or relation reply; nothing in the module reads it, so it declares no fields.
 */
public class GSTravelRecordResultModel implements Serializable {
}
