/*
 * Shows map points of interest as a paged RecyclerView list: a hint row when the list is empty,
 * otherwise one data row per item and a footer row at the end. The host calls setDatas for a fresh
 * result set and appendData for each later page; both keep selectionMap in step with mDatas and
 * recompute the next page index. selectionMap marks at most one highlighted row by adapter
 * position, and updateItemRange and resetSelection change it. The footer text set by setFootStatus
 * also drives the loading spinner and the isNoMoreData check, and the favourite button sends add
 * or delete requests that flip the row's flag on success.
 */
package ctrip.android.destination.view.gsmap.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.baidu.mapsdkplatform.comapi.util.CoordTrans

import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.communication.GSCallback
import ctrip.android.destination.library.utils.location.LocationManager
import ctrip.android.destination.repository.remote.GSApiManager
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiSearchForMapItemModel
import ctrip.android.destination.view.gsmap.GsMapActivity
import ctrip.android.destination.view.gsmap.bean.CollectionResultInfo
import ctrip.android.destination.view.gsmap.bean.GsMapFootLoadingStatus
import ctrip.android.destination.view.gsmap.extentions.createTagView
import ctrip.android.destination.view.gsmap.extentions.getFoodType
import ctrip.android.destination.view.gsmap.extentions.getHotelType
import ctrip.android.destination.view.gsmap.extentions.getScenicType
import ctrip.android.destination.view.gsmap.extentions.getShoppingType
import ctrip.android.destination.view.gsmap.extentions.isValidLatLng
import ctrip.android.destination.view.gsmap.extentions.setDecodedText
import ctrip.android.destination.view.gsmap.extentions.setImageOrHide
import ctrip.android.destination.view.gsmap.extentions.setPriceText
import ctrip.android.destination.view.gsmap.extentions.setViewVisible
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper
import ctrip.android.destination.view.util.GSLoginUtil
import ctrip.android.destination.view.util.GsConvertUtils

import java.math.BigDecimal
import java.text.DecimalFormat

import kotlin.math.ceil

/**
 * Items are taken from and bound against the passed mDatas list; the two lambdas receive row and
 * navigation clicks, and the two drawables are the favourite icon states.
 */
