/*
 * Request carrying a source and a collection id for the district list.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapDistrictListRequestModel(var source: String?, var collectionId: Long?)
