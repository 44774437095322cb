/*
 * Wraps a Comment as the top entry of a single-comment list that reports the TOP code.
 */
package ir.telraro.android.business;

import kotlin.jvm.internal.Intrinsics;

final class SingleCommentTopWrapper implements SingleCommentItem {
  private final Comment comment;

  public SingleCommentTopWrapper(final Comment comment) {
    super();
    Intrinsics.checkParameterIsNotNull(comment, "comment");
    this.comment = comment;
  }

  public final Comment getComment() {
    return this.comment;
  }

  /**
   * Delegates to the shared default, which returns 0 for this class.
   */
  @Override
  public int getTypeValue() {
    return SingleCommentItem.DefaultImpls.getTypeValue(this);
  }
}
