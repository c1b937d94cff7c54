/*
 * Adapts a list of strategy categories to an expandable list. Each group is one category, and each
 * child row pairs two consecutive pages so the pages show in two columns. A category whose
 * category_type is -7777 becomes a header that shows "continue reading" from the stored read
 * history. A category with -7778 becomes a footer that links to the destination page. Every other
 * category shows an icon with Chinese and English names. Every view is inflated anew and
 * convertView is ignored. District id and name are read from the GSStrategyBus singleton at bind
 * and click time, so the singleton must be initialised first. Page clicks log a trace event and
 * open the detail activity at that page's index.
 */
package ctrip.android.destination.view.strategy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.destination.R;
import ctrip.android.destination.view.strategy.detail.GSStrategyDetailActivity;
import ctrip.android.destination.view.strategy.model.entity.OneCategoryEntity;
import ctrip.android.destination.view.strategy.model.entity.OnePageEntity;
import ctrip.android.destination.view.strategy.util.GSStrategyReadHistoryUtil;
import ctrip.android.destination.view.strategy.util.GSStrategyReadHistoryUtil.GSStrategyReadEntity;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.view.svg.SVGImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GSStrategyContentsAdapter extends BaseExpandableListAdapter {
	
	/**
	 * Values returned by getGroupType, which derives them from the category_type of each group.
	 */
	public static final int GROUP_TYPE_NORMAL = 0;
	public static final int GROUP_TYPE_HEADER = 1;
	public static final int GROUP_TYPE_FOOTER = 2;

	/**如果分类中的category_type为该值，则为头记录*/
	public static final int GROUP_HEADER_CATEGORY_TYPE = -7777;
	/**如果分类中的category_type为该值，则为尾部记录*/
	public static final int GROUP_FOOTER_CATEGORY_TYPE = -7778;
	
	
	/**
	 * Starts empty, and the constructor replaces it only with a non-empty list, so null or empty
	 * input gives zero groups rather than a null list.
	 */
	private ArrayList<OneCategoryEntity> mAllCategoryList = new ArrayList<OneCategoryEntity>();
	
	Activity mActivity;
	
	/**目的地的名称*/
	private String mDistrictDetailName = "";
	/**是否不是购物美食列表目的地*/
	private boolean mIsNotShopFoodListDest = true;
	
	private int db15 = GSDeviceHelper.dipToPx(15.0f);	
	private int db23_5 = GSDeviceHelper.dipToPx(23.5f);	
	private int db27 = GSDeviceHelper.dipToPx(27.0f);
	
	public GSStrategyContentsAdapter(Activity activity, ArrayList<OneCategoryEntity> allCategoryList, String districtDetailName, boolean isTaoMoZhi) {
		mActivity = activity;
		mDistrictDetailName = districtDetailName;
		// Stored as passed; the footer uses it to choose between the detail name and the district
		// name from the bus.
		mIsNotShopFoodListDest = isTaoMoZhi;
		if (allCategoryList != null && allCategoryList.size() > 0) {
			mAllCategoryList = allCategoryList;
		}
		
	}
	
	@Override
	public int getGroupCount() {
		return mAllCategoryList.size();
	}

	@Override
	public int getGroupTypeCount() {
		return 2;
	}

	@Override
	public int getGroupType(int groupPosition) {
		// The null check only covers a null element; a position outside the list makes
		// ArrayList.get throw.
		OneCategoryEntity oneCategoryEntity = getGroup(groupPosition);
		if (oneCategoryEntity != null) {

			//首先判断头尾部
			if (oneCategoryEntity.category_type == GROUP_HEADER_CATEGORY_TYPE) {
				return GSStrategyContentsAdapter.GROUP_TYPE_HEADER;
			}else if (oneCategoryEntity.category_type == GROUP_FOOTER_CATEGORY_TYPE) {
				return GSStrategyContentsAdapter.GROUP_TYPE_FOOTER;
			}
		}
		return GSStrategyContentsAdapter.GROUP_TYPE_NORMAL;
	}

	/**
	 * 因为要两列，所以要除以2
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		// Rows hold two pages each, so the count is size / 2 rounded up: 4 pages give 2 rows, 5
		// pages give 3 rows and 0 pages give 0 rows.
		ArrayList<OnePageEntity> pages = mAllCategoryList.get(groupPosition).pages;
		int size = pages.size();
		if (size <= 0) {
			return 0;
		} else {
			if (size % 2 == 0) {
				return size / 2;
			} else {
				return size / 2 + 1;
			}
		}
	}

	@Override
	public OneCategoryEntity getGroup(int groupPosition) {
		return mAllCategoryList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Row r covers pages 2r and 2r+1. With 5 pages, row 2 gives col 4: KEY_0 is page 4, and
		// KEY_1 is left out because 5 is not below 5.
		int col = childPosition * 2;
		
		ArrayList<OnePageEntity> pages = mAllCategoryList.get(groupPosition).pages;

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("KEY_0", pages.get(col));
		if (col + 1 < pages.size()) {
			map.put("KEY_1", pages.get(col + 1));
		}
		return map;

	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are child positions only, so they repeat across groups; hasStableIds() returns false
		// to match.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// The rows themselves are not selectable; taps are handled by the listeners set on the
		// title views in getChildView.
		return false;
	}
	
	/**
	 * The holders are filled on each inflation and never attached to the view, so they only live
	 * for one getGroupView or getChildView call.
	 */
	static class GroupItemViewHolder {
		SVGImageView iconSvg;
		View line;
		ImageView iconImage;
		TextView nameText;
		TextView englishNameText;
	}
	
	static class ChildItemViewHolder {
		TextView leftTitle;
		SVGImageView dot;
		TextView rightTitle;
		LinearLayout rootView;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View view;
		if(getGroupType(groupPosition) == GROUP_TYPE_HEADER){
			view = LayoutInflater.from(mActivity).inflate(R.layout.gs_fragment_strategy_contents_headerview, null);
			TextView titleTv = (TextView) view.findViewById(2131623997);
			// History is looked up by the district id held in the bus. With no history the header
			// keeps its layout text and gets no click listener.
			final GSStrategyReadEntity entity = GSStrategyReadHistoryUtil.getHistory(mActivity, GSStrategyBus.getInstance().getDistrictId());
			if (entity != null && titleTv != null) {
				titleTv.setText("上次看到：" + entity.title);

				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (Checker.needBreak(mActivity)) {
							return;
						}
						//点击继续阅读攻略数U数埋点
						TraceUtil.logAction("c_history");
						// History is read again at click time, so the click opens the most
						// recently recorded page rather than the one shown when the view was
						// built.
						GSStrategyReadEntity entity = GSStrategyReadHistoryUtil.getHistory(mActivity, GSStrategyBus.getInstance().getDistrictId());
						GSStrategyDetailActivity.goTo(mActivity, entity.pageIndex, entity.title);
					}
				});
			}
		}else if(getGroupType(groupPosition) == GROUP_TYPE_FOOTER) {
			view = LayoutInflater.from(mActivity).inflate(R.layout.gs_fragment_strategy_contents_footerview, null);
			TextView titleTv = (TextView) view.findViewById(2131623997);
			//不是购物美食列表目的地且有目的地详情名称时显示该名称，否则显示当前目的地
			if (mIsNotShopFoodListDest && (!TextUtils.isEmpty(mDistrictDetailName))) {
				titleTv.setText("查看更多" + mDistrictDetailName + "游玩攻略");
			}else {
				titleTv.setText("查看更多" + GSStrategyBus.getInstance().getDistrictName() + "游玩攻略");
			}
			titleTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The destination page, through its route (toDestMain): its screen sits in the travel home's part.
					GSH5Util.goByUrl(mActivity, String.format(GSH5Url.DEST_MAIN_URL, GSStrategyBus.getInstance().getDistrictId())
							+ "&districtName=" + Uri.encode(GSStrategyBus.getInstance().getDistrictName()), "");
				}
			});
		}else{
			view = LayoutInflater.from(mActivity).inflate(R.layout.gs_strategy_contents_listview_item, null);
			GroupItemViewHolder groupItemViewHolder = new GroupItemViewHolder();
			groupItemViewHolder.iconSvg = (SVGImageView) view.findViewById(R.id.img);
			groupItemViewHolder.line = view.findViewById(R.id.line);
			groupItemViewHolder.iconImage = (ImageView) view.findViewById(R.id.img1);
			groupItemViewHolder.nameText = (TextView) view.findViewById(R.id.text1);
			groupItemViewHolder.englishNameText = (TextView) view.findViewById(R.id.text2);
			
			// The group row is disabled and its click listener cleared at the end of this branch,
			// so tapping a category header does nothing.
			view.setEnabled(false);
			// A category with no pages is hidden but still takes a group position.
			if (getChildrenCount(groupPosition) == 0) {
				view.setVisibility(View.GONE);
			} else {
				OneCategoryEntity entity = getGroup(groupPosition);
				if (entity != null) {
					// An image URL from the server takes priority over the built-in SVG icons, and
					// the names then come from the entity instead of the fixed labels.
					if (!TextUtils.isEmpty(entity.catalog_imageurl)) {
						groupItemViewHolder.iconSvg.setVisibility(View.GONE);
						groupItemViewHolder.iconImage.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(entity.catalog_imageurl, groupItemViewHolder.iconImage);
						groupItemViewHolder.nameText.setText(entity.catalog_name);
						groupItemViewHolder.englishNameText.setText(entity.catalog_ename);
					}else{
						groupItemViewHolder.iconSvg.setVisibility(View.VISIBLE);
						groupItemViewHolder.iconImage.setVisibility(View.GONE);
						// Built-in icons and labels exist for category_type 0 to 9 and 11. Any
						// other value leaves the SVG view visible with no source set here and the
						// texts unchanged.
						switch (entity.category_type) {
						case 0:
							groupItemViewHolder.iconSvg.setSvgSrc(R.raw.gs_strategy_overview, mActivity);
							groupItemViewHolder.nameText.setText("概览");
							groupItemViewHolder.englishNameText.setText("Overview");
							break;
	
						case 1:
							groupItemViewHolder.iconSvg.setSvgSrc(R.raw.gs_strategy_note, mActivity);
							groupItemViewHolder.nameText.setText("出行须知");
							groupItemViewHolder.englishNameText.setText("Note");
							break;
	
						case 2:
							groupItemViewHolder.iconSvg.setSvgSrc(R.raw.gs_strategy_arrive, mActivity);
							groupItemViewHolder.nameText.setText("如何到达");
							groupItemViewHolder.englishNameText.setText("Arrive");
							break;
	
						case 3:
							groupItemViewHolder.iconSvg.setSvgSrc(R.raw.gs_strategy_traffic, mActivity);
							groupItemViewHolder.nameText.setText("当地交通");
							groupItemViewHolder.englishNameText.setText("Traffic");
							break;
	
						case 4:
							groupItemViewHolder.iconSvg.setSvgSrc(R.raw.gs_strategy_attraction, mActivity);
							groupItemViewHolder.nameText.setText("景点");
							groupItemViewHolder.englishNameText.setText("Attraction");
							break;
	
						case 5:
							groupItemViewHolder.iconSvg.setSvgSrc(R.raw.gs_strategy_entertainment, mActivity);
							groupItemViewHolder.nameText.setText("娱乐");
							groupItemViewHolder.englishNameText.setText("Entertainment");
							break;
	
						case 6:
							groupItemViewHolder.iconSvg.setSvgSrc(R.raw.gs_strategy_hotel, mActivity);
							groupItemViewHolder.nameText.setText("住宿");
							groupItemViewHolder.englishNameText.setText("Hotel");
							break;
	
						case 7:
							groupItemViewHolder.iconSvg.setSvgSrc(R.raw.gs_strategy_food, mActivity);
							groupItemViewHolder.nameText.setText("美食");
							groupItemViewHolder.englishNameText.setText("Food");
							break;
	
						case 8:
							groupItemViewHolder.iconSvg.setSvgSrc(R.raw.gs_strategy_shopping, mActivity);
							groupItemViewHolder.nameText.setText("购物");
							groupItemViewHolder.englishNameText.setText("Shopping");
							break;
	
						case 9:
							groupItemViewHolder.iconSvg.setSvgSrc(R.raw.gs_strategy_departure, mActivity);
							groupItemViewHolder.nameText.setText("离境须知");
							groupItemViewHolder.englishNameText.setText("Departure");
							break;
	
						case 11:
							groupItemViewHolder.iconSvg.setSvgSrc(R.raw.gs_strategy_other, mActivity);
							groupItemViewHolder.nameText.setText("其它");
							groupItemViewHolder.englishNameText.setText("Other");
							break;
						default:
							break;
						}
					}
				}
			}

			//有继续阅读头部时，第一个普通分组在位置1，隐藏其分割线；否则隐藏位置0的分割线
			if (getGroupCount() > 0 && getGroupType(0) == GSStrategyContentsAdapter.GROUP_TYPE_HEADER) {
				if (groupPosition == 1) {
					groupItemViewHolder.line.setVisibility(View.GONE);
				}else {
					groupItemViewHolder.line.setVisibility(View.VISIBLE);
				}
			}else {
				if (groupPosition == 0) {
					groupItemViewHolder.line.setVisibility(View.GONE);
				}else {
					groupItemViewHolder.line.setVisibility(View.VISIBLE);
				}
			}
			
			view.setOnClickListener(null);
		}
		return view;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getChildView(int groupPosition, final int childPosition, final boolean isLastChild, View convertView,
			ViewGroup parent) {
		View view = LayoutInflater.from(mActivity).inflate(R.layout.gs_strategy_contents_listview_item_item, null);
		ChildItemViewHolder childItemViewHolder = new ChildItemViewHolder();
		childItemViewHolder.leftTitle = (TextView) view.findViewById(2131625648);
		childItemViewHolder.rightTitle = (TextView) view.findViewById(R.id.btn2);
		childItemViewHolder.rootView = (LinearLayout)view.findViewById(R.id.rootView);
		childItemViewHolder.dot = (SVGImageView)view.findViewById(R.id.dot);
		// Sides get 15 dp; the last row of a group gets 23.5 dp of bottom padding and other rows
		// 27 dp.
		childItemViewHolder.rootView.setPadding(db15, 0, db15, isLastChild? db23_5 : db27);

		// getChild always returns a map that has KEY_0. KEY_1 is absent only for the last row of a
		// group with an odd page count.
		HashMap<String, Object> map = (HashMap<String, Object>) getChild(groupPosition, childPosition);
		if (map != null) {
			final OnePageEntity entity = (OnePageEntity) map.get("KEY_0");
			final OnePageEntity entity1 = (OnePageEntity) map.get("KEY_1");

			View.OnClickListener l = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Precondition: the activity given to the constructor must be a
					// FragmentActivity, or this cast throws ClassCastException on the first tap.
					FragmentActivity activity = (FragmentActivity) mActivity;
					if (Checker.needBreak(activity)) {
						return;
					}
					
					Map<String, Object> hashMap = new HashMap<String, Object>();
					// 埋点目的地-类型-名称
					hashMap.put("name", entity.catalog_name);// 子分类
					hashMap.put("catalogname", entity.title);// label
					// Event names follow the same category_type values as the group icons; other
					// values log nothing.
					switch (entity.category_type) {
					case 0:
						TraceUtil.logAction("c_details_overview", hashMap);
						break;
					case 1:
						TraceUtil.logAction("c_details_note", hashMap);
						break;
					case 2:
						TraceUtil.logAction("c_details_arrive", hashMap);
						break;
					case 3:
						TraceUtil.logAction("c_details_traffic", hashMap);
						break;
					case 4:
						TraceUtil.logAction("c_details_sight", hashMap);
						break;
					case 5:
						TraceUtil.logAction("c_details_entertainment", hashMap);
						break;
					case 6:
						TraceUtil.logAction("c_details_hotel", hashMap);
						break;
					case 7:
						TraceUtil.logAction("c_details_food", hashMap);
						break;
					case 8:
						TraceUtil.logAction("c_details_shopping", hashMap);
						break;
					case 9:
						TraceUtil.logAction("c_details_departure", hashMap);
						break;
					case 11:
						TraceUtil.logAction("c_details_other", hashMap);
						break;
					default:
						break;
					}
					
					// 左侧标题打开第一页，右侧标题打开第二页
					int id = v.getId();
					// Compared with the same literal id used to find leftTitle; a tap on leftTitle
					// opens the left page and a tap on btn2 opens the right page.
					if (id == 2131625648) {
						GSStrategyDetailActivity.goTo(activity, entity.index, entity.title);
					} else if (id == R.id.btn2) {
						GSStrategyDetailActivity.goTo(activity, entity1.index, entity1.title);
					}
				}
			};

			if (entity != null) {
				childItemViewHolder.leftTitle.setText(entity.title);
				childItemViewHolder.leftTitle.setOnClickListener(l);
				
			}else {
				// INVISIBLE rather than GONE keeps the view's space, so the other column stays in
				// place.
				childItemViewHolder.leftTitle.setVisibility(View.INVISIBLE);
			}
			
			if (entity1 != null) {
				childItemViewHolder.rightTitle.setOnClickListener(l);
				childItemViewHolder.rightTitle.setText(entity1.title);
			}else {
				// With no right page, the right title and the dot are both hidden while still
				// keeping their space.
				childItemViewHolder.rightTitle.setVisibility(View.INVISIBLE);
				childItemViewHolder.dot.setVisibility(View.INVISIBLE);
			}
		}

		return view;
	}

}
