/*
 * Binds a ranking card of talent items: one fixed lead item in slot 0, plus up to six more slots
 * that each cycle through their own share of the ranking using a GsTsCardAnimatorSet. Each bind
 * stops the running sets and splits the items into per-slot lists. It then keeps one
 * AnimatorInfoMode per slot in animatorDataList and starts a set for every slot whose list has
 * items, keeping the live sets in animatorSetList. When the context is a LifecycleOwner, a pause
 * stops every live set and a resume builds sets again from the stored configs. A click on the card
 * records trace events and opens the ranking page for the bound period and type.
 */
package ctrip.android.destination.view.story.v2.waterflow.viewholder



import ctrip.android.destination.R
import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import ctrip.android.destination.library.base.setHidden
import ctrip.android.destination.view.story.entity.AnimatorInfoMode
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel
import ctrip.android.destination.view.story.entity.GsTalentItem
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper
import ctrip.android.destination.view.story.util.GSDisplayUtil
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper
import ctrip.android.destination.view.story.v2.waterflow.cardview.GsTsCardTalentView
import ctrip.android.destination.view.story.v2.waterflow.cardview.GsTsListTypeCardHeadView
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper
import ctrip.android.destination.view.util.GSEnv
import ctrip.android.destination.view.widget.GsTsCardAnimatorSet

class GsTsCardTalentViewHolder(itemView: View, context: Context) : GsTsCardBaseViewHolder(itemView), View.OnClickListener {
    /**
     * Live animator sets, one per animated slot; setAnimator appends to it and clearAnimation
     * empties it.
     */
    private val animatorSetList = mutableListOf<GsTsCardAnimatorSet>()
    /**
     * Talent views in slot order 0..6; onBindViewHolder uses the index to choose each slot's item
     * list, delay and style.
     */
    private val talentView = mutableListOf<GsTsCardTalentView>()
    /**
     * Per-slot configs from the last bind, kept so a lifecycle resume can rebuild the animations
     * without the model.
     */
    private val animatorDataList = mutableListOf<AnimatorInfoMode>()
    private var rebuild = false
    private var mRoot: ConstraintLayout? = null
    private var headView: GsTsListTypeCardHeadView? = null
    private var tanlenView1: GsTsCardTalentView? = null
    private var tanlenView2: GsTsCardTalentView? = null
    private var tanlenView3: GsTsCardTalentView? = null
    private var tanlenViewA: GsTsCardTalentView? = null
    private var tanlenViewB: GsTsCardTalentView? = null
    private var tanlenViewC: GsTsCardTalentView? = null
    private var tanlenViewD: GsTsCardTalentView? = null
    private var bgImageView: ImageView? = null
    private var talentType: Int? = null
    private var talentStatus: Int? = null
    /**
     * The two pixel head sizes that getRondomHeadSize picks from for slots with
     * isChangeHeadViewSize set.
     */
    private var talentViewSize = mutableListOf(GSDisplayUtil.dp2px(26.5f), GSDisplayUtil.dp2px(31.8f))
    private var rankPerid: String? = null
    private var contentExt: String? = null
    private var mContext: Context? = null



    init {
        mRoot = itemView.findViewById(R.id.root)
        headView = itemView.findViewById(R.id.head_view)
        tanlenView1 = itemView.findViewById(R.id.talent_view_special)
        tanlenView2 = itemView.findViewById(R.id.talent_view_1)
        tanlenView3 = itemView.findViewById(R.id.talent_view_2)
        tanlenViewA = itemView.findViewById(R.id.talent_view_3)
        tanlenViewB = itemView.findViewById(R.id.talent_view_4)
        tanlenViewC = itemView.findViewById(R.id.talent_view_5)
        tanlenViewD = itemView.findViewById(R.id.talent_view_6)
        bgImageView = itemView.findViewById(R.id.bg_img_view)

        mContext = context
        initView()
        (mContext as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleObserver {
            // On pause, every live set is told to stop, but the sets stay in animatorSetList.
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            private fun operateAnimator() {
                operateAnimator(true)

            }

            // On resume, operateAnimator(false) runs initAnimator again for each stored config,
            // which builds a new set per slot and appends it to animatorSetList.
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            private fun start() {
                operateAnimator(false)
            }
        })
    }

