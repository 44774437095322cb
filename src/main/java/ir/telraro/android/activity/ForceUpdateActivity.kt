/*
 * Shows a blocking update screen whose button opens a download URL in the browser. Back only sends
 * the task to the background, so this screen cannot be dismissed with back.
 */
package ir.telraro.android.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import ir.telraro.android.R
import ir.telraro.android.util.Util
import ir.telraro.android.view.CustomTextView

class ForceUpdateActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_URL = "EXTRA_URL"
    }

    /**
     * Used unless the intent's extras, read as JSON, carry a non-null EXTRA_URL.
     */
    var defaultUrl = "https://m.app-host.example/app"

    //**override backPressed to move the task to the back instead of closing
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_update)

        val jsonExtra = Util.intentExtraToJsonObject(intent)
        if (!jsonExtra.isNull(EXTRA_URL)) {
            defaultUrl = jsonExtra.getString(EXTRA_URL)
        }

        // From API 21 the status bar is made translucent and vStatusBar is shown to fill the space
        // behind it; older versions hide that view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            findViewById<View>(ir.telraro.R.id.vStatusBar).visibility = View.VISIBLE
        } else
            findViewById<View>(ir.telraro.R.id.vStatusBar).visibility = View.GONE

        findViewById<CustomTextView>(ir.telraro.R.id.vUpdateApp).setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(defaultUrl))
            startActivity(browserIntent)
        }
    }
}
