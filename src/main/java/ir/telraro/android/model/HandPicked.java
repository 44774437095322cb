/*
 * Loads one page of a curated list from a URL into a HandPicked: title, description, count, image,
 * CommonBusinessModel items and the next-page URL. Companion.getHandPicked sends a GET through
 * JsonRequest, reads each key only if it is present, and reports through HandPickedCallback. The
 * JSON key names are private static strings read through Companion getters; the static block sets
 * them and creates Companion. The next URL is cleared whenever a page has no items, so an empty
 * page ends paging.
 */
package ir.telraro.android.model;

import android.content.Context;

import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;


public final class HandPicked {
    public static final Companion Companion;
    private static String EXTRA_SELF = "self";
    private static String DESCRIPTION_JKEY = "description";
    private static String IMAGE_JKEY = "imageUrl";
    private static String COUNT_JKEY = "totalCount";
    private static String ITEMS_JKEY = "items";
    private static String LINKS_JKEY = "_links";
    private static String NEXT_JKEY = "next";
    private static String TITLE_JKEY = "title";
    private String handPickedCount;
    private String handPickedDescription;
    private String handPickedImage;
    /**
     * Final and never replaced; setHandPickedItemList appends, so items add up across calls on the
     * same object.
     */
    private final ArrayList<CommonBusinessModel> handPickedItemList = new ArrayList<>();
    private String handPickedTitle;
    /**
     * An empty string means there is no further page; it starts empty and stays empty unless a
     * next link is read.
     */
    private String next = "";

    /**
     * onError is called for request failures only; onSuccess still gets the object when JSON
     * parsing stopped partway.
     */
    public interface HandPickedCallback {
        void onError(Throwable error);

        void onSuccess(HandPicked handPicked);
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getEXTRA_SELF() {
            return HandPicked.EXTRA_SELF;
        }

        final String getCOUNT_JKEY() {
            return HandPicked.COUNT_JKEY;
        }

        final String getDESCRIPTION_JKEY() {
            return HandPicked.DESCRIPTION_JKEY;
        }

        final String getITEMS_JKEY() {
            return HandPicked.ITEMS_JKEY;
        }

        final String getIMAGE_JKEY() {
            return HandPicked.IMAGE_JKEY;
        }

        final String getLINKS_JKEY() {
            return HandPicked.LINKS_JKEY;
        }

        final String getNEXT_JKEY() {
            return HandPicked.NEXT_JKEY;
        }

        final String getTITLE_JKEY() {
            return HandPicked.TITLE_JKEY;
        }

        /**
         * Each emission builds a new HandPicked and delivers it; onCompleted does nothing, so the
         * callback hears no completion.
         */
        public final void getHandPicked(Context context, String url, final HandPickedCallback handPickedCallback) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(url, "url");
            Intrinsics.checkParameterIsNotNull(handPickedCallback, "handPickedCallback");
            JsonRequest.get(context, url).subscribe(new JsonSubscriber() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    handPickedCallback.onError(e);
                }

                @Override
                public void onNext(JSONObject json) {
                    Intrinsics.checkParameterIsNotNull(json, "json");
                    HandPicked handPicked = new HandPicked();
                    try {
                        // Every key is optional. Title, description, count and image stay null
                        // when their key is absent.
                        if (json.has(HandPicked.Companion.getTITLE_JKEY())) {
                            handPicked.setHandPickedTitle(json.getString(HandPicked.Companion.getTITLE_JKEY()));
                        }
                        if (json.has(HandPicked.Companion.getDESCRIPTION_JKEY())) {
                            handPicked.setHandPickedDescription(json.getString(HandPicked.Companion.getDESCRIPTION_JKEY()));
                        }
                        if (json.has(HandPicked.Companion.getCOUNT_JKEY())) {
                            handPicked.setHandPickedCount(json.getString(HandPicked.Companion.getCOUNT_JKEY()));
                        }
                        if (json.has(HandPicked.Companion.getIMAGE_JKEY())) {
                            handPicked.setHandPickedImage(json.getString(HandPicked.Companion.getIMAGE_JKEY()));
                        }
                        // If "_links" exists but has no "next", next keeps its default "", the
                        // same result as when "_links" is absent.
                        if (json.has(HandPicked.Companion.getLINKS_JKEY())) {
                            if (json.getJSONObject(HandPicked.Companion.getLINKS_JKEY()).has(HandPicked.Companion.getNEXT_JKEY())) {
                                String nextUrl = json.getJSONObject(HandPicked.Companion.getLINKS_JKEY()).getString(HandPicked.Companion.getNEXT_JKEY());
                                Intrinsics.checkExpressionValueIsNotNull(nextUrl, "json.getJSONObject(LINKS…KEY).getString(NEXT_JKEY)");
                                handPicked.setNext(nextUrl);
                            }
                        } else {
                            handPicked.setNext("");
                        }
                        if (json.has(HandPicked.Companion.getITEMS_JKEY())) {
                            Object[] items = (Object[]) ActivityUtils.toArray(json.getJSONArray(HandPicked.Companion.getITEMS_JKEY()));
                            // Sized to the item count. Each element is cast to JSONObject and
                            // parsed by a new CommonBusinessModel before all are appended
                            // together.
                            Collection models = new ArrayList(items.length);
                            for (Object item : items) {
                                models.add(new CommonBusinessModel().parseJson((JSONObject) item));
                            }
                            handPicked.setHandPickedItemList((List) models);
                        }
                        // A page with no items drops any next link. For example, items [] with a
                        // next URL ends with next "", so no further page is requested.
                        if (handPicked.getHandPickedItemList().isEmpty()) {
                            handPicked.setNext("");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handPickedCallback.onSuccess(handPicked);
                }
            });
        }
    }

    static {
        // Creates Companion and assigns every key name before any getter or request can use them.
        Companion = new Companion();
        EXTRA_SELF = "self";
        DESCRIPTION_JKEY = "description";
        IMAGE_JKEY = "imageUrl";
        COUNT_JKEY = "totalCount";
        ITEMS_JKEY = "items";
        LINKS_JKEY = "_links";
        NEXT_JKEY = "next";
        TITLE_JKEY = "title";
    }

    public final String getHandPickedTitle() {
        return this.handPickedTitle;
    }

    public final void setHandPickedTitle(String handPickedTitle) {
        this.handPickedTitle = handPickedTitle;
    }

    public final String getHandPickedDescription() {
        return this.handPickedDescription;
    }

    public final void setHandPickedDescription(String handPickedDescription) {
        this.handPickedDescription = handPickedDescription;
    }

    public final String getHandPickedImage() {
        return this.handPickedImage;
    }

    public final void setHandPickedImage(String handPickedImage) {
        this.handPickedImage = handPickedImage;
    }

    public final String getHandPickedCount() {
        return this.handPickedCount;
    }

    public final void setHandPickedCount(String handPickedCount) {
        this.handPickedCount = handPickedCount;
    }

    public final ArrayList<CommonBusinessModel> getHandPickedItemList() {
        return this.handPickedItemList;
    }

    /**
     * Adds to the existing list instead of replacing it; a null argument throws.
     */
    public final void setHandPickedItemList(List<? extends CommonBusinessModel> handPickedItemList) {
        Intrinsics.checkParameterIsNotNull(handPickedItemList, "handPickedItemList");
        this.handPickedItemList.addAll(handPickedItemList);
    }

    public final String getNext() {
        return this.next;
    }

    /**
     * Rejects null, so an absent link must be stored as "".
     */
    public final void setNext(String next) {
        Intrinsics.checkParameterIsNotNull(next, "<set-?>");
        this.next = next;
    }
}
