/*
 * A settings row with a title, an optional subtitle and a switch. It reads its initial values from
 * XML attributes, and code can change them later. A tap on the switch emits on stateChanged.
 * Changes made through isChecked, setStatus or update do not emit. setLoading locks or unlocks the
 * switch, and revert flips its state back without emitting.
 */
package ir.telraro.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import io.reactivex.subjects.PublishSubject
import ir.telraro.android.R
import kotlinx.android.synthetic.main.settings_item_view.view.*

class SettingsItemView(context: Context, attributeS: AttributeSet) : RelativeLayout(context, attributeS) {
    val mView = View.inflate(context, R.layout.settings_item_view, null)
    /** The switch's state, as the user toggled it or setStatus set it. */
    var isChecked: Boolean
        get() = mView.findViewById<SwitchCompat>(ir.telraro.R.id.switchSetting).isChecked
        set(value) = update(value)
    // Subscribers receive only the taps that come after they subscribe.
    var stateChanged: PublishSubject<Unit> = PublishSubject.create<Unit>()

    init {

        context.theme.obtainStyledAttributes(
                attributeS,
                ir.telraro.R.styleable.SettingsItemView,
                0, 0
        ).apply {
            // styleable indexes: 2 = title, 1 = subtitle, 0 = status
            val title = getString(2)
            val subtitle = getString(1)
            val status = getBoolean(0, false)


            setTitle(title)
            setSubtitle(subtitle)
            setStatus(status)
        }


        // A CompoundButton toggles before its click listener runs, so subscribers already see the
        // new isChecked value.
        mView.switchSetting.setOnClickListener {
            stateChanged.onNext(Unit)
        }
        addView(mView)

    }


    private fun disableSwitch() {
        mView.switchSetting.alpha = 0.5f
        // Blocks taps only. update and revert still change the state.
        mView.switchSetting.isClickable = false

    }

    private fun enableSwitch() {
        mView.switchSetting.alpha = 1f
        mView.switchSetting.isClickable = true

    }

    fun revert() {
        // Inverts whatever the switch shows now, so two calls cancel out.
        mView.switchSetting.isChecked = !mView.switchSetting.isChecked
    }

    fun setLoading(loading: Boolean) {
        if (loading) disableSwitch()
        else enableSwitch()

    }

    fun setStatus(status: Boolean) {
        update(status)
    }

    fun setSubtitle(subtitle: String?) {
        // A null or blank subtitle changes nothing, so a subtitle shown earlier stays visible.
        if (!subtitle.isNullOrBlank()) {
            mView.findViewById<CustomTextView>(ir.telraro.R.id.tvSubtitle).visibility = View.VISIBLE
            mView.findViewById<CustomTextView>(ir.telraro.R.id.tvSubtitle).text = subtitle
        }
    }

    fun setTitle(title: String?) {
        mView.findViewById<CustomTextView>(ir.telraro.R.id.tvTitle).text = title
    }

    fun update(b: Boolean) {
        mView.findViewById<SwitchCompat>(ir.telraro.R.id.switchSetting).isChecked = b
    }
}
