/*
 * Models one row of a location suggestion list, made of a title, an icon resource, a text color
 * and a kind from SuggestionType. fromArray turns plain strings into rows that share one kind and
 * icon, and equality and hashing use only the title.
 */
package ir.telraro.android.model;

import java.util.ArrayList;
import java.util.List;

public class LocationSuggestion
{
    private String title;
    private int iconResource;

    public enum SuggestionType {
        /**
         * The int values are separate from declaration order: HISTORY is 0 although it is declared
         * second, so code that stores or compares getValue() must not rely on ordinal().
         */
        SERVER_SUGGESTION(1), HISTORY(0), PINNED_SECTION(2), HEADER(3);

        private final int value;

        SuggestionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private int textColor;
    private SuggestionType type;

    /**
     * Defaults to an empty title as a history entry, with -1 for both the icon and the text color.
     */
    public LocationSuggestion ( ) {
        this("", SuggestionType.HISTORY, -1);
    }

    public LocationSuggestion ( String title, SuggestionType type, int imageResource ) {
        this(title, type, imageResource, -1);
    }

    public LocationSuggestion ( String title, SuggestionType type, int imageResource, int textColor )
    {
        this.title = title;
        this.type = type;
        this.iconResource = imageResource;
        this.textColor = textColor;
    }

    public static List<LocationSuggestion> fromArray(List<String> suggestions, LocationSuggestion.SuggestionType type, int iconResource)
    {
        List<LocationSuggestion> ret = new ArrayList<> ();

        // Null and empty input both give a new empty list, never null.
        if ( suggestions == null || suggestions.size() == 0)
        {
            return ret;
        }
        for ( String item : suggestions )
        {
            ret.add(new LocationSuggestion ( item, type, iconResource));
        }


        return ret;
    }

    public static List<LocationSuggestion> sort(List<LocationSuggestion> locs) {
        List<LocationSuggestion> sorted = new ArrayList<LocationSuggestion>();
        for (LocationSuggestion l : locs) {
            if (l.getType() == SuggestionType.SERVER_SUGGESTION) {
                sorted.add(l);
            } else {
                sorted.add(sorted.size(), l);
            }
        }

        return sorted;
    }

    @Override
    public boolean equals(Object o)
    {
        // Two suggestions match when their titles are equal, regardless of type, icon or color, so
        // a history row and a server row with the same text count as duplicates.
        return o instanceof LocationSuggestion && ( ( LocationSuggestion ) o ).getTitle ( ).equals ( this.title );
    }

    @Override
    public int hashCode ( )
    {
        // Kept consistent with equals by hashing the title alone; a null title hashes to 0.
        return title == null ? 0 : title.hashCode ( );
    }

    public int getIconResource ( )
    {
        return iconResource;
    }

    public int getTextColor ( )
    {
        return textColor;
    }

    public String getTitle ( )
    {
        return title;
    }

    public SuggestionType getType() {
        return type;
    }

    public void setIconResource ( int iconResource )
    {
        this.iconResource = iconResource;
    }

    public void setTextColor ( int textColor )
    {
        this.textColor = textColor;
    }

    public void setTitle ( String title )
    {
        this.title = title;
    }

    public void setType(SuggestionType type)
    {
        this.type = type;
    }

    @Override
    public String toString ( )
    {
        return title;
    }
}
