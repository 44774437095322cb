/*
 * Wraps one UserComments.Comment as a profile row; its view type resolves through
 * ProfileItem.DefaultImpls to COMMENT (2).
 */
package ir.telraro.android.user;

public final class ProfileCommentWrapper implements ProfileItem {
   /**
    * Stored as given, with no null check.
    */
   private final UserComments.Comment comment;

   public ProfileCommentWrapper(UserComments.Comment comment) {
      this.comment = comment;
   }

   public final UserComments.Comment getComment() {
      return this.comment;
   }

   @Override
   public int getTypeValue() {
      return ProfileItem.DefaultImpls.getTypeValue(this);
   }
}
