/*
 * Shows the nodes of an itinerary being edited (dates, locations, images and notes) in a
 * drag-sortable list, reading and changing the node list held statically in
 * TrNoteEditFragment.editViewModel. Drops and removals change that shared list and then call
 * notifyDataSetChanged, which rebuilds the cached date nodes and updates the fragment's footer and
 * cover before the base class redraws the rows. getView reuses a recycled row only when its holder
 * was built for the node's exact class; otherwise createView inflates a fresh row. Date rows read
 * the cached date nodes, so that cache must be rebuilt before rows are drawn.
 */
package ctrip.android.destination.view.travels.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.utils.MemoryCacheUtils;

import ctrip.android.destination.R;
import ctrip.android.destination.sender.destination.help.DateHelper;
import ctrip.android.destination.view.travels.cenum.DestIteNodeEnum;
import ctrip.android.destination.view.travels.cenum.LtineraryNodeEnum;
import ctrip.android.destination.view.travels.cenum.SpotTypeEnum;
import ctrip.android.destination.view.travels.cenum.TravelsPoiType;
import ctrip.android.destination.view.travels.helper.ItineraryNodeHelper;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeDetailViewModel;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.travels.model.ItineraryDateViewModel;
import ctrip.android.destination.view.travels.model.ItineraryImageViewModel;
import ctrip.android.destination.view.travels.model.ItineraryLocationViewModel;
import ctrip.android.destination.view.travels.model.ItineraryNoteViewModel;
import ctrip.android.destination.view.widget.dragsortlv.DragSortListView;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.DestFileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the list's drop and remove listener, so drag reorders and swipe removals change
 * the same list the rows are drawn from.
 */
class ItineraryEditAdapter extends BaseAdapter implements DragSortListView.DropListener, DragSortListView.RemoveListener {
    // Date nodes in list order, used to compute the day number of each date node
    private ArrayList<ItineraryBaseNodeViewModel> dateNodes = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * The adapter updates views owned by this fragment (list footer, cover image, cover hint) and
     * loads images through it.
     */
    final TrNoteEditFragment fragment;

