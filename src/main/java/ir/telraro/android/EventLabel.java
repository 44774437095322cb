package ir.telraro.android;

/**
 * Event labels of the older screens. A label TrackLabel also has is sent under the same text.
 */
public enum EventLabel implements AnalyticsValue {

    COMMENT_PIC_SELECTED_BY_USER(TrackLabel.COMMENT_PIC_SELECTED_BY_USER.getValue()),
    DIRECTION_BTN("Direction btn"),
    EDIT_PAGE_SAVE_ACTIVITY("Edit page save activity"),
    FORGOT_PASSWORD("Forgot password"),
    LOGIN(TrackLabel.LOGIN.getValue()),
    PRODUCTS_LIST("Products list"),
    PRODUCT_PAGER("Product pager"),
    PRODUCT_THUMBNAIL("Product thumbnail"),
    RESET_PASSWORD("Reset password"),
    TEL_BTN("Tel btn");

    private final String value;

    EventLabel(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
