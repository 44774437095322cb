/*
 * Stateless placeholder row whose view type resolves to LOADING (6).
 */
package ir.telraro.android.user;

final class ProfileLoadingItem implements ProfileItem {
   @Override
   public int getTypeValue() {
      return ProfileItem.DefaultImpls.getTypeValue(this);
   }
}
