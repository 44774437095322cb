/*
 * Keeps paged business search results and loads further pages from the search endpoint. search
 * resolves the requested page, checks it against current_page, last_page and MAX_PAGE, and stores
 * the search model. getBusinessesFromServer then posts the model's params with a page number,
 * parses the reply through Companion.fromJson, and copies the paging counters, filters and page
 * items into this instance before emitting it. newData holds only the latest page, while allData
 * accumulates every page until removeData clears both and zeroes the counters.
 * OldSearchResultBusiness reads each item from JSON, by hand or through Gson, and re-serialises
 * itself to build a Business.
 */
package ir.telraro.android.model;

import android.content.Context;
import android.location.Location;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import ir.telraro.android.network.API;
import ir.telraro.android.network.ApiError;
import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.search.SearchFilters;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.util.LocationProvider;
import ir.telraro.android.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public final class OldSearchResult {
    public static final Companion Companion = new Companion();
    /**
     * Upper bound on page numbers. search refuses any page above it, and existMoreData and
     * isLastPageExceed compare against the same value 10, written literally.
     */
    public static final int MAX_PAGE = 10;

    // Passed as requestPage to ask for the page after the current one.
    public static final int NEXT_PAGE = -123456789;
    private Search searchModel = new Search();

    @Expose
    private List<OldSearchResultBusiness> newData = new ArrayList();
    /**
     * Every page appended by successive searches, in load order; only removeData empties it.
     */
    private List<OldSearchResultBusiness> allData = new ArrayList();
    /**
     * last_page and current_page are filled by Gson in fromJson from the JSON keys of the same
     * names, then copied in from each parsed reply.
     */
    private int last_page;
    private int current_page;
    private SearchFilters filters = new SearchFilters();
    private Detail detail;
    private State state;

    /**
     * The page most recently asked for, after NEXT_PAGE has been turned into current_page + 1; it
     * is sent as the "page" parameter.
     */
    private int requestPage;

    public static final class Guild {
        private int id;
        private String title = "";

        public final String getTitle() {
            return this.title;
        }

        public final int getId() {
            return this.id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    public static final class Template {
        private String type = "";
        private String backgroundColor = "";
        private String titleTextColor = "";
        private String textScheme = "";
        private String contentTextColor = "";

        public final String getBackgroundColor() {
            return this.backgroundColor;
        }

        public final String getContentTextColor() {
            return this.contentTextColor;
        }

        public final String getTextScheme() {
            return this.textScheme;
        }

        public final String getTitleTextColor() {
            return this.titleTextColor;
        }

        public final String getType() {
            return this.type;
        }

        public final void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public final void setContentTextColor(String contentTextColor) {
            this.contentTextColor = contentTextColor;
        }

        public final void setTextScheme(String textScheme) {
            this.textScheme = textScheme;
        }

        public final void setTitleTextColor(String titleTextColor) {
            this.titleTextColor = titleTextColor;
        }

        public final void setType(String type) {
            this.type = type;
        }
    }

    public interface SearchResultCallback {
        void onSearchResult(OldSearchResult searchResult, ApiError error);
    }

    public enum State {
        NO_RESULT,
        RESULTS_FINISHED,
        OK
    }

    public enum Detail {
        NO_RESULT,
        RESULTS_FINISHED,
        INVALID_PAGE_REQUEST,
        OLD_SEARCH,
        OK
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds a result from one server reply in two passes: Gson fills the fields whose names
         * match keys, then the items under "data" are read by hand. It throws JSONException when
         * "filters" is missing or is not an object, because getJSONObject does not tolerate either
         * case.
         */
        public final OldSearchResult fromJson(JSONObject json) throws JSONException {
            GsonBuilder gsonBuilder = new GsonBuilder();
            OldSearchResult sr = gsonBuilder.create().fromJson(json.toString(), OldSearchResult.class);
            Collection<OldSearchResultBusiness> collection = sr.getNewData();
            // optJSONArray returns null for a missing or non-array "data", which leaves the item
            // list as Gson built it.
            JSONArray jsonArray = json.optJSONArray("data");
            List<OldSearchResultBusiness> data = new ArrayList();
            if (jsonArray != null) {
                JSONObject[] jsonObjects = ActivityUtils.toJsonObjects(jsonArray);
                if (jsonObjects != null) {
                    Collection result = new ArrayList(jsonObjects.length);
                    int i = 0;
                    int length = jsonObjects.length;
                    while (i < length) {
                        // Each element goes through the JSONObject constructor of
                        // OldSearchResultBusiness, so the per-field null handling there applies.
                        result.add(new OldSearchResultBusiness(jsonObjects[i]));
                        i++;
                    }
                    data = (List) result;
                }
            }
            // Items are appended to whatever Gson already put in newData rather than replacing it.
            collection.addAll(data);
            OldSearchResult oldSearchResult = sr;
            SearchFilters searchFilters = new SearchFilters();
            JSONObject filtersJson = json.getJSONObject("filters");
            oldSearchResult.setFilters(searchFilters.parse(filtersJson));
            return sr;
        }
    }

    /**
     * One business item of a result page, readable both as raw fields and through
     * BusinessThumbnail.
     */
    public static class OldSearchResultBusiness implements BusinessThumbnail {
        public static final Companion Companion = new Companion();
        private String uuid = "";
        private String status = "";
        private String title = "";
        private String address = "";
        private String tel_1 = "";
        private double lat;
        private double lng;
        private String slogan = "";
        private String slugged_title = "";
        private Business.Rates rates = new Business.Rates();
        /**
         * Stays -1 when neither the reply nor setLocalDistance supplies a value.
         */
        private float distance = -1.0f;
        private boolean isLiked_by_user;
        private ResultImage logo = new ResultImage();
        private ArrayList<Guild> guilds = new ArrayList();
        private boolean has_active_contract;
        private Template template = new Template();
        private int checkinCount;
        private int commentsCount;
        private String checkinUrl = "";
        /**
         * The object this item was parsed from. It is also among the fields Gson serialises in
         * toBusiness.
         */
        private JSONObject json = new JSONObject();

        public static final class Companion {
            private Companion() {
            }

            /**
             * Converts each item with toBusiness and drops those for which it returned null, so
             * the result can be shorter than the input; input order is kept.
             */
            public final List<Business> convertToBusinesses(Context context, List<? extends OldSearchResultBusiness> oldSearchResultBusinesses) {
                List businessesResult = new ArrayList();
                Iterator iterator = oldSearchResultBusinesses.iterator();
                while (iterator.hasNext()) {
                    Business business = ((OldSearchResultBusiness) iterator.next()).toBusiness(context);
                    if (business != null) {
                        businessesResult.add(business);
                    }
                }
                return businessesResult;
            }
        }

        public final String getUuid() {
            return this.uuid;
        }

        public final String getStatus() {
            return this.status;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getAddress() {
            return this.address;
        }

        public final String getTel_1() {
            return this.tel_1;
        }

        public final double getLat() {
            return this.lat;
        }

        public final double getLng() {
            return this.lng;
        }

        public final String getSlogan() {
            return this.slogan;
        }

        public final String getSlugged_title() {
            return this.slugged_title;
        }

        public final Business.Rates getRates() {
            return this.rates;
        }

        public final float getDistance() {
            return this.distance;
        }

        public final boolean isLiked_by_user() {
            return this.isLiked_by_user;
        }

        public final ResultImage getLogo() {
            return this.logo;
        }

        public final ArrayList<Guild> getGuilds() {
            return this.guilds;
        }

        public final boolean getHas_active_contract() {
            return this.has_active_contract;
        }

        public final Template getTemplate() {
            return this.template;
        }

        public final int getCheckinCount() {
            return this.checkinCount;
        }

        public final int getCommentsCount() {
            return this.commentsCount;
        }

        public final String getCheckinUrl() {
            return this.checkinUrl;
        }

        public final JSONObject getJson() {
            return this.json;
        }

        public final void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public final void setStatus(String status) {
            this.status = status;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setAddress(String address) {
            this.address = address;
        }

        public final void setTel_1(String tel_1) {
            this.tel_1 = tel_1;
        }

        public final void setLat(double lat) {
            this.lat = lat;
        }

        public final void setLng(double lng) {
            this.lng = lng;
        }

        public final void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public final void setSlugged_title(String slugged_title) {
            this.slugged_title = slugged_title;
        }

        public final void setRates(Business.Rates rates) {
            this.rates = rates;
        }

        public final void setDistance(float distance) {
            this.distance = distance;
        }

        public final void setLiked_by_user(boolean isLiked_by_user) {
            this.isLiked_by_user = isLiked_by_user;
        }

        public final void setLogo(ResultImage logo) {
            this.logo = logo;
        }

        public final void setGuilds(ArrayList<Guild> guilds) {
            this.guilds = guilds;
        }

        public final void setHas_active_contract(boolean has_active_contract) {
            this.has_active_contract = has_active_contract;
        }

        public final void setTemplate(Template template) {
            this.template = template;
        }

        public final void setCheckinCount(int checkinCount) {
            this.checkinCount = checkinCount;
        }

        public final void setCommentsCount(int commentsCount) {
            this.commentsCount = commentsCount;
        }

        public final void setCheckinUrl(String checkinUrl) {
            this.checkinUrl = checkinUrl;
        }

        public final void setJson(JSONObject json) {
            this.json = json;
        }

        /**
         * Serialises every field of this item with Gson and hands that text to
         * Business.Companion.createFromListResultJson, so renaming a field here changes the JSON
         * that Business receives. The result may be null, which convertToBusinesses checks for.
         */
        public final Business toBusiness(Context context) {
            Business.Companion companion = Business.Companion;
            GsonBuilder gsonBuilder = new GsonBuilder();
            String jsonString = gsonBuilder.create().toJson(this);
            return companion.createFromListResultJson(context, jsonString);
        }

        // Distance in kilometers from the device's last known location.
        public final void setLocalDistance(Context context) {
            Location location = LocationProvider.Companion.getFakeLastLocation();
            if (location != null) {
                // Overwrites any distance from the server. When no location is available, the
                // previous value, possibly -1, is kept. Example: a calculateDistance result of
                // 2500 is stored as 2.5.
                this.distance = AppUtils.calculateDistance(Double.valueOf(this.lat), location.getLatitude(), Double.valueOf(this.lng), location.getLongitude()) / 1000;
            }
        }

        public OldSearchResultBusiness() {
        }

        /**
         * Copies each key only when it is present and not JSON null, since org.json isNull reports
         * true for both. Otherwise the field keeps its default, such as "" or -1 for distance. A
         * present key of the wrong type still throws JSONException.
         */
        public OldSearchResultBusiness(JSONObject json) throws JSONException {
            this();
            this.json = json;
            if (!json.isNull("uuid")) {
                String string = json.getString("uuid");
                this.uuid = string;
            }
            if (!json.isNull("status")) {
                String string = json.getString("status");
                this.status = string;
            }
            if (!json.isNull("title")) {
                String string = json.getString("title");
                this.title = string;
            }
            if (!json.isNull("address")) {
                String string = json.getString("address");
                this.address = string;
            }
            if (!json.isNull("tel_1")) {
                String string = json.getString("tel_1");
                this.tel_1 = string;
            }
            if (!json.isNull("lat")) {
                this.lat = json.getDouble("lat");
            }
            if (!json.isNull("lng")) {
                this.lng = json.getDouble("lng");
            }
            if (!json.isNull("slogan")) {
                String string = json.getString("slogan");
                this.slogan = string;
            }
            if (!json.isNull("slugged_title")) {
                String string = json.getString("slugged_title");
                this.slugged_title = string;
            }
            if (!json.isNull("rates")) {
                JSONObject jsonObject = json.getJSONObject("rates");
                this.rates = new Business.Rates(jsonObject);
            }
            if (!json.isNull("distance")) {
                this.distance = (float) json.getDouble("distance");
            }
            if (!json.isNull("isLiked_by_user")) {
                this.isLiked_by_user = json.getBoolean("isLiked_by_user");
            }
            if (!json.isNull("logo")) {
                // The logo is read as text and parsed by Gson into ResultImage, so any size absent
                // from it stays null.
                ResultImage image = ResultImage.fromJSONString(json.getString("logo"));
                this.logo = image;
            }
            if (!json.isNull("guilds")) {
                JSONArray jsonArray = json.getJSONArray("guilds");
                // lastIndex is -1 for an empty array, which skips the loop. Otherwise each element
                // is parsed by Gson into a Guild and appended to guilds in array order.
                int lastIndex = jsonArray.length() - 1;
                if (0 <= lastIndex) {
                    int i = 0;
                    while (true) {
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Guild guild = gsonBuilder.create().fromJson(jsonArray.getJSONObject(i).toString(), Guild.class);
                        this.guilds.add(guild);
                        if (i != lastIndex) {
                            i++;
                        } else {
                            break;
                        }
                    }
                }
            }
            if (!json.isNull("has_active_contract")) {
                this.has_active_contract = json.getBoolean("has_active_contract");
            }
            if (!json.isNull("template")) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Gson builds Template through its default constructor, so colours missing from
                // the JSON keep "".
                this.template = gsonBuilder.create().fromJson(json.getJSONObject("template").toString(), Template.class);
            }
            if (!json.isNull("checkinCount")) {
                this.checkinCount = json.getInt("checkinCount");
            }
            if (!json.isNull("commentsCount")) {
                this.commentsCount = json.getInt("commentsCount");
            }
            // checkinUrl is set only when _links exists and has a non-null checkin; otherwise it
            // stays "".
            if ((!json.isNull("_links")) && (!json.getJSONObject("_links").isNull("checkin"))) {
                String string = json.getJSONObject("_links").getString("checkin");
                this.checkinUrl = string;
            }
        }

        @Override
        public String giveTitle() {
            return this.title;
        }

        @Override
        public String giveLogo() {
            // Returns the Small URL directly, without the fallbacks of ResultImage.getSmallestUrl,
            // so it can be null or empty.
            return this.logo.Small;
        }

        @Override
        public String giveTemplateType() {
            return this.template.getType();
        }

        @Override
        public String giveTemplateBackgroundColor() {
            return this.template.getBackgroundColor();
        }

        @Override
        public String giveTemplateTitleColor() {
            return this.template.getTitleTextColor();
        }

        @Override
        public String giveTemplateScheme() {
            return this.template.getTextScheme();
        }

        @Override
        public String giveTemplateContentColor() {
            return this.template.getContentTextColor();
        }
    }

    public final Detail getDetail() {
        return this.detail;
    }

    private final void setDetail(Detail detail) {
        this.detail = detail;
    }

    public final State getState() {
        return this.state;
    }

    private final void setState(State state) {
        this.state = state;
    }

    public final int getRequestPage() {
        return this.requestPage;
    }

    private final void setRequestPage(int requestPage) {
        this.requestPage = requestPage;
    }

    public final List<OldSearchResultBusiness> getNewData() {
        return this.newData;
    }

    private final void setNewData(List<OldSearchResultBusiness> newData) {
        this.newData = newData;
    }

    public final List<OldSearchResultBusiness> getAllData() {
        return this.allData;
    }

    public final int getLast_page() {
        return this.last_page;
    }

    /**
     * True when the server reports more pages than the 10 that search will ever request.
     */
    public final boolean isLastPageExceed() {
        return this.last_page > 10;
    }

    public final void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public final int getCurrent_page() {
        return this.current_page;
    }

    public final void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public final SearchFilters getFilters() {
        return this.filters;
    }

    public final void setFilters(SearchFilters filters) {
        this.filters = filters;
    }

    public final Search getSearchModel() {
        return this.searchModel;
    }

    public final void setSearchModel(Search searchModel) {
        this.searchModel = searchModel;
    }

    /**
     * True while the two counters differ and fewer than 10 pages are loaded. Example: current 3 of
     * 5 gives true, but current 10 of 12 gives false.
     */
    public final boolean existMoreData() {
        return this.current_page != this.last_page && this.current_page < 10;
    }

    /**
     * Issues one request for requestPage and, after merging the reply into this instance, pushes
     * the instance to the returned subject. Parse and network failures go to the subject's
     * onError.
     */
    private final PublishSubject<OldSearchResult> getBusinessesFromServer(final Context context) throws JSONException {
        // A PublishSubject passes on only items that arrive after subscription, which is why
        // search replays it and connects at once.
        final PublishSubject<OldSearchResult> observable = PublishSubject.create();
        Observable<OldSearchResult> subscribeOn = observable.subscribeOn(AndroidSchedulers.mainThread());
        subscribeOn.observeOn(AndroidSchedulers.mainThread());
        // The page number is added to the search model's params object before sending.
        JSONObject params = this.searchModel.getSearchParams();
        params.put("page", this.requestPage);
        API api = API.getDefault();
        String apiUrl = api.SEARCH_URL;
        Logger.log("OldSearchResult", apiUrl + " params: " + params.toString());
        JsonRequest.request(context, apiUrl, params).subscribe(new JsonSubscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(JSONObject json) {
                OldSearchResult result;
                try {
                    result = OldSearchResult.Companion.fromJson(json);
                } catch (JSONException e) {
                    observable.onError(e);
                    return;
                }
                // The reply's state is copied into this instance rather than emitting the parsed
                // reply itself, so callers keep one object whose allData grows across pages.
                OldSearchResult.this.setCurrent_page(result.getCurrent_page());
                OldSearchResult.this.setLast_page(result.getLast_page());
                OldSearchResult.this.setFilters(result.getFilters());
                OldSearchResult.this.newData = result.getNewData();
                // Without a search location, distances are measured from the device.
                if (OldSearchResult.this.getSearchModel().getLatLng() == null) {
                    for (OldSearchResultBusiness business : OldSearchResult.this.getNewData()) {
                        business.setLocalDistance(context);
                    }
                }
                if (OldSearchResult.this.getNewData().size() > 0) {
                    OldSearchResult.this.allData.addAll(OldSearchResult.this.getNewData());
                }
                // Emits this instance, with newData holding just the page that was loaded.
                observable.onNext(OldSearchResult.this);
            }

            @Override
            public void onError(Throwable e) {
                observable.onError(e);
            }
        });
        return observable;
    }

    // Returns null when the requested page is out of range or already loaded for the same search.
    public final Observable<OldSearchResult> search(Context context, Search sModel, int requestPage) throws JSONException {
        // Example: with current_page 2 and last_page 5, NEXT_PAGE resolves to 3, which passes
        // every check below.
        this.requestPage = requestPage;
        if (this.requestPage == -123456789) {
            this.requestPage = this.current_page + 1;
        }
        // A call is refused for a page above 10, or a page past last_page unless it is page 1, so
        // a first search with last_page 0 still runs. It is also refused when the search model is
        // the same, by Intrinsics.areEqual, and the page is already loaded. Example: the same
        // model with current_page 3 asking for page 2 gives null.
        if ((this.requestPage > MAX_PAGE || (this.requestPage > this.last_page && this.requestPage != 1)) || (Intrinsics.areEqual(this.searchModel, sModel) && this.requestPage <= this.current_page)) {
            return null;
        }
        // Stored only after the checks pass, so a refused call leaves the previous model in place
        // for the next comparison.
        this.searchModel = sModel;
        // The result is buffered from now on, so a late subscriber still receives it. It is
        // subscribed on the io scheduler and observed on the main thread.
        ConnectableObservable<OldSearchResult> replayed = getBusinessesFromServer(context).replay();
        replayed.connect();
        return replayed.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Does not reset searchModel. Afterwards the same model can fetch page 1 again, since 1 >
     * current_page 0, but page 2 is refused because 2 > last_page 0.
     */
    public final void removeData() {
        this.newData = new ArrayList();
        this.allData = new ArrayList();
        this.current_page = 0;
        this.last_page = 0;
    }
}
