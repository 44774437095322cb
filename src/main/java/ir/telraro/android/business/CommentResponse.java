/*
 * Holds one page of comments parsed from JSON by Gson, with the current page number and the total;
 * the companion builds instances and the static method forwards to it.
 */
package ir.telraro.android.business;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CommentResponse {
  public static final Companion Companion = new Companion(null);
  /**
   * Starts as an empty list, so a response whose JSON has no comments key still returns a list
   * rather than null.
   */
  private List<Comment> comments = new ArrayList();
  private int current_page;
  private int total;

  public final static class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public CommentResponse fromJsonString(final String string) {
      Intrinsics.checkParameterIsNotNull(string, "jsonString");
      // Gson fills fields whose names match JSON keys, so the JSON must use comments, current_page
      // and total exactly; a new Gson is built on every call.
      final CommentResponse result = new com.google.gson.GsonBuilder().create().fromJson(string, CommentResponse.class);
      // Throws instead of returning null when Gson yields no object.
      Intrinsics.checkExpressionValueIsNotNull(result, "result");
      return result;
    }
  }

  public static CommentResponse fromJsonString(final String string) {
    return Companion.fromJsonString(string);
  }

  public final List<Comment> getComments() {
    return comments;
  }

  public final int getCurrent_page() {
    return current_page;
  }

  public final int getTotal() {
    return total;
  }

  public final void setComments(final List<Comment> list) {
    Intrinsics.checkParameterIsNotNull(list, "<set-?>");
    this.comments = list;
  }

  public final void setCurrent_page(final int n) {
    this.current_page = n;
  }

  public final void setTotal(final int n) {
    this.total = n;
  }


}
