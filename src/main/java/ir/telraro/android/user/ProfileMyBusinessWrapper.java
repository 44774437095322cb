/*
 * Wraps one UserBusinesses.UserBusinessItem as a profile row; its view type resolves through
 * ProfileItem.DefaultImpls to MY_BUSINESS (5), with the item stored unchanged.
 */
package ir.telraro.android.user;

public final class ProfileMyBusinessWrapper implements ProfileItem {
   private final UserBusinesses.UserBusinessItem myBusiness;

   public ProfileMyBusinessWrapper(UserBusinesses.UserBusinessItem myBusiness) {
      this.myBusiness = myBusiness;
   }

   public final UserBusinesses.UserBusinessItem getMyBusiness() {
      return this.myBusiness;
   }

   @Override
   public int getTypeValue() {
      return ProfileItem.DefaultImpls.getTypeValue(this);
   }
}
