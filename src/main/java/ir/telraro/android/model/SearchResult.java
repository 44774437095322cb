/*
 * Holds one paged business search and the businesses collected across its pages, fetching each
 * page from the search endpoint and merging it into a running list. A caller passes a Search model
 * and a page number, or NEXT_PAGE, to one of the two search methods. Each method checks the page
 * against current_page, last_page and MAX_PAGE, then posts the model's parameters plus page and
 * s_id through ApiClient. The callback path parses the reply in onSearchSuccess and sets state,
 * while the Rx path copies the reply inside its subscriber and emits this object. Both paths share
 * data, allData and the page counters, and allData keeps growing across searches until removeData
 * clears it.
 */
package ir.telraro.android.model;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.GsonBuilder;

import ir.telraro.android.network.ApiClient;
import ir.telraro.android.network.ApiConfig;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.network.SearchErrorType;
import ir.telraro.android.util.GeoUtils;
import ir.telraro.android.util.LocationHelper;
import ir.telraro.android.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Gson also uses this class as the parse target for a reply, filling current_page, last_page,
 * filters and data from JSON keys of the same names; a key that is absent keeps the field's
 * initial value.
 */
public final class SearchResult {
    public static final Companion Companion = new Companion();
    /**
     * Upper bound on pages: a request beyond it is refused, and existMoreData reports false once
     * current_page reaches it.
     */
    public static final int MAX_PAGE = 10;
    /**
     * Sentinel page argument that both search methods replace with current_page + 1 before any
     * range check.
     */
    public static final int NEXT_PAGE = -123456789;
    private int current_page;
    private Detail detail;
    /**
     * Facets from the latest reply, replaced wholesale on every successful fetch.
     */
    private List<Filter> filters = new ArrayList();
    private int last_page;
    /**
     * Page resolved by the last search call and sent as the "page" parameter.
     */
    private int requestPage;
    private Search searchModel = new Search();
    /**
     * Set only on the callback path; search clears it to null before deciding, so it stays null
     * while a request is pending.
     */
    private State state;
    /**
     * Businesses from the latest page only; allData is the concatenation of every non-empty page
     * since the last removeData.
     */
    private List<ResultBusiness> data = new ArrayList();
    private List<ResultBusiness> allData = new ArrayList();

    /**
     * Sends the current parameters for requestPage and returns a PublishSubject that emits this
     * object once the reply is merged. A PublishSubject replays nothing, so a subscriber that
     * attaches after the reply arrives sees no value. Unlike the callback path, this path sets
     * neither state nor detail and does not check for empty parameters.
     */
    private final PublishSubject<SearchResult> getBusinessesFromServer(final Context context) {
        final PublishSubject<SearchResult> observable = PublishSubject.create();
        String TAG = SearchResult.class.getSimpleName();
        observable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        JSONObject searchParams = this.searchModel.getSearchParams();
        try {
            // A JSONException is rethrown unchecked, so it escapes from search itself and never
            // reaches a subscriber's onError.
            searchParams.put("page", this.requestPage);
            searchParams.put("s_id", this.searchModel.getSearchId());
        } catch (org.json.JSONException e) {
            throw new RuntimeException(e);
        }
        String SEARCH_URL = ApiConfig.getInstance().SEARCH_URL;
        Logger.log(TAG, SEARCH_URL + " params: " + searchParams.toString());
        ApiClient.request(context, SEARCH_URL, searchParams).subscribe(new JsonSubscriber() {
            public void onCompleted() {
            }

            public void onNext(JSONObject json) {
                // Parses the reply into a separate SearchResult and copies only the page counters,
                // filters and data onto this instance.
                SearchResult model = (SearchResult) new GsonBuilder().create().fromJson(json.toString(), SearchResult.class);
                SearchResult.this.setCurrent_page(model.getCurrent_page());
                SearchResult.this.setLast_page(model.getLast_page());
                SearchResult.this.setFilters(model.getFilters());
                SearchResult.this.setData(model.getData());
                // Without search coordinates, each business gets a distance computed on the device
                // from the last known location; otherwise it keeps the distance parsed from the
                // reply, which is -1 when that key is absent.
                if (SearchResult.this.getSearchModel().getLatLng() == null) {
                    for (ResultBusiness business : SearchResult.this.getData()) {
                        business.setLocalDistance(context);
                    }
                }
                // An empty page leaves allData unchanged, so it only ever grows by pages that
                // returned businesses.
                if (SearchResult.this.getData().size() > 0) {
                    SearchResult.this.allData.addAll(SearchResult.this.getData());
                }
                observable.onNext(SearchResult.this);
            }

            public void onError(Throwable e) {
                observable.onError(e);
            }
        });
        return observable;
    }

