/*
 * Drives a mobile-number prompt dialog whose bound title, subtitle and later-button visibility all
 * derive from the type field. insert opens the mobile-entry screen from the hosting activity and
 * then dismisses the dialog, while later only dismisses it.
 */
package ir.telraro.dunro.ui.login.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.fragment.app.DialogFragment

import ir.telraro.dunro.helper.openInsertMobileActivity
import ir.telraro.dunro.ui.login.view.LoginInsertDialogFragmentType

class LoginInsertDialogViewModel(private val fragment: DialogFragment) : BaseObservable() {

    /**
     * Changing this property does not notify observers, so the three bindable getters only show a
     * new type when the binding is read again.
     */
    var type: LoginInsertDialogFragmentType = LoginInsertDialogFragmentType.NORMAL

    /**
     * Only NORMAL shows the later button; PREVENT hides it.
     */
    @get:Bindable
    val shouldShowLaterButton: Boolean
        get() = type == LoginInsertDialogFragmentType.NORMAL

    @get:Bindable
    val subtitle: String
        get() {
            if (type == LoginInsertDialogFragmentType.PREVENT) {
                return "برای ادامه فعالیت باید شماره موبایل خود را تایید کنید"
            }
            return "برای تکمیل پروفایل، شماره موبایل خود را تایید یا ثبت کنید."
        }

    @get:Bindable
    val title: String
        get() {
            if (type == LoginInsertDialogFragmentType.PREVENT) {
                return "تایید موبایل"
            }
            return "شما با موفقیت وارد شدید."
        }

    fun insert() {
        // The host activity is read before the dialog is dismissed.
        openInsertMobileActivity(fragment.activity)
        fragment.dismiss()
    }

    fun later() {
        fragment.dismiss()
    }
}