    private fun initView() {
        rebuild = false
        talentView.clear()
        // The slot index passed to add must match the view's place in the list, so the views are
        // added strictly in order 0 to 6.
        tanlenView1?.let{talentView.add(0, it)}
        tanlenView2?.let { talentView.add(1, it)}
        tanlenView3?.let { talentView.add(2, it)}
        tanlenViewA?.let { talentView.add(3, it)}
        tanlenViewB?.let { talentView.add(4, it)}
        tanlenViewC?.let { talentView.add(5, it)}
        tanlenViewD?.let { talentView.add(6, it)}
        // The background image is loaded once, when the holder is created, not on every bind.
        bgImageView?.let {  ImageLoaderHelper.displayImage(it,
                "https://pages.c-ctrip.com/livestream/tripshoot/dest_tripshoot_hotauthor_background.png")}
        // Only the lead view and slots 1 and 2 get fixed sizing here; slots 3 to 6 are sized by
        // getRondomHeadSize when they animate.
        tanlenView1?.initView(GSDisplayUtil.dp2px(2f), GSDisplayUtil.dp2px(69.5f), GSDisplayUtil.dp2px(34f))
        tanlenView2?.initView(GSDisplayUtil.dp2px(1.2f), GSDisplayUtil.dp2px(53f), GSDisplayUtil.dp2px(0f))
        tanlenView3?.initView(GSDisplayUtil.dp2px(1.2f), GSDisplayUtil.dp2px(53f), GSDisplayUtil.dp2px(0f))
        // Only the root gets this holder as its listener in this code, so the talent_view_all
        // branch of onClick runs only if that view is wired elsewhere.
        mRoot?.setOnClickListener(this)



    }




    /**
     * Starts one slot's cycle: shows the item at selectPosition, then keeps moving forward through
     * talentList each time the set reports a repeat.
     */
    private fun setAnimator(animatorData: AnimatorInfoMode) {
        // This index is captured by both callbacks below, so it holds the slot's current item for
        // as long as the set runs.
        var position = animatorData.selectPosition
        getRondomHeadSize(animatorData)
        animatorData.view?.update(animatorData.talentList!![position])
        // A new set starts unpaused; operate(true) from operateAnimator is what stops it.
        val set = GsTsCardAnimatorSet(animatorData.view!!)
        set.operate(false)
        set.setRepeatCallBack(object : GsTsCardAnimatorSet.RepeatCallBack {
            override fun onToBig(positionOld: Int?, pause: Boolean?) {
                // The pause flag is non-null asserted, so a null from the set would throw here.
                if (pause!!) return
                getRondomHeadSize(animatorData)
                // The next index comes from the set's reported position plus one. With three items
                // and positionOld 2, the index becomes 3 and the check below wraps it to 0.
                positionOld?.let { position = it + 1 }
                if ((position ) >= animatorData.talentList!!.size) {
                    position = 0
                }
                animatorData.view?.update(animatorData.talentList[position])
                set.setAnimator(false, 0, position)
            }

            // After the shrink step, the same item is replayed with true and a 500 ms delay; the
            // item only changes in onToBig.
            override fun onToSmall(pause: Boolean?) {
                if (pause!!) return
                set.setAnimator(true, 500, position)

            }
        })
        // The first run uses the slot's own startShow and delay, so slots start at different
        // times: 0, 500, 1000, 2000 or 3000 ms.
        set.setAnimator(animatorData.startShow,animatorData.delay, position)
        animatorSetList.add(animatorSetList.size, set)
    }

    /**
     * Does nothing while no set is live. For example, after a bind with fewer than five items,
     * neither pause nor resume has any effect.
     */
    fun operateAnimator(pause: Boolean) {
        if (animatorSetList.size > 0) {
            if (pause) {
                for ((position, set) in animatorSetList.withIndex()) {
                    set.operate(true)
                }
            } else {
                // Resume does not restart the old sets. It builds new ones from animatorDataList,
                // starting each slot again at selectPosition.
                for (it in animatorDataList) {
                    initAnimator(it)
                }
            }
        }

    }

    /**
     * For slots that vary their head size, each call picks one of the headViewSize values at
     * random and sizes the view again, so the size can change with every item.
     */
    private fun getRondomHeadSize(animatorData: AnimatorInfoMode) {
        if (animatorData.isChangeHeadViewSize) {
            val rondom = animatorData.headViewSize.random()
            animatorData.view.initView(GSDisplayUtil.dp2px(0.5f), rondom, 0)
        }
    }

