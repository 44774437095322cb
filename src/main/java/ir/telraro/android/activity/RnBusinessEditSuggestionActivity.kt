/*
 * Shows the form in a WebView built in code, with JavaScript turned on. The plain WebViewClient
 * makes links load inside this view instead of being handed to another app.
 */
package ir.telraro.android.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import ir.telraro.android.util.AppUtils

/** The page's edit-suggestion form, from the URL the page gives (EXTRA_INIT_URL); without one it closes. */
class RnBusinessEditSuggestionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val initUrl = AppUtils.intentExtraToJsonObject(intent).optString(EXTRA_INIT_URL)
        // optString returns an empty string when the key is absent, so a missing URL closes the
        // screen before any view is set.
        if (initUrl.isEmpty()) {
            finish()
            return
        }
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(initUrl)
    }

    companion object {
        const val EXTRA_INIT_URL = "EXTRA_INIT_URL"
    }
}
