/*
 * Album entry: the album's own ImageInfo fields plus the images it contains.
 */
package ctrip.android.destination.view.common.pic.chooser;

import ctrip.android.destination.view.common.pic.viewer.ImageInfo;

import java.util.ArrayList;

public class AlbumInfo extends ImageInfo {

    private static final long serialVersionUID = 1L;

    public ArrayList<ImageInfo> images;

}
