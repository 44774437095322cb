/*
 * Holds a business record for editing as a Parcelable model and loads it from the server through
 * three chained JSON requests. fetchBusinessEdit requests the business and parseBusinessEdit fills
 * a new instance. fetchTagGroups then adds tag groups to that same instance, and fetchParentGuilds
 * adds the guild tree before Callback.onLoaded runs. A failed request goes through notifyError to
 * Callback.onError and stops the chain. JSON parse errors are only printed, so a partly filled
 * object can still reach the callback. Every nested holder type, like the outer class, writes its
 * fields to a Parcel in the same order its Parcel constructor reads them back.
 */
package ir.telraro.android.editbusiness.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.volley.VolleyError;

import ir.telraro.android.network.API;
import ir.telraro.android.network.ApiError;
import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.network.JsonSubscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are built empty by the no-arg constructor and filled field by field by the static
 * parse methods, or rebuilt from a Parcel. Fields the parsers never touch, such as labels, notes,
 * Uris and flags, keep their defaults after loading.
 */
public class BusinessEdit implements Parcelable {

    /**
     * Exactly one method is called per load. onLoaded runs after all three requests succeed, and
     * onError runs for the first request that fails.
     */
    public interface Callback {

        void onLoaded(BusinessEdit businessEdit);

        void onError(ApiError apiError);
    }

    /**
     * Holds up to two opening ranges for one day, as text taken straight from the JSON.
     * parseOpeningDay sets the second pair to "N/A" when the day has only one range.
     */
    public static class Hours implements Parcelable {
        public String startTime;
        public String endTime;
        public String secondStartTime;
        public String secondEndTime;

        /**
         * Reads the four strings in the order writeToParcel writes them: first start, first end,
         * second start, second end.
         */
        protected Hours(Parcel in) {
            startTime = in.readString();
            endTime = in.readString();
            secondStartTime = in.readString();
            secondEndTime = in.readString();
        }

        /**
         * Leaves the second range null, so callers that build an Hours themselves must set
         * secondStartTime and secondEndTime if a later reader expects text there.
         */
        public Hours(String start, String end) {
            startTime=start;
            endTime=end;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(startTime);
            dest.writeString(endTime);
            dest.writeString(secondStartTime);
            dest.writeString(secondEndTime);
        }

        public static final Creator<Hours> CREATOR = new Creator<Hours>() {
            @Override
            public Hours createFromParcel(Parcel in) {
                return new Hours(in);
            }

            @Override
            public Hours[] newArray(int size) {
                return new Hours[size];
            }
        };
    }

    /**
     * One parent guild and its child guilds, built from one element of the "data" array in
     * parseParentGuilds.
     */
    public static class ParentGuilds implements Parcelable {
        public String parentId;
        public String parentTitle;
        /**
         * Starts as an empty list so parseParentGuilds can add children without a null check. The
         * Parcel constructor replaces it with whatever list was written.
         */
        public ArrayList<ChildrenGuilds> children = new ArrayList<>();

        protected ParentGuilds(Parcel in) {
            parentId = in.readString();
            parentTitle = in.readString();
            // Must follow the two strings because writeToParcel writes the typed list last.
            children = in.createTypedArrayList(ChildrenGuilds.CREATOR);
        }

        public ParentGuilds() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(parentId);
            dest.writeString(parentTitle);
            dest.writeTypedList(children);
        }

