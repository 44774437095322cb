/*
 * Wraps one reply as an entry of a single-comment list that reports the REPLY code.
 */
package ir.telraro.android.business;

import kotlin.jvm.internal.Intrinsics;

import ir.telraro.android.model.FullReply;

final class SingleCommentReplyWrapper implements SingleCommentItem {
  private final FullReply.FullReplyItem reply;

  public SingleCommentReplyWrapper(final FullReply.FullReplyItem fullReplyItem) {
    super();
    Intrinsics.checkParameterIsNotNull(fullReplyItem, "reply");
    this.reply = fullReplyItem;
  }

  public final FullReply.FullReplyItem getReply() {
    return this.reply;
  }

  /**
   * Delegates to the shared default, which returns 1 for this class.
   */
  @Override
  public int getTypeValue() {
    return SingleCommentItem.DefaultImpls.getTypeValue(this);
  }
}
