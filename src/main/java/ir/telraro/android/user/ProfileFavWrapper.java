/*
 * Wraps one FavPage as a profile row; its view type resolves through ProfileItem.DefaultImpls to
 * FAV (3), with the page stored as given.
 */
package ir.telraro.android.user;

public final class ProfileFavWrapper implements ProfileItem {
   private final FavPage favPage;

   public ProfileFavWrapper(FavPage favPage) {
      this.favPage = favPage;
   }

   public final FavPage getFavPage() {
      return this.favPage;
   }

   @Override
   public int getTypeValue() {
      return ProfileItem.DefaultImpls.getTypeValue(this);
   }
}
