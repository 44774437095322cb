package ir.telraro.android.network;

/**
 * Why a search answered without results: the request could not be made, or its answer failed.
 */
public enum SearchErrorType {
    ERROR,
    PARSE_ERROR
}
