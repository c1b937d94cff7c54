/*
 * Shows a two-line date badge on a waterflow card for articles whose type is "bestToday", and
 * hides itself for every other article. The constructor inflates the layout and sets the card
 * background and a wrap-content size. It also sets a padding of 6dp left and right, 4dp at the top
 * and none at the bottom.
 */
package ctrip.android.destination.view.story.v2.waterflow.cardview



import ctrip.android.destination.R
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import ctrip.android.destination.library.base.setHidden
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel
import ctrip.android.destination.view.story.util.GSDisplayUtil

class GsTsCardBestTodayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var yearView: TextView? = null

    private var todayView: TextView? = null

    private val dp6 = GSDisplayUtil.dp2px(6.0f)
    private val dp4 = GSDisplayUtil.dp2px(4.0f)

    init {
        inflate(context, R.layout.v2_ts_best_today, this)
        setBackgroundResource(R.drawable.gs_bg_ts_card_view)
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setPadding(dp6, dp4, dp6, 0)
        yearView = findViewById(R.id.tv_title_year)
        todayView = findViewById(R.id.tv_title_today)
    }

    fun bestToday(model: GSTravelRecordHomePageResultListModel) {
        // Visibility is set on every call, so a recycled view that is bound to a different article
        // type hides again.
        if (model.article?.articleType == "bestToday") {
            setHidden(false)
            // The date parts are used only when there are exactly three: parts "1", "2" and "3"
            // show "1.2" in the year view and "3" in the today view. With any other count, both
            // views keep their earlier text.
            if (model.article?.bestTodayYmd != null && model.article?.bestTodayYmd?.size == 3){
                yearView?.text = String.format("%s.%s",model.article?.bestTodayYmd?.get(0),model.article?.bestTodayYmd?.get(1))
                todayView?.text = model.article?.bestTodayYmd?.get(2)
            }
        } else {
            setHidden(true)
        }
    }
}
