/*
 * Loads one page of message-center entries from a JSON endpoint per call and keeps a running list
 * across pages. getMessageCenter requests initUrl or the stored next link. It turns each element
 * of "messages" into an item chosen by its "type" string, then replaces newItems with that page.
 * It appends the page to allItems and stores the new next link before emitting this same
 * MessageCenter. The first call uses initUrl, so it must be set beforehand. The item classes parse
 * their own fields from each element's "content" object, leaving defaults for keys that are
 * missing or null.
 */
package ir.telraro.android.model;

import android.content.Context;

import kotlin.text.StringsKt;

import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.util.ActivityUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.subjects.ReplaySubject;
import rx.schedulers.Schedulers;

public final class MessageCenter {
    /**
     * Taken from the latest page's "unReadCount". It is set before the messages are parsed, so it
     * changes even when that page then fails to parse.
     */
    private int unReadCount;
    /**
     * Every item of every page loaded so far, in request order. A page is appended only after it
     * parsed completely and carried a next link.
     */
    private ArrayList<MessageCenterItem> allItems = new ArrayList<>();
    /**
     * Items of the most recent page only. Each response clears the current list object before
     * replacing it, so a reference kept from getNewItems empties out on the next load.
     */
    private ArrayList<MessageCenterItem> newItems = new ArrayList<>();
    @NotNull
    private String next = "";
    @NotNull
    private String initUrl = "";

    // Falls back to the initial url while no "next" link has been received.
    @NotNull
    private final String initUrlOrNext() {

        CharSequence charSequence = next;
        // isBlank also treats whitespace-only links as absent, e.g. next = "  " still requests
        // initUrl.
        if (charSequence == null || StringsKt.isBlank(charSequence)) {
            return initUrl;
        }

        return next;
    }

    public final ArrayList<MessageCenterItem> getAllItems() {
        return allItems;
    }

    @NotNull
    public final String getInitUrl() {
        return initUrl;
    }

    @NotNull
    public final Observable<MessageCenter> getMessageCenter(@NotNull final Context context) {

        // A ReplaySubject keeps the emitted page, so a caller subscribing after the response
        // arrives still receives it or the error.
        final ReplaySubject<MessageCenter> obs = ReplaySubject.create();

        // The request is subscribed when getMessageCenter is called, not when the returned
        // observable is subscribed. Two calls made before the first result arrives both use the
        // same next link.
        JsonRequest.request(context, initUrlOrNext())
                .subscribe(new JsonSubscriber() {

                    // The subject is never completed, so subscribers get one value or an error but
                    // no completion signal.
                    @Override
                    public void onCompleted() {
                        // do nothing
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                        obs.onError(e);
                    }

                    @Override
                    public void onNext(@NotNull JSONObject json) {

                        try {

                            newItems.clear();

                            unReadCount = json.getInt("unReadCount");

                            // A missing "messages" array, or an element without a "type" key,
                            // throws JSONException. That exception reaches subscribers through
                            // onError with allItems and next unchanged.
                            Object[] messages = (Object[]) ActivityUtils.toArray(json.getJSONArray("messages"));
                            ArrayList<MessageCenterItem> items = new ArrayList<>(messages.length);
                            for (Object message : messages) {

                                JSONObject source = (JSONObject) message;

                                final String type = source.getString("type");
                                MessageCenterItem item;
                                // "notify" builds a NotifyItem and "message" a MessageItem. Any
                                // other value gives a bare MessageCenterItem that is never parsed,
                                // so it keeps type UNKNOWN, empty texts and an empty json.
                                if (ItemType.NOTIFY.getType().equals(type)) {

                                    item = new NotifyItem().parse(source);
                                } else if (ItemType.MESSAGE.getType().equals(type)) {

                                    item = new MessageItem().parse(source);
                                } else {

                                    item = new MessageCenterItem();
                                }

                                items.add(item);
                            }

                            newItems = new ArrayList<>(items);

                            // The next link is read before items are appended. If "_links.next" is
                            // missing, neither allItems nor next changes, so a later call does not
                            // append the same page twice.
                            final String n = json.getJSONObject("_links").getString("next");

                            allItems.addAll(newItems);

                            // Example: the first call, with next empty, requests initUrl, appends
                            // say 10 items and stores the page-2 link. The second call requests
                            // that link and allItems grows to 20.
                            next = n;

                            // Emits this shared instance rather than a snapshot, so subscribers
                            // read the updated fields through its getters.
                            obs.onNext(MessageCenter.this);
                        } catch (JSONException e) {

                            obs.onError(e);
                        }
                    }
                });

        // subscribeOn affects only where subscribers attach to the subject, not the request
        // already subscribed above.
        final Observable<MessageCenter> cObs = obs.subscribeOn(Schedulers.io());

        return cObs;
    }

    public final ArrayList<MessageCenterItem> getNewItems() {
        return newItems;
    }

    @NotNull
    public final String getNext() {
        return next;
    }

    public final int getUnReadCount() {
        return unReadCount;
    }

