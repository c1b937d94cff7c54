/*
 * Declares one sender call. Its annotations name AddPhotoGalleryFavoriteRequest as the bean to
 * build and businessId and businessType as the fields that receive the two int arguments.
 */
package ctrip.android.destination.repository.remote.old.sender.inter;

import ctrip.android.destination.repository.remote.old.business.districtEx.AddPhotoGalleryFavoriteRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.AddPhotoGalleryFavoriteResponse;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.destination.repository.remote.old.sender.common.ProtcolParam;
import ctrip.android.destination.repository.remote.old.sender.common.RequestParam;
import ctrip.android.destination.repository.remote.old.sender.core.DataEvent;

/**
 * Marks a gallery photo as a favourite.
 */
public interface DestinationActivitySender {

    /**
     * The outcome goes to dataEvent, typed as AddPhotoGalleryFavoriteResponse. The returned
     * SenderResultModel describes the send itself, not the reply.
     */
    @RequestParam(requestBean = AddPhotoGalleryFavoriteRequest.class)
    SenderResultModel sendAddPhotoGalleryFavoriteRequest(DataEvent<AddPhotoGalleryFavoriteResponse> dataEvent,
                                                         @ProtcolParam(fieldName = "businessId") int businessId,
                                                         @ProtcolParam(fieldName = "businessType") int businessType);
}
