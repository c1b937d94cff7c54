package ctrip.android.destination.view.story.entity;

/**
 * A district card as shown in the feed.
 */
public class GSTripShootSortedDistrictModel extends GSTripShootSortedBaseModel {
}
