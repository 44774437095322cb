/*
 * Loads pages of inbox messages from a JSON endpoint. Each getMessages call requests initUrl or
 * the stored next link and wraps every element of "messages" in a MessageItem. It then replaces
 * newMessages with that page, appends it to allMessages and stores the new next link before
 * emitting this same Messages instance. A MessageItem reads its "type" and builds a VoucherItem or
 * LegacyItem from "content". For any other type it builds a Fallback from an optional "fallback"
 * object. The content classes share SuperContentItem.parse, which requires title, body, status and
 * createdAt, so one malformed element fails the whole page.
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

public final class Messages {
    /**
     * Set from "unReadCount" only after all messages parsed, so a page whose elements fail leaves
     * it unchanged.
     */
    private int unReadCount;
    /**
     * All pages loaded so far, in request order. getMessages fills it only with MessageItem
     * instances.
     */
    private ArrayList<ParentMessageItem> allMessages = new ArrayList<>();
    /**
     * The latest page only. The previous list object is cleared at the start of each response,
     * even if that response then fails.
     */
    private ArrayList<ParentMessageItem> newMessages = new ArrayList<>();
    @NotNull
    private String next = "";
    @NotNull
    private String initUrl = "";

    // Falls back to the initial url while no "next" link has been received.
    @NotNull
    private final String initUrlOrNext() {

        CharSequence charSequence = next;
        // Whitespace-only links also count as blank.
        if (charSequence == null || StringsKt.isBlank(charSequence)) {
            return initUrl;
        }

        return next;
    }

    public final ArrayList<ParentMessageItem> getAllMessages() {
        return allMessages;
    }

    @NotNull
    public final String getInitUrl() {
        return initUrl;
    }

    @NotNull
    public final Observable<Messages> getMessages(@NotNull final Context context) {

        // Replays the single emission or error to subscribers that attach after the response.
        final ReplaySubject<Messages> obs = ReplaySubject.create();

        // Subscribed at call time, so the fields are updated even if the returned observable is
        // never subscribed.
        JsonRequest.request(context, initUrlOrNext())
                .subscribe(new JsonSubscriber() {

                    // No completion is forwarded, so subscribers see one value or an error but
                    // never onCompleted.
                    @Override
                    public void onCompleted() {
                        // Do nothing
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                        obs.onError(e);
                    }

                    @Override
                    public void onNext(@NotNull JSONObject json) {

                        try {

                            newMessages.clear();

                            // A missing "messages" array, or any element the MessageItem
                            // constructor rejects, throws JSONException. It goes to onError before
                            // unReadCount, allMessages or next change.
                            Object[] messages = (Object[]) ActivityUtils.toArray(json.getJSONArray("messages"));
                            ArrayList<ParentMessageItem> items = new ArrayList<>(messages.length);
                            for (Object message : messages) {

                                items.add(new MessageItem((JSONObject) message));
                            }

                            newMessages = new ArrayList<>(items);

                            unReadCount = json.getInt("unReadCount");

                            // The next link is read before the page is appended. If "_links.next"
                            // is missing, neither allMessages nor next changes, so a later call
                            // does not append the same page twice.
                            final String n = json.getJSONObject("_links").getString("next");

                            allMessages.addAll(newMessages);

                            next = n;

                            // Subscribers read the new page through getNewMessages and the running
                            // list through getAllMessages.
                            obs.onNext(Messages.this);
                        } catch (JSONException e) {

                            obs.onError(e);
                        }
                    }
                });

        // subscribeOn only moves the subscription to the subject onto an io thread, not the
        // request subscribed above.
        final Observable<Messages> cObs = obs.subscribeOn(Schedulers.io());

        return cObs;
    }

    public final ArrayList<ParentMessageItem> getNewMessages() {
        return newMessages;
    }

    @NotNull
    public final String getNext() {
        return next;
    }

    public final int getUnReadCount() {
        return unReadCount;
    }

    public final void setAllMessages(@NotNull ArrayList<ParentMessageItem> allMessages) {

        this.allMessages = allMessages;
    }

    public final void setInitUrl(@NotNull String initUrl) {

        this.initUrl = initUrl;
    }

    public final void setNewMessages(@NotNull ArrayList<ParentMessageItem> newMessages) {

        this.newMessages = newMessages;
    }

    public final void setNext(@NotNull String next) {

        this.next = next;
    }

    public final void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * Common supertype for the page lists; it has no members of its own.
     */
    public static class ParentMessageItem {};

    public static final class MessageItem extends ParentMessageItem {
        /**
         * Stays UNKNOWN when the element has no "type" key.
         */
        @NotNull
        private ItemType type = ItemType.UNKNOWN;
        /**
         * Set only for voucher and legacy elements.
         */
        @Nullable
        private SuperContentItem content;
        /**
         * Set only for other types, and only when "fallback" is a JSON object. The constructor
         * never sets both content and fallback.
         */
        @Nullable
        private Fallback fallback;

        public MessageItem() {};

        public MessageItem(@NotNull JSONObject json) throws JSONException {

            this();

            // Any string other than the two known ones maps to UNKNOWN and leads to the default
            // branch below.
            if (json.has("type")) {

                final String type = json.getString("type");

                if (ItemType.VOUCHER.getType().equals(type)) {

                    this.type = ItemType.VOUCHER;
                } else if (ItemType.LEGACY.getType().equals(type)) {

                    this.type = ItemType.LEGACY;
                } else {

                    this.type = ItemType.UNKNOWN;
                }
            }

            // Voucher and legacy elements require a "content" object. If it is missing,
            // getJSONObject throws and the whole page fails.
            switch (type) {
                case VOUCHER:
                    content = new VoucherItem().parse(json.getJSONObject("content"));
                    break;
                case LEGACY:
                    content = new LegacyItem().parse(json.getJSONObject("content"));
                    break;
                default:
                    // A missing or non-object fallback leaves fallback null without an error.
                    if (json.optJSONObject("fallback") != null) {

                        fallback = new Fallback();

                        if (fallback != null) { fallback.parse(json.getJSONObject("fallback")); }
                    }
            }
        }

        @Nullable
        public final SuperContentItem getContent() {
            return content;
        }

        @Nullable
        public final Fallback getFallback() {
            return fallback;
        }

        @NotNull
        public final ItemType getType() {
            return type;
        }

        public final void setContent(@Nullable SuperContentItem content) {
            this.content = content;
        }

        public final void setFallback(@Nullable Fallback fallback) {
            this.fallback = fallback;
        }

        public final void setType(@NotNull ItemType type) {

            this.type = type;
        }
    }

    public static final class NullMessageItem extends ParentMessageItem {};

    /**
     * Shared fields of every content kind; parse requires all four keys.
     */
    public static class SuperContentItem {
        @NotNull
        private String title = "";
        @NotNull
        private String body = "";
        @NotNull
        private String status = "";
        private long createdAt;

        @NotNull
        public final String getBody() {
            return body;
        }

        public final long getCreatedAt() {
            return createdAt;
        }

        @NotNull
        public final String getStatus() {
            return status;
        }

        @NotNull
        public final String getTitle() {
            return title;
        }

        @NotNull
        public SuperContentItem parse(@NotNull JSONObject json) throws JSONException {

            // getString and getLong throw when a key is missing, so any missing one of these four
            // rejects the element.
            title = json.getString("title");
            body = json.getString("body");
            status = json.getString("status");
            createdAt = json.getLong("createdAt");

            return this;
        }

        public final void setBody(@NotNull String body) {

            this.body = body;
        }

        public final void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public final void setStatus(@NotNull String status) {

            this.status = status;
        }

        public final void setTitle(@NotNull String title) {

            this.title = title;
        }
    }

    /**
     * Content parsed for types other than voucher and legacy. It adds an optional image and
     * destination to the shared fields.
     */
    public static final class Fallback extends SuperContentItem {
        @NotNull
        private String imageUrl = "";
        /**
         * Starts as an empty object, but parse replaces it with null when destinationData is
         * missing or not an object.
         */
        @Nullable
        private JSONObject destinationData = new JSONObject();

        @Nullable
        public final JSONObject getDestinationData() {
            return destinationData;
        }

        @NotNull
        public final String getImageUrl() {
            return imageUrl;
        }

        @NotNull
        @Override
        public SuperContentItem parse(@NotNull JSONObject json) throws JSONException {

            super.parse(json);

            // imageUrl is optional; a missing or null value keeps the empty default.
            if (!json.isNull("imageUrl")) {

                imageUrl = json.getString("imageUrl");
            }

            destinationData = json.optJSONObject("destinationData");

            return this;
        }

        public final void setDestinationData(@Nullable JSONObject destinationData) {

            this.destinationData = destinationData;
        }

        public final void setImageUrl(@NotNull String imageUrl) {

            this.imageUrl = imageUrl;
        }
    }

    /**
     * Parses the same optional image and destination keys as Fallback, for elements typed legacy.
     */
    public static final class LegacyItem extends SuperContentItem {
        @NotNull
        private String imageUrl = "";
        @Nullable
        private JSONObject destinationData = new JSONObject();

        @Nullable
        public final JSONObject getDestinationData() {
            return destinationData;
        }

        @NotNull
        public final String getImageUrl() {
            return imageUrl;
        }

        @NotNull
        @Override
        public SuperContentItem parse(@NotNull JSONObject json) throws JSONException {

            super.parse(json);

            if (!json.isNull("imageUrl")) {

                imageUrl = json.getString("imageUrl");
            }

            // As in Fallback, this becomes null when the key is absent or not an object.
            destinationData = json.optJSONObject("destinationData");

            return this;
        }

        public final void setDestinationData(@Nullable JSONObject destinationData) {

            this.destinationData = destinationData;
        }

        public final void setImageUrl(@NotNull String imageUrl) {

            this.imageUrl = imageUrl;
        }
    }

    /**
     * Beyond the shared fields it requires expiryDate, discountPercent, discountCode and type. If
     * any of these is missing, the element is rejected.
     */
    public static final class VoucherItem extends SuperContentItem {
        private double discountPercent;
        private long expiryDate;
        @NotNull
        private String discountCode = "";
        /**
         * Read from the content's own "type" key, separate from MessageItem.type, which holds
         * VOUCHER for these.
         */
        @NotNull
        private Business.IntegrationType type = Business.IntegrationType.UNKNOWN;

        @NotNull
        public final String getDiscountCode() {
            return discountCode;
        }

        public final double getDiscountPercent() {
            return discountPercent;
        }

        public final long getExpiryDate() {
            return expiryDate;
        }

        @NotNull
        public final Business.IntegrationType getType() {
            return type;
        }

        @NotNull
        @Override
        public SuperContentItem parse(@NotNull JSONObject json) throws JSONException {

            super.parse(json);

            expiryDate = json.getLong("expiryDate");
            discountPercent = json.getDouble("discountPercent");
            discountCode = json.getString("discountCode");

            // Compared with two known integration-type strings; any other value yields UNKNOWN.
            final String intType = json.getString("type");

            if (Business.IntegrationType.ZOODFOOD.getType().equals(intType)) {

                type = Business.IntegrationType.ZOODFOOD;

            } else if (Business.IntegrationType.SNAPP.getType().equals(intType)) {

                type = Business.IntegrationType.SNAPP;

            } else {

                type = Business.IntegrationType.UNKNOWN;
            }

            return this;
        }

        public final void setDiscountCode(@NotNull String discountCode) {

            this.discountCode = discountCode;
        }

        public final void setDiscountPercent(double discountPercent) {
            this.discountPercent = discountPercent;
        }

        public final void setExpiryDate(long expiryDate) {
            this.expiryDate = expiryDate;
        }

        public final void setType(@NotNull Business.IntegrationType type) {

            this.type = type;
        }
    }

    public enum ItemType {
        /**
         * Strings compared against an element's top-level "type" key.
         */
        VOUCHER("voucher"),
        LEGACY("legacy"),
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
