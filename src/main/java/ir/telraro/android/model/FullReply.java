/*
 * Models a page of replies: a total count and a list of items, each with content, date, ids,
 * author name and avatar, and delete/report links. Both levels are parsed by handing a
 * JSONObject's text to Gson through their Companion objects. Static fromJson and getReply methods
 * forward to those Companions. getReply sends a GET through JsonRequest, parses each JSON emission
 * into a FullReply and pushes it onto a PublishSubject, which it returns.
 */
package ir.telraro.android.model;

import android.content.Context;

import com.google.gson.GsonBuilder;

import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.network.JsonSubscriber;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.schedulers.Schedulers;

public final class FullReply {
    public static final Companion Companion = new Companion();
    /**
     * Starts as an empty list in the constructor, so a reply whose JSON has no "items" key still
     * has a list.
     */
    private ArrayList<FullReplyItem> items;
    private int total;

    /**
     * Gson fills fields by name, so these field names, including _links, must match the server's
     * JSON keys.
     */
    public static final class FullReplyItem {
        private String content;
        private long date;
        private int id;
        private String userAvatar;
        private String userFullName;
        private int userId;
        private Links _links;

        public static final Companion Companion = new Companion();

        public final String getContent() {
            return this.content;
        }

        public final void setContent(String content) {
            // Each checked setter throws at once on null, so these fields cannot be set to null
            // through them.
            Intrinsics.checkParameterIsNotNull(content, "<set-?>");
            this.content = content;
        }

        public final long getDate() {
            return this.date;
        }

        public final void setDate(long date) {
            this.date = date;
        }

        public final int getId() {
            return this.id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final String getUserAvatar() {
            return this.userAvatar;
        }

        public final void setUserAvatar(String userAvatar) {
            Intrinsics.checkParameterIsNotNull(userAvatar, "<set-?>");
            this.userAvatar = userAvatar;
        }

        public final String getUserFullName() {
            return this.userFullName;
        }

        public final void setUserFullName(String userFullName) {
            Intrinsics.checkParameterIsNotNull(userFullName, "<set-?>");
            this.userFullName = userFullName;
        }

        public final int getUserId() {
            return this.userId;
        }

        public final void setUserId(int userId) {
            this.userId = userId;
        }

        public final Links get_links() {
            return this._links;
        }

        public final void set_links(Links links) {
            Intrinsics.checkParameterIsNotNull(links, "<set-?>");
            this._links = links;
        }

        /**
         * Gson uses this no-arg constructor before it fills the keys it finds. Any key missing
         * from the JSON therefore stays "" or an empty Links, not null.
         */
        public FullReplyItem() {
            this.content = "";
            this.userAvatar = "";
            this.userFullName = "";
            this._links = new Links();
        }

        public static final class Links {
            private String delete;
            private String report;

            public final String getDelete() {
                return this.delete;
            }

            public final void setDelete(String delete) {
                Intrinsics.checkParameterIsNotNull(delete, "<set-?>");
                this.delete = delete;
            }

            public final String getReport() {
                return this.report;
            }

            public final void setReport(String report) {
                Intrinsics.checkParameterIsNotNull(report, "<set-?>");
                this.report = report;
            }

            public Links() {
                this.report = "";
                this.delete = "";
            }
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Sends the object through its text form so Gson can read it. A type mismatch in the
             * JSON makes Gson throw, and nothing here catches it.
             */
            public final FullReplyItem fromJson(JSONObject json) {
                Intrinsics.checkParameterIsNotNull(json, "json");
                Object parsed = new GsonBuilder().create().fromJson(json.toString(), FullReplyItem.class);
                Intrinsics.checkExpressionValueIsNotNull(parsed, "gson.fromJson(json.toStr…ullReplyItem::class.java)");
                return (FullReplyItem) parsed;
            }
        }

        public static FullReplyItem fromJson(JSONObject json) {
            return Companion.fromJson(json);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final FullReply fromJson(JSONObject json) {
            Intrinsics.checkParameterIsNotNull(json, "json");
            Object parsed = new GsonBuilder().create().fromJson(json.toString(), FullReply.class);
            Intrinsics.checkExpressionValueIsNotNull(parsed, "gson.fromJson(json.toStr…), FullReply::class.java)");
            return (FullReply) parsed;
        }

        /**
         * The request is subscribed before this returns, and a PublishSubject passes on only items
         * emitted after someone subscribes. Callers should subscribe to the result right away.
         * Errors are passed on, but onCompleted is not.
         */
        public final Observable<FullReply> getReply(Context context, String url) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(url, "url");
            final PublishSubject<FullReply> obs = PublishSubject.create();
            JsonRequest.get(context, url).subscribe(new JsonSubscriber() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    obs.onError(e);
                }

                @Override
                public void onNext(JSONObject json) {
                    Intrinsics.checkParameterIsNotNull(json, "json");
                    FullReply reply = FullReply.Companion.fromJson(json);
                    obs.onNext(reply);
                }
            });
            // The subject is wrapped with subscribeOn(Schedulers.io()), and this wrapped
            // Observable is what callers get.
            Observable<FullReply> observable = obs.subscribeOn(Schedulers.io());
            Intrinsics.checkExpressionValueIsNotNull(observable, "obs.subscribeOn(Schedulers.io())");
            return observable;
        }
    }

    public final ArrayList<FullReplyItem> getItems() {
        return this.items;
    }

    public final void setItems(ArrayList<FullReplyItem> items) {
        Intrinsics.checkParameterIsNotNull(items, "<set-?>");
        this.items = items;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public FullReply() {
        this.items = new ArrayList<>();
    }

    public static Observable<FullReply> getReply(Context context, String url) {
        return Companion.getReply(context, url);
    }
}
