/*
 * Lets the user attach travel-note images and notes to nearby points of interest by dragging them
 * from one horizontal grid onto another, then writes the result back into the note being edited.
 * initView clones the non-POI nodes into DragNodes for the upper grid. initData searches for POIs
 * near the first image that has usable coordinates. Each successful handleDrop moves a node from
 * the drag adapter into poiNodeMap under the target POI and pushes it onto removedNodes, which the
 * title button pops to undo. On back, saveDraggedPois merges the remaining and attached nodes by
 * position, groups them by POI and splices them into the edit fragment's node list.
 */
package ctrip.android.destination.view.travels.edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.utils.MemoryCacheUtils;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.travels.cenum.DestIteNodeEnum;
import ctrip.android.destination.view.travels.cenum.SpotTypeEnum;
import ctrip.android.destination.view.travels.helper.ItineraryNodeHelper;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeDetailViewModel;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.travels.model.ItineraryImageViewModel;
import ctrip.android.destination.view.travels.model.ItineraryLocationViewModel;
import ctrip.android.destination.view.travels.model.ItineraryNoteViewModel;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.IteDragGridView;
import ctrip.android.destination.view.widget.IteDragHorizonScrollView;
import ctrip.android.destination.view.widget.IteDragListener;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.DestFileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

@SuppressLint({ "ValidFragment", "NewApi" })
public class PoiContentDragFragment extends GSBaseFragment {
	CtripTitleView titleView;
	IteDragHorizonScrollView imgScrollView;
	IteDragHorizonScrollView hrScrollView;
	IteDragGridView	imgGridView;
	IteDragGridView poiGridView;
	Button finishButton;
	// Undo stack: handleDrop pushes each node it attaches, and the title button pops the most
	// recent one.
	ArrayList<DragNode> removedNodes = new ArrayList<DragNode>();
	// POI items whose empty entries saveDraggedPois prunes from poiNodeMap before saving.
	ArrayList<LocationItemModel> locationItems = new ArrayList<LocationItemModel>();
	DragNodeAdapter dragAdapter;
	LocationAdapter poiAdapter;
	private ProgressBar searchProgress;
	private TextView emptyPoiTip;
	// Title bar handlers: the logo only records trace events, while the title button undoes the
	// latest drop.
	CtripTitleView.OnTitleClickListener titleClickListener = new CtripTitleView.OnTitleClickListener() {
		
		@Override
		public void onTitleClick(View v) {
			
		}
		
		@Override
		public void onLogoClick(View v) {
			TraceUtil.logAction("c_poi_entry_done");
			TraceUtil.logEvent("GS11302", "目的地|游记|关联照片|完成");
		}
		
		@Override
		public void onButtonClick(View v) {
			// Nothing to undo; the button is also hidden whenever the stack empties, so this only
			// guards stray clicks.
			if(removedNodes.size()==0){
				return;
			}
			//点击了"撤销"按钮
			TraceUtil.logAction("c_poi_entry_revocation");
			TraceUtil.logEvent("GS11303", "目的地|游记|关联照片|撤销");
			finishButton.setVisibility(View.GONE);
			// Pop the most recent drop, so repeated taps undo drops in reverse order.
			DragNode removedNode = removedNodes.remove(removedNodes.size()-1);
			ArrayList<DragNode> dragNodes = dragAdapter.getItems();
			dragNodes.add(removedNode);
			int removedIndex = -1;
			// Re-sort by ascending position so the restored node returns to its original slot;
			// e.g. positions [1, 3, 4] plus a restored 2 give [1, 2, 3, 4] and removedIndex 1.
			Collections.sort(dragNodes,new Comparator<DragNode>() {

				@Override
				public int compare(DragNode lhs, DragNode rhs) {
					return compareNodes(lhs, rhs);
				}
				
				public int compareNodes(DragNode lhs, DragNode rhs) {
					return lhs.position - rhs.position;
				}
			});
			removedIndex = dragNodes.indexOf(removedNode);
			// Each grid column is 120dp wide; only when the restored list outgrows the window does
			// the grid switch to one scrollable column per node, otherwise the padded layout from
			// initView is kept.
			int realImgWidth = DeviceInfoUtil.getPixelFromDip(dragNodes.size() * 120);
			if(realImgWidth > CtripAppController.getWindowWidth()){
				imgScrollView.setScrollEnable(true);
				imgGridView.setNumColumns(dragNodes.size());
				imgGridView.setLayoutParams(new LinearLayout.LayoutParams(realImgWidth,LinearLayout.LayoutParams.MATCH_PARENT));
			}
			// Re-setting the adapter makes the grid rebuild its cells from the re-sorted list.
			imgGridView.setAdapter(dragAdapter);
			//将被撤销的元素位置在滚动条中显示出来
			final int pos = removedIndex;
			// Delayed so the grid has been laid out first; the strip scrolls only when the
			// restored cell's left edge, taken relative to the current scroll, lies off screen,
			// e.g. pos 5 sits 600dp in and is out of view at scrollX 0 on a narrower window.
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					int tipLeftPadding = DeviceInfoUtil.getPixelFromDip(pos*120) -imgScrollView.getScrollX();
					if(tipLeftPadding > CtripAppController.getWindowWidth() || tipLeftPadding<0){
						imgScrollView.smoothScrollTo(DeviceInfoUtil.getPixelFromDip(pos*120), 0);
					}
				}
			},250);
			// Detach the node from the one POI list holding it (handleDrop takes it out of the
			// drag list before adding it), hence the break, and refresh the POI grid.
			for(LocationItemModel l : poiNodeMap.keySet()){
				ArrayList<DragNode> removedList = poiNodeMap.get(l);
				if(removedList.contains(removedNode)){
					removedList.remove(removedNode);
					poiAdapter.notifyDataSetChanged();
					break;
				}
			}
			// Last undo done: hide the undo button again.
			if(removedNodes.size()==0){
				titleView.setTitleButtonVisible(false);
				return;
			}
		}
	};
	View.OnClickListener clickListener = new PoiContentDragFragmentClosure3(this);
	
	// Nodes attached to each POI; the LinkedHashMap keeps POIs in the order of their first drop,
	// which is the order collectDraggedNodes appends them before sorting.
	LinkedHashMap<LocationItemModel,ArrayList<DragNode>> poiNodeMap = new LinkedHashMap<LocationItemModel,ArrayList<DragNode>>();
	IteDragListener dragListener;
	// Source nodes from the constructor; their first and last entries anchor where saveDraggedPois
	// inserts and reorders.
	public ArrayList<ItineraryBaseNodeViewModel> itineraryNodes;
	private NodeListChangeListener callback;
	private DisplayImageOptions imageOptions;
	LinearLayout newPoiLayout;
	FrameLayout scrollContainer;

	// 供同包其他类调用私有方法
	static int getPoiIconRes(PoiContentDragFragment fragment, int spotType) {
		return fragment.getPoiIconRes(spotType);
	}

	static void loadThumb(PoiContentDragFragment fragment, ImageView imgView, String imgUrl) {
		fragment.loadThumb(imgView, imgUrl);
	}

	static void setPoiLabel(PoiContentDragFragment fragment, TextView tv, LocationItemModel model) {
		fragment.setPoiLabel(tv, model);
	}

	static void showEmptyTip(PoiContentDragFragment fragment, String tip) {
		fragment.showEmptyTip(tip);
	}

	static boolean handleDrop(PoiContentDragFragment fragment, View draggedView, View dropTargetView, int position) {
		return fragment.handleDrop(draggedView, dropTargetView, position);
	}
	
	// Keeps the given list itself; the DragNodes built in initView hold clones of its entries.
	public PoiContentDragFragment(ArrayList<ItineraryBaseNodeViewModel> viewModels) {
		itineraryNodes = viewModels;
	}

	@SuppressLint("InlinedApi")
	@Override
	public View initView(View parentView, ViewGroup parentViewGroup,
			Bundle savedInstanceState) {
		PageCode = "travelnotes_POI";
		View contentView = layoutInflater().inflate(R.layout.dest_gs_itinerary_drag_poi_element, null);
		imgScrollView = (IteDragHorizonScrollView) contentView.findViewById(R.id.dest_hr_img_scroll);
		imgGridView = (IteDragGridView) contentView.findViewById(R.id.img_grid);
		newPoiLayout = (LinearLayout) contentView.findViewById(R.id.new_poi_lt);
		scrollContainer = (FrameLayout) contentView.findViewById(R.id.destination_itinerary_drag_scroll);
		finishButton = (Button) contentView.findViewById(R.id.dest_btn_poi_finish);
		finishButton.setVisibility(View.INVISIBLE);
		finishButton.setOnClickListener(new PoiContentDragFragmentClosure4(this));
		// Only non-POI nodes are draggable; each is cloned so attaching a location changes the
		// clone, and each is built with its index i in itineraryNodes for later sorting.
		ArrayList<DragNode> imgItineraryNodes = new ArrayList<DragNode>();
		for(int i=0;i<itineraryNodes.size();i++){
			ItineraryBaseNodeViewModel nodeViewModel = itineraryNodes.get(i);
			if(nodeViewModel.eNodeType!=DestIteNodeEnum.POI){
				try {
					imgItineraryNodes.add(new DragNode(this, i, (ItineraryBaseNodeViewModel)nodeViewModel.clone()));
				} catch (CloneNotSupportedException e) {
				e.printStackTrace();
				}
			}
		}
		dragAdapter = new DragNodeAdapter(this, getActivity(), imgItineraryNodes);
		imgGridView.setAdapter(dragAdapter);
		// Too few nodes to fill the screen: pad the grid with empty columns up to the window width
		// and disable scrolling, e.g. a 1080px window with 120dp = 360px gives ceil(1080.1 / 360)
		// = 4 columns, the extra 0.1 pushing an exact multiple up one column.
		if(DeviceInfoUtil.getPixelFromDip(imgItineraryNodes.size()*120)<CtripAppController.getWindowWidth()){
			imgScrollView.setScrollEnable(false);
			int numColumns = (int) Math.ceil((CtripAppController.getWindowWidth()+0.1f)/DeviceInfoUtil.getPixelFromDip(120f));
			imgGridView.setNumColumns(numColumns);
			imgGridView.setLayoutParams(new LinearLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip(numColumns*120), LinearLayout.LayoutParams.MATCH_PARENT));
		}else{
			// Otherwise one 120dp column per node in a scrollable strip.
			imgScrollView.setScrollEnable(true);
			imgGridView.setNumColumns(imgItineraryNodes.size());
			imgGridView.setLayoutParams(new LinearLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip(imgItineraryNodes.size()*120), LinearLayout.LayoutParams.MATCH_PARENT));
		}
		// Shown in place of the grid once no images or notes remain, sized to one full-width 120dp
		// row.
		View emptyTipLayout = contentView.findViewById(R.id.empty_content_tip);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CtripAppController.getWindowWidth(), DeviceInfoUtil.getPixelFromDip(120f));
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		emptyTipLayout.setLayoutParams(layoutParams);
		imgGridView.setEmptyView(emptyTipLayout);
		hrScrollView = (IteDragHorizonScrollView) contentView.findViewById(R.id.hr_scroll);
		poiGridView = (IteDragGridView) contentView.findViewById(R.id.poi_grid);
		// Overscroll glow is turned off only above Froyo, where setOverScrollMode exists.
		if (Build.VERSION.SDK_INT>Build.VERSION_CODES.FROYO) {
			imgScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
			hrScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		searchProgress = (ProgressBar) contentView.findViewById(R.id.poi_search_progress);
		emptyPoiTip = (TextView) contentView.findViewById(R.id.empty_poi_tip);
		titleView = (CtripTitleView) contentView.findViewById(R.id.dest_poi_tile_tv);
		// The undo button stays hidden until the first drop.
		titleView.setTitleButtonVisible(false);
		titleView.setOnTitleClickListener(titleClickListener);
		imageOptions = AsyncImageLoaderHelper.getCtripDispalyImageOption();
		createDragListener(getActivity());
		return contentView;
	}
	@Override
	public boolean onBack() {
		saveDraggedPois();
		return false;
		
	}
	/**
	 * 将拖入POI的游记元素更新到原列表中
	 *
	 */
	final void saveDraggedPois(){
		// Drop POIs whose lists undo has emptied so they form no groups; removing from the map is
		// fine here because the loop walks locationItems, not the map.
		for(LocationItemModel model : locationItems){
			if(poiNodeMap.containsKey(model)){
				if(poiNodeMap.get(model).size()==0){
					poiNodeMap.remove(model);
				}
			}
		}
		// No attachments left: the edit list is not touched.
		if(poiNodeMap.size()==0){
			return;
		}
		// Merge by position, group by POI, then flatten into location-plus-items nodes.
		ArrayList<PoiGroup> resultGroups = groupByPoi(collectDraggedNodes());
		ArrayList<ItineraryBaseNodeViewModel> replacedNodes = buildNodeList(resultGroups);
		ArrayList<ItineraryBaseNodeViewModel> iteNodeList = TrNoteEditFragment.getInstance().nodeList;
		// The new nodes go after the last source node's position in the edit list, then the order
		// is adjusted starting from the first source node.
		int i = iteNodeList.indexOf(itineraryNodes.get(itineraryNodes.size()-1));
		ItineraryNodeHelper.addNodesAfter(iteNodeList, replacedNodes,i);
		//重新调整下顺序
		ItineraryNodeHelper.adjustOrder(iteNodeList, itineraryNodes.get(0));
		ItineraryNodeHelper.cleanNodes(iteNodeList);
		// The owner is notified only after the list has been rewritten.
		if(callback!=null){
			callback.onNodeListChanged();
		}
	}
	// Flattens groups so each location node is followed by its items, e.g. groups [7: A, B] and
	// [9: C] give [loc7, A, B, loc9, C].
	private ArrayList<ItineraryBaseNodeViewModel> buildNodeList(ArrayList<PoiGroup> resultGroups) {
		ArrayList<ItineraryBaseNodeViewModel> resultNodes = new ArrayList<ItineraryBaseNodeViewModel>();
		for(PoiGroup group : resultGroups){
			resultNodes.add(group.location);
			ArrayList<DragNode> dragNodes = group.items;
			if(!dragNodes.isEmpty()){
				for(DragNode node : dragNodes){
				    ItineraryBaseNodeViewModel resultNode = node.model;
					ItineraryBaseNodeDetailViewModel detailNode = (ItineraryBaseNodeDetailViewModel) resultNode;
					// The item already points at this POI, so it is kept unchanged.
					if(detailNode.locationElementModel!=null && detailNode.locationElementModel.poiId == group.location.poiId){
						resultNodes.add(resultNode);
					}else{
						//此处说明这个元素没有poi或其poi与group不同，修改其locationElementModel，将group的poi信息注入
						detailNode.locationElementModel = group.location;
						resultNodes.add(resultNode);
					}
				}
			}
		}
		return resultNodes;
	}
	// Groups consecutive image/note nodes that share both poiId and poiType. Input must already be
	// sorted by index. A node without a locationElementModel joins the preceding group, or is
	// left out when no group exists yet.
	private ArrayList<PoiGroup> groupByPoi(
			ArrayList<DragNode> dragNodes) {
		ArrayList<PoiGroup> nodes = new ArrayList<PoiGroup>();
		// E.g. A(poi 7), B(no location), C(poi 7), D(poi 9) give [7: A, B, C] and [9: D]; nodes
		// that are neither images nor notes are skipped.
		for(DragNode node : dragNodes){
			if(isMediaOrNote(node.model)){
				ItineraryBaseNodeDetailViewModel detailNodeModel = (ItineraryBaseNodeDetailViewModel) node.model;
				if(detailNodeModel.locationElementModel == null){
					if(!nodes.isEmpty()){
						nodes.get(nodes.size()-1).items.add(node);
					}
					continue;
				}
				if(nodes.isEmpty()){
					ArrayList<DragNode> dgNodes = new ArrayList<DragNode>();
					dgNodes.add(node);
					// The first group takes a clone of the location, while later groups share the
					// node's own location model.
					nodes.add(new PoiGroup(this, detailNodeModel.locationElementModel.getClone(),dgNodes));
				}else{
					PoiGroup g = nodes.get(nodes.size()-1);
					if(g.location.poiId == detailNodeModel.locationElementModel.poiId && g.location.poiType == detailNodeModel.locationElementModel.poiType){
						g.items.add(node);
					}else{
						ArrayList<DragNode> dgNodes = new ArrayList<DragNode>();
						dgNodes.add(node);
						nodes.add(new PoiGroup(this, detailNodeModel.locationElementModel,dgNodes));
					}
				}
			}
		}
		return nodes;
	}
	// Builds the save order: starts from the list getItems returns, appends each image or note
	// attached to a POI with its location set from that POI, then sorts by position so attached
	// and remaining nodes interleave in their original order.
	private ArrayList<DragNode> collectDraggedNodes() {
		ArrayList<DragNode> resultNodes = dragAdapter.getItems();
		for(LocationItemModel item : poiNodeMap.keySet()){
			ArrayList<DragNode> nodes = poiNodeMap.get(item);
			for(int i=0;i<nodes.size();i++){
				DragNode node = nodes.get(i);
				if(isMediaOrNote(node.model)){
					ItineraryBaseNodeDetailViewModel detailNodeModel = (ItineraryBaseNodeDetailViewModel) node.model;
					// Overwrites any earlier location with the POI the node was dropped on,
					// stamping that location with the node's own date.
					detailNodeModel.locationElementModel = ItineraryLocationViewModel.fromLocationItemModel(item);
					detailNodeModel.locationElementModel.date = detailNodeModel.date;
					resultNodes.add(node);
				}
			}
		}
		Collections.sort(resultNodes,new Comparator<DragNode>() {
			@Override
			public int compare(DragNode lhs, DragNode rhs) {
				return compareNodes(lhs, rhs);
			}
			public int compareNodes(DragNode lhs, DragNode rhs) {
				return lhs.position - rhs.position;
			}
		});
		return resultNodes;
	}
	
	// Image and note nodes are the only kinds grouped and attached; callers skip everything else.
	private boolean isMediaOrNote(ItineraryBaseNodeViewModel model){
		return model.eNodeType == DestIteNodeEnum.IMAGE || model.eNodeType==DestIteNodeEnum.NOTE;
	}
	public void setCallback(NodeListChangeListener callback){
		this.callback = callback;
	}
	private void createDragListener(Context context){
		dragListener  = new PoiContentDragFragmentClosure5(this, context);
	}
	@Override
	public void initData() {
		// Search only once: a later initData with the adapter already built keeps the existing
		// results.
		if (poiAdapter == null) {
			searchNearbyPois();
		}
		
	}
	// Uses the first image node with valid coordinates as the search centre and stops there; if
	// none qualifies by the last node, it installs an empty POI adapter instead, while an empty
	// itineraryNodes leaves poiAdapter null.
	private void searchNearbyPois() {
		for(int i=0;i<itineraryNodes.size();i++){
	    	 ItineraryBaseNodeViewModel node = itineraryNodes.get(i);
	    	 if(node instanceof ItineraryImageViewModel){
	    		 ItineraryImageViewModel mediaModel = (ItineraryImageViewModel) node;
	    		 String latitude = "", longitude = "";
	    		 String[] coordinates = null;
	    		 // attachAttribute must split on a literal pipe into exactly two parts, latitude
	    		 // then longitude, e.g. "31.2|121.4"; the pipe is bracketed because a bare | is
	    		 // regex alternation.
	    		 if(!StringUtil.emptyOrNull(mediaModel.mediaElementModel.attachAttribute) && (coordinates = mediaModel.mediaElementModel.attachAttribute.split("[|]"))!=null && coordinates.length==2){
	    			 latitude = coordinates[0];
	    			 longitude = coordinates[1];
	    		 }
	    		 try {
					 // A parse or validation failure is printed and the loop moves on to the next
					 // node.
					 if(CityModelHelper.isAvailableCoordinate(StringUtil.toDouble(latitude), StringUtil.toDouble(longitude))){
						searchPoi(latitude, longitude, 1);
						return;
					 }
	    		} catch (Exception e) {
					e.printStackTrace();
				}
	    	 }
	    	 // Reached the end without a search: zero columns of zero width, with the empty list
	    	 // shown as the result.
	    	 if(i==itineraryNodes.size()-1){
	    		 ArrayList<LocationItemModel> pois = new ArrayList<LocationItemModel>();
	    		 poiAdapter = new LocationAdapter(this, getActivity(), pois);
	    		 poiGridView.setNumColumns(pois.size());
	    		 poiGridView.setLayoutParams(new LinearLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip(pois.size()*120), LinearLayout.LayoutParams.MATCH_PARENT));
	    		 poiGridView.setAdapter(poiAdapter);
	    		 showResults();
	    	 }
		}
	}

	private void searchPoi(String latitude, String longitude,int index){
		// Progress shows before the request; the response is handled by
		// PoiContentDragFragmentClosure8 with the index passed along.
		showSearching();
    	DestinationSender.getInstance().searchDistrictJournalPoi(new PoiContentDragFragmentClosure8(this, index), "", SpotTypeEnum.SIGHT.type,index, latitude, longitude);
    }
	/**
	 * 显示空结果提示
	 */
	private void showEmptyTip(String tip){
		hrScrollView.setVisibility(View.GONE);
		searchProgress.setVisibility(View.GONE);
		emptyPoiTip.setVisibility(View.VISIBLE);
		emptyPoiTip.setText(tip);
	}
	/**
	 * 显示POI地点列表
	 */
	final void showPoiList(){
		hrScrollView.setVisibility(View.VISIBLE);
		searchProgress.setVisibility(View.GONE);
		emptyPoiTip.setVisibility(View.GONE);
	}
	/**
	 * 显示搜索中界面（progress条）
	 */
	private void showSearching(){
		hrScrollView.setVisibility(View.GONE);
		searchProgress.setVisibility(View.VISIBLE);
		emptyPoiTip.setVisibility(View.GONE);
	}
	/**
	 * 显示搜索结果界面
	 */
	final void showResults(){
		// Unlike showPoiList, this leaves the empty-POI tip's visibility unchanged.
		hrScrollView.setVisibility(View.VISIBLE);
		searchProgress.setVisibility(View.GONE);
	}
	void loadThumb(ImageView imgView ,String imgUrl) {
		String url = DestFileUtil.getImgUrl(imgUrl);
		// A bitmap already in the memory cache for this URL is used directly; otherwise the image
		// is loaded asynchronously and stretched with FIT_XY.
		List<Bitmap> list = MemoryCacheUtils.findCachedBitmapsForImageUri(url , ImageLoader.getInstance().getMemoryCache());
		// The empty-URL check runs after the cache lookup, so an empty URL always falls through to
		// the async loader.
		if(list != null && list.size()>0 && !StringUtil.emptyOrNull(url)){
		    Bitmap bp = list.get(0);
		    imgView.setImageBitmap(bp);
		}else{
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
           
            ImageLoaderHelper.displayImage(DestFileUtil.getImgUrl(imgUrl), imgView, imageOptions, new PoiContentDragFragmentClosure9(this, imgView));
		}
    }

	// Writes the POI name plus its attachment count; a null model leaves the view unchanged.
	void setPoiLabel(TextView tv ,LocationItemModel model){
		if(model != null){
			int maxWidth = DeviceInfoUtil.getPixelFromDip(69f);
			Paint tp = tv.getPaint();
			String s = countLabel(model);
			// 名称最多显示两行宽度，超出则截断并加省略号
			if(tp.measureText(model.poiName + s)/maxWidth > 2.0f){
				String suffix = "..." + s;
				// Keeps as many name characters as fit in two widths minus the suffix; e.g. at
				// density 3 the width is 207px, so the budget is 414px less the width of "...(2)".
				int chars = tp.breakText(model.poiName, true, maxWidth * 2 - tp.measureText(suffix), null);
				tv.setText(model.poiName.substring(0, chars) + suffix);
			}else{
				tv.setText(String.format("%s%s", model.poiName,s));
			}
			
		}
	}
	
	/**
	 * 该POI已关联的元素个数标签
	 */
	private String countLabel(LocationItemModel model){
		// E.g. three attached nodes give "(3)"; none, or a POI never dropped on, gives no label.
		int existCount = 0;
		if(poiNodeMap.get(model) != null){
			existCount = poiNodeMap.get(model).size();
		}
		if(existCount != 0){
			return "(" + existCount + ")";
		}else{
			return "";
		}
	}
	
	/**
	 * 根据搜索返回的类型来显示地点的icon类型
	 */
	int getPoiIconRes(int spotType){
		// Unknown spot types fall back to the sight icon.
		int resId = R.drawable.dest_icon_drag_poi_sight;
		if(spotType == SpotTypeEnum.SIGHT.type){
			resId = R.drawable.dest_icon_drag_poi_sight;
		}else if(spotType == SpotTypeEnum.HOTEL.type){
			resId = R.drawable.dest_icon_drag_poi_hotel;
		}else if(spotType == SpotTypeEnum.REST.type){
			resId = R.drawable.dest_icon_drag_poi_rest;
		}else if(spotType == SpotTypeEnum.SHOPPING.type){
			resId = R.drawable.dest_icon_drag_poi_shopping;
		}
		return resId;
	}
	
	final void showUnknownDragTip(){
		// Writes false to the preference flag before showing the tip dialog from
		// PoiContentDragFragmentClosure6.
		PreferencesHelper.getInstance(getActivity()).putBoolean("sp_destination_key_dest_ite_unknown_drag_show",false);
		PoiContentDragFragmentClosure6 tip = new PoiContentDragFragmentClosure6(this, getActivity());
		tip.show();
	}
	
	private boolean handleDrop(View mDraggedView, View mDropTargetView,final int position){
		//位置为0时不做处理
        if(position == 0){
            return false;
        }
		//判断被拖动视图的中心点是否落在目标视图内
		int[] mDragViewPos = new int[2];
		mDraggedView.getLocationOnScreen(mDragViewPos);
		int mDragCenterX = mDragViewPos[0] + mDraggedView.getWidth()/2;
		int mDragCenterY = mDragViewPos[1] + mDraggedView.getHeight()/2;
		
		int[] mDropTargetViewPos = new int[2];
		mDropTargetView.getLocationOnScreen(mDropTargetViewPos);
	  	int mRectX = mDropTargetViewPos[0];
	  	int mRectY = mDropTargetViewPos[1];
	  	int mRectWidth = mDropTargetView.getWidth();
	  	int mRectHeight = mDropTargetView.getHeight();
	  	// Strict inequalities, so a centre exactly on the border misses; e.g. a 200x200 view at
	  	// (100, 400) has centre (200, 500), inside a 240x240 target at (150, 450).
	  	if(mDragCenterX > mRectX && mDragCenterX < mRectX+mRectWidth
  			&& mDragCenterY > mRectY && mDragCenterY < mRectY+mRectHeight){
	  		// Any hit hides the dragged view and returns true, even when the view carries no node
	  		// tag.
	  		mDraggedView.setVisibility(View.GONE);
	  		ImageView poiIcon = (ImageView) mDropTargetView.findViewById(R.id.poiIv);
			TextView poiIconTv = (TextView) mDropTargetView.findViewById(R.id.poiTv);
			TextView poiName = (TextView) mDropTargetView.findViewById(R.id.poiName);
			
			DragNode clickNode = null;
			if (mDraggedView.getTag() != null) {
				DragViewHolder holder = (DragViewHolder) mDraggedView.getTag();
				clickNode = holder.item;
			}
			if(clickNode != null){
			    // Move the node out of the drag list, push it for undo and show the undo button.
			    ArrayList<DragNode> dragNodes = dragAdapter.getItems();
	            dragNodes.remove(clickNode);
	            removedNodes.add(clickNode); 
	            titleView.setTitleButtonVisible(true);
	            // The POI at the grid position; its list in poiNodeMap is created on its first
	            // drop.
	            LocationItemModel curPoi = (LocationItemModel) poiAdapter.getItem(position);
	            if(poiNodeMap.containsKey(curPoi)){
                    poiNodeMap.get(curPoi).add(clickNode);
                }else{
                    ArrayList<DragNode> tmpNodes = new ArrayList<DragNode>();
                    tmpNodes.add(clickNode);
                    poiNodeMap.put(curPoi, tmpNodes);
                }
			    // The target cell shows the latest item: an image's thumbnail with the name and
			    // count label, or otherwise the note text, since any non-image is cast to a note.
			    if (clickNode.model instanceof ItineraryImageViewModel) {
	                ItineraryImageViewModel imgNodeModel = (ItineraryImageViewModel)clickNode.model;
	                poiIcon.setVisibility(View.VISIBLE);
	                poiIconTv.setVisibility(View.GONE);
	                setPoiLabel(poiName,curPoi);
	                loadThumb(poiIcon, imgNodeModel.mediaElementModel.url);
	            } else {
	                ItineraryNoteViewModel noteModel = (ItineraryNoteViewModel) clickNode.model;
	                poiIcon.setVisibility(View.GONE);
	                poiIconTv.setVisibility(View.VISIBLE);
	                poiIconTv.setText(noteModel.text);
	            }
			    // Still wider than the window: one column per remaining node; otherwise keep the
			    // current columns and run PoiContentDragFragmentClosure7 after 250ms.
			    int totalImgWidth = DeviceInfoUtil.getPixelFromDip(dragNodes.size()*120);
                if(totalImgWidth>CtripAppController.getWindowWidth()){
                    imgGridView.setNumColumns(dragNodes.size());
                    imgGridView.setLayoutParams(new LinearLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip(dragNodes.size()*120),LinearLayout.LayoutParams.MATCH_PARENT));
                    dragAdapter.notifyDataSetChanged();
                }else{
                    dragAdapter.notifyDataSetChanged();
                    new Handler().postDelayed(new PoiContentDragFragmentClosure7(this), 250L);
                }
			}
		  	return true; 
	  	}else{
	  		return false;
	  	}
	}
}
