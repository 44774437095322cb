/*
 * Turns server JSON for businesses into two shapes. DBBusiness records keep selected fields plus
 * the whole source object. Business objects are built from JSON and marked as liked.
 * changeListToBusinessList rebuilds Business objects from each record's stored JSON.
 * tryToLoadImagesFromDataBase copies logo and static-map bytes from stored businesses onto
 * downloaded ones with the same uuid.
 */
package ir.telraro.android.model;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DataBase business class
 */
public class DBBusiness {

    public static final String DATA_JKEY = "data";
    public static final String TITLE_JKEY = "title";
    public static final String GUILD_JKEY = "guilds";
    public static final String LOGO_JKEY = "logo";
    public static final String UUID_JKEY = "uuid";
    public static final String TEL1_JKEY = "tel_1";
    public static final String LAT_JKEY = "lat";
    public static final String LNG_JKEY = "lng";
    public static final String ADDRESS_JKEY = "address";
    public static final String SMALL_JKEY = "Small";

    public String logoSmallUrl;
    public JSONObject logosJSON;
    public String title;
    public String guild;
    public JSONObject guildsJSON;
    public String uuid;
    public String tel_1;
    public String lat;
    public String lng;
    public String address = "";
    /**
     * The whole source object for this record; changeListToBusinessList parses it again into a
     * Business.
     */
    public JSONObject jsonJSON;
    /**
     * Neither byte array is filled by any code in this class.
     */
    public byte [] logo;
    public byte[] map;


    /**
     * Every key is read with a required getter, so one missing or wrongly typed key in any element
     * throws and no partial list is returned.
     */
    public static ArrayList<DBBusiness> parseJsonAndCreateList (Context context, JSONArray jsonArray) throws JSONException {
        final ArrayList<DBBusiness> list = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            final JSONObject json = jsonArray.getJSONObject(i);
            final DBBusiness business = new DBBusiness();

            business.jsonJSON = json;
            business.uuid = json.getString(UUID_JKEY);
            business.lat = json.getString(LAT_JKEY);
            business.lng = json.getString(LNG_JKEY);
            business.tel_1 = json.getString(TEL1_JKEY);
            business.title = json.getString(TITLE_JKEY);
            business.logosJSON = json.getJSONObject(LOGO_JKEY);
            business.address = json.getString(ADDRESS_JKEY);
            // Reads the logo object a second time to take only its "Small" URL; the full logo
            // object is kept in logosJSON.
            business.logoSmallUrl = json.getJSONObject(LOGO_JKEY).getString(SMALL_JKEY);
            business.guildsJSON = json.getJSONObject(GUILD_JKEY);
            list.add(business);
        }
        return list;
    }

    /**
     * Returns null when the text is not valid JSON, and also when the object-based overload
     * returns null.
     */
    public static Business createBusinessFromJSON (Context context, String businessJSONString ){
        Business business;
        try {
            business = createBusinessFromJSON(context, new JSONObject(businessJSONString));
        } catch (JSONException e) {
            e.printStackTrace();
            business = null;
        }

        return business;
    }

    /**
     * Any missing required key returns null rather than a half-filled Business.
     */
    public static Business createBusinessFromJSON (Context context, JSONObject businessJSON){
        final Business business = new Business();
        business.setJson(businessJSON);
        try {
            business.setUuid(businessJSON.getString(UUID_JKEY));
            business.setTitle(businessJSON.getString(TITLE_JKEY));
            business.setTel_1(businessJSON.getString(TEL1_JKEY));
            business.setLat(businessJSON.getString(LAT_JKEY));
            business.setLng(businessJSON.getString(LNG_JKEY));
            business.setAddress(businessJSON.getString(ADDRESS_JKEY));
            business.setLogo(businessJSON.getJSONObject(LOGO_JKEY).getString(SMALL_JKEY));

            // Uses only the first key the iterator gives and stores its value. For
            // {"guilds":{"12":"Bakery"}} the guild is "Bakery". An empty guilds object leaves the
            // guild unset.
            JSONObject guildJSON = businessJSON.getJSONObject(GUILD_JKEY);
            if (guildJSON.keys().hasNext()){
                String guildId = guildJSON.keys().next();
                business.setGuild(guildJSON.getString(guildId));
            }

            // Every Business made here is flagged as liked, whatever the JSON says.
            business.setLikedByUser(true);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }


        return business;
    }

    /**
     * The result has one entry per record in the same order; a record whose JSON fails to parse
     * adds null.
     */
    public static ArrayList<Business> changeListToBusinessList (Context context,ArrayList<DBBusiness> dbBusinesses){
        ArrayList<Business> businesses = new ArrayList<>();

        for (DBBusiness dbBusiness : dbBusinesses) {
            businesses.add(createBusinessFromJSON(context, dbBusiness.jsonJSON));
        }

        return businesses;
    }


    /**
     * Changes the downloaded Business objects in place and returns that same list. For each one
     * the first stored business with an equal uuid is used. A logo or map is copied only when the
     * stored one is non-null, so a downloaded value is otherwise kept. A null stored list returns
     * the input unchanged.
     */
    public static ArrayList<Business> tryToLoadImagesFromDataBase(Context context, ArrayList<Business> downloadedBusinesses, ArrayList<Business> dbBusinesses) {
        if (dbBusinesses != null) {
            for (Business business : downloadedBusinesses) {
                for (Business dbBusiness : dbBusinesses) {
                    if (business.getUuid().equals(dbBusiness.getUuid())) {
                        if (dbBusiness.getDbbLogo() != null) {
                            business.setDbbLogo(dbBusiness.getDbbLogo());
                        }
                        if (dbBusiness.getDbbStaticMap() != null) {
                            business.setDbbStaticMap(dbBusiness.getDbbStaticMap());
                        }
                        break;
                    }
                }
            }
        }

        return downloadedBusinesses;
    }
}
