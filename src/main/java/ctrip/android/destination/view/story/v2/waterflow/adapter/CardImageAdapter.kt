/*
 * Supplies square, corner-rounded image views for a card's grid of travel record images. The
 * constructor stores the list and computes a base cell width from the screen width. getView
 * creates or reuses a view, rounds its corners according to its position and the item count, and
 * loads the image unless the item is marked for two-column display. Each view's tag holds the URL
 * it last requested. This lets a reused view skip reloading the same address and lets late bitmaps
 * for an old address be dropped.
 */
package ctrip.android.destination.view.story.v2.waterflow.adapter



import ctrip.android.destination.R
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import ctrip.android.destination.view.story.entity.GSTravelRecordImageDtoModel
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper
import ctrip.android.destination.view.util.GSDeviceHelper
import ctrip.android.destination.view.widget.GsTsCornerImageView
import ctrip.business.imageloader.listener.ImageLoadListener

/*
 * 卡片中图片适配器
 */
class CardImageAdapter(items: List<GSTravelRecordImageDtoModel>?) : BaseAdapter() {
    /**
     * Base side length in pixels, fixed at construction; a 1080-pixel-wide screen gives 1080 * 224
     * / 750 = 322 after integer division.
     */
    private val widthSingle: Int
    var onImageClickListener: ImageClickListener? = null
    /**
     * May be null; count, view type and item lookups treat null as an empty list.
     */
    var items: List<GSTravelRecordImageDtoModel>? = null

    /**
     * Only swaps the list reference and does not call notifyDataSetChanged, so the shown views
     * change only when something else notifies.
     */
    fun update(data: List<GSTravelRecordImageDtoModel>?) {
        items = data
    }

    /**
     * The type depends on the whole list size, not on position: 0 or 1 items give 1, two or more
     * give 2.
     */
    override fun getItemViewType(position: Int): Int {
        val size = if (items != null) items!!.size else 0
        return if (size < 2) 1 else 2
    }

    fun interface ImageClickListener {
        fun onImageClick(itemData: GSTravelRecordImageDtoModel?, position: Int)
    }

    init {
        this.items = items
        widthSingle = GSDeviceHelper.getScreenWidth() * 224 / 750
    }

    override fun getCount(): Int {
        return if (items != null) items!!.size else 0
    }

    override fun getItem(position: Int): Any? {
        return if (count > position) {
            items?.get(position)
        } else {
            null
        }
    }

    /**
     * Guards only against positions at or past the end, which yield null.
     */
    private fun getItemData(position: Int): GSTravelRecordImageDtoModel? {
        return if (count > position) {
            items?.get(position)
        } else {
            null
        }
    }

    /**
     * Returns the image id, or 0 when the position is past the end.
     */
    override fun getItemId(position: Int): Long {
        val itemData = getItemData(position)
        return if (itemData != null) itemData.getImageId() else 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemData = getItemData(position)
        val itemViewType = getItemViewType(position)
        val view: GsTsCornerImageView
        // 卡片中图片初始化设置
        if (convertView == null) {
            view = GsTsCornerImageView(parent.context)
            view.setScaleType(ImageView.ScaleType.CENTER_CROP)
            // A lone image is drawn at double width, for example 644 by 644 with a 322 base.
            val width = if (itemViewType == 1) {
                widthSingle * 2
            } else {
                widthSingle
            }
            view.setLayoutParams(AbsListView.LayoutParams(width, width))
        } else {
            // A reused view keeps the size and tag it already had; only the listener, corners and
            // image are reapplied below.
            view = convertView as GsTsCornerImageView
        }
        // The listener is set on every call, so a recycled view reports the item and position it
        // now shows.
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onImageClickListener?.onImageClick(itemData, position)
            }
        })
        // 卡片中图片圆角设置
        setCornerImage(view, position, count)

        // 非双列展示且地址变化时加载图片
        if (!itemData?.isShowTwoColumn()!! && view.getTag() != itemData?.getDynamicUrl()) {
            view.setTag(itemData?.getDynamicUrl())
            ImageLoaderHelper.loadImage(itemData?.getDynamicUrl(), null,
                object : ImageLoadListener {
                    override fun onLoadingStarted(imageUri: String?, imageView: ImageView?) {
                        view.setImageResource(R.drawable.gs_ts_card_default_bg)
                    }

                    override fun onLoadingFailed(imageUri: String?, imageView: ImageView?, failReason: Throwable?) {
                        view.setImageResource(R.drawable.gs_ts_card_default_bg)
                    }

                    override fun onLoadingComplete(imageUri: String?, imageView: ImageView?, bitmap: Bitmap?) {
                        // Drops a bitmap that arrives after the view was rebound to a different
                        // URL.
                        if (view.getTag() == imageUri) {
                            view.setImageBitmap(bitmap)
                        }
                    }
                })
        }
        return view
    }

    /**
     * 设置卡片中图片的圆角
     *
     * @imageView 需要设置圆角的 view
     * @position image在listview中的角标
     * @size 所有的image
     */
    private fun setCornerImage(imageView: GsTsCornerImageView, position: Int, size: Int) {
        if (size < 2) { // 如果只有一个
            imageView.setCornerRadius(8)
            return
        }
        when (position) {
            0 -> if (size < 4) imageView.setCornerRadius(8, 0, 8, 0) else imageView.setCornerRadius(
                8,
                0,
                0,
                0
            )

            1 -> when (size) {
                2 -> imageView.setCornerRadius(0, 8, 0, 8)
                4 -> imageView.setCornerRadius(0, 8, 0, 0)
                // With five items, position 1 is rounded in the second slot only when the third
                // item is shown in two columns.
                5 -> if (items == null || items!![2] == null || !items!![2]!!.isShowTwoColumn) {
                    imageView.setCornerRadius(0)
                } else {
                    imageView.setCornerRadius(0, 8, 0, 0)
                }

                else -> imageView.setCornerRadius(0)
            }

            2 -> {
                if (size == 4) {
                    imageView.setCornerRadius(0, 0, 8, 0)
                } else if (size > 5) {
                    imageView.setCornerRadius(0, 8, 0, 0)
                } else {
                    imageView.setCornerRadius(0, 8, 0, 8)
                }
            }

            3 -> if (size == 4) {
                imageView.setCornerRadius(0, 0, 0, 8)
            } else {
                imageView.setCornerRadius(0, 0, 8, 0)
            }

            4 -> when (size) {
                5 -> imageView.setCornerRadius(0, 0, 0, 8)
                else -> imageView.setCornerRadius(0)
            }

            // Positions past 5 fall through and keep the radii a reused view already had.
            5 -> imageView.setCornerRadius(0, 0, 0, 8)
            else -> {}
        }
    }
}