    public ItineraryEditAdapter(TrNoteEditFragment fragment, Context context) {
        this.fragment = fragment;
        // The inflater comes from the context's "layout_inflater" system service and is used for
        // every row that createView builds.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override // ctrip.android.destination.view.widget.dragsortlv.DragSortListView.DropListener
    public void drop(int from, int to) {
        // Nothing happens when the row is dropped where it started or when from is past the end.
        // Example with [A,B,C] and drop(0,2): removing A gives [B,C], and inserting at 2 gives
        // [B,C,A], so to is read as an index after the removal.
        if (from != to && TrNoteEditFragment.editViewModel.nodeList.size() > from) {
            TrNoteEditFragment.editViewModel.nodeList.add(to, TrNoteEditFragment.editViewModel.nodeList.remove(from));
            // The reordered list goes through ItineraryNodeHelper.cleanNodes before the fragment
            // hears of the new order and the rows are refreshed.
            ItineraryNodeHelper.cleanNodes(TrNoteEditFragment.editViewModel.nodeList);
            this.fragment.onNodeOrderChanged();
            notifyDataSetChanged();
        }
    }

    @Override // ctrip.android.destination.view.widget.dragsortlv.DragSortListView.RemoveListener
    public void remove(int which) {
        // The refresh after removal also rebuilds the date cache, so day numbers shift when a date
        // node is removed.
        TrNoteEditFragment.editViewModel.nodeList.remove(which);
        notifyDataSetChanged();
    }

    public int getCount() {
        return TrNoteEditFragment.editViewModel.nodeList.size();
    }

    /**
     * The row position doubles as the id, so ids follow positions, not nodes, across reorders.
     */
    public long getItemId(int register) {
        return (long) register;
    }

    public Object getItem(int register) {
        // Returns null for a position at or past the end of the list.
        if (TrNoteEditFragment.editViewModel.nodeList.size() <= register) {
            return null;
        }
        return TrNoteEditFragment.editViewModel.nodeList.get(register);
    }

    public View getView(int index, View convertView, ViewGroup parent) {
        View view;
        ItineraryBaseNodeViewModel node = TrNoteEditFragment.editViewModel.nodeList.get(index);
        // A new row is built when there is no recycled view or when the recycled holder's node
        // type class differs from the node's class. Otherwise the recycled view is rebound below.
        if (convertView == null || !(convertView == null || matchesHolder(node, (DateNoteViewHolder) convertView.getTag()))) {
            view = createView(parent, node);
        } else {
            view = convertView;
        }
        if (node instanceof ItineraryDateViewModel) {
            DateNoteViewHolder dateHolder = (DateNoteViewHolder) view.getTag();
            String dateString = DateHelper.formatTimestampAsDate(((ItineraryDateViewModel) node).date);
            int dayOrder = 1;
            if (this.dateNodes.contains(node)) {
                // The day number counts from the first cached date node. If that node's date is
                // two days earlier, daysBetween gives 2 and the row shows day 3. A node missing
                // from the cache shows day 1.
                dayOrder = DateHelper.daysBetween(node.date, this.dateNodes.get(0).date) + 1;
            }
            dateHolder.descText.setText(dateString);
            dateHolder.subText.setText("第" + dayOrder + "天  ");
        } else if (node instanceof ItineraryLocationViewModel) {
            SpotImageViewHolder spotHolder = (SpotImageViewHolder) view.getTag();
            ItineraryLocationViewModel location = (ItineraryLocationViewModel) node;
            int type = location.poiType;
            SpotTypeEnum spotType = SpotTypeEnum.getSpotEnumByType(type);
            if (spotType != null) {
                spotHolder.imageView.setImageResource(spotType.res);
                // Unknown and destination spots are drawn in red and all other known types in
                // gray. When the type lookup returns null, the icon and color are not set here.
                if (spotType.type == SpotTypeEnum.UNKNOWN.type || spotType.type == SpotTypeEnum.DESTINATION.type) {
                    spotHolder.descText.setTextColor(this.fragment.getResources().getColor(R.color.dart_red));
                } else {
                    spotHolder.descText.setTextColor(this.fragment.getResources().getColor(R.color.gray_666666));
                }
            }
            if (type == SpotTypeEnum.UNKNOWN.type) {
                spotHolder.descText.setText(SpotTypeEnum.UNKNOWN.name);
                // The edit icon shows only when a following node exists and is an
                // ItineraryBaseNodeDetailViewModel. Checking for the last index first keeps
                // get(index + 1) within the list.
                if (index == TrNoteEditFragment.editViewModel.nodeList.size() - 1 || !(TrNoteEditFragment.editViewModel.nodeList.get(1 + index) instanceof ItineraryBaseNodeDetailViewModel)) {
                    spotHolder.editIcon.setVisibility(View.GONE);
                } else {
                    spotHolder.editIcon.setVisibility(View.VISIBLE);
                }
            } else if (type == SpotTypeEnum.DESTINATION.type) {
                // Destination rows show a name built by the enum from poiName, not the raw
                // poiName.
                spotHolder.descText.setText(spotType.getDestName(((ItineraryLocationViewModel) node).poiName));
                if (index == TrNoteEditFragment.editViewModel.nodeList.size() - 1 || !(TrNoteEditFragment.editViewModel.nodeList.get(1 + index) instanceof ItineraryBaseNodeDetailViewModel)) {
                    spotHolder.editIcon.setVisibility(View.GONE);
                } else {
                    spotHolder.editIcon.setVisibility(View.VISIBLE);
                }
            } else if (type == TravelsPoiType.SIGHT.type || type == TravelsPoiType.REST.type || type == TravelsPoiType.SHOPPING.type || type == TravelsPoiType.HOTEL.type) {
                spotHolder.descText.setText(((ItineraryLocationViewModel) node).poiName);
                spotHolder.editIcon.setVisibility(View.VISIBLE);
            } else {
                spotHolder.descText.setText(((ItineraryLocationViewModel) node).poiName);
                spotHolder.editIcon.setVisibility(View.GONE);
            }
        } else if (node instanceof ItineraryImageViewModel) {
            SpotImageViewHolder imageHolder = (SpotImageViewHolder) view.getTag();
            ItineraryImageViewModel image = (ItineraryImageViewModel) node;
            String imgUrl = DestFileUtil.getImgUrl(image.mediaElementModel.url);
            List<Bitmap> listFindCachedBitmapsForImageUri = MemoryCacheUtils.findCachedBitmapsForImageUri(imgUrl, ImageLoader.getInstance().getMemoryCache());
            // The first cached bitmap is used only if one exists, the URL is non-empty and the
            // bitmap is neither null nor recycled. Otherwise the fragment loads the image from the
            // model's raw url rather than the converted imgUrl.
            if (listFindCachedBitmapsForImageUri == null || listFindCachedBitmapsForImageUri.size() <= 0 || StringUtil.emptyOrNull(imgUrl) || listFindCachedBitmapsForImageUri.get(0) == null || listFindCachedBitmapsForImageUri.get(0).isRecycled()) {
                TrNoteEditFragment.loadImage(this.fragment, image.mediaElementModel.url, imageHolder.imageView);
            } else {
                imageHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageHolder.imageView.setImageBitmap(listFindCachedBitmapsForImageUri.get(0));
            }
            // A negative media element id shows the icon; ids of zero or more hide it.
            if (((ItineraryImageViewModel) node).mediaElementModel.id < 0) {
                imageHolder.editIcon.setVisibility(View.VISIBLE);
            } else {
                imageHolder.editIcon.setVisibility(View.GONE);
            }
            // Null or empty captions are shown as an empty string.
            String text = StringUtil.emptyOrNull(image.text) ? "" : image.text;
            imageHolder.descText.setText(text);
        } else if (node instanceof ItineraryNoteViewModel) {
            ((DateNoteViewHolder) view.getTag()).descText.setText(((ItineraryNoteViewModel) node).text);
        }
        return view;
    }

    /**
     * Compares exact runtime classes, so a subclass of a node model never matches a holder built
     * for its parent. nodeType is set only in createView.
     */
    private boolean matchesHolder(ItineraryBaseNodeViewModel model, DateNoteViewHolder holder) {
        return model.getClass() == holder.nodeType.clas;
    }

    /**
     * Picks a layout and holder for each of the four node classes and stores the holder as the
     * view's tag. A node of any other class yields null.
     */
    private View createView(ViewGroup parent, ItineraryBaseNodeViewModel model) {
        View v = null;
        if (model instanceof ItineraryDateViewModel) {
            v = this.inflater.inflate(R.layout.dest_gs_itinerary_edit_data_item, parent, false);
            DateNoteViewHolder dateHolder = new DateNoteViewHolder(this.fragment);
            dateHolder.descText = (TextView) v.findViewById(2131625794);
            dateHolder.subText = (TextView) v.findViewById(R.id.order);
            dateHolder.nodeType = LtineraryNodeEnum.DATA;
            v.setTag(dateHolder);
        } else if (model instanceof ItineraryLocationViewModel) {
            v = this.inflater.inflate(R.layout.dest_gs_itinerary_edit_spot_item, parent, false);
            SpotImageViewHolder spotHolder = new SpotImageViewHolder(this.fragment);
            spotHolder.imageView = (ImageView) v.findViewById(R.id.route_spot_icon);
            spotHolder.descText = (TextView) v.findViewById(R.id.route_spot_title);
            spotHolder.editIcon = (ImageView) v.findViewById(R.id.poi_go);
            spotHolder.nodeType = LtineraryNodeEnum.POI;
            v.setTag(spotHolder);
        } else if (model instanceof ItineraryImageViewModel) {
            v = this.inflater.inflate(R.layout.dest_gs_itieratery_edit_img_item, parent, false);
            SpotImageViewHolder imageHolder = new SpotImageViewHolder(this.fragment);
            imageHolder.imageView = (ImageView) v.findViewById(R.id.lt_edit_iv);
            imageHolder.descText = (TextView) v.findViewById(R.id.lt_edit_tv);
            imageHolder.editIcon = (ImageView) v.findViewById(R.id.lt_send_fail_iv);
            imageHolder.nodeType = LtineraryNodeEnum.IMAGE;
            v.setTag(imageHolder);
        } else if (model instanceof ItineraryNoteViewModel) {
            v = this.inflater.inflate(R.layout.dest_gs_itieratery_edit_note_item, parent, false);
            DateNoteViewHolder noteHolder = new DateNoteViewHolder(this.fragment);
            noteHolder.descText = (TextView) v.findViewById(R.id.note);
            noteHolder.nodeType = LtineraryNodeEnum.NOTE;
            v.setTag(noteHolder);
        }
        return v;
    }

    /**
     * The order matters here: the date cache is emptied, the footer and cover are updated, the
     * cache is refilled, and only then does the base class redraw rows, so getView reads current
     * day numbers.
     */
    public void notifyDataSetChanged() {
        this.dateNodes.clear();
        try {
            // The footer is shown only when the list is empty and no footer is attached. It is
            // removed when the list has nodes and a footer is attached. Exceptions here are
            // printed and skipped so that the cover and date cache still update.
            if (TrNoteEditFragment.editViewModel.nodeList.size() <= 0 || this.fragment.listView.getFooterViewsCount() <= 0) {
                if (this.fragment.listView.getFooterViewsCount() == 0 && TrNoteEditFragment.editViewModel.nodeList.size() == 0) {
                    this.fragment.showFooterView();
                }
            } else if (this.fragment.footerView != null) {
                this.fragment.listView.removeFooterView(this.fragment.footerView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no cover image the fragment shows its default cover. Otherwise the image is loaded
        // and the hint is hidden.
        if (StringUtil.emptyOrNull(TrNoteEditFragment.editViewModel.coverImg)) {
            this.fragment.showDefaultCover();
        } else {
            String image = TrNoteEditFragment.editViewModel.coverImg;
            TrNoteEditFragment.loadImage(this.fragment, image, this.fragment.coverImageView);
            this.fragment.coverHintView.setVisibility(View.GONE);
        }
        for (int i = 0; i < TrNoteEditFragment.editViewModel.nodeList.size(); i++) {
            ItineraryBaseNodeViewModel item = TrNoteEditFragment.editViewModel.nodeList.get(i);
            // Date nodes are collected by their eNodeType being DATA, in list order, so
            // dateNodes.get(0) in getView is the first such node in the list.
            if (item.eNodeType == DestIteNodeEnum.DATA) {
                this.dateNodes.add(item);
            }
        }
        super.notifyDataSetChanged();
    }
}
