package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * The group channel a feed page belongs to; nothing in the module reads it, so it declares no fields.
 */
public class GSTravelRecordGroupChannelModel implements Serializable {
}
