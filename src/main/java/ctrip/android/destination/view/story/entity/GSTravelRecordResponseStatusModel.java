package ctrip.android.destination.view.story.entity;

import java.util.Date;

/**
 * Status block shared by responses. It has no accessors, so only field-level mapping can fill it.
 */
public class GSTravelRecordResponseStatusModel {
    private String version;
    private Date timestamp;
    private String build;
}
