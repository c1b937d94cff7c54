/*
 * Builds a centred, cancelable dialog that shows one of two cards, chosen in onResume. A non-empty
 * tipContent shows a plain tip with a publish button. Otherwise a task card is filled from model,
 * with image, title, optional reward row, note and action button. The constructor values and the
 * tab and position info are saved to the bundle and restored in onCreate, so a recreated fragment
 * shows the same card. Clicks dismiss the dialog first, then trace and navigate to the publish
 * page, login or the task's URL.
 */
package ctrip.android.destination.view.story.v2.widget



import ctrip.android.destination.R
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ctrip.android.destination.library.base.setHidden
import ctrip.android.destination.view.gshome.mvp.subviews.GsCircleImageView
import ctrip.android.destination.view.story.entity.GSTravelRecordTaskItemCardModel
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper
import ctrip.android.destination.view.util.GSLoginUtil

@Suppress("DEPRECATION")
class GsTsTipDialog(var themeResId: Int = 0, var tipContent: String = "", var model: GSTravelRecordTaskItemCardModel? = null) : DialogFragment(),View.OnClickListener {
    private var closeIm: ImageView?=null
    private var contentTv: TextView?=null
    private var goPublish: Button?=null
    private var tipView: CardView?=null
    private var taskState: FrameLayout?=null
    private var taskIm: GsCircleImageView?=null
    private var taskTitile: TextView?=null
    private var integralFra: LinearLayout?=null
    private var integralTv:TextView?=null
    private var integralIm: ImageView?=null
    private var taskDesTv: TextView?=null
    private var taskBtn: Button?=null
    /**
     * These three are set only through setTabInfo and setTaskInfo, and they are read only for
     * tracing in onClick.
     */
    private var tabName:String?=null
    private var currentPosition:Int?=null
    private var tabPosition:Int?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog that its fragment manager makes again (after a rotation or process death) takes
        // back what it was shown with.
        savedInstanceState?.let {
            themeResId = it.getInt("themeResId")
            tipContent = it.getString("tipContent", "")
            model = it.getSerializable("model") as GSTravelRecordTaskItemCardModel?
            tabName = it.getString("tabName")
            // Stored as Serializable rather than with putInt, so an unset position comes back as
            // null instead of 0.
            tabPosition = it.getSerializable("tabPosition") as Int?
            currentPosition = it.getSerializable("currentPosition") as Int?
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("themeResId", themeResId)
        outState.putString("tipContent", tipContent)
        outState.putSerializable("model", model)
        outState.putString("tabName", tabName)
        outState.putSerializable("tabPosition", tabPosition)
        outState.putSerializable("currentPosition", currentPosition)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.a_res_0x7f0d1235, container)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // themeResId of 0 lets Dialog fall back to the activity's default dialog theme.
        val dialog = Dialog(activity!!, themeResId)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeIm = view.findViewById(R.id.a_res_0x7f0a30dc)
        contentTv = view.findViewById(R.id.a_res_0x7f0a30da)
        goPublish = view.findViewById(R.id.a_res_0x7f0a30db)
        tipView = view.findViewById(R.id.a_res_0x7f0a318f)
        taskState = view.findViewById(R.id.a_res_0x7f0a3190)
        taskIm = view.findViewById(R.id.a_res_0x7f0a3197)
        taskTitile = view.findViewById(R.id.a_res_0x7f0a3191)
        integralFra = view.findViewById(R.id.a_res_0x7f0a3192)
        integralTv = view.findViewById(R.id.a_res_0x7f0a3193)
        integralIm = view.findViewById(R.id.a_res_0x7f0a3194)
        taskDesTv = view.findViewById(R.id.a_res_0x7f0a3195)
        taskBtn = view.findViewById(R.id.a_res_0x7f0a3196)
        taskDesTv?.movementMethod = ScrollingMovementMethod.getInstance()
        closeIm?.setOnClickListener(this)
        goPublish?.setOnClickListener(this)
        taskBtn?.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, when the dialog window exists, to stretch it to full width with
        // wrapped height, centred.
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.setGravity(Gravity.CENTER)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the views are refilled from the current field values each time.
        if(TextUtils.isEmpty(tipContent)){
            ImageLoaderHelper.displayImageWithDefaultImage(taskIm,model?.taskImg, R.drawable.a_res_0x7f0802dc)
            tipView?.visibility = View.GONE
            taskState?.visibility = View.VISIBLE
            // Unless status is 1, names longer than 8 characters are cut: a 10-character name
            // shows its first 8 followed by "...".
            if(model?.taskName != null && model?.taskName?.length!! > 8 && model?.status != 1){
                taskTitile?.let {  it.text = (model?.taskName)?.substring(0,8)+"..." }
            } else{
                taskTitile?.let {  it.text = model?.taskName.toString() }
            }
            // The reward row appears only when both the text and the icon URL are non-empty.
            if(TextUtils.isEmpty(model?.rewardText) || TextUtils.isEmpty(model?.rewardIcon)){
                integralFra?.let { it.setHidden(true) }
            } else{
                integralFra?.let { it.setHidden(false) }
                integralTv?.let { it.text = (model?.rewardText)}
                ImageLoaderHelper.displayImageWithDefaultImage(integralIm,model?.rewardIcon, R.drawable.a_res_0x7f08032e)
            }
            taskDesTv?.let { it.text = (model?.taskNote)}
            if(TextUtils.isEmpty(model?.buttonText)){
                taskBtn?.visibility = View.GONE
            } else{
                taskBtn?.visibility = View.VISIBLE
                // Labels longer than 3 characters are cut to 3 plus "...": "Start" becomes
                // "Sta...".
                if(model?.buttonText!!.length > 3){
                    taskBtn?.let {  it.text = (model?.buttonText)?.substring(0,3)+"..." }
                } else{
                    taskBtn?.let {  it.text = model?.buttonText }
                }
            }

        }else{
            // Tip mode hides the whole task card and shows only tipContent.
            tipView?.visibility = View.VISIBLE
            taskState?.visibility = View.GONE
            contentTv?.text = tipContent
        }
    }

    fun setTaskInfo(currentPosition:Int?){
        this.currentPosition = currentPosition
    }
    fun setTabInfo(tabName:String,tabPosition:Int){
        this.tabName = tabName
        this.tabPosition = tabPosition
    }
    override fun onClick(v: View?) {
        if (v?.id == R.id.a_res_0x7f0a30dc) {
            this.dismissAllowingStateLoss()
        } else if(v?.id == R.id.a_res_0x7f0a30db){
            // The publish click is traced only when setTabInfo supplied a position, and the dialog
            // is dismissed before the publish page opens.
            tabPosition?.let {  GsCommunityTraceHelper.traceHotCardPublishClick(tabName, it, 8) }
            this.dismissAllowingStateLoss()
            GSTravelRecordBusHelper.go2PublishPage();

        } else if(v?.id == R.id.a_res_0x7f0a3196){
            this.dismissAllowingStateLoss()
            // Status 1, the same case that keeps the full title, sends the user to login instead
            // of the task link.
            if(model?.status == 1){
                GSLoginUtil.startLogin(context as FragmentActivity?)
                GsCommunityTraceHelper.traceCardTaskSingninClickOrExposeOrDoneOrSlide("c_gs_tripshoot_community_task_signin_click")
            } else{
                // Without a buttonUrl this click only dismisses the dialog; the trace below
                // receives "null" for currentPosition when setTaskInfo was never called.
                if(model != null && model?.buttonUrl != null){
                    GSTravelRecordBusHelper.goUrlTralvelRecordPage(model?.buttonUrl?.appUrl)
                    GsCommunityTraceHelper.traceTaskCardBntClick(model?.taskName, model?.taskId.toString(),currentPosition.toString())
                }
            }
        }
    }
}