    /**
     * Both handled ids record the same article click. The talent-specific trace fires only when
     * both type and status were bound, and then the card navigates.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.root -> {
                GsCommunityTraceHelper.traceArticleClick(null, adapterPosition, tabName, tabPosition,10,"",contentExt)
                talentType?.let { type ->
                    talentStatus?.let { s ->
                        GsCommunityTraceHelper.traceCardTalentClick("c_gs_tripshoot_community_home_kolrank", adapterPosition, tabName, tabPosition, type, s)
                    }
                }
                intoJumpUrl()
            }
            R.id.talent_view_all -> {
                GsCommunityTraceHelper.traceArticleClick(null, adapterPosition, tabName, tabPosition,10,"",contentExt)
                talentType?.let { type ->
                    talentStatus?.let { s ->
                        GsCommunityTraceHelper.traceCardTalentViewAllClick("c_gs_tripshoot_community_home_kolrank_view_all", adapterPosition, tabName, tabPosition, type, s)
                    }
                }
                intoJumpUrl()

            }
           else -> {}
        }
    }

    private fun intoJumpUrl() {
        // String concatenation turns a null rankPerid or talentType into the text null in the
        // query.
        GSTravelRecordBusHelper.go2UrlPage(GSEnv.basePageUrl() + "/webapp/you/tripshoot/paipai/redRankPage/redRankPage?" +
                "isHideNavBar=YES&seo=0&rankPeriod=" + rankPerid + "&rankType=" + talentType)
    }

    /**
     * Clears each set before emptying the list, so sets from an earlier bind of a recycled holder
     * stop before new ones start.
     */
    fun clearAnimation(){
        for (item in animatorSetList) {
            item.clear()
        }
        animatorSetList.clear()
    }

