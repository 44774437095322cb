package ir.telraro.android.util

/**
 * The React Native sections ApiService fetches, by the name of their bundle on the API server.
 */
enum class ClaimSection(val bundle: String) {
    CLAIM("claim")
}
