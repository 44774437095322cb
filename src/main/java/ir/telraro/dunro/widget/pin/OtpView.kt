package ir.telraro.dunro.widget.pin

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import ir.telraro.R

/**
 * A one-line field for a code of itemCount characters (app:itemCount; by default 5, the length
 * of the login codes). It takes no more than that, and tells the completion listener the code as
 * soon as it is full.
 */
class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var otpCompletionListener: OnOtpCompletionListener? = null

    var itemCount: Int = DEFAULT_ITEM_COUNT
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OtpView, defStyleAttr, 0)
        try {
            itemCount = typedArray.getInt(R.styleable.OtpView_itemCount, DEFAULT_ITEM_COUNT)
        } finally {
            typedArray.recycle()
        }
        setSingleLine()
        if (attrs?.getAttributeValue(ANDROID_NAMESPACE, "inputType") == null) {
            inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    fun setOtpCompletionListener(listener: OnOtpCompletionListener?) {
        otpCompletionListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Also called from the super constructor, while no listener is set yet.
        if (text != null && text.length == itemCount) {
            otpCompletionListener?.onOtpCompleted(text.toString())
        }
    }

    companion object {
        private const val DEFAULT_ITEM_COUNT = 5
        private const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"
    }
}
