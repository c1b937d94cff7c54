/*
 * Handles touches and drag-and-drop for the itinerary edit list. It refuses drags that start on
 * date and POI rows, and sends taps on image, note and POI rows to the matching editor. It asks
 * for confirmation before removing a POI, and on drop it either sends the row back or copies date
 * and location onto the moved node. A tap is recognised by pairing ACTION_DOWN with ACTION_UP
 * through the shared downX, downY and downTime fields. Drag state flows from onDragStart through
 * onDragFloatView to onDrop. Editors opened from here report back through DescriptionEditDialog,
 * NoteSelectHandler and ImageEditCallbackImpl, which save the draft and refresh the adapter.
 */
package ctrip.android.destination.view.travels.edit;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.travels.cenum.DestIteNodeEnum;
import ctrip.android.destination.view.travels.cenum.LtineraryNodeEnum;
import ctrip.android.destination.view.travels.cenum.TravelsPoiType;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeDetailViewModel;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.travels.model.ItineraryImageViewModel;
import ctrip.android.destination.view.travels.model.ItineraryLocationViewModel;
import ctrip.android.destination.view.travels.model.ItineraryNoteViewModel;
import ctrip.android.destination.view.util.TraceCode;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.dragsortlv.DragSortController;
import ctrip.android.destination.view.widget.dragsortlv.DragSortListView;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

class DragSortController2 extends DragSortController
{
    /**
     * Owning fragment that supplies the adapter, the title field and the activity; the listeners
     * and callbacks reach it through this field.
     */
    final TrNoteEditFragment fragment;
    DragSortListView listView;
    /**
     * Reused two-int buffer of screen x and y filled by getLocationOnScreen. isInsideView reads
     * it, so every fetch must come just before the matching test.
     */
    private int[] location;
    /**
     * Touch point saved on ACTION_DOWN and compared with the ACTION_UP point. All three tap
     * handlers share it, so one gesture must be handled by one handler.
     */
    private int downX;
    private int downY;
    private int upX;
    private int upY;
    /**
     * Set in onDragStart(int) when a drag starts, so a rejected drop in onDrop(int, int) can put the item back
     * and restore the scroll.
     */
    private int dragStartPos;
    private int firstVisiblePos;
    /**
     * Time of ACTION_DOWN in ms. A release counts as a tap only between 50 ms and the long-press
     * timeout: down at 1000 and up at 1030 is rejected, while up at 1200 is accepted if the
     * timeout is longer than 200 ms.
     */
    long downTime = 0;
    /**
     * Adapter position of the last row built in onCreateFloatView(int). onDragFloatView(View, Point, Point) reads it to decide
     * whether to clamp.
     */
    int position;

    public DragSortController2(TrNoteEditFragment fragment, DragSortListView listView)
    {
        super( listView);
        location = new int[2];
        this.fragment = fragment;
        this.listView = listView;
    }

    /**
     * Builds the floating drag view by asking the adapter for the row at i with no convertView,
     * and saves i in position for onDragFloatView.
     */
    @Override
    public View onCreateFloatView(int i)
    {
        position = i;
        return fragment.adapter.getView(i, null, (ViewGroup) listView);
    }

    /**
     * Converts the hit position to an adapter index by taking away the header rows, and returns -1
     * for date and POI rows. Every other hit, including one outside the adapter range, keeps its
     * raw position. Example: with one header, a hit at 4 checks item 3; if item 3 is a POI the
     * result is -1.
     */
    @Override
    public int startDragPosition(MotionEvent event)
    {
        int hitPosition = super.hitPosition(event);
        int i = hitPosition - listView.getHeaderViewsCount();
        if(i >= 0 && i < fragment.adapter.getCount())
        {
            ItineraryBaseNodeViewModel model = (ItineraryBaseNodeViewModel) fragment.adapter.getItem(i);
            if(model.eNodeType == DestIteNodeEnum.DATA || model.eNodeType == DestIteNodeEnum.POI)
                hitPosition = -1;
        }
        return hitPosition;
    }

