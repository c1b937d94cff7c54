/*
 * Image node view model: an image with an optional caption, a media element and a node id, plus
 * local-only fields for the editor. toJournalNodeModel and fromJournalNodeModel convert to and
 * from the server node, and ItineraryEditViewModel calls both when loading and saving a journal.
 * The inherited location travels with the node in both directions.
 */
package ctrip.android.destination.view.travels.model;

import android.graphics.Bitmap;

import ctrip.android.destination.business.districtEx.model.JournalNodeModel;
import ctrip.android.destination.business.districtEx.model.MediaItemModel;
import ctrip.android.destination.view.travels.cenum.DestIteNodeEnum;
import ctrip.android.destination.view.travels.cenum.IteNodeType;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class ItineraryImageViewModel extends ItineraryBaseNodeDetailViewModel implements Serializable {

    private static final long serialVersionUID = 1L;


    //******游记元素*********************
    public int nodeId = 0;// 节点id
    public String text = null;// 文字元素
    public MediaItemModel mediaElementModel = null;// 媒体元素
    //**********************************


    //**********自定义变量***********
    public transient WeakReference<Bitmap> imgBp = null;
    public int localId = 0;
    public boolean isCover = false;
    public String path = null;//图片路径

    public ItineraryImageViewModel() {
        this.eNodeType = DestIteNodeEnum.IMAGE;
    }

    public JournalNodeModel toJournalNodeModel() {
        JournalNodeModel model = new JournalNodeModel();
        // The inherited locationElementModel must be non-null here, because it is dereferenced.
        model.locationElementModel = locationElementModel.toLocationItemModel();
        model.textElement = this.text;
        model.mediaElementModel = this.mediaElementModel;
        model.date = this.date;
        model.nodeId = this.nodeId;

        // An empty or null caption marks the node IMAGE and any text marks it IMAGENOTE;
        // fromDistrictJournalDetailSearchResponse routes both back into image nodes.
        if (StringUtil.emptyOrNull(text)) {
            model.nodeType = IteNodeType.IMAGE.type;
        } else {
            model.nodeType = IteNodeType.IMAGENOTE.type;
        }
        return model;
    }

    public static ItineraryImageViewModel fromJournalNodeModel(JournalNodeModel journalNodeModel) {
        ItineraryImageViewModel itineraryImageViewModel = new ItineraryImageViewModel();
        if (journalNodeModel != null) {
            itineraryImageViewModel.text = journalNodeModel.textElement;
            itineraryImageViewModel.mediaElementModel = journalNodeModel.mediaElementModel;
            itineraryImageViewModel.date = journalNodeModel.date;
            itineraryImageViewModel.nodeId = journalNodeModel.nodeId;

            // The location is built from the whole node model, not from its locationElementModel
            // alone; a null input leaves the location null.
            itineraryImageViewModel.locationElementModel = ItineraryLocationViewModel.fromJournalNodeModel(journalNodeModel);
        }
        return itineraryImageViewModel;
    }
}