    /**
     * Callback variant: fills in coordinates, checks the parameters, posts the request and hands
     * the reply to onSearchSuccess. Failures reach the callback with a null result and an error
     * type.
     */
    private final void getBusinessesFromServer(final Context context, final SearchResultCallback searchResultCallback) {
        Location location = LocationHelper.getInstance(context).getLastLocation();
        // The model gets the device's last location only when one exists and the model has no
        // LatLng yet, so a point that is already set is never overwritten.
        if (!(location == null || this.searchModel.getLatLng() != null)) {
            this.searchModel.setLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        JSONObject searchParams = this.searchModel.getSearchParams();
        // A null or empty parameter object ends the call with ERROR before any network request is
        // made.
        if (searchParams == null || searchParams.length() == 0) {
            searchResultCallback.onSearchResult(null, SearchErrorType.ERROR);
            return;
        }
        try {
            searchParams.put("page", this.requestPage);
            searchParams.put("s_id", this.searchModel.getSearchId());
        } catch (org.json.JSONException e) {
            throw new RuntimeException(e);
        }
        String TAG = SearchResult.class.getSimpleName();
        String SEARCH_URL = ApiConfig.getInstance().SEARCH_URL;
        Logger.log(TAG, SEARCH_URL + " params: " + searchParams.toString());
        ApiClient.request(context, SEARCH_URL, searchParams).subscribe(new JsonSubscriber() {
            public void onCompleted() {
            }

            public void onNext(JSONObject json) {
                SearchResult.this.onSearchSuccess(json, searchResultCallback);
            }

            public void onError(Throwable e) {
                // Every request failure is reported as PARSE_ERROR, whatever its cause.
                searchResultCallback.onSearchResult(null, SearchErrorType.PARSE_ERROR);
            }
        });
    }

    /**
     * Example: current 3 and last 3 gives false; current 10 and last 40 gives false because of
     * MAX_PAGE; current 2 and last 5 gives true. Before any reply both counters are 0, so it
     * returns false.
     */
    public final boolean existMoreData() {
        boolean hasMore = true;
        if (this.current_page == this.last_page || this.current_page >= MAX_PAGE) {
            hasMore = false;
        }
        return hasMore;
    }

    public final List<ResultBusiness> getAllData() {
        return this.allData;
    }

    public final int getCurrent_page() {
        return this.current_page;
    }

    public final List<ResultBusiness> getData() {
        return this.data;
    }

    public final Detail getDetail() {
        return this.detail;
    }

    public final List<Filter> getFilters() {
        return this.filters;
    }

    public final int getLast_page() {
        return this.last_page;
    }

    public final int getRequestPage() {
        return this.requestPage;
    }

    public final Search getSearchModel() {
        return this.searchModel;
    }

    public final State getState() {
        return this.state;
    }

    /**
     * True when the server reports more pages than the search methods will ever request, so pages
     * past MAX_PAGE cannot be reached.
     */
    public final boolean isLastPageExceed() {
        return this.last_page > MAX_PAGE;
    }

    /**
     * Copies the parsed page onto this object and derives state from it. A non-empty page gives OK
     * and is appended to allData. An empty page gives RESULTS_FINISHED, or NO_RESULT if nothing
     * has been collected yet. Example: pages 1 and 2 returned businesses and page 3 returns none,
     * so state becomes RESULTS_FINISHED.
     */
    public final void onSearchSuccess(JSONObject response, SearchResultCallback searchResultCallback) {
        SearchResult model = (SearchResult) new GsonBuilder().create().fromJson(response.toString(), SearchResult.class);
        this.current_page = model.current_page;
        this.last_page = model.last_page;
        this.filters = model.filters;
        this.data = model.data;
        if (this.data.size() == 0) {
            this.state = State.RESULTS_FINISHED;
            if (this.allData.size() == 0) {
                this.state = State.NO_RESULT;
            }
        } else {
            this.state = State.OK;
            this.allData.addAll(this.data);
        }
        searchResultCallback.onSearchResult(this, null);
    }

    /**
     * Resets both page counters to 0, so the next search has to start at page 1: any other page
     * fails the last_page check. The search model, filters, state and detail are left unchanged.
     */
    public final void removeData() {
        this.data = new ArrayList();
        this.allData = new ArrayList();
        this.current_page = 0;
        this.last_page = 0;
    }

    /**
     * Rx variant. It returns null instead of an Observable when the page is out of range or the
     * same model's page is already loaded, so callers must check for null.
     */
    public final Observable<SearchResult> search(Context context, Search sModel, int requestPage) {
        this.requestPage = requestPage;
        if (requestPage == NEXT_PAGE) {
            this.requestPage = this.current_page + 1;
        }
        // Example: with current_page 2 and last_page 5, NEXT_PAGE becomes 3 and passes; with
        // last_page 2, page 3 is greater than 2 and is refused. Page 1 is exempt from the
        // last_page check, which lets a fresh object (last_page 0) start.
        if (this.requestPage > MAX_PAGE || (this.requestPage > this.last_page && this.requestPage != 1)) {
            return null;
        }
        // The same model, as judged by Search.equals, asked again for a page at or below
        // current_page counts as already loaded.
        if (this.searchModel.equals(sModel) && this.requestPage <= this.current_page) {
            return null;
        }
        // The model is replaced before fetching, because getBusinessesFromServer reads its
        // parameters from this field.
        this.searchModel = sModel;
        return getBusinessesFromServer(context).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Callback variant: clears state and detail and resolves NEXT_PAGE. It then either answers at
     * once with state OK and detail INVALID_PAGE_REQUEST or OLD_SEARCH, or fetches. The page rules
     * are the same as in the Rx variant.
     */
    public final void search(Context context, Search sModel, int requestPage, SearchResultCallback searchResultCallback) {
        this.requestPage = requestPage;
        this.state = null;
        this.detail = null;
        if (requestPage == NEXT_PAGE) {
            this.requestPage = this.current_page + 1;
        }
        if (this.requestPage > MAX_PAGE || (this.requestPage > this.last_page && this.requestPage != 1)) {
            this.state = State.OK;
            this.detail = Detail.INVALID_PAGE_REQUEST;
            searchResultCallback.onSearchResult(this, null);
            return;
        } else if (!this.searchModel.equals(sModel) || this.requestPage > this.current_page) {
            this.searchModel = sModel;
            getBusinessesFromServer(context, searchResultCallback);
            return;
        } else {
            this.state = State.OK;
            this.detail = Detail.OLD_SEARCH;
            searchResultCallback.onSearchResult(this, null);
            return;
        }
    }

    public final void setCurrent_page(int currentPage) {
        this.current_page = currentPage;
    }

    private final void setData(List<ResultBusiness> list) {
        this.data = list;
    }

    private final void setDetail(Detail detail) {
        this.detail = detail;
    }

    private final void setFilters(List<Filter> list) {
        this.filters = list;
    }

    public final void setLast_page(int lastPage) {
        this.last_page = lastPage;
    }

    private final void setRequestPage(int requestPage) {
        this.requestPage = requestPage;
    }

    public final void setSearchModel(Search search) {
        this.searchModel = search;
    }

    private final void setState(State state) {
        this.state = state;
    }

    /**
     * Facet entry from the reply's filters list; key and title stay empty strings when the reply
     * omits them.
     */
    public static final class Filter {
        private int doc_count;
        private String key = "";
        private String title = "";

        public final int getDoc_count() {
            return this.doc_count;
        }

        public final String getKey() {
            return this.key;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setDoc_count(int docCount) {
            this.doc_count = docCount;
        }

        public final void setKey(String key) {
            this.key = key;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Guild entry inside a business's guilds list, parsed by Gson from id and title keys.
     */
    public static final class Guild {
        private int id;
        private String title = "";

        public final int getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * In the calls shown here, a failure passes a null result with an error type, and a success
     * passes the SearchResult with a null error type.
     */
    public interface SearchResultCallback {
        void onSearchResult(SearchResult searchResult, SearchErrorType searchErrorType);
    }

    /**
     * One business row from the reply's data list. Gson fills it from matching keys, and it can be
     * serialized back with toJson or converted through toBusiness.
     */
    public static class ResultBusiness {
        public static final Companion Companion = new Companion();
        private String address = "";
        /**
         * -1 marks a distance that is not known yet; setLocalDistance or the parsed reply replaces
         * it.
         */
        private float distance = -1.0f;
        private List<Guild> guilds = new ArrayList();
        private boolean has_active_contract;
        private double lat;
        private boolean isLiked_by_user;
        private double lng;
        private ResultImage logo = new ResultImage();
        private Business.Rates rates = new Business.Rates();
        private String slogan = "";
        private String slugged_title = "";
        private String status = "";
        private String tel_1 = "";
        private String title = "";
        private String uuid = "";

        public static final class Companion {
            private Companion() {
            }

            /**
             * Converts each row through toBusiness and drops any null result, so the output keeps
             * input order but may be shorter.
             */
            public final List<Business> convertToBusinesses(Context context, List<? extends ResultBusiness> resultBusinesses) {
                Collection businesses = new ArrayList();
                for (ResultBusiness business : resultBusinesses) {
                    Business b = business.toBusiness(context);
                    if (b != null) {
                        businesses.add(b);
                    }
                }
                return (List) businesses;
            }
        }

        public final String getAddress() {
            return this.address;
        }

        public final float getDistance() {
            return this.distance;
        }

        public final List<Guild> getGuilds() {
            return this.guilds;
        }

        public final boolean getHas_active_contract() {
            return this.has_active_contract;
        }

        public final double getLat() {
            return this.lat;
        }

        public final double getLng() {
            return this.lng;
        }

        public final ResultImage getLogo() {
            return this.logo;
        }

        public final Business.Rates getRates() {
            return this.rates;
        }

        public final String getSlogan() {
            return this.slogan;
        }

        public final String getSlugged_title() {
            return this.slugged_title;
        }

        public final String getStatus() {
            return this.status;
        }

        public final String getTel_1() {
            return this.tel_1;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getUuid() {
            return this.uuid;
        }

        public final boolean isLiked_by_user() {
            return this.isLiked_by_user;
        }

        public final void setAddress(String address) {
            this.address = address;
        }

        public final void setDistance(float distance) {
            this.distance = distance;
        }

        public final void setGuilds(List<Guild> list) {
            this.guilds = list;
        }

        public final void setHas_active_contract(boolean hasActiveContract) {
            this.has_active_contract = hasActiveContract;
        }

        public final void setLat(double lat) {
            this.lat = lat;
        }

        public final void setLiked_by_user(boolean likedByUser) {
            this.isLiked_by_user = likedByUser;
        }

        public final void setLng(double lng) {
            this.lng = lng;
        }

        /**
         * Computes the distance to the device's last known location with GeoUtils and divides it
         * by 1000. With no last location, the previous value stays, which is -1 by default.
         */
        public final void setLocalDistance(Context context) {
            Location userLastLocation = LocationHelper.getInstance(context).getLastLocation();
            if (userLastLocation != null) {
                this.distance = GeoUtils.distance(Double.valueOf(this.lat), userLastLocation.getLatitude(), Double.valueOf(this.lng), userLastLocation.getLongitude()) / 1000;
            }
        }

        public final void setLogo(ResultImage resultImage) {
            this.logo = resultImage;
        }

        public final void setRates(Business.Rates rates) {
            this.rates = rates;
        }

        public final void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public final void setSlugged_title(String sluggedTitle) {
            this.slugged_title = sluggedTitle;
        }

        public final void setStatus(String status) {
            this.status = status;
        }

        public final void setTel_1(String tel1) {
            this.tel_1 = tel1;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * Converts by round-tripping through JSON: the row is serialized with Gson and the string
         * is passed to Business.Companion.createFromListResultJson.
         */
        public final Business toBusiness(Context context) {
            Business.Companion companion = Business.Companion;
            String json = new GsonBuilder().create().toJson(this);
            return companion.createFromListResultJson(context, json);
        }

        public final String toJson() {
            return new GsonBuilder().create().toJson(this);
        }
    }

    /**
     * The shown code assigns only INVALID_PAGE_REQUEST and OLD_SEARCH. The callback search resets
     * detail to null before fetching, so it stays null after a fetch.
     */
    public enum Detail {
        NO_RESULT,
        RESULTS_FINISHED,
        INVALID_PAGE_REQUEST,
        OLD_SEARCH,
        OK
    }

    /**
     * Assigned only on the callback path, either by onSearchSuccess or by search's immediate
     * answers.
     */
    public enum State {
        NO_RESULT,
        RESULTS_FINISHED,
        OK
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
