package ctrip.android.destination.repository.remote.models

data class VideoDetail(
    var videoId : Long? = 0,
    var title : String? = "",
    var videoUrl : String? = "",
    var coverImageUrl : String? = "",
    var districtList: List<GSVideoDistrict>? = ArrayList(),
    var businessList: List<GSVideoBusiness>? = ArrayList(),
    var travelList: GSVideoTravel? = null,
) {
    // The lists and the travel info are left out of the string form.
    override fun toString(): String {
        // Only the id, title and URLs are printed, so logging a detail never walks the district,
        // business or travel data; equals and hashCode still compare them.
        return "VideoDetail(videoId=$videoId, title=$title, videoUrl=$videoUrl, coverImageUrl=$coverImageUrl)"
    }
}
