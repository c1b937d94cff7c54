/*
 * Shows one chapter item in the node strip: it inflates its own layout, sets the title from a
 * VideoNode and copies its selected state to the text and icon so that their own selected styling
 * follows the item.
 */
package ctrip.android.destination.view.videoplayer.widget



import ctrip.android.destination.R
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ctrip.android.destination.repository.remote.models.VideoNode

class GSVideoNodeItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    ) : LinearLayout(context, attrs, defStyleAttr) {
    private val container by lazy { findViewById<LinearLayout>(R.id.gs_video_node_container) }
    private val videoNodeText by lazy { findViewById<TextView>(R.id.gs_video_node_text) }
    private val videoNodeIconPlay by lazy { findViewById<ImageView>(R.id.gs_video_node_icon) }

    init {
        LayoutInflater.from(context).inflate(R.layout.gs_video_node_layout, this, true)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }

    fun init(videoNodeInfo: VideoNode) {
        videoNodeText.text = videoNodeInfo.title
    }

    /**
     * Widens the container by charWidth for each character beyond two; for example, a
     * five-character title with charWidth 39 adds 117 px. Without layout params, the width stays
     * as it is.
     */
    fun initWidth(videoNodeInfo: VideoNode, charWidth: Int) {
        videoNodeText.text = videoNodeInfo.title
        container.layoutParams?.let {
            it.width += charWidth * (videoNodeText.text.length - 2)
            container.requestLayout()
        }
    }

    /**
     * Selection is pushed to the text and icon so their selected styling changes with the item.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        videoNodeText.isSelected = selected
        videoNodeIconPlay.isSelected = selected
    }
}