        public static final Creator<ParentGuilds> CREATOR = new Creator<ParentGuilds>() {
            @Override
            public ParentGuilds createFromParcel(Parcel in) {
                return new ParentGuilds(in);
            }

            @Override
            public ParentGuilds[] newArray(int size) {
                return new ParentGuilds[size];
            }
        };
    }

    /**
     * A child guild as an id and title pair, both optional in the JSON and left null when absent.
     */
    public static class ChildrenGuilds implements Parcelable {
        public String guildId;
        public String guildTitle;

        protected ChildrenGuilds(Parcel in) {
            guildId = in.readString();
            guildTitle = in.readString();
        }

        public ChildrenGuilds() {

        }

        public static final Creator<ChildrenGuilds> CREATOR = new Creator<ChildrenGuilds>() {
            @Override
            public ChildrenGuilds createFromParcel(Parcel in) {
                return new ChildrenGuilds(in);
            }

            @Override
            public ChildrenGuilds[] newArray(int size) {
                return new ChildrenGuilds[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(guildId);
            dest.writeString(guildTitle);
        }

    }

    /**
     * A day name such as "Sat" paired with its Hours. The list order comes from parseBusinessEdit,
     * not from the JSON.
     */
    public static class Day implements Parcelable {
        public String dayName;
        public Hours hours;

        public Day() {

        }

        protected Day(Parcel in) {
            dayName = in.readString();
            // Uses the Hours class loader so readParcelable can find Hours.CREATOR. It pairs with
            // writeParcelable in writeToParcel, which also carries a null Hours as null.
            hours = in.readParcelable(Hours.class.getClassLoader());
        }

        public static final Creator<Day> CREATOR = new Creator<Day>() {
            @Override
            public Day createFromParcel(Parcel in) {
                return new Day(in);
            }

            @Override
            public Day[] newArray(int size) {
                return new Day[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(dayName);
            dest.writeParcelable(hours,0);
        }
    }

    /**
     * A guild id and name. parseBusinessEdit takes them from the key and value of each entry in
     * the "guilds" object.
     */
    public static class Guild implements Parcelable {
        public String guildId;
        public String guildName;

        protected Guild(Parcel in) {
            guildId = in.readString();
            guildName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(guildId);
            dest.writeString(guildName);
        }

        public Guild(String id, String name) {
            guildId = id;
            guildName = name;
        }


        public static final Creator<Guild> CREATOR = new Creator<Guild>() {
            @Override
            public Guild createFromParcel(Parcel in) {
                return new Guild(in);
            }

            @Override
            public Guild[] newArray(int size) {
                return new Guild[size];
            }
        };
    }

    /**
     * A key/value tag with an optional TagsView.TagType, a sort position and a selection flag. The
     * parsers set only key and value and leave sortOrder 0 and isSelected false.
     */
    public static class Tag implements Parcelable {
        public String value;
        public String key;
        /**
         * Stored in a parcel by ordinal, so the decoded value depends on the declaration order of
         * TagType's constants.
         */
        public ir.telraro.android.editbusiness.view.tags.TagsView.TagType type;
        public int sortOrder = 0;
        public boolean isSelected = false;

        protected Tag(Parcel in) {
            value = in.readString();
            key = in.readString();
            int tmpType = in.readInt();
            // -1 is the marker writeToParcel uses for a null type, and any other number indexes
            // TagType.values(). For example, 2 decodes to the third declared constant.
            type = tmpType == -1 ? null : ir.telraro.android.editbusiness.view.tags.TagsView.TagType.values()[tmpType];
            sortOrder = in.readInt();
            // The boolean travels as one byte, 1 for true and 0 for false, matching the last write
            // in writeToParcel.
            isSelected = in.readByte() != 0;
        }

        public static final Creator<Tag> CREATOR = new Creator<Tag>() {
            @Override
            public Tag createFromParcel(Parcel in) {
                return new Tag(in);
            }

            @Override
            public Tag[] newArray(int size) {
                return new Tag[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(value);
            dest.writeString(key);
            dest.writeInt(type == null ? -1 : type.ordinal());
            dest.writeInt(sortOrder);
            dest.writeByte((byte) (isSelected ? 1 : 0));
        }

        /**
         * Despite the parameter name v, the text goes into key, and value stays null.
         */
        public Tag(String v, ir.telraro.android.editbusiness.view.tags.TagsView.TagType t) {
            key = v;
            type = t;
        }

        /**
         * Used by both tag parsers: k is the JSON key inside a group and v is its string value.
         */
        public Tag(String k, String v) {
            key = k;
            value = v;
        }
    }

    /**
     * A named group of tags. The name is the outer JSON key in the "keywords" object or in the
     * tag-groups response.
     */
    public static class TagGroup implements Parcelable {
        public String name;
        /**
         * Starts empty. The parsers replace it with a freshly built list, and the Parcel
         * constructor replaces it with the parcel's list.
         */
        public List<Tag> tags = new ArrayList<>();

        public TagGroup() {

        }

        protected TagGroup(Parcel in) {
            name = in.readString();
            tags = in.createTypedArrayList(Tag.CREATOR);
        }

        public static final Creator<TagGroup> CREATOR = new Creator<TagGroup>() {
            @Override
            public TagGroup createFromParcel(Parcel in) {
                return new TagGroup(in);
            }

            @Override
            public TagGroup[] newArray(int size) {
                return new TagGroup[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeTypedList(tags);
        }
    }

    public String title;
    public String subtitle;
    public String phone1;
    public String phone1Label;
    public String phone2;
    public String phone2Label;
    public String phone3;
    public String phone3Label;
    public String address;
    public String addressNote;
    /**
     * Kept as raw strings. Unlike the text fields, lat and lng are not turned from "null" into "",
     * so a JSON null can arrive here as the text "null".
     */
    public String latitude;
    public String latitudeNote;
    public String longitude;
    public String longitudeNote;
    public String email;
    public String emailNote;
    public String mobile;
    public String mobileNote;
    public String slogan;
    public String sloganNote;
    public String description;
    public String descriptionNote;
    public String website;
    public String websiteNote;
    public String logoSmall;
    public String logoFullSize;
    /**
     * Stays null when the response has no usable "guilds" object, so readers must allow for null.
     */
    public ArrayList<Guild> guilds;
    /**
     * Starts empty and is not filled by any parser in this class.
     */
    public ArrayList<Guild> selectedGuilds = new ArrayList<>();
    public ArrayList<TagGroup> keywords;
    /**
     * Null until parseTagGroups finds a "data" object and finishes it without error.
     */
    public ArrayList<TagGroup> tagGroups=null;
    /**
     * Null when "opening_hours" is absent. Otherwise it lists only the days present, in
     * Saturday-to-Friday order.
     */
    public ArrayList<Day> openingHours;
    public ArrayList<Day> specialDays = new ArrayList<>();
    /**
     * Keeps this empty default when the parent-guild response lacks "data" or fails to parse.
     */
    public ArrayList<ParentGuilds> parentGuilds= new ArrayList<>();
    public String uuid;
    public List<TagGroup> extraTagGroups;
    public Uri logoSmallUri;
    public Uri logoFullSizeUri;
    public boolean isActive;
    public boolean isVerified = false;
    public boolean isClaimed=false;
    public boolean isOpen=false;
    public boolean isPublished=false;


    /**
     * Must read every field in exactly the order writeToParcel writes it. For example, uuid comes
     * after specialDays and isActive sits between the Uris and parentGuilds. A new field has to go
     * in at the same position in both methods, or every later field is read from the wrong bytes.
     */
    protected BusinessEdit(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        phone1 = in.readString();
        phone1Label = in.readString();
        phone2 = in.readString();
        phone2Label = in.readString();
        phone3 = in.readString();
        phone3Label = in.readString();
        address = in.readString();
        addressNote = in.readString();
        latitude = in.readString();
        latitudeNote = in.readString();
        longitude = in.readString();
        longitudeNote= in.readString();
        email = in.readString();
        emailNote = in.readString();
        mobile = in.readString();
        mobileNote = in.readString();
        slogan = in.readString();
        sloganNote = in.readString();
        description = in.readString();
        descriptionNote = in.readString();
        website = in.readString();
        websiteNote = in.readString();
        logoSmall = in.readString();
        logoFullSize = in.readString();
        guilds = in.createTypedArrayList(Guild.CREATOR);
        // Replaces the empty default with the list from the parcel.
        selectedGuilds = in.createTypedArrayList(Guild.CREATOR);
        keywords = in.createTypedArrayList(TagGroup.CREATOR);
        tagGroups = in.createTypedArrayList(TagGroup.CREATOR);
        openingHours = in.createTypedArrayList(Day.CREATOR);
        specialDays = in.createTypedArrayList(Day.CREATOR);
        uuid = in.readString();
        extraTagGroups=in.createTypedArrayList(TagGroup.CREATOR);
        // Both Uris are read with Uri's class loader to match the writeParcelable calls.
        logoSmallUri=in.readParcelable(Uri.class.getClassLoader());
        logoFullSizeUri=in.readParcelable(Uri.class.getClassLoader());
        isActive=in.readByte() != 0;
        parentGuilds=in.createTypedArrayList(ParentGuilds.CREATOR);
        isVerified=in.readByte() != 0;
        isClaimed=in.readByte() != 0;
        isOpen=in.readByte() != 0;
        isPublished=in.readByte() != 0;
    }

    /**
     * Leaves every String, guilds, keywords, tagGroups and openingHours null. Only the initialized
     * lists and flags hold values.
     */
    public BusinessEdit() {

    }

    // Loads the business, then its tag groups, then the parent guilds before calling back.
    public static void fetchBusinessEdit(final Context context, final String uuid, final Callback callback) {
        // First step of the chain. Results arrive through onNext, which forwards to onJson, so
        // onCompleted does nothing.
        JsonRequest.get(context, API.getInstance().getBusinessEditUrl(uuid), true).subscribe(new JsonSubscriber() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                notifyError(e, callback);
            }

            // Not an override. It is called from onNext, parses the body, then passes the same
            // uuid to the tag-group request instead of the parsed one.
            public void onJson(JSONObject json) {
                BusinessEdit businessEdit = parseBusinessEdit(json);
                fetchTagGroups(context, businessEdit, uuid, callback);
            }

            @Override
            public void onNext(JSONObject o) {
                onJson(o);
            }
        });
    }

    /**
     * Appends one Day for dayName to openingHours. The caller checks that the key exists, because
     * days.get would otherwise return null. With one range, the second pair becomes "N/A".
     * Otherwise only the first two ranges are read, and any later ones are ignored. For example,
     * [{start_time:"08:00",end_time:"12:00"},{start_time:"16:00",end_time:"20:00"}] gives
     * 08:00–12:00 and 16:00–20:00. An empty array takes the else branch, fails on index 0 and is
     * skipped.
     */
    private static void parseOpeningDay(String dayName, Map<String, JSONArray> days, ArrayList<Day> openingHours) {
        Day mDay = new Day();
        mDay.dayName = dayName;
        JSONArray mHours = days.get(dayName);
        int size = mHours.length();
        try {
            if (size == 1) {
                JSONObject hours = mHours.getJSONObject(0);
                mDay.hours = new Hours(hours.getString("start_time"), hours.getString("end_time"));
                mDay.hours.secondStartTime = "N/A";
                mDay.hours.secondEndTime = "N/A";
                openingHours.add(mDay);
            } else {
                JSONObject hours1 = mHours.getJSONObject(0);
                mDay.hours = new Hours(hours1.getString("start_time"), hours1.getString("end_time"));
                JSONObject hours2 = mHours.getJSONObject(1);
                mDay.hours.secondStartTime = hours2.getString("start_time");
                mDay.hours.secondEndTime = hours2.getString("end_time");
                openingHours.add(mDay);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Reads the "data" object and copies each present field. Text fields holding the literal
     * "null", which is what a JSON null yields through getString, become "". A JSONException ends
     * parsing at that point, and the fields set before it remain. If "data" is missing, an empty
     * instance is returned.
     */
    private static BusinessEdit parseBusinessEdit(JSONObject json) {
        BusinessEdit businessEdit = new BusinessEdit();
        try {
            JSONObject data = json.getJSONObject("data");
            if (data.has("uuid")) {
                businessEdit.uuid = data.getString("uuid");
            }
            if (data.has("title")) {
                businessEdit.title = data.getString("title");
                if (businessEdit.title.equals("null")) {
                    businessEdit.title = "";
                }
            }
            if (data.has("slogan")) {
                businessEdit.slogan = data.getString("slogan");
                if (businessEdit.slogan.equals("null")) {
                    businessEdit.slogan = "";
                }
            }
            if (data.has("description")) {
                businessEdit.description = data.getString("description");
                if (businessEdit.description.equals("null")) {
                    businessEdit.description = "";
                }
            }
            if (data.has("address")) {
                businessEdit.address = data.getString("address");
                if (businessEdit.address.equals("null")) {
                    businessEdit.address = "";
                }
            }
            if (data.has("tel_1")) {
                businessEdit.phone1 = data.getString("tel_1");
                if (businessEdit.phone1.equals("null")) {
                    businessEdit.phone1 = "";
                }
            }
            if (data.has("tel_2")) {
                businessEdit.phone2 = data.getString("tel_2");
                if (businessEdit.phone2.equals("null")) {
                    businessEdit.phone2 = "";
                }
            }
            if (data.has("tel_3")) {
                businessEdit.phone3 = data.getString("tel_3");
                if (businessEdit.phone3.equals("null")) {
                    businessEdit.phone3 = "";
                }
            }
            if (data.has("mobile")) {
                businessEdit.mobile = data.getString("mobile");
                if (businessEdit.mobile.equals("null")) {
                    businessEdit.mobile = "";
                }
            }
            if (data.has("website")) {
                businessEdit.website = data.getString("website");
                if (businessEdit.website.equals("null")) {
                    businessEdit.website = "";
                }
            }
            if (data.has("email")) {
                businessEdit.email = data.getString("email");
                if (businessEdit.email.equals("null")) {
                    businessEdit.email = "";
                }
            }
            if (data.has("lat")) {
                businessEdit.latitude = data.getString("lat");
            }
            if (data.has("lng")) {
                businessEdit.longitude = data.getString("lng");
            }
            // Checks isNull as well as has because getJSONObject throws on a JSON null. Either
            // logo size may be missing independently.
            if (data.has("logo") && !data.isNull("logo")) {
                JSONObject logo = data.getJSONObject("logo");
                if (logo.has("Small")) {
                    businessEdit.logoSmall = logo.getString("Small");
                }
                if (logo.has("FullSize")) {
                    businessEdit.logoFullSize = logo.getString("FullSize");
                }
            }
            // Each key of the "guilds" object is a guild id and its string value is the name. The
            // list order follows the keys iterator.
            if (data.has("guilds") && !data.isNull("guilds")) {
                JSONObject guilds = data.getJSONObject("guilds");
                Iterator<String> guildIds = guilds.keys();
                ArrayList<Guild> foundGuilds = new ArrayList<>();
                while (guildIds.hasNext()) {
                    String id = guildIds.next();
                    Guild mGuild = new Guild(id, guilds.getString(id));
                    foundGuilds.add(mGuild);
                }
                businessEdit.guilds = foundGuilds;
            }
            // Two levels deep: group name to an object of tag key to tag value. For example,
            // {"Food":{"k1":"Pizza"}} gives one TagGroup "Food" with Tag(key "k1", value "Pizza").
            if (data.has("keywords") && !data.isNull("keywords")) {
                JSONObject keywords = data.getJSONObject("keywords");
                Iterator<String> tagGroupsNames = keywords.keys();
                ArrayList<TagGroup> foundKeywords = new ArrayList<>();
                while (tagGroupsNames.hasNext()) {
                    String name = tagGroupsNames.next();
                    TagGroup mTagGroup = new TagGroup();
                    mTagGroup.name = name;
                    JSONObject tags = keywords.getJSONObject(name);
                    Iterator<String> tagNames = tags.keys();
                    ArrayList<Tag> foundTags = new ArrayList<>();
                    while (tagNames.hasNext()) {
                        String tagName = tagNames.next();
                        Tag mTag = new Tag(tagName, tags.getString(tagName));
                        foundTags.add(mTag);
                    }
                    mTagGroup.tags = foundTags;
                    foundKeywords.add(mTagGroup);
                }
                businessEdit.keywords = foundKeywords;
            }
            // There is no isNull check here, so a JSON null throws and is caught below. This is
            // the last block, so only opening hours are lost in that case.
            if (data.has("opening_hours")) {
                JSONObject openingHours = data.getJSONObject("opening_hours");
                // Only these seven day keys are looked at, and other keys in "opening_hours" are
                // ignored.
                Map<String, JSONArray> days = new LinkedHashMap<>();
                if (openingHours.has("Sat")) {
                    days.put("Sat", openingHours.getJSONArray("Sat"));
                }
                if (openingHours.has("Sun")) {
                    days.put("Sun", openingHours.getJSONArray("Sun"));
                }
                if (openingHours.has("Mon")) {
                    days.put("Mon", openingHours.getJSONArray("Mon"));
                }
                if (openingHours.has("Tue")) {
                    days.put("Tue", openingHours.getJSONArray("Tue"));
                }
                if (openingHours.has("Wed")) {
                    days.put("Wed", openingHours.getJSONArray("Wed"));
                }
                if (openingHours.has("Thu")) {
                    days.put("Thu", openingHours.getJSONArray("Thu"));
                }
                if (openingHours.has("Fri")) {
                    days.put("Fri", openingHours.getJSONArray("Fri"));
                }
                // The fixed sequence of checks below sets the list order to Sat, Sun, Mon, Tue,
                // Wed, Thu, Fri whatever order the JSON used. Days that are absent, or that
                // parseOpeningDay rejects, leave no gap.
                ArrayList<Day> mHours = new ArrayList<>();
                if (days.containsKey("Sat")) {
                    parseOpeningDay("Sat", days, mHours);
                }
                if (days.containsKey("Sun")) {
                    parseOpeningDay("Sun", days, mHours);
                }
                if (days.containsKey("Mon")) {
                    parseOpeningDay("Mon", days, mHours);
                }
                if (days.containsKey("Tue")) {
                    parseOpeningDay("Tue", days, mHours);
                }
                if (days.containsKey("Wed")) {
                    parseOpeningDay("Wed", days, mHours);
                }
                if (days.containsKey("Thu")) {
                    parseOpeningDay("Thu", days, mHours);
                }
                if (days.containsKey("Fri")) {
                    parseOpeningDay("Fri", days, mHours);
                }
                businessEdit.openingHours = mHours;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return businessEdit;
    }

    /**
     * Final step of the chain. The URL is a shared field with no business id, and success hands
     * the finished instance to onLoaded.
     */
    private static void fetchParentGuilds(final Context context, final BusinessEdit business, final Callback callback) {
        JsonRequest.get(context, API.getInstance().parentGuildsUrl, true).subscribe(new JsonSubscriber() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                notifyError(e, callback);
            }

            public void onJson(JSONObject json) {
                // Adds parent guilds to the same instance and returns it, so every step shares one
                // object.
                BusinessEdit businessEdit = parseParentGuilds(json, business);
                callback.onLoaded(businessEdit);
            }

            @Override
            public void onNext(JSONObject o) {
                onJson(o);
            }
        });
    }

    /**
     * Second step of the chain. On success it passes the same instance on to fetchParentGuilds,
     * and on failure the chain ends at notifyError.
     */
    private static void fetchTagGroups(final Context context, final BusinessEdit business, final String id, final Callback callback) {
        JsonRequest.get(context, API.getInstance().getTagGroupsUrl(id), true).subscribe(new JsonSubscriber() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                notifyError(e, callback);
            }

            public void onJson(JSONObject json) {
                // Mutates and returns the business passed in, so this businessEdit is the instance
                // parsed in the first step.
                BusinessEdit businessEdit = parseTagGroups(json, business);
                fetchParentGuilds(context, businessEdit, callback);
            }

            @Override
            public void onNext(JSONObject o) {
                onJson(o);
            }
        });
    }

    /**
     * Always gives JsonRequest.parseError a VolleyError. A cause that already is one is passed as
     * is, and any other throwable is wrapped in a new VolleyError.
     */
    private static void notifyError(Throwable e, Callback callback) {
        if (e.getCause() instanceof VolleyError) {
            VolleyError volleyError = (VolleyError) e.getCause();
            callback.onError(JsonRequest.parseError(volleyError));
        } else {
            callback.onError(JsonRequest.parseError(new VolleyError(e)));
        }

    }

    /**
     * Expects "data" to be an array of objects, each with optional "id", "title" and "children"
     * array. The list is assigned only after the whole loop, so a JSONException partway keeps the
     * earlier parentGuilds value instead of a partial list. A missing "data" also leaves it
     * unchanged.
     */
    private static BusinessEdit parseParentGuilds(JSONObject json, BusinessEdit businessEdit) {
        JSONArray data;
        try {
            if (json.has("data")) {
                ArrayList<ParentGuilds> mParent = new ArrayList<>();
                data = json.getJSONArray("data");
                int size = data.length();
                for (int i = 0; i < size; i++) {
                    JSONObject parent = data.getJSONObject(i);
                    ParentGuilds mGuilds = new ParentGuilds();
                    if (parent.has("title")) {
                        mGuilds.parentTitle = parent.getString("title");
                    }
                    if (parent.has("id")) {
                        mGuilds.parentId = parent.getString("id");
                    }
                    if (parent.has("children")) {
                        JSONArray children = parent.getJSONArray("children");
                        for (int j = 0; j < children.length(); j++) {
                            ChildrenGuilds mChildrenGuilds = new ChildrenGuilds();
                            JSONObject mChildren = children.getJSONObject(j);
                            if (mChildren.has("id")) {
                                mChildrenGuilds.guildId = mChildren.getString("id");
                            }
                            if (mChildren.has("title")) {
                                mChildrenGuilds.guildTitle = mChildren.getString("title");
                            }
                            // A child with neither "id" nor "title" is still added, with both
                            // fields null.
                            mGuilds.children.add(mChildrenGuilds);
                        }
                    }
                    mParent.add(mGuilds);
                }
                businessEdit.parentGuilds = mParent;
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return businessEdit;
    }

    /**
     * Same two-level shape as "keywords" in parseBusinessEdit, but the result goes into tagGroups.
     * As in parseParentGuilds, assignment happens after the loop, so an error leaves tagGroups at
     * its previous value, which is null after parseBusinessEdit.
     */
    private static BusinessEdit parseTagGroups(JSONObject json, BusinessEdit businessEdit) {
        JSONObject data;
        try {
            if (json.has("data")) {
                data = json.getJSONObject("data");
                Iterator<String> tagGroupsNames = data.keys();
                ArrayList<TagGroup> foundTags = new ArrayList<>();
                while (tagGroupsNames.hasNext()) {
                    String name = tagGroupsNames.next();
                    TagGroup mTagGroup = new TagGroup();
                    mTagGroup.name = name;
                    JSONObject tags = data.getJSONObject(name);
                    Iterator<String> tagNames = tags.keys();
                    ArrayList<Tag> foundTag = new ArrayList<>();
                    while (tagNames.hasNext()) {
                        String tagName = tagNames.next();
                        Tag mTag = new Tag(tagName, tags.getString(tagName));
                        foundTag.add(mTag);
                    }
                    mTagGroup.tags = foundTag;
                    foundTags.add(mTagGroup);
                }
                businessEdit.tagGroups = foundTags;
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return businessEdit;
    }

    /**
     * Rebuilds a BusinessEdit through the Parcel constructor, which depends on the write order
     * below.
     */
    public static final Creator<BusinessEdit> CREATOR = new Creator<BusinessEdit>() {
        @Override
        public BusinessEdit createFromParcel(Parcel in) {
            return new BusinessEdit(in);
        }

        @Override
        public BusinessEdit[] newArray(int size) {
            return new BusinessEdit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the contract with the Parcel constructor. Strings come first, then typed
     * lists, uuid, extraTagGroups, the two Uris, isActive, parentGuilds and the remaining flags.
     * Booleans go as single bytes, 1 or 0, and the Uris use writeParcelable with flags 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(phone1);
        dest.writeString(phone1Label);
        dest.writeString(phone2);
        dest.writeString(phone2Label);
        dest.writeString(phone3);
        dest.writeString(phone3Label);
        dest.writeString(address);
        dest.writeString(addressNote);
        dest.writeString(latitude);
        dest.writeString(latitudeNote);
        dest.writeString(longitude);
        dest.writeString(longitudeNote);
        dest.writeString(email);
        dest.writeString(emailNote);
        dest.writeString(mobile);
        dest.writeString(mobileNote);
        dest.writeString(slogan);
        dest.writeString(sloganNote);
        dest.writeString(description);
        dest.writeString(descriptionNote);
        dest.writeString(website);
        dest.writeString(websiteNote);
        dest.writeString(logoSmall);
        dest.writeString(logoFullSize);
        // writeTypedList also accepts a null list, which the matching createTypedArrayList reads
        // back as null. So fields that start null, like guilds, stay null after a round trip.
        dest.writeTypedList(guilds);
        dest.writeTypedList(selectedGuilds);
        dest.writeTypedList(keywords);
        dest.writeTypedList(tagGroups);
        dest.writeTypedList(openingHours);
        dest.writeTypedList(specialDays);
        dest.writeString(uuid);
        dest.writeTypedList(extraTagGroups);
        dest.writeParcelable(logoSmallUri,0);
        dest.writeParcelable(logoFullSizeUri,0);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeTypedList(parentGuilds);
        dest.writeByte((byte) (isVerified ? 1 : 0));
        dest.writeByte((byte) (isClaimed ? 1 : 0));
        dest.writeByte((byte) (isOpen ? 1 : 0));
        dest.writeByte((byte) (isPublished ? 1 : 0));
    }
}
