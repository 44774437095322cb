package ir.telraro.dunro.helper.interceptor

@Volatile
var gettingTokenInProgress = false
@Volatile
var lastTokenUpdateTime = 0L

/**
 * True while a token refresh runs or for 30 seconds after the last one.
 */
fun canRetryRequest() = gettingTokenInProgress || lastTokenUpdateTime + 30000 > System.currentTimeMillis()
