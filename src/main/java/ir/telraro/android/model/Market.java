/*
 * Loads and holds the market page: request() fetches JSON from the showcase's market URL, and
 * parse() reads the user's balance and turns each entry of "items" into a slider, bundle or banner
 * section chosen by its "_type" field. Sections are inner classes, so each keeps a reference to
 * the Market that built it. Parsed sections accumulate in items, which request() empties first,
 * while parse() on its own appends. Subscribers to the observable from request() receive one Unit
 * once parsing has finished, or the network error.
 */
package ir.telraro.android.model;

import kotlin.Unit;
import android.content.Context;

import ir.telraro.android.Analytics;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.mainpage.showcase.MainPageShowcase;
import ir.telraro.android.user.User;
import ir.telraro.android.util.ActivityUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class Market {
    private int balance;
    /**
     * Sections in response order, after empty sliders, empty bundles and unknown types have been
     * dropped.
     */
    private ArrayList<ResponseItem> items;

    public final class BundleResponseItem extends ResponseItem {
        private ArrayList<MarketBundleItem> items = new ArrayList<>();
        private String title = "";

        public final ArrayList<MarketBundleItem> getItems() {
            return items;
        }

        public final String getTitle() {
            return title;
        }

        @Override // ir.telraro.android.model.Market.ResponseItem
        public ResponseItem parse(JSONObject json) throws JSONException {
            super.parse(json);
            String value = json.getString("title");
            title = value;
            JSONArray array = json.optJSONArray("items");
            if (array != null) {
                JSONObject[] objects = ActivityUtils.toJsonObjectArray(array);
                if (objects != null) {
                    for (JSONObject object : objects) {
                        items.add(new MarketBundleItem().parse(object));
                    }
                }
            }
            return this;
        }

        public final void setItems(ArrayList<MarketBundleItem> items) {
            this.items = items;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    public enum ResponseItemType {
        BUNDLE("bundle"),
        SLIDER("slider"),
        BANNER("banner"),
        NONE("");
        public static final Companion Companion = new Companion();
        private final String key;

        public static final class Companion {
            private Companion() {
            }

            /**
             * Scans the constants linearly, and any key with no match, including null, yields
             * NONE. For example "slider" gives SLIDER and "video" gives NONE; "" also gives NONE
             * because that is NONE's own key.
             */
            public final ResponseItemType fromKey(String key) {
                ResponseItemType found = null;
                for (ResponseItemType candidate : ResponseItemType.values()) {
                    if (candidate.getKey().equals(key)) {
                        found = candidate;
                        break;
                    }
                }
                return found != null ? found : ResponseItemType.NONE;
            }
        }

        private ResponseItemType(String key) {
            this.key = key;
        }

        public final String getKey() {
            return this.key;
        }
    }

    public class ResponseItem {
        private ResponseItemType type = ResponseItemType.NONE;

        public final ResponseItemType getType() {
            return this.type;
        }

        /**
         * The base parse reads only "_type", which must be present or getString throws; subclasses
         * call it first and then read their own fields.
         */
        public ResponseItem parse(JSONObject json) throws JSONException {
            ResponseItemType.Companion companion = ResponseItemType.Companion;
            String key = json.getString("_type");
            type = companion.fromKey(key);
            return this;
        }

        public final void setType(ResponseItemType type) {
            this.type = type;
        }
    }

    public final class SliderResponseItem extends ResponseItem {
        private ArrayList<MarketSliderItem> items = new ArrayList<>();

        public final ArrayList<MarketSliderItem> getItems() {
            return items;
        }

        @Override // ir.telraro.android.model.Market.ResponseItem
        public ResponseItem parse(JSONObject json) throws JSONException {
            super.parse(json);
            // A missing or non-array "items" leaves the list empty, which later causes
            // Market.parse to discard this section.
            JSONArray array = json.optJSONArray("items");
            if (array != null) {
                JSONObject[] objects = ActivityUtils.toJsonObjectArray(array);
                if (objects != null) {
                    for (JSONObject object : objects) {
                        items.add(new MarketSliderItem().parse(object));
                    }
                }
            }
            return this;
        }

        public final void setItems(ArrayList<MarketSliderItem> items) {
            this.items = items;
        }
    }

    public final class BannerResponseItem extends ResponseItem {
        private int cost;
        private String imageUrl = "";
        private String self = "";

        public final int getCost() {
            return cost;
        }

        public final String getImageUrl() {
            return imageUrl;
        }

        public final String getSelf() {
            return self;
        }

        @Override // ir.telraro.android.model.Market.ResponseItem
        public ResponseItem parse(JSONObject json) throws JSONException {
            super.parse(json);
            // cost and imageUrl are required. "_links" is optional, but when present it must
            // contain "self", since getString throws otherwise and never returns null, so self
            // stays empty only when "_links" is absent.
            cost = json.getInt("cost");
            String url = json.getString("imageUrl");
            imageUrl = url;
            String selfUrl = "";
            JSONObject links = json.optJSONObject("_links");
            String linkValue = links != null ? links.getString("self") : null;
            if (linkValue != null) {
                selfUrl = linkValue;
            }
            self = selfUrl;
            return this;
        }

        public final void setCost(int cost) {
            this.cost = cost;
        }

        public final void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public final void setSelf(String self) {
            this.self = self;
        }
    }

    public Market() {
        ArrayList<ResponseItem> list = new ArrayList<>();
        items = list;
    }

    public final int getBalance() {
        return balance;
    }

    public final ArrayList<ResponseItem> getItems() {
        return items;
    }

    public final Market parse(JSONObject json) throws JSONException {
        // Without an "items" array nothing is read at all, not even the balance.
        JSONArray array = json.optJSONArray("items");
        if (array != null) {
            JSONObject currentUser = json.optJSONObject("currentUser");
            // The balance is taken only when currentUser exists and its balance is present and not
            // JSON null; it is then also written to the restored User unless that user is empty.
            if (!(currentUser == null || currentUser.isNull("balance"))) {
                balance = currentUser.getInt("balance");
                User user = new User().restore();
                if (!user.isEmpty()) {
                    user.updateBalance(balance);
                }
            }
            JSONObject[] objects = ActivityUtils.toJsonObjectArray(array);
            int length = objects.length;
            for (int i = 0; i < length; i++) {
                JSONObject object = objects[i];
                ResponseItem responseItem = null;
                // "_type" is read here to choose the subclass; each subclass's parse reads it once
                // more through super.parse.
                String type = object.getString("_type");
                if (ResponseItemType.SLIDER.getKey().equals(type)) {
                    responseItem = new SliderResponseItem().parse(object);
                } else if (ResponseItemType.BUNDLE.getKey().equals(type)) {
                    responseItem = new BundleResponseItem().parse(object);
                } else if (ResponseItemType.BANNER.getKey().equals(type)) {
                    responseItem = new BannerResponseItem().parse(object);
                }
                // Sliders and bundles are kept only when they parsed at least one entry, and
                // banners are always kept; any other type left responseItem null and is skipped.
                if (responseItem != null) {
                    if (responseItem instanceof SliderResponseItem) {
                        if (!((SliderResponseItem) responseItem).getItems().isEmpty()) {
                            items.add(responseItem);
                        }
                    } else if (!(responseItem instanceof BundleResponseItem)) {
                        if (responseItem instanceof BannerResponseItem) {
                            items.add(responseItem);
                        }
                    } else if (!((BundleResponseItem) responseItem).getItems().isEmpty()) {
                        items.add(responseItem);
                    }
                }
            }
        }
        return this;
    }

    public final Observable<Unit> request() {
        // The subject bridges the network callback to the caller; as a PublishSubject it delivers
        // only events emitted after a subscriber attaches.
        final PublishSubject subject = PublishSubject.create();
        // Cleared before the request, so the new response replaces the previous sections rather
        // than extending them.
        items.clear();
        JsonRequest.get(Analytics.getAppContext(), MainPageShowcase.Companion.getInstance().getMarketUrl()).subscribe(new JsonSubscriber() {
            @Override
            public void onCompleted() {
                // completion is signalled from onNext
            }

            @Override
            public void onError(Throwable e) {
                subject.onError(e);
            }

            @Override
            public void onNext(JSONObject json) {
                try {
                    // A parse failure is rethrown unchecked inside the callback rather than sent
                    // to subject.onError.
                    Market.this.parse(json);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Emits exactly one Unit followed by completion for each successful response; the
                // request's own onCompleted is ignored.
                subject.onNext(Unit.INSTANCE);
                subject.onCompleted();
            }
        });
        return (Observable<Unit>) subject;
    }

    public final void setBalance(int balance) {
        this.balance = balance;
    }

    public final void setItems(ArrayList<ResponseItem> items) {
        this.items = items;
    }
}
