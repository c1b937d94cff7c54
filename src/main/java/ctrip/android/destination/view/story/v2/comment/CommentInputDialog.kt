/*
 * Bottom-anchored dialog for writing a comment, with a draft kept per position in a shared
 * GSTravelRecordcardCommentSave list. setCommentContent must run before the dialog shows, since it
 * supplies the list, the position (-1 for a new comment), the article id and the hint that
 * onResume and onPause read. Tapping post checks the text and hands this dialog to the host's
 * OnBntClickListener. inputRequest copies the text, closes the dialog and sends the request
 * through GsTsHomeCardInputPresenter. The result comes back to responseSuccessInfo or
 * responseFailInfo and is passed on to ResponseCarCommentCallBack, while every pause writes the
 * current text back to the list as a draft.
 */
package ctrip.android.destination.view.story.v2.comment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ctrip.android.destination.R.id.btnPost
import ctrip.android.destination.R.id.etComment
import ctrip.android.destination.R.layout.gs_ts_home_card_comment_input_view
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardCommentRequest
import ctrip.android.destination.view.story.entity.GSTravelRecordHomeCardCommentResponse
import ctrip.android.destination.view.story.entity.GSTravelRecordcardCommentSave
import ctrip.foundation.imm.CtripInputMethodManager

/**
 * themeResId is the style that onCreateDialog uses to build the Dialog.
 */
