package ctrip.android.destination.repository.remote.models.http

data class AddedModel(
	var poiId: Long? = null,
	var poiType: String? = null,
	var poiName: String? = null,
	var districtId: Int? = null
) {
	// Two models are equal only when the other one has a poiId and it matches this one
	override fun equals(other: Any?): Boolean {
		if (other != null && other is AddedModel) {
			val otherPoiId = other.poiId
			// A model with a null poiId never equals anything, not even itself, so it breaks
			// equals reflexivity in sets.
			if (otherPoiId != null) {
				return poiId == otherPoiId
			}
		}
		return false
	}

	override fun hashCode(): Int {
		// Null poiId hashes to 0, which stays consistent because such models are never equal to
		// any other.
		return poiId?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "[poiId:$poiId, poiType:$poiType, poiName:$poiName, districtId:$districtId]"
	}
}
