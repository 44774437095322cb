/*
 * Builds the intro's last page as a centred vertical column of three buttons, each calling one of
 * the hosting intro activity's tap methods.
 */
package ir.telraro.android.intro

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import ir.telraro.android.activity.WhiteDesignIntroActivity
import ir.telraro.android.media.MediaItem

/**
 * The white intro's last page: login, sign-up, or going on to the app, through the activity's
 * tapOnLogin, tapOnRegister and tapOnGoToApp.
 */
class IntroSlideWelcome(context: Context) : MediaItem {

    private val mainView = LinearLayout(context)

    init {
        // The slide must be created with the WhiteDesignIntroActivity itself as context; any other
        // context throws ClassCastException here.
        val activity = context as WhiteDesignIntroActivity
        mainView.orientation = LinearLayout.VERTICAL
        mainView.gravity = Gravity.CENTER
        addButton("ورود") { activity.tapOnLogin() }
        addButton("ثبت نام") { activity.tapOnRegister() }
        // The buttons appear from top to bottom in the order they are added.
        addButton("ورود به برنامه") { activity.tapOnGoToApp() }
    }

    private fun addButton(text: String, onClick: () -> Unit) {
        val button = Button(mainView.context)
        button.text = text
        button.setOnClickListener { onClick() }
        mainView.addView(button)
    }

    override fun getView(): View = mainView
}
