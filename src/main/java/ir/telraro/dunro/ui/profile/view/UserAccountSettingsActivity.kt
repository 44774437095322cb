/*
 * Shows the user's account settings screen, with a formatted privacy notice and a list of toggle
 * items built from data the view model emits. Binding the layout comes first, then subscriptions
 * to the view model's close, logout and data streams, then the privacy text. Each toggle sends its
 * current setting model to the view model to save, and keeps whatever model comes back for its
 * next change. Subscriptions go into the inherited composite disposable, and tracking events are
 * sent on screen resume, close, logout and each toggle.
 */
package ir.telraro.dunro.ui.profile.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.android.sendTrack
import ir.telraro.android.util.CustomTypefaceSpan
import ir.telraro.android.util.Util
import ir.telraro.android.view.SettingsItemView
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardUserAccountSettingsItemModel
import ir.telraro.dunro.dataaccess.model.StandardUserAccountSettingsModel
import ir.telraro.dunro.helper.openWebPage
import ir.telraro.dunro.ui.profile.viewmodel.UserAccountSettingsViewModel
import ir.telraro.dunro.util.dpToPx

import org.koin.android.ext.android.inject

class UserAccountSettingsActivity : BaseActivity() {

    val viewModel: UserAccountSettingsViewModel by inject()


    override fun bindView() {
        // The layout must be bound before the other two steps, since the privacy text and the
        // settings views both look up views inside this layout.
        bindView(R.layout.activity_user_account_settings, BR.viewModel, viewModel)
        subscribeToViewModel()
        setupPrivacyText()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another screen view.
        sendScreenView(this, PiwikTrackZone.USER_ACCOUNT_SETTING)
    }

    private fun setupPrivacyText() {
        // Builds the notice from five segments, each styled over its full length before it is
        // appended: light, bold, light, a bold link, then light.
        val spannableStringBuilder = SpannableStringBuilder()
        val spannable1 = SpannableString("در حالت خصوصی فعالیت‌های شما در نمونه")
        spannable1.setSpan(CustomTypefaceSpan("", Util.getTypeFace(this , Util.Typeface.MAIN_LIGHT)), 0, spannable1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spannable1)

        val spannable2 = SpannableString("، به جز نظراتی که برای مکان‌ها می‌نویسید،")
        spannable2.setSpan(CustomTypefaceSpan("", Util.getTypeFace(this , Util.Typeface.MAIN_BOLD)), 0, spannable2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spannable2)

        val spannable3 = SpannableString(" فقط برای کسانی قابل مشاهده خواهد بود که درخواست دنبال شدن آنها را تایید کرده باشید. برای اطلاعات بیشتر ")
        spannable3.setSpan(CustomTypefaceSpan("", Util.getTypeFace(this , Util.Typeface.MAIN_LIGHT)), 0, spannable3.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spannable3)

        val spannable4 = SpannableString("قوانین حریم خصوصی نمونه")
        spannable4.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                openWebPage(this@UserAccountSettingsActivity, "http://sample-site.example/tos")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link's default colour but removes the underline that the default draw
                // state adds.
                ds.isUnderlineText = false
            }
        }, 0, spannable4.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable4.setSpan(CustomTypefaceSpan("", Util.getTypeFace(this , Util.Typeface.MAIN_BOLD)), 0, spannable4.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spannable4)

        val spannable5 = SpannableString(" را مطالعه کنید.")
        spannable5.setSpan(CustomTypefaceSpan("", Util.getTypeFace(this , Util.Typeface.MAIN_LIGHT)), 0, spannable5.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spannable5)


        // Without this movement method the clickable span in the fourth segment would not receive
        // taps.
        findViewById<TextView>(R.id.tvPrivacy).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvPrivacy).setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    private fun subscribeToViewModel() {
        compositeDisposable.add(viewModel.onClose.subscribe({
            sendTrack(PiwikTrackCategory.USER_ACCOUNT_SETTING, PiwikTrackAction.USER_ACCOUNT_SETTING_RETURN)
            onBackPressed()
        }, { it.printStackTrace() }))

        compositeDisposable.add(viewModel.onLogout.subscribe({
            sendTrack(PiwikTrackCategory.USER_ACCOUNT_SETTING, PiwikTrackAction.USER_ACCOUNT_SETTING_LOGOUT)
            // The result is set before leaving so the calling screen can see that a logout
            // happened.
            setResult(Activity.RESULT_OK)
            onBackPressed()
        }, { it.printStackTrace() }))

        compositeDisposable.add(viewModel.onDataReceived.subscribe({
            showSettings(it)
        }, { it.printStackTrace() }))

    }


    private fun showSettings(dataModel: StandardUserAccountSettingsModel) {

        // A single layout-params object with an 18dp top margin is shared by every item view in
        // both lists.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 18.dpToPx(this), 0, 0)

        // Main items go into one container and optional items into another, each in the order the
        // model lists them.
        dataModel.mainSetting.forEach { element ->
            findViewById<LinearLayout>(R.id.vgMainSetting).addView(createSettingItemView(element, params))
        }

        dataModel.optionalSetting.forEach { element ->
            findViewById<LinearLayout>(R.id.vgOptionalSetting).addView(createSettingItemView(element, params))
        }

    }


    private fun createSettingItemView(element: StandardUserAccountSettingsItemModel,
                                      params: LinearLayout.LayoutParams): View {
        // Holds the latest saved model for this item, so each save sends the value the server last
        // returned.
        var current = element
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this), R.layout.user_account_settings_item, null, false)
        val view = binding.root.findViewById<SettingsItemView>(R.id.siv)!!
        view.stateChanged.subscribe({
            // Sends 1 when the stored value is false, meaning the switch is being turned on, and
            // -1 when it is true.
            sendTrack(PiwikTrackCategory.USER_ACCOUNT_SETTING, PiwikTrackAction.USER_ACCOUNT_SETTING_ITEM_SETTINGS, current.key, if (!current.value) 1L else -1L)
            view.setLoading(true)
            compositeDisposable.add(viewModel.saveSetting(current).subscribe({
                // Saving succeeded, so the returned model replaces the current one.
                current = it
                view.setLoading(false)
            }, {
                view.setLoading(false)
                it.printStackTrace()
                // Saving failed, so the view's change is reverted to match the stored value.
                view.revert()
            }))

        }, {})
        // Binds the model that was passed in, and the view shows it at once because the pending
        // bindings run on the next line.
        binding.setVariable(BR.setting, current)
        binding.executePendingBindings()
        binding.root.layoutParams = params

        return binding.root
    }


    companion object {
        fun createIntent(context: Context): Intent = Intent(context, UserAccountSettingsActivity::class.java)

        const val REQUEST_LOGOUT = 126
    }
}
