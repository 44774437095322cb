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

        /** The uuid of a page whose comments changed elsewhere (a comment was deleted). */
        var shouldResetForUuid: String? = null
    }
}
