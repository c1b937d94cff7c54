/*
 * Callback that receives an edited ItineraryImageViewModel along with the isSubmitToServer flag.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.view.travels.model.ItineraryImageViewModel;

interface ImageEditCallback
{
     void onImageEdited(ItineraryImageViewModel imageViewModel, boolean isSubmitToServer);
}
