/*
 * Describes a navigation drawer entry by three int ids and defines twelve action ids, each the
 * hash of a fixed string name.
 */
package ir.telraro.android.model;

/**
 * Plain  object Model for Navigation Drawer item
 */
public class NavigationDrawerItem {
    /**
     * Private names hashed below; changing a string changes the matching public id value.
     */
    private  static final String  ACTION_BAZAAR_COMMENT_ID_STRING="bazaarComment";
    private  static final String  ACTION_TELL_A_FRIEND_ID_STRING="tellFriend";
    private  static final String  ACTION_EXIT_ID_STRING="exit";
    private  static final String  ACTION_SIGNUP_ID_STRING="signup";
    private  static final String  ACTION_ABOUT_US_ID_STRING="aboutus";
    private  static final String  ACTION_MY_PAGES_ID_STRING="actionMyPages";
    private  static final String  ACTION_HELP_ID_STRING="help";
    private  static final String  ACTION_ADD_CAREER_ID_STRING="addCareer";
    private  static final String  ACTION_SAVED_SEARCH_RESULT_ID_STRING="savedSearchResult";
    private  static final String  ACTION_FAVORITE_LIST_ID_STRING="favoriteList";
    private  static final String  ACTION_SCAN_BARCODE_ID_STRING="barcodScan";
    private  static final String  ACTION_GUILDS_ID_STRING ="guilds";

    /**
     * String.hashCode is fixed by the Java specification, so these values are the same on every
     * run and device; because they come from a method call they are not compile-time constants and
     * cannot be used as switch case labels, only in comparisons such as equality checks.
     */
    public static final int ACTION_BAZAAR_COMMENT = ACTION_BAZAAR_COMMENT_ID_STRING.hashCode();
    public static final int ACTION_TELL_A_FRIEND = ACTION_TELL_A_FRIEND_ID_STRING.hashCode();
    public static final int ACTION_ABOUT_US = ACTION_ABOUT_US_ID_STRING.hashCode();
    public static final int ACTION_HELP = ACTION_HELP_ID_STRING.hashCode();
    public static final int ACTION_ADD_CAREER = ACTION_ADD_CAREER_ID_STRING.hashCode();
    public static final int ACTION_SIGNUP = ACTION_SIGNUP_ID_STRING.hashCode();
    public static final int ACTION_EXIT = ACTION_EXIT_ID_STRING.hashCode();
    public static final int ACTION_SAVED_SEARCH_RESULT = ACTION_SAVED_SEARCH_RESULT_ID_STRING.hashCode();
    public static final int ACTION_FAVORITE_LIST = ACTION_FAVORITE_LIST_ID_STRING.hashCode();
    public static final int ACTION_MY_PAGES = ACTION_MY_PAGES_ID_STRING.hashCode();
    public static final int ACTION_SCAN_BARCODE = ACTION_SCAN_BARCODE_ID_STRING.hashCode();
    public static final int ACTION_GUILDS= ACTION_GUILDS_ID_STRING.hashCode();

    /**
     * Public and mutable; the constructor copies the three ints with no checks.
     */
    public int titleId;
    public int iconId;
    public int itemId;


    public NavigationDrawerItem(int titleId, int iconId, int itemId) {
        this.titleId = titleId;
        this.iconId = iconId;
        this.itemId = itemId;
    }

}
