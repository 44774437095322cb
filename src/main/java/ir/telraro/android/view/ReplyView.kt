package ir.telraro.android.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import ir.telraro.android.user.UserComments

/**
 * One reply under a comment: the replier's name above the reply text.
 */
class ReplyView(context: Context?) {

    private val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val tvName = CustomTextView(context)
    private val tvContent = CustomTextView(context)

    val view: View
        get() = root

    init {
        root.addView(tvName)
        root.addView(tvContent)
    }

    fun bind(reply: UserComments.Reply.ReplyItem) {
        tvName.text = reply.userFullName
        tvContent.text = reply.content
    }
}
