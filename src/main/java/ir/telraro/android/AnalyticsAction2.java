package ir.telraro.android;

/**
 * Event actions of the older screens, the set that goes with ScreenName2. An action TrackAction
 * also has is sent under the same text.
 */
public enum AnalyticsAction2 implements AnalyticsValue {

    CLICK(TrackAction.CLICK.getValue()),
    DELETE_COMMENT("Delete comment"),
    EDIT_LOGO("Edit logo"),
    FAVORITE_PAGE("Favorite page"),
    LIKE("Like"),
    PRODUCT_DELETE("Product delete"),
    PRODUCT_EDIT("Product edit"),
    PRODUCT_VIEW("Product view"),
    REMOVE_REPLY("Remove reply"),
    REPORT_COMMENT("Report comment"),
    SELECT_COMMENT_PIC(TrackAction.SELECT_COMMENT_PIC.getValue()),
    SWIPE("Swipe"),
    UNLIKE("Unlike");

    private final String value;

    AnalyticsAction2(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    // The same text, under the names the older screens read it by.
    public String value() {
        return value;
    }

    public String actionName() {
        return value;
    }

    public String getActionName() {
        return value;
    }

    public String key() {
        return value;
    }
}
