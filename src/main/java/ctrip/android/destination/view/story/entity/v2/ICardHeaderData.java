/*
 * Card header data: the author model and a publish time string already formatted for display, on
 * top of the shared trace getters.
 */
package ctrip.android.destination.view.story.entity.v2;

import ctrip.android.destination.view.story.entity.GSTravelRecordAuthorDtoModel;

public interface ICardHeaderData extends ICardTraceData {
    GSTravelRecordAuthorDtoModel getAuthor();

    String getPublishTimeDisplay();
}
