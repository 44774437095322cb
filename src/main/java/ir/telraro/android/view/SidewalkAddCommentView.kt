/*
 * Shows a reply panel for answering one comment. show() fills it for a given comment, makes it
 * visible and slides it in, then focuses the body field and raises the keyboard. Submitting passes
 * the non-blank body text and the inflated view to the caller's callback, while a blank body shows
 * a red snackbar instead. Cancelling goes through hide(), which asks for confirmation when text
 * has been typed and otherwise clears the text and slides the panel out.
 */
package ir.telraro.android.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import ir.telraro.android.R
import ir.telraro.android.currentActivity
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.hideKeyboard
import ir.telraro.android.util.tryAndIgnore
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import kotlinx.android.synthetic.main.sidewalk_add_comments_view.view.*

class SidewalkAddCommentView(val mContext: Context, attributeSet: AttributeSet) :
    RelativeLayout(mContext, attributeSet) {

    // Inflated without a parent and attached in init via addView, so every child lookup below goes
    // through this view.
    val mView = android.view.View.inflate(context, R.layout.sidewalk_add_comments_view, null)

    // Hooks the owner can set; each runs first on its submit or cancel click and by default does
    // nothing.
    var submitBtnPiwik: () -> Unit = {}
    var cancelBtnPiwik: () -> Unit = {}

    init {
        // Starts hidden so nothing appears until show() is given params.
        mView.visibility = View.GONE

        mView.tvCancel.setOnClickListener {
            cancelBtnPiwik()
            hide()
        }

        addView(mView)
    }

    // A null params hides the content at once, without animating or clearing the body; otherwise
    // the submit listener is bound to these params before the slide-in starts.
    fun show(params: ReplyModeParams?) {
        if (params != null) {
            populateReplyMode(params)
            mView.visibility = View.VISIBLE
            animateShow()
        } else {
            mView.visibility = View.GONE
        }
    }

    // Becomes true in show(params) and false only after the slide-out animation ends or after
    // show(null).
    fun isShowing() = mView.visibility == View.VISIBLE

    // Asks for confirmation before discarding a non-empty reply
    fun hide(){

        // hasBody treats whitespace-only text as empty, so such text is dropped without a prompt.
        if (hasBody()) {
            confirmDiscard()
        } else {
            dismiss()
        }
    }

    private fun populateReplyMode(params: ReplyModeParams) {
        mView.tvTitle.visibility = View.GONE
        mView.etBody.hint = "پاسخ خود را اینجا بنویسید…"
        mView.tvReplyToLabel.text  = "در پاسخ به نظر"
        mView.tvHeader.text  = "نوشتن پاسخ"

        mView.tvUserName.text = params.comment.user.name

        // The listener is replaced on each show, so it always captures the latest params.
        mView.tvSubmit.setOnClickListener {
            submitBtnPiwik()

            val text = mView.etBody.text.toString()

            // Whitespace-only input counts as blank; the click then ends here and the callback is
            // not called.
            if (text.isBlank()) {
                mView.snackbar.make(
                    "وارد کردن پاسخ اجباری است",
                    "",
                    View.OnClickListener { },
                    CustomSnackbar.SnackbarType.RED,
                    false
                ).show()
                return@setOnClickListener
            }

            // Nothing here hides the panel or clears the text after the callback runs.
            params.submitButtonClick(
                text,
                mView
            )
        }


    }

    private fun hasBody() = !mView.etBody.text.isNullOrBlank()

    private fun confirmDiscard() {
        DialogStylizer().run {
            createAndStylizeAlertDialog(mContext).setTitleAndMessage(null, "آیا مطمئنید می‌خواهید ثبت نظر خود را لغو کنید؟")
                .setButtonCancel("لغو ثبت نظر", View.OnClickListener { cancel(); dismiss() })
                .setButtonOK("ادامه ثبت نظر", View.OnClickListener { cancel() })
                .show()
        }
    }

    private fun dismiss() {
        // Failures while hiding the keyboard are swallowed, so the text reset and the animation
        // still run.
        tryAndIgnore {
            hideKeyboard(currentActivity)
        }
        // Cleared before animating, so a later hide() sees no body and does not prompt again.
        mView.etBody.setText("")
        animateHide()
    }

    private fun animateHide() =
        AnimationUtils.loadAnimation(context, R.anim.to_bottom).run {
            // fillAfter keeps vgMain at the animation's end position until the listener sets it
            // GONE.
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    // Both the inner group and the root are hidden, and this is the point where
                    // isShowing() turns false.
                    mView.vgMain.visibility = View.GONE
                    mView.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
            mView.vgMain.startAnimation(this)
        }

    private fun animateShow() =
            AnimationUtils.loadAnimation(context, R.anim.from_bottom).run {
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    // Waits 100 ms after the slide-in ends, then focuses the body field and forces
                    // the soft keyboard open.
                    Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                        override fun run() {
                            mView.etBody.requestFocus()
                            val imm = context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                        }
                    }, 100)
                }

                override fun onAnimationStart(animation: Animation?) {
                    // vgMain is made visible at the start because animateHide leaves it GONE.
                    mView.vgMain.visibility = View.VISIBLE
                }
            })
                mView.vgMain.startAnimation(this)
        }

    data class ReplyModeParams(
        val comment: StandardCommentModel,
        val submitButtonClick: (String, View) -> Unit
    )
}
