/*
 * An edit text set up once at construction, so that the keyboard shows a Send action key and
 * treats input as plain text.
 */
package ir.telraro.dunro.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo

import ir.telraro.android.view.CustomEditText

class ChatEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CustomEditText(context, attrs) {
    init {
        imeOptions = EditorInfo.IME_ACTION_SEND
        setRawInputType(InputType.TYPE_CLASS_TEXT)
    }
}
