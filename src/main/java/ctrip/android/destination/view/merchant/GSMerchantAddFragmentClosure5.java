/*
 * Receives the images loaded by the album chooser and passes them to the fragment's
 * replacePictures.
 */
package ctrip.android.destination.view.merchant;

import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;

import java.util.ArrayList;

class GSMerchantAddFragmentClosure5
    implements MultiAlbumImageChooser.LoadListener
{
    final GSMerchantAddFragment fragment;

    GSMerchantAddFragmentClosure5(GSMerchantAddFragment paramGSMerchantAddFragment)
    {
        this.fragment = paramGSMerchantAddFragment;
    }

    @Override
    public void finishLoad(ArrayList<ImageInfo> paramArrayList)
    {
        // An empty load leaves the current pictures in place rather than replacing them with
        // nothing.
        if (!paramArrayList.isEmpty()) {
            this.fragment.replacePictures(paramArrayList);
        }
    }
}
