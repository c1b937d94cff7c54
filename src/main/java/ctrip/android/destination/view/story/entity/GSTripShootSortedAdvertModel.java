package ctrip.android.destination.view.story.entity;

/**
 * An advert card as shown in the feed.
 */
public class GSTripShootSortedAdvertModel extends GSTripShootSortedBaseModel {
}
