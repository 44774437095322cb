/*
 * Pages through a JSON transaction list. Each request fetches from initUrl, or from nextUrl once a
 * response has supplied one, parses the items into newItems, appends them to allItems and emits
 * Unit on the returned subject. Each response's next link decides where the following request
 * goes, and noNextLink records that a response gave none. Callers read getNewItems after each
 * emission and check hasAllData before requesting again.
 */
package ir.telraro.android.activity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.content.Context;

import kotlin.text.StringsKt;

import ir.telraro.android.Analytics;
import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.util.ActivityUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

public final class TransactionsModel {
    /**
     * Grows across every page, while newItems holds only the latest page.
     */
    private final ArrayList<TransactionItem> allItems = new ArrayList();
    private String initUrl = "";
    private String nextUrl = "";
    /**
     * Set once a response lacks _links or its next entry, and never reset.
     */
    private boolean noNextLink;
    private final ArrayList<TransactionItem> newItems = new ArrayList();

    public final ArrayList<TransactionItem> getAllItems() {
        return this.allItems;
    }

    public final String getInitUrl() {
        return this.initUrl;
    }

    public final ArrayList<TransactionItem> getNewItems() {
        return this.newItems;
    }

    public final String getNextUrl() {
        return this.nextUrl;
    }

    // Done once a response had no next link, or a next link is known and the last request brought no new items
    public final boolean hasAllData() {
        // Before any response nextUrl is blank, so only noNextLink can end paging. A page with a
        // next link and 10 items gives false, and a later page with a next link but no items gives
        // true.
        return this.noNextLink || ((StringsKt.isBlank(this.nextUrl) ^ true) && this.newItems.isEmpty());
    }

    public final Observable<Unit> request() {
        // Clearing newItems first makes it describe only this request's page. The caller
        // subscribes to the returned subject, which gets one onNext for a successful response or
        // the request's error.
        final PublishSubject subject = PublishSubject.create();
        this.newItems.clear();
        JsonRequest.request(Analytics.getContext(), StringsKt.isBlank(this.nextUrl) ? this.initUrl : this.nextUrl).subscribe(new JsonSubscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                subject.onError(e);
            }

            @Override
            public void onNext(JSONObject json) {
                Intrinsics.checkParameterIsNotNull(json, "json");
                try {
                JSONObject links = json.optJSONObject("_links");
                // A present next link replaces nextUrl for the following request, and a missing
                // one leaves nextUrl unchanged.
                if (!(links == null || links.isNull("next"))) {
                    TransactionsModel transactionsModel = TransactionsModel.this;
                    String string = links.getString("next");
                    Intrinsics.checkExpressionValueIsNotNull(string, "links.getString(\"next\")");
                    transactionsModel.setNextUrl(string);
                } else {
                    TransactionsModel.this.noNextLink = true;
                }
                JSONArray itemsArray = json.optJSONArray("items");
                if (itemsArray != null) {
                    // Items are parsed in array order, and a missing items array yields an empty
                    // page.
                    Object[] itemObjects = (Object[]) ActivityUtils.toArray(itemsArray);
                    for (int index = 0; index < itemObjects.length; index++) {
                        JSONObject item = (JSONObject) itemObjects[index];
                        ArrayList newItems = TransactionsModel.this.getNewItems();
                        TransactionItem transactionItem = new TransactionItem().parse(item);
                        newItems.add(transactionItem);
                    }
                }
                TransactionsModel.this.getAllItems().addAll(TransactionsModel.this.getNewItems());
                subject.onNext(Unit.INSTANCE);
                } catch (JSONException e) {
                    // A malformed item field surfaces here as a RuntimeException instead of
                    // reaching subject.onError.
                    throw new RuntimeException(e);
                }
            }
        });
        return subject;
    }

    public final void setInitUrl(String initUrl) {
        Intrinsics.checkParameterIsNotNull(initUrl, "<set-?>");
        this.initUrl = initUrl;
    }

    public final void setNextUrl(String nextUrl) {
        Intrinsics.checkParameterIsNotNull(nextUrl, "<set-?>");
        this.nextUrl = nextUrl;
    }
}
