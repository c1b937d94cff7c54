/*
 * Adapts a list of recommended authors to a RecyclerView row. setData copies the given authors
 * into the adapter's own list and triggers a full rebind. onBindViewHolder passes each position's
 * author to VH.bindData, which fills in the name, avatar, live badge and icon. The holder stores
 * the bound author so that the click listener, set once when the holder is created, traces the
 * click. It then opens the live URL for an author who is streaming and the profile URL otherwise.
 */
package ctrip.android.destination.view.story.v2.waterflow.adapter



import ctrip.android.destination.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import ctrip.android.destination.library.base.setHidden
import ctrip.android.destination.view.story.entity.GSTravelRecordAuthorDtoModel
import ctrip.android.destination.view.story.util.GSTripShootViewUtil
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper
import ctrip.foundation.crouter.CTRouter

class GsTsCardRecommendUserAdapter : RecyclerView.Adapter<GsTsCardRecommendUserAdapter.VH>() {
    /**
     * Owned by the adapter; setData copies elements into it, so later changes to the caller's list
     * are not shown until setData runs again.
     */
    private val mItemList: MutableList<GSTravelRecordAuthorDtoModel>? = ArrayList<GSTravelRecordAuthorDtoModel>()

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        private val headerContainer: View
        private val headerImage: ImageView
        private val liveStateContainer: View
        private val liveState: SimpleDraweeView
        private val userName: TextView
        private val vIconView: ImageView
        // The author last bound to this holder, read by the click listener; while it is null a
        // click does nothing.
        private var item: GSTravelRecordAuthorDtoModel? = null

        init {
            headerContainer = view.findViewById(R.id.gs_ts_card_recommend_user_head_container)
            headerImage = view.findViewById(R.id.gs_ts_card_recommend_user_head)
            liveStateContainer = view.findViewById(R.id.home_card_living_state_container)
            liveState = view.findViewById(R.id.home_card_living_state)
            userName = view.findViewById(R.id.gs_ts_card_recommend_user_name)
            vIconView = view.findViewById(R.id.tr_operation_vip_iv)

            // Created once per holder and reads item at click time, so it follows every rebinding.
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (item != null) {
                        // 埋点
                        GsCommunityTraceHelper.clickRecommendUserShow(
                            item!!.nickName,
                            getAdapterPosition(),
                            item!!.liveStatus,
                            item!!.liveId
                        )

                        // Streaming authors open jumpLiveUrl, others open userUrl.
                        CTRouter.openUri(
                            v.context,
                            if (item!!.isLiving()) item!!.jumpLiveUrl
                            else item!!.userUrl, ""
                        )
                    }
                }
            })
        }

        // A null item only clears the stored author and leaves the views showing the previous
        // binding.
        fun bindData(item: GSTravelRecordAuthorDtoModel?) {
            this.item = item
            if (item != null) {
                userName.setText(item.nickName)
                // A null or empty avatar URL shows the default drawable instead of loading;
                // coverImage itself is asserted non-null.
                if (item.coverImage!!.dynamicUrl.isNullOrEmpty()) {
                    headerImage.setImageResource(R.drawable.gs_ts_card_recommend_user_default_bg)
                } else {
                    ImageLoaderHelper.displayImageWithDefaultImage(
                        headerImage,
                        item.coverImage!!.dynamicUrl,
                        R.drawable.gs_ts_card_recommend_user_default_bg
                    )
                }
                if (item.isLiving()) { // 如果直播中
                    GSTripShootViewUtil.setGifViewWithNetRes(
                        liveState,
                        "https://static.example/livestream/video/playing.gif"
                    )
                    // Living state forces the living header background and shows the badge, and
                    // the vIcon view shows this author's icon or is hidden when there is none.
                    headerContainer.setBackgroundResource(R.drawable.gs_ts_card_recommend_user_header_living)
                    liveStateContainer.setHidden(false)
                    if (item.vIcon.isNullOrEmpty()) {
                        vIconView.setHidden(true)
                    } else {
                        ImageLoaderHelper.displayImage(vIconView, item.vIcon)
                        vIconView.setHidden(false)
                    }
                } else {
                    // Hiding the badge and clearing the background undoes the streaming state a
                    // reused holder may still show.
                    liveStateContainer.setHidden(true)
                    headerContainer.setBackground(null)


                    // The icon rule is the same as in the streaming branch: hidden when vIcon is
                    // null or empty, otherwise loaded and shown.
                    if (item.vIcon.isNullOrEmpty()) {
                        vIconView.setHidden(true)
                    } else {
                        ImageLoaderHelper.displayImage(vIconView, item.vIcon)
                        vIconView.setHidden(false)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view: View =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_ts_card_recommend_user_item, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return mItemList!!.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bindData(getItem(position))
    }

    /**
     * Returns null for positions at or past the end instead of throwing.
     */
    fun getItem(position: Int): GSTravelRecordAuthorDtoModel? {
        return if (mItemList!!.size > position) mItemList.get(position) else null
    }

    /**
     * Null or empty data leaves the list empty, and notifyDataSetChanged rebinds every visible
     * holder.
     */
    fun setData(data: List<GSTravelRecordAuthorDtoModel>?) {
        mItemList!!.clear()
        if (data?.isNotEmpty() == true) {
            mItemList.addAll(data)
        }
        notifyDataSetChanged()
    }
}
