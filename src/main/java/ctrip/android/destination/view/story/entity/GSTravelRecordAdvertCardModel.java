package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * An advert card of the feed; nothing in the module reads its parts yet, so it declares none.
 */
public class GSTravelRecordAdvertCardModel implements Serializable {
}
