/*
 * Entry in a single-comment list that reports its kind as an integer code.
 */
package ir.telraro.android.business;

interface SingleCommentItem {
  int getTypeValue();

  final class DefaultImpls {
    /**
     * Chooses the code by concrete class: a top wrapper gives 0, a reply wrapper gives 1, and any
     * other implementation gives 3.
     */
    public static int getTypeValue(SingleCommentItem item) {
      if (item instanceof SingleCommentTopWrapper) {
        return SingleCommentAdapterItemType.TOP.getValue();
      } else if (item instanceof SingleCommentReplyWrapper) {
        return SingleCommentAdapterItemType.REPLY.getValue();
      } else {
        return SingleCommentAdapterItemType.DEFAULT.getValue();
      }
    }
  }
}
