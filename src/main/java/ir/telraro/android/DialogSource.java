package ir.telraro.android;

/**
 * The screen a dialog is opened from.
 */
public enum DialogSource {
    SEARCH_MAP
}
