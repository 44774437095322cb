/*
 * Holds a search query and its results so they can pass between search screens as JSON text. The
 * constructor takes a Search, keeps its own parsed copy, and starts with an empty SearchResult.
 * toJson and Companion.parseJson turn the whole object into a Gson string and back, and
 * ResultMapActivity uses them for EXTRA_MODEL.
 */
package ir.telraro.android.search;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ir.telraro.android.model.Search;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultFragmentModel extends SearchModelBase {
    private Search searchModel;
    private SearchResult searchResult;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public final Search getSearchModel() {
        return this.searchModel;
    }

    public final void setSearchModel(Search searchModel) {
        Intrinsics.checkParameterIsNotNull(searchModel, "<set-?>");
        this.searchModel = searchModel;
    }

    public final SearchResult getSearchResult() {
        return this.searchResult;
    }

    public final void setSearchResult(SearchResult searchResult) {
        Intrinsics.checkParameterIsNotNull(searchResult, "<set-?>");
        this.searchResult = searchResult;
    }

    /**
     * A JSONException from the round trip is rethrown unchecked, so a search that cannot be parsed
     * back fails construction.
     */
    public SearchResultFragmentModel(Search searchModel) {
        super();
        Intrinsics.checkParameterIsNotNull(searchModel, "searchModel");
        // keeps a detached copy of the given search
        try {
            this.searchModel = Search.Companion.parseJson(searchModel.toJsonObject());
        } catch (org.json.JSONException e) {
            throw new RuntimeException(e);
        }
        this.searchResult = new SearchResult();
    }

    /**
     * Gson writes the instance fields of this class and of SearchModelBase. Static fields such as
     * Companion are left out.
     */
    public final String toJson() {
        Gson gson = (new GsonBuilder()).create();
        String json = gson.toJson(this);
        Intrinsics.checkExpressionValueIsNotNull(json, "GsonBuilder().create().toJson(this)");
        return json;
    }

    /**
     * Static shortcut to Companion.parseJson.
     */
    public static final SearchResultFragmentModel fromJson(String string) {
        Intrinsics.checkParameterIsNotNull(string, "string");
        return Companion.parseJson(string);
    }

    public static final class Companion {
        /**
         * Gson builds the object without running the constructor above, so searchModel and
         * searchResult hold only what the text carries and can be null. An empty string makes Gson
         * return null, which the not-null check turns into an exception.
         */
        public final SearchResultFragmentModel parseJson(String string) {
            Intrinsics.checkParameterIsNotNull(string, "string");
            Gson gson = (new GsonBuilder()).create();
            Object parsed = gson.fromJson(string, SearchResultFragmentModel.class);
            Intrinsics.checkExpressionValueIsNotNull(parsed, "GsonBuilder().create().f…ragmentModel::class.java)");
            return (SearchResultFragmentModel)parsed;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
