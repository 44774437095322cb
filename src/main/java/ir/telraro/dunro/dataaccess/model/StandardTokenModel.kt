/*
 * Pairs a refresh token with an access token; neither field has a default.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardTokenModel(
        val refreshToken:String,
        val accessToken:String
)
