/*
 * Walks a note's nodes once and builds the reader rows and a flat picture list side by side, then
 * returns both inside a DetailViewModel. Plain pictures are paired through openPicture, which
 * holds a one-picture row still waiting for a partner; any other node ends that wait. Nodes whose
 * type falls outside the range from picture with text to day get no row at all. A null node list
 * gives an empty model.
 */
package ctrip.android.destination.view.travels.helper;

import ctrip.android.destination.business.districtEx.model.JournalNodeModel;
import ctrip.android.destination.sender.destination.help.DateHelper;
import ctrip.android.destination.view.travels.cenum.IteNodeType;
import ctrip.android.destination.view.travels.model.DetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a note's nodes into the reader's rows. A row's itemType is the node type (1 picture with
 * text, 2 picture, 3 and 4 text, 5 place, 6 day), or 7 for two pictures side by side: two plain
 * pictures in a row of nodes share one row, a plain picture left alone gets a row of its own.
 */
public class TrNoteItemViewHelper {

    public static final int ITEM_TYPE_DOUBLE_IMAGE = 7;

    /** One row of the reader. */
    public static class TravelNoteItemTypeMode {
        public int itemType;
        /** The node of a one-node row. */
        public JournalNodeModel journalNode;
        /** The pictures of a picture row (one or two). */
        public ArrayList<JournalNodeModel> journalNodes;
        /** "第N天" for a day row, N counted from the note's first day. */
        public String dayTitle;
    }

    /** The rows for the nodes, and the pictures in reading order (what the picture viewer pages through). */
    public static DetailViewModel buildDetailViewModel(List<JournalNodeModel> nodes) {
        ArrayList<TravelNoteItemTypeMode> rows = new ArrayList<>();
        ArrayList<JournalNodeModel> images = new ArrayList<>();
        String firstDay = null;
        // A pending one-picture row that is already in rows, so when a second picture arrives it
        // becomes a double row in place, without moving.
        TravelNoteItemTypeMode openPicture = null;
        if (nodes != null) {
            for (JournalNodeModel node : nodes) {
                if (node.nodeType == IteNodeType.IMAGE.type) {
                    images.add(node);
                    // For example, pictures A, B and C in a row give a double row [A, B] and a
                    // single row [C], while a text node between A and B keeps them in separate
                    // rows.
                    if (openPicture != null) {
                        openPicture.itemType = ITEM_TYPE_DOUBLE_IMAGE;
                        openPicture.journalNodes.add(node);
                        openPicture = null;
                    } else {
                        openPicture = new TravelNoteItemTypeMode();
                        openPicture.itemType = IteNodeType.IMAGE.type;
                        openPicture.journalNodes = new ArrayList<>();
                        openPicture.journalNodes.add(node);
                        rows.add(openPicture);
                    }
                    continue;
                }
                // Every non-picture node ends pairing, even one skipped just below, so a picture
                // after it always starts a new row.
                openPicture = null;
                if (node.nodeType < IteNodeType.IMAGENOTE.type || node.nodeType > IteNodeType.DATE.type) {
                    continue;
                }
                TravelNoteItemTypeMode row = new TravelNoteItemTypeMode();
                row.itemType = node.nodeType;
                row.journalNode = node;
                if (node.nodeType == IteNodeType.IMAGENOTE.type) {
                    // Pictures with text join the viewer list too, in reading order among the
                    // plain pictures.
                    images.add(node);
                } else if (node.nodeType == IteNodeType.DATE.type) {
                    if (firstDay == null) {
                        // The first day row fixes firstDay. Each day title is the helper's day
                        // count between its date and that first date, plus one, so a count of 2
                        // gives "第3天".
                        firstDay = node.date;
                    }
                    row.dayTitle = "第" + (DateHelper.daysBetween(node.date, firstDay) + 1) + "天";
                }
                rows.add(row);
            }
        }
        return new DetailViewModel(rows, images);
    }
}
