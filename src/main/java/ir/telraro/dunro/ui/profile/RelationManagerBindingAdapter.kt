/*
 * Sets up an ActionButtonPlus from data binding. From the viewer's relation to a profile, that
 * profile's relation to the viewer, the account's privacy and a callback, it chooses the button's
 * text, colours, background, icon and the callback method a click triggers. Branches are tested in
 * order, and each one sets every property it touches so that a reused button shows only its new
 * state.
 */
package ir.telraro.dunro.ui.profile

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import ir.telraro.R
import ir.telraro.dunro.widget.ActionButtonPlus

/**
 * With requireAll, data binding uses this adapter only when a layout sets all four attributes.
 */
@BindingAdapter(
    value = [
        "relationManagerButton_meToOtherRation",
        "relationManagerButton_otherToMeRation",
        "relationManagerButton_isPrivateAccount",
        "relationManagerButton_callback"],
    requireAll = true)
fun ActionButtonPlus.relationManagerButton(meToOther: ProfileStatus,
                                           otherToMe: ProfileStatus,
                                           isPrivateAccount: Boolean,
                                           callback: RelationManagerCallback) {
    // The tint is cleared on every call because only the BLOCKED branch sets one. Without this, a
    // button rebound after BLOCKED would keep that tint.
    ViewCompat.setBackgroundTintList(this, null)
    ViewCompat.setBackgroundTintMode(this, null)

    // This check uses otherToMe and runs before every meToOther check, so OWNER shows the edit
    // action whatever meToOther holds.
    if (otherToMe == ProfileStatus.OWNER) {
        clearImages()
        text = "ویرایش پروفایل"
        setTextColor(ContextCompat.getColor(context, R.color.primary_pink))
        background = ContextCompat.getDrawable(context, R.drawable.border_primary_4dp)
        setOnClickListener { callback.editProfile() }
    }
    else if (meToOther == ProfileStatus.UNFOLLOW) {
        clearImages()
        if (isPrivateAccount == false) {
            text = "دنبال کردن"
        } else {
            text = "درخواست دنبال کردن"
        }
        setTextColor(ContextCompat.getColor(context, R.color.white))
        background = ContextCompat.getDrawable(context, R.drawable.box_primary)
        setOnClickListener { callback.follow() }
    }
    else if (meToOther == ProfileStatus.PENDING) {
        clearImages()
        text = "در انتظار تایید درخواست"
        setTextColor(ContextCompat.getColor(context, R.color.primary_text_color_light))
        background = ContextCompat.getDrawable(context, R.drawable.border_warm_gray_4dp)
        setOnClickListener { callback.cancelFollowRequest() }
    }
    else if (meToOther == ProfileStatus.FOLLOWING) {
        // This is the only branch that skips clearImages. It adds a pink check icon, which the
        // other branches clear so it does not linger.
        text = "دنبال می‌کنید"
        setTextColor(ContextCompat.getColor(context, R.color.primary_pink))
        background = ContextCompat.getDrawable(context, R.drawable.border_primary_4dp)
        setOnClickListener { callback.unfollow() }
        setCenterRightImage(
            R.drawable.ic_check_black_24dp,
            ContextCompat.getColor(context, R.color.primary_pink)
        )
    }
    else if (meToOther == ProfileStatus.BLOCKED) {
        clearImages()
        text = "آنبلاک کردن"
        setTextColor(ContextCompat.getColor(context, R.color.white))
        background = ContextCompat.getDrawable(context, R.drawable.border_primary_4dp)
        setOnClickListener { callback.unblock() }
        ViewCompat.setBackgroundTintList(
            this,
            ContextCompat.getColorStateList(context, R.color.primary_icon_color_light)
        )
        ViewCompat.setBackgroundTintMode(this, PorterDuff.Mode.SRC_ATOP)
    }
    else {
        clearImages()
        // Any status not matched above gets a placeholder label and the no-op listener, which
        // replaces any earlier click action.
        text = "-"
        setTextColor(ContextCompat.getColor(context, R.color.primary_text_color_light))
        background = ContextCompat.getDrawable(context, R.drawable.border_warm_gray_4dp)
        setOnClickListener(NoOpClickListener)
    }
}