class GsMapAdapter constructor(
	private val showCollectionBtn: Boolean = false,
	private val showPriceTv: Boolean = true,
	val mContext: GsMapActivity,
	private val mDatas: MutableList<DistrictPoiSearchForMapItemModel> = mutableListOf(),
	private val itemClick: (position: Int, data: DistrictPoiSearchForMapItemModel) -> Unit,
	private val navClick: (data: DistrictPoiSearchForMapItemModel) -> Unit,
	private var requestNextPageIndex: Int = 1,//默认是1
	private var mIsLoading: Boolean = false,
	private var drawableCollectionDft: Drawable,
	private var drawableCollectionSelected: Drawable
) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * View-type constants returned by getItemViewType and matched in onCreateViewHolder.
	 */
	private val viewTypeData = 1
	private val viewTypeHint = 2
	private val viewTypeFoot = 3

	/**
	 * Holds the value last set by updatePageIndex, or the constructor default of 1 before any data
	 * arrives.
	 */
	fun getNextPageIndex(): Int {
		return requestNextPageIndex
	}

	/**
	 * Holds one of the setFootStatus texts; isNoMoreData and the footer spinner both compare
	 * against its content.
	 */
	private var footText = "加载中..."

	/**
	 * Maps adapter position to selected state; insertion order makes getSelectedPosition return
	 * the earliest inserted key that is true.
	 */
	private val selectionMap = LinkedHashMap<Int, Boolean>()
	private val collectionEnabled = showCollectionBtn
	private val priceEnabled = showPriceTv
	private val itemSpacing = GsConvertUtils.dp2px(5)


	/**
	 * Replaces the whole data set and selects the first row; a null list leaves mDatas empty, so
	 * only the hint row is shown.
	 */
	fun setDatas(list: List<DistrictPoiSearchForMapItemModel>?) {
		mDatas.clear()
		list?.let {
			mDatas.addAll(list)
			for (i in 0 until list.size) {
				if (i == 0) {
					selectionMap[i] = true
				} else {
					selectionMap[i] = false
				}
			}
		}
		updatePageIndex()
		notifyDataSetChanged()
	}

	// 每页10条
	private fun updatePageIndex() {
		// Assumes pages of ten: 25 items give ceil(2.5) = 3, 20 items give 2, and an empty list
		// gives 0.
		requestNextPageIndex = ceil(mDatas.size.toDouble() / 10).toInt()
		GSLogUtil.w("nextPageIndex", "requestNextPageIndex:" + requestNextPageIndex + ", currentDataSize:" + mDatas.size)
	}

	//获取当前Selected 的 下标
	fun getSelectedPosition(): Int {
		// Returns the first key marked true, or -1 when nothing is selected, for example after
		// resetSelection.
		selectionMap.keys.forEach {
			if (selectionMap[it] == true) {
				Log.d("gsmap " + GsMapAdapter::class.java.simpleName, "当前选中的是 " + it)
				return it

			}
		}
		return -1
	}

	/**
	 * 刷新Item 的状态
	 */
	fun updateItemRange(currentPosition: Int, before: Int, after: Int) {

		// Only the key equal to currentPosition becomes true; if it lies outside 0 until
		// selectionMap.size, no row stays selected.
		for (i in 0 until selectionMap.size) {
			if (i != currentPosition) {
				selectionMap[i] = false
			} else {
				selectionMap[i] = true

			}
		}
		Log.d("gsmap " + GsMapAdapter::class.java.simpleName, "应该更新 $before , $after")
		// The range is inclusive on both ends: before 2 and after 5 rebind four rows, 2 through 5.
		notifyItemRangeChanged(before, after - before + 1);
	}


	/**
	 * reset 所有的 selected 状态
	 */
	fun resetSelection() {
		// Every known position becomes false and all rows rebind, so getSelectedPosition then
		// returns -1.
		for (i in 0 until selectionMap.size) {
			selectionMap[i] = false
		}
		notifyDataSetChanged()
	}

	/**
	 * 设置底部脚标的状态
	 */
	fun setFootStatus(type: GsMapFootLoadingStatus) {
		// The when covers every status, so a new status value forces a new branch here.
		footText = when (type) {
			GsMapFootLoadingStatus.IDLE -> "滑动加载数据..."
			GsMapFootLoadingStatus.ISLOADING -> "加载中..."
			GsMapFootLoadingStatus.ERROR -> "网速有点不好,加载失败"
			GsMapFootLoadingStatus.NODATA -> "没有更多了"
			GsMapFootLoadingStatus.NOHINT -> ""
		}
		// The last position is the footer when data exists, or the hint row when the list is
		// empty.
		notifyItemChanged(itemCount - 1)
	}

	fun isNoMoreData(): Boolean {
		// Depends on the NODATA branch above producing exactly this text; changing either string
		// alone breaks the check.
		return footText == "没有更多了"
	}


	/**
	 * Both accessors lock on the adapter, so a flag set on one thread is seen by a reader on
	 * another.
	 */
	@Synchronized
	fun setLoading(loading: Boolean) {
		this.mIsLoading = loading
	}

	@Synchronized
	fun isLoading(): Boolean {
		return this.mIsLoading;
	}


	/**
	 * 添加数据
	 */
	fun appendData(requestDataList: List<DistrictPoiSearchForMapItemModel>) {
		// Captured before addAll, because it is both the first new key and the insert position.
		val before = mDatas.size


		if (requestDataList.size > 0) {
			for (i in 0 until requestDataList.size) {
				// mDatas.size is still the old size inside this loop, so with 10 existing items
				// and 5 appended, keys 10 through 14 are added as unselected.
				selectionMap[mDatas.size + i] = false

				Log.d(
					"gsmap " + GsMapAdapter::class.java.simpleName,
					"当前添加的 一条数据的位置 " + (mDatas.size + i)
				)
			}
			mDatas.addAll(requestDataList)
			// 要插入哪个位置 , 插入多少个
			Log.d(
				"gsmap " + GsMapAdapter::class.java.simpleName,
				"当前插入的位置 " + before + " 插入的数量" + requestDataList.size
			)
			// The second notify rebinds the same new rows; an empty request list sends neither
			// call and leaves the page index unchanged.
			notifyItemRangeInserted(before, requestDataList.size)
			notifyItemRangeChanged(before, requestDataList.size)
			updatePageIndex()
		}
	}

	fun getSelectedIndex(): Int {
		// Unlike getSelectedPosition, this returns the last true key and falls back to 0 rather
		// than -1.
		var selectedIndex = 0
		for (item in selectionMap) {
			if (item.value == true) {
				selectedIndex = item.key
			}
		}
		return selectedIndex
	}

	override fun getItemCount(): Int {
		// The extra row is the footer when data exists, or the hint row when mDatas is empty.
		return mDatas.size + 1 // adding one for hint or footer
	}

	override fun getItemViewType(position: Int): Int {
		// With no data, the only position, 0, is the hint; otherwise position mDatas.size is the
		// footer.
		return if (mDatas.size == 0) {
			viewTypeHint
		} else {
			if (position == mDatas.size) {// last item is footer
				viewTypeFoot
			} else {
				viewTypeData
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

		// Any view type other than data or footer inflates the hint layout.
		val holder: RecyclerView.ViewHolder = if (viewType == viewTypeData) {
			val view: View = LayoutInflater.from(mContext)
				.inflate(1090715938, parent, false)
			DataVH(view)
		} else {
			if (viewType == viewTypeFoot) {
				val view: View = LayoutInflater.from(mContext)
					.inflate(1090715939, parent, false)
				FootVH(view)
			} else {
				val view: View = LayoutInflater.from(mContext)
					.inflate(1090715940, parent, false)
				HintVH(view)
			}
		}
		return holder
	}

	@SuppressLint("SetTextI18n")
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is DataVH) {
			setDecodedText(holder.titleText, mDatas[position].name)

			// A score that does not parse as a number is treated as 0.0, which hides the score
			// text below.
			val score = mDatas[position].commentScore.toDoubleOrNull() ?: 0.0
			var commentCount = mDatas[position].commentCount
			var commentScoreStr = score.toString()
			var commentNumStr = "${mDatas[position].commentCount}条点评"
			// Defaults before the branches below: no score text unless parsed, and the no-reviews
			// text unless a count or star level replaces it.
			var commentShowStr = "暂无点评"

			//美食有时美临口味
			if (mDatas[position].poiType == getFoodType() && mDatas[position].shiMeiLinLabel.isNotEmpty()) {//有美林口味
				// Food items with a label show the label instead of score and comment. Otherwise a
				// score of 0.0 blanks the score; a count of 120 shows "120条点评", and a hotel star
				// level replaces either.
				commentShowStr = ""
				commentScoreStr = ""
			} else {
				if (score == 0.0) {
					commentScoreStr = ""
					commentNumStr = "暂无点评"
				}
				if (commentCount != 0) {
					commentShowStr = commentNumStr
				}
				if (mDatas[position].poiType == getHotelType() && !mDatas[position].starLevel.isNullOrEmpty()) {
					commentShowStr = mDatas[position].starLevel
				}
			}


			setDecodedText(holder.labelText, mDatas[position].shiMeiLinLabel, hideMode = View.GONE)
			setDecodedText(holder.scoreText, commentScoreStr, extraEndStr = "分 ", hideMode = View.GONE)
			setDecodedText(holder.commentText, commentShowStr)
			setViewVisible(holder.bookText, mDatas[position].canBook)

			if (collectionEnabled) {
				setViewVisible(holder.collectText, false)
				setViewVisible(holder.collectButton, true)
				setViewVisible(holder.productText, false)

				val collectIconView: ImageView? =
					holder.collectIcon as ImageView?
				if (collectIconView != null) {
					// Chooses the icon from hasCollection; onCollectionClick flips that flag and
					// rebinds the row on success.
					if (mDatas[position].hasCollection) {
						collectIconView.setImageDrawable(drawableCollectionSelected)
					} else {
						collectIconView.setImageDrawable(drawableCollectionDft)
					}
					// The click listener is attached only when collectIcon is present, so a layout
					// without it has no favourite action.
					holder.collectButton.setOnClickListener(object : View.OnClickListener {
						override fun onClick(v: View) {
							onCollectionClick(position);
						}
					})
				}
			} else {
				setViewVisible(holder.productText, mDatas[position].haveProduct)
			}

			// Only the last business label's stringValue is kept.
			var tagText = ""
			mDatas[position].businessLabelsList.forEach {
				tagText = it.stringValue
			}
			setImageOrHide(holder.tagText, tagText)

			var localName = ""

			// Local names appear only for food or shopping items outside China.
			if (!mDatas[position].isInChina && (mDatas[position].poiType == getFoodType() || mDatas[position].poiType == getShoppingType())) {
				localName = mDatas[position].localName
			}
			setDecodedText(holder.localNameText, localName, hideMode = View.GONE)

			var distanceText = getDistanceText(
				mDatas[position].latitude.toDouble(),
				mDatas[position].longitude.toDouble()
			)
			// The separator is added only when both a distance and a zone name exist, so the two
			// texts read as one line.
			if (distanceText.isNotEmpty() && mDatas[position].zoneName.isNotEmpty()) {
				distanceText += " · "
			}
			setDecodedText(holder.zoneText, mDatas[position].zoneName)
			setDecodedText(
				holder.distanceText,
				distanceText,
				"距您",
				hideMode = View.GONE
			)
			ImageLoaderHelper.displayImage(holder.coverImage, mDatas[position].covImgUrl)
			// Recycled holders keep earlier tags, so clearing first stops tags from piling up
			// across rows.
			holder.tagLayout.removeAllViews()

			// Food items draw all tags in one style and pass an extra argument to setPriceText;
			// other items draw activity tags reading "可返" in a style of their own.
			if (mDatas[position].poiType == getFoodType()) {
				mDatas[position].activityTagNamesList.forEach {
					holder.tagLayout.addView(
						createTagView(
							2,
							it.stringValue,
							mContext
						)
					)
				}
				mDatas[position].tagNamesList.forEach {
					holder.tagLayout.addView(
						createTagView(
							2,
							it.stringValue,
							mContext
						)
					)
				}
				setPriceText(priceEnabled, holder.priceText, mDatas[position].showPrice, 2);
			} else {
				mDatas[position].activityTagNamesList.forEach {
					holder.tagLayout.addView(
						createTagView(
							if (it.stringValue == "可返") 3 else 0,
							it.stringValue,
							mContext
						)
					)
				}
				mDatas[position].tagNamesList.forEach {
					holder.tagLayout.addView(
						createTagView(
							1,
							it.stringValue,
							mContext
						)
					)
				}
				setPriceText(priceEnabled, holder.priceText, mDatas[position].showPrice);
			}

			/**
			 * item click 事件
			 */
			holder.container.setOnClickListener {
				// position is captured at bind time; rows after an insertion are rebound, which
				// refreshes the captured value.
				itemClick.invoke(position, mDatas[position])
			}

			/**
			 * 导航点击事件
			 */
			holder.collectText.setOnClickListener {
				navClick.invoke(mDatas[position])
			}

			// A position missing from selectionMap matches neither case, so the holder keeps
			// whatever mark it last showed.
			when (selectionMap[position]) {
				true -> {
					holder.selectedMark.visibility = View.VISIBLE
				}
				false -> {
					holder.selectedMark.visibility = View.INVISIBLE
				}
				else -> {}
			}

			val carInfoModel = mDatas[position].carInfoModel

			// The taxi button shows only for scenic items with a car; its listener is attached
			// either way.
			val showTaxi = carInfoModel.hasCar &&
					mDatas[position].poiType == getScenicType()
			holder.actionButton.visibility = if (showTaxi) View.VISIBLE else View.GONE
			holder.actionButton.setOnClickListener(
				TaxiClickListener(
					carInfoModel,
					this,
					holder,
					position
				)
			)
		} else if (holder is FootVH) {//footer
			holder.footText.text = footText
			// 通过 footText 设置
			if (footText.contains("加载中")) {
				// The spinner is shown only while the text contains "加载中", the ISLOADING text and
				// the initial default.
				holder.loadingBar.visibility = View.VISIBLE
			} else {
				holder.loadingBar.visibility = View.GONE
			}
		}

		// Every holder type, hint and footer included, is tagged with its bound position.
		holder.itemView.tag = position
	}

	/**
	 * Hint rows bind no data; the text view is only looked up.
	 */
	class HintVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
		private val hintText: TextView = itemView.findViewById(1091044762)
	}

	/**
	 * Footer views looked up once; onBindViewHolder sets their text and spinner visibility.
	 */
	class FootVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val footText: TextView = itemView.findViewById(1091044760)
		val loadingBar: ProgressBar = itemView.findViewById(1091044761)
	}

	/**
	 * 算距离
	 *
	 */
	fun getDistanceText(gcjLat: Double, gcjLng: Double): String {
		// Stays empty unless every check below passes, so callers can test isNotEmpty.
		var distanceText = ""

		val userLatLngGcj = mContext.currentLatLng
		val userLatLngBd = userLatLngGcj.convertBD02LatLng()
		Log.d(
			"gsmap " + GsMapAdapter::class.java.simpleName,
			"计算旧历  用户经纬度" + userLatLngBd + " 传进来的districtId" + mContext.districtInfo.districtId + "  " + LocationManager.getLocalDistrictId()
		)
		// Distance is shown only when the map's district equals the device's local district and
		// that id is not 0.
		if (mContext.districtInfo.districtId == LocationManager.getLocalDistrictId().toLong() && mContext.districtInfo.districtId != 0L) {
			if (isValidLatLng(userLatLngBd.latitude, userLatLngBd.longitude) && isValidLatLng(
					gcjLat,
					gcjLng
				)
			) {
				// The user point is converted with convertBD02LatLng and the item point with
				// gcjToBaidu, so both are in the same system before DistanceUtil measures the gap
				// in metres.
				val distance = DistanceUtil.getDistance(
					userLatLngBd, CoordTrans.gcjToBaidu(LatLng(gcjLat, gcjLng))
				)
				// 1234.56 m becomes 1.2km by half-up rounding, and 150000 m becomes the over-100km
				// text; exactly 1000 m stays in metres.
				distanceText = if (distance > 1000) {
					val dis = distance / 1000.0

					if (dis > 100) {
						"超过100km"
					} else {
						"${BigDecimal(dis).setScale(1, BigDecimal.ROUND_HALF_UP)}km"
					}
				} else {
					// 850.37 m formats as "850.4m"; a distance of 0 gives an empty string.
					if (distance > 0) {
						"${DecimalFormat("#.0").format(BigDecimal(distance))}m"
					} else {
						""
					}
				}
			}
		}
		return distanceText
	}

	/**
	 * Looks up all row views once per holder, so binding does no view lookups.
	 */
	class DataVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val container: RelativeLayout = itemView.findViewById(1091044737)
		val coverImage: ImageView = itemView.findViewById(1091044740)
		val titleText: TextView = itemView.findViewById(1091044742)
		val productText: TextView = itemView.findViewById(1091044744)
		val tagText: ImageView = itemView.findViewById(1091044741)

		val zoneText: TextView = itemView.findViewById(1091044759)
		val labelText: TextView = itemView.findViewById(1091044751)
		val scoreText: TextView = itemView.findViewById(1091044752)
		val commentText: TextView = itemView.findViewById(1091044753)
		val bookText: TextView = itemView.findViewById(1091044216)
		val tagLayout: LinearLayout = itemView.findViewById(1091044754)
		val distanceText: TextView = itemView.findViewById(1091044758)
		val collectButton: View = itemView.findViewById(1091044755)
		val collectIcon: View = itemView.findViewById(1091044757)
		val collectText: TextView = itemView.findViewById(1091044747)
		val priceText: TextView = itemView.findViewById(1091044746)
		val localNameText: TextView = itemView.findViewById(1091044749)
		val selectedMark: View = itemView.findViewById(1091044738)
		val actionButton: Button = itemView.findViewById(1091044748)

	}

	fun onCollectionClick(position: Int) {
		// Without a login the login flow starts and no request is sent; the user has to tap again
		// afterwards.
		val loginSuccess = GSLoginUtil.isLogin()
		if (!loginSuccess) {
			GSLoginUtil.startLogin(mContext)
		} else {
			// Both requests use the converted type together with the item's district and business
			// ids.
			val poiType =
				convertPoiType(mDatas[position].poiType)
			// An item not yet collected is added, and one already collected is deleted.
			if (!mDatas[position].hasCollection) {
				GSApiManager.myFavoritesAdd(
					poiType, mDatas[position].districtId,
					mDatas[position].businessId,
					object : GSCallback<CollectionResultInfo?> {
						override fun onSuccess(data: CollectionResultInfo?) {
							handleCollectionResult(data as CollectionResultInfo?)
						}

						override fun onFailure(code: Int?, msg: String?) {
							CommonUtil.showToast("操作失败")
						}

						private fun handleCollectionResult(data: CollectionResultInfo?) {
							// Only an explicit true Result counts as success; a null response or a
							// false Result shows the failure toast.
							if (data?.ResultInfo?.Result != null && data.ResultInfo?.Result!!) {
								mDatas[position].hasCollection = true
								notifyItemChanged(position)
								CommonUtil.showToast("收藏成功\n编辑行程时可以快速添加")
							} else {
								CommonUtil.showToast("操作失败")
							}
						}
					}
				)
			} else {
				// A successful delete clears the flag and rebinds the row without a success toast.
				GSApiManager.myFavoritesDelete(
					poiType, mDatas[position].districtId,
					mDatas[position].businessId,
					object : GSCallback<CollectionResultInfo?> {
						override fun onSuccess(data: CollectionResultInfo?) {
							handleCollectionResult(data as CollectionResultInfo?)
						}

						override fun onFailure(code: Int?, msg: String?) {
							CommonUtil.showToast("操作失败")
						}

						private fun handleCollectionResult(data: CollectionResultInfo?) {
							if (data?.ResultInfo?.Result != null && data.ResultInfo?.Result!!) {
								mDatas[position].hasCollection = false
								notifyItemChanged(position)
							} else {
								CommonUtil.showToast("操作失败")
							}
						}
					}
				)
			}
		}
		// Logged on every tap, whether a login was started or a request was sent.
		com.tencent.mm.opensdk.utils.Log.i("dev", "clicked " + position)
	}

	private fun convertPoiType(poiType: Int): Int {
		// Maps item poiType to the favourites type sent to the API; 8 and 9 both give 28, and any
		// unlisted type falls back to 4, the same as 0.
		return when (poiType) {
			0 -> 4
			1 -> 8
			3 -> 6
			8, 9 -> 28
			else -> 4
		}
	}
}
