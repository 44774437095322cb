/*
 * Pages through a JSON media listing. Each call to request fetches one page, parses its items into
 * Item objects, and saves the next-page link so the following call continues from it. Each
 * response replaces newItems with that page's items and appends them to items, which grows across
 * calls. getHasNoMoreItems reads next, noNextLink and newItems to tell whether paging has ended.
 * Item holds media URLs, title, description and its own _links object, and can also be built from
 * a Business image or video.
 */
package ir.telraro.android.business;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ir.telraro.android.Analytics;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.model.Business;
import ir.telraro.android.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class CommonMedia {
  private ArrayList<Item> items;
  private final String initUrl;
  /**
   * Only the items from the most recent response; cleared before each parse.
   */
  private ArrayList<Item> newItems;
  /**
   * URL of the next page; empty before the first response and after a page without a next link.
   */
  private String next;
  /**
   * Set when the last response carried no usable next link.
   */
  private boolean noNextLink;

  public CommonMedia(final String initUrl) {
    super();
    Intrinsics.checkParameterIsNotNull(initUrl, "initUrl");
    this.initUrl = initUrl;
    this.next = "";
    this.items = new ArrayList();
    this.newItems = new ArrayList();
  }

  /**
   * Operator order makes this noNextLink || (next not blank && newItems empty). Before any request
   * next is empty and noNextLink is false, so it returns false. After a page with next "u" and
   * zero items it returns true, and after a page with no next link it also returns true.
   */
  public final boolean getHasNoMoreItems() {
    return this.noNextLink || kotlin.text.StringsKt.isBlank(this.next) ^ true && this.newItems.isEmpty();
  }

  public final String getInitUrl() {
    return this.initUrl;
  }

  public final ArrayList<Item> getItems() {
    return this.items;
  }

  public final ArrayList<Item> getNewItems() {
    return this.newItems;
  }

  public final String getNext() {
    return this.next;
  }

  /**
   * Returns a PublishSubject that emits one Unit and completes after a page is parsed, or forwards
   * the request error. A PublishSubject only delivers events to current subscribers, so callers
   * must subscribe before the response arrives.
   */
  public final Observable<kotlin.Unit> request() {
    final PublishSubject<kotlin.Unit> subject = PublishSubject.create();
    // Uses next when it is not blank and initUrl otherwise, so the first call fetches initUrl and
    // later calls follow the link saved by the previous response.
    JsonRequest.get(Analytics.getAppContext(), (String)(kotlin.text.StringsKt.isBlank(this.next) ^ true ? this.next : this.initUrl)).subscribe(new JsonSubscriber() {
      @Override
      public void onCompleted() {
      }

      // Errors reach the subject without touching next, items or newItems, so calling request
      // again asks for the same URL.
      @Override
      public void onError(final Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
        subject.onError(throwable);
      }

      @Override
      public void onNext(final JSONObject json) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        // next is overwritten on every response: with _links.next, or with an empty string
        // when the link is absent, null, or reading it throws; then there are no more items.
        // The previous link is never kept.
        String string = "";
        try {
          final JSONObject links = json.optJSONObject("_links");
          if (links != null && !links.isNull("next")) {
            final String value = links.getString("next");
            if (value != null) {
              string = value;
            }
          }
        }
        catch (Exception e) {}
        // next is stored before items are parsed, so it stays updated even if parsing below
        // throws.
        setNext(string);
        noNextLink = string.isEmpty();
        // Clearing first makes newItems hold this page only, while items keeps the earlier pages.
        newItems.clear();
        // A missing or non-array items key leaves newItems empty; with a next link present, that
        // makes getHasNoMoreItems true.
        final JSONArray array = json.optJSONArray("items");
        if (array != null) {
          final JSONObject[] objects = ActivityUtils.toJsonObjectArray(array);
          if (objects != null) {
            final Collection collection = (Collection)new ArrayList(objects.length);
            for (int i = 0; i < objects.length; ++i) {
              try {
                // Each object is parsed into a fresh Item and added to newItems in array order.
                collection.add(newItems.add(new CommonMedia.Item().parse(objects[i])));
              } catch (JSONException e) {
                // A JSONException leaves this method as a RuntimeException before items is updated
                // and before the subject emits. next and any items already added to newItems stay
                // as they are.
                throw new RuntimeException(e);
              }
            }
            final List list = (List)collection;
          }
        }
        // Appends the page only after every object has parsed, so items grows by whole pages.
        items.addAll((Collection)newItems);
        subject.onNext(kotlin.Unit.INSTANCE);
        subject.onCompleted();
      }
    });
    return subject;
  }

  public final void setItems(final ArrayList<Item> list) {
    Intrinsics.checkParameterIsNotNull(list, "<set-?>");
    this.items = list;
  }

  public final void setNewItems(final ArrayList<Item> list) {
    Intrinsics.checkParameterIsNotNull(list, "<set-?>");
    this.newItems = list;
  }

  public final void setNext(final String next) {
    Intrinsics.checkParameterIsNotNull(next, "<set-?>");
    this.next = next;
  }

  /**
   * One media entry. Every string starts empty and links starts as an empty object, so the getters
   * return no null for fields that parse did not set.
   */
  public static final class Item {
    public static final ir.telraro.android.business.CommonMedia.Item.Companion Companion;
    private String description;
    private String fullsize;
    private String high;
    private String large;
    private JSONObject links;
    private String small;
    private String thumbnail;
    private String title;

    static {
      Companion = new CommonMedia.Item.Companion(null);
    }

    public Item() {
      super();
      this.small = "";
      this.large = "";
      this.fullsize = "";
      this.title = "";
      this.thumbnail = "";
      this.high = "";
      this.description = "";
      this.links = new JSONObject();
    }

    /**
     * True only when links has a non-blank delete entry.
     */
    public final boolean getCanDelete() {
      return kotlin.text.StringsKt.isBlank(this.getDeleteUrl()) ^ true;
    }

    /**
     * Returns the delete link, or an empty string when links has no delete key, holds null there,
     * or reading it throws.
     */
    public final String getDeleteUrl() {
      String string;
      try {
        if (!this.links.isNull("delete")) {
          final String deleteUrl = this.links.getString("delete");
          Intrinsics.checkExpressionValueIsNotNull(deleteUrl, "links.getString(\"delete\")");
          string = deleteUrl;
        }
        else {
          string = "";
        }
      }
      catch (Exception e) {
        string = "";
      }
      return string;
    }

    public final String getDescription() {
      return this.description;
    }

    public final String getFullsize() {
      return this.fullsize;
    }

    public final String getHigh() {
      return this.high;
    }

    public final String getLarge() {
      return this.large;
    }

    public final JSONObject getLinks() {
      return this.links;
    }

    public final String getSmall() {
      return this.small;
    }

    public final String getThumbnail() {
      return this.thumbnail;
    }

    public final String getTitle() {
      return this.title;
    }

    /**
     * Counts as empty when both fullsize and high are blank; small, large and thumbnail are
     * ignored.
     */
    public final boolean isEmpty() {
      return kotlin.text.StringsKt.isBlank(this.fullsize) && kotlin.text.StringsKt.isBlank(this.high);
    }

    /**
     * Decided only by a non-blank thumbnail, which fromBusinessVideo can set and fromBusinessImage
     * never does.
     */
    public final boolean isVideo() {
      return kotlin.text.StringsKt.isBlank(this.thumbnail) ^ true;
    }

    /**
     * Fills this item in place and returns it for chaining; keys that are missing or null keep
     * their current values.
     */
    public final Item parse(final JSONObject jsonObject) throws JSONException {
      Intrinsics.checkParameterIsNotNull(jsonObject, "json");
      final JSONObject files = jsonObject.optJSONObject("files");
      // title, description and _links are read only inside this block, so JSON without a files
      // object leaves the item unchanged.
      if (files != null) {
        if (!files.isNull("Small")) {
          final String value = files.getString("Small");
          Intrinsics.checkExpressionValueIsNotNull(value, "files.getString(\"Small\")");
          this.small = value;
        }
        if (!files.isNull("Large")) {
          final String value = files.getString("Large");
          Intrinsics.checkExpressionValueIsNotNull(value, "files.getString(\"Large\")");
          this.large = value;
        }
        if (!files.isNull("FullSize")) {
          final String value = files.getString("FullSize");
          Intrinsics.checkExpressionValueIsNotNull(value, "files.getString(\"FullSize\")");
          this.fullsize = value;
        }
        if (!files.isNull("Thumbnail")) {
          final String value = files.getString("Thumbnail");
          Intrinsics.checkExpressionValueIsNotNull(value, "files.getString(\"Thumbnail\")");
          this.thumbnail = value;
        }
        if (!files.isNull("High")) {
          final String value = files.getString("High");
          Intrinsics.checkExpressionValueIsNotNull(value, "files.getString(\"High\")");
          this.high = value;
        }
        if (!jsonObject.isNull("title")) {
          final String value = jsonObject.getString("title");
          Intrinsics.checkExpressionValueIsNotNull(value, "json.getString(\"title\")");
          this.title = value;
        }
        if (!jsonObject.isNull("description")) {
          final String value = jsonObject.getString("description");
          Intrinsics.checkExpressionValueIsNotNull(value, "json.getString(\"description\")");
          this.description = value;
        }
        final JSONObject linksObject = jsonObject.optJSONObject("_links");
        JSONObject links;
        // Without an _links object, links becomes an empty object, so getDeleteUrl then returns an
        // empty string.
        if (linksObject != null) {
          links = linksObject;
        }
        else {
          links = new JSONObject();
        }
        this.links = links;
      }
      return this;
    }

    public final void setDescription(final String description) {
      Intrinsics.checkParameterIsNotNull(description, "<set-?>");
      this.description = description;
    }

    public final void setFullsize(final String fullsize) {
      Intrinsics.checkParameterIsNotNull(fullsize, "<set-?>");
      this.fullsize = fullsize;
    }

    public final void setHigh(final String high) {
      Intrinsics.checkParameterIsNotNull(high, "<set-?>");
      this.high = high;
    }

    public final void setLarge(final String large) {
      Intrinsics.checkParameterIsNotNull(large, "<set-?>");
      this.large = large;
    }

    public final void setLinks(final JSONObject links) {
      Intrinsics.checkParameterIsNotNull(links, "<set-?>");
      this.links = links;
    }

    public final void setSmall(final String small) {
      Intrinsics.checkParameterIsNotNull(small, "<set-?>");
      this.small = small;
    }

    public final void setThumbnail(final String thumbnail) {
      Intrinsics.checkParameterIsNotNull(thumbnail, "<set-?>");
      this.thumbnail = thumbnail;
    }

    public final void setTitle(final String title) {
      Intrinsics.checkParameterIsNotNull(title, "<set-?>");
      this.title = title;
    }

    public static ir.telraro.android.business.CommonMedia.Item fromBusinessImage(final Business.Image image) {
      return Companion.fromBusinessImage(image);
    }

    public static ir.telraro.android.business.CommonMedia.Item fromBusinessVideo(final Business.Video video) {
      return Companion.fromBusinessVideo(video);
    }

    public static final class Companion {
      private Companion() {
        super();
      }

      public Companion(DefaultConstructorMarker marker) {
        this();
      }

      /**
       * Copies only small, large and full size. The setters reject null and no null is replaced
       * here, so a null value from the image fails at the setter.
       */
      public final ir.telraro.android.business.CommonMedia.Item fromBusinessImage(final Business.Image image) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        final ir.telraro.android.business.CommonMedia.Item item = new ir.telraro.android.business.CommonMedia.Item();
        item.setSmall(image.getSmall());
        item.setLarge(image.getLarge());
        item.setFullsize(image.getFullSize());
        return item;
      }

      /**
       * A null high or thumbnail becomes an empty string; a video with no thumbnail therefore
       * reports isVideo false.
       */
      public final ir.telraro.android.business.CommonMedia.Item fromBusinessVideo(final Business.Video video) {
        Intrinsics.checkParameterIsNotNull(video, "video");
        final ir.telraro.android.business.CommonMedia.Item item = new ir.telraro.android.business.CommonMedia.Item();
        final String high = video.getHigh();
        item.setHigh(high == null ? "" : high);
        final String thumbnail = video.getThumbnail();
        item.setThumbnail(thumbnail == null ? "" : thumbnail);
        return item;
      }
    }
  }
}
