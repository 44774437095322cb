/*
 * Fixes the SQLite table and column names of the app's local database as string constants, one
 * nested class per table. Each nested class implements BaseColumns, so along with its own
 * constants it inherits _ID ("_id") and _COUNT. Schema code and queries should use these
 * constants, because the string values follow no single naming pattern.
 */
package ir.telraro.android.model;

import android.provider.BaseColumns;

public class AppDBContract {

    public static abstract class SingleNotificationTimeLocation implements BaseColumns {
        public static final String TABLE_NAME = "single_notification_time_location";
        public static final String COLUMN_DATE = "date";
        public static final String COLUMN_LAT = "lat";
        public static final String COLUMN_LNG = "lng";
        public static final String COLUMN_PROX_LAT = "proxLat";
        public static final String COLUMN_PROX_LNG = "proxLng";
        /**
         * This is the column "id", distinct from the inherited _ID "_id"; both names can appear in
         * a query on this table.
         */
        public static final String COLUMN_ID = "id";
    }

    /**
     * Has the same columns as SingleNotificationTimeLocation plus COLUMN_REPEAT, so code shared
     * between the two tables can rely on the first six names matching.
     */
    public static abstract class TimeLocationHistory implements BaseColumns {
        public static final String TABLE_NAME = "time_location_history";
        public static final String COLUMN_DATE = "date";
        public static final String COLUMN_LAT = "lat";
        public static final String COLUMN_LNG = "lng";
        public static final String COLUMN_PROX_LAT = "proxLat";
        public static final String COLUMN_PROX_LNG = "proxLng";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_REPEAT = "repeat";
    }

    public static abstract class InstalledPackage implements BaseColumns {
        /**
         * This table name begins with a capital letter, unlike the others; SQLite compares table
         * names without regard to case.
         */
        public static final String TABLE_NAME = "Installed_package";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_VERSION_NAME = "version_name";
    }


    public static abstract class RecentlyVisitedBusiness implements BaseColumns {
        public static final String TABLE_NAME = "recently_visited_business";
        public static final String COLUMN_UUID = "uuid";
        public static final String COLUMN_DATA = "data";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_TITLE = "title";
    }

    public static abstract class RecentGuildEntry implements BaseColumns {
        public static final String TABLE_NAME = "recentGuild";
        public static final String COLUMN_NAME_GUILD_ID = "guildId";
        public static final String COLUMN_NAME_TITLE = "title";
        public static final String COLUMN_NAME_DATA = "data";
        public static final String COLUMN_NAME_ID = "id";
    }

    /**
     * Declares only a table name, so any column names used for this table come from the inherited
     * BaseColumns constants.
     */
    public static abstract class RecentTitleEntry implements BaseColumns {
        public static final String TABLE_NAME = "recentTitle";
    }

    public static abstract class LocationHistoryEntry implements BaseColumns {
        public static final String TABLE_NAME = "locationHistory";
        public static final String COLUMN_NAME_ID = "id";
        public static final String COLUMN_NAME_TITLE = "title";
    }

    /**
     * Mirrors CategoryEntry column for column, with every column name carrying an am_ prefix, so
     * the two tables keep distinct column names.
     */
    public static abstract class AMCategoryEntry implements BaseColumns {
        public static final String TABLE_NAME = "am_category";
        public static final String COLUMN_NAME_TITLE = "am_categoryName";
        public static final String COLUMN_NAME_ICON = "am_categoryIcon";
        public static final String COLUMN_NAME_SEARCH_STRING = "am_categorySearchString";
        public static final String COLUMN_ORDER_BY = "am_orderBy";
        public static final String COLUMN_SUB_CAT_JSON_ARRAY_STRING = "am_columnSubCatJsonArrayString";
    }

    public static abstract class CategoryEntry implements BaseColumns {
        public static final String TABLE_NAME = "category";
        public static final String COLUMN_NAME_TITLE = "categoryName";
        public static final String COLUMN_NAME_ICON = "categoryIcon";
        public static final String COLUMN_NAME_SEARCH_STRING = "categorySearchString";
        public static final String COLUMN_ORDER_BY = "orderBy";
        public static final String COLUMN_SUB_CAT_JSON_ARRAY_STRING = "columnSubCatJsonArrayString";
    }

    public static abstract class LocationEntry implements BaseColumns {
        public static final String TABLE_NAME = "location";
        public static final String COLUMN_NAME_TITLE = "locationName";
    }

    public static abstract class GuildEntry implements BaseColumns {
        public static final String TABLE_NAME = "guild";
        public static final String COLUMN_NAME_TITLE = "guildName";
    }

    public static abstract class LikePage implements BaseColumns {
        /**
         * This table name and the next two end in _v3; the suffix is part of the name, and every
         * query has to match it exactly.
         */
        public static final String TABLE_NAME = "likePage_v3";
        /**
         * The constant's name and its column string differ, so code should refer to this column
         * only through COLUMN_UNIQUE_KEY.
         */
        public static final String COLUMN_UNIQUE_KEY = "column_mobile_or_email";
        public static final String COLUMN_LOGO = "column_logo";
        public static final String COLUMN_UUID = "column_uuid";
        public static final String COLUMN_SHOP_JSON = "column_shop_json";
        public static final String COLUMN_STATIC_MAP = "column_static_map";
    }

    public static abstract class Notification implements BaseColumns {
        public static final String TABLE_NAME = "notification_v3";
        public static final String COLUMN_ID = "column_id";
        public static final String COLUMN_STATUS = "column_status";
        public static final String COLUMN_MESSAGE = "column_message";
        /**
         * Unlike the other columns in this class, these two values carry no column_ prefix.
         */
        public static final String COLUMN_DATA = "data";
        public static final String COLUMN_TYPE = "type";
    }

    public static abstract class OfflineSearchResult implements BaseColumns {
        public static final String TABLE_NAME = "offline_result_v3";
        public static final String COLUMN_QUERY = "column_query";
        public static final String COLUMN_DATA = "column_data";
        public static final String COLUMN_NAME = "column_name";
        public static final String COLUMN_ID = "column_id";
        /**
         * CAPACITY is an int rather than a column name, the only such constant in this contract.
         */
        public static final int CAPACITY = 10;
        public static final String COLUMN_SEARCH_MODEL = "column_search_model";
    }
}
