package ctrip.android.destination.repository.remote.models.http.travelshoot;

public class GsFriendUserFollowInfo {
}
