/*
 * Receives the pictures loaded by the album chooser and passes them to the comment screen; an
 * empty list is ignored, so the screen's pictures stay unchanged.
 */
package ctrip.android.destination.view.comment;

import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;

import java.util.ArrayList;

class GSCommentDetailClosure10 implements MultiAlbumImageChooser.LoadListener{

    final GSCommentDetail detail;

    GSCommentDetailClosure10(GSCommentDetail detail) {
        this.detail = detail;
    }

    @Override
    public void finishLoad(ArrayList<ImageInfo> infos) {
    	if(!infos.isEmpty()){
    		detail.frompiclist(infos);
    	}
    }
}
