package ir.telraro.android.business

import androidx.appcompat.app.AppCompatActivity

/**
 * The older version's business page, as far as its parts still need it. Every caller that only
 * opens a business page opens the current one (ir.telraro.dunro.ui.business.view.BusinessActivity).
 */
open class BusinessActivity : AppCompatActivity() {

    companion object {
        /**
         * The media URL of a page whose media changed elsewhere (a video was added); the page that
         * shows it reloads its media.
         */
        var shouldResetForMediaUrl: String? = null
    }
}
