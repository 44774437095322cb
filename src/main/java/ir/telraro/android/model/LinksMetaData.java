/*
 * Wraps a JSON object of named link URLs and reads entries by key, with "next" and "self" as fixed
 * keys; each lookup turns a missing key into an empty string instead of an exception.
 */
package ir.telraro.android.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LinksMetaData
{
    private static final String NEXT_URL_JKEY = "next";
    private static final String SELF_URL_JKEY = "self";
    /**
     * Holds the very object passed to the constructor, so later changes made by the caller show
     * through here and through toJsonObject.
     */
    private JSONObject linksObject;

    public LinksMetaData()
    {
        this ( new JSONObject ( ) );
    }

    public LinksMetaData(JSONObject links)
    {
        this.linksObject = links;
    }

    /**
     * Collects the key names in the JSONObject's own iteration order; an empty object gives an
     * empty list.
     */
    public List<String> getAllkeys()
    {
        List<String> keys = new ArrayList<> ( );
        Iterator<String> iter = linksObject.keys ( );
        while ( iter.hasNext ( ) )
        {
            keys.add ( iter.next ( ) );
        }
        return keys;
    }

    public String getNextUrl()
    {
        String ret = "";
        try
        {
            ret = linksObject.getString ( NEXT_URL_JKEY );
        }
        catch( JSONException e )
        {
            // A missing key lands here and ret keeps its empty-string value, so callers test for
            // "" rather than null.
            e.printStackTrace ( );
        }
        return ret;
    }
    public String getSelfUrl()
    {
        String ret = "";
        try
        {
            ret = linksObject.getString ( SELF_URL_JKEY );
        }
        catch( JSONException e )
        {
            e.printStackTrace ( );
        }
        return ret;
    }

    public String getUrl(String key)
    {
        String ret = "";
        try
        {
            ret = linksObject.getString ( key );
        }
        catch( JSONException e )
        {
            e.printStackTrace ( );
        }
        return ret;
    }

    public JSONObject toJsonObject()
    {
        return linksObject;
    }

    @Override
    public String toString()
    {
        return linksObject.toString ( );
    }
}
