package ir.telraro.dunro.dataaccess.model

/**
 * Holds dAuth code, along with a helper that appends it to URLs as auth_token.
 * */
data class StandardSsoDauthModel(val dauthCode: String = "") {

    fun appendDauthCodeToUrl(url: String): String {
        // A blank code returns the url unchanged, with no token appended.
        if (dauthCode.isBlank()) {
            return url
        }

        var urlAdjusted = url
        // Only one trailing slash is dropped. An empty url throws here.
        if (url[url.lastIndex] == '/') {
            urlAdjusted = url.dropLast(1)
        }

        // With code c, "a.com/x/" becomes "a.com/x?auth_token=c", and "a.com?q=1" becomes
        // "a.com?q=1&auth_token=c".
        return if (urlAdjusted.contains("?")) {
            "$urlAdjusted&auth_token=$dauthCode"
        } else {
            "$urlAdjusted?auth_token=$dauthCode"
        }
    }
}