    /**
     * Returns false, without forwarding the event, when the node list is empty. Otherwise it maps
     * the touch to a node index without headers. If the row's single child carries a holder, it
     * clears the title focus, hides the keyboard and runs the handler for the holder's type. In
     * each non-empty case the superclass also gets the event, so a drag can start from a row that
     * also reacts to taps.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        boolean isNoteClick = false;
        if(TrNoteEditFragment.editViewModel.nodeList.size() == 0)
            return isNoteClick;
        int index = listView.pointToPosition((int) event.getX(), (int) event.getY());
        index -= listView.getHeaderViewsCount();
        if(index >= 0 && index < TrNoteEditFragment.editViewModel.nodeList.size())
        {
            ViewGroup viewGroup = null;
            View rootView = null;
            // getChildAt counts only attached children, so the child index is the list position
            // minus the first visible position. Example: position 7 with first visible 5 gives
            // child 2.
            if(listView.getChildAt(listView.pointToPosition((int) event.getX(), (int) event.getY())
                    - listView.getFirstVisiblePosition()) != null)
                viewGroup = (ViewGroup) listView.getChildAt(listView.pointToPosition((int) event.getX(), (int) event.getY())
                        - listView.getFirstVisiblePosition());
            // Only a row view with exactly one child is treated as a holder row; the holder is the
            // tag of that child.
            if(viewGroup != null && viewGroup.getChildCount() == 1)
                rootView = viewGroup.getChildAt(0);
            if(rootView == null)
                isNoteClick = super.onTouch(view, event);
            else
            {
                if(rootView.getTag() != null)
                {
                    final DateNoteViewHolder holder = (DateNoteViewHolder) rootView.getTag();
                    fragment.titleText.clearFocus();
                    fragment.hideInputMethodWindows( fragment.titleText);
                    // The IMAGE branch downcasts because image rows carry the SpotImageViewHolder
                    // subclass.
                    if(holder.nodeType == LtineraryNodeEnum.IMAGE)
                        handleImageTouch( event, index, (SpotImageViewHolder) holder);
                    else if(holder.nodeType == LtineraryNodeEnum.NOTE)
                        handleNoteTouch( event, index, holder);
                    else if(holder.nodeType == LtineraryNodeEnum.POI)
                        handlePoiTouch( event, index, holder);
                }
                isNoteClick = super.onTouch(view, event);
            }
        }
        else
            isNoteClick = super.onTouch(view, event);
        return isNoteClick;
    }

    /**
     * Opens the POI drag list for unknown or destination POIs, and the comment page for sight,
     * rest, shopping or hotel POIs. It does this only for a tap within the touch slop and the 50
     * ms to long-press-timeout window. Other POI types do nothing.
     */
    private void handlePoiTouch(MotionEvent event, int position, final DateNoteViewHolder holder)
    {
        if(position >= 0)
        {
            // ACTION_MASK strips the pointer-index bits, so the switch compares only the action
            // code.
            switch(event.getAction() & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = (int) event.getX();
                    upY = (int) event.getY();
                    // The tap is abandoned when isBeyondTouchSlop reports true for either axis delta.
                    if(isBeyondTouchSlop(Math.abs(downX - upX)) || isBeyondTouchSlop(Math.abs(downY - upY)))
                        break;
                    if(System.currentTimeMillis() - downTime > 50L && System.currentTimeMillis()
                            - downTime < ViewConfiguration.getLongPressTimeout())
                    {
                        // The node is cast to ItineraryLocationViewModel because the row's holder
                        // reported POI.
                        ItineraryLocationViewModel model = (ItineraryLocationViewModel) TrNoteEditFragment.editViewModel.nodeList.get(position);
                        if(model.poiType == TravelsPoiType.UNKNOWN.type
                                || model.poiType == TravelsPoiType.DESTINATION.type)
                        {
                            TraceUtil.logTraceCode( TraceCode.poidjs_GS10913);
                            TraceUtil.logCode( "c_poi_entry");
                            fragment.showPoiDragList( model);
                        }
                        else if(model.poiType == TravelsPoiType.SIGHT.type
                                || model.poiType == TravelsPoiType.REST.type
                                || model.poiType == TravelsPoiType.SHOPPING.type
                                || model.poiType == TravelsPoiType.HOTEL.type)
                        {
                            TraceUtil.logTraceCode( TraceCode.poidjspl_GS10923);
                            TraceUtil.logCode( "c_poi_entry_comments");
                            fragment.showPoiComment( model);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Applies the same tap rules as POI rows, and also requires the release point to fall inside
     * the note's description text. Then it opens AddNoteFragment for this note, with a
     * NoteSelectHandler to save and refresh once a note is chosen.
     */
    private void handleNoteTouch(MotionEvent event, int position, DateNoteViewHolder holder)
    {
        if(position >= 0)
        {
            TextView noteDescTv = (TextView) holder.descText;
            final ItineraryNoteViewModel model = (ItineraryNoteViewModel) TrNoteEditFragment.editViewModel.nodeList.get(position);
            switch(event.getAction() & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = (int) event.getX();
                    upY = (int) event.getY();
                    if(isBeyondTouchSlop(Math.abs(downX - upX)) || isBeyondTouchSlop(Math.abs(downY - upY)))
                        break;
                    // getLocationOnScreen gives screen coordinates, so the test uses getRawX and
                    // getRawY rather than the row-relative getX and getY.
                    noteDescTv.getLocationOnScreen(location);
                    if(System.currentTimeMillis() - downTime > 50L && System.currentTimeMillis()
                            - downTime < ViewConfiguration.getLongPressTimeout()
                            && isInsideView(noteDescTv, (int) event.getRawX(), (int) event.getRawY()))
                    {
                        AddNoteFragment addNoteFragment = new AddNoteFragment( model);
                        addNoteFragment.setOnNoteSelectListener(new NoteSelectHandler(this));
                        CtripFragmentExchangeController.addFragment( this.fragment.getActivity().getSupportFragmentManager(),
                                addNoteFragment, addNoteFragment.getTagName());
                    }
                    break;
            }
        }
    }

    /**
     * Hit test on screen coordinates against the origin last stored in location and the view's
     * size, with all four edges excluded. Example: origin (100,200), width 50 and height 20 accept
     * x from 101 to 149 and y from 201 to 219.
     */
    private boolean isInsideView(View v, int x, int y)
    {
        return x > location[0] && y > location[1] && x < location[0] + v.getWidth() && y < location[1]
                + v.getHeight();
    }


    /**
     * Applies the same tap rules, and also ignores taps that CheckDoubleClick reports as fast
     * double clicks. The description text is tested first and opens DescriptionEditDialog. Only if
     * the tap misses it is the image tested, which opens EditImageFragment with an
     * ImageEditCallbackImpl.
     */
    private void handleImageTouch(MotionEvent event, int position, final SpotImageViewHolder holder)
    {
        if(position >= 0)
        {
            TextView descText = (TextView) holder.descText;
            ImageView imgView = (ImageView) holder.imageView;
            final ItineraryImageViewModel model = (ItineraryImageViewModel) TrNoteEditFragment.editViewModel.nodeList.get(position);
            switch(event.getAction() & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = (int) event.getX();
                    upY = (int) event.getY();
                    if(CheckDoubleClick.isFastDoubleClick() || isBeyondTouchSlop(Math.abs(downX - upX)) || isBeyondTouchSlop(Math.abs(downY - upY)))
                        break;
                    descText.getLocationOnScreen(location);
                    if(System.currentTimeMillis() - downTime > 50L && System.currentTimeMillis()
                            - downTime < ViewConfiguration.getLongPressTimeout()
                            && isInsideView(descText, (int) event.getRawX(), (int) event.getRawY()))
                    {
                        TraceUtil.logTraceCode( TraceCode.zpms_GS11405);
                        TraceUtil.logCode( "c_photodescription");
                        DescriptionEditDialog editDialog = new DescriptionEditDialog(this, this.fragment.getActivity(), model, holder);
                        // Text that StringUtil.emptyOrNull flags is passed to the dialog as an
                        // empty string.
                        editDialog.showWithText(StringUtil.emptyOrNull(model.text) ? "" : model.text);
                        // Leaving here skips the image test, so one tap opens at most one editor.
                        break;
                    }
                    // location is overwritten with the image origin, because the description
                    // origin is no longer needed.
                    imgView.getLocationOnScreen(location);
                    if(System.currentTimeMillis() - downTime > 50L && System.currentTimeMillis()
                            - downTime < ViewConfiguration.getLongPressTimeout()
                            && isInsideView(imgView, (int) event.getRawX(), (int) event.getRawY()))
                    {
                        TraceUtil.logCode( "c_photo");
                        TraceUtil.logTraceCode( TraceCode.djbjzp_GS11408);
                        EditImageFragment editImageFragment = new EditImageFragment(model);
                        editImageFragment.setCallback(new ImageEditCallbackImpl(this));
                        CtripFragmentExchangeController.addFragment(
                                this.fragment.getActivity().getSupportFragmentManager(), editImageFragment,
                                editImageFragment.getTagName());
                    }
                    break;
            }
        }
    }

    /**
     * Shows a confirmation dialog only when the row at the header-adjusted index is a POI; the
     * dialog's confirm listener deletes that index. For every other row type nothing is removed
     * here.
     */
    @Override
    public void onRemoveRequest(int i)
    {
        if(i > 0)
        {
            int innerPoi = i - listView.getHeaderViewsCount();
            if(this.fragment.adapter.getCount() > 0
                    && ((ItineraryBaseNodeViewModel) this.fragment.adapter.getItem(innerPoi)).eNodeType == DestIteNodeEnum.POI)
                DialogHelper.showDialog( this.fragment.getActivity(),
                        "\u8be5\u5730\u70b9\u4e0b\u7684\u7167\u7247\u3001\u7167\u7247\u63cf\u8ff0\u3001\u968f\u8bb0\u4f1a\u540c\u65f6\u88ab\u5220\u9664\uff0c\u786e\u5b9a\u8981\u5220\u9664\u8fd9\u4e2a\u5730\u70b9\u5417?",
                        "\u786e\u5b9a", "\u53d6\u6d88", new DeletePoiConfirmListener(this, innerPoi), null);
        }
    }

    /**
     * Stops the floating view from rising above the first row after the headers. When that row is
     * attached and the dragged position is at or below it, the float's y is raised to that row's
     * bottom plus the divider height. Example: bottom 300 and divider 2 turn y 250 into 302, while
     * y 400 stays the same.
     */
    @Override
    public void onDragFloatView(View floatView, Point floatPoint, Point touchPoint)
    {
        int firstVisibleItem = this.listView.getHeaderViewsCount();
        int vis = this.listView.getFirstVisiblePosition();
        int divHeight = this.listView.getDividerHeight();
        // Returns null when that row is scrolled off screen, and then no clamp is applied.
        View firstVisibleChild = this.listView.getChildAt(firstVisibleItem - vis);
        if(firstVisibleChild != null && position >= firstVisibleItem)
        {
            int edge = (firstVisibleChild.getBottom() + divHeight);
            if(floatPoint.y < edge)
                floatPoint.y = edge;
        }
    }

    @Override
    public void onDestroyFloatView(View view)
    {
    }

    /**
     * The target node is nodeModel1 and the dragged node is nodeModel2. An image is rejected if it
     * is dropped onto a date row, or into a stretch whose nearest heading above is a date. A
     * rejected drag ends at its start position. Any other drop copies the target's date, and for
     * detail nodes its location, onto the dragged node.
     */
    @Override
    public void onDrop(int dropPosition, int startPosition)
    {
        // When the row moves upward the slot index is lowered by one, so the node compared is the
        // row just above where it lands. Example: start 5 and drop 2 with one header give adapter
        // index 0.
        if(dragStartPos > dropPosition)
            dropPosition--;
        ItineraryBaseNodeViewModel nodeModel1 = (ItineraryBaseNodeViewModel) fragment.adapter.getItem(dropPosition
                - listView.getHeaderViewsCount());
        ItineraryBaseNodeViewModel nodeModel2 = (ItineraryBaseNodeViewModel) fragment.adapter.getItem(dragStartPos
                - listView.getHeaderViewsCount());
        // If either adapter item is null, the drop leaves the nodes as they are.
        if(nodeModel1 == null || nodeModel2 == null)
            return;
        if(nodeModel1.eNodeType == DestIteNodeEnum.DATA && nodeModel2.eNodeType == DestIteNodeEnum.IMAGE
                || nodeModel2.eNodeType == DestIteNodeEnum.IMAGE && isUnderDate(dropPosition - listView.getHeaderViewsCount()))
        {
            listView.setDragEndPos(dragStartPos);
            int start = listView.getFirstVisiblePosition();
            int end = listView.getLastVisiblePosition();
            // The scroll is restored only when the start row is no longer visible; otherwise the
            // list stays where it is.
            if(dragStartPos >= start && dragStartPos <= end)
                return;
            // Uses the first visible position recorded in onDragStart(int) when the drag began.
            listView.setSelection(firstVisiblePos);
        }
        else
        {
            // The dragged node is taken from the static node list with the same header-adjusted
            // index used for the adapter. Both lookups must therefore refer to the same nodes.
            TrNoteEditFragment.editViewModel.nodeList.get(dragStartPos - listView.getHeaderViewsCount()).date = nodeModel1.date;
            if(TrNoteEditFragment.editViewModel.nodeList.get(dragStartPos
                    - listView.getHeaderViewsCount()) instanceof ItineraryBaseNodeDetailViewModel)
            {
                ItineraryBaseNodeDetailViewModel dragCurrent = (ItineraryBaseNodeDetailViewModel) TrNoteEditFragment.editViewModel.nodeList.get(dragStartPos
                        - listView.getHeaderViewsCount());
                // The location is set in order. A detail target passes on its own location, a POI
                // target replaces that with itself, and a note dropped next to a date row gets a
                // new empty location with poiId -1 and the EMPTY type. Nodes that are not detail
                // nodes only receive the date.
                if(nodeModel1 instanceof ItineraryBaseNodeDetailViewModel)
                {
                    ItineraryBaseNodeDetailViewModel itemCurrent = (ItineraryBaseNodeDetailViewModel) nodeModel1;
                    dragCurrent.locationElementModel = itemCurrent.locationElementModel;
                }
                if(nodeModel1.eNodeType == DestIteNodeEnum.POI)
                    dragCurrent.locationElementModel = (ItineraryLocationViewModel) nodeModel1;
                if(nodeModel1.eNodeType == DestIteNodeEnum.DATA && dragCurrent.eNodeType == DestIteNodeEnum.NOTE)
                {
                    ItineraryLocationViewModel emptyLocation = new ItineraryLocationViewModel();
                    emptyLocation.poiId = -1;
                    emptyLocation.poiType = TravelsPoiType.EMPTY.type;
                    dragCurrent.locationElementModel = emptyLocation;
                }
            }
        }
    }

    /**
     * Returns true if a date row is reached before any POI row, and false if a POI comes first. It
     * also returns true when i is 0 or less, or when neither kind is found. Example: [DATA, IMAGE,
     * IMAGE] with i=2 reaches DATA and gives true; [DATA, POI, IMAGE] meets the POI first and
     * gives false.
     */
    private boolean isUnderDate(int i)
    {
        boolean flag = true;
        // walks up from i until a date or POI node is found; i gates whether the walk starts and j stops it at the top
        for(int j = i; i > 0 && j >= 0; j--)
        {
            ItineraryBaseNodeViewModel nodeViewModel = (ItineraryBaseNodeViewModel) fragment.adapter.getItem(j);
            if(nodeViewModel.eNodeType == DestIteNodeEnum.DATA)
            {
                flag = true;
                break;
            }
            if(nodeViewModel.eNodeType == DestIteNodeEnum.POI)
            {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Records where the drag started and the current scroll, for onDrop(int, int).
     */
    @Override
    public void onDragStart(int i)
    {
        dragStartPos = i;
        firstVisiblePos = this.listView.getFirstVisiblePosition();
    }
}
