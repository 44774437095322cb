/*
 * Builds a labelled text field as a RelativeLayout that inflates a layout holding an EditText, a
 * show/hide icon, a forgot-password label and an error label, and configures them once from styled
 * attributes while it is constructed. Attribute indexes 1 to 3 choose the IME action, whether
 * input is masked, and whether the forgot label shows in masked mode. Callers then read or write
 * text and hint through properties, receive editor actions or Rx text-change events, and show
 * messages with setError. The hint and text setters write to et, so they work only once initViews
 * has assigned it.
 */
package ir.telraro.android.view

import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import ir.telraro.android.R
import ir.telraro.android.util.AppUtils
import rx.Observable

class WidgetFloatingEditTextLabel(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * Compared with the integer at attribute index 2; only 1 turns on password mode, and any other
     * value, including the default 0, leaves a plain field.
     */
    private val inputTypePassword: Int = 1
    /**
     * Matched against attribute index 1: 1 selects IME_ACTION_NEXT, 2 selects IME_ACTION_GO, and
     * any other value leaves imeOptions as the layout set them.
     */
    private val imeActionNext: Int = 1
    private val imeActionDone: Int = 2

    lateinit var et: EditText
    lateinit var til: TextInputLayout
    lateinit var iivPswToggle: IconicsImageView
    lateinit var vForgotPsw: CustomTextView
    lateinit var tvError: CustomTextView

    private var editorActionListener: EditorActionListener? = null
    var actionType = 1

    private var showForgotPassword: Boolean = false

    /**
     * Read by the text watcher to pick the font size; set in initViews and changed by setEnglish.
     */
    private var passwordMode: Boolean = false

    var inputType = 0

    var hint: String = ""
        set(value) {
            field = value
            et.hint = value
        }
    /**
     * The getter reads the live EditText, so the backing field only holds the last value passed to
     * the setter, not what the user typed.
     */
    var text: String = ""
        set(value) {
            field = value
            et.setText(value)
        }
        get() = et.text.toString()

    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet) {
        val v = View.inflate(context, R.layout.widget_floating_edittext_label, null);
        et = v.findViewById<EditText>(R.id.et)
        iivPswToggle = v.findViewById<IconicsImageView>(R.id.iivPswToggle)
        vForgotPsw = v.findViewById<CustomTextView>(R.id.vForgotPsw)
        tvError = v.findViewById<CustomTextView>(R.id.vError)

        // The TypedArray is recycled near the end of initViews, so every attribute read must
        // happen before that call.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.WidgetFloatingEditTextLabel, 0, 0)

        showForgotPassword = array.getBoolean(3, false)
        // Assigning hint runs its setter, which already copies the value to et.hint; a missing
        // attribute gives an empty hint.
        hint = array.getString(R.styleable.WidgetFloatingEditTextLabel_hint) ?: ""
        et.typeface = AppUtils.getTypeface(context, AppUtils.FontFace.MAIN_BOLD)
        et.hint = hint


        inputType = array.getInteger(2, 0)

        if (inputType == inputTypePassword) {
            passwordMode = true;
            et.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // Starting with this transformation makes isPasswordHidden true, so the first toggle
            // click reveals the text.
            et.transformationMethod = PasswordTransformationMethod.getInstance()
            et.typeface = AppUtils.getTypeface(context, AppUtils.FontFace.MAIN_BOLD)
            iivPswToggle.visibility = View.VISIBLE
            iivPswToggle.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    togglePasswordVisibility()
                }
            })

            if (showForgotPassword) {
                vForgotPsw.visibility = View.VISIBLE
            }
        }

        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // In password mode, typing "a" gives length 1 and size 15, and clearing the field
            // drops it back to 12; outside password mode the size is always 12.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length > 0 && isPasswordMode()) {
                    if (isPasswordMode()) {
                        et.textSize = 15f
                    }
                } else {
                    et.textSize = 12f
                }
            }
        })

        actionType = array.getInteger(1, 1)
        if (actionType == imeActionNext) {
            et.imeOptions = EditorInfo.IME_ACTION_NEXT
        }
        if (actionType == imeActionDone) {
            et.imeOptions = EditorInfo.IME_ACTION_GO
        }
        et.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false lets the EditText's own handling of the action, such as moving
                // focus for Next, still run after the listener is told.
                editorActionListener?.onActionClicked(actionId)
                return false
            }
        })
        array.recycle()

        addView(v);
    }

    private fun togglePasswordVisibility() {
        // The caret position is saved before the transformation changes and restored afterwards so
        // the caret stays where it was.
        val selection = et.selectionEnd
        if (isPasswordHidden()) {
            // The open-eye icon marks revealed text; the crossed eye marks masked text.
            iivPswToggle.setIcon(IconicsDrawable(context, "cmd-eye"))
            et.transformationMethod = null
        } else {
            iivPswToggle.setIcon(IconicsDrawable(context, "cmd-eye-off"))
            et.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        et.setSelection(selection)

    }

    private fun isPasswordHidden(): Boolean {
        return et.transformationMethod is PasswordTransformationMethod
    }

    fun isPasswordMode(): Boolean {
        return passwordMode
    }



    fun textChangeEvents(): Observable<TextViewTextChangeEvent> {
        return RxTextView.textChangeEvents(et)
    }

    /**
     * Changes only the flag the text watcher reads; input type and transformation keep what
     * initViews set.
     */
    fun setEnglish(enabled: Boolean) {
        passwordMode = enabled;
    }

    fun setError(msg: String) {
        // Blank text, including whitespace only, hides the label with INVISIBLE, so the label
        // keeps its space in the layout.
        if (!msg.isBlank()) {
            tvError.visibility = View.VISIBLE
            tvError.text = msg
        } else {
            tvError.visibility = View.INVISIBLE
            tvError.text = ""
        }
    }

    /**
     * Changes visibility only and leaves any earlier message text in place.
     */
    fun setErrorEnabled(enabled: Boolean) {
        if (enabled) {
            tvError.visibility = View.VISIBLE
        } else {
            tvError.visibility = View.INVISIBLE
        }
    }

    fun setForgotClickListener(listener: View.OnClickListener) {
        vForgotPsw.setOnClickListener(ForwardingClickListener(listener))
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnEditorActionListener(listener: EditorActionListener) {
        editorActionListener = listener
    }

    interface EditorActionListener {
        fun onActionClicked(actionId: Int)
    }
    /**
     * Wraps the caller's listener and passes each click through unchanged.
     */
    private class ForwardingClickListener(private val listener: View.OnClickListener) : View.OnClickListener {
        override fun onClick(v: View?) {
            listener.onClick(v)
        }
    }
}
