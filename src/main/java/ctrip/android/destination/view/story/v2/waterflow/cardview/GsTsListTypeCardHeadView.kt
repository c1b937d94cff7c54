/*
 * Renders the header row of a list-type waterflow card and handles taps on its go-to-rank area.
 * update() stores the model and fills the title, subtitle, status or time label and the button
 * text from either the talent-rank or the hot-rank data. setTraceParams() supplies the position
 * and tab values that onClick() uses for tracing. onClick() reads the stored model and rankPerid:
 * it either logs trace events and opens the rank web page, or shows the hot-rank rule in a dialog.
 */
package ctrip.android.destination.view.story.v2.waterflow.cardview



import ctrip.android.destination.R
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import ctrip.android.destination.library.base.setHidden
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper
import ctrip.android.destination.view.story.v2.waterflow.constants.GsTsCardConstants
import ctrip.android.destination.view.story.v2.widget.GsTsTipDialog
import ctrip.android.destination.view.util.GSEnv

class GsTsListTypeCardHeadView @JvmOverloads constructor(context : Context, attrs : AttributeSet) : LinearLayout(context, attrs),
    View.OnClickListener {

    /**
     * Copied from talentRank.rankPeriod in update(); onClick() sends it as the rankPeriod query
     * parameter.
     */
    private var rankPerid: String? = null
    private var mContext: Context? = null
    private var goRankLinear: View? = null
    private var titleTv: TextView? = null
    private var statusTv: TextView? = null
    private var subTitleTv: TextView? = null
    private var timeTv: TextView? = null
    private var goRankTv: TextView? = null
    private var goRankSubTv: TextView? = null

    /**
     * Stays null until setTraceParams() runs; onClick() skips both trace calls while
     * adapterPosition or tabPosition is null.
     */
    private var adapterPosition: Int? = null
    private var tabName: String? = null
    private var tabPosition: Int? = null
    /**
     * Last model passed to update(); onClick() does nothing while it is null.
     */
    private var model: GSTravelRecordHomePageResultListModel? = null

    init {

        orientation = HORIZONTAL
        mContext = context
        // Passing this as the root attaches the inflated children to this LinearLayout, so the
        // findViewById calls below can find them.
        inflate(context, R.layout.el_gs_ts_layout_view_card_list_head_go_rank, this)
        goRankLinear = findViewById(R.id.el_gs_ts_layout_view_card_list_go_rank_linear)
        titleTv = findViewById(R.id.el_gs_ts_layout_view_card_list_go_rank_title_tv)
        statusTv = findViewById(R.id.el_gs_ts_layout_view_card_list_go_rank_status_tv)
        subTitleTv = findViewById(R.id.el_gs_ts_layout_view_card_list_go_rank_sub_title_tv)
        timeTv = findViewById(R.id.el_gs_ts_layout_view_card_list_go_rank_time_tv)
        goRankTv = findViewById(R.id.el_gs_ts_layout_view_card_list_go_rank_tv)
        goRankSubTv = findViewById(R.id.el_gs_ts_layout_view_card_list_go_rank_remark_sub_tv)

        // Only the go-rank container gets the listener, so onClick() handles just that id.
        goRankLinear?.setOnClickListener(this)
    }

    /**
     * 更新view
     */
    fun update(model: GSTravelRecordHomePageResultListModel) {
        this.model = model

        if (model.type == GsTsCardConstants.CARD_TALENT) {
            val talentRank = model.talentRank
            rankPerid = talentRank.rankPeriod

            goRankLinear?.setHidden(false)

            //标题最多6个字
            if (talentRank.title == null || talentRank.title!!.length <= 6){
                titleTv?.text = talentRank.title
            }else{
                titleTv?.text = talentRank.title?.substring(0,6) + "..."
            }

            // Hidden by default here; it is shown again only for type 2, status 1, when no bonus
            // text is built.
            subTitleTv?.setHidden(true)

            val sb = SpannableStringBuilder()

            // Bonus text is built only for type 2 with status 1, the case labelled 竞选中 below.
            if (talentRank.type == 2 && talentRank.status == 1){
                if (talentRank.bonusName != null){
                    // With action "Win ", logo "¥" and money "100", sb is "Win ¥100". temp is
                    // found at 4 and coloured over 4..8, and money is found at 5 and sized over
                    // 5..8.
                    val temp = (talentRank.bonusName?.logo?:"") + (talentRank.bonusName?.money?:"")
                    val money = talentRank.bonusName?.money?:""

                    sb.append(talentRank.bonusName?.action?:"").append(temp)
                    val startFirstIndex: Int = sb.indexOf(temp)
                    val startSecondIndex: Int = sb.indexOf(money)
                    // indexOf("") returns 0, so the isNotEmpty checks stop a zero-length span at
                    // the start. indexOf takes the first match, so text repeated inside action
                    // would get the span instead.
                    if (temp.isNotEmpty() && startFirstIndex != -1) {
                        sb.setSpan(ForegroundColorSpan(Color.parseColor("#FA6400")), startFirstIndex, startFirstIndex + temp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    if (money.isNotEmpty() && startSecondIndex != -1) {
                        // The true flag makes 16 a dip size rather than pixels.
                        sb.setSpan(AbsoluteSizeSpan(16, true), startSecondIndex, startSecondIndex + money.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    goRankSubTv?.text = talentRank.bonusName?.remark?:""
                }

                // Lifts any maximum width on the button text for this case.
                goRankTv?.maxWidth = Integer.MAX_VALUE

                if (talentRank.subTitle != null) {
                    // The subtitle shows only when no bonus text was built, so the two never
                    // appear together.
                    if (sb.isEmpty()){
                        subTitleTv?.setHidden(false)
                        subTitleTv?.text = talentRank.subTitle
                    }
                }
            }

            // With bonus text, the button shows the styled string and the remark line is visible;
            // otherwise it shows rankBtn and the remark is hidden.
            if (sb.isNotEmpty()){

                goRankSubTv?.setHidden(false)

                goRankTv?.text = sb
            } else {

                goRankTv?.text = talentRank.rankBtn

                goRankSubTv?.setHidden(true)
            }

            // Both labels are hidden first. Type 1 then shows the period as a time, and type 2
            // shows a status; any other type shows neither.
            statusTv?.setHidden(true)
            timeTv?.setHidden(true)

            if (talentRank.type == 1) {

                timeTv?.setHidden(false)
                timeTv?.text = talentRank.rankPeriod

            } else if (talentRank.type == 2) {
                statusTv?.setHidden(false)

                // Status 1 reads 竞选中; any other status reads 已发榜.
                if (talentRank.status == 1) {
                    statusTv?.text = "竞选中"
                } else {
                    statusTv?.text = "已发榜"
                }
            }

        } else if (model.type == GsTsCardConstants.CARD_HOT_RANK) {
            // hotRank is read with safe calls. If it is null, the title branch below sets a null
            // title, the subtitle is hidden and the button text is null.
            val hotRank = model.hotRank

            goRankLinear?.setHidden(false)

            //标题最多6个字
            if (hotRank?.title == null || hotRank.title!!.length <= 6) {
                titleTv?.text = hotRank?.title
            } else {
                titleTv?.text = hotRank.title?.substring(0, 6) + "..."
            }

            // Unlike the talent branch, a non-null subtitle is always shown here.
            if (hotRank?.subTitle != null) {
                subTitleTv?.setHidden(false)
                subTitleTv?.text = hotRank.subTitle
            } else {
                subTitleTv?.setHidden(true)
            }

            goRankTv?.text = hotRank?.rankBtn

            statusTv?.setHidden(true)
            timeTv?.setHidden(true)
            // The hot-rank header never shows the status, time or remark views.
            goRankSubTv?.setHidden(true)
        }
    }

    /**
     * Must be called before a tap for the click traces to fire.
     */
    fun setTraceParams(adapterPosition: Int, tabName: String, tabPosition: Int){
        this.adapterPosition = adapterPosition
        this.tabName = tabName
        this.tabPosition = tabPosition
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.el_gs_ts_layout_view_card_list_go_rank_linear -> {
                //查看全部
                if (model !=null && model?.type == 10){
                    if (adapterPosition != null && tabPosition != null) {
                        GsCommunityTraceHelper.traceArticleClick(
                            null,
                            adapterPosition!!,
                            tabName,
                            tabPosition!!,
                            10,
                            "",
                            model?.talentRank?.contentExt
                        )
                    }

                    val talentRank = model?.talentRank
                    if (talentRank != null && adapterPosition != null && tabPosition != null) {
                        GsCommunityTraceHelper.traceCardTalentViewAllClick(
                            "c_gs_tripshoot_community_home_kolrank_view_all",
                            adapterPosition!!,
                            tabName,
                            tabPosition!!,
                            talentRank.type,
                            talentRank.status
                        )
                    }

                    // Built by string concatenation, so a null rankPerid or rank type appears in
                    // the URL as the text "null".
                    val url = GSEnv.basePageUrl() + "/webapp/you/tripshoot/paipai/redRankPage/redRankPage?isHideNavBar=YES&seo=0&rankPeriod=" + rankPerid + "&rankType=" + model?.talentRank?.type

                    GSTravelRecordBusHelper.go2UrlPage(url)
                } else {
                    if (model != null && model?.type == 8){
                        GsCommunityTraceHelper.traceHotCardRuleClick()
                        val rule = model?.hotRank?.rule

                        // Replaces the two-character sequence backslash-n with a real newline, so
                        // "a\nb" shows on two lines; a null or empty rule becomes "".
                        val ruleStr = if (rule.isNullOrEmpty()) "" else rule.replace("\\n", "\n")

                        var dialog : GsTsTipDialog? = null

                        if (ruleStr != null){

                            dialog = GsTsTipDialog(
                                R.layout.el_gs_ts_dialog_content_tip_view,
                                ruleStr,
                                null
                            )
                        }

                        // Tab info is passed to the dialog only when both values have been set.
                        if (tabName != null && tabPosition != null){
                            dialog?.setTabInfo(tabName!!, tabPosition!!)
                        }

                        // Needs the view's context to be a FragmentActivity to reach its
                        // supportFragmentManager.
                        dialog?.show((mContext as FragmentActivity).supportFragmentManager, "GsTsTipDialog")

                        // The expose trace is logged after show() is called.
                        if (dialog != null) {
                            GsCommunityTraceHelper.traceHotCardRuleExpose()
                        }
                    }

                }
            }
        }
    }
}
