/*
 * Lists the view types of business page sections, each with a fixed integer code.
 */
package ir.telraro.android.business.viewholder;

public enum SectionViewHolderType {
    MAIN(0),
    TOP(1),
    TITLE(2),
    EVENTS(3),
    GALLERY(4),
    BUTTONS(5),
    SOCIAL(6),
    INTEGRATION(7),
    CONTACTS(8),
    DESCRIPTION(9),
    HOURS(10),
    COMMENT_PAGER(11),
    TOP_SPECIAL_DOCTOR(12),
    PHONE_DIRECTION_ADDRESS(13),
    MAP(14),
    FEATURED_VIDEO(15),
    TOP_SPECIAL_WHITE(16),
    SPECIAL_FOOTER(17),
    TOP_SPECIAL_JWERLY(18),
    /**
     * Codes jump from 18 to 20; no constant uses 19.
     */
    FOUR_MEDIA(20),
    SOCIAL_NETWORKS(21),
    BUSINESS_360(22);

    /**
     * From FOUR_MEDIA on, the code differs from the ordinal (ordinal 19, code 20), so code and
     * ordinal are not interchangeable.
     */
    private final int code;

    private SectionViewHolderType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
