package ir.telraro.android.util

/**
 * Tells which kind of scanned code needs its own handling: an invitation code on a mobile page
 * (the code follows the marker) or an API address the scan is posted to.
 */
object QrCodeParser {

    enum class QrContentType(val value: String) {
        FOR_MOBILE_PAGES("/invite/"),
        POST_URL("/pbcode/")
    }

    /**
     * The kind whose marker the code holds, or null for any other code.
     */
    @JvmStatic
    fun parse(code: String): QrContentType? = QrContentType.values().firstOrNull { code.contains(it.value) }
}
