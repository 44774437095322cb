/*
 * Loads the around-me menu as a list of AroundMeMenuItem objects from the configured API URL and
 * keeps the last successful raw response in preferences. On a response, the companion's restore
 * stores the JSON, parses its result array and emits the list. When the request fails, restore
 * rebuilds the list from the stored JSON instead, and it errors only if nothing is stored or the
 * stored copy cannot be parsed. The static restore method exposes this to Java callers, and the
 * instance context field plays no part in it.
 */
package ir.telraro.android.model;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.telraro.android.network.API;
import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class AroundMeMenu {

    public static final Companion Companion;

    private Context context;

    /**
     * Preferences key under which saveLatestAroundMeJSON stores the full response and restore's
     * fallback reads it back.
     */
    private static String LATEST_AROUND_ME_MENU = "LATEST_AROUND_ME_MENU";

    public AroundMeMenu() {

    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getLATEST_AROUND_ME_MENU() {
            return AroundMeMenu.LATEST_AROUND_ME_MENU;
        }

        /**
         * Returns a subject that emits one list per response, or one list from the cache on
         * failure, and completes when the request completes. The request starts inside this call,
         * and no scheduler is applied to the result.
         */
        public final Observable<List<AroundMeMenuItem>> restore(final Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");

            final PublishSubject<List<AroundMeMenuItem>> subject = PublishSubject.create();

            String menuUrl = API.getDefault().AROUND_ME_MENU_URL;
            Intrinsics.checkExpressionValueIsNotNull(menuUrl, "API.getDefault().AROUND_ME_MENU_URL");

            JsonRequest
                    .get(context, menuUrl, false)
                    .subscribe(new JsonSubscriber() {

                        @Override
                        public void onCompleted() {
                            subject.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Intrinsics.checkParameterIsNotNull(e, "e");

                            // fall back to the menu saved from the last successful request
                            String amMenuString = PrefsHelper.getInstance(context).getString(getLATEST_AROUND_ME_MENU());

                            // A null stored string means there is nothing to fall back to, so the
                            // request's own error is passed on.
                            if (amMenuString == null) {
                                subject.onError(e);
                            } else {
                                try {
                                    JSONObject amMenuJson = new JSONObject(amMenuString);
                                    PublishSubject<List<AroundMeMenuItem>> target = subject;
                                    // The stored string is the whole earlier response, so the
                                    // items sit under result just as in onNext.
                                    JSONObject[] itemJsons = ActivityUtils.toArray(amMenuJson.getJSONArray("result"));
                                    List<AroundMeMenuItem> items = new ArrayList<>(itemJsons.length);

                                    int i = 0;

                                    for (int count = itemJsons.length; i < count; ++i) {
                                        JSONObject itemJson = itemJsons[i];
                                        AroundMeMenuItem item = new AroundMeMenuItem(itemJson);
                                        items.add(item);
                                    }

                                    target.onNext(items);
                                } catch (JSONException ex) {
                                    e.printStackTrace();

                                    subject.onError(e);
                                }

                            }
                        }

                        @Override
                        public void onNext(JSONObject result) {
                            Intrinsics.checkParameterIsNotNull(result, "json");
                            // The response is stored before it is parsed. A response whose result
                            // array is missing or malformed therefore still replaces the cached
                            // copy, and the fallback in onError then reads that same copy.
                            saveLatestAroundMeJSON(context, result);
                            try {
                                PublishSubject<List<AroundMeMenuItem>> target = subject;
                                JSONObject[] itemJsons = ActivityUtils.toArray(result.getJSONArray("result"));

                                List<AroundMeMenuItem> items = new ArrayList<>(itemJsons.length);

                                int i = 0;

                                // Items keep the array's order, so a result of three objects
                                // yields a three-element list in the same order. If one element
                                // lacks title, imageUrl or search_string, the constructor throws
                                // and the whole list is discarded.
                                for (int count = itemJsons.length; i < count; ++i) {
                                    JSONObject itemJson = itemJsons[i];
                                    AroundMeMenuItem item = new AroundMeMenuItem(itemJson);
                                    items.add(item);
                                }

                                target.onNext(items);
                            } catch (JSONException ex) {
                                // a malformed response is handled like a failed request
                                onError(ex);
                            }
                        }
                    });
            return subject;
        }

        /**
         * Saves the complete response text rather than just the result array, so the cached copy
         * parses with the same code as a live response.
         */
        public final void saveLatestAroundMeJSON(Context context, JSONObject jsonObject) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(jsonObject, "amMenu");
            PrefsHelper.getInstance(context).put(this.getLATEST_AROUND_ME_MENU(), jsonObject.toString());
        }

    }

    public final Context getContext() {
        return this.context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    static {
        LATEST_AROUND_ME_MENU = "LATEST_AROUND_ME_MENU";
        Companion = new Companion(null);
        LATEST_AROUND_ME_MENU = "LATEST_AROUND_ME_MENU";
    }

    /**
     * Static entry point that forwards to the single Companion instance created in the static
     * initializer.
     */
    public static Observable<List<AroundMeMenuItem>> restore(Context context) {
        return Companion.restore(context);
    }
}
