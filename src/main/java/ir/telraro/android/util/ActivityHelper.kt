package ir.telraro.android.util

import android.app.Activity
import ir.telraro.dunro.util.toPersianDigits

/**
 * ActivityUtils under the name some older screens use, and Persian digits for their texts.
 */
object ActivityHelper {

    @JvmStatic
    fun setContentView(activity: Activity, layoutResId: Int) = ActivityUtils.setContentView(activity, layoutResId)

    @JvmStatic
    fun setContentLayout(activity: Activity, layoutResId: Int) = ActivityUtils.setContentView(activity, layoutResId)

    @JvmStatic
    fun setLayout(activity: Activity, layoutResId: Int) = ActivityUtils.setContentView(activity, layoutResId)

    @JvmStatic
    fun formatDate(time: Long) = ActivityUtils.formatDate(time)

    /**
     * The value's text with Persian digits.
     */
    @JvmStatic
    fun toPersian(value: Any?): String = value.toString().toPersianDigits().toString()
}