class CommentInputDialog(var themeResId : Int):DialogFragment() ,TextWatcher ,IGsTsHomeCardInputView,KeyboardChangeListener.KeyBoardListener{
    private var mEdit : EditText? = null
    private var tv : TextView? = null
    private var presenter : GsTsHomeCardInputPresenter? = null
    private var listener : OnBntClickListener? = null
    private var responseCarCommentCallBack : ResponseCarCommentCallBack? = null
    /**
     * Index into moodelList.commentBeanList of the draft being edited; -1 means a new comment,
     * which onPause appends and then replaces with its new index.
     */
    private var positionModel : Int? = null
    private var modelTempComment  : GSTravelRecordcardCommentSave.CommentBean? = null
    private var moodelList : GSTravelRecordcardCommentSave? = null
    private var articleId : Long? = null
    private var keyboardChangeListener : KeyboardChangeListener? = null
    private var hint: String? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(gs_ts_home_card_comment_input_view, container)
        return inflate
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! requires the fragment to be attached; the dialog closes both on back and on a
        // touch outside it.
        val dialog = Dialog(activity!!,themeResId)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mEdit = view.findViewById(etComment)
        tv = view.findViewById(btnPost)
        presenter = GsTsHomeCardInputPresenter()
        // Binds this dialog as the view that receives the presenter's results; without it the
        // presenter's callbacks reach nobody.
        presenter?.GsTsHomeCardInputPresenter(this)
        tv?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                val length = mEdit?.text.toString().length
                if(length == 0){
                    CommentInfoUtil.showCustomTimeShortToast(activity!!,"您不能提交空评论哦~",1000)
                    return
                }else{
                    // Text made only of line breaks or whitespace is refused with its own toast;
                    // for example "  \n " becomes "" after both replacements and hits this branch.
                    val text = mEdit?.text.toString().replace("\\n*".toRegex(),"")
                    val text1 = text.replace("\\s*".toRegex(),"")
                    if(text1.isEmpty()){
                        CommentInfoUtil.showCustomTimeShortToast(activity!!,"请您留下有意义的一笔哦~",1000)
                        return
                    }
                    // Posting itself is left to the host's listener, which receives this dialog.
                    if(presenter != null){
                        listener!!.onPostClick(this@CommentInputDialog)
                    }
                }
            }
        })
        mEdit?.addTextChangedListener(this)
        // Keyboard visibility changes come back through onKeyboardChange.
        keyboardChangeListener = KeyboardChangeListener(activity)
        keyboardChangeListener?.setKeyBoardListener(this)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.let{
            val window = it.window
            window?.apply {
                // Set in onStart, once the window exists: full width, height of the content,
                // pinned to the bottom.
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                setGravity(Gravity.BOTTOM)
            }
        }
    }

    override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
        // Hiding the soft keyboard closes the dialog as well.
        if(!isShow){
            dismissAllowingStateLoss()
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // Also hides the soft input for the edit field, so the keyboard goes away with the dialog.
        if(mEdit != null){
            CtripInputMethodManager.hideSoftInput(context, mEdit)
        }
    }

    //点击回调接口
    interface OnBntClickListener{
        fun onPostClick(dialog : CommentInputDialog?)
    }

    interface ResponseCarCommentCallBack{
        fun onSuccess(response: GSTravelRecordHomeCardCommentResponse?,position: Int)
        fun onFailure()
    }

    /**
     * Both must be set before posting, because the click handler and the result callbacks use them
     * with !!.
     */
    fun setOnclickListener(onclickListener : OnBntClickListener?,responseCarCommentCallBack : ResponseCarCommentCallBack?){
        this.listener = onclickListener
        this.responseCarCommentCallBack = responseCarCommentCallBack
    }

    //输入到model层
    override fun inputRequest(request: GSTravelRecordHomeCardCommentRequest) {
        val comment = request.comment ?: GSTravelRecordHomeCardCommentRequest.CommentData()
        // The text is read before dismissing; context!! then requires the fragment to be attached
        // when the presenter is called.
        comment.content = mEdit!!.text.toString()
        dismissAllowingStateLoss()
        presenter!!.inputToModel(request,context!!)
    }

    //发表评论成功回调接口
    override fun responseSuccessInfo(response: GSTravelRecordHomeCardCommentResponse) {
        // Success is passed on only when a position is known, together with that index.
        if(positionModel != null){
            responseCarCommentCallBack!!.onSuccess(response,positionModel!!)
        }
    }

    //失败回调接口
    override fun responseFailInfo() {
        responseCarCommentCallBack!!.onFailure()
   }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // One line while empty, growing to at most five lines once any text is present.
        val length = s?.length ?: 0
        if(length == 0){
            mEdit?.maxLines = 1
        }else{
            mEdit?.maxLines = 5
        }
    }

    override fun onResume() {
        super.onResume()
        mEdit?.requestFocus()
        mEdit?.hint = hint
        // A new comment (-1) starts empty; otherwise the saved draft at positionModel is restored
        // with the cursor at its end, e.g. a draft "abc" gives selection 3.
        if(positionModel != null && positionModel == -1){
            mEdit?.setText("")
        }else{
            modelTempComment = positionModel?.let { moodelList?.commentBeanList?.get(it) }
            if(positionModel != null && positionModel == -1 || modelTempComment?.unPublishComment == null || modelTempComment?.unPublishComment!!.isEmpty()){
                mEdit?.setText("")
            }else{
                mEdit?.setText(modelTempComment?.unPublishComment)
                val  length = modelTempComment?.unPublishComment?.length
                length?.let {
                    val i = it
                    mEdit?.setSelection(i)
                }
            }
        }
    }

    override fun onPause() {
        // Runs on every pause, so the draft is saved whenever the dialog leaves the foreground.
        super.onPause()
        if(positionModel != null && positionModel == -1){
            // 新评论草稿追加到列表末尾
            val modelSize = moodelList?.commentBeanList?.size
            val beanTemp = GSTravelRecordcardCommentSave.CommentBean()
            beanTemp.articleId = articleId!!
            val content = mEdit?.text.toString().replace("\\n*".toRegex(), "")
            // Text of only whitespace is saved as an empty draft; otherwise the raw text, line
            // breaks included, is kept.
            if(content.replace("\\s*".toRegex(),"").isEmpty()){
                beanTemp.setUnPublishComment("")
            }else{
                beanTemp.setUnPublishComment(mEdit?.text.toString())
            }
            beanTemp.time = System.currentTimeMillis()
            // With 2 drafts in the list, the new one goes in at index 2 and positionModel becomes
            // 2, so the next resume and pause treat it as an existing draft.
            if(modelSize != null){
                moodelList?.commentBeanList?.add(modelSize,beanTemp)
            }
            positionModel = modelSize
        }else{
            modelTempComment = positionModel?.let { moodelList?.commentBeanList?.get(it) }
            val content = mEdit?.text.toString().replace("\\n*".toRegex(), "")
            if(content.replace("\\s*".toRegex(),"").isEmpty()){
                modelTempComment?.setUnPublishComment("")
            }else{
                modelTempComment?.setUnPublishComment(mEdit?.text.toString())
            }
            modelTempComment?.time = System.currentTimeMillis()
        }
        // After either branch the whole list is handed to CommentInfoUtil.putObject under the keys
        // "comment" and "info".
        CommentInfoUtil.putObject(context, moodelList, "comment", "info")
    }

    /**
     * Must be called before the dialog resumes: onResume, onPause and responseSuccessInfo read
     * these fields, and onPause needs articleId when position is -1.
     */
    fun setCommentContent(model: GSTravelRecordcardCommentSave, position: Int, articleIdb: Long,s : String) {
        this.moodelList = model
        this.positionModel = position
        articleId = articleIdb
        hint = s
    }

}
