/*
 * Declares an empty class with no fields or methods.
 */
package ctrip.android.destination.business.soa.bean;

public class GsFriendUserFollowInfo {

}