    override fun onBindViewHolder(position: Int, model: Any?) {
        if (model is GSTravelRecordHomePageResultListModel) {
            // Models of other types, or a model without talentRank, leave the holder and its
            // animations as they were.
            model.talentRank?.let { talentRank ->
                clearAnimation()
                contentExt = talentRank.contentExt
                animatorDataList.clear()
                rankPerid = talentRank.rankPeriod
                talentStatus = talentRank.status
                talentType = talentRank.type
                headView?.update(model)
                headView?.setTraceParams(adapterPosition, tabName, tabPosition)

                // At least five items are needed: one for the lead slot and two each for slots 1
                // and 2. With fewer, all talent views are hidden and no animation starts.
                if (talentRank.talentItems?.isNotEmpty() == true && talentRank.talentItems?.size!! >= 5) {
                    val talentItem1List = mutableListOf<GsTalentItem>()
                    val talentItem1AList = mutableListOf<GsTalentItem>()
                    val talentItem1BList = mutableListOf<GsTalentItem>()
                    val talentItem2List = mutableListOf<GsTalentItem>()
                    val talentItem2AList = mutableListOf<GsTalentItem>()
                    val talentItem2BList = mutableListOf<GsTalentItem>()
                    // With 5 to 8 items, slots 5 and 6 are hidden. With 9 or more, every slot is
                    // shown, although initAnimator can still hide a slot whose list is empty.
                    if (talentRank?.talentItems?.size!! < 9) {
                        for ((position, view) in talentView.withIndex()) {
                            view.setHidden(position >= 5)
                        }
                    } else {
                        for (view in talentView) {
                            view.setHidden(false)
                        }

                    }
                    // Every item takes the rank's type and status before it is sorted into a slot
                    // list.
                    for ((position, item) in talentRank.talentItems?.withIndex()!!) {
                        item.type = talentRank.type
                        item.status = talentRank.status
                        when (position > 4) {
                            true -> {
                                // Items after index 4 are dealt in turn to four lists. For 13
                                // items, indices 5 and 9 go to talentItem1List, 6 and 10 to 1B, 7
                                // and 11 to 2List, and 8 and 12 to 1A.
                                when ((position - 4) % 4) {
                                    0 -> {
                                        talentItem1AList.add(talentItem1AList.size, item)
                                    }
                                    1 -> {

                                        talentItem1List.add(talentItem1List.size, item)
                                    }
                                    2 -> {
                                        talentItem1BList.add(talentItem1BList.size, item)

                                    }
                                    3 -> {
                                        talentItem2List.add(talentItem2List.size, item)
                                    }
                                }
                            }
                            else -> {

                            }
                        }
                        // Items 1 and 3 go to slot 1's list and items 2 and 4 to slot 2's list, so
                        // each of these slots alternates between two fixed items.
                        when (position) {
                            1 -> {
                                talentItem2AList.add(talentItem2AList.size, item)
                            }
                            2 -> {
                                talentItem2BList.add(talentItem2BList.size, item)
                            }
                            3 -> {
                                talentItem2AList.add(talentItem2AList.size, item)

                            }
                            4 -> {
                                talentItem2BList.add(talentItem2BList.size, item)

                            }
                            else -> {
                            }
                        }


                    }
                    // Item 0 is shown fixed in the lead view with larger text and image metrics,
                    // and gets no animator.
                    tanlenView1?.showView(true, true, true, false, GSDisplayUtil.dp2px(112f), 11f, GSDisplayUtil.dp2px(24f), GSDisplayUtil.dp2px(112f))
                    tanlenView1?.update(talentRank.talentItems!![0])
                    // Builds and starts one config per animated slot. Slots 1 and 2 start shown
                    // with a fixed head size; slots 3 to 6 start hidden with a random head size.
                    for ((position, view) in talentView.withIndex()) {
                        if (position == 0) continue
                        var animatorInfoMode = AnimatorInfoMode()

                        animatorInfoMode.headViewSize = talentViewSize
                        animatorInfoMode.selectPosition = 0
                        when (position) {
                            1 -> {
                                animatorInfoMode?.delay = 500
                                animatorInfoMode?.startShow = true
                                animatorInfoMode?.talentList = talentItem2AList
                                animatorInfoMode?.isChangeHeadViewSize = false
                                view.showView(false, true, true, true, GSDisplayUtil.dp2px(71f), 9f, GSDisplayUtil.dp2px(20f), GSDisplayUtil.dp2px(80f))
                            }
                            2 -> {
                                animatorInfoMode?.delay = 1000
                                animatorInfoMode?.startShow = true
                                animatorInfoMode?.talentList = talentItem2BList
                                animatorInfoMode?.isChangeHeadViewSize = false
                                view.showView(false, true, true, true, GSDisplayUtil.dp2px(71f), 9f, GSDisplayUtil.dp2px(20f), GSDisplayUtil.dp2px(80f))
                            }
                            // Slots 3 to 5 get their lists only when talentItem1AList has items,
                            // which needs at least nine items. Otherwise talentList keeps the
                            // default value of AnimatorInfoMode.
                            3 -> {
                                animatorInfoMode?.delay = 0
                                animatorInfoMode?.startShow = false
                                if (talentItem1AList.size > 0) {
                                    animatorInfoMode?.talentList = talentItem1List
                                }
                                animatorInfoMode?.isChangeHeadViewSize = true
                                view.showView(false, false, false,false, 0, 0f, 0, GSDisplayUtil.dp2px(0f))

                            }
                            4 -> {
                                animatorInfoMode?.delay = 1000
                                animatorInfoMode?.startShow = false
                                if (talentItem1AList.size > 0) {
                                    animatorInfoMode?.talentList = talentItem1BList
                                }
                                animatorInfoMode?.isChangeHeadViewSize = true
                                view.showView(false, false, false,false, 0, 0f, 0, 0)

                            }
                            5 -> {
                                animatorInfoMode?.delay = 2000
                                animatorInfoMode?.startShow = false
                                if (talentItem1AList.size > 0) {
                                    animatorInfoMode?.talentList = talentItem2List
                                }
                                animatorInfoMode?.isChangeHeadViewSize = true
                                view.showView(false, false, false,false, 0, 0f, 0, 0)

                            }
                            // Slot 6 always gets talentItem1AList, so with fewer than nine items
                            // its list is empty and initAnimator hides it.
                            6 -> {
                                animatorInfoMode?.delay = 3000
                                animatorInfoMode?.startShow = false
                                animatorInfoMode?.talentList = talentItem1AList
                                animatorInfoMode?.isChangeHeadViewSize = true
                                view.showView(false, false, false,false, 0, 0f, 0, 0)
                            }

                        }
                        animatorInfoMode?.view = view
                        // The config is started now and also recorded below, so a later resume can
                        // start it again.
                        initAnimator(animatorInfoMode!!)
                        animatorDataList.add(animatorDataList.size, animatorInfoMode)

                    }
                } else {
                    for (view in talentView) {
                        view.setHidden(true)
                    }
                }
            }

        }
    }

    /**
     * Shows and animates the slot only when its list has items; otherwise the view is hidden and
     * no set is created, so animatorSetList can hold fewer sets than there are slots.
     */
    private fun initAnimator(animatorData: AnimatorInfoMode) {
        if (animatorData.talentList != null && animatorData.talentList?.isNotEmpty() == true && animatorData.talentList?.size!! > 0) {
            animatorData.view.setHidden(false)
            setAnimator(animatorData)
        } else {
            animatorData.view.setHidden(true)

        }
    }


}
