/*
 * Shows a full-screen web page whose address comes from a JSON string in the launching intent.
 * onCreate hides the system bars, logs a screen view, reads the address under URL_KEY and loads it
 * in the WebView with JavaScript and cookies on. A missing extra or malformed JSON closes the
 * screen. Back steps through the page history before closing.
 */
package ir.telraro.android.activity

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import ir.telraro.R.id as ViewIds
import ir.telraro.android.R
import ir.telraro.android.TrackZone
import ir.telraro.android.sendScreenView
import org.json.JSONException
import org.json.JSONObject

class Business360DegreeActivity : AppCompatActivity() {
    private var url = ""
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Immersive sticky mode keeps the bars hidden, and a swipe shows them only briefly.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
        this@Business360DegreeActivity.sendScreenView(TrackZone.DUNRO360)
        setContentView(R.layout.activity_business360_degree)
        // Without the "extraJsonKey" extra nothing loads, and the else branch finishes the
        // activity.
        if (intent != null && intent.extras != null && intent.extras!!.containsKey("extraJsonKey")) {
            val extraJson: String? = intent.extras!!.getString("extraJsonKey")
            try {
                val paramObject: JSONObject = JSONObject(extraJson)
                if (paramObject.has(URL_KEY)) {
                    url = paramObject.getString(URL_KEY)
                }
            } catch (e: JSONException) {
                // Malformed JSON ends the screen, and the return skips the WebView setup below.
                e.printStackTrace()
                finish()
                return
            }
            findViewById<WebView>(ViewIds.webView).setWebViewClient(object : WebViewClient() {
                // Returning false keeps link clicks loading inside this WebView.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    return false
                }
            })
            CookieManager.getInstance().setAcceptCookie(true)
            findViewById<WebView>(ViewIds.webView).settings.setJavaScriptEnabled(true)
            findViewById<WebView>(ViewIds.webView).settings.setAppCacheEnabled(true)
            findViewById<WebView>(ViewIds.webView).loadUrl(url)
        } else {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the Back key is handled here; other keys and actions fall through to the
        // superclass.
        if (event.action == KeyEvent.ACTION_DOWN) when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (findViewById<WebView>(ViewIds.webView).canGoBack()) {
                    findViewById<WebView>(ViewIds.webView).goBack()
                } else {
                    finish()
                }
                // Back goes to the previous page while history exists, and returning true marks
                // the press as consumed.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Key inside the intent JSON that holds the page address.
         */
        const val URL_KEY = "url_address"

    }
}
