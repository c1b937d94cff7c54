/*
 * Maps AllMapPoiDetail to AddedModel, passing poiId, poiType, poiName and cityId positionally.
 */
package ctrip.android.destination.repository.remote.models.http

fun AllMapPoiDetail.toAddedModel(): AddedModel {
    return AddedModel(this.poiId, this.poiType, this.poiName, this.cityId)
}
