/*
 * Holds a version, timestamp and build with no accessors, so only reflection or serialization
 * reaches them.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.Date;

public class GSTravelRecordResponseStatusModel implements Serializable {
    private String version;
    private Date timestamp;
    private String build;
}
