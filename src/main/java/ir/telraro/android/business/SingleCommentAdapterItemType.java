/*
 * Fixed integer codes for the kinds of entries in a single-comment list; the codes skip 2, so use
 * getValue rather than the ordinal.
 */
package ir.telraro.android.business;

enum SingleCommentAdapterItemType {
  TOP(0),
  REPLY(1),
  DEFAULT(3);

  private final int value;

  SingleCommentAdapterItemType(int x) {
    this.value = x;
  }

  public final int getValue() {
    return this.value;
  }
}
