package ir.telraro.android.network

/**
 * The kind of a failed JsonRequest, one for each kind of VolleyError (JsonRequest.getErrorType).
 */
enum class ApiError {
    NO_CONNECTION_ERROR,
    TIMEOUT_ERROR,
    AUTH_FAILURE_ERROR,
    SERVER_ERROR,
    NETWORK_ERROR,
    PARSE_ERROR,
    UNKNOWN_ERROR
}