    public final void setAllItems(@NotNull ArrayList<MessageCenterItem> allItems) {

        this.allItems = allItems;
    }

    public final void setInitUrl(@NotNull String initUrl) {

        this.initUrl = initUrl;
    }

    public final void setNewItems(@NotNull ArrayList<MessageCenterItem> newItems) {

        this.newItems = newItems;
    }

    public final void setNext(@NotNull String next) {

        this.next = next;
    }

    public final void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * Base entry with the fields common to both kinds. Defaults stay in place for any key the
     * source lacks.
     */
    public static class MessageCenterItem {
        @NotNull
        private ItemType type = ItemType.UNKNOWN;
        @NotNull
        private String title = "";
        @NotNull
        private String description = "";
        @Nullable
        private JSONObject destinationData;
        private long createdAt;
        /**
         * The raw element last passed to parse, so callers can read keys that are not mapped to
         * fields.
         */
        @NotNull
        private JSONObject json = new JSONObject();

        public final long getCreatedAt() {
            return createdAt;
        }

        @NotNull
        public final String getDescription() {
            return description;
        }

        @Nullable
        public final JSONObject getDestinationData() {
            return destinationData;
        }

        @NotNull
        public final JSONObject getJson() {
            return json;
        }

        @NotNull
        public final String getTitle() {
            return title;
        }

        @NotNull
        public final ItemType getType() {
            return type;
        }

        @NotNull
        public MessageCenterItem parse(@NotNull JSONObject source) throws JSONException {

            json = source;

            // Without a "type" key the current type is kept, which is UNKNOWN for a new item.
            if (source.has("type")) {

                final String type = source.getString("type");
                if (ItemType.NOTIFY.getType().equals(type)) {

                    this.type = ItemType.NOTIFY;
                } else if (ItemType.MESSAGE.getType().equals(type)) {

                    this.type = ItemType.MESSAGE;
                } else {

                    this.type = ItemType.UNKNOWN;
                }
            }

            // isNull is true for a missing key as well as for JSON null. A "content" value that is
            // not an object makes getJSONObject throw.
            if (!source.isNull("content")) {

                if (!source.getJSONObject("content").isNull("title")) {

                    title = source.getJSONObject("content").getString("title");
                }

                if (!source.getJSONObject("content").isNull("description")) {

                    description = source.getJSONObject("content").getString("description");
                }

                if (!source.getJSONObject("content").isNull("createdAt")) {

                    createdAt = source.getJSONObject("content").getLong("createdAt");
                }

                if (!source.getJSONObject("content").isNull("destination")) {

                    // optJSONObject gives null when destination is present but not an object.
                    destinationData = source.getJSONObject("content").optJSONObject("destination");
                }
            }

            return this;
        }

        public final void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public final void setDescription(@NotNull String description) {

            this.description = description;
        }

        public final void setDestinationData(@Nullable JSONObject destinationData) {
            this.destinationData = destinationData;
        }

        public final void setJson(@NotNull JSONObject json) {

            this.json = json;
        }

        public final void setTitle(@NotNull String title) {

            this.title = title;
        }

        public final void setType(@NotNull ItemType type) {

            this.type = type;
        }
    }

    public static final class MessageItem extends MessageCenterItem {
        @NotNull
        private String imageUrl = "";
        @NotNull
        private String destinationTitle = "";

        @NotNull
        public final String getDestinationTitle() {
            return destinationTitle;
        }

        @NotNull
        public final String getImageUrl() {
            return imageUrl;
        }

        @NotNull
        @Override
        public MessageItem parse(@NotNull JSONObject json) throws JSONException {

            // super.parse runs first, so json, type and the shared fields are filled before the
            // two extra keys.
            super.parse(json);

            if (!json.isNull("content")) {

                if (!json.getJSONObject("content").isNull("imageUrl")) {

                    imageUrl = json.getJSONObject("content").getString("imageUrl");
                }

                if (!json.getJSONObject("content").isNull("destinationTitle")) {

                    destinationTitle = json.getJSONObject("content").getString("destinationTitle");
                }
            }

            return this;
        }

        public final void setDestinationTitle(@NotNull String destinationTitle) {

            this.destinationTitle = destinationTitle;
        }

        public final void setImageUrl(@NotNull String imageUrl) {

            this.imageUrl = imageUrl;
        }
    }

    public static final class NotifyItem extends MessageCenterItem {
        @NotNull
        @Override
        public NotifyItem parse(@NotNull JSONObject json) throws JSONException {

            // Adds no fields; the override only narrows the return type.
            super.parse(json);

            return this;
        }
    }

    public enum ItemType {
        /**
         * Each constant carries the string compared against an element's "type" key.
         */
        NOTIFY("notify"),
        MESSAGE("message"),
        UNKNOWN("unknown");

        @NotNull
        private final String type;

        ItemType(@NotNull String type) {

            this.type = type;
        }

        @NotNull
        public final String getType() {
            return type;
        }
    }
}
