/*
 * Pairs an access token with a refresh token as mutable strings, carrying no serialization
 * annotations.
 */
package ir.telraro.dunro.dataaccess.remote.model.account

data class LoginKey(
    var accessToken: String = "",
    var refreshToken: String = "",
)
